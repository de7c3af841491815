// Stand-in for Bukkit's login event, denied at first: the server is full.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	private final Player player;
	public boolean allowed;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void allow() {
		allowed = true;
	}
}
