package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours.
 */
public class ChatColor
{
	public static final String RED = "\u00A7c";

	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		// The code letter keeps its case here, whereas Bukkit lowercases it.
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
