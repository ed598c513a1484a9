/*
 * Wraps a ClusteringMetrics result, a flag passed in as dir and the network it belongs to, under
 * the fixed name "Clustering Metrics".
 */
package aldevex.datatypes;

import core.network.metrics.ClusteringMetrics;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class ClusteringMetricsDT extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected ClusteringMetrics cc;
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	protected boolean dir;
	protected Networks owner; //this data belongs to a networks instance
	
	public ClusteringMetricsDT(ClusteringMetrics cc, boolean dir, Networks owner){
		super("Clustering Metrics");
		this.cc=cc;
		this.dir=dir;
		this.owner=owner;
	}
	
	public ClusteringMetrics getCC(){
		return cc;
	}
	
	public boolean isDir(){
		return dir;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return ClusteringMetricsDT.class;
	}

	@Override
	public Project getOwnerProject(){
		// The project is read from the owner network on every call, so it follows that network's
		// setProject; a null owner throws NullPointerException here.
		return owner.getProject();
	}
}
