/*
 * Drives periodic location-collection reporting for a service. onCreate registers SendReceiver,
 * sets a one-shot three-minute RTC_WAKEUP alarm and starts a single-thread fixed-rate task that
 * sends EVENT_GPS_COLLECT through ReportManager. Each task run stamps lastReportTime and
 * reschedules itself when the configured interval has changed. Each alarm checks that stamp,
 * restarts the task if it looks stalled, and sets the next alarm. The worker thread and the
 * receiver share lastReportTime, reportIntervalMillis and reportFuture, and onDestroy reports
 * SDK_EVENT_RELEASE before tearing down the receiver, alarm and task.
 */
package com.ellenia.post.mb.global_report_upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.driver.LocationConfig;
import app.driver.LogManager;
import app.driver.MapSdkLogger;

/**
 * 定位数据采集管理器；管理定时任务及广播接收。
 *
 * <ul>
 *   <li>注册 {@link SendReceiver} 并通过 {@link AlarmManager} 触发上报间隔校准。</li>
 *   <li>根据 {@link LocationConfig#getMinDistanceMeters()} 调度 {@link ScheduledThreadPoolExecutor} 定时上报。</li>
 *   <li>在销毁时移除广播与任务，并上报退出事件。</li>
 * </ul>
 */
public class LocReportManager {
    private final Context context;
    /**
     * Period in milliseconds that the running schedule was created with; reportTask compares it
     * with the config to detect a change.
     */
    private long reportIntervalMillis = 0L;
    /**
     * Wall-clock time of the last run whose sendReportEvent call returned, including calls that
     * returned early; 0 means no run yet. SendReceiver measures staleness against it.
     */
    private long lastReportTime = 0L;

    private ScheduledThreadPoolExecutor executor;
    private ScheduledFuture<?> reportFuture;
    private final Runnable reportTask = () -> {
        try {
            ReportManager.getInstance().sendReportEvent(ReportEvent.EVENT_GPS_COLLECT);
            lastReportTime = System.currentTimeMillis();
            // The config value times 1000 is used as milliseconds, e.g. 30 gives 30000 ms.
            long interval = LocationConfig.getInstance().getMinDistanceMeters() * 1000;
            // On a config change the schedule is rebuilt, and the new fixed-rate run starts with
            // zero delay, so it fires at once and then repeats at the new interval.
            if (reportIntervalMillis != interval) {
                reportIntervalMillis = interval;
                startScheduledReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Created in registerReceiver and kept so that onDestroy can unregister the same instance.
     */
    private SendReceiver receiver;

    /**
     * 构造定位数据上报管理器。
     *
     * @param context 应用上下文，用于注册广播与调度任务
     */
    public LocReportManager(Context context) {
        this.context = context;
    }

    /**
     * 闹钟广播接收器：距上次上报超过两个间隔时重启定时任务，并重新设置闹钟。
     */
    class SendReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The task is restarted when no run has stamped lastReportTime for two intervals, e.g.
            // a 30000 ms interval restarts after 60000 ms. Because the alarm fires every three
            // minutes, the check happens no more often than that.
            long interval = LocationConfig.getInstance().getMinDistanceMeters() * 1000;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastReportTime >= interval * 2) {
                startScheduledReport();
            }
            // set() is one-shot, so setting the alarm again here keeps the check repeating.
            scheduleAlarm();
        }
    }

    /**
     * 根据配置调度定时上报任务，必要时重建线程池。
     */
    private void startScheduledReport() {
        // A single worker thread named collect_task; the pool is rebuilt here after onDestroy has
        // shut it down.
        if (executor == null || executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1, r -> new Thread(r, "collect_task"));
        }
        reportIntervalMillis = LocationConfig.getInstance().getMinDistanceMeters() * 1000;
        // Only one schedule may run at a time, so any earlier future is cancelled before the new
        // one replaces it. A non-positive interval makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        if (reportFuture != null && !reportFuture.isCancelled()) {
            reportFuture.cancel(true);
        }
        reportFuture = executor.scheduleAtFixedRate(reportTask, 0L, reportIntervalMillis,
                TimeUnit.MILLISECONDS);
    }

    /**
     * 在生命周期开始时注册广播、启动闹钟与调度任务。
     */
    public void onCreate() {
        // Order matters: the receiver is registered and alarmManager fetched before scheduleAlarm,
        // which skips set() while alarmManager is null.
        registerReceiver();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        scheduleAlarm();
        startScheduledReport();
    }

    /**
     * 在服务销毁时释放广播、AlarmManager 与定时任务。
     */
    public void onDestroy() {
        try {
            MapSdkLogger.logInfo("LocReportManager", "onDestroy : this = " + this);
            LogManager.getInstance().logOfflineInfo("LocReportManager", "onDestroy : this = " + this);
            // The release event is sent before teardown. An exception in any later step is caught
            // and skips the steps after it.
            ReportManager.getInstance().sendReportEvent(ReportEvent.SDK_EVENT_RELEASE);
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            if (alarmManager != null && pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
            if (!reportFuture.isCancelled()) {
                reportFuture.cancel(true);
            }
            if (executor != null) {
                // Removes any queued instance of the task; shutdown then stops new runs but lets a
                // run already in progress finish.
                executor.remove(reportTask);
                executor.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动时恢复逻辑，当前无需额外处理。
     *
     * @param intent 启动服务时的 Intent
     * @param flags 启动标识
     * @param startId 服务 ID
     */
    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    /**
     * 取消已有闹钟并根据当前时间重新设置下一次唤醒。
     */
    private void scheduleAlarm() {
        try {
            // The previous alarm is cancelled first, so only one alarm is pending.
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }

            long nowTime = System.currentTimeMillis();
            // Fixed alarm period of 3 * 60 * 1000 = 180000 ms, independent of the report interval.
            long intervalMillis = 3 * 60 * 1000L;
            Intent alarmIntent = new Intent("com.ellenia.post.mapsdk.ACTION_SEND");

            // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there. FLAG_UPDATE_CURRENT reuses one PendingIntent for request code 0 and
            // this action.
            int flag = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;

            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    alarmIntent,
                    flag
            );
            if (alarmManager != null) {
                // RTC_WAKEUP counts in wall-clock time and can wake the device to deliver the
                // broadcast.
                alarmManager.set(AlarmManager.RTC_WAKEUP, nowTime + intervalMillis, pendingIntent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 注册收到上报广播的接收器。
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ellenia.post.mapsdk.ACTION_SEND");
        receiver = new SendReceiver();
        // From API 34 (UPSIDE_DOWN_CAKE) a runtime-registered receiver must state whether it is
        // exported; here it is registered as not exported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
