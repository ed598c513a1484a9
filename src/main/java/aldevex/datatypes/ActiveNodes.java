/*
 * Holds one active-vertex search result: the start metabolites, the metabolites reached, the
 * active reactions and the project it belongs to. The getters ending in 1 return the stored arrays
 * themselves. The plain getters turn the same arrays into a three-column QRTable through makeTable
 * for display.
 */
package aldevex.datatypes;

import core.auxiliarclasses.QRTable;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;

import jung.network.JungNode;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class ActiveNodes extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected JungNode[] initialMetabolites; //the metabolites the search started from
	protected JungNode[] metabolites; //the metabolites present at the end
	protected JungNode[] reactions; //the reactions found active
	protected Project project; //the project who this data type belongs to
	
	public ActiveNodes(JungNode[] initialMetabolites, JungNode[] metabolites, JungNode[] reactions, String name, Project project){
		super(name);
		this.initialMetabolites=initialMetabolites;
		this.metabolites=metabolites;
		this.reactions=reactions;
		this.project=project;
	}
	
	public JungNode[] getInitialMetabolites1(){
		return initialMetabolites;
	}
	
	public JungNode[] getMetabolites1(){
		return metabolites;
	}
	
	public JungNode[] getReactions1(){
		return reactions;
	}
	
	/**
	 * A new table is built on every call, so edits to a returned table do not reach the next one.
	 */
	public QRTable getInitialMetabolites(){
		return makeTable(initialMetabolites, "Initial Metabolites");
	}
	
	public QRTable getMetabolites(){
		return makeTable(metabolites, "Metabolites");
	}
	
	public QRTable getReactions(){
		return makeTable(reactions, "Reactions");
	}
	
	/**
	 * One line per vertex: type, name and id.
	 */
	protected QRTable makeTable(JungNode[] nodes, String name){
		ArrayList<String> columnsNames= new ArrayList<String>();
		columnsNames.add("Type");
		columnsNames.add("Name");
		columnsNames.add("Id");
		QRTable qrt=new QRTable(columnsNames,name);
		// Rows follow array order, with toString used as the name; an empty array gives a table
		// with only the header.
		for(int i=0;i<nodes.length;i++)
			qrt.addLine(new String[] {nodes[i].getType(), nodes[i].toString(), nodes[i].getDb_id()});
		return qrt;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return ActiveNodes.class;
	}

	@Override
	public Project getOwnerProject(){
		// This is the project passed to the constructor; unlike the metric wrappers, it is not
		// read through a network.
		return project;
	}
}
