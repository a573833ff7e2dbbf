/*
 * Checks how UserAndChannelMTM rows are stored in the app's ORMLite database, keyed by ID. The
 * test creates a row, updates it and reads it back by ID. It then expects a second create with the
 * same ID to throw SQLException, and expects no row to remain after deleting by ID.
 */
package com.evnedor.reporter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.evnedor.base.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;

@RunWith(RobolectricTestRunner.class)
public class UserAndChannelMTMTest {

	@Test
	public void storedByIdInTheAppDatabase() throws Exception {
		Dao<UserAndChannelMTM, String> dao = new DatabaseHelper(RuntimeEnvironment.getApplication())
				.getDao(UserAndChannelMTM.class);
		UserAndChannelMTM channel = new UserAndChannelMTM();
		channel.setID("3");
		channel.setChannelName("要闻");
		dao.create(channel);
		channel.setChannelName("时政");
		dao.update(channel);
		assertEquals("时政", dao.queryForId("3").getChannelName());
		// fail throws an AssertionError, not an SQLException, so the catch does not swallow it.
		// The test therefore fails if the duplicate row is accepted.
		try {
			dao.create(channel);
			fail("a second row with the same ID");
		} catch (SQLException expected) {
		}
		dao.deleteById("3");
		assertNull(dao.queryForId("3"));
	}
}
