/*
 * Computes clustering metrics over the network's graph and stores them, wrapped in
 * ClusteringMetricsDT, in the network's statistics. Once stored, later runs find getCC non-null
 * and compute nothing.
 */
package aldevex.operations;

import core.network.metrics.ClusteringMetrics;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import aldevex.datatypes.ClusteringMetricsDT;
import aldevex.datatypes.Networks;

/**
 * Disabled operation that computes the network's clustering metrics once. Nothing is written to
 * disk.
 */
@Operation(enabled = false)
public class GetClusteringMetrics {
	 @Port(direction= Direction.INPUT, name="Network", order=1)
	 public void getNet(Networks net) throws Exception
	 	{
		 // The non-null check works as a cache, so the computation runs at most once per
		 // statistics object.
		 if(net.getStatistics().getCC()==null)
			 {
			 	ClusteringMetrics cm = new ClusteringMetrics(net.getNetwork(), net.isDirected());
			 	net.getStatistics().setClusteringMetrics(new ClusteringMetricsDT(cm, net.isDirected(), net));
			 }
	 	}
}
