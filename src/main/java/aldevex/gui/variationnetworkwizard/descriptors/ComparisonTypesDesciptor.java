/*
 * Second wizard step, with id "STEP2": it leads back to STEP1 and has no next step. After its
 * panel is shown, it copies the panel's comparison choices into the shared result object. Flux
 * values are written only when flux is selected, as either a threshold or an absolute variation.
 */
package aldevex.gui.variationnetworkwizard.descriptors;

import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.gui.variationnetworkwizard.steppanels.ComparisonTypesPanel;

import utils.wizard2.WizardPanelDescriptor;

public class ComparisonTypesDesciptor extends
WizardPanelDescriptor {
	
	protected ComparisonTypesPanel panel;
	
	protected NewSimulationComparisonObject res;
	
	
	public ComparisonTypesDesciptor(NewSimulationComparisonObject res){
		super("STEP2");
		
		this.res=res;
		
		this.panel=new ComparisonTypesPanel();
		this.setPanelComponent(panel);
	}
	

	@Override
	public String getNextPanelDescriptor() {
		
		return null;
	}

	@Override
	public String getBackPanelDescriptor() {
		
		return "STEP1";
	}
	
	public void actionAfterDisplayPanel(){
		res.setExclusivity(panel.exclusivity());
		res.setFlux(panel.flux());
		if(panel.flux()){
			if(panel.isThreshold()){
				res.setThreshold(panel.threshold());
			}else{
				res.setAbsolutFluxVariation(panel.absolut());
			}
			
		}
	}
	
	
	@Override
	public boolean validConditions(){
		
		return panel.valid();
	}

}
