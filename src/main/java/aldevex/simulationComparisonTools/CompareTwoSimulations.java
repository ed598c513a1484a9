package aldevex.simulationComparisonTools;

import java.util.HashMap;
import java.util.Map;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;
import metabolic.simulation.components.SimulationProperties;

import optflux.core.propertiesmanager.PropertiesManager;

import solvers.SolverType;

/**
 * A class that performs flux differences calculations between two simulations 
 * from a given property.
 */
public class CompareTwoSimulations {
    
    /**
     * the model in which the simulations were performed
     */
    protected ISteadyStateModel model;
    
    /**
     * a simulation to be used as reference
     */
    protected FluxValueMap referenceFluxes;
    
    /**
     * the simulation to be compared
     */
    protected FluxValueMap simulationFluxes;

    /**
     * A constructor where the wild-type sumulation is performed
     * @param model
     */
    public CompareTwoSimulations(ISteadyStateModel model, FluxValueMap simulationFluxes) throws Exception {
	// The model must be set first because simulateWildType reads it.
	this.model= model;
	referenceFluxes=simulateWildType();
	this.simulationFluxes=simulationFluxes;
    }
    
    /**
     * A constructor with two simulations
     * @param model
     */
    public CompareTwoSimulations(ISteadyStateModel model, FluxValueMap referenceFluxes, FluxValueMap simulationFluxes) {
	this.model= model;
	this.referenceFluxes=referenceFluxes;
	this.simulationFluxes=simulationFluxes;
    }
	
    /**
     * performs a wild-type simulation using the default solver
     * @return a wild-type simulation
     * @throws Exception 
     */
    protected FluxValueMap simulateWildType() throws Exception {
    	// The solver comes from the "Simulation.lp" property. The cast fails with
    	// ClassCastException if that property holds anything other than a SolverType.
    	return SimulationProperties.simulateWT(model,
    		null, (SolverType) PropertiesManager.getPManager().getProperty(
    			"Simulation.lp"));
    }
    
    /**
     * Calculates the variation of flux of the simulationFluxes relative to the referenceFluxes
     * @return the flux variation of each reaction
     */
    public Map<String,Double> variation(){
	HashMap<String,Double> variationList=new HashMap<String,Double>();
	// Produces one entry per model reaction, keyed by reaction id. Both flux maps are read for
	// every id.
	for (int i=0; i<model.getNumberOfReactions(); i++){
	    String reactionId=model.getReactionId(i);
	    double ref=referenceFluxes.getValue(reactionId);
	    double sim=simulationFluxes.getValue(reactionId);
		
	    // A positive value means the flux increased. For example, ref 2.0 and sim 5.5 give 3.5.
	    double value=sim-ref;
	    variationList.put(reactionId, value);
	}
	return variationList;
    }
	
    /**
     * @return the reference fluxes
     */
    public FluxValueMap getReferenceFluxes(){
	return referenceFluxes;
    }
}
