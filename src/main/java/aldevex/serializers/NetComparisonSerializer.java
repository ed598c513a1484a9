/*
 * Saves and loads NetComparison objects, each as a structure with a single field. The file goes in
 * a folder named after the comparison's first network, under networkobjects in the project's data
 * folder. buildAndSerialize creates that folder and writes the file, and remove deletes the file.
 * putInProject reads a file back and attaches it to the network whose name matches. getFolder and
 * getFile derive the same path from the project and the names, so save and remove agree.
 */
package aldevex.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.abstractions.AbstractBuilder;
import optflux.core.saveloadproject.abstractions.ISerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import aldevex.datatypes.NetComparison;
import aldevex.datatypes.Networks;

/**
 * A serializer for network comparisons, saved in the folder of the first network.
 *
 */
public class NetComparisonSerializer extends AbstractBuilder<NetComparison> {
	
	/**
	 * File-name prefix that marks a saved comparison, e.g. "NC.<converted net1_comparison>.ss".
	 */
	public static final String PREFIX = "NC";
	
	/**
	 * Key of the one field that holds the whole comparison object.
	 */
	public static final String COMP = "COMP";
	
	public NetComparisonSerializer(){
		// The no-argument constructor passes null as the serializer.
		this(null);
	}
	
	public NetComparisonSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		setSerializer(serializer);
	}
	
	public String getPrefix() {
		return PREFIX;
	}
	
	@Override
	public void buildAndSerialize(NetComparison obj) throws Exception {
		File netfolder = getFolder(obj);
		// mkdirs runs only when the folder is not already a directory, so saving into an existing
		// folder creates nothing new.
		if (!netfolder.isDirectory())
			netfolder.mkdirs();
		
		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		ss.putContainedField(COMP, obj);
		
		// The target path comes from getFile, the same path remove deletes.
		this.getSerializer().serialize(ss, getFile(obj));
	}
	
	@Override
	public void remove(NetComparison obj) {
		File file = getFile(obj);
		// A missing file is left alone. The folder itself is never removed here.
		if (file.exists())
			file.delete();
	}
	
	@Override
	public NetComparison deserializeAndBuild(File file, Map<String, Object> dependentObjects)
			throws IOException, ClassNotFoundException, UnsuportedModelTypeException {
		SerializeOptFluxStructure ss = this.getSerializer().deserialize(file);
		// Everything stored under COMP is cast back to a NetComparison.
		return (NetComparison) ss.getContainedField(COMP);
	}
	
	public String getListName() {
		return null;
	}
	
	/**
	 * Adds the comparison to the Comparisons of the first network, found by name in p.
	 */
	public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {
		try {
			NetComparison nc = deserializeAndBuild(file, dependentObjects);
			// The comparison gets the project before it is attached.
			nc.setProject(p);
			IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
			boolean ok = true;
			// ok turns false at the first name match, which ends the loop. Only the first network
			// with that name receives the comparison, and if no name matches, the comparison is
			// not attached anywhere.
			for (int i = 0; i < networks.size() && ok; i++) {
				Networks net = (Networks) networks.getElement(i);
				if (net.getName().equals(nc.getNet1Name())) {
					net.getStatistics().getComps().addComp(nc);
					ok = false;
				}
			}
		} catch (Exception e) {
			// Failures are printed, not rethrown, so a bad file only leaves the comparison out of
			// the project.
			e.printStackTrace();
		}
	}
	
	protected File getFolder(NetComparison obj) {
		return new File(getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR
				+ obj.getOwnerProject().getProjectFolderName() + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR
				+ "networkobjects" + SaveLoadManager.SYSTEM_SEPARATOR + convertName(obj.getNet1Name()));
	}
	
	protected File getFile(NetComparison obj) {
		// The file name is the prefix, a dot, the converted "net1Name_comparisonName", then ".ss",
		// placed inside getFolder's folder.
		return new File(getFolder(obj).getAbsolutePath() + SaveLoadManager.SYSTEM_SEPARATOR
				+ this.getPrefix() + "." + this.convertName(obj.getNet1Name() + "_" + obj.getName()) + ".ss");
	}
}
