/*
 * Computes shortest path metrics over the network's graph and stores them, wrapped in
 * ShortestPathMetricsDT, in the network's statistics. Later runs find getSPM non-null and skip the
 * work.
 */
package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import jung.metrics.JungShortestPathCalculater;

import aldevex.datatypes.Networks;
import aldevex.datatypes.ShortestPathMetricsDT;

/**
 * Disabled operation that computes the network's shortest path metrics once. Nothing is written to
 * disk.
 */
@Operation(enabled = false)
public class GetShortestPathMetrics {
	 @Port(direction= Direction.INPUT, name="Network", order=1)
	 public void getNet(Networks net) throws Exception
	 	{
		 if(net.getStatistics().getSPM()==null)
			 {
			 	// The calculator is built only when no metrics are stored yet. It is then handed
			 	// to ShortestPathMetricsDT together with the network.
			 	JungShortestPathCalculater spc = new JungShortestPathCalculater(net.getNetwork());
			 	net.getStatistics().setShortestPathMetrics(new ShortestPathMetricsDT(net, net.getNetwork(), spc, net.isDirected()));
			 }
	 	}
}
