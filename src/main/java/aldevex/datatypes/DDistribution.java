/*
 * Wraps a DegreeDestribution with a directed flag and its project, under the fixed name "Degree
 * Distribution".
 */
package aldevex.datatypes;

import core.network.metrics.DegreeDestribution;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class DDistribution extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected DegreeDestribution dd;
	protected boolean directed;
	protected Project project; //the project who this data type belongs to
	
	public DDistribution(DegreeDestribution dd, boolean directed, Project project){
		super("Degree Distribution");
		this.dd=dd;
		this.directed=directed;
		this.project=project;
	}
	
	public DegreeDestribution getDD(){
		return dd;
	}
	
	public boolean isDirected(){
		return directed;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return DDistribution.class;
	}

	@Override
	public Project getOwnerProject(){
		// Unlike DegreeDataDT and ClusteringMetricsDT, the project is fixed at construction and
		// does not follow a later change of the network's project.
		return project;
	}
}
