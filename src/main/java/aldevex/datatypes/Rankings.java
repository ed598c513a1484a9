/*
 * Keeps the list of ranking results shown under one node, each wrapped as an RDW of the same
 * project, and notifies observers whenever the list is replaced or grows. Every ranking added is
 * also handed the shared RankerData this object holds.
 */
package aldevex.datatypes;

import core.network.metrics.RankerData;
import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.ListElements;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import optflux.core.datatypes.project.Project;

@Datatype(structure = Structure.LIST, namingMethod = "getName")
public class Rankings extends Observable implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ArrayList<RDW> ranks= null;//list of rankings, represented in RDW
	protected RankerData rd; //the rankings data
	protected Project project; //the project who this data type belongs to
	
	public Rankings(RankerData rd,Project project)
	{
		this.rd=rd;
		this.project=project;
		this.ranks=new ArrayList<RDW>();
	}
	
	@ListElements
	public ArrayList<RDW> getRanks(){
		return this.ranks;
	}
	
	public void setRanks(ArrayList<RDW> ranks){
		this.ranks=ranks;
		this.setChanged(); 
		this.notifyObservers();
	}
	
	/**
	 * Observers are notified with the new element already in the list; only afterwards does the
	 * ranking receive the shared RankerData through addData.
	 */
	public void addRank(RankingData rank){
		this.ranks.add(new RDW(rank,project));
		this.setChanged();
		this.notifyObservers();
		rank.addData(rd);
	}
	
	public RankerData getRd(){
		return rd;
	}

	public String getName(){
		return "Ranking algorithms";
	}
}
