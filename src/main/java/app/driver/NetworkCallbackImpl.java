/*
 * Tracks connectivity through ConnectivityManager callbacks and tells registered listeners, on the
 * main thread, when the connection state or network type changes. register must run first: it
 * seeds currentState as CONNECT, creates the listener set and subscribes this object. onAvailable
 * and onLost only flip currentState and the app's available flag. Listeners are notified only from
 * onCapabilitiesChanged, which compares currentState with lastState, the state last reported, and
 * compares the derived type with the stored one.
 */
package app.driver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.ellenia.wp.foundation.network.NetworkStatus;

import java.util.HashSet;

/**
 * 类描述：监听网络的变化情况，使用ConnectivityManager.NetworkCallback
 */
class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    /**
     * State passed to listeners in the previous notification. It is null until the first one, so
     * the first capabilities change after register always notifies.
     */
    private volatile NetworkStatus lastState;
    private volatile NetworkStatus currentState;
    /**
     * Null until register runs with a context; add and remove are silently ignored until then.
     */
    private volatile HashSet<NetworkChangeListener> listeners;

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
            InnerLog.logError(e.getMessage() == null ? "invoke NetworkCallbackImp's registerListener has exception" : e.getMessage());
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
            InnerLog.logError(e.getMessage() == null ? "invoke NetworkCallbackImp's unRegisterListener has exception" : e.getMessage());
        }
    }

    void register() {
        Context context = FoundationSdk.getAppInfo().getContext();
        if (context == null) {
            return;
        }
        currentState = NetworkStatus.CONNECT;
        // A fresh set is created on each register, so listeners added before a repeat register
        // call are dropped.
        listeners = new HashSet<NetworkChangeListener>();



        // API 24 and up follow the system default network; older versions instead get callbacks
        // for any network with cellular or Wi-Fi transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                //系统提供的快捷注册方法，监听的目标就是Default对应的目标应用
                connectivityManager.registerDefaultNetworkCallback(this);
            }
        } else {
            // sdk 版本在24以下
            //该类用来装载描述各种网络条件的请求的信息，包括描述网络能力和传输类型。仅筛选和网络连接有关的属性。NetworkRequest不能被修改，如果用户想要修改它们，那么需要重新创建并赋值。应用程序通常不会直接创建NetworkRequest对象而是使用NetworkRequest.Builder构造器
            NetworkRequest.Builder builder;

            builder = new NetworkRequest.Builder();
//            建立包含但不限于.TRANSPORT_WIFI和.TRANSPORT_CELLULAR
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
//            .TRANSPORT_WIFI表示WiFi类型
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkRequest request = builder.build();
            //向系统注册监听
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, this);
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // Repeated availability reports while already connected change nothing.
        if (currentState != null && currentState == NetworkStatus.CONNECT) {
            return;
        }

        FoundationSdk.getAppStatus().setAvailable(true);
        currentState = NetworkStatus.CONNECT;
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (currentState != null && currentState == NetworkStatus.NOT_CONNECTED) {
            return;
        }

        FoundationSdk.getAppStatus().setAvailable(false);
        currentState = NetworkStatus.NOT_CONNECTED;
    }


    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Stays Unknown unless the network is validated and uses Wi-Fi, cellular or Ethernet
        // transport.
        String networkType = "Unknown";

        // 检查网络是否已验证可用
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // 检查网络传输类型
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = "WIFI"; // Wi-Fi
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = "Mobile"; // 移动数据
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                networkType = "Ethernet"; // 以太网

            }
        }

        // 网络状态或网络类型发生变化时才更新并通知
        if (currentState == lastState && networkType.equals(FoundationSdk.getAppStatus().getNetworkType())) {
            return;
        }

        // Reached when the state differs from the last reported one or the type differs from
        // the stored one. The type check compares the String contents.
        FoundationSdk.getAppStatus().setNetworkType(networkType);
        // The old state is captured before lastState is overwritten. The posted task reads
        // currentState and the type when it runs on the main thread, not when it is posted.
        final NetworkStatus oldNetStatus = lastState;
        lastState = currentState;
        FoundationSdk.getThreadManager().getMainHandler().post(()->{dealWithListener(oldNetStatus,currentState,FoundationSdk.getAppStatus().getNetworkType());});
    }

    private void dealWithListener(NetworkStatus oldNetStatus, NetworkStatus curNetStatus, String netType) {
        try {
            InnerLog.logInfo("Net Changed oldNetState:" + oldNetStatus + ", curNetState :" + curNetStatus + ", netType:" + netType);

            // An exception thrown by one listener stops the loop, so listeners later in the
            // iteration miss this change; the exception is logged.
            for (NetworkChangeListener listener : listeners) {
                listener.onNetworkChanged(oldNetStatus, curNetStatus, netType);
            }
        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke NetworkCallbackImp's dealWithListener() has exception" : e.getMessage());
        }
    }
}
