/*
 * Plugin entry point: on enable it builds the damage listener, which registers itself for events,
 * then writes the config file with its header and defaults. The ap reload command rereads the
 * config from disk, so the listener's next lookups see the new values. Replies go to the console
 * output whenever the sender is not a player.
 */
package com.evnelio.AnimalPunchs;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AnimalPunchs extends JavaPlugin
{
    /**
     * Its constructor registers it with the plugin manager, so no separate registration call is
     * needed here.
     */
    public AnimalPunchsEntityListener el;
    
	public static final Logger logger = Logger.getLogger("Minecraft.AnimalPunchs");
    
	private void loadConfig()
	{
		getConfig().options().header("Please visit http://dev.bukkit.org/bukkit-plugins/animal-punchs/pages/config/ for a config example!\r\n" +
				"The plugin will not work with an empty config file!");
		// Copying defaults before saveConfig means the written file holds them along with the
		// header.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
    @Override
    public void onEnable()
    {
		el = new AnimalPunchsEntityListener(this);
		loadConfig();
        System.out.println("[AnimalPunchs] enabled!");
    }
	
    @Override
    public void onDisable()
    {
        System.out.println("[AnimalPunchs] disabled!");
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		// A null player marks a console sender; both the permission check and respond rely on
		// that.
		Player player = null;
		String pname = "(Console)";
		if (sender instanceof Player)
		{
			player = (Player) sender;
			pname = player.getName();
		}
		
		// Console senders skip the permission check; a command with other arguments falls through
		// and returns true without a reply.
		if ((player == null || player.hasPermission("animalpunchs.reload")) && commandLabel.equalsIgnoreCase("ap"))
		{
			if (args.length == 1 && args[0].equalsIgnoreCase("reload"))
			{
				reloadConfig();
				respond(player, ChatColor.RED + "[AnimalPunchs] Config reloaded.");
				logger.info("[AnimalPunchs] " + pname + " reloaded the config.");
			}
		}
		else
		{
			respond(player, ChatColor.RED + "[AnimalPunchs] Permission denied.");
			return false;
		}
		return true;
	}
	
	private void respond (Player player, String message)
	{
		if (player == null)
			System.out.println(message);
		else
			player.sendMessage(message);
	}
}
