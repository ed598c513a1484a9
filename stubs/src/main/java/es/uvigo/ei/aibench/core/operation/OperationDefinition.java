/* Stand-in for the host framework's OperationDefinition: not the host. */
package es.uvigo.ei.aibench.core.operation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

public class OperationDefinition<T> {

	private final String name;
	private final String id;
	private final Class<?> clazz;

	public OperationDefinition(String name, String id, Class<?> clazz) {
		this.name = name;
		this.id = id;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public String getID() {
		return id;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	/**
	 * Runs the operation on a new instance: its INPUT (and BOTH) ports get inputs[0], inputs[1], ...
	 * by port order, then its OUTPUT ports are called by order and their values returned.
	 */
	public List<Object> execute(Object... inputs) throws Exception {
		// Unlike AIBench, where operations are launched through the core and run in the background
		// with progress reporting, this stub runs the operation at once on the calling thread, on
		// a fresh instance.
		Object op = clazz.newInstance();
		List<Method> in = new ArrayList<Method>();
		List<Method> out = new ArrayList<Method>();
		for (Method m : clazz.getMethods()) {
			Port p = m.getAnnotation(Port.class);
			if (p == null)
				continue;
			if (p.direction() == Direction.OUTPUT)
				out.add(m);
			else
				in.add(m);
		}
		Comparator<Method> byOrder = new Comparator<Method>() {
			public int compare(Method a, Method b) {
				return a.getAnnotation(Port.class).order() - b.getAnnotation(Port.class).order();
			}
		};
		Collections.sort(in, byOrder);
		Collections.sort(out, byOrder);
		if (inputs == null)
			inputs = new Object[] { null };
		if (inputs.length != in.size())
			throw new IllegalArgumentException(id + " takes " + in.size() + " inputs, " + inputs.length + " given");
		List<Object> results = new ArrayList<Object>();
		try {
			for (int i = 0; i < in.size(); i++)
				in.get(i).invoke(op, inputs[i]);
			for (Method m : out)
				results.add(m.invoke(op));
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw e;
		}
		return results;
	}
}
