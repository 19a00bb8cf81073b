package com.ellenia.wp.poll.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.driver.PollAlarmManager;
import app.driver.PollManager;

/**
 * The system-timer patrol (PollAlarmManager): each alarm restarts the poll timers if they have
 * stalled and sets the next alarm one poll interval ahead.
 */
public class HDAlarmReceiver extends BroadcastReceiver {

    private static final long DEFAULT_INTERVAL = 2 * 60 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        long interval = intent == null ? DEFAULT_INTERVAL
                : intent.getLongExtra("ExtraPollInterval", DEFAULT_INTERVAL);
        PollManager.getInstance().restartIfNeeded();
        PollAlarmManager.getInstance().schedule(interval);
    }
}
