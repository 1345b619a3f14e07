package org.bukkit.entity;

/**
 * Stand-in for Bukkit's entity types.
 */
public enum EntityType
{
	BAT, PIG, SHEEP, COW, CHICKEN, SQUID, WOLF, MUSHROOM_COW, SNOWMAN, OCELOT, HORSE, RABBIT, PLAYER
}
