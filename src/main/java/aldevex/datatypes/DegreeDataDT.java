/*
 * Wraps a network's DegreeData under the name "Degree Data". The Networks constructor creates one
 * for every network, so this view exists before any analysis runs.
 */
package aldevex.datatypes;

import core.network.metrics.DegreeData;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class DegreeDataDT extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected DegreeData dd;
	protected boolean directed;
	protected Networks owner; //this data belongs to a networks instance
	
	public DegreeDataDT(DegreeData dd, boolean directed, Networks owner){
		super("Degree Data");
		this.dd=dd;
		this.directed=directed;
		this.owner=owner;
	}
	
	public DegreeData getDD(){
		return dd;
	}
	
	public boolean isDirected(){
		return directed;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return DegreeDataDT.class;
	}

	@Override
	public Project getOwnerProject(){
		// The project is looked up through the network at call time, so a network moved with
		// setProject takes its degree data along.
		return owner.getProject();
	}
}
