/*
 * Lets chosen players join a full server: a login listener turns a full-server kick into an allow
 * when the player has the bypass permission or a true "Allowed.<name>" config entry. The
 * toggleallow command flips that entry and saves the config, which is the only state the two
 * share.
 */
package me.lanbeto;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	private Logger logger = Logger.getLogger("Minecraft");

	public void onEnable() {
		// Registering this plugin as its own listener is what makes onLogin receive login events.
		getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent evt) {
		// Only full-server kicks are overridden; bans, whitelist and other refusals pass through
		// untouched.
		if (evt.getResult() != PlayerLoginEvent.Result.KICK_FULL)
			return;
		if (evt.getPlayer().hasPermission("hdslot.bypass")) {
			evt.allow();
			logger
					.info(evt.getPlayer().getName()
							+ " logged in by bypassing the maximum player limit");
			return;
		}
		// A missing or false entry leaves the full-server kick in place.
		if (getConfig().get("Allowed." + evt.getPlayer().getName()) != null
				&& getConfig()
						.getBoolean("Allowed." + evt.getPlayer().getName())) {
			evt.allow();
			logger
					.info(evt.getPlayer().getName()
							+ " logged in by bypassing the maximum player limit");
			return;
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("toggleallow")
				&& sender instanceof Player
				&& (sender.hasPermission("hdslot.toggleallow") || sender.isOp())) {
			// With no argument the sender's own name is toggled; true becomes false, and false or
			// missing becomes true.
			if (args.length == 0) {
				if (getConfig().getBoolean("Allowed." + player.getName())
						&& getConfig().get("Allowed." + player.getName()) != null)
					getConfig().set("Allowed." + player.getName(), false);
				else
					getConfig().set("Allowed." + player.getName(), true);
			} else {
				if (getConfig().getBoolean("Allowed." + args[0])
						&& getConfig().get("Allowed." + args[0]) != null)
					getConfig().set("Allowed." + args[0], false);
				else
					getConfig().set("Allowed." + args[0], true);
			}
			saveConfig();
			return true;
		}
		// Console senders and players without permission or op get false.
		return false;
	}

}
