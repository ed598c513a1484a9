/*
 * Adds a closeness centrality ranking to a network at most once and saves it to the project
 * workspace. It first scans existing rankings for the name "Closeness Centrality" and does nothing
 * on a match. Otherwise it wraps a ClosenessCentrality scorer over the network's graph in a
 * JungRanker and a RankingData, and adds it to the network. It then serializes the RankingData
 * under "RANK" into a CCR file in the network's folder.
 */
package aldevex.operations;

import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.io.File;
import java.util.ArrayList;

import jung.metrics.JungRanker;
import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.scoring.ClosenessCentrality;
import jung2.edu.uci.ics.jung.algorithms.scoring.VertexScorer;
import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;

import aldevex.datatypes.Networks;
import aldevex.datatypes.RDW;

@Operation(enabled = false)
public class NewClosenessCentrality {
	 @Port(direction=Direction.INPUT, name="Network", order=1)
	    public void getNet(Networks sg) throws Exception 
	 		{
		 		ArrayList<RDW> rans = sg.getRanks().getRanks();
		 		boolean ok = true;
		 		RDW rd;
		 		// The ok flag ends the scan at the first matching name.
		 		for(int i = 0;i<rans.size()&&ok;i++)
		 			{
		 				rd=rans.get(i);
		 				if(rd.getName().equals("Closeness Centrality"))
		 					ok=false;
		 			}
		 		if(ok)
		 			{
		 			Graph<JungNode,JungEdge> graph = sg.getGraph();
				    VertexScorer scorer = new ClosenessCentrality(graph);
				    // This name is the one the loop above looks for, so changing one string
				    // without the other breaks the duplicate check.
				    RankingData ranker = new RankingData("Closeness Centrality", new JungRanker(scorer), sg.getNodes(), "Closeness Centrality", null,sg.getNodeTypesArray());
				    sg.addRank(ranker);
				    final String SUFIX = "CCR";
					 String projectId = sg.getProject().getProjectFolderName();
					 File netfoulder = new File(SaveLoadManager.getInstance().getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR+projectId+SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+"networkobjects");
					 // The folder chain is built one level at a time, since mkdir does not create
					 // missing parents.
					 if(!netfoulder.isDirectory())
						 netfoulder.mkdir();
					 netfoulder = new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+convertName(sg.getName()));
					 if(!netfoulder.isDirectory())
						 netfoulder.mkdir();
					 // For network "net 1" the file is "CCR.net_1.ss" inside folder "net_1"; it
					 // sits next to a BCR file of the same network.
					 String file = netfoulder.getAbsolutePath()+ SaveLoadManager.SYSTEM_SEPARATOR+ SUFIX+ "."+ convertName(sg.getName())+ ".ss";
					 
					 SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
					 
					 
					 // The same "RANK" key as the betweenness file, told apart by the CCR filename
					 // prefix.
					 ss.putContainedField("RANK", ranker);
					 SaveLoadManager.getInstance().getSerializer().serialize(ss, new File(file));
		 			}
		 		
		 	}
	   /**
	    * Makes names filesystem-friendly: "a.b c" becomes "a-b_c".
	    */
	   protected String convertName(String c){
        return c.replaceAll("\\.", "-").replaceAll(" ","_");
   } 
}
