/*
 * Android service that keeps location reporting running in the foreground and hands all reporting
 * work to one LocReportManager. onCreate posts the foreground notification, then creates and
 * starts the manager with the application context. onDestroy passes teardown to the manager.
 * onStartCommand only repeats the foreground call, and binding is not offered.
 */
package com.ellenia.post.mb.global_report_upload.collect;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ellenia.post.mb.global_report_upload.LocReportManager;

import app.driver.LocaleListFactory;
import app.driver.LogManager;
import app.driver.MapSdkLogger;

/**
 * 定位数据采集上报前台服务。
 *
 * <p>启动后台定位采集与上报，并在服务结束时释放资源。</p>
 */
public class LocationReportService extends Service {
    private LocReportManager reportManager;

    /**
     * @param newBase 新 Context
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * 绑定接口
     *
     * @param intent 绑定 Intent
     * @return 无绑定返回，恒为 null
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * @param intent 启动命令 Intent
     * @param flags 启动标识
     * @param startId 服务 ID
     * @return 父类的返回结果
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate runs before the first onStartCommand, so startForeground is called again here
        // with the same id, which updates the existing notification.
        startForegroundNotification();// 启动前台通知
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建前台通知渠道与通知，以前台服务运行。
     */
    private void startForegroundNotification() {
        // Below API 26 (O) no channel is created and startForeground is not called, so on those
        // versions the service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = LocaleListFactory.createChannel("gps", "update_gps",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            LocaleListFactory.noOp3();
            // Notification id 1 is non-zero, as startForeground requires; the notification is
            // built for the "gps" channel created above.
            startForeground(1, LocaleListFactory.createNotificationBuilder(getApplicationContext(), "gps").build());
        }
    }

    /**
     * 服务启动时记录日志并初始化 {@link LocReportManager}。
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MapSdkLogger.logDebug("LocationReportService", "onCreate this = " + this);
        LogManager.getInstance().logOfflineInfo("LocationReportService", "onCreate this = " + this);
        startForegroundNotification();// 启动前台通知
        reportManager = new LocReportManager(getApplicationContext());
        reportManager.onCreate();
    }

    /**
     * 服务销毁时释放 {@link LocReportManager} 资源。
     */
    @Override
    public void onDestroy() {
        MapSdkLogger.logDebug("LocationReportService", "onDestroy");
        LogManager.getInstance().logOfflineInfo("LocationReportService", "onDestroy");
        super.onDestroy();
        // Null only when onCreate did not get as far as creating the manager.
        if (reportManager != null) {
            reportManager.onDestroy();
        }
    }
}
