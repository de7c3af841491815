// Stand-in for Bukkit's JavaPlugin, server and plugin manager; main is a full server.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Runs the plugin named by plugin.yml's main key: console "/name args" lines call onCommand; other
 * lines log in a player whose further words are its permissions.
 */
public abstract class JavaPlugin {
	private final File file = new File("config.yml");
	private final YamlConfiguration config = file.exists()
			? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	private Listener listener;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args);

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	/**
	 * Unlike Bukkit, keeps only the last listener and ignores plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(YamlConfiguration.loadConfiguration(
				new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")))
				.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		Player player = null;
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" +");
			String[] rest = Arrays.copyOfRange(words, 1, words.length);
			if (words[0].startsWith("/")) {
				String name = words[0].substring(1);
				if (!plugin.onCommand(player, () -> name, name, rest))
					System.out.println(words[0]);
				continue;
			}
			player = new Player() {
				public String getName() {
					return words[0];
				}

				public boolean hasPermission(String name) {
					return Arrays.asList(rest).contains(name);
				}
			};
			PlayerLoginEvent event = new PlayerLoginEvent(player);
			for (Method method : plugin.listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(plugin.listener, event);
			System.out.println(event.getResult());
		}
	}
}
