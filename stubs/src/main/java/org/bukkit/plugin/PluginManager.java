// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Registered> handlers = new ArrayList<>();

	private static class Registered {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler handler;

		Registered(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			handler = method.getAnnotation(EventHandler.class);
		}
	}

	/**
	 * Unlike Bukkit, it does not require the plug-in to be enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Registered(plugin, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(registered -> registered.handler.priority()));
	}

	public void callEvent(Event event) {
		for (Registered registered : new ArrayList<>(handlers)) {
			// Matching by isInstance sends subclass events to parent-type handlers; Bukkit
			// dispatches through each event class's HandlerList.
			if (registered.method.getParameterTypes()[0].isInstance(event)
					&& !(registered.handler.ignoreCancelled() && event.isCancelled())) {
				try {
					registered.method.invoke(registered.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + registered.method.getName());
					e.printStackTrace(System.out);
				}
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/** The plug-in's listeners go with it. */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		handlers.removeIf(registered -> registered.plugin == plugin);
	}
}
