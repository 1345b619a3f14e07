package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Stand-in for Bukkit's event of an entity damaged by another.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent
{
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, EntityType type)
	{
		super(type);
		this.damager = damager;
	}

	public Entity getDamager()
	{
		return damager;
	}
}
