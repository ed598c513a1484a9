/*
 * Adds a HITS ranking to a network unless a ranking named "HITS Ranker" already exists. The
 * ranking is built by JungHITSRankingData from the network, its nodes and its node types, and
 * nothing is saved to disk.
 */
package aldevex.operations;

import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.ArrayList;

import jung.metrics.JungHITSRankingData;

import aldevex.datatypes.Networks;
import aldevex.datatypes.RDW;

@Operation(enabled = false)
public class NewHITS {
	@Port(direction= Direction.INPUT, name="NetWork", order=1)
	public void getNet(Networks sg) throws Exception
		{
			ArrayList<RDW> rans = sg.getRanks().getRanks();
	 		boolean ok = true;
	 		RDW rd;
	 		// The scan stops at the first ranking named "HITS Ranker", and a match skips the
	 		// addition.
	 		for(int i = 0;i<rans.size()&&ok;i++)
	 			{
	 				rd=rans.get(i);
	 				if(rd.getName().equals("HITS Ranker"))
	 					ok=false;
	 			}
	 		if(ok)
	 			{
	 				// The name the loop checks is not passed here, so it must be the one
	 				// JungHITSRankingData sets itself.
	 				RankingData ranker = new JungHITSRankingData(sg.getNetwork(), sg.getNodes(), null,sg.getNodeTypesArray());
	 				sg.addRank(ranker);
	 			}
		}
	 protected String convertName(String c){
	        return c.replaceAll("\\.", "-").replaceAll(" ","_");
	   } 

}
