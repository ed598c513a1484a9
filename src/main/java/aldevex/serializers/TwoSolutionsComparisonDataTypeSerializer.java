/*
 * Saves a two-solutions comparison as a keyed SerializeOptFluxStructure file and reads it back.
 * buildAndSerialize copies seven fields of the comparison under the key constants and writes them
 * to workspace/<project folder>/<BASE_DATATYPE_FOLDER>/networkobjects/<converted saveWhere>/.
 * deserializeAndBuild reads those same keys back into a new comparison. putInProject supplies the
 * project to deserializeAndBuild and then attaches the result to the network whose name matches
 * the stored saveWhere. remove rebuilds the same path from the object's project, saveWhere and id,
 * so the file name and folder rules must stay the same in both methods.
 */
package aldevex.serializers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import aldevex.datatypes.Networks;
import aldevex.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;

/**
 * A serializer for two solutions comparisons.
 *
 */
public class TwoSolutionsComparisonDataTypeSerializer extends
	AbstractBuilder<TwoSolutionsComparisonDataType> {
    
    /**
     * Starts every file name this builder writes, giving names of the form "2SC.<converted
     * name>.ss".
     */
    public static final String PREFIX = "2SC";
    
    /**
     * Keys of the stored fields, shared by buildAndSerialize and deserializeAndBuild; renaming one
     * makes files written under the old key read back null for that field.
     */
    public static final String ID = "id";
    public static final String REFID = "referenceId";
    public static final String REF = "reference";
    public static final String SOLID = "solutionId";
    public static final String SOL = "solution";
    public static final String VAR = "variation";
    public static final String OWNER = "saveWhere";
   
    
   
    
    /**
     * Passes null to setSerializer, so a serializer has to be set before any method that calls
     * getSerializer() runs.
     */
    public TwoSolutionsComparisonDataTypeSerializer(){
	this(null);
    }
    
    public TwoSolutionsComparisonDataTypeSerializer(
   	    ISerializer<SerializeOptFluxStructure> serializer) {
	setSerializer(serializer);
    }

    public String getPrefix() {
	return PREFIX;
    }
    
    @Override
    public void buildAndSerialize(TwoSolutionsComparisonDataType obj)
	    throws Exception {
	
	//create place where to save file
	String projectId = obj.getProject().getProjectFolderName();
	// File.mkdir creates only the last directory, so the workspace, project and base datatype
	// folders must already exist for networkobjects to be created.
	File netfolder = new File(getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR
		+ projectId + SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER
		+ SaveLoadManager.SYSTEM_SEPARATOR
		+ "networkobjects");
	if (!netfolder.isDirectory())
		netfolder.mkdir();
	// A second folder level groups the comparisons by the converted saveWhere name.
	netfolder = new File(netfolder.getAbsolutePath() + SaveLoadManager.SYSTEM_SEPARATOR
		+ this.convertName(obj.getSaveWhere())); 
	if (!netfolder.isDirectory())
		netfolder.mkdir();
	
	// For saveWhere "net1" and id "c3" the name is "2SC." plus convertName("net1_c3") plus ".ss",
	// inside the net1 folder built above.
	String file = netfolder.getAbsolutePath() + SaveLoadManager.SYSTEM_SEPARATOR
		+ this.getPrefix() + "."
		+ this.convertName(obj.getSaveWhere()+"_"+obj.getId()) + ".ss";
	
	//extract data from obj
	String id = ""+obj.getNum();
	String referenceId = obj.getReferenceId();
	FluxValueMap reference = obj.getReferenceSimulation();
	String solutionId = obj.getSolutionId();
	FluxValueMap solution = obj.getSolution();
	Map<String,Double> variation=obj.getVariation();
	String saveWhere=obj.getSaveWhere();

	// create object with information to save
	SerializeOptFluxStructure ss = SerializeOptFluxStructure
		.createEmptyStructure();
	ss.putContainedField(ID, id);
	ss.putContainedField(REFID, referenceId);
	ss.putContainedField(REF, reference);
	ss.putContainedField(SOLID, solutionId);
	ss.putContainedField(SOL, solution);
	ss.putContainedField(VAR, variation);
	ss.putContainedField(OWNER, saveWhere);
	    
	// Writing happens only after every field is in the structure; an exception from the serializer
	// propagates to the caller.
	this.getSerializer().serialize(ss, new File(file));
    }

    @Override
    public void remove(TwoSolutionsComparisonDataType obj) {
	// the same path buildAndSerialize writes
	File file = new File(getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR
		+ obj.getProject().getProjectFolderName() + SaveLoadManager.SYSTEM_SEPARATOR
		+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR
		+ "networkobjects" + SaveLoadManager.SYSTEM_SEPARATOR
		+ this.convertName(obj.getSaveWhere()) + SaveLoadManager.SYSTEM_SEPARATOR
		+ this.getPrefix() + "."
		+ this.convertName(obj.getSaveWhere()+"_"+obj.getId()) + ".ss");
	// A missing file is not an error, and the boolean result of delete is not checked.
	if (file.exists())
		file.delete();
    }

    @Override
    public TwoSolutionsComparisonDataType deserializeAndBuild(File file,
	    Map<String, Object> dependentObjects) throws IOException,
	    ClassNotFoundException, UnsuportedModelTypeException {
	// Each value below is cast to the type buildAndSerialize stored under the same key; a file
	// holding another type there fails with ClassCastException.
	SerializeOptFluxStructure ss = this.getSerializer().deserialize(file);
	
	// the project is handed in by putInProject
	Project project = null;
	// When no dependent objects are given, the comparison is built with a null project.
	if (dependentObjects != null)
		project = (Project) dependentObjects.get("project");
	
	// A stored id that is not a decimal integer throws NumberFormatException here.
	int id = Integer.parseInt((String) ss.getContainedField(ID));
	String referenceId = (String) ss.getContainedField(REFID);
	FluxValueMap reference = (FluxValueMap) ss.getContainedField(REF);
	String solutionId = (String) ss.getContainedField(SOLID);
	FluxValueMap solution = (FluxValueMap) ss.getContainedField(SOL);
	@SuppressWarnings("unchecked")
	Map<String,Double> variation = (Map<String,Double>) ss.getContainedField(VAR);
	String saveWhere = (String) ss.getContainedField(OWNER);
	
	// The parsed number goes into the constructor argument just before saveWhere.
	return new TwoSolutionsComparisonDataType(project, referenceId, reference,
		solutionId, solution, variation, id, saveWhere);
    }

    public String getListName() {
	return null;
    }
    
    /**
     * Any entries in dependentObjects are copied into a new map, so the caller's map is never
     * changed, and the "project" entry is always overwritten with p.
     */
    public void putInProject(Project p, File file,
	    Map<String, Object> dependentObjects) {
	try {
	    Map<String, Object> deps = new HashMap<String, Object>();
	    if (dependentObjects != null)
		deps.putAll(dependentObjects);
	    deps.put("project", p);
	    TwoSolutionsComparisonDataType comp = deserializeAndBuild(file, deps);
	    
	    // added to the comparisons of the network it was saved with
	    IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
	    // ok goes false after the first network whose name equals saveWhere, so only that network
	    // receives the comparison; if no name matches, the comparison is built but not added
	    // anywhere.
	    boolean ok = true;
	    for (int i = 0; i < networks.size() && ok; i++) {
		Networks net = (Networks) networks.getElement(i);
		if (net.getName().equals(comp.getSaveWhere())) {
		    net.getSolutionComparisons().addSolution(comp);
		    ok = false;
		}
	    }
	} catch (Exception e) {
	    // Every exception, including a failed read or a bad cast, is printed and swallowed, so it
	    // never reaches the caller of putInProject.
	    e.printStackTrace();
	}
    }
}
