/* Stand-in for the host application's UnsuportedModelTypeException: not the host. */
package optflux.core.saveloadproject.serializers;

public class UnsuportedModelTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsuportedModelTypeException(String message) {
		super(message);
	}
}
