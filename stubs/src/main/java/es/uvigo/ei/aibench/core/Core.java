/* Stand-in for the host framework's Core: not the host. */
package es.uvigo.ei.aibench.core;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import es.uvigo.ei.aibench.core.clipboard.Clipboard;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;

public class Core {

	private static Core instance;

	private final Clipboard clipboard = new Clipboard();
	private final Set<String> enabled = new LinkedHashSet<String>();

	public static synchronized Core getInstance() {
		if (instance == null)
			instance = new Core();
		return instance;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}

	public void enableOperation(String uid) {
		enabled.add(uid);
	}

	public void disableOperation(String uid) {
		enabled.remove(uid);
	}

	public boolean isEnabled(String uid) {
		return enabled.contains(uid);
	}

	/** The operation declared with this uid in the plug-in descriptor, or null. */
	public OperationDefinition<?> getOperationById(String uid) {
		// Unlike AIBench, which looks operations up among the plug-ins it has loaded, this stub
		// parses plugin.xml from the classpath again on every call and returns the first
		// operation-description whose uid matches.
		NodeList ops = readDescriptor().getElementsByTagName("operation-description");
		for (int i = 0; i < ops.getLength(); i++) {
			Element op = (Element) ops.item(i);
			if (uid.equals(op.getAttribute("uid"))) {
				String className = ((Element) op.getParentNode()).getAttribute("class");
				try {
					Class<?> c = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
					return new OperationDefinition<Object>(op.getAttribute("name"), uid, c);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException("operation class not found: " + className, e);
				}
			}
		}
		return null;
	}

	/** Reads plugin.xml from the classpath. */
	public static Document readDescriptor() {
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("plugin.xml");
		if (in == null)
			throw new IllegalStateException("plugin.xml is not on the classpath");
		try {
			try {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read plugin.xml", e);
		}
	}
}
