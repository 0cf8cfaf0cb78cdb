/*
 * Presses are timestamped into two static queues, oldest first; reading a rate trims that queue's
 * front and returns its size, so each count covers the second before the read.
 */
package com.torvirio.laniclient.client;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Counts left and right mouse presses within the last second, from the press times MouseMixin
 * reports.
 */
public class CpsTracker {
    private static final long WINDOW_MS = 1000;

    private static final Deque<Long> leftClicks = new ArrayDeque<>();
    private static final Deque<Long> rightClicks = new ArrayDeque<>();

    public static void registerLeftClick() {
        leftClicks.addLast(System.currentTimeMillis());
    }

    public static void registerRightClick() {
        rightClicks.addLast(System.currentTimeMillis());
    }

    public static int getLeftCps() {
        return count(leftClicks);
    }

    public static int getRightCps() {
        return count(rightClicks);
    }

    private static int count(Deque<Long> clicks) {
        // Presses older than the window are dropped here, so the queues never outgrow one second.
        long cutoff = System.currentTimeMillis() - WINDOW_MS;
        // A press exactly 1000 ms old is already dropped; the queues are in time order, so the
        // loop stops at the first newer press.
        while (!clicks.isEmpty() && clicks.peekFirst() <= cutoff) {
            clicks.removeFirst();
        }
        return clicks.size();
    }
}
