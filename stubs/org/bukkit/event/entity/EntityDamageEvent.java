package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;

/**
 * Stand-in for Bukkit's event of an entity taking damage.
 */
public class EntityDamageEvent
{
	private final EntityType type;

	public EntityDamageEvent(EntityType type)
	{
		this.type = type;
	}

	public EntityType getEntityType()
	{
		return type;
	}
}
