/*
 * Tests the clustering and shortest-path metrics computed on fixture networks. Each operation
 * stores its result on the network's statistics, and a repeat run keeps the same object. The
 * clustering views show a C(k) selector only for a directed network. The last clustering check
 * shows the data type in the main window and changes the selector on the event thread before
 * measuring the table.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import core.auxiliarclasses.QRTable;

import optflux.core.datatypes.project.Project;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.Swing;
import aldevex.datatypes.ClusteringMetricsDT;
import aldevex.datatypes.Networks;
import aldevex.datatypes.ShortestPathMetricsDT;
import aldevex.views.CCDataView;
import aldevex.views.CKDataView;

public class ClusteringAndPathsTest {

	@Test
	public void clusteringMetricsAreSetOnceAndShownByBothViews() throws Exception {
		Project p = Fixture.project("Clustering");
		Networks directed = Fixture.network(p, "directed", true, null);
		Networks undirected = Fixture.network(p, "undirected", false, null);
		Fixture.run("aldevex.operation.getclusteringmetrics", directed);
		ClusteringMetricsDT cc = directed.getStatistics().getCC();
		Fixture.run("aldevex.operation.getclusteringmetrics", directed);
		// A second run must not replace the metrics that are already stored.
		assertSame(cc, directed.getStatistics().getCC());
		Fixture.run("aldevex.operation.getclusteringmetrics", undirected);

		// a bipartite network has no triangles
		assertEquals(14, cc.getCC().getData().getRowCount());
		assertEquals("Average clustering coeficient: 0.0", Swing.get(new CCDataView(cc), JLabel.class, 0).getText());
		// the C(k) selector shows for a directed network only
		assertEquals(1, Swing.all(new CKDataView(cc), JComboBox.class).size());
		assertTrue(Swing.all(new CKDataView(undirected.getStatistics().getCC()), JComboBox.class).isEmpty());

		// the table of another C(k) is laid out once it is chosen in the shown view
		final CKDataView view = Swing.show(cc, CKDataView.class);
		Swing.onEdt(new Runnable() { public void run() { Swing.get(view, JComboBox.class, 0).setSelectedIndex(1); } });
		// Queuing an empty task lets the layout work posted by the selection change finish before
		// the table width is read.
		Swing.onEdt(new Runnable() { public void run() { } });
		assertTrue(Swing.get(view, JTable.class, 0).getWidth() > 0);
	}

	@Test
	public void shortestPathsFollowTheDirectedEdges() throws Exception {
		Project p = Fixture.project("Paths");
		Networks net = Fixture.network(p, "net", true, null);
		Fixture.run("aldevex.operation.getshortestpathmetrics", net);
		ShortestPathMetricsDT spm = net.getStatistics().getSPM();
		Fixture.run("aldevex.operation.getshortestpathmetrics", net);
		assertSame(spm, net.getStatistics().getSPM());

		// R1 -> A -> R2 -> B -> R4 -> D is the only way from R1 to D
		QRTable path = spm.getAllPathTable(Fixture.node(net, "R1"), Fixture.node(net, "D"));
		// The path table has one row per vertex, in path order, and column 2 holds the vertex id.
		assertEquals(5, spm.getTemps());
		assertEquals(6, path.getRowCount());
		assertEquals("R1", path.getValueAt(0, 2));
		assertEquals("R4", path.getValueAt(4, 2));
		assertEquals("D", path.getValueAt(5, 2));
		// The path from R1 to C runs R1, A, R2, B, R3, C, which is five edges.
		assertEquals(5.0, spm.getDistance(Fixture.node(net, "R1"), Fixture.node(net, "C")).doubleValue(), 1e-9);
		// every edge joins a pair one step apart
		assertEquals(Integer.valueOf(13), spm.getSPM().getSpectrun(true).get(1));
	}
}
