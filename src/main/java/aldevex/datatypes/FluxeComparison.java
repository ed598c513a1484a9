package aldevex.datatypes;

import core.auxiliarclasses.QRTable;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import jung.network.JungNode;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class FluxeComparison extends AbstractOptFluxDataType implements IElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected QRTable table; //Id, flux in each network and the difference
	protected HashMap<String, Double> differences; //flux of the second network minus flux of the first, by reaction id
	
	protected transient Project project; //the project who this data type belongs to
	
	/**
	 * Compares the "flux" data of the reactions present in both networks; a reaction without flux
	 * data counts as 0.
	 */
	public FluxeComparison(Networks net1, Networks net2){
		super("Flux Comparison");
		this.project=net1.getProject();
		this.differences=new HashMap<String, Double>();
		ArrayList<String> columnsNames= new ArrayList<String>();
		columnsNames.add("Id");
		columnsNames.add("Flux 1");
		columnsNames.add("Flux 2");
		columnsNames.add("Difference");
		table=new QRTable(columnsNames,net1.getName()+" "+net2.getName());
		
		JungNode[] rec1=net1.getNodes("reaction");
		JungNode[] rec2=net2.getNodes("reaction");
		HashMap<String, JungNode> byId=new HashMap<String, JungNode>();
		for(int i=0;i<rec2.length;i++)
			byId.put(rec2[i].getDb_id(), rec2[i]);
		for(int i=0;i<rec1.length;i++){
			String id=rec1[i].getDb_id();
			JungNode other=byId.get(id);
			if(other!=null){
				double f1=flux(rec1[i]);
				double f2=flux(other);
				differences.put(id, f2-f1);
				ArrayList<Object> line=new ArrayList<Object>();
				line.add(id);
				line.add(f1);
				line.add(f2);
				line.add(f2-f1);
				table.addLine(line);
			}
		}
	}
	
	protected double flux(JungNode node){
		Object f=node.getData("flux");
		if(f==null)
			return 0;
		return ((Number)f).doubleValue();
	}
	
	public QRTable getTable(){
		return table;
	}
	
	/**
	 * 0 for a reaction not present in both networks.
	 */
	public double getDifference(String id){
		Double d=differences.get(id);
		if(d==null)
			return 0;
		return d;
	}

	/*Overrides*/
	@Override
	public Class<?> getByClass(){
		return FluxeComparison.class;
	}

	@Override
	public Project getOwnerProject(){
		return project;
	}
}
