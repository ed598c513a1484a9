/*
 * Finds the active reactions and metabolites that a network reaches from a set of start
 * metabolites, and records and saves them. The operation has two ports. The first only stores the
 * start metabolites, and the second reads them, so StartMets must arrive before Net. getNet runs
 * an ActiveNodeLocater and converts its result lists to JungNode arrays. It then wraps those
 * arrays in a numbered ActiveNodes that it adds to the network's statistics, and writes the name
 * and the three arrays to an .ss file.
 */
package aldevex.operations;

import core.network.ActiveNodeLocater;
import core.network.INode;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.io.File;
import java.util.ArrayList;

import jung.network.JungNode;

import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;

import aldevex.datatypes.ActiveNodes;
import aldevex.datatypes.Networks;

@Operation(enabled = false)
public class LocateActiveNodes {
	/**
	 * Set by getStartMets and read by getNet; if it is still null when getNet runs, size() throws
	 * a NullPointerException.
	 */
	protected ArrayList<INode> presentMetabolites;
	
	 @Port(direction= Direction.INPUT, name="StartMets", order=1)
	 public void getStartMets(ArrayList<INode> presentMetabolites) throws Exception {
		   this.presentMetabolites = presentMetabolites;
			 
	 }
	 @Port(direction= Direction.INPUT, name="Net", order=2)
	 public void getNet(Networks net) throws Exception
	 	{
		 // Copies the start list before the locater runs, and each element must be a JungNode or
		 // the cast throws a ClassCastException.
		 JungNode[] initialMetabolites = new JungNode[presentMetabolites.size()];
		 for(int i = 0;i<presentMetabolites.size();i++)
			 initialMetabolites[i] = (JungNode) presentMetabolites.get(i);
		 // The locater receives the original list, not the array copy.
		 ActiveNodeLocater anl = new ActiveNodeLocater(net.getNetwork(), "compound", "reaction",presentMetabolites, net.isDirected(), 0,
				      "consumed metabolite", "produced metabolite", "consumed/produced metabolite", 1, 
				      "True - consumed originaly", "True - original flux", "True - generated flux", 0);

				    // run must come before the getters below, because they return what run
				    // computed.
				    anl.run();
				    ArrayList<INode> recTemp = anl.getActiveReactions();
				    
				    ArrayList<INode> metTemp = anl.getPresentMetabolites();
				    JungNode[] metabolites = new JungNode[metTemp.size()];
					for(int i = 0;i<metTemp.size();i++)
						 metabolites[i] =(JungNode) metTemp.get(i);
					JungNode[] reactions = new JungNode[recTemp.size()];
					for(int i = 0;i<recTemp.size();i++)
						 reactions[i] =(JungNode) recTemp.get(i);
					 // The number is one more than the count already stored, so with two existing
					 // entries the new one is named "Active Vertices 3".
					 int number = net.getStatistics().getANL().getComps().size() + 1;
					 ActiveNodes an = new ActiveNodes(initialMetabolites, metabolites, reactions,"Active Vertices "+number, net.getProject());
					 net.getStatistics().getANL().addComp(an);
					 final String SUFIX = "AN";
					 String projectId = net.getProject().getProjectFolderName();
					 File netfoulder = new File(SaveLoadManager.getInstance().getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR+projectId+SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+"networkobjects");
					 if(!netfoulder.isDirectory())
						 netfoulder.mkdir();
					 netfoulder = new File(netfoulder.getAbsolutePath()+SaveLoadManager.SYSTEM_SEPARATOR+convertName(net.getName()));
					 if(!netfoulder.isDirectory())
						 netfoulder.mkdir();
					 // Unlike the other operations, this file sits directly in the network folder
					 // with no subfolder; for network "net 1" it is
					 // "AN.net_1_Active_Vertices_3.ss".
					 String file = netfoulder.getAbsolutePath()+ SaveLoadManager.SYSTEM_SEPARATOR+ SUFIX+ "."+ convertName(net.getName()+"_"+an.getName())+ ".ss";
					 
					 SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
					 
					 
					 ss.putContainedField("NAME", an.getName());
					 ss.putContainedField("IMETS", an.getInitialMetabolites1());
					 ss.putContainedField("METS", an.getMetabolites1());
					 ss.putContainedField("RECS", an.getReactions1());
					 
					 SaveLoadManager.getInstance().getSerializer().serialize(ss, new File(file));
	 	}
	 
     protected String convertName(String c){
        return c.replaceAll("\\.", "-").replaceAll(" ","_");
   } 
	
}
