/*
 * Derives and caches identifiers for this install: a device id, an MQTT client id built from it,
 * and the app's version code and name. Each value is kept in a static field after the first
 * successful lookup, so later calls skip the system queries. getClientId builds on getDeviceId,
 * and MqttTrackUtil stamps getVersionCode onto every event.
 */
package com.ellenia.wp.lib.mqtt.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class UniqueIdUtil {

    private static String deviceId;

    private static String versionName;
    private static int versionCode;
    public final static int MAX_LENGTH = 20;

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(androidId)) {
            // An Android id longer than MAX_LENGTH is cut to 20 characters, so together with the
            // "an" prefix the id is at most 22 characters long.
            if (androidId.length() > MAX_LENGTH) {
                androidId = androidId.substring(0, MAX_LENGTH);
            }
        } else {
            //获取不到AndroidId的时候随机生成20位的UUID
            androidId = UUIDUtil.get20UUID();
        }
        // The result is cached even when it came from the random fallback, so the id stays fixed
        // for the life of the process.
        deviceId = "an" + androidId;
        return deviceId;
    }
    /**
     * 对设备id进行二次拼装
     */
    public static String getClientId(Context context,String bizName,String componentName) {
        // For example, component "push" and biz "chat" give "/push/chat/an" followed by the rest
        // of the device id.
        String ans = "/" + componentName + "/" + bizName + "/" + getDeviceId(context);
        return ans;
    }


    /**
     * 获取 VersionCode
     */
    public static int getVersionCode(Context context) {
        // Only positive codes are cached, so a failed lookup returns -1 and is tried again on the
        // next call.
        if(versionCode > 0) {
            return versionCode;
        }
        int curVersionCode = -1 ;
        try {
            String pkgName = context.getPackageName() ;
            curVersionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if(curVersionCode > 0) {
            versionCode = curVersionCode ;
        }
        return curVersionCode ;
    }

    /**
     * 获取 VersionName
     */
    public static String getVersionName(Context context) {
        // The "unknown" results are never cached, so a null context or a failed lookup is retried
        // on the next call.
        if (TextUtils.isEmpty(versionName)) {
            if (context == null) {
                return "unknown";
            }
            String curVersionName = null;
            try {
                String pkgName = context.getPackageName();
                curVersionName = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(curVersionName)) {
                return "unknown";
            }
            versionName = curVersionName;
        }
        return versionName;
    }
}
