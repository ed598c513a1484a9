/* Stand-in for the host framework's PluginLifecycle: not the host. */
package org.platonos.pluginengine;

public class PluginLifecycle {

	public void start() {
	}
}
