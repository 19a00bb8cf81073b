/*
 * A process-wide singleton that owns the AlarmManager side of polling. init must run first; until
 * then no alarm is set or cancelled. scheduleAlarm builds and keeps the PendingIntent and sends
 * the same intent at once. schedule later reuses it for a one-shot exact alarm on a background
 * thread, and cancelAlarm cancels it, as does any user foreground or background switch.
 */
package app.driver;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.ellenia.wp.poll.alarm.HDAlarmReceiver;

/**
 * 系统定时器巡检<p/>
 * System timer patrol
 */
public class PollAlarmManager {

    private static volatile PollAlarmManager instance;

    public static PollAlarmManager getInstance() {
        if(instance == null) {
            synchronized (PollAlarmManager.class) {
                if (null == instance) {
                    instance = new PollAlarmManager();
                }
            }
        }
        return instance;
    }

    private PollAlarmManager() {
    }

    /*-------------------------------alarm------------------------------------*/

    private Context mContext;
    private AlarmManager alarmManager;
    private volatile PendingIntent pendingIntent;
    private BroadcastReceiver userSwitchReceiver = null;

    private boolean enabled = true;

    /**
     * The enabled flag is stored even when the context is null. The application context is kept so
     * the singleton does not hold on to the caller's component.
     */
    public void init(Context mContext, boolean enabled) {
        this.enabled = enabled;
        if (isNotNull(mContext)) {
            this.mContext = mContext.getApplicationContext();
            alarmManager = (AlarmManager) this.mContext.getSystemService(Context.ALARM_SERVICE);
        }
    }

    public void scheduleAlarm(long alarmInterval) {
        try {
            if (!this.enabled) {
                return;
            }
            if (isNotNull(mContext) && isNotNull(alarmManager)) {
                // Make sure alarm interval at least 2 minutes
                long interval =  Math.max(1000*60*2, alarmInterval);
                // For example, 30000 ms becomes 120000 ms, while 300000 ms is kept; the value
                // travels to the receiver as the ExtraPollInterval extra.
                Intent intent = new Intent(mContext, HDAlarmReceiver.class);
                intent.putExtra("ExtraPollInterval", interval);
                // Using the same request code 0x12 with FLAG_UPDATE_CURRENT makes repeated calls
                // reuse one PendingIntent and refresh its extras; Android 6.0 and later also mark
                // it immutable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(mContext, 0x12, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                }else {
                    pendingIntent = PendingIntent.getBroadcast(mContext, 0x12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                //发送广播用于开启系统定时器
                //Send a broadcast to start the system timer
                mContext.sendBroadcast(intent);

                // 注册用户前台变更时广播 - 注销定时和定时任务
                // Registration user foreground change broadcast -- cancellation timing and timed tasks
                registerUserSwitchReceiver(mContext);
            }
        } catch (Throwable e) {
            // Any Throwable is printed and swallowed, so callers cannot tell whether scheduling
            // happened.
            e.printStackTrace();
        }
    }

    public void cancelAlarm() {
        if (isNotNull(alarmManager) && isNotNull(pendingIntent)) {
            alarmManager.cancel(pendingIntent);
        }
        unregisterUserSwitchReceiver();
    }

    public void schedule(final long delay) {
        if (!this.enabled) {
            return;
        }
        // The alarm is set on the shared poll executor thread, not on the caller's thread.
        PollTaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                setExactAlarm(delay);
            }
        });
    }

    private void setExactAlarm(long delay) {
        if (mContext == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // On Android 12 and later, the exact-alarm permission is checked first, and
            // canScheduleExact also asks AlarmManager; either refusal skips the alarm silently.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        if (canScheduleExact()) {
            try {
                // This needs the PendingIntent built by scheduleAlarm; before that, no exact alarm
                // is set.
                if (isNotNull(pendingIntent)) {
                    //Cancel any pending alarm before setting the exact one.
                    alarmManager.cancel(pendingIntent);
                    // This sets a one-shot alarm on the boot clock, which counts sleep time and
                    // wakes the device; a delay of 5000 fires about five seconds from now.
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private boolean canScheduleExact() {
        if (!isNotNull(alarmManager)) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    private void registerUserSwitchReceiver(Context context) {
        // At most one receiver is registered; later scheduleAlarm calls reuse it.
        if (userSwitchReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_BACKGROUND);
            filter.addAction(Intent.ACTION_USER_FOREGROUND);
            userSwitchReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Cancelling also unregisters this receiver and clears the field, so the next
                    // scheduleAlarm registers a new one.
                    cancelAlarm();
                }
            };
            if (context != null) {
                context.registerReceiver(userSwitchReceiver, filter);
            }
        }
    }

    protected void unregisterUserSwitchReceiver() {
        if (userSwitchReceiver != null && isNotNull(mContext)) {
            try {
                mContext.unregisterReceiver(userSwitchReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            userSwitchReceiver = null;
        }
    }

    private boolean isNotNull(Object o) {
        return null != o;
    }

}
