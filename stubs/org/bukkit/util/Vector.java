package org.bukkit.util;

/**
 * Stand-in for Bukkit's vector.
 */
public class Vector
{
	public final double x, y, z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * New vector here; Bukkit's add changes this one.
	 */
	public Vector add(Vector other)
	{
		return new Vector(x + other.x, y + other.y, z + other.z);
	}

	@Override
	public String toString()
	{
		return x + "," + y + "," + z;
	}
}
