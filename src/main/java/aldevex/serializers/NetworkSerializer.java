/*
 * Saves and loads networks. A saved network holds the vertex array, one triple per edge (first end
 * id, second end id, type), the name, the directedness and, if present, the simulation. Loading
 * rebuilds a directed or undirected multigraph from these and links each edge to its vertices by
 * id. putInProject adds the project to the dependent objects, builds the network, loads the
 * analyses saved next to it and only then registers it. getFolder and getFile build the one path
 * that save, remove and load share.
 */
package aldevex.serializers;

import core.network.metrics.DegreeDestribution;
import core.network.metrics.RankingData;
import core.network.metrics.SubGraphsFinder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.Graph;
import jung2.edu.uci.ics.jung.graph.UndirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.util.Pair;

import optflux.core.datatypes.project.Project;
import optflux.core.operations.GenericOperation;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.ActiveNodes;
import aldevex.datatypes.DDistribution;
import aldevex.datatypes.Networks;
import aldevex.datatypes.SubGraphs;

/**
 * A serializer for networks. The network is saved in its own folder, where the operations also
 * save their analyses; loading the network loads them back.
 *
 */
public class NetworkSerializer extends AbstractBuilder<Networks> {
	
	/**
	 * File-name prefix that marks a saved network, e.g. "NET.<converted name>.ss".
	 */
	public static final String PREFIX = "NET";
	
	/**
	 * Keys of the fields in the saved structure. deserializeAndBuild reads them back with the same
	 * keys.
	 */
	public static final String NODES = "nodes";
	public static final String EDGES = "edges";
	public static final String NAME = "name";
	public static final String DIRECTED = "directed";
	public static final String SIMULATION = "simulation";
	
	/**
	 * Key of the project in the dependent objects handed to deserializeAndBuild.
	 */
	public static final String PROJECT = "project";
	
	public NetworkSerializer(){
		this(null);
	}
	
