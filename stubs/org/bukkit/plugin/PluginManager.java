package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's plugin manager: hands events to the registered listeners.
 */
public class PluginManager
{
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Object plugin)
	{
		listeners.add(listener);
	}

	/**
	 * Exceptions from a handler propagate here; Bukkit catches and logs them.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException
	{
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
}
