// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
