package com.ellenia.wp.lib.mqtt.trigger;

/**
 * Lets a publish start a reconnect at most once per interval.
 */
public class PublishMsgTrigger {
    private final long minInterval;
    private long lastTriggeTime;
    private boolean triggered;

    public PublishMsgTrigger(long minInterval) {
        this.minInterval = minInterval;
    }

    public synchronized boolean isThisTriggeValid(long currentTime) {
        return !triggered || currentTime - lastTriggeTime >= minInterval;
    }

    public synchronized void setLastTriggeTime(long lastTriggeTime) {
        this.lastTriggeTime = lastTriggeTime;
        this.triggered = true;
    }
}
