/*
 * Holds shortest-path results for a network with a table summarising them, and answers path
 * queries between two nodes as tables. The second constructor computes the metrics and summary
 * itself; getAllPathTable reuses one BFSPaths helper across calls and records the last distance
 * for getTemps. The owning Networks is not serialized, so setOwnerNet must restore it before
 * getOwnerProject is used.
 */
package aldevex.datatypes;

import core.auxiliarclasses.BFSPaths;
import core.auxiliarclasses.QRTable;
import core.network.INetwork;
import core.network.INode;
import core.network.metrics.ShortestPathMetrics;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import jung.metrics.JungShortestPathCalculater;
import jung.network.JungNode;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class ShortestPathMetricsDT extends AbstractOptFluxDataType implements IElement, Serializable{
	
		private static final long serialVersionUID = 1L;
	
		protected ShortestPathMetrics spm; //Property represented in SPM
	
	protected QRTable hist; //The summary table of the results
	
	/**
	 * Transient, so it is null after deserialization and is rebuilt lazily by getAllPathTable.
	 */
	protected transient BFSPaths bfs;
	/**
	 * Distance of the most recent getAllPathTable query; zero until the first one.
	 */
	protected int temps;
	
		protected transient Networks ownerNet; //this network belongs to a networks instance
	
		public ShortestPathMetricsDT(ShortestPathMetrics spm, QRTable hist, Networks ownerNet){
		super("Shortest Path Metrics");
		this.spm=spm;
		this.hist = hist;
			this.ownerNet=ownerNet;
	}
		
		public void setOwnerNet (Networks ownerNet) {
			this.ownerNet=ownerNet;
		}
	public ShortestPathMetricsDT(Networks ownerNet, INetwork network, JungShortestPathCalculater spc, boolean directed){
		super("Shortest Path Metrics");
		this.ownerNet=ownerNet;
		this.spm=new ShortestPathMetrics(network, spc);
		// Each key of the spectrum map becomes one row written as text with its count beside it,
		// so keys 1 and 3 mapping to 4 and 2 give rows "1","4" and "3","2"; row order follows the
		// HashMap's iteration.
		HashMap<Integer, Integer> hm=spm.getSpectrun(true);
		//criar tabela de resultados
		ArrayList<String> columnsNames= new ArrayList<String>();
		columnsNames.add("Degree");
		columnsNames.add("Number of nodes");
		hist=new QRTable(columnsNames,"");
		Object[] keys= hm.keySet().toArray();
		for(int i=0;i<keys.length;i++){
			Integer key=(Integer)keys[i];
			Integer nn=hm.get(key);
			ArrayList<Object> ql=new ArrayList<Object>();
			ql.add(key.toString());
			ql.add(nn.toString());
			hist.addLine(ql);
		}
	}
	
	public Number getDistance(JungNode source, JungNode target){
		return spm.getDistance(source,target);
	}
	
	public JungNode[] getNodes(){
			return (JungNode[]) spm.getNetwork().getNodes();
	}
	
	public QRTable getAllPathTable(INode s, INode e) {
		if(bfs==null) { 
			bfs=new BFSPaths(spm.getNetwork(), spm.getNetwork().getEdgeTypesArray());
		}
		// Once the helper's size passes 50 it is cleaned before the next query.
		if(bfs.getSize()>50) {
			bfs.clean();
		}
		
		temps=bfs.getDistance(s, e);
		INode[][] paths= bfs.getShortestPaths(s, e);
		ArrayList<String> columnsNames= new ArrayList<String>();
		columnsNames.add("Type");
		columnsNames.add("Name");
		columnsNames.add("Id");
		QRTable qrt=new QRTable(columnsNames,"Regulations",new int[] { 0,0});
		// Each path contributes its first temps nodes followed by the target, with a dashed row
		// between paths but not after the last; two paths of distance 2 give 3 + 1 + 3 = 7 rows.
		for(int i = 0; i < paths.length; i++) {
			for(int j=0;j<temps;j++) {
				qrt.addLine(new String[] {paths[i][j].getType(), paths[i][j].toString(), paths[i][j].getDb_id()});
			} 
			qrt.addLine(new String[] {e.getType(), e.toString(), e.getDb_id()});
			if(i<paths.length-1) {
				qrt.addLine(new String[] {"---","---","---"});
			}
		} 
		return qrt;
	}
	  
	public int getTemps() {
		return temps;
	}
		
		public ShortestPathMetrics getSPM() {
			return this.spm;
		}

	public QRTable getHist() {
		return this.hist;
	}
	
	public Networks getOwnerNet() {
		return this.ownerNet;
	}

	@Override
	public Class<?> getByClass() {
		return ShortestPathMetricsDT.class;
	}

	@Override
	public Project getOwnerProject() {
		return ownerNet.getProject();
	}
}
