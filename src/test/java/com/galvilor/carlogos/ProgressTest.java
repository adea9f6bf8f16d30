/*
 * Robolectric tests save the current user and statistics through App_Parent, then call
 * AppStart.newProcess() to load them again as a restarted app would, and check what comes back.
 */
package com.galvilor.carlogos;

import com.bridatia.common.App_Parent;
import com.bridatia.common.utiks.MSP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Progress is kept: the user and statistics survive a restart; unreadable data gives a fresh user. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Before
    public void setUp() {
        AppStart.newProcess();
    }

    @Test
    public void savedUserAndStatisticsComeBackAfterRestart() {
        // A new user has 20 coins, so adding 7 should come back as 27.
        App_Parent.getCurrentUser().addCoins(7);
        App_Parent.getCurrentUser().setTotalScore(150);
        App_Parent.getStatistics().addTotalGames();
        App_Parent.saveUser();
        App_Parent.saveStatistics();

        AppStart.newProcess();

        assertEquals(27, App_Parent.getCurrentUser().getCoins());
        assertEquals(150, App_Parent.getCurrentUser().getTotalScore());
        assertEquals(1, App_Parent.getStatistics().getTotalGames());
    }

    @Test
    public void unreadableSavedUserGivesAFreshUser() {
        App_Parent.getCurrentUser().addCoins(7);
        App_Parent.saveUser();
        // Overwrites the saved user under SP_USER with text that cannot be read back. The next
        // load must then fall back to a new user with the starting 20 coins.
        MSP.getInstance().putString("SP_USER", "not saved data");

        AppStart.newProcess();

        assertEquals(20, App_Parent.getCurrentUser().getCoins());
    }
}
