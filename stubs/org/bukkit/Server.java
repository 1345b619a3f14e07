package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server: enables the plug-in that plugin.yml names and runs its commands.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Object> description;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception
	{
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Only a command name listed in plugin.yml is matched, and onCommand's result is returned as
	 * is; Bukkit also resolves aliases and checks the command's permission entry.
	 */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split("\\s+");
		if (!((Map<?, ?>) description.get("commands")).containsKey(words[0].toLowerCase()))
			return false;
		return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void disable()
	{
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			System.out.println("> " + line + " -> " + server.dispatchCommand(new CommandSender() {}, line));
		Player steve = new Player("Steve", new World(args[0]));
		for (int i = 1; i < args.length; i++)
		{
			server.getPluginManager().callEvent(new EntityDamageByEntityEvent(steve, EntityType.valueOf(args[i])));
			System.out.println("Steve hits " + args[i] + ": velocity " + steve.getVelocity() + ", received " + steve.received);
		}
		server.disable();
	}
}
