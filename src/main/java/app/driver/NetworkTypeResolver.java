/*
 * Singleton holding the app-wide network type string and availability flag, both volatile so a
 * write from one thread is seen by readers on others. Writers either store a type string directly
 * or have resolveNetworkType derive one from a NetworkInfo. The derived value is Wi-Fi, a cellular
 * generation taken from the subtype, Unknown, or None.
 */
package app.driver;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkTypeResolver {
    static final class InstanceHolder {
        static final NetworkTypeResolver instance = new NetworkTypeResolver();
    }
    /**
     * Null means never set; getNetworkType then reports "None".
     */
    private volatile String networkType = null;
    /**
     * Starts true, so the network counts as available before any watcher reports.
     */
    private volatile boolean available = true;
    private NetworkTypeResolver(){

    }

    public static NetworkTypeResolver getInstance(){
        return NetworkTypeResolver.InstanceHolder.instance;
    }

    /**
     * @return 获取应用内存网络状态
     */
    public String getNetworkType() {
        return networkType == null ? "None" :  networkType;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * 设置网络是否可用
     */
    void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Replaces the stored type with the derived one; a null NetworkInfo stores "None".
     */
    void updateNetworkType(NetworkInfo onlineNetworkInfo){
        networkType = resolveNetworkType(onlineNetworkInfo);
    }

    /**
     * Stores the string as given; null reads back as "None".
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * @return 获取网络类型
     */
    @Deprecated
    private String resolveNetworkType(NetworkInfo networkInfo) {
        String networkType = "None";
        if (networkInfo == null) {
            return networkType;
        }
        try {
            // Unavailable and missing networks both give "None".
            if (!networkInfo.isAvailable()) {
                return networkType;
            }
            //如果类型是WIFI
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //获取到网络类型可以直接返回
                return "WIFI";
            }

            // Any type other than Wi-Fi or mobile falls through to return "None".
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                NetworkInfo.State state = networkInfo.getState();
                String subTypeName = networkInfo.getSubtypeName();

                // A mobile network with no reported state also counts as None.
                if (state == null) {
                    return networkType;
                }

                int networkSubType = networkInfo.getSubtype();
                // Example: subtype NETWORK_TYPE_LTE gives "4G" and NETWORK_TYPE_HSPA gives "3G";
                // an unlisted subtype falls to the name check in the default branch.
                switch (networkSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        networkType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        networkType = "4G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_NR:
                        networkType = "5G";
                        break;

                    // For an unlisted subtype, a blank subtype name gives Unknown. A name of
                    // TD-SCDMA, WCDMA or CDMA2000, in any case, gives 3G, and any other name gives
                    // Unknown.
                    default:
                        //中国移动 联通 电信 三种3G制式
                        if (FoundationSdk.isBlank(subTypeName)) return "Unknown";
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            networkType = "3G";
                        } else {
                            networkType = "Unknown";
                        }
                        break;
                }
            }
            return networkType;
        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke getNetWorkType(NetworkInfo networkInfo) has exception" : e.getMessage());
            // Any exception while reading the NetworkInfo is logged and reported as Unknown rather
            // than None.
            return "Unknown";
        }
    }
}
