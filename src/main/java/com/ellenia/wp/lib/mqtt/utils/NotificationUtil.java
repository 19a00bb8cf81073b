/*
 * Builds the ongoing notification shown while the MQTT service runs, titled with the app's label.
 * On API 26 and later it sets up a high-importance channel with no sound and no vibration. The
 * channel id is the package name plus a fixed suffix, and the channel is configured once per
 * process, guarded by a static flag. On those versions the builder comes from LocaleListFactory;
 * older versions use the plain Notification.Builder. getAppName reads the label through
 * getPackageInfo.
 */
package com.ellenia.wp.lib.mqtt.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.ellenia.wp.lib.mqtt.R;

import app.driver.LocaleListFactory;

public class NotificationUtil {
    private static final String NOTIFICATION_CHANNEL_NAME = "MqttNotification";
    /**
     * Because this flag is per process, it resets when the process restarts, and the channel setup
     * then runs again.
     */
    private static boolean isCreateChannel = false;
    public static Notification buildNotification(Context context) {
        Notification.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager)
                    context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = context.getPackageName() + NOTIFICATION_CHANNEL_NAME;  //用当前包名作为id
            if (!isCreateChannel){
                NotificationChannel notificationChannel =
                        LocaleListFactory.createChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationChannel.enableVibration(false);
                // A null sound keeps a high-importance channel from playing a tone.
                notificationChannel.setSound(null,null);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            // Runs on every call, unlike the one-time channel setup above.
            LocaleListFactory.initChannel();
            builder = LocaleListFactory.createBuilder(context.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }

        // setOngoing keeps the user from swiping the notification away while the service runs.
        builder.setSmallIcon(R.drawable.ic_launcher_background) //设置小图标
                .setContentTitle(getAppName(context))
                .setContentText("The service is running, please do not close it to avoid affecting your push function")
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }


    /**
     * Concatenating with an empty string turns the loaded CharSequence label into a String.
     */
    public static String getAppName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.applicationInfo.loadLabel(context.getPackageManager()) + "";
    }

    /**
     * 获得PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Returns null when the package lookup fails; the exception is only logged.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
}
