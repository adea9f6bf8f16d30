/*
 * Schedules callbacks on the main looper through one Handler and keeps every pending Task in a
 * list, so cancellation can find a task by ticker identity or by tag. A Task fires only while it
 * is still in that list. Single tickers remove themselves just before done; cycle tickers repost
 * themselves each period and remove themselves once the count reaches zero. initHelper must run
 * before get, since get returns null until then.
 */
package com.bridatia.common.utiks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Delayed and repeating tickers, run on the main looper and cancelled by ticker or by tag.
 */
public class MCT5 {

    public interface OneTimeTicker {
        void done();
    }

    public interface CycleTicker {
        void secondly(int repeatsRemain);

        void done();
    }

    private static MCT5 instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pending tasks, guarded by the synchronized methods; the check in finish decides whether a
     * due task still calls done.
     */
    private final ArrayList<Task> tasks = new ArrayList<>();

    public static void initHelper() {
        instance = new MCT5();
    }

    public static MCT5 get() {
        return instance;
    }

    public synchronized void single(OneTimeTicker ticker, long delay, String tag) {
        // The repeats and period of 0 are unused for a single ticker, because Task.run checks
        // single first.
        Task task = new Task(ticker, null, tag, 0, 0);
        tasks.add(task);
        handler.postDelayed(task, delay);
    }

    /**
     * Calls secondly once per period, repeats times, with repeatsRemain counting down to 0, then
     * done. With no repeats done runs at once.
     */
    public synchronized void cycle(CycleTicker ticker, int repeats, long period, String tag) {
        // With repeats 0, done runs synchronously on the caller's thread before cycle returns, and
        // secondly is never called.
        if (repeats <= 0) {
            ticker.done();
            return;
        }
        Task task = new Task(null, ticker, tag, repeats, period);
        tasks.add(task);
        handler.postDelayed(task, period);
    }

    public synchronized void remove(Object ticker) {
        // Matches by reference, so a ticker object that was never scheduled removes nothing; the
        // tag is ignored here.
        removeWhere(task -> task.single == ticker || task.cycle == ticker);
    }

    public synchronized void removeAllByTag(String tag) {
        // Objects.equals lets a null tag remove every task scheduled with a null tag.
        removeWhere(task -> Objects.equals(tag, task.tag));
    }

    /**
     * Not synchronized itself; it is called only from the synchronized remove methods, which
     * already hold the lock.
     */
    private void removeWhere(Predicate<Task> match) {
        tasks.removeIf(task -> {
            if (match.test(task)) {
                // removeCallbacks drops a queued post. Removal from the list makes finish return
                // false, so done is skipped even for a run already under way.
                handler.removeCallbacks(task);
                return true;
            }
            return false;
        });
    }

    /**
     * Returns true only for the first caller, so done fires at most once per task and never after
     * a remove.
     */
    private synchronized boolean finish(Task task) {
        return tasks.remove(task);
    }

    private class Task implements Runnable {
        final OneTimeTicker single;
        final CycleTicker cycle;
        final String tag;
        final long period;
        int remain;

        Task(OneTimeTicker single, CycleTicker cycle, String tag, int repeats, long period) {
            this.single = single;
            this.cycle = cycle;
            this.tag = tag;
            this.remain = repeats;
            this.period = period;
        }

        @Override
        public void run() {
            if (single != null) {
                if (finish(this)) {
                    single.done();
                }
                return;
            }
            // Trace for repeats 3, period 100: at 100 ms remain is 2, the task reposts and
            // secondly(2) runs; at 200 ms secondly(1); at 300 ms remain is 0, there is no repost,
            // then secondly(0) and done.
            remain--;
            if (remain > 0) {
                // Reposts before calling secondly, so a ticker that removes itself inside secondly
                // also cancels this next post.
                handler.postDelayed(this, period);
            }
            cycle.secondly(remain);
            if (remain <= 0 && finish(this)) {
                cycle.done();
            }
        }
    }
}
