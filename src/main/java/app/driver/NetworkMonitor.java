/*
 * Singleton front for network listeners. The first registerListener call lazily creates both
 * watchers, registers one of them with the system, then adds the listener to it.
 * useNetworkCallback picks the watcher and returns true, so listeners go to NetworkCallbackImpl
 * here. Each step catches its exceptions and logs them through InnerLog rather than throwing.
 */
package app.driver;

/**
 * 网络状态管理类，用于管理SDK的网络状态。
 * 通过 {@link NetworkMonitor#getInstance()} 获取实例
 */
public class NetworkMonitor {

    static final class InstanceHolder {
        static final NetworkMonitor instance = new NetworkMonitor();
    }

    public static NetworkMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Set only after a watcher's register returned without throwing. On failure it stays false, so
     * the next registerListener tries init again.
     */
    private volatile boolean initialized;
    private NetworkCallbackImpl networkCallback;
    private NetworkStatusReceiver networkReceiver;

    private NetworkMonitor() {
    }

    /**
     * @param listener : 网络状态监听
     *                 注册接听网络变化
     *                 注意: 如果需要手动取消注册，请使用 {@link NetworkMonitor#unregisterListener(NetworkChangeListener)}
     */
    public void registerListener(NetworkChangeListener listener) {
        try {
            if (listener == null) {
                return;
            }
            if (!initialized) {
                init();
            }
            if (useNetworkCallback()) {
                networkCallback.addListener(listener);
            } else {
                networkReceiver.addListener(listener);
            }
        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke registerListener has exception" : e.getMessage());
        }
    }

    private void init() {
        try {
            if (networkCallback == null) {
                networkCallback = new NetworkCallbackImpl();
            }
            if (networkReceiver == null) {
                networkReceiver = new NetworkStatusReceiver();
            }

            // Only the chosen watcher is registered; the other object is created but stays idle.
            if (useNetworkCallback()) {
                networkCallback.register();
            } else {
                networkReceiver.register();
            }

            initialized = true;
        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke doInit has exception" : e.getMessage());
            initialized = false;
        }
    }

    /**
     * @param listener : 网络状态监听
     *                 取消监听网络变化
     */
    public void unregisterListener(NetworkChangeListener listener) {
        try {
            if (listener == null) {
                return;
            }

            // Removal does not call init.
            if (useNetworkCallback()) {
                networkCallback.removeListener(listener);
            } else {
                networkReceiver.removeListener(listener);
            }
        } catch (Exception e) {
            InnerLog.logError(e.getMessage() == null ? "invoke unRegisterListener has exception" : e.getMessage());
        }
    }

    /**
     * A constant choice; returning false would route init, adding and removing to
     * NetworkStatusReceiver instead.
     */
    private boolean useNetworkCallback() {
        return true;
    }
}
