/*
 * Runs four ranking operations twice each on one network. It checks that repeating an operation
 * adds no second ranking, that the betweenness scores match a hand count on a chain of the model,
 * and that the betweenness and closeness rankings are written as files under the project's
 * workspace folder.
 */
package aldevex.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.Test;

import aldevex.Fixture;
import aldevex.datatypes.Networks;
import aldevex.datatypes.RDW;

public class RankingsTest {

	@Test
	public void eachRankerAddsOneRankingOnceAndTheCentralitiesAreSaved() throws Exception {
		Project p = Fixture.project("Rankings");
		Networks net = Fixture.network(p, "ranked net", true, null);
		String[] uids = {"aldevex.operation.newbetweennesscentrality", "aldevex.operations.newclosenesscentrality",
				"aldevex.operation.newbarycenterscorer", "aldevex.operation.newhits"};
		// Each uid runs twice, yet the counts below stay at 4 and all names are distinct, so a
		// second run must not append a duplicate.
		for (int twice = 0; twice < 2; twice++)
			for (String uid : uids)
				Fixture.run(uid, net);

		Set<String> names = new HashSet<String>();
		for (RDW r : net.getRanks().getRanks())
			names.add(r.getName());
		assertEquals(4, net.getRanks().getRanks().size());
		assertEquals(4, names.size());
		assertTrue(names.contains("HITS Ranker"));

		// in the chain R6 -> E -> R7 -> F -> R8, R7 lies on the 4 shortest paths from {R6, E} to {F, R8}
		RDW betweenness = net.getRanks().getRanks().get(0);
		// Index 0 is read as the betweenness ranking, since its uid is the first one run.
		assertEquals(4.0, betweenness.getRanker().getScore("R7"), 1e-9);
		// R6 starts the chain, so no shortest path between two other vertices passes through it.
		assertEquals(0.0, betweenness.getRanker().getScore("R6"), 1e-9);

		// The folder is workspace, project name, base datatype folder, networkobjects, then the
		// network name with its space written as an underscore.
		String folder = SaveLoadManager.getInstance().getWorkspace() + "/Rankings/" + SaveLoadManager.BASE_DATATYPE_FOLDER
				+ "/networkobjects/ranked_net/";
		assertTrue(new File(folder + "BCR.ranked_net.ss").isFile());
		assertTrue(new File(folder + "CCR.ranked_net.ss").isFile());
	}
}
