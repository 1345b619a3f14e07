package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's base of a plug-in: its server, its folder and its config.yml.
 */
public abstract class JavaPlugin
{
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, File folder)
	{
		this.server = server;
		configFile = new File(folder, "config.yml");
	}

	public Server getServer()
	{
		return server;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public FileConfiguration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig()
	{
		try
		{
			config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Saving before any getConfig or reloadConfig call throws here, and I/O failures propagate;
	 * Bukkit loads the config first and logs failures.
	 */
	public void saveConfig()
	{
		try
		{
			config.save(configFile);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
