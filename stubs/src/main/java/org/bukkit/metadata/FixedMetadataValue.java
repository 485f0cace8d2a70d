// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.value = value;
	}
}
