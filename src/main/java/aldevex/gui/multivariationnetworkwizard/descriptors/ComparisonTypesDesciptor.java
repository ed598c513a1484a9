/*
 * Final wizard step, "STEP3": it has no next step and goes back to "STEP2". It copies the chosen
 * comparison types and their thresholds from ComparisonTypesPanel into the shared
 * NewMultiSimulationComparisonObject. It lets the wizard proceed only when the panel's numbers
 * pass its checks and at least one type is ticked.
 */
package aldevex.gui.multivariationnetworkwizard.descriptors;

import aldevex.gui.multivariationnetworkwizard.NewMultiSimulationComparisonObject;
import aldevex.gui.multivariationnetworkwizard.steppanels.ComparisonTypesPanel;

import utils.wizard2.WizardPanelDescriptor;

public class ComparisonTypesDesciptor extends WizardPanelDescriptor {

	protected ComparisonTypesPanel panel;
	protected NewMultiSimulationComparisonObject res;
	
	public ComparisonTypesDesciptor(NewMultiSimulationComparisonObject res) {
		super("STEP3");
		this.res = res;
		panel = new ComparisonTypesPanel();
		setPanelComponent(panel);
	}

	public String getNextPanelDescriptor() {
		return null;
	}


	public String getBackPanelDescriptor() {
		return "STEP2";
	}


	public void actionAfterDisplayPanel() {
		res.setExclusivity(panel.exclusivity());
		res.setFlux(panel.flux());
		if(panel.exclusivity())
			res.setExclusivityThreshold(panel.getExclusivityT());
		if(panel.flux()){
			res.setAbsolutFluxVariation(panel.isAbsolut());
			res.setFluxVariationThreshold(panel.getFluxT());
			// The value threshold comes from whichever of the two radio-linked fields is selected,
			// so only one of them is stored.
			if(panel.isThreshold())
				res.setFluxVariationValueThreshold(panel.threshold());
			else
				res.setFluxVariationValueThreshold(panel.absolut());
		}
	}

	public boolean validConditions() {
		return panel.valid() && (panel.exclusivity() || panel.flux());
	}

}
