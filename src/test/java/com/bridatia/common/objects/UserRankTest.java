/*
 * Tests User's rank calculation from total score. The rank is the first threshold the score does
 * not exceed. Progress is the percentage through the span that starts at the previous threshold.
 * Scores above the last threshold stay at the top rank and set the overflow flag.
 */
package com.bridatia.common.objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rank and progress against the app's SCORE_RANKS: 100, 220, 360, ... 4860. */
@RunWith(RobolectricTestRunner.class)
public class UserRankTest {

    private static User withScore(long score) {
        User user = new User();
        user.setTotalScore(score);
        return user;
    }

    @Test
    public void aThresholdStillBelongsToItsRank() {
        assertEquals(0, withScore(0).getRank());
        // A score of exactly 100 is still rank 0, at 100 percent; one more point moves it to rank
        // 1.
        assertEquals(0, withScore(100).getRank());
        assertEquals(100, withScore(100).getRankProgress());
        assertEquals(1, withScore(101).getRank());
    }

    @Test
    public void progressCountsFromThePreviousThreshold() {
        // 160 lies in rank 1, which runs from 100 to 220: 60 points in, out of a range of 120, so
        // 50 percent.
        User user = withScore(160);
        assertEquals(60, user.getInRankPoints());
        assertEquals(120, user.getRange());
        assertEquals(50, user.getRankProgress());
    }

    @Test
    public void pastTheLastThresholdStaysAtTheTopRankWithAFullBar() {
        // 5000 exceeds the last threshold of 4860 and stays at rank 17, the top one; a score of
        // exactly 4860 does not overflow.
        User user = withScore(5000);
        assertEquals(17, user.getRank());
        assertTrue(user.isOverFlow());
        assertFalse(withScore(4860).isOverFlow());
        assertEquals(100, user.getRankProgress());
    }
}
