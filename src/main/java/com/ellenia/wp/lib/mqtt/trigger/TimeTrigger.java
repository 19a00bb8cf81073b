package com.ellenia.wp.lib.mqtt.trigger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task again and again on a timer, the period doubling from the first to the maximum at
 * each run, until it is cancelled. cancel() keeps the period reached; cancelAndReset() also starts
 * it from the first again.
 */
public class TimeTrigger {
    private final long firstPeriod;
    private final long maxPeriod;
    private long currentPeriod;
    private Timer timer;

    public TimeTrigger(long firstPeriod, long maxPeriod) {
        this.firstPeriod = firstPeriod;
        this.maxPeriod = maxPeriod;
        this.currentPeriod = firstPeriod;
    }

    public synchronized void start(TimerTask task) {
        cancel();
        timer = new Timer("mqtt-time-trigger", true);
        schedule(timer, task);
    }

    private synchronized void schedule(final Timer owner, final TimerTask task) {
        if (timer != owner) {
            return;
        }
        owner.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (TimeTrigger.this) {
                    if (timer != owner) {
                        return;
                    }
                    currentPeriod = Math.min(currentPeriod * 2, maxPeriod);
                }
                task.run();
                schedule(owner, task);
            }
        }, currentPeriod);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public synchronized void cancelAndReset() {
        cancel();
        currentPeriod = firstPeriod;
    }

    public synchronized long getCurrentPeriod() {
        return currentPeriod;
    }

    public long getMaxPeriod() {
        return maxPeriod;
    }
}
