/*
 * Wraps one RankingData as a renamable project element, tying it to the project it belongs to so
 * the ranking can be listed and removed like other project data.
 */
package aldevex.datatypes;

import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class RDW extends AbstractOptFluxDataType implements IElement, Serializable
{
	protected RankingData ranker; //the correspondent ranker data
	protected Project project; //the project who this data type belongs to
	
	/**
	 * The element's initial name is read from the ranker, so a null ranker fails here with a
	 * NullPointerException before any field is set.
	 */
	public RDW(RankingData ranker,Project project)
	{
		super(ranker.getName());
		this.ranker=ranker;
		this.project=project;
	}
	
	public RankingData getRanker()
	{
		return ranker;
	}
	
	/*Overrides*/
	@Override
	public Project getOwnerProject() {
		return project;
	}

	@Override
	public Class<?> getByClass() {
		return RDW.class;
	}

}
