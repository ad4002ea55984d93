/* Stand-in for the Bukkit server API: registers listeners and permissions, and hands each event to its handlers. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private record Handler(Listener listener, Method method, JavaPlugin plugin) {
	}
	
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Set<String> permissions = new HashSet<String>();
	
	// every @EventHandler method of the listener that takes one event
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])){
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}
	
	// calls each handler whose parameter type the event is, in turn; a handler's exception is logged and the next still runs
	public void callEvent(Event event){
		for(Handler handler : handlers){
			if(!handler.method().getParameterTypes()[0].isInstance(event)) continue;
			try{
				handler.method().invoke(handler.listener(), event);
			}catch(InvocationTargetException e){
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
						+ " to " + handler.plugin().getDescription().getName(), e.getCause());
			}catch(IllegalAccessException e){
				throw new IllegalStateException(e);
			}
		}
	}
	
	public void addPermission(Permission permission){
		if(!permissions.add(permission.getName())){
			throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
		}
	}
}
