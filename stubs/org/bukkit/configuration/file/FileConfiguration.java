package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's config: the values of config.yml over the defaults in the plug-in's jar.
 */
public class FileConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults;
	private String header;

	public FileConfiguration(File file, InputStream defaults) throws IOException
	{
		try (InputStream in = defaults)
		{
			this.defaults = new Yaml().load(in);
		}
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath()))
			{
				Map<String, Object> own = new Yaml().load(in);
				if (own != null)
					values.putAll(own);
			}
	}

	public FileConfiguration options()
	{
		return this;
	}

	public void header(String header)
	{
		this.header = header;
	}

	public void copyDefaults(boolean copy)
	{
		if (copy)
			merge(values, defaults);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from)
	{
		for (Map.Entry<String, Object> entry : from.entrySet())
		{
			Object own = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (own instanceof Map && entry.getValue() instanceof Map)
				merge((Map<String, Object>) own, (Map<String, Object>) entry.getValue());
		}
	}

	public Set<String> getKeys(boolean deep)
	{
		// deep is ignored and only top-level keys come back; Bukkit lists nested paths when deep
		// is true.
		return values.keySet();
	}

	private Object get(String path)
	{
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path)
	{
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	/**
	 * A present value that is not a Boolean gives false here, while Bukkit falls back to the
	 * default's value; getDouble does likewise with 0.
	 */
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path)
	{
		return Objects.toString(get(path), null);
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		StringBuilder text = new StringBuilder();
		for (String line : header.split("\r?\n"))
			text.append("# ").append(line).append('\n');
		Files.write(file.toPath(), text.append(new Yaml().dump(values)).toString().getBytes("UTF-8"));
	}
}
