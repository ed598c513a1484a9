/*
 * Tests two network analyses run as host operations. The first locates the vertices activated from
 * start metabolites and checks the stored list, the saved file and the view. The second compares
 * two networks' vertices and, when both carry simulations, their fluxes. Each test uses its own
 * project name, which also names the project's workspace folder.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;

import core.network.INode;

import jung.network.JungNode;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.Swing;
import aldevex.datatypes.ActiveNodes;
import aldevex.datatypes.NetComparison;
import aldevex.datatypes.Networks;
import aldevex.views.ActiveNodesView;

public class ActiveNodesAndComparisonTest {

	private static Set<String> ids(JungNode[] nodes) {
		Set<String> res = new HashSet<String>();
		for (JungNode n : nodes)
			res.add(n.getDb_id());
		return res;
	}

	@Test
	public void activeVerticesAreTheExpansionOfTheStartMetabolites() throws Exception {
		Project p = Fixture.project("Active");
		Networks net = Fixture.network(p, "net", true, null);
		ArrayList<INode> start = new ArrayList<INode>();
		start.add(Fixture.node(net, "A"));
		// The same list is reused, so the second run starts from both A and E, and each run
		// appends one result to the network's active-node list.
		Fixture.run("aldevex.operation.locateactivenodes", start, net);
		start.add(Fixture.node(net, "E"));
		Fixture.run("aldevex.operation.locateactivenodes", start, net);

		ActiveNodes first = net.getStatistics().getANL().getComps().get(0);
		// Results are named "Active Vertices n", numbered in run order from 1.
		assertEquals("Active Vertices 1", first.getName());
		// A feeds R2, B feeds R3 and R4, then C and D feed R5; E's part stays inactive
		assertEquals(new HashSet<String>(java.util.Arrays.asList("R2", "R3", "R4", "R5")), ids(first.getReactions1()));
		assertEquals(new HashSet<String>(java.util.Arrays.asList("A", "B", "C", "D")), ids(first.getMetabolites1()));
		ActiveNodes second = net.getStatistics().getANL().getComps().get(1);
		assertEquals("Active Vertices 2", second.getName());
		// Starting from E as well adds R7 and R8 to R2 to R5, which makes 6 reactions.
		assertEquals(6, second.getReactions1().length);
		// Each result is saved under the network's folder in the project's workspace, in a file
		// named after the network and the result.
		assertTrue(new File(SaveLoadManager.getInstance().getWorkspace() + "/Active/"
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + "/networkobjects/net/AN.net_Active_Vertices_2.ss").isFile());

		ActiveNodesView view = new ActiveNodesView(first);
		// The view's third label reports the reaction count of the first result.
		assertEquals("Number of reactions: 4", Swing.all(view, JLabel.class).get(2).getText());
	}

	@Test
	public void comparesTheVerticesAndFluxesOfTwoNetworks() throws Exception {
		Project p = Fixture.project("Compare");
		Networks wild = Fixture.network(p, "wild", true, Fixture.simulation(p, 0));
		Networks knockout = Fixture.network(p, "knockout", true, Fixture.simulation(p, 1));
		Networks plain = Fixture.network(p, "plain", true, null);
		// The subgraph finder runs on "plain", and the view then turns a found subgraph into a new
		// network that the project lists as "Subnetwork of plain 1".
		Fixture.run("aldevex.operation.getsubgraphsfinder", plain);
		new aldevex.views.SubDeteiledEdgeView(plain.getSGF()).creatSubNetwork();
		Networks part = Fixture.find(p, "Subnetwork of plain 1");

		Fixture.run("aldevex.operation.newnetcomparison", wild, knockout);
		// Comparing the same pair a second time gives the second result the suffix 1.
		Fixture.run("aldevex.operation.newnetcomparison", wild, knockout);
		Fixture.run("aldevex.operation.newnetcomparison", plain, part);

		NetComparison fluxes = wild.getStatistics().getComps().getComps().get(0);
		assertEquals("wild knockout Comparison", fluxes.getName());
		assertEquals("wild knockout Comparison 1", wild.getStatistics().getComps().getComps().get(1).getName());
		// Both networks come from the same model, so all 14 vertices are common.
		assertEquals(14, fluxes.getCommon().size());
		assertNotNull(fluxes.getFluxs());
		double r3 = Fixture.simulation(p, 0).getSimulationResult().getFluxValues().getValue("R3");
		// The knock-out holds R3 at 0, so the knock-out minus wild-type difference is the negated
		// wild-type R3 flux.
		assertEquals(-r3, fluxes.getFluxs().getDifference("R3"), 1e-9);

		NetComparison parts = plain.getStatistics().getComps().getComps().get(0);
		assertEquals(part.getGraph().getVertexCount(), parts.getCommon().size());
		// Every vertex of the part is also in "plain", so the remaining vertices are only in the
		// first network. Since "plain" has no simulation, no flux comparison is made.
		assertEquals(14 - part.getGraph().getVertexCount(), parts.getOnlyFirst().size());
		assertTrue(parts.getOnlySecond().isEmpty());
		assertNull(parts.getFluxs());
	}
}
