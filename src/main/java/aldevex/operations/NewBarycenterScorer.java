/*
 * Adds a barycenter ranking to a network's rank list unless one named "Barycenter Scorer" is
 * already there. It builds a BarycenterScorer on the network's graph and wraps it in a JungRanker
 * and a RankingData. Nothing is written to disk.
 */
package aldevex.operations;

import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.ArrayList;

import jung.metrics.JungRanker;
import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.scoring.BarycenterScorer;
import jung2.edu.uci.ics.jung.algorithms.scoring.VertexScorer;
import jung2.edu.uci.ics.jung.graph.Graph;

import aldevex.datatypes.Networks;
import aldevex.datatypes.RDW;

@Operation
public class NewBarycenterScorer {
	 @Port(direction=Direction.INPUT, name="Network", order=1)
	    public void getNet(Networks sg) throws Exception 
	 		{
		 		ArrayList<RDW> rans = sg.getRanks().getRanks();
		 		boolean ok = true;
		 		RDW rd;
		 		// The ok flag ends the loop at the first match, and a match prevents the ranking
		 		// from being added again.
		 		for(int i = 0;i<rans.size()&&ok;i++)
		 			{
		 				rd=rans.get(i);
		 				if(rd.getName().equals("Barycenter Scorer"))
		 					ok=false;
		 			}
		 		if(ok)
		 			{
		 			Graph<JungNode,JungEdge> graph = sg.getGraph();
				    VertexScorer scorer = new BarycenterScorer(graph);
				    // The first argument is the name the loop above checks, so the two strings
				    // must stay identical for the duplicate check to work.
				    RankingData ranker = new RankingData("Barycenter Scorer", new JungRanker(scorer), sg.getNodes(), "Barycenter Scorer", null,sg.getNodeTypesArray());
				    sg.addRank(ranker);
		 			}
		 		
		 	}
}
