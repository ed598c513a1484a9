/*
 * Builds variation networks from a wild-type and a knockout simulation through the comparison
 * operations, then checks which reactions each rule keeps. The helper variation fills a
 * two-network comparison object and runs the operation. The helper reactions collects the ids of
 * the reaction nodes in the network with a given name. The second test uses the multi-simulation
 * operation, with a share threshold for exclusivity.
 */
package aldevex.operations.variationnetworks;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import jung.network.JungNode;

import optflux.core.datatypes.project.Project;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.datatypes.Networks;
import aldevex.gui.multivariationnetworkwizard.NewMultiSimulationComparisonObject;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;

public class VariationRulesTest {

	/**
	 * Returns ids as a set, so the checks ignore node order and duplicates.
	 */
	private static Set<String> reactions(Project p, String name) {
		Set<String> res = new HashSet<String>();
		for (JungNode n : Fixture.find(p, name).getNodes("reaction"))
			res.add(n.getDb_id());
		return res;
	}

	/**
	 * Reactions R1 to R5, the part of the model whose fluxes differ between the two simulations in
	 * these tests.
	 */
	private static final Set<String> FIRST_PART = new HashSet<String>(java.util.Arrays.asList("R1", "R2", "R3", "R4", "R5"));

	private static void variation(Project p, Networks n1, Networks n2, String name, boolean exclusivity, double threshold) throws Exception {
		NewSimulationComparisonObject o = new NewSimulationComparisonObject();
		o.setProject(p);
		o.setNetwork1(n1);
		o.setNetwork2(n2);
		o.setName(name);
		o.setExclusivity(exclusivity);
		// Exclusivity and flux mode are always set as opposites, so each call applies exactly one
		// of the two rules.
		o.setFlux(!exclusivity);
		o.setThreshold(threshold);
		Fixture.run("aldevex.operations.variationnetworks.createvariationnetwork", o);
	}

	@Test
	public void exclusivityAndRelativeChangeBetweenTwoNetworks() throws Exception {
		Project p = Fixture.project("Variation rules");
		Networks wild = Fixture.network(p, "wild", true, Fixture.simulation(p, 0));
		Networks knockout = Fixture.network(p, "knockout", true, Fixture.simulation(p, 1));

		variation(p, knockout, wild, "exclusive", true, 0);
		// from no flux to some is an unbounded relative change; from 10 to 0 is a change of 1
		variation(p, knockout, wild, "appearing", false, 1.5);
		// Going from wild to knockout, a flux falling to 0 changes by 1 whatever its size (R1 10
		// to 0, R5 5 to 0). That change is below 1.5, so no reaction is kept.
		variation(p, wild, knockout, "vanishing", false, 1.5);
		// At threshold 0.5, the same change of 1 passes, so all five reactions are kept.
		variation(p, wild, knockout, "halved", false, 0.5);

		assertEquals(FIRST_PART, reactions(p, "exclusive"));
		assertEquals(FIRST_PART, reactions(p, "appearing"));
		assertEquals(0, reactions(p, "vanishing").size());
		assertEquals(FIRST_PART, reactions(p, "halved"));
	}

	@Test
	public void multiVariationKeepsReactionsExclusiveInMoreThanTheShare() throws Exception {
		Project p = Fixture.project("Multi rules");
		SteadyStateSimulationResultBox wild = Fixture.simulation(p, 0);
		// Of the two simulations, only the knockout is exclusive against the wild type, a share of
		// 1 in 2, or 0.5. With threshold 0.4, 0.5 is more than the share and R1 to R5 are kept.
		// With threshold 0.5 it is not more, so none are kept.
		for (double share : new double[] {0.4, 0.5}) {
			NewMultiSimulationComparisonObject o = new NewMultiSimulationComparisonObject();
			o.setP(p);
			// The wild simulation's flux values serve as the reference that each simulation in the
			// set is compared against.
			o.setWild(wild.getSimulationResult().getFluxValues());
			// exclusive against the wild type in one of the two simulations
			o.setSet(new SteadyStateSimulationResultBox[] {wild, Fixture.simulation(p, 1)});
			o.setName("share " + share);
			o.setExclusivity(true);
			o.setExclusivityThreshold(share);
			Fixture.run("aldevex.operations.variationnetworks.createmultivariationnetwork", o);
		}
		assertEquals(FIRST_PART, reactions(p, "share 0.4"));
		assertEquals(0, reactions(p, "share 0.5").size());
	}
}
