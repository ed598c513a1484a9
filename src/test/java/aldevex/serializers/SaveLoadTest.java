/*
 * Builds a project with a wild and a knockout network, runs a set of analyses and comparisons on
 * them, and saves it. One test loads the saved project into a new Project and checks that the
 * networks and every analysis come back with their values. The other test removes the flux
 * comparison through its serializer and checks that its file is deleted. The shared helper saved
 * must finish, saving included, before either test checks anything.
 */
package aldevex.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import core.network.INode;

import jung.network.JungEdge;
import jung.network.JungNode;

import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.datatypes.Networks;
import aldevex.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.lifecycle.Lifecycle;

public class SaveLoadTest {

	/**
	 * Starts the Lifecycle before building anything. Wild is built with true and knockout with
	 * false, which the isDirected checks after loading match. The analyses cover rankings, degree
	 * distribution, subgraphs, active nodes, a network comparison and a flux comparison.
	 */
	private static Project saved(String name) throws Exception {
		new Lifecycle().start();
		Project p = Fixture.project(name);
		Networks wild = Fixture.network(p, "wild", true, Fixture.simulation(p, 0));
		Networks knockout = Fixture.network(p, "knockout", false, Fixture.simulation(p, 1));
		Fixture.run("aldevex.operation.newbetweennesscentrality", wild);
		Fixture.run("aldevex.operation.newdegreedistribution", wild);
		Fixture.run("aldevex.operation.getsubgraphsfinder", wild);
		// The active node search starts from the single metabolite A.
		ArrayList<INode> start = new ArrayList<INode>();
		start.add(Fixture.node(wild, "A"));
		Fixture.run("aldevex.operation.locateactivenodes", start, wild);
		Fixture.run("aldevex.operation.newnetcomparison", wild, knockout);
		NewSimulationComparisonObject data = new NewSimulationComparisonObject();
		data.setProject(p);
		data.setNetwork1(knockout);
		data.setNetwork2(wild);
		Fixture.run("aldevex.operations.comparison.fluxcomparison", data);
		// Saving comes last, so the written files hold every analysis run above.
		SaveLoadManager.getInstance().saveProject(p);
		return p;
	}

	@Test
	public void networksComeBackWithTheirAnalysesAndComparisons() throws Exception {
		Project p = saved("Round trip");
		// The new project has the same name as the saved one; the saved files sit under a
		// workspace folder with that name.
		Project q = new Project("Round trip", new SteadyStateModelBox(Fixture.model(null)));
		SaveLoadManager.getInstance().loadProject(q);

		// Only the two networks count as Networks; the analyses are held inside them.
		assertEquals(2, q.getProjectElementListByClass(Networks.class).size());
		Networks wild = Fixture.find(q, "wild");
		Networks knockout = Fixture.find(q, "knockout");
		assertTrue(wild.isDirected());
		assertFalse(knockout.isDirected());
		assertEquals(14, wild.getGraph().getVertexCount());
		assertEquals(13, knockout.getGraph().getEdgeCount());
		// findEdge follows direction in the directed wild network, so the edge is looked up from B
		// to R3.
		JungEdge e = wild.getGraph().findEdge(Fixture.node(wild, "B"), Fixture.node(wild, "R3"));
		assertEquals("consumed/produced metabolite", e.getType());
		assertEquals("reaction", Fixture.node(wild, "R1").getType());
		// The flux read from node data is cast to Double; R1 carries 10 from the wild simulation.
		assertEquals(10.0, (Double) Fixture.node(wild, "R1").getData("flux"), 1e-6);
		assertEquals("Knockout R3", knockout.getAssociatedSimulation().getName());

		assertEquals("Betweenness Centrality Ranker", wild.getRanks().getRanks().get(0).getName());
		assertNotNull(wild.getStatistics().getDDis());
		assertEquals(2, wild.getSGF().getSgf().getNumberOfSubGraphs());
		// The active-node result is named with a running number, 1 for the first run.
		assertEquals("Active Vertices 1", wild.getStatistics().getANL().getComps().get(0).getName());
		assertEquals("wild knockout Comparison", wild.getStatistics().getComps().getComps().get(0).getName());
		TwoSolutionsComparisonDataType flux = (TwoSolutionsComparisonDataType) knockout.getSolutionComparisons().getRanks().get(0);
		// With knockout as network 1 and wild as network 2, R1's wild flux of 10 shows up as a
		// variation of -10, with the wild simulation named as the reference.
		assertEquals(-10.0, flux.getVariation().get("R1"), 1e-6);
		assertEquals("Wild type", flux.getReferenceId());
	}

	@Test
	public void removingAFluxComparisonDeletesItsFile() throws Exception {
		Project p = saved("Removal");
		Networks knockout = Fixture.find(p, "knockout");
		TwoSolutionsComparisonDataType flux = (TwoSolutionsComparisonDataType) knockout.getSolutionComparisons().getRanks().get(0);
		// The file lies in the knockout network's folder under workspace, project name, base
		// datatype folder and networkobjects.
		File file = new File(SaveLoadManager.getInstance().getWorkspace() + "/Removal/" + SaveLoadManager.BASE_DATATYPE_FOLDER
				+ "/networkobjects/knockout/2SC.knockout_2FluxComp_1.ss");
		assertTrue(file.isFile());
		// A new serializer is built on the manager's serializer; its remove must delete the
		// comparison's file as well.
		new TwoSolutionsComparisonDataTypeSerializer(SaveLoadManager.getInstance().getSerializer()).remove(flux);
		assertFalse(file.exists());
	}
}
