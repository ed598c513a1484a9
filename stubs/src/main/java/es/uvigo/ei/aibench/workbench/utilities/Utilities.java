/* Stand-in for the host framework's Utilities: not the host. */
package es.uvigo.ei.aibench.workbench.utilities;

import java.awt.Window;

public class Utilities {

	public static void centerOnOwner(Window window) {
		window.setLocationRelativeTo(window.getOwner());
	}
}
