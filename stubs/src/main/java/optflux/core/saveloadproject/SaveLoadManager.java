/* Stand-in for the host application's SaveLoadManager: not the host. */
package optflux.core.saveloadproject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import es.uvigo.ei.aibench.core.datatypes.annotation.Clipboard;
import es.uvigo.ei.aibench.core.datatypes.annotation.ListElements;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;

public class SaveLoadManager {

	public static final String SYSTEM_SEPARATOR = File.separator;
	public static final String BASE_DATATYPE_FOLDER = "datatypes";

	private static SaveLoadManager instance;

	private final Map<Class<?>, AbstractBuilder<?>> builders = new LinkedHashMap<Class<?>, AbstractBuilder<?>>();
	private final ISerializer<SerializeOptFluxStructure> serializer = new ISerializer<SerializeOptFluxStructure>() {

		public void serialize(SerializeOptFluxStructure object, File file) throws IOException {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(object);
			} finally {
				out.close();
			}
		}

		public SerializeOptFluxStructure deserialize(File file) throws IOException, ClassNotFoundException {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return (SerializeOptFluxStructure) in.readObject();
			} finally {
				in.close();
			}
		}
	};

	public static synchronized SaveLoadManager getInstance() {
		if (instance == null)
			instance = new SaveLoadManager();
		return instance;
	}

	public String getWorkspace() {
		return System.getProperty("workspace", "workspace");
	}

	public ISerializer<SerializeOptFluxStructure> getSerializer() {
		return serializer;
	}

	public void registerBuilder(Class<?> c, AbstractBuilder<?> builder) {
		if (builder.getSerializer() == null)
			builder.setSerializer(serializer);
		builders.put(c, builder);
	}

	/**
	 * Hands every project element of a registered class, and every such object found below it
	 * through its @Clipboard and @ListElements methods, to that class's builder.
	 */
	public void saveProject(Project p) throws Exception {
		Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		IElementList<IElementList<IProjectElement>> lists = p.getProjectElements();
		for (int i = 0; i < lists.size(); i++)
			for (int j = 0; j < lists.getElement(i).size(); j++)
				save(lists.getElement(i).getElement(j), seen);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void save(Object obj, Set<Object> seen) throws Exception {
		if (obj == null || !seen.add(obj))
			return;
		for (Map.Entry<Class<?>, AbstractBuilder<?>> e : builders.entrySet())
			if (e.getKey().isInstance(obj))
				((AbstractBuilder) e.getValue()).buildAndSerialize(obj);
		for (Method m : obj.getClass().getMethods()) {
			if (m.getParameterTypes().length > 0
					|| (m.getAnnotation(Clipboard.class) == null && m.getAnnotation(ListElements.class) == null))
				continue;
			Object child = m.invoke(obj);
			if (child instanceof Collection)
				for (Object o : new ArrayList<Object>((Collection<?>) child))
					save(o, seen);
			else if (child instanceof Object[])
				for (Object o : (Object[]) child)
					save(o, seen);
			else
				save(child, seen);
		}
	}

	/**
	 * Each registered builder, in registration order, gets every file under the project's folder
	 * whose name starts with its prefix and a dot.
	 */
	@SuppressWarnings("rawtypes")
	public void loadProject(Project p) throws Exception {
		List<File> files = new ArrayList<File>();
		listFiles(new File(getWorkspace(), p.getProjectFolderName()), files);
		for (AbstractBuilder b : builders.values())
			for (File f : files)
				if (f.getName().startsWith(b.getPrefix() + "."))
					b.putInProject(p, f, new HashMap<String, Object>());
	}

	private static void listFiles(File folder, List<File> res) {
		File[] children = folder.listFiles();
		if (children == null)
			return;
		Arrays.sort(children);
		for (File f : children) {
			if (f.isDirectory())
				listFiles(f, res);
			else
				res.add(f);
		}
	}
}
