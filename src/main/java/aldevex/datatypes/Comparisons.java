/*
 * Observable list of the network comparisons made from one network, named "Comparisons".
 */
package aldevex.datatypes;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.ListElements;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import optflux.core.datatypes.project.Project;

@Datatype(structure = Structure.LIST, namingMethod = "getName")
public class Comparisons extends Observable implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ArrayList<NetComparison> comps= null;//list of comparisons made from this network
	protected Project project; //the project who this data type belongs to
	
	public Comparisons(Project project)
	{
		this.project=project;
		this.comps=new ArrayList<NetComparison>();
	}
	
	@ListElements
	public ArrayList<NetComparison> getComps(){
		// Returned live; items added straight to it are not announced to observers.
		return this.comps;
	}
	
	public void addComp(NetComparison comp){
		this.comps.add(comp);
		// setChanged must come first, because notifyObservers does nothing while the changed flag
		// is clear.
		this.setChanged();
		this.notifyObservers();
	}

	public String getName(){
		return "Comparisons";
	}
}