	public NetworkSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		setSerializer(serializer);
	}
	
	public String getPrefix() {
		return PREFIX;
	}
	
	@Override
	public void buildAndSerialize(Networks obj) throws Exception {
		//create place where to save file
		File netfolder = getFolder(obj.getProject(), obj.getName());
		// The folder is created only if missing. It is also where loadAnalyses looks for saved
		// analyses.
		if (!netfolder.isDirectory())
			netfolder.mkdirs();
		
		// vertices keep their id, name, type and data; edges are kept as source id, target id, type
		Graph<JungNode,JungEdge> graph = obj.getGraph();
		// The vertex objects themselves are stored, while edges are flattened to ids. Loading must
		// therefore find each edge's ends by id.
		JungNode[] nodes = obj.getNodes();
		// The array has one row per edge and i fills it in iteration order, so its length matches
		// getEdgeCount.
		String[][] edges = new String[graph.getEdgeCount()][];
		int i = 0;
		for (JungEdge e : graph.getEdges()) {
			// For a directed edge JUNG returns the source first, so the saved order of the ids
			// carries the direction.
			Pair<JungNode> ends = graph.getEndpoints(e);
			edges[i] = new String[] {ends.getFirst().getDb_id(), ends.getSecond().getDb_id(), e.getType()};
			i++;
		}
		
		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		ss.putContainedField(NODES, nodes);
		ss.putContainedField(EDGES, edges);
		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(DIRECTED, Boolean.valueOf(obj.isDirected()));
		// SIMULATION is written only when the network has one.
		if (obj.getAssociatedSimulation() != null)
			ss.putContainedField(SIMULATION, obj.getAssociatedSimulation());
		
		this.getSerializer().serialize(ss, getFile(obj.getProject(), obj.getName()));
	}
	
	@Override
	public void remove(Networks obj) {
		File file = getFile(obj.getProject(), obj.getName());
		if (file.exists())
			file.delete();
	}
	
	@Override
	public Networks deserializeAndBuild(File file, Map<String, Object> dependentObjects)
			throws IOException, ClassNotFoundException, UnsuportedModelTypeException {
		SerializeOptFluxStructure ss = this.getSerializer().deserialize(file);
		// project stays null when no dependent objects are given or when they lack the PROJECT
		// key.
		Project project = null;
		if (dependentObjects != null)
			project = (Project) dependentObjects.get(PROJECT);
		
		JungNode[] nodes = (JungNode[]) ss.getContainedField(NODES);
		String[][] edges = (String[][]) ss.getContainedField(EDGES);
		String name = (String) ss.getContainedField(NAME);
		// The graph type on load follows the saved flag, not the type of graph the network had
		// before.
		boolean directed = ((Boolean) ss.getContainedField(DIRECTED)).booleanValue();
		
		Graph<JungNode,JungEdge> graph;
		if (directed)
			graph = new DirectedSparseMultigraph<JungNode,JungEdge>();
		else
			graph = new UndirectedSparseMultigraph<JungNode,JungEdge>();
		// byId lets each edge triple find its vertices. If two vertices share a db id, the later
		// one replaces the earlier in this map.
		HashMap<String, JungNode> byId = new HashMap<String, JungNode>();
		for (int i = 0; i < nodes.length; i++) {
			graph.addVertex(nodes[i]);
			byId.put(nodes[i].getDb_id(), nodes[i]);
		}
		// Each triple is [end 1 id, end 2 id, type]. Adding ends in that order rebuilds a directed
		// edge with its direction. Each loaded edge is a new JungEdge.
		for (int i = 0; i < edges.length; i++)
			graph.addEdge(new JungEdge(edges[i][2]), byId.get(edges[i][0]), byId.get(edges[i][1]));
		
		Networks net = new Networks(graph, name, directed, project);
		// The simulation is set from whatever is stored under SIMULATION.
		net.setAssociatedSimulation((SteadyStateSimulationResultBox) ss.getContainedField(SIMULATION));
		return net;
	}
	
	public String getListName() {
		return null;
	}
	
	public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {
		try {
			// The caller's map is copied, not changed, and PROJECT is then set to p, replacing any
			// value under that key.
			Map<String, Object> deps = new HashMap<String, Object>();
			if (dependentObjects != null)
				deps.putAll(dependentObjects);
			deps.put(PROJECT, p);
			Networks net = deserializeAndBuild(file, deps);
			// Analyses are attached before the network is added to the project.
			loadAnalyses(net, file.getParentFile(), p);
			GenericOperation.addProjectResult(p, Networks.class, net, "Network analyzer");
		} catch (Exception e) {
			// Failures are printed, not rethrown, and the network is then not added to the
			// project.
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads back what the operations saved in the network's folder: rankings ("BCR.", "CCR."),
	 * active vertices ("AN."), the degree distribution ("DDIS") and the independent modules
	 * ("INDEP").
	 */
	protected void loadAnalyses(Networks net, File folder, Project p) throws Exception {
		// listFiles gives null when the folder is missing or not a directory, and then no analyses
		// are loaded.
		File[] files = folder.listFiles();
		if (files == null)
			return;
		// Sorting by path makes the top-level files load in name order, so rankings and
		// active-vertex sets are added in file-name order.
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			String fname = files[i].getName();
			// The network's own "NET." file matches none of these prefixes, so it is skipped here.
			if (files[i].isFile() && (fname.startsWith("BCR.") || fname.startsWith("CCR."))) {
				SerializeOptFluxStructure ss = this.getSerializer().deserialize(files[i]);
				net.addRank((RankingData) ss.getContainedField("RANK"));
			} else if (files[i].isFile() && fname.startsWith("AN.")) {
				SerializeOptFluxStructure ss = this.getSerializer().deserialize(files[i]);
				ActiveNodes an = new ActiveNodes((JungNode[]) ss.getContainedField("IMETS"),
						(JungNode[]) ss.getContainedField("METS"), (JungNode[]) ss.getContainedField("RECS"),
						(String) ss.getContainedField("NAME"), p);
				net.getStatistics().getANL().addComp(an);
			} else if (files[i].isDirectory() && fname.equals("DDIS")) {
				File[] dis = files[i].listFiles();
				// Each file in DDIS replaces the previous distribution through setDDis, so only
				// the last one listed stays. This inner list is not sorted.
				for (int j = 0; dis != null && j < dis.length; j++) {
					SerializeOptFluxStructure ss = this.getSerializer().deserialize(dis[j]);
					net.setDDis(new DDistribution((DegreeDestribution) ss.getContainedField("DIS"), net.isDirected(), p));
				}
			} else if (files[i].isDirectory() && fname.equals("INDEP")) {
				File[] sgfs = files[i].listFiles();
				for (int j = 0; sgfs != null && j < sgfs.length; j++) {
					SerializeOptFluxStructure ss = this.getSerializer().deserialize(sgfs[j]);
					// Each file in INDEP adds one SubGraphs to the network.
					net.addSubGraphsFinder(new SubGraphs((SubGraphsFinder) ss.getContainedField("SGF"), net, p));
				}
			}
		}
	}
	
	/**
	 * workspace/projectFolder/BASE_DATATYPE_FOLDER/networkobjects/<converted name>, the folder the
	 * operations save in.
	 */
	protected File getFolder(Project p, String name) {
		// The path is workspace, project folder, base datatype folder, "networkobjects", then the
		// converted network name.
		return new File(getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR
				+ p.getProjectFolderName() + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR
				+ "networkobjects" + SaveLoadManager.SYSTEM_SEPARATOR + convertName(name));
	}
	
	protected File getFile(Project p, String name) {
		// For a network name n, the file is "NET." + convertName(n) + ".ss" inside getFolder's
		// folder, next to the analysis files.
		return new File(getFolder(p, name).getAbsolutePath() + SaveLoadManager.SYSTEM_SEPARATOR
				+ this.getPrefix() + "." + this.convertName(name) + ".ss");
	}
}
