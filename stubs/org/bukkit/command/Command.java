package org.bukkit.command;

/**
 * Stand-in for a Bukkit command.
 */
public class Command
{
}
