// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

// Runs tasks on the server's ticks; a task never runs inside the call that schedules it
public class BukkitScheduler {

	// A period of 0 runs the task once
	private record Task(Runnable runnable, long period, long nextRun) {}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long currentTick;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, Math.max(period, 1));
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private int schedule(Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, period, currentTick + Math.max(delay, 1)));
		return lastId;
	}

	// One tick: each task that is due runs, a repeating one again after its period
	public void tick() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.get(entry.getKey()) != task || task.nextRun() > currentTick) {
				continue;
			}
			if (task.period() == 0) {
				tasks.remove(entry.getKey());
			} else {
				tasks.put(entry.getKey(), new Task(task.runnable(), task.period(), currentTick + task.period()));
			}
			task.runnable().run();
		}
	}
}
