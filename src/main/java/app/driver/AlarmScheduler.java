package app.driver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.garterio.lib_common.utils.GlobalUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sets and cancels one-shot alarms for ReminderScheduler. The trigger time is in the clock of the
 * app's TimeProvider (its uptime); the alarm fires that far from now on the elapsed-realtime clock
 * and starts the given receiver, service or activity with the extras.
 */
public class AlarmScheduler {
    private static volatile AlarmScheduler instance;

    /** Request codes handed out when the caller passes none, so each alarm keeps its own intent. */
    private final AtomicInteger nextRequestCode = new AtomicInteger(0x5200);

    public static AlarmScheduler getInstance() {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    private AlarmScheduler() {
    }

    /**
     * Sets an alarm at triggerAtMillis (TimeProvider uptime) that starts cls with extras. A
     * negative requestCode takes a fresh one. Returns the intent to cancel it with.
     */
    public PendingIntent scheduleAlarm(long triggerAtMillis, Class cls, boolean wakeup, Bundle extras, int requestCode) {
        Context context = GlobalUtils.getContext();
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        int code = requestCode < 0 ? nextRequestCode.getAndIncrement() : requestCode;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent;
        if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            pendingIntent = PendingIntent.getBroadcast(context, code, intent, flags);
        } else if (Service.class.isAssignableFrom(cls)) {
            pendingIntent = PendingIntent.getService(context, code, intent, flags);
        } else {
            if (!Activity.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(cls + " is no receiver, service or activity");
            }
            pendingIntent = PendingIntent.getActivity(context, code, intent, flags);
        }
        long delay = Math.max(0L, triggerAtMillis - TimeProviderAccess.getTimeProvider().getUptimeMillis());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(wakeup ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delay, pendingIntent);
        return pendingIntent;
    }

    public void cancelAlarm(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) GlobalUtils.getContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
