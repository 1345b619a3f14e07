package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Stand-in for a Bukkit player, who keeps the effects and messages he received in order.
 */
public class Player implements CommandSender, Entity
{
	public final List<Object> received = new ArrayList<>();
	private final String name;
	private final World world;
	private final List<String> permissions;
	private Vector velocity = new Vector(0, 0, 0);

	public Player(String name, World world, String... permissions)
	{
		this.name = name;
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName()
	{
		return name;
	}

	public World getWorld()
	{
		return world;
	}

	/**
	 * Only names given at construction count; Bukkit also grants permissions by their defaults,
	 * such as to operators.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public Vector getVelocity()
	{
		return velocity;
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity;
	}

	public void playEffect(EntityEffect effect)
	{
		received.add(effect);
	}

	public void sendMessage(String message)
	{
		received.add(message);
	}
}
