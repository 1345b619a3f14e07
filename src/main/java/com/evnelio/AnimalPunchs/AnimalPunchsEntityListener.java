/*
 * Knocks a player back with a random velocity when they hit certain animals, using per-world and
 * per-animal settings from the plugin config. The constructor stores the plugin and registers the
 * listener, and onEntityDamage then reads the config through that stored reference on every hit.
 * Settings are keyed by world name, then animal key, then enable, punch-strength and message. A
 * world missing from the top-level keys, a disabled animal or an unlisted entity type ends the
 * handler with no effect.
 */
package com.evnelio.AnimalPunchs;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class AnimalPunchsEntityListener implements Listener
{
    /**
     * Static, so every listener instance shares the plugin set by the most recent constructor
     * call.
     */
    private static AnimalPunchs plugin;
    
    public AnimalPunchsEntityListener(AnimalPunchs instance)
    {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event)
    {
        if (event instanceof EntityDamageByEntityEvent)
        {
            EntityDamageByEntityEvent evt = (EntityDamageByEntityEvent)event;
            if (evt.getDamager() instanceof Player)
            {
                Player player = (Player) evt.getDamager();
                // Players holding animalpunchs.nopunch are left untouched.
                if (!player.hasPermission("animalpunchs.nopunch"))
                {
					double strength = 0.0;
					final String world = player.getWorld().getName();
					String msg = "";
					// getKeys(false) returns only top-level keys, so the world name must be a root
					// section of the config.
					if (plugin.getConfig().getKeys(false).contains(world))
					{
						switch (event.getEntityType())
						{
						case BAT:
							// A disabled animal returns before any knockback; with no value in the
							// config or its defaults, enable reads as false, and a missing
							// punch-strength reads as 0.0, which adds zero velocity.
							if (plugin.getConfig().getBoolean(world + ".bat.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".bat.punch-strength");
								msg = plugin.getConfig().getString(world + ".bat.message");
							}
							else return;
							break;
						case PIG:
							if (plugin.getConfig().getBoolean(world + ".pig.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".pig.punch-strength");
								msg = plugin.getConfig().getString(world + ".pig.message");
							}
							else return;
							break;
						case SHEEP:
							if (plugin.getConfig().getBoolean(world + ".sheep.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".sheep.punch-strength");
								msg = plugin.getConfig().getString(world + ".sheep.message");
							}
							else return;
							break;
						case COW:
							if (plugin.getConfig().getBoolean(world + ".cow.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".cow.punch-strength");
								msg = plugin.getConfig().getString(world + ".cow.message");
							}
							else return;
							break;
						case CHICKEN:
							if (plugin.getConfig().getBoolean(world + ".chicken.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".chicken.punch-strength");
								msg = plugin.getConfig().getString(world + ".chicken.message");
							}
							else return;
							break;
						case SQUID:
							if (plugin.getConfig().getBoolean(world + ".squid.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".squid.punch-strength");
								msg = plugin.getConfig().getString(world + ".squid.message");
							}
							else return;
							break;
						case WOLF:
							if (plugin.getConfig().getBoolean(world + ".wolf.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".wolf.punch-strength");
								msg = plugin.getConfig().getString(world + ".wolf.message");
							}
							else return;
							break;
						// The config key is hyphenated, unlike the enum constant.
						case MUSHROOM_COW:
							if (plugin.getConfig().getBoolean(world + ".mushroom-cow.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".mushroom-cow.punch-strength");
								msg = plugin.getConfig().getString(world + ".mushroom-cow.message");
							}
							else return;
							break;
						case SNOWMAN:
							if (plugin.getConfig().getBoolean(world + ".snowman.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".snowman.punch-strength");
								msg = plugin.getConfig().getString(world + ".snowman.message");
							}
							else return;
							break;
						case OCELOT:
							if (plugin.getConfig().getBoolean(world + ".ocelot.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".ocelot.punch-strength");
								msg = plugin.getConfig().getString(world + ".ocelot.message");
							}
							else return;
							break;
						case HORSE:
							if (plugin.getConfig().getBoolean(world + ".horse.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".horse.punch-strength");
								msg = plugin.getConfig().getString(world + ".horse.message");
							}
							else return;
							break;
						case RABBIT:
							if (plugin.getConfig().getBoolean(world + ".rabbit.enable"))
							{
								strength = plugin.getConfig().getDouble(world + ".rabbit.punch-strength");
								msg = plugin.getConfig().getString(world + ".rabbit.message");
							}
							else return;
							break;
						// Any other entity type, including other players, gets no knockback.
						default: 
							return;
						}
						
						// Random horizontal knockback, always upward vertically
						double x = strength * (2 * Math.random() - 1);
						double z = strength * (2 * Math.random() - 1);
						double y = strength * (0.5 * Math.random() + 0.5);
						// Adding to the current velocity keeps the player's existing motion
						// instead of replacing it.
						player.setVelocity(player.getVelocity().add(new Vector(x, y, z)));
						// The hurt animation plays on the player, not on the animal that was hit.
						player.playEffect(EntityEffect.HURT);
						// getString gives null when the message key has no value, so in that case
						// the knockback happens without a chat message.
						if (msg != null) player.sendMessage(colorizeString(msg));
					}
                }
            }
        }
    }
    
    /**
     * An ampersand followed by a color code becomes a section-sign code, so config text such as
     * &cOuch shows in red.
     */
    private String colorizeString(String message)
    {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
