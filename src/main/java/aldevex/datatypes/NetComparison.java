package aldevex.datatypes;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import jung.network.JungNode;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class NetComparison extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only names and vertex ids are kept, not the networks, so the comparison is saved on its own.
	 */
	protected String net1Name;
	protected String net2Name;
	protected ArrayList<String> common; //ids of the vertices in both networks
	protected ArrayList<String> onlyFirst; //ids of the vertices only in the first network
	protected ArrayList<String> onlySecond; //ids of the vertices only in the second network
	protected FluxeComparison fluxs; //null when the networks carry no fluxes
	
	protected transient Project project; //set again with setProject when the comparison is loaded
	
	public NetComparison(Networks net1, Networks net2){
		super(net1.getName()+" "+net2.getName()+" Comparison");
		this.net1Name=net1.getName();
		this.net2Name=net2.getName();
		this.project=net1.getProject();
		this.common=new ArrayList<String>();
		this.onlyFirst=new ArrayList<String>();
		this.onlySecond=new ArrayList<String>();
		
		JungNode[] nodes1=net1.getNodes();
		JungNode[] nodes2=net2.getNodes();
		HashSet<String> ids1=new HashSet<String>();
		HashSet<String> ids2=new HashSet<String>();
		for(int i=0;i<nodes1.length;i++)
			ids1.add(nodes1[i].getDb_id());
		for(int i=0;i<nodes2.length;i++)
			ids2.add(nodes2[i].getDb_id());
		for(int i=0;i<nodes1.length;i++){
			String id=nodes1[i].getDb_id();
			if(ids2.contains(id))
				common.add(id);
			else
				onlyFirst.add(id);
		}
		for(int i=0;i<nodes2.length;i++){
			String id=nodes2[i].getDb_id();
			if(!ids1.contains(id))
				onlySecond.add(id);
		}
	}
	
	public String getNet1Name(){
		return net1Name;
	}
	
	public String getNet2Name(){
		return net2Name;
	}
	
	public ArrayList<String> getCommon(){
		return common;
	}
	
	public ArrayList<String> getOnlyFirst(){
		return onlyFirst;
	}
	
	public ArrayList<String> getOnlySecond(){
		return onlySecond;
	}
	
	public void setFluxs(FluxeComparison fluxs){
		this.fluxs=fluxs;
	}
	
	public FluxeComparison getFluxs(){
		return fluxs;
	}
	
	public void setProject(Project project){
		this.project=project;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return NetComparison.class;
	}

	@Override
	public Project getOwnerProject(){
		return project;
	}
}
