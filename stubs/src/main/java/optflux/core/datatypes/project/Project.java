/* Stand-in for the host application's Project: not the host. */
package optflux.core.datatypes.project;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import optflux.core.datatypes.generic.ElementList;
import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.datatypes.project.interfaces.ISimulationResult;
import optflux.core.saveloadproject.SaveLoadManager;

public class Project implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final SteadyStateModelBox modelBox;
	private final Map<Class<?>, ElementList<IProjectElement>> elements = new LinkedHashMap<Class<?>, ElementList<IProjectElement>>();
	private final Map<Class<?>, ElementList<ISimulationResult>> simulations = new LinkedHashMap<Class<?>, ElementList<ISimulationResult>>();

	public Project(String name, SteadyStateModelBox modelBox) {
		this.name = name;
		this.modelBox = modelBox;
		// a project has its folder in the workspace
		new File(SaveLoadManager.getInstance().getWorkspace(), getProjectFolderName() + File.separator
				+ SaveLoadManager.BASE_DATATYPE_FOLDER).mkdirs();
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public SteadyStateModelBox getModelBox() {
		return modelBox;
	}

	public String getProjectFolderName() {
		return name.replace(' ', '_').replace('.', '-');
	}

	public void addProjectElement(Class<?> c, IProjectElement e) {
		ElementList<IProjectElement> list = elements.get(c);
		if (list == null) {
			list = new ElementList<IProjectElement>();
			elements.put(c, list);
		}
		list.add(e);
	}

	public void addSimulationResult(ISimulationResult r) {
		ElementList<ISimulationResult> list = simulations.get(r.getClass());
		if (list == null) {
			list = new ElementList<ISimulationResult>();
			simulations.put(r.getClass(), list);
		}
		list.add(r);
	}

	public IElementList<IProjectElement> getProjectElementListByClass(Class<?> c) {
		ElementList<IProjectElement> list = elements.get(c);
		return list == null ? new ElementList<IProjectElement>() : list;
	}

	public IElementList<ISimulationResult> getSimulationResultListByClass(Class<?> c) {
		ElementList<ISimulationResult> list = simulations.get(c);
		return list == null ? new ElementList<ISimulationResult>() : list;
	}

	public IElementList<IElementList<IProjectElement>> getProjectElements() {
		ElementList<IElementList<IProjectElement>> res = new ElementList<IElementList<IProjectElement>>();
		for (ElementList<IProjectElement> list : elements.values())
			res.add(list);
		return res;
	}

	public IElementList<IElementList<ISimulationResult>> getSimulationResults() {
		ElementList<IElementList<ISimulationResult>> res = new ElementList<IElementList<ISimulationResult>>();
		for (ElementList<ISimulationResult> list : simulations.values())
			res.add(list);
		return res;
	}

	/** This stand-in holds no optimization results. */
	public IElementList<IElementList<IOptimizationResult>> getOptmizationResults() {
		return new ElementList<IElementList<IOptimizationResult>>();
	}
}
