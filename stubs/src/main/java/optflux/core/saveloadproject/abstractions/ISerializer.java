/* Stand-in for the host application's ISerializer: not the host. */
package optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;

public interface ISerializer<T> {

	void serialize(T object, File file) throws IOException;

	T deserialize(File file) throws IOException, ClassNotFoundException;
}
