package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.Graph;
import jung2.edu.uci.ics.jung.graph.UndirectedSparseMultigraph;

import metabolic.model.steadystatemodel.ISteadyStateModel;

import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.Networks;

/**
 * Disabled operation that builds the network of the project's model. The last port builds it, so
 * project, name and directedness must arrive first.
 */
@Operation(enabled = false)
public class NewNetwork {
	protected Project project;
	protected String name;
	protected boolean directed;
	
	@Port(direction= Direction.INPUT, name="Project", order=1)
	public void getProject(Project project) throws Exception{
		this.project=project;
	}
	
	@Port(direction= Direction.INPUT, name="Name", order=2)
	public void getName(String name) throws Exception{
		this.name=name;
	}
	
	@Port(direction= Direction.INPUT, name="Directed", order=3)
	public void getDirected(Boolean directed) throws Exception{
		this.directed=directed;
	}
	
	/**
	 * A null simulation gives a network without fluxes.
	 */
	@Port(direction= Direction.INPUT, name="Simulation", order=4)
	public void getSimulation(SteadyStateSimulationResultBox simulation) throws Exception{
		Graph<JungNode,JungEdge> graph=modelGraph((ISteadyStateModel)project.getModelBox().getModel(), directed);
		if(simulation!=null)
			for(JungNode n : graph.getVertices())
				if(n.getType().equals("reaction"))
					n.setData("flux", Double.valueOf(simulation.getSimulationResult().getFluxValues().getValue(n.getDb_id())));
		
		Networks net=new Networks(graph, name, directed, project);
		net.setAssociatedSimulation(simulation);
		GenericOperation.addProjectResult(project, Networks.class, net, "Network analyzer");
	}
	
	/**
	 * The network of a model: a "compound" vertex per metabolite, a "reaction" vertex per reaction.
	 */
	public static Graph<JungNode,JungEdge> modelGraph(ISteadyStateModel model, boolean directed){
		Graph<JungNode,JungEdge> graph;
		if(directed)
			graph=new DirectedSparseMultigraph<JungNode,JungEdge>();
		else
			graph=new UndirectedSparseMultigraph<JungNode,JungEdge>();
		
		JungNode[] metabolites=new JungNode[model.getNumberOfMetabolites()];
		for(int i=0;i<metabolites.length;i++){
			String id=model.getMetaboliteId(i);
			metabolites[i]=new JungNode(id, id, "compound");
			graph.addVertex(metabolites[i]);
		}
		for(int j=0;j<model.getNumberOfReactions();j++){
			String id=model.getReactionId(j);
			JungNode reaction=new JungNode(id, id, "reaction");
			graph.addVertex(reaction);
			boolean reversible=model.isReversible(j);
			// Edges go from the consumed metabolites to the reaction and from the reaction to the
			// produced ones; a reversible reaction keeps that direction with the shared type.
			for(int i=0;i<metabolites.length;i++){
				double s=model.getStoichiometricValue(i, j);
				if(s<0){
					if(reversible)
						graph.addEdge(new JungEdge("consumed/produced metabolite"), metabolites[i], reaction);
					else
						graph.addEdge(new JungEdge("consumed metabolite"), metabolites[i], reaction);
				}else if(s>0){
					if(reversible)
						graph.addEdge(new JungEdge("consumed/produced metabolite"), reaction, metabolites[i]);
					else
						graph.addEdge(new JungEdge("produced metabolite"), reaction, metabolites[i]);
				}
			}
		}
		return graph;
	}
}
