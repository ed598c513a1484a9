package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.LinkedHashSet;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.operations.GenericOperation;

import aldevex.datatypes.Networks;

/**
 * Finds every feed-forward loop X->Y, Y->Z, X->Z (three distinct vertices) in a network and adds a
 * new network made of their vertices and edges. A null type accepts any vertex or edge type. The
 * network port comes last and does the work.
 */
@Operation
public class NewFFLMotif {

	private String xType, yType, zType, xyType, yzType, xzType;

	@Port(direction = Direction.INPUT, name = "xType", order = 1)
	public void setXType(String xType) {
		this.xType = xType;
	}

	@Port(direction = Direction.INPUT, name = "yType", order = 2)
	public void setYType(String yType) {
		this.yType = yType;
	}

	@Port(direction = Direction.INPUT, name = "zType", order = 3)
	public void setZType(String zType) {
		this.zType = zType;
	}

	@Port(direction = Direction.INPUT, name = "xyType", order = 4)
	public void setXYType(String xyType) {
		this.xyType = xyType;
	}

	@Port(direction = Direction.INPUT, name = "yzType", order = 5)
	public void setYZType(String yzType) {
		this.yzType = yzType;
	}

	@Port(direction = Direction.INPUT, name = "xzType", order = 6)
	public void setXZType(String xzType) {
		this.xzType = xzType;
	}

	@Port(direction = Direction.INPUT, name = "NetWork", order = 7)
	public void setNet(Networks net) throws Exception {
		Graph<JungNode, JungEdge> g = net.getGraph();
		LinkedHashSet<JungNode> vertices = new LinkedHashSet<JungNode>();
		LinkedHashSet<JungEdge> edges = new LinkedHashSet<JungEdge>();
		// getOutEdges and findEdgeSet give the edges leaving a vertex: those it is the source of in
		// a directed graph, every incident one in an undirected graph.
		for (JungNode x : g.getVertices()) {
			if (!matches(xType, x.getType()))
				continue;
			for (JungEdge xy : g.getOutEdges(x)) {
				JungNode y = g.getOpposite(x, xy);
				if (y.equals(x) || !matches(xyType, xy.getType()) || !matches(yType, y.getType()))
					continue;
				for (JungEdge yz : g.getOutEdges(y)) {
					JungNode z = g.getOpposite(y, yz);
					if (z.equals(x) || z.equals(y) || !matches(yzType, yz.getType()) || !matches(zType, z.getType()))
						continue;
					for (JungEdge xz : g.findEdgeSet(x, z)) {
						if (matches(xzType, xz.getType())) {
							vertices.add(x);
							vertices.add(y);
							vertices.add(z);
							edges.add(xy);
							edges.add(yz);
							edges.add(xz);
						}
					}
				}
			}
		}

		String name = net.getName() + " FFL motifs";
		String candidate = name;
		for (int n = 1; nameTaken(net, candidate); n++)
			candidate = name + " " + n;
		Networks res = new Networks(CreateSubNetwork.subGraph(g, vertices, edges), candidate, net.isDirected(), net.getProject());
		GenericOperation.addProjectResult(net.getProject(), Networks.class, res, "Network analyzer");
	}

	private static boolean matches(String wanted, String type) {
		return wanted == null || wanted.equals(type);
	}

	private static boolean nameTaken(Networks net, String name) {
		IElementList<IProjectElement> networks = net.getProject().getProjectElementListByClass(Networks.class);
		for (int i = 0; i < networks.size(); i++)
			if (((Networks) networks.getElement(i)).getName().equals(name))
				return true;
		return false;
	}

}
