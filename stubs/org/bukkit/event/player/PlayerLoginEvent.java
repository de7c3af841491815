// Stand-in for Bukkit's login event, denied at first: the server is full.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	public enum Result {
		ALLOWED, KICK_FULL
	}

	private final Player player;
	/**
	 * Starts KICK_FULL; Bukkit's event starts ALLOWED.
	 */
	private Result result = Result.KICK_FULL;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public void allow() {
		result = Result.ALLOWED;
	}
}
