// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String name);

	/**
	 * Op here is holding the "op" permission; Bukkit keeps op status separate.
	 */
	default boolean isOp() {
		return hasPermission("op");
	}
}
