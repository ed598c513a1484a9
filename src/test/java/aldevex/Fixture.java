/*
 * Builds the shared test data: a model of six metabolites and eight reactions, optionally with one
 * reaction knocked out, wild-type simulations of it run with the CLP solver, and a project holding
 * both simulations that is put on the host's clipboard. Helpers run host operations by id and look
 * up networks and nodes by name, so tests create a project, then networks from it, then read
 * nodes. The static block points the "workspace" property at a new temporary folder when the class
 * is first loaded.
 */
package aldevex;

import es.uvigo.ei.aibench.core.Core;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jung.network.JungNode;

import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.simulation.components.SimulationProperties;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResult;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import solvers.SolverType;

import aldevex.datatypes.Networks;

/** A small model (two unconnected parts, R3 reversible), its project and its networks. */
public class Fixture {

	static {
		try {
			// Every JVM that loads this class gets its own empty workspace folder, so saved-file
			// checks see only files from the current run.
			File ws = Files.createTempDirectory("workspace").toFile();
			System.setProperty("workspace", ws.getAbsolutePath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static final String[] METS = {"A", "B", "C", "D", "E", "F"};
	static final String[] REACS = {"R1", "R2", "R3", "R4", "R5", "R6", "R7", "R8"};
	// R1: -> A, R2: A -> B, R3: B <-> C, R4: B -> D, R5: C + D -> (objective),
	// R6: -> E (fixed at 2), R7: E -> F, R8: F ->   (E and F form a second, unconnected part)
	static final double[][] S = {
		{1, -1, 0, 0, 0, 0, 0, 0},
		{0, 1, -1, -1, 0, 0, 0, 0},
		{0, 0, 1, 0, -1, 0, 0, 0},
		{0, 0, 0, 1, -1, 0, 0, 0},
		{0, 0, 0, 0, 0, 1, -1, 0},
		{0, 0, 0, 0, 0, 0, 1, -1}};

	public static SteadyStateModel model(String knockout) {
		// Bounds follow the order of REACS: R1 is capped at 10, R3 may run from -1000 to 1000, and
		// R6 is pinned at exactly 2.
		double[] lower = {0, 0, -1000, 0, 0, 2, 0, 0};
		double[] upper = {10, 1000, 1000, 1000, 1000, 2, 1000, 1000};
		for (int j = 0; j < REACS.length; j++)
			if (REACS[j].equals(knockout))
				lower[j] = upper[j] = 0;
		return new SteadyStateModel(METS, REACS, S, lower, upper, "R5");
	}

	public static SteadyStateSimulationResultBox simulate(String name, String knockout) throws Exception {
		return new SteadyStateSimulationResultBox(name, new SteadyStateSimulationResult(
				SimulationProperties.simulateWT(model(knockout), null, SolverType.CLP)));
	}

	/** A project with the wild type and the R3 knock-out simulations, on the clipboard. */
	public static Project project(String name) throws Exception {
		Project p = new Project(name, new SteadyStateModelBox(model(null)));
		p.addSimulationResult(simulate("Wild type", null));
		p.addSimulationResult(simulate("Knockout R3", "R3"));
		Core.getInstance().getClipboard().putItem(p, name);
		return p;
	}

	public static SteadyStateSimulationResultBox simulation(Project p, int i) {
		// Tests pass 0 for the wild type and 1 for the R3 knock-out, the order in which project()
		// adds the two simulations.
		return (SteadyStateSimulationResultBox) p.getSimulationResultListByClass(SteadyStateSimulationResultBox.class).getElement(i);
	}

	public static List<Object> run(String uid, Object... inputs) throws Exception {
		return Core.getInstance().getOperationById(uid).execute(inputs);
	}

	public static Networks network(Project p, String name, boolean directed, SteadyStateSimulationResultBox sim) throws Exception {
		// The operation's outputs are ignored and the network is fetched back by name instead. The
		// result is null if no network with that name was added.
		run("aldevex.operation.newnetwork", p, name, directed, sim);
		return find(p, name);
	}

	public static Networks find(Project p, String name) {
		IElementList<IProjectElement> nets = p.getProjectElementListByClass(Networks.class);
		// The networks are scanned in list order, and the first one whose name matches exactly is
		// returned.
		for (int i = 0; i < nets.size(); i++)
			if (nets.getElement(i).getName().equals(name))
				return (Networks) nets.getElement(i);
		return null;
	}

	public static JungNode node(Networks net, String id) {
		for (JungNode n : net.getNodes())
			if (n.getDb_id().equals(id))
				return n;
		return null;
	}
}
