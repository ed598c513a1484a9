/*
 * Builds a six-metabolite, eight-reaction steady-state model, simulates it as is and with R3
 * knocked out, and stores both results in a project that goes on the clipboard with the model.
 * Three networks are then made through the network operation: one without a simulation and one for
 * each result. With an argument, main opens that operation's input GUI and prints the project's
 * networks. Otherwise it runs each analysis on the plain network, compares the wild-type and
 * knockout networks, saves and reloads the project and shows four result views. Lifecycle.start
 * runs before anything touches Core or Workbench.
 */
package example;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.util.ArrayList;
import java.util.List;

import jung.network.JungNode;

import metabolic.model.steadystatemodel.SteadyStateModel;
import metabolic.simulation.components.FluxValueMap;
import metabolic.simulation.components.SimulationProperties;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResult;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import solvers.SolverType;

import aldevex.datatypes.Networks;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.lifecycle.Lifecycle;

/**
 * Does the host's part: starts the plug-in, loads a small model into a project with two
 * simulations, puts both on the clipboard and runs the plug-in's operations, or, given an
 * operation uid, opens that operation's input GUI.
 */
public class Example {

	/**
	 * Row order of S follows METS and column order follows REACS; model relies on index j of REACS
	 * matching column j of S and of both bound arrays.
	 */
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

	static SteadyStateModel model(String knockout) {
		// R3 is the only reaction with a negative lower bound. R1 caps uptake at 10, and R6 is
		// pinned at 2 because both of its bounds are 2.
		double[] lower = {0, 0, -1000, 0, 0, 2, 0, 0};
		double[] upper = {10, 1000, 1000, 1000, 1000, 2, 1000, 1000};
		// A knockout name sets that reaction's bounds to 0. For example, model("R3") zeroes index
		// 2, turning the -1000..1000 range of B <-> C into 0..0. Null or an unknown name matches
		// nothing and gives the unchanged model. The arrays are rebuilt on each call, so a
		// knockout never carries into a later model.
		for (int j = 0; j < REACS.length; j++)
			if (REACS[j].equals(knockout))
				lower[j] = upper[j] = 0;
		// The last argument names R5, the C + D drain, as the objective reaction.
		return new SteadyStateModel(METS, REACS, S, lower, upper, "R5");
	}

	static SteadyStateSimulationResultBox simulate(String name, String knockout) throws Exception {
		// Solved with the CLP solver; the flux map is printed and then wrapped under the given
		// name, which is the name the result shows in the project.
		FluxValueMap fluxes = SimulationProperties.simulateWT(model(knockout), null, SolverType.CLP);
		System.out.println(name + ": " + fluxes);
		return new SteadyStateSimulationResultBox(name, new SteadyStateSimulationResult(fluxes));
	}

	/**
	 * Linear search by exact name over the project's Networks elements; returns the first match,
	 * or null when none has that name.
	 */
	static Networks network(Project p, String name) {
		IElementList<IProjectElement> nets = p.getProjectElementListByClass(Networks.class);
		for (int i = 0; i < nets.size(); i++)
			if (nets.getElement(i).getName().equals(name))
				return (Networks) nets.getElement(i);
		return null;
	}

	static Networks newNetwork(Project p, String name, SteadyStateSimulationResultBox sim) throws Exception {
		// The operation's result is not used; the network is fetched back by name, so the name
		// must be unique among the project's networks or an earlier one is returned.
		Core.getInstance().getOperationById("aldevex.operation.newnetwork").execute(p, name, Boolean.TRUE, sim);
		Networks net = network(p, name);
		System.out.println(name + ": " + net.getGraph().getVertexCount() + " vertices, "
				+ net.getGraph().getEdgeCount() + " edges");
		return net;
	}

	static void run(String uid, Object... inputs) throws Exception {
		Core.getInstance().getOperationById(uid).execute(inputs);
		System.out.println("ran " + uid);
	}

