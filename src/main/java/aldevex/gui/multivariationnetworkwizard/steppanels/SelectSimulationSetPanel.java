/*
 * Combo box that lists every element of a project that implements ISimulationResultSetElement. The
 * elements are gathered from its simulation results, then its optimization results, then its other
 * project elements, each in list order. Setting or changing the project rebuilds the list, and the
 * selected item is returned already cast to ISimulationResultSetElement.
 */
package aldevex.gui.multivariationnetworkwizard.steppanels;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IOptimizationResult;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.datatypes.project.interfaces.ISimulationResult;
import optflux.simulation.datatypes.ISimulationResultSetElement;

public class SelectSimulationSetPanel extends JComboBox {

	private static final long serialVersionUID = 1L;
	
	protected Project project;

	/**
	 * Leaves the project null and the list empty; changeProject must set a project before the list
	 * can be built.
	 */
	public SelectSimulationSetPanel(){
		super();
	}
	
	public SelectSimulationSetPanel(Project project) {
		super();
		this.project=project;
		resetListsContents();
	}

	protected void resetListsContents() {
		
		// The cast relies on the JComboBox default model, which is a DefaultComboBoxModel; it is
		// emptied and refilled in place.
		DefaultComboBoxModel model=(DefaultComboBoxModel)getModel();
		model.removeAllElements();
		//get simulation results
		IElementList<IElementList<ISimulationResult>> listOfSimResList = project.getSimulationResults();
		for (int i=0; i<listOfSimResList.size(); i++) {
			IElementList<ISimulationResult> listOfSimRes = listOfSimResList.getElement(i);
			for(int j=0; j<listOfSimRes.size(); j++){
				ISimulationResult element = listOfSimRes.getElement(j);
				// isAssignableFrom on the runtime class keeps only elements whose class implements
				// ISimulationResultSetElement, and this is also what makes the cast in
				// getSelectedSet hold.
				if(ISimulationResultSetElement.class.isAssignableFrom(element.getClass())){
					model.addElement(element);
				}
			}
		}
		// get optimization results
		IElementList<IElementList<IOptimizationResult>> listOfOptResList = project.getOptmizationResults();
		for (int i=0; i<listOfOptResList.size(); i++) {
			IElementList<IOptimizationResult> listOfOptRes = listOfOptResList.getElement(i);
			for(int j=0; j<listOfOptRes.size(); j++){
				IOptimizationResult element = listOfOptRes.getElement(j);
				if(ISimulationResultSetElement.class.isAssignableFrom(element.getClass())){
					model.addElement(element);
				}
			}
		}
		// get Project elements by ISimulationResultSetElement class
		IElementList<IElementList<IProjectElement>> listOfProjectElementList = project.getProjectElements();
		for (int i=0; i<listOfProjectElementList.size(); i++) {
			IElementList<IProjectElement> listOfProjEl = listOfProjectElementList.getElement(i);
			for(int j=0; j<listOfProjEl.size(); j++){
				IProjectElement element = listOfProjEl.getElement(j);
				if(ISimulationResultSetElement.class.isAssignableFrom(element.getClass())){
					model.addElement(element);
				}
			}
		}
		
		this.setModel(model);
		this.updateUI();
	}
	
	public void changeProject(Project selectedProject) {
		this.project=selectedProject;
		resetListsContents();
	}
	
	public ISimulationResultSetElement getSelectedSet() {
		// Returns null when nothing is selected, for example when the project has no matching
		// elements.
		return (ISimulationResultSetElement) this.getSelectedItem();
	}
	
}
