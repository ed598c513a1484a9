/*
 * Tests the degree analyses. The degree-distribution operation stores its result once per network
 * and saves it in the workspace. The degree view filters its table by vertex type and edge type,
 * recomputes the average indegree shown in its first label, and opens a detail dialog when a row
 * is clicked.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;

import java.awt.Window;
import java.awt.event.MouseEvent;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.Swing;
import aldevex.datatypes.DDistribution;
import aldevex.datatypes.Networks;
import aldevex.views.DegreeDataView;

public class DegreesTest {

	@Test
	public void degreeDistributionIsSetOnceAndSaved() throws Exception {
		Project p = Fixture.project("Distribution");
		Networks net = Fixture.network(p, "net", false, null);
		Fixture.run("aldevex.operation.newdegreedistribution", net);
		DDistribution first = net.getStatistics().getDDis();
		Fixture.run("aldevex.operation.newdegreedistribution", net);
		// Running the operation again keeps the first distribution object.
		assertSame(first, net.getStatistics().getDDis());

		Map<Integer, Integer> dist = first.getDD().getDistribution();
		// the exchange reactions R1, R6 and R8 have one neighbour each
		assertEquals(Integer.valueOf(3), dist.get(1));
		// Summing the counts over all degrees must count every vertex once, giving 14.
		int vertices = 0;
		for (int count : dist.values())
			vertices += count;
		assertEquals(14, vertices);
		assertTrue(new File(SaveLoadManager.getInstance().getWorkspace() + "/Distribution/"
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + "/networkobjects/net/DDIS/net_Degree_distribution.ss").isFile());
	}

	@Test
	public void degreeViewFiltersAndOpensTheNeighboursOfAClickedVertex() throws Exception {
		Project p = Fixture.project("Degree view");
		Networks net = Fixture.network(p, "net", true, null);
		final DegreeDataView view = new DegreeDataView(net.getStatistics().getDD());
		final JComboBox types = Swing.get(view, JComboBox.class, 0);
		final JComboBox edges = Swing.get(view, JComboBox.class, 1);
		// The unfiltered table has one row per vertex. The label below shows 13 / 14 =
		// 0.928571..., rounded to four decimals.
		assertEquals(14, Swing.get(view, JTable.class, 0).getRowCount());
		// 13 edges over 14 vertices
		assertEquals("Average indegree: 0.9286", Swing.get(view, JLabel.class, 0).getText());

		Swing.onEdt(new Runnable() { public void run() { types.setSelectedItem("reaction"); } });
		// With the "reaction" filter, only the 8 reaction vertices remain.
		assertEquals(8, Swing.get(view, JTable.class, 0).getRowCount());
		// Switching back to all vertices while keeping only this edge type leaves 2 edges over 14
		// vertices, so 2 / 14 rounds to 0.1429.
		Swing.onEdt(new Runnable() { public void run() {
			types.setSelectedItem("All vertices");
			edges.setSelectedItem("consumed/produced metabolite");
		} });
		// only R3 and C are reached through the reversible reaction's edges, C first by id
		assertEquals("Average indegree: 0.1429", Swing.get(view, JLabel.class, 0).getText());
		// Column 2 of the table holds the vertex id.
		assertEquals("C", Swing.get(view, JTable.class, 0).getValueAt(0, 2));

		// The windows open now are recorded so that the new detail dialog can be told apart from
		// them.
		List<Window> before = Swing.windows();
		final JTable table = Swing.get(view, JTable.class, 0);
		Swing.onEdt(new Runnable() { public void run() {
			table.setRowSelectionInterval(0, 0);
			// A single click at (5, 5) is sent on the event thread while the first row, C, is
			// selected.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		} });
		JDialog detail = Swing.dialog(before);
		assertTrue(Swing.all(detail, JTable.class).get(0).getRowCount() > 0);
		// Disposing the dialog keeps it out of the window lists that later dialog searches compare
		// against.
		detail.dispose();
	}
}