	public static void main(String[] args) throws Exception {
		// Starts the plug-in before any operation is looked up.
		new Lifecycle().start();

		// The project is built on the model without a knockout, and both simulations are stored in
		// it so input GUIs that list a project's steady-state results can offer them.
		SteadyStateModelBox box = new SteadyStateModelBox(model(null));
		Project p = new Project("Example", box);
		SteadyStateSimulationResultBox wild = simulate("Wild type", null);
		SteadyStateSimulationResultBox knockout = simulate("Knockout R3", "R3");
		p.addSimulationResult(wild);
		p.addSimulationResult(knockout);
		// Both go on the clipboard because the input GUIs look up their inputs there;
		// NewFilterWizard, for one, collects every Project item.
		Core.getInstance().getClipboard().putItem(p, p.getName());
		Core.getInstance().getClipboard().putItem(box, "Model");
		System.out.println("network operation enabled: " + Core.getInstance().isEnabled("aldevex.operation.newnetwork"));

		// The plain network has no simulation attached; the other two carry the wild-type and
		// knockout results and are compared later.
		Networks net = newNetwork(p, "Network", null);
		Networks wildNet = newNetwork(p, "Wild type network", wild);
		Networks knockoutNet = newNetwork(p, "Knockout network", knockout);

		// Given an operation uid, only its input GUI is opened. The networks now in the project
		// and the wild-type network's flux comparison count are printed, and the rest of main is
		// skipped.
		if (args.length > 0) {
			Workbench.getInstance().executeOperation(args[0]);
			IElementList<IProjectElement> nets = p.getProjectElementListByClass(Networks.class);
			for (int i = 0; i < nets.size(); i++) {
				Networks n = (Networks) nets.getElement(i);
				System.out.println("network in project: " + n.getName() + " (" + n.getGraph().getVertexCount()
						+ " vertices, " + n.getGraph().getEdgeCount() + " edges)");
			}
			System.out.println("flux comparisons of " + wildNet.getName() + ": "
					+ wildNet.getSolutionComparisons().getRanks().size());
			return;
		}

		// Each analysis stores its result inside net, which is why every count below is read from
		// net right after its run.
		run("aldevex.operation.newbetweennesscentrality", net);
		run("aldevex.operations.newclosenesscentrality", net);
		run("aldevex.operation.newbarycenterscorer", net);
		run("aldevex.operation.newhits", net);
		System.out.println("rankings: " + net.getRanks().getRanks().size());
		run("aldevex.operation.newdegreedistribution", net);
		System.out.println("degree distribution: " + net.getStatistics().getDDis().getDD().getDistribution());
		run("aldevex.operation.getclusteringmetrics", net);
		System.out.println("average clustering: " + net.getStatistics().getCC().getCC().getAverangeCM());
		run("aldevex.operation.getshortestpathmetrics", net);
		System.out.println("path lengths: " + net.getStatistics().getSPM().getSPM().getSpectrun(true));
		run("aldevex.operation.getsubgraphsfinder", net);
		System.out.println("independent modules: " + net.getSGF().getSgf().getNumberOfSubGraphs());
		ArrayList<JungNode> start = new ArrayList<JungNode>();
		// The search starts from the first compound vertex in getNodes order, so the network needs
		// at least one compound.
		start.add(net.getNodes("compound")[0]);
		run("aldevex.operation.locateactivenodes", start, net);
		System.out.println("active reactions: " + net.getStatistics().getANL().getComps().get(0).getReactions().getRowCount());
		run("aldevex.operation.newnetcomparison", wildNet, knockoutNet);
		// The comparison is read back from the statistics of the first network passed in.
		System.out.println("comparison: " + wildNet.getStatistics().getComps().getComps().get(0).getName());

		// The flux comparison takes its inputs through the same holder its wizard fills, with the
		// knockout network first and the wild-type network second.
		NewSimulationComparisonObject data = new NewSimulationComparisonObject();
		data.setProject(p);
		data.setNetwork1(knockoutNet);
		data.setNetwork2(wildNet);
		run("aldevex.operations.comparison.fluxcomparison", data);

		// the host saves the project and loads it back into a new one
		SaveLoadManager.getInstance().saveProject(p);
		// The loaded project starts from the same name and model box, and loadProject fills it
		// from what saveProject wrote. The loop prints rankings and both kinds of comparisons, so
		// it shows whether they came back.
		Project loaded = new Project(p.getName(), box);
		SaveLoadManager.getInstance().loadProject(loaded);
		IElementList<IProjectElement> nets = loaded.getProjectElementListByClass(Networks.class);
		for (int i = 0; i < nets.size(); i++) {
			Networks n = (Networks) nets.getElement(i);
			System.out.println("loaded " + n.getName() + ": " + n.getGraph().getVertexCount() + " vertices, "
					+ n.getRanks().getRanks().size() + " rankings, " + n.getStatistics().getComps().getComps().size()
					+ " network comparisons, " + n.getSolutionComparisons().getRanks().size() + " flux comparisons");
		}

		// The degree distribution, clustering, subgraph and first active-vertex results are opened
		// in the workbench one after another.
		List<Object> views = new ArrayList<Object>();
		views.add(net.getStatistics().getDD());
		views.add(net.getStatistics().getCC());
		views.add(net.getSGF());
		views.add(net.getStatistics().getANL().getComps().get(0));
		for (Object v : views)
			Workbench.getInstance().showData(v);
	}
}
