/*
 * Answers connectivity questions for the MQTT client: whether the active network is up, which
 * mobile generation it is, and whether a host answers a ping. isNetworkAvailable chains
 * getActiveNetworkInfo into isNetworkAvailableWithInfo. Because isNetworkAvailableWithInfo and
 * getNetworkType both take a NetworkInfo, a caller can query once and reuse the result. The ping
 * check reads the static checkPingHost, which must be assigned before isAvailableByPing can return
 * true.
 */
package com.ellenia.wp.lib.mqtt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.NetworkTypeEnum;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtil {

    /**
     * This is the host passed to ping; while it is null or empty, isAvailableByPing returns false
     * without starting a process.
     */
    public static String checkPingHost;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return isNetworkAvailableWithInfo(networkInfo);
    }

    /**
     * Returns null for a null context or when the connectivity service is unavailable; the service
     * is looked up on the application context.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cmanager = (ConnectivityManager)
                (context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        if (cmanager != null) {
            return cmanager.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Requires the network to be both available and connected, so a network that exists but is
     * still connecting counts as down.
     */
    public static boolean isNetworkAvailableWithInfo(NetworkInfo info) {
        if (info == null) {
            return false;
        }
        return info.isAvailable() && info.isConnected();
    }

    /**
     * A missing or unavailable network gives NETWORK_NO and Wi-Fi gives NETWORK_WIFI. Mobile
     * networks are split by subtype, and any other transport gives NETWORK_UNKNOWN.
     */
    public static NetworkTypeEnum getNetworkType(NetworkInfo info) {
        NetworkTypeEnum networkTypeEnum = NetworkTypeEnum.NETWORK_NO;

        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkTypeEnum = NetworkTypeEnum.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS :
                    case TelephonyManager.NETWORK_TYPE_CDMA :
                    case TelephonyManager.NETWORK_TYPE_EDGE :
                    case TelephonyManager.NETWORK_TYPE_1xRTT :
                    case TelephonyManager.NETWORK_TYPE_IDEN :
                    case 16 : // TelephonyManager.NETWORK_TYPE_GSM:
                        networkTypeEnum = NetworkTypeEnum.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA :
                    case TelephonyManager.NETWORK_TYPE_EVDO_0 :
                    case TelephonyManager.NETWORK_TYPE_EVDO_A :
                    case TelephonyManager.NETWORK_TYPE_UMTS :
                    case TelephonyManager.NETWORK_TYPE_HSDPA :
                    case TelephonyManager.NETWORK_TYPE_HSPAP :
                    case TelephonyManager.NETWORK_TYPE_HSUPA :
                    case TelephonyManager.NETWORK_TYPE_HSPA :
                    case TelephonyManager.NETWORK_TYPE_EHRPD :
                    case TelephonyManager.NETWORK_TYPE_EVDO_B :
                        networkTypeEnum = NetworkTypeEnum.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE :
                    case 18 : // TelephonyManager.NETWORK_TYPE_IWLAN
                        networkTypeEnum = NetworkTypeEnum.NETWORK_4G;
                        break;
                    case 19 : // TelephonyManager.NETWORK_TYPE_LTE_CA
                        networkTypeEnum = NetworkTypeEnum.NETWORK_5G;
                        break;
                    default :
                        // Subtypes not listed above fall back to the subtype name, matched
                        // case-insensitively, so a device reporting "wcdma" still maps to 3G.
                        String tSubName = info.getSubtypeName();
                        if (tSubName.equalsIgnoreCase("TD-SCDMA") || tSubName.equalsIgnoreCase("WCDMA")
                                || tSubName.equalsIgnoreCase("CDMA2000")) {
                            networkTypeEnum = NetworkTypeEnum.NETWORK_3G;
                        } else {
                            networkTypeEnum = NetworkTypeEnum.NETWORK_UNKNOWN;
                        }
                        break;
                }
            } else {
                networkTypeEnum = NetworkTypeEnum.NETWORK_UNKNOWN;
            }
        }
        return networkTypeEnum;
    }

    /**
     * Blocks the calling thread until ping finishes, which can take up to about ten seconds, so it
     * must not run on the main thread.
     */
    public static boolean isAvailableByPing() {
        if(TextUtils.isEmpty(checkPingHost)){
            return false;
        }
        Runtime runtime = Runtime.getRuntime();
        Process ipProcess = null;
        try {
            // The -c 5 option sends five probes and -w 10 caps the run at ten seconds; ping exits
            // with 0 when at least one reply arrived.
            String cmd = "ping -c 5 -w 10 " + checkPingHost;
            ipProcess = runtime.exec(cmd);
            InputStream input = ipProcess.getInputStream();
            BufferedReader ipReader = new BufferedReader(new InputStreamReader(input));
            String line;
            StringBuffer buffer = new StringBuffer();
            // Output is drained before waitFor so that a full pipe cannot stall the child process;
            // the text itself is never inspected.
            while ((line = ipReader.readLine()) != null) {
                buffer.append(line);
            }
            int exitValue = ipProcess.waitFor();
            return exitValue == 0;
        } catch (Throwable e) {
        } finally {
            // destroy runs on every path, so no ping process outlives the call.
            if (ipProcess != null) {
                ipProcess.destroy();
            }
        }
        return false;
    }
}
