/*
 * Drives MCT5 on Robolectric's paused main looper, advancing the clock by hand so each tick can be
 * checked at its time. Every callback is recorded in calls as the ticker's name plus the remaining
 * count, or the name plus " done".
 */
package com.bridatia.common.utiks;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MCT5Test {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Creates a fresh MCT5 for each test so no task list carries over between tests.
        MCT5.initHelper();
    }

    private void advance(long ms) {
        // idleFor moves the looper clock forward and runs every post that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MCT5.CycleTicker recorder(String name) {
        return new MCT5.CycleTicker() {
            @Override
            public void secondly(int repeatsRemain) {
                calls.add(name + repeatsRemain);
            }

            @Override
            public void done() {
                calls.add(name + " done");
            }
        };
    }

    @Test
    public void singleRunsOnceAfterItsDelay() {
        MCT5.get().single(() -> calls.add("done"), 1000, "T");
        // 999 ms is one short of the delay, so nothing may have run yet.
        advance(999);
        assertEquals(0, calls.size());
        advance(5000);
        assertEquals(Arrays.asList("done"), calls);
    }

    @Test
    public void cycleCountsDownOnePeriodApartThenIsDone() {
        MCT5.get().cycle(recorder("c"), 3, 100, "T");
        // After the first period, remain drops from 3 to 2.
        advance(100);
        assertEquals(Arrays.asList("c2"), calls);
        // The remaining ticks land at 200 and 300 ms, and done follows c0 in the same run.
        advance(1000);
        assertEquals(Arrays.asList("c2", "c1", "c0", "c done"), calls);
    }

    @Test
    public void removeCancelsOneTickerAndRemoveAllByTagCancelsItsTag() {
        MCT5.CycleTicker removed = recorder("removed");
        MCT5.get().cycle(removed, 3, 100, "A");
        MCT5.get().single(() -> calls.add("tagged"), 100, "B");
        MCT5.get().single(() -> calls.add("kept"), 100, "C");
        // The cycle ticker is removed by reference and tag B by tag, both before the first tick,
        // so only C's single ticker fires.
        MCT5.get().remove(removed);
        MCT5.get().removeAllByTag("B");
        advance(1000);
        assertEquals(Arrays.asList("kept"), calls);
    }
}
