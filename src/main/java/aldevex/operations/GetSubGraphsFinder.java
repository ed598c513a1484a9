/*
 * Builds a sub-graph finder for a network at most once, attaches it to the network and saves it to
 * the project workspace. getNet returns at once if the network already holds a finder. Otherwise
 * it builds a SubGraphsFinder from the network and a shortest-path calculator over the same
 * network, wraps it in SubGraphs and registers it on the network. It then creates the folder chain
 * down to an INDEP subfolder and serializes the finder under the key "SGF".
 */
package aldevex.operations;

import core.network.metrics.SubGraphsFinder;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.io.File;

import jung.metrics.JungShortestPathCalculater;

import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;

import aldevex.datatypes.Networks;
import aldevex.datatypes.SubGraphs;

@Operation(enabled = false)
public class GetSubGraphsFinder {

	 @Port(direction= Direction.INPUT, name="Network", order=1)
	 public void getNet(Networks sg) throws Exception {
		 // A finder that is already attached makes the call a no-op, so running the operation
		 // again neither rebuilds nor rewrites the file.
		 if(sg.getSGF()==null){
			 SubGraphsFinder sgf = new SubGraphsFinder(sg.getNetwork(),new JungShortestPathCalculater(sg.getNetwork()));
			 SubGraphs s = new SubGraphs(sgf, sg, sg.getProject());
			 sg.addSubGraphsFinder(s);
			 final String SUFIX = "INDEP";
			 String projectId = sg.getProject().getProjectFolderName();
			 // File.mkdir creates a single level, so each folder in the chain is made before its
			 // child.
			 File netfoulder = new File(SaveLoadManager.getInstance().getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR+projectId+SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+"networkobjects");
			 if(!netfoulder.isDirectory())
				 netfoulder.mkdir();
			 netfoulder = new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+convertName(sg.getName()));
			 if(!netfoulder.isDirectory())
				 netfoulder.mkdir();
			 // This INDEP folder must exist before the .ss file is written into it.
			 new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+SUFIX).mkdir();
			 String file = netfoulder.getAbsolutePath()+ SaveLoadManager.SYSTEM_SEPARATOR+ SUFIX+ SaveLoadManager.SYSTEM_SEPARATOR +convertName(s.getNet().getName())+ ".ss";
			 
			 SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
			 
			 ss.putContainedField("SGF", s.getSgf());
			 
			 
			 SaveLoadManager.getInstance().getSerializer().serialize(ss, new File(file));
		 }
	 }
	/**
	 * replaceAll takes a regex, so the dot is escaped; for example, "E. coli" becomes "E-_coli".
	 */
	protected String convertName(String c){
		return c.replaceAll("\\.", "-").replaceAll(" ","_");
	}
}
