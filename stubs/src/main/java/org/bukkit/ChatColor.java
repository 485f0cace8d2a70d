// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit;

public enum ChatColor {

	RED('c'), GREEN('a'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00A7.", "");
	}
}
