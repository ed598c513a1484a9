/*
 * Computes a network's degree distribution once, attaches it to the network and saves it. If the
 * network's statistics already hold a distribution, the call does nothing. Otherwise a
 * DegreeDestribution is built from the network and wrapped in DDistribution with the network's
 * directedness. The raw distribution is serialized under "DIS" into a DDIS subfolder of the
 * network's folder.
 */
package aldevex.operations;

import core.network.metrics.DegreeDestribution;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.io.File;

import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;

import aldevex.datatypes.DDistribution;
import aldevex.datatypes.Networks;

@Operation(enabled = false)
public class NewDegreeDistribution {
	 @Port(direction= Direction.INPUT, name="Network", order=1)
	 public void getNet(Networks sg) throws Exception
	 	{
		 // Only a missing distribution triggers the work, so a second run neither recomputes nor
		 // rewrites the file.
		 if(sg.getStatistics().getDDis()==null)
			 {
			 	DegreeDestribution dd = new DegreeDestribution(sg.getNetwork());
			 	sg.setDDis(new DDistribution(dd,sg.isDirected(), sg.getProject()));
			 	final String SUFIX = "DDIS";
				 String projectId = sg.getProject().getProjectFolderName();
				 File netfoulder = new File(SaveLoadManager.getInstance().getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR+projectId+SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+"networkobjects");
				 if(!netfoulder.isDirectory())
					 netfoulder.mkdir();
				 netfoulder = new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+convertName(sg.getName()));
				 if(!netfoulder.isDirectory())
					 netfoulder.mkdir();
				 // The DDIS folder must exist before the file is written into it.
				 new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+SUFIX).mkdir();
				 // For network "net 1" the path ends in "net_1/DDIS/net_1_Degree_distribution.ss".
				 String file = netfoulder.getAbsolutePath()+ SaveLoadManager.SYSTEM_SEPARATOR+ SUFIX+ SaveLoadManager.SYSTEM_SEPARATOR+ convertName(sg.getName()+"_"+"Degree_distribution")+ ".ss";
				 
				 SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
				 
				 
				 // The raw DegreeDestribution is stored, not the DDistribution wrapper attached to
				 // the network.
				 ss.putContainedField("DIS", dd);
				 SaveLoadManager.getInstance().getSerializer().serialize(ss, new File(file));
			 }
	 	}
	  protected String convertName(String c){
	        return c.replaceAll("\\.", "-").replaceAll(" ","_");
	   } 
}
