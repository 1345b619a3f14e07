package org.bukkit;

/**
 * Stand-in for Bukkit's entity effects.
 */
public enum EntityEffect
{
	HURT
}
