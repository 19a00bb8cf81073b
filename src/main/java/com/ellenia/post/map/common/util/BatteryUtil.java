/*
 * Delivers battery updates to listeners. When a BatteryChangedReceiver gets an
 * ACTION_BATTERY_CHANGED intent, it hands a task to ThreadUtil that reads the level and status
 * extras and calls each listener added through addListener with a new BatteryStatus. Intents with
 * any other action are ignored. BatteryStatus.describeStatus turns BatteryManager status codes
 * into short words for toString.
 */
package com.ellenia.post.map.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.HashSet;
import java.util.Set;

public final class BatteryUtil {

    /**
     * 电池状态监听
     */
    public interface BatteryListener{
        void onBatteryChanged(BatteryStatus status);
    }

    /**
     * 获取电池状态的广播接收者
     */
    public static final class BatteryChangedReceiver extends BroadcastReceiver{

        /**
         * This is a plain HashSet that is read on a worker thread; addListener fills it.
         */
        private Set<BatteryListener> listeners = new HashSet<>();

        /**
         * HashSet keeps one entry per equal listener, so adding the same listener twice still
         * gives it one call per event.
         */
        public void addListener(BatteryListener listener) {
            listeners.add(listener);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The extras are read inside the task, not on the receiving call, using the intent
                // captured as a final parameter.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // If the extras are missing, level is -1 and status is
                        // BATTERY_STATUS_UNKNOWN, which describeStatus shows as "unknown".
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                        for (BatteryListener l : listeners) {
                            // Each listener gets its own BatteryStatus object rather than a shared
                            // one.
                            l.onBatteryChanged(new BatteryStatus(level, status));
                        }
                    }
                });
            }
        }

    }

    /**
     * 电池状态
     */
    public static final class BatteryStatus{
        private int level;
        private int status;

        BatteryStatus(int level,int status){
            this.level = level;
            this.status = status;
        }

        @Override
        public String toString() {
            // Example: status BATTERY_STATUS_CHARGING with level 80 prints "charging: 80%", and a
            // missing level prints "-1%".
            return describeStatus(this.status) + ": " + this.level + "%";
        }

        public static String describeStatus(int status) {
            // Any code other than the four listed falls to "unknown".
            switch(status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    return "charging";
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    return "discharging";
                case BatteryManager.BATTERY_STATUS_FULL:
                    return "full";
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    return "not_charging";
                default:
                    return "unknown";
            }
        }


    }

}
