/*
 * Wraps a SubGraphsFinder result as a renamable project element named "Independent modules",
 * keeping the Networks it was computed from and the owning project.
 */
package aldevex.datatypes;

import core.network.metrics.SubGraphsFinder;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class SubGraphs extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected SubGraphsFinder sgf;
	protected Networks net; //this network belongs to a networks instance
	protected Project project; //the project who this object belongs to
	
	/**
	 * The project is stored directly rather than read from the Networks, so getOwnerProject does
	 * not depend on net and works even if net is null.
	 */
	public SubGraphs(SubGraphsFinder sgf,Networks net,Project project){
		super("Independent modules");
		this.sgf=sgf;
		this.net=net;
		this.project=project;
	}
	
	public SubGraphsFinder getSgf(){
		return sgf;
	}
	
	public Networks getNet(){
		return net;
	}	

	/*Overrides*/
	public Class<?> getByClass() {
		return SubGraphs.class;
	}

	@Override
	public Project getOwnerProject() {
		return project;
	}

}
