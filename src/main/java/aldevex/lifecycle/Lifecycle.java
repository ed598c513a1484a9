/*
 * Plugin start hook that registers save/load builders for three data types with the
 * SaveLoadManager. It then ties the plugin's operations to whether steady-state models are present
 * on the AIBench clipboard. On each clipboard addition the whole set of operation identifiers is
 * enabled if at least one SteadyStateModelBox is present, and on each removal they are all
 * disabled once none remain. A failure during registration is printed and does not stop the
 * clipboard listener from being installed.
 */
package aldevex.lifecycle;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.clipboard.ClipboardListener;

import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.saveloadproject.SaveLoadManager;

import org.platonos.pluginengine.PluginLifecycle;

import aldevex.datatypes.NetComparison;
import aldevex.datatypes.Networks;
import aldevex.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;
import aldevex.serializers.NetComparisonSerializer;
import aldevex.serializers.NetworkSerializer;
import aldevex.serializers.TwoSolutionsComparisonDataTypeSerializer;

public class Lifecycle extends PluginLifecycle {

    public void start() {
        NetworkSerializer ns = new NetworkSerializer();
        TwoSolutionsComparisonDataTypeSerializer ts = new TwoSolutionsComparisonDataTypeSerializer();
        NetComparisonSerializer ncs = new NetComparisonSerializer();
        // All three registrations share one try block, so an exception from an earlier call skips
        // the ones after it.
        try {
            SaveLoadManager.getInstance().registerBuilder(Networks.class, ns);
            SaveLoadManager.getInstance().registerBuilder(TwoSolutionsComparisonDataType.class, ts);
            SaveLoadManager.getInstance().registerBuilder(NetComparison.class, ncs);
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }

        // Enable or disable the plugin operations as models enter or leave the clipboard
        Core.getInstance().getClipboard().addClipboardListener(new ClipboardListener() {

            public void elementAdded(ClipboardItem item) {
                // Counts every model currently held rather than inspecting the added item. Adding
                // any item while a model is present therefore re-enables the whole set, which
                // repeats work but changes nothing.
                if (Core.getInstance().getClipboard().getItemsByClass(SteadyStateModelBox.class).size() > 0) {
                    Core.getInstance().enableOperation("aldevex.operation.newnetwork");
                    Core.getInstance().enableOperation("aldevex.operation.newbetweennesscentrality");
                    Core.getInstance().enableOperation("aldevex.operation.newhits");
                    Core.getInstance().enableOperation("aldevex.operations.newclosenesscentrality");
                    Core.getInstance().enableOperation("aldevex.operation.getclusteringmetrics");
                    Core.getInstance().enableOperation("aldevex.operation.exportnetworkpajek");
                    Core.getInstance().enableOperation("aldevex.operation.exportnetworkmbnf");
                    Core.getInstance().enableOperation("aldevex.operations.variationnetworks.exportvariationnetwork");
                    Core.getInstance().enableOperation("aldevex.operation.getshortestpathmetrics");
                    Core.getInstance().enableOperation("aldevex.operation.getsubgraphsfinder");
                    Core.getInstance().enableOperation("aldevex.operation.newdegreedistribution");
                    Core.getInstance().enableOperation("aldevex.operation.createsubnetwork");
                    Core.getInstance().enableOperation("aldevex.operation.newnetcomparison");
                    Core.getInstance().enableOperation("aldevex.operation.locateactivenodes");
                    Core.getInstance().enableOperation("aldevex.operations.comparison.fluxcomparison");
                    Core.getInstance().enableOperation("aldevex.operations.variationnetworks.createvariationnetwork");
                    // These identifiers are passed to Core as they stand, and this list needs to
                    // match the one in elementRemoved so that every operation enabled here is also
                    // disabled there.
                    Core.getInstance().enableOperation("test set");

                }
            }

            // The removed item is not inspected; the decision depends only on what remains on the
            // clipboard.
            public void elementRemoved(ClipboardItem item) {
                // Operations are disabled only when the last model leaves. With two models on the
                // clipboard, removing one leaves a count of one and nothing changes.
                if (Core.getInstance().getClipboard().getItemsByClass(SteadyStateModelBox.class).size() == 0) {
                    Core.getInstance().disableOperation("aldevex.operation.newnetwork");
                    Core.getInstance().disableOperation("aldevex.operation.newbetweennesscentrality");
                    Core.getInstance().disableOperation("aldevex.operation.newhits");
                    Core.getInstance().disableOperation("aldevex.operations.newclosenesscentrality");
                    Core.getInstance().disableOperation("aldevex.operation.getclusteringmetrics");
                    Core.getInstance().disableOperation("aldevex.operation.exportnetworkpajek");
                    Core.getInstance().disableOperation("aldevex.operation.exportnetworkmbnf");
                    Core.getInstance().disableOperation("aldevex.operations.variationnetworks.exportvariationnetwork");
                    Core.getInstance().disableOperation("aldevex.operation.getshortestpathmetrics");
                    Core.getInstance().disableOperation("aldevex.operation.getsubgraphsfinder");
                    Core.getInstance().disableOperation("aldevex.operation.newdegreedistribution");
                    Core.getInstance().disableOperation("aldevex.operation.createsubnetwork");
                    Core.getInstance().disableOperation("aldevex.operation.newnetcomparison");
                    Core.getInstance().disableOperation("aldevex.operation.locateactivenodes");
                    Core.getInstance().disableOperation("aldevex.operations.comparison.fluxcomparison");
                    Core.getInstance().disableOperation("aldevex.operations.variationnetworks.createvariationnetwork");
                    Core.getInstance().disableOperation("test set");

                }
            }
        });

    }

}
