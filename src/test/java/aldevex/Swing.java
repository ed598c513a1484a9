package aldevex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import es.uvigo.ei.aibench.workbench.Workbench;

/** Finds and works the components of views and dialogs as a person would. */
public class Swing {

	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> res = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (!child.isVisible())
				continue;
			if (type.isInstance(child))
				res.add(type.cast(child));
			if (child instanceof Container)
				res.addAll(all((Container) child, type));
		}
		return res;
	}

	public static <T> T get(Container c, Class<T> type, int i) {
		return all(c, type).get(i);
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Waits for a visible dialog that was not there before. */
	public static JDialog dialog(List<Window> before) throws Exception {
		for (int t = 0; t < 100; t++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !before.contains(w))
					return (JDialog) w;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog opened");
	}

	public static List<Window> windows() {
		List<Window> res = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w.isShowing())
				res.add(w);
		return res;
	}

	/** Opens an operation's input GUI as the host does, without waiting for it to close. */
	public static JDialog open(final String uid) throws Exception {
		List<Window> before = windows();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Workbench.getInstance().executeOperation(uid);
			}
		});
		return dialog(before);
	}

	/** Shows a datatype's views in the main window as the host does; returns the shown one of this class. */
	public static <T> T show(final Object datatype, Class<T> view) throws Exception {
		onEdt(new Runnable() { public void run() { Workbench.getInstance().showData(datatype); } });
		// lets the window settle, so that no late resize lays out the view again
		Thread.sleep(1000);
		onEdt(new Runnable() { public void run() { } });
		return get(Workbench.getInstance().getMainFrame(), view, 0);
	}

	public static void click(final Container c, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton b : all(c, AbstractButton.class))
					if (text.equals(b.getText())) {
						b.doClick();
						return;
					}
				throw new AssertionError("no button " + text);
			}
		});
	}
}
