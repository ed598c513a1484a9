package aldevex.datatypes;

import core.network.INetwork;
import core.network.metrics.DegreeData;
import core.network.metrics.RankingData;

import es.uvigo.ei.aibench.core.datatypes.annotation.Clipboard;
import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.solutioncomparison.SolutionComparisons;

@Datatype(structure = Structure.COMPLEX, namingMethod = "getName", setNameMethod="setName", renamed=true, removeMethod="remove")
public class Networks implements IProjectElement, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected String name;
	protected boolean directed;
	protected JungNetwork network; //the graph, wrapped for the metrics
	protected Statistics statistics; //every analysis made on this network
	protected SolutionComparisons solutionComparisons;
	protected SteadyStateSimulationResultBox associatedSimulation; //the simulation the network was built with, or null
	
	protected Project project; //the project who this network belongs to
	
	public Networks(Graph<JungNode,JungEdge> g, String name, boolean directed, Project project){
		this.name=name;
		this.directed=directed;
		this.project=project;
		this.network=new JungNetwork(g);
		this.statistics=new Statistics(network.getNodes(), project);
		this.solutionComparisons=new SolutionComparisons(project);
		// The degree data is made for every network, so its view can always be opened.
		this.statistics.setDegreeData(new DegreeDataDT(new DegreeData(network), directed, this));
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name=name;
	}
	
	public Project getProject(){
		return project;
	}
	
	public void setProject(Project project){
		this.project=project;
	}
	
	public INetwork getNetwork(){
		return network;
	}
	
	public Graph<JungNode,JungEdge> getGraph(){
		return network.getGraph();
	}
	
	public JungNode[] getNodes(){
		return network.getNodes();
	}
	
	/**
	 * The vertices of one type ("compound" or "reaction"), in the order of getNodes.
	 */
	public JungNode[] getNodes(String type){
		JungNode[] nodes=network.getNodes();
		ArrayList<JungNode> res=new ArrayList<JungNode>();
		for(int i=0;i<nodes.length;i++)
			if(nodes[i].getType().equals(type))
				res.add(nodes[i]);
		return res.toArray(new JungNode[res.size()]);
	}
	
	public String[] getNodeTypesArray(){
		return network.getNodeTypes();
	}
	
	public boolean isDirected(){
		return directed;
	}
	
	@Clipboard(name="Statistics", order=1)
	public Statistics getStatistics(){
		return statistics;
	}
	
	@Clipboard(name="Simulation Flux Comparisons", order=2)
	public SolutionComparisons getSolutionComparisons(){
		return solutionComparisons;
	}
	
	public Rankings getRanks(){
		return statistics.getRanks();
	}
	
	public void addRank(RankingData rank){
		statistics.getRanks().addRank(rank);
	}
	
	public void addSubGraphsFinder(SubGraphs sgf){
		statistics.setSGF(sgf);
	}
	
	public SubGraphs getSGF(){
		return statistics.getSGF();
	}
	
	public void setDDis(DDistribution ddis){
		statistics.setDDis(ddis);
	}
	
	public SteadyStateSimulationResultBox getAssociatedSimulation(){
		return associatedSimulation;
	}
	
	public void setAssociatedSimulation(SteadyStateSimulationResultBox associatedSimulation){
		this.associatedSimulation=associatedSimulation;
	}
	
	/**
	 * Called by the host when the element is deleted; the network keeps nothing to release.
	 */
	public void remove(){
	}

	/*Overrides*/
	public Class<?> getByClass(){
		return Networks.class;
	}
}
