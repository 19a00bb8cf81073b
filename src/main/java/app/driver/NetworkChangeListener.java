/*
 * Called with the previous and current connection state and the network type string.
 */
package app.driver;

import com.ellenia.wp.foundation.network.NetworkStatus;

/**
 * 类描述：网络状态变化监听
 */
public interface NetworkChangeListener {

    public void onNetworkChanged(NetworkStatus oldNetStatus, NetworkStatus curNetStatus, String netType);
}
