/*
 * Checks that, after the lifecycle starts, the new-network operation is enabled only while a
 * steady-state model box is on the clipboard. An unrelated item leaves it disabled, either of two
 * models enables it, and removing the last model disables it again along with the active-node
 * search.
 */
package aldevex.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.Clipboard;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import optflux.core.datatypes.model.SteadyStateModelBox;

import org.junit.Test;

import aldevex.Fixture;

public class LifecycleTest {

	@Test
	public void operationsFollowTheSteadyStateModelsOnTheClipboard() {
		new Lifecycle().start();
		Core core = Core.getInstance();
		Clipboard cb = core.getClipboard();
		String uid = "aldevex.operation.newnetwork";

		ClipboardItem note = cb.putItem("a note", "note");
		assertFalse(core.isEnabled(uid));

		ClipboardItem first = cb.putItem(new SteadyStateModelBox(Fixture.model(null)), "first");
		ClipboardItem second = cb.putItem(new SteadyStateModelBox(Fixture.model("R3")), "second");
		assertTrue(core.isEnabled(uid));
		assertTrue(core.isEnabled("aldevex.operations.variationnetworks.createvariationnetwork"));

		cb.removeItem(first);
		cb.removeItem(note);
		// One model is still on the clipboard, so the operation stays enabled after the other
		// model and the note are removed.
		assertTrue(core.isEnabled(uid));
		cb.removeItem(second);
		assertFalse(core.isEnabled(uid));
		assertFalse(core.isEnabled("aldevex.operation.locateactivenodes"));
	}
}
