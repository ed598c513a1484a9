/* Stand-in for the host framework's Workbench: not the host. */
package es.uvigo.ei.aibench.workbench;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Constructor;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;

public class Workbench {

	private static Workbench instance;

	private JFrame mainFrame;
	private JTabbedPane tabs;

	public static synchronized Workbench getInstance() {
		if (instance == null)
			instance = new Workbench();
		return instance;
	}

	public JFrame getMainFrame() {
		if (mainFrame == null) {
			mainFrame = new JFrame("Workbench");
			tabs = new JTabbedPane();
			mainFrame.getContentPane().add(tabs);
			mainFrame.setSize(900, 600);
			mainFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}
		return mainFrame;
	}

	/**
	 * This stub only prints the stack trace, whereas AIBench's Workbench shows the error to the
	 * user.
	 */
	public void error(Throwable t) {
		t.printStackTrace();
	}

	/** Opens, as tabs of the main window, every view the descriptor declares for the datatype's class. */
	public void showData(Object datatype) {
		try {
			openViews(datatype);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("cannot open a view of " + datatype, e);
		}
		getMainFrame().setVisible(true);
	}

	private void openViews(Object datatype) throws Exception {
		getMainFrame();
		NodeList views = Core.readDescriptor().getElementsByTagName("view");
		for (int i = 0; i < views.getLength(); i++) {
			Element v = (Element) views.item(i);
			if (!loadClass(v.getAttribute("datatype")).isInstance(datatype))
				continue;
			for (Constructor<?> c : loadClass(v.getAttribute("class")).getConstructors()) {
				Class<?>[] types = c.getParameterTypes();
				if (types.length == 1 && types[0].isInstance(datatype)) {
					tabs.addTab(v.getAttribute("name"), (Component) c.newInstance(datatype));
					tabs.setSelectedIndex(tabs.getTabCount() - 1);
					break;
				}
			}
		}
	}

	/**
	 * Opens the input GUI the descriptor declares for the operation; the parameters it hands in run
	 * the operation. Returns once no dialog is open any more.
	 */
	public void executeOperation(String uid) {
		try {
			runInputGUI(uid);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("cannot run " + uid, e);
		}
	}

	private void runInputGUI(String uid) throws Exception {
		final OperationDefinition<?> definition = Core.getInstance().getOperationById(uid);
		if (definition == null)
			throw new IllegalArgumentException("no operation " + uid);
		String guiClass = null;
		NodeList guis = Core.readDescriptor().getElementsByTagName("gui-operation");
		for (int i = 0; i < guis.getLength(); i++)
			if (uid.equals(((Element) guis.item(i)).getAttribute("operation")))
				guiClass = ((Element) guis.item(i)).getAttribute("class");
		if (guiClass == null)
			throw new IllegalArgumentException("no input GUI declared for " + uid);
		final InputGUI gui = (InputGUI) loadClass(guiClass).newInstance();
		gui.init(new ParamsReceiver() {
			public void paramsIntroduced(ParamSpec[] params) {
				Object[] values = new Object[params.length];
				try {
					for (int i = 0; i < params.length; i++) {
						values[i] = params[i].getValue();
						// a value is handed on as the type its spec declares
						if (values[i] != null && !params[i].getType().isInstance(values[i]))
							throw new IllegalArgumentException(params[i].getName() + " is declared "
									+ params[i].getType().getName() + " but holds a " + values[i].getClass().getName());
					}
					List<Object> results = definition.execute(values);
					// The results are only printed to standard output; AIBench puts an operation's
					// outputs on the clipboard instead.
					System.out.println(definition.getName() + " done" + (results.isEmpty() ? "" : ": " + results));
					gui.finish();
				} catch (Exception e) {
					error(e);
				}
			}
		}, definition);
		if (SwingUtilities.isEventDispatchThread())
			return;
		while (dialogShowing())
			Thread.sleep(100);
		// lets the event that closed the dialog (and ran the operation) finish
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private static boolean dialogShowing() {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing())
				return true;
		return false;
	}

	private static Class<?> loadClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
	}
}
