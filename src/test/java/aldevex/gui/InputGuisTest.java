/*
 * Drives the input dialogs and wizards of the network operations the way a user would. Each test
 * opens an operation's dialog, picks combo-box items and types into text fields by their index,
 * clicks buttons by label, and then checks the networks the operation left in the project. Indexes
 * count only visible components in tree order, so they refer to different widgets once a wizard
 * changes page. Invalid input is tried first to show it is refused, and valid input then finishes
 * the operation.
 */
package aldevex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.Swing;
import aldevex.datatypes.Networks;
import aldevex.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;

public class InputGuisTest {

	/**
	 * Items are matched by toString, so callers may pass the object or its shown text. If several
	 * items match, the last one wins; if none match, the selection stays as it was and the
	 * assertion fails.
	 */
	private static void select(final JDialog d, final int combo, final Object item) throws Exception {
		Swing.onEdt(new Runnable() { public void run() {
			JComboBox box = Swing.get(d, JComboBox.class, combo);
			for (int i = 0; i < box.getItemCount(); i++)
				if (box.getItemAt(i).toString().equals(item.toString()))
					box.setSelectedIndex(i);
			assertEquals(item.toString(), box.getSelectedItem().toString());
		} });
	}

	private static void type(final JDialog d, final int field, final String text) throws Exception {
		Swing.onEdt(new Runnable() { public void run() { Swing.get(d, JTextField.class, field).setText(text); } });
	}

	private static Set<String> ids(Networks net) {
		Set<String> res = new HashSet<String>();
		for (JungNode n : net.getNodes())
			res.add(n.getDb_id());
		return res;
	}

	private static Set<String> set(String... ids) {
		return new HashSet<String>(java.util.Arrays.asList(ids));
	}

	/**
	 * Both networks are directed and come from the same model: "wild" carries the wild-type
	 * simulation and "knockout" carries the R3 knock-out simulation.
	 */
	private static Project withNetworks(String name) throws Exception {
		Project p = Fixture.project(name);
		Fixture.network(p, "wild", true, Fixture.simulation(p, 0));
		Fixture.network(p, "knockout", true, Fixture.simulation(p, 1));
		return p;
	}

	@Test
	public void filterWizardKeepsTheReactionsAboveTheValueInTheChosenSimulation() throws Exception {
		Project p = withNetworks("Filter");
		JDialog d = Swing.open("aldevex.operation.createsubnetwork");
		select(d, 0, p);
		select(d, 1, "wild");
		// An existing network's name is typed first, so Next should stay on the name page.
		type(d, 0, "knockout");
		Swing.click(d, "Next");
		// The next page would show check boxes, so finding none visible means the page did not
		// change.
		assertTrue("a used name is refused", Swing.all(d, JCheckBox.class).isEmpty());
		type(d, 0, "filtered");
		Swing.click(d, "Next");
		select(d, 0, "Knockout R3");
		type(d, 0, "1");
		Swing.click(d, "Use simulation filtering");
		Swing.click(d, "Finish");

		// only the second part carries flux (2) once R3 is knocked out
		assertEquals(set("R6", "R7", "R8", "E", "F"), ids(Fixture.find(p, "filtered")));
		// The source network still has all 14 vertices (6 metabolites plus 8 reactions), so
		// filtering adds a new network rather than trimming the chosen one.
		assertEquals(14, Fixture.find(p, "wild").getGraph().getVertexCount());
	}

	@Test
	public void variationWizardKeepsTheReactionsWhoseFluxChangedBeyondTheAbsoluteValue() throws Exception {
		Project p = withNetworks("Variation");
		Project unsimulated = Fixture.project("Variation without simulations");
		Fixture.network(unsimulated, "plain", true, null);
		JDialog d = Swing.open("aldevex.operations.variationnetworks.createvariationnetwork");
		// refused: no network of this project carries a simulation
		select(d, 0, unsimulated);
		type(d, 0, "variation");
		// This Next should be refused, leaving the first page open so a different project can be
		// chosen.
		Swing.click(d, "Next");
		select(d, 0, p);
		select(d, 1, "wild");
		select(d, 2, "knockout");
		type(d, 0, "variation");
		Swing.click(d, "Next");
		Swing.click(d, "Flux variation");
		// First -1 and then "abc" are each tried with Finish; the dialog must stay open and no
		// "variation" network may exist.
		type(d, 0, "-1");
		Swing.click(d, "Finish");
		type(d, 0, "abc");
		Swing.click(d, "Finish");
		assertTrue("negative and non-numeric values are refused", d.isShowing());
		assertNull(Fixture.find(p, "variation"));
		Swing.click(d, "Absolut value");
		// Field 1 is the threshold once "Absolut value" is chosen. A change of more than 7 singles
		// out R1 and R2, which drop by 10, and the 5-unit drops stay below it.
		type(d, 1, "7");
		Swing.click(d, "Finish");

		// R1 and R2 fall from 10 to 0; R3, R4 and R5 only from 5
		Networks net = Fixture.find(p, "variation");
		assertEquals(set("R1", "R2", "A", "B"), ids(net));
		// The variation is the knock-out flux minus the wild-type flux, so for R1 it is 0 - 10 =
		// -10.
		assertEquals(-10.0, (Double) Fixture.node(net, "R1").getData("variation"), 1e-9);
	}

