package com.galvilor.carlogos;

import com.bridatia.common.App_Parent;
import com.bridatia.common.utiks.MSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** J12 progress kept: the user and statistics survive a restart; unreadable data gives a fresh user. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    /** A new process: the statics are empty again when the Application is created. */
    private static void restart() throws Exception {
        for (String name : new String[]{"user", "statistics"}) {
            Field field = App_Parent.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void savedUserAndStatisticsComeBackAfterRestart() throws Exception {
        App_Parent.getUser_2().addCoins(7);
        App_Parent.getUser_2().setTotalScore(150);
        App_Parent.getStatistics().addTotalGames();
        App_Parent.saveUser();
        App_Parent.saveStatistics();

        restart();

        assertEquals(27, App_Parent.getUser_2().getCoins());
        assertEquals(150, App_Parent.getUser_2().getTotalScore());
        assertEquals(1, App_Parent.getStatistics().getTotalGames());
    }

    @Test
    public void unreadableSavedUserGivesAFreshUser() throws Exception {
        App_Parent.getUser_2().addCoins(7);
        App_Parent.saveUser();
        MSP.getInstance().putString("SP_USER", "not saved data");

        restart();

        assertEquals(20, App_Parent.getUser_2().getCoins());
    }
}
