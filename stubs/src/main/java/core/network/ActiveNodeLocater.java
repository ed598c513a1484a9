/* Replacement for the network library's ActiveNodeLocater, written for this project on JUNG 2.0.1 (not the original). */
package core.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Network expansion from a set of present metabolites. Each node's data "active" is set to the
 * label saying why it is active: the start metabolites get the first label, the active reactions
 * the second, the metabolites they make present the third (and the rest null).
 */
public class ActiveNodeLocater {

	protected INetwork network;
	protected String metType;
	protected String recType;
	protected ArrayList<INode> start;
	protected boolean directed;
	protected String consumedType;
	protected String producedType;
	protected String reversibleType;
	protected String startLabel;
	protected String reactionLabel;
	protected String producedLabel;

	protected ArrayList<INode> activeReactions = new ArrayList<INode>();
	protected ArrayList<INode> presentMetabolites = new ArrayList<INode>();

	/** The int arguments are not used. */
	public ActiveNodeLocater(INetwork network, String metType, String recType, ArrayList<INode> present, boolean directed, int a,
			String consumedType, String producedType, String reversibleType, int b, String l1, String l2, String l3, int c) {
		this.network = network;
		this.metType = metType;
		this.recType = recType;
		this.start = present;
		this.directed = directed;
		this.consumedType = consumedType;
		this.producedType = producedType;
		this.reversibleType = reversibleType;
		this.startLabel = l1;
		this.reactionLabel = l2;
		this.producedLabel = l3;
	}

	public void run() {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		activeReactions.clear();
		presentMetabolites.clear();
		HashSet<String> present = new HashSet<String>();
		HashSet<String> active = new HashSet<String>();
		for (JungNode v : g.getVertices())
			v.setData("active", null);
		for (INode m : start)
			if (present.add(m.getDb_id())) {
				presentMetabolites.add(m);
				if (m instanceof JungNode)
					((JungNode) m).setData("active", startLabel);
			}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (JungNode r : g.getVertices()) {
				if (!recType.equals(r.getType()) || active.contains(r.getDb_id()))
					continue;
				ArrayList<JungNode> consumed = linked(g, r, directed ? g.getInEdges(r) : g.getIncidentEdges(r), consumedType);
				ArrayList<JungNode> produced = linked(g, r, directed ? g.getOutEdges(r) : g.getIncidentEdges(r), producedType);
				ArrayList<JungNode> reversible = linked(g, r, g.getIncidentEdges(r), reversibleType);
				// Rule: every metabolite on a consumed edge is present, and (for a reversible reaction)
				// at least one on a consumed/produced edge is; a reaction with neither never fires.
				boolean fires = !consumed.isEmpty() || !reversible.isEmpty();
				for (JungNode m : consumed)
					fires = fires && present.contains(m.getDb_id());
				if (fires && !reversible.isEmpty()) {
					boolean any = false;
					for (JungNode m : reversible)
						any = any || present.contains(m.getDb_id());
					fires = any;
				}
				if (!fires)
					continue;
				active.add(r.getDb_id());
				activeReactions.add(r);
				r.setData("active", reactionLabel);
				produced.addAll(reversible);
				for (JungNode m : produced)
					if (present.add(m.getDb_id())) {
						presentMetabolites.add(m);
						m.setData("active", producedLabel);
					}
				changed = true;
			}
		}
	}

	/** The metabolites at the other end of the edges of the given type. */
	protected ArrayList<JungNode> linked(Graph<JungNode, JungEdge> g, JungNode r, Collection<JungEdge> edges, String edgeType) {
		ArrayList<JungNode> res = new ArrayList<JungNode>();
		for (JungEdge e : edges) {
			JungNode m = g.getOpposite(r, e);
			if (edgeType.equals(e.getType()) && metType.equals(m.getType()))
				res.add(m);
		}
		return res;
	}

	public ArrayList<INode> getActiveReactions() {
		return activeReactions;
	}

	/** Every present metabolite, the start ones included. */
	public ArrayList<INode> getPresentMetabolites() {
		return presentMetabolites;
	}
}
