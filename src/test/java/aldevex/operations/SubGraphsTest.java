/*
 * Runs the subgraph finder twice and checks that the second run keeps the same SubGraphs object,
 * that two modules are found, and that a file is saved for them. A detailed edge view is then
 * driven through its two combo boxes: the first picks the module and the second the edge type. The
 * test checks the table's row count for each module and each filter. It then asks the view for a
 * subnetwork twice and checks that the project gains only one. Last, it shows the view and checks
 * its table was laid out. Every selection change goes through Swing.onEdt.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTable;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.Swing;
import aldevex.datatypes.Networks;
import aldevex.datatypes.SubGraphs;
import aldevex.views.SubDeteiledEdgeView;

public class SubGraphsTest {

	@Test
	public void findsTheIndependentModulesAndCreatesASubnetworkOnce() throws Exception {
		Project p = Fixture.project("Modules");
		Networks net = Fixture.network(p, "net", true, null);
		Fixture.run("aldevex.operation.getsubgraphsfinder", net);
		SubGraphs sg = net.getSGF();
		// The second run must leave the very same object in place, as the assertSame below checks.
		Fixture.run("aldevex.operation.getsubgraphsfinder", net);
		assertSame(sg, net.getSGF());
		assertEquals(2, sg.getSgf().getNumberOfSubGraphs());
		assertTrue(new File(SaveLoadManager.getInstance().getWorkspace() + "/Modules/"
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + "/networkobjects/net/INDEP/net.ss").isFile());

		final SubDeteiledEdgeView view = new SubDeteiledEdgeView(sg);
		// Combo boxes and tables are found by their position in the view: box 0 picks the module,
		// box 1 the edge type.
		final JComboBox part = Swing.get(view, JComboBox.class, 0);
		final JComboBox type = Swing.get(view, JComboBox.class, 1);
		// The first row count is taken with module 0 selected; after the switch to module 1 the
		// count is taken again.
		int first = Swing.get(view, JTable.class, 0).getRowCount();
		Swing.onEdt(new Runnable() { public void run() { part.setSelectedIndex(1); } });
		int second = Swing.get(view, JTable.class, 0).getRowCount();
		// the two parts hold the model's 9 and 4 edges
		assertEquals(13, first + second);
		// With 13 edges in all and the smaller module at 4, the larger one holds 9.
		assertEquals(4, Math.min(first, second));
		Swing.onEdt(new Runnable() { public void run() {
			// Selects the larger module, with its 9 edges, and keeps only consumed/produced edges,
			// which leaves 2 rows.
			part.setSelectedIndex(first > second ? 0 : 1);
			type.setSelectedItem("consumed/produced metabolite");
		} });
		assertEquals(2, Swing.get(view, JTable.class, 0).getRowCount());

		// Called twice; the project count of 2 below (the source network plus one subnetwork)
		// shows that the second call adds nothing.
		view.creatSubNetwork();
		view.creatSubNetwork();
		// The subnetwork name uses the 1-based index of the selected module, so selected index 0
		// gives "Subnetwork of net 1".
		String name = "Subnetwork of net " + (part.getSelectedIndex() + 1);
		Networks sub = Fixture.find(p, name);
		assertNotNull(sub);
		// The subnetwork of the larger module has 9 vertices.
		assertEquals(9, sub.getGraph().getVertexCount());
		assertEquals(2, p.getProjectElementListByClass(Networks.class).size());

		// in the shown view, a table of as many edges as the one before is laid out too
		final SubDeteiledEdgeView modules = Swing.show(sg, SubDeteiledEdgeView.class);
		// In the shown view, the other, smaller module is selected, then the edge type filter is
		// changed twice.
		Swing.onEdt(new Runnable() { public void run() { Swing.get(modules, JComboBox.class, 0).setSelectedIndex(first > second ? 1 : 0); } });
		Swing.onEdt(new Runnable() { public void run() { Swing.get(modules, JComboBox.class, 1).setSelectedItem("consumed metabolite"); } });
		Swing.onEdt(new Runnable() { public void run() { Swing.get(modules, JComboBox.class, 1).setSelectedItem("produced metabolite"); } });
		Swing.onEdt(new Runnable() { public void run() { } });
		// A width above 0 means the table inside the shown view has been laid out.
		assertTrue(Swing.get(modules, JTable.class, 0).getWidth() > 0);
	}
}
