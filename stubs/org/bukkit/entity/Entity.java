package org.bukkit.entity;

/**
 * Stand-in for a Bukkit entity.
 */
public interface Entity
{
}
