/*
 * Tracks connectivity through the CONNECTIVITY_ACTION broadcast and reports every broadcast to
 * listeners with the old and new state. register must run first: it creates the listener set,
 * registers this receiver, and reads the active network once to seed currentState, the app's
 * available flag and its network type. onReceive repeats that reading for each broadcast, updating
 * the app status before notifying, then records the new state.
 */
package app.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellenia.wp.foundation.network.NetworkStatus;

import java.util.HashSet;

/**
 * 类描述：网络监听
 * 和ConnectivityManager.NetworkCallback 不同的是 NetworkStatusReceiver 通过广播一次性拿到网络状态和详细的网络信息
 * NetworkInfo.getType()//获取网络类型 返回 ConnectivityManager.TYPE_MOBILE 表示移动数据 TYPE_WIFI 表示WIFI
 */
class NetworkStatusReceiver extends BroadcastReceiver {

    /**
     * The state reported as old in the next notification; it is set by register and after each
     * broadcast.
     */
    private NetworkStatus currentState;
    //可以监听NetworkCallback网络的变化情况:数据网络的连接状态，wifi网络的连接状态，同时也监听这两个的变化情况
    private ConnectivityManager connectivityManager;
    /**
     * Null until register runs with a context; add and remove are ignored until then.
     */
    private HashSet<NetworkChangeListener> listeners;

    /**
     * 增加监听状态变化  删除使用remove rm接口
     */
    public void addListener(NetworkChangeListener listener) {
        try {
            if (listener == null || listeners == null) {
                return;
            }
            listeners.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * removeListener 只remove 之前add的状态
     */
    public void removeListener(NetworkChangeListener listener) {
        try {
            if (listener == null || listeners == null) {
                return;
            }
            listeners.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void register() {
        Context context = FoundationSdk.getAppInfo().getContext();
        if (context == null) {
            return;
        }
        currentState = NetworkStatus.NOT_CONNECTED;
        listeners = new HashSet<NetworkChangeListener>();
        NetworkInfo activeNetworkInfo = null;
        // Only the receiver registration is guarded. If it fails, the error is logged and the
        // initial state is still read below.
        try {
            //初始化一个监听器对象和过滤器，实现接听广播消息，并在intent-filter中添加相应的action，这里是网络变化
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            //注册这个广播监听器，广播接收器，接收特定的广播intent-filter,回调onReceive方法
            context.registerReceiver(this, filter);

        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke NetworkStatusReceiver's init() has exception" : e.getMessage());
        }
        //该ConnectivityManager可以用来追踪和系统中的可用网络有关的信息。
        //获取活动网络，保持初始化网络状态
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); //获得连接管理类,该标识符获取ConnectivityManager。该类用来回答查询关于网络状态的信息，发送以及接收关于网络变化的通知。
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as connected only when a network is active, available and connected. Anything
        // else, including no active network, is NOT_CONNECTED.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
            InnerLog.logInfo("NetworkStatusReceiver connect");
            FoundationSdk.getAppStatus().setAvailable(true);
            currentState = NetworkStatus.CONNECT;
        } else {
            InnerLog.logInfo("NetworkStatusReceiver not connect");
            FoundationSdk.getAppStatus().setAvailable(false);
            currentState = NetworkStatus.NOT_CONNECTED;
        }
        InnerLog.logInfo("NetworkStatusReceiver update net type");
        // The same NetworkInfo, possibly null, also sets the network type.
        FoundationSdk.getAppStatus().updateNetworkType(activeNetworkInfo);
    }

    private void notifyListeners(NetworkStatus oldNetStatus, NetworkStatus curNetStatus, String netType) {
        // Runs on the thread that delivers the broadcast. An exception from a listener ends the
        // loop and is caught in onReceive.
        for (NetworkChangeListener listener : listeners) {
            listener.onNetworkChanged(oldNetStatus, curNetStatus, netType);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }

            // Fallback for a broadcast that arrives before register has set the field.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }

            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // Updated before notifying, so listeners that read the app status see the new type.
            FoundationSdk.getAppStatus().updateNetworkType(activeNetInfo);
            if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
                InnerLog.logInfo("NetworkStatusReceiver connect");
                FoundationSdk.getAppStatus().setAvailable(true);
                //网络变为可用
                notifyListeners(currentState, NetworkStatus.CONNECT, FoundationSdk.getAppStatus().getNetworkType());
                // Recorded after notifying, so listeners received the previous value as the old
                // state.
                currentState = NetworkStatus.CONNECT;
            } else {
                InnerLog.logInfo("NetworkStatusReceiver not connect");
                FoundationSdk.getAppStatus().setAvailable(false);
                notifyListeners(currentState, NetworkStatus.NOT_CONNECTED, FoundationSdk.getAppStatus().getNetworkType());
                currentState = NetworkStatus.NOT_CONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
