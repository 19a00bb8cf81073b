// Stand-in for gnet.android.NetworkChangeNotifierAutoDetect (the gnet network library, which the
// registry does not serve): watches the connectivity broadcasts and tells its observer the new
// connection type (the codes of gnet.android.ConnectionType's order) whenever it changes.
// The observer's members other than onConnectionTypeChanged keep the names that the caller gives them
// (their meaning can't be told from the caller); this stand-in reports only connection type changes.
package gnet.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkChangeNotifierAutoDetect {
    private static final int CONNECTION_UNKNOWN = 0;
    private static final int CONNECTION_ETHERNET = 1;
    private static final int CONNECTION_WIFI = 2;
    private static final int CONNECTION_2G = 3;
    private static final int CONNECTION_3G = 4;
    private static final int CONNECTION_4G = 5;
    private static final int CONNECTION_NONE = 6;
    private static final int CONNECTION_BLUETOOTH = 7;
    private static final int CONNECTION_5G = 8;

    private static Context applicationContext;

    public interface Observer {
        void onConnectionTypeChanged(int newConnectionType);

        void OOoO(long l);

        void OOoO(long l, int i);

        void OOoo(long l);

        void OOoo(long[] l);

        void OOOo(int i);
    }

    /** The detector registers for connectivity changes when it is made and stays registered. */
    public static final class RegistrationPolicy {
    }

    public static final class NetworkState {
        private final int connectionType;

        NetworkState(int connectionType) {
            this.connectionType = connectionType;
        }

        public int getConnectionType() {
            return connectionType;
        }
    }

    /** The context whose connectivity the detectors watch. */
    public static void initApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private final Observer observer;
    private int connectionType;

    public NetworkChangeNotifierAutoDetect(Observer observer, RegistrationPolicy policy) {
        if (applicationContext == null) {
            throw new IllegalStateException("initApplicationContext was not called");
        }
        this.observer = observer;
        connectionType = getCurrentNetworkState().getConnectionType();
        applicationContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int newType = getCurrentNetworkState().getConnectionType();
                if (newType != connectionType) {
                    connectionType = newType;
                    NetworkChangeNotifierAutoDetect.this.observer.onConnectionTypeChanged(newType);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressLint("MissingPermission")
    public NetworkState getCurrentNetworkState() {
        ConnectivityManager manager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        try {
            info = manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return new NetworkState(CONNECTION_UNKNOWN);
        }
        if (info == null || !info.isConnected()) {
            return new NetworkState(CONNECTION_NONE);
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return new NetworkState(CONNECTION_WIFI);
            case ConnectivityManager.TYPE_ETHERNET:
                return new NetworkState(CONNECTION_ETHERNET);
            case ConnectivityManager.TYPE_BLUETOOTH:
                return new NetworkState(CONNECTION_BLUETOOTH);
            case ConnectivityManager.TYPE_MOBILE:
                return new NetworkState(mobileConnectionType(info.getSubtype()));
            default:
                return new NetworkState(CONNECTION_UNKNOWN);
        }
    }

    private static int mobileConnectionType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return CONNECTION_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return CONNECTION_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return CONNECTION_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return CONNECTION_5G;
            default:
                return CONNECTION_UNKNOWN;
        }
    }
}
