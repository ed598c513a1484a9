/*
 * Gathers the statistics results for one project under a single element that cannot be deleted,
 * exposing each part to the clipboard in a fixed order. The constructor builds the rankings,
 * comparisons and active-node lists at once, while the shortest-path, clustering, degree,
 * sub-graph and distribution parts stay null until their setters are called. Each setter stores
 * its part and then notifies observers.
 */
package aldevex.datatypes;

import core.network.metrics.RankerData;

import es.uvigo.ei.aibench.core.datatypes.annotation.Clipboard;
import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.Observable;

import jung.network.JungNode;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;

@Datatype(structure = Structure.COMPLEX, namingMethod = "getName", renamed=false)
public class Statistics extends Observable  implements Serializable, IElement{
	private static final long serialVersionUID = 1L;
	
	protected Rankings ranks; //control the several ranking data, having representation in the gui and in the project(each RankingData is also added to the ranks object)
	protected DegreeDataDT dd;
	protected ShortestPathMetricsDT spm;
	protected ClusteringMetricsDT cc;
	protected SubGraphs sgf;
	protected DDistribution ddis;
	protected Comparisons comps;
	protected ActiveNodesLists anl;
	
	protected Project project; //the project who this data type belongs to
	
		public Statistics(JungNode[] nodes, Project project) {
			// One RankerData is created from the nodes and owned by the Rankings, so every ranking
			// later added through it shares this same data.
			RankerData rd=new RankerData(nodes);
			this.ranks=new Rankings(rd,project);
			this.project=project;
			this.dd=null;
			this.spm=null;
			this.sgf=null;
			this.cc=null;
			this.comps=new Comparisons(project);
			this.anl=new ActiveNodesLists(project);
		}

	public String getName() {
			return "Statistics";
		}
		
		/**
		 * Delegates to the Rankings, returning the RankerData created in the constructor.
		 */
		public RankerData getRankerData(){
			return ranks.getRd();
		}
	
		/**
		 * The order values set the sequence of the eight clipboard entries, from Rankings at 1 to
		 * Degree Distribution at 8.
		 */
		@Clipboard(name="Rankings", order=1)
	public Rankings getRanks() {
		return ranks;
	}
	
	@Clipboard(name="Comparisons", order=2)
	public Comparisons getComps() {
		return comps;
	}
	
	@Clipboard(name="ActiveNodesLists", order=3)
	public ActiveNodesLists getANL() {
		return anl;
	}
	
	@Clipboard(name="Shortest Path Metrics", order=4)
	public ShortestPathMetricsDT getSPM() {
		return spm;
	}
	
	@Clipboard(name="Clustering Metrics", order=5)
	public ClusteringMetricsDT getCC() {
		return cc;
	}
	
	@Clipboard(name="Degree Data", order=6)
	public DegreeDataDT getDD() {
		return dd;
	}
	
	@Clipboard(name="Sub Graphs", order=7)
	public SubGraphs getSGF() {
		return sgf;
	}
	
	@Clipboard(name="Degree Distribution", order=8)
	public DDistribution getDDis() {
		return ddis;
	}
	
	/**
	 * Each setter marks this object changed before notifying, since Observable's notifyObservers
	 * does nothing unless setChanged was called first.
	 */
	public void setShortestPathMetrics(ShortestPathMetricsDT spm) {
		this.spm=spm;
		this.setChanged();
		this.notifyObservers();
	}
	
	public void setClusteringMetrics(ClusteringMetricsDT cc) {
		this.cc=cc;
		this.setChanged();
		this.notifyObservers();
	}
	
	public void setDegreeData(DegreeDataDT dd) {
		this.dd=dd;
		this.setChanged();
		this.notifyObservers();
	}
	
	public void setSGF(SubGraphs sgf) {
		this.sgf=sgf;
		this.setChanged();
		this.notifyObservers();
	}
	
	public void setDDis(DDistribution ddis) {
		this.ddis=ddis;
		this.setChanged();
		this.notifyObservers();
	}

		 /*Overrides*/
		public Class<?> getByClass() {
			return Statistics.class;
		}

	/*The following method prevents the statistics from being manually deleted*/
	public boolean canDelete(){
		return false;
	}

	/*End of the overrides*/
}
