/*
 * Compares two networks and stores the comparison in the first network's statistics. Net 1 must
 * arrive first, because getNet2 reads the stored first network when the second one comes in. The
 * comparison is given a name that counts earlier comparisons of the same pair. A flux comparison
 * is attached when both networks carry flux data on their reaction nodes.
 */
package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.ArrayList;

import jung.network.JungNode;

import aldevex.datatypes.FluxeComparison;
import aldevex.datatypes.NetComparison;
import aldevex.datatypes.Networks;

@Operation(enabled = false)
public class NewNetComparison {
	 /**
	  * Set by the first port and read by the second; if it is null, getNet2 fails on its first
	  * use.
	  */
	 private Networks net1;
	   @Port(direction= Direction.INPUT, name="Net 1", order=1)
	    public void getNet1(Networks net1) throws Exception{
		 	this.net1=net1;
	    }
	  
	    @Port(direction= Direction.INPUT, name="Net 2", order=2)
	    public void getNet2(Networks net2) throws Exception{
	     NetComparison nc = new NetComparison(net1, net2);
	     ArrayList<NetComparison> cmps = net1.getStatistics().getComps().getComps();
	     // Counts earlier comparisons of this same ordered pair; with two before, the new name is
	     // "A B Comparison 2", and the first has no suffix.
	     int earlier = 0;
	     for(int i =0;i<cmps.size();i++)
	    	 if(cmps.get(i).getNet1Name().equals(net1.getName())&&cmps.get(i).getNet2Name().equals(net2.getName()))
	    		 earlier++;
	     String name = net1.getName()+" "+net2.getName()+" Comparison";
	     if(earlier>0)
	    	 name+=" "+earlier;
	     nc.setName(name);
	     JungNode[] rec1 = net1.getNodes("reaction");
	     JungNode[] rec2 = net2.getNodes("reaction");
	     // Only the first reaction node of each network is checked for a "flux" entry, and an
	     // empty reaction array skips the flux comparison.
	     if(rec1.length>0 && rec2.length>0 && rec1[0].getData("flux")!=null && rec2[0].getData("flux")!=null){
	    	 FluxeComparison fc = new FluxeComparison(net1, net2);
	    	 nc.setFluxs(fc);
	     }
	     net1.getStatistics().getComps().addComp(nc);
	    	   
	    }
}
