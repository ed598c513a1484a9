/* Stand-in for the host application's AbstractBuilder: not the host. */
package optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;
import optflux.core.saveloadproject.SerializeOptFluxStructure;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

/** Saves objects of one class and puts saved ones back into a project. */
public abstract class AbstractBuilder<T> {

	private ISerializer<SerializeOptFluxStructure> serializer;

	public void setSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		this.serializer = serializer;
	}

	public ISerializer<SerializeOptFluxStructure> getSerializer() {
		return serializer;
	}

	public String getWorkspace() {
		return SaveLoadManager.getInstance().getWorkspace();
	}

	public String convertName(String name) {
		return name.replaceAll("\\.", "-").replaceAll(" ", "_");
	}

	/** Saved files of this builder are named prefix + "." + ... */
	public abstract String getPrefix();

	public abstract void buildAndSerialize(T obj) throws Exception;

	public abstract void remove(T obj);

	public abstract T deserializeAndBuild(File file, Map<String, Object> dependentObjects)
			throws IOException, ClassNotFoundException, UnsuportedModelTypeException;

	public abstract String getListName();

	public abstract void putInProject(Project p, File file, Map<String, Object> dependentObjects) throws Exception;
}
