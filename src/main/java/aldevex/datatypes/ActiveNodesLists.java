/*
 * Observable list of the active-vertex searches run on a network, shown under the fixed name
 * "Active Vertices".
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
public class ActiveNodesLists extends Observable implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ArrayList<ActiveNodes> comps= null;//list of active vertices searches made on this network
	protected Project project; //the project who this data type belongs to
	
	public ActiveNodesLists(Project project)
	{
		this.project=project;
		this.comps=new ArrayList<ActiveNodes>();
	}
	
	@ListElements
	public ArrayList<ActiveNodes> getComps(){
		// The live list is returned, so adding to it directly skips the observer notification that
		// addComp sends.
		return this.comps;
	}
	
	public void addComp(ActiveNodes comp){
		this.comps.add(comp);
		// Observable only notifies after setChanged, so without it observers of this list would
		// not refresh.
		this.setChanged();
		this.notifyObservers();
	}

	public String getName(){
		return "Active Vertices";
	}
}