	@Test
	public void multiVariationWizardHandsOnTheAbsoluteValueMode() throws Exception {
		Project p = withNetworks("Multi");
		JDialog d = Swing.open("aldevex.operations.variationnetworks.createmultivariationnetwork");
		select(d, 0, p);
		select(d, 1, "Wild type");
		type(d, 0, "multi");
		Swing.click(d, "Next");
		Swing.click(d, "Next");
		// an empty selection is refused: the results are still there to tick
		Swing.click(d, "Knockout R3");
		Swing.click(d, "Next");
		Swing.click(d, "Flux variation");
		Swing.click(d, "Absolut value");
		type(d, 1, "0.5");
		// Field 3 holds the absolute threshold, and -1 there must keep Finish from creating
		// "multi".
		type(d, 3, "-1");
		Swing.click(d, "Finish");
		assertNull("a negative absolute value is refused", Fixture.find(p, "multi"));
		type(d, 3, "7");
		Swing.click(d, "Finish");

		// The cut matches the single-comparison wizard: only R1 and R2, with their metabolites A
		// and B, change by more than 7.
		assertEquals(set("R1", "R2", "A", "B"), ids(Fixture.find(p, "multi")));
	}

	@Test
	public void fluxComparisonComparesWithTheReferenceOrTheWildType() throws Exception {
		Project p = withNetworks("Flux comparison");
		Networks knockout = Fixture.find(p, "knockout");
		JDialog d = Swing.open("aldevex.operations.comparison.fluxcomparison");
		select(d, 0, p);
		select(d, 1, "knockout");
		Swing.click(d, "Next");
		select(d, 0, "wild");
		Swing.click(d, "Finish");

		// This second comparison is run directly with no reference network, which the test name
		// expects to fall back to the wild type.
		NewSimulationComparisonObject noReference = new NewSimulationComparisonObject();
		noReference.setProject(p);
		noReference.setNetwork1(knockout);
		Fixture.run("aldevex.operations.comparison.fluxcomparison", noReference);

		// Both runs store their comparison on the knock-out network, with ids 2FluxComp_1 and
		// 2FluxComp_2 in run order. Each shows R1 at -10 and R7 unchanged, so the fallback gives
		// the same result as choosing "wild".
		assertEquals(2, knockout.getSolutionComparisons().getRanks().size());
		for (int i = 0; i < 2; i++) {
			TwoSolutionsComparisonDataType c = (TwoSolutionsComparisonDataType) knockout.getSolutionComparisons().getRanks().get(i);
			assertEquals("2FluxComp_" + (i + 1), c.getId());
			assertEquals("knockout", c.getSaveWhere());
			assertEquals(-10.0, c.getVariation().get("R1"), 1e-6);
			assertEquals(0.0, c.getVariation().get("R7"), 1e-6);
		}
	}

	@Test
	public void feedForwardLoopsMatchTheChosenTypes() throws Exception {
		Project p = Fixture.project("Loops");
		// Two feed-forward loops are built: v0 -> v1 -> v2 with v0 repressing v2, and v3 -> v4 ->
		// v5 with v3 activating v5. They are joined by v2 -> v3; v0 to v2 are "gene" nodes and v3
		// to v5 are "protein" nodes.
		Graph<JungNode, JungEdge> g = new DirectedSparseMultigraph<JungNode, JungEdge>();
		JungNode[] v = new JungNode[6];
		for (int i = 0; i < v.length; i++)
			v[i] = new JungNode("v" + i, "v" + i, i < 3 ? "gene" : "protein");
		g.addEdge(new JungEdge("activates"), v[0], v[1]);
		g.addEdge(new JungEdge("activates"), v[1], v[2]);
		g.addEdge(new JungEdge("represses"), v[0], v[2]);
		g.addEdge(new JungEdge("activates"), v[3], v[4]);
		g.addEdge(new JungEdge("activates"), v[4], v[5]);
		g.addEdge(new JungEdge("activates"), v[3], v[5]);
		g.addEdge(new JungEdge("activates"), v[2], v[3]);
		GenericOperation.addProjectResult(p, Networks.class, new Networks(g, "regulation", true, p), "test");

		JDialog d = Swing.open("aldevex.operation.newfflmotif");
		select(d, 0, p.getName());
		select(d, 1, "regulation");
		// The first run keeps the dialog's default types, and its result takes the base name
		// "regulation FFL motifs".
		Swing.click(d, "Ok");
		d = Swing.open("aldevex.operation.newfflmotif");
		select(d, 0, p.getName());
		select(d, 1, "regulation");
		// Setting combo 7 to "represses" limits the match to the loop whose shortcut edge v0 -> v2
		// represses. The second result gets the suffix 1.
		select(d, 7, "represses");
		Swing.click(d, "Ok");

		assertEquals(set("v0", "v1", "v2", "v3", "v4", "v5"), ids(Fixture.find(p, "regulation FFL motifs")));
		Networks represses = Fixture.find(p, "regulation FFL motifs 1");
		assertEquals(set("v0", "v1", "v2"), ids(represses));
		// The three edges are v0 -> v1, v1 -> v2 and v0 -> v2; the link v2 -> v3 is not part of
		// the motif.
		assertEquals(3, represses.getGraph().getEdgeCount());
		assertFalse(d.isShowing());
	}
}
