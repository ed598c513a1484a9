/*
 * Builds networks from the fixture model and checks the graph they produce. The first test checks
 * the vertex and edge counts, the type of some edges, that a network built without a simulation
 * has no fluxes, and that the very same object was placed on the clipboard. The second test builds
 * the network with a simulation and checks that reaction nodes carry its fluxes and compound nodes
 * do not. The helper edgeType finds the edge between two nodes by id and reads its type.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.datatypes.project.Project;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.datatypes.Networks;

public class NewNetworkTest {

	/**
	 * findEdge returns null when no edge joins the two nodes, so a missing edge ends in a
	 * NullPointerException rather than a type. In a directed graph it also follows direction, so
	 * the order of from and to matters.
	 */
	private static String edgeType(Networks net, String from, String to) {
		Graph<JungNode, JungEdge> g = net.getGraph();
		return g.findEdge(Fixture.node(net, from), Fixture.node(net, to)).getType();
	}

	@Test
	public void buildsTheModelsNetworkAndAddsItToProjectAndClipboard() throws Exception {
		Project p = Fixture.project("New network");
		Networks net = Fixture.network(p, "plain", true, null);

		// The 14 vertices are the 6 compounds and 8 reactions counted below.
		assertEquals(14, net.getGraph().getVertexCount());
		assertEquals(13, net.getGraph().getEdgeCount());
		assertEquals(6, net.getNodes("compound").length);
		assertEquals(8, net.getNodes("reaction").length);
		// Consumed edges are looked up from metabolite to reaction and produced edges from
		// reaction to metabolite, since this network was built with true and findEdge follows
		// direction.
		assertEquals("consumed metabolite", edgeType(net, "A", "R2"));
		assertEquals("produced metabolite", edgeType(net, "R2", "B"));
		assertEquals("consumed/produced metabolite", edgeType(net, "B", "R3"));
		// The network was built with a null simulation, so it has no associated simulation and no
		// flux data on its reactions.
		assertNull(net.getAssociatedSimulation());
		assertNull(Fixture.node(net, "R1").getData("flux"));

		// Items are compared by identity, so the test passes only if this exact Networks object is
		// on the clipboard, not an equal copy.
		boolean onClipboard = false;
		for (ClipboardItem item : Core.getInstance().getClipboard().getItemsByClass(Networks.class))
			onClipboard |= item.getUserData() == net;
		assertTrue(onClipboard);
		// the degree view's data exists for every network
		assertEquals(14, net.getStatistics().getDD().getDD().getData().getRowCount());
	}

	@Test
	public void aSimulatedNetworkCarriesTheFluxesOnItsReactions() throws Exception {
		Project p = Fixture.project("Simulated network");
		SteadyStateSimulationResultBox wild = Fixture.simulation(p, 0);
		// A is a compound node, so it gets no flux value, while reactions R1 and R5 carry 10 and
		// 5.
		Networks net = Fixture.network(p, "wild", false, wild);

		assertSame(wild, net.getAssociatedSimulation());
		assertEquals(5.0, (Double) Fixture.node(net, "R5").getData("flux"), 1e-6);
		assertEquals(10.0, (Double) Fixture.node(net, "R1").getData("flux"), 1e-6);
		assertNull(Fixture.node(net, "A").getData("flux"));
	}
}
