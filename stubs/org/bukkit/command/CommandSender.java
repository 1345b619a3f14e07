package org.bukkit.command;

/**
 * Stand-in for Bukkit's sender of a command: the console or a player.
 */
public interface CommandSender
{
}
