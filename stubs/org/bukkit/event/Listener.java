package org.bukkit.event;

/**
 * Stand-in for Bukkit's marker of an event listener.
 */
public interface Listener
{
}
