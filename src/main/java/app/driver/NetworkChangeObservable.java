/*
 * Process-wide singleton that tracks the device connection type and passes changes on to
 * registered observers. init builds the change detector on its own HandlerThread, and a latch lets
 * addListener wait briefly for that to finish. Detector callbacks update currentType and notify
 * every listener. addListener also sends the current type to the new listener once a detector
 * exists.
 */
package app.driver;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import gnet.android.ConnectionType;
import gnet.android.NetworkChangeNotifierAutoDetect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class NetworkChangeObservable {

    /**
     * The holder class creates the instance on the first getInstance call, and Java class
     * initialization makes that thread-safe.
     */
    static final class InstanceHolder {
        private static final NetworkChangeObservable INSTANCE = new NetworkChangeObservable();
    }

    private boolean initialized = false;
    private final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * A copy-on-write list lets notifyListeners iterate while other threads add listeners.
     */
    private final List<ConnectionTypeObserver> listeners = new CopyOnWriteArrayList<>();

    private NetworkChangeNotifierAutoDetect detector = null;

    /**
     * Stays UNKNOWN until the detector reports a type or addListener queries one.
     */
    private ConnectionType currentType = ConnectionType.CONNECTION_UNKNOWN;

    private NetworkChangeObservable() {
    }

    public static NetworkChangeObservable getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void init(Context context) {
        // Each init call starts a new thread. The initialized check in initDetector makes a later
        // run return early once the first has finished.
        HandlerThread thread = new HandlerThread("NetworkChangeObservable-init-thread");
        thread.start();

        new Handler(thread.getLooper()).post(
                () -> initDetector(context)
        );
    }

    private void initDetector(Context context) {

        if (initialized) return;

        try {
            NetworkChangeNotifierAutoDetect.initApplicationContext(context);

            detector = new NetworkChangeNotifierAutoDetect(new NetworkChangeNotifierAutoDetect.Observer() {
                @Override
                public void onConnectionTypeChanged(int newConnectionType) {
                    ConnectionType connectionType = toConnectionType(newConnectionType);

                    GNetLogger.debug("NetworkChangeObservable", "onConnectionTypeChanged, newConnectionType:%s", connectionType);
                    currentType = connectionType;
                    notifyListeners(connectionType);
                }

                // Only connection type changes are used; the remaining observer callbacks do
                // nothing.
                @Override
                public void OOoO(long l) {

                }

                @Override
                public void OOoO(long l, int i) {

                }

                @Override
                public void OOoo(long l) {

                }

                @Override
                public void OOoo(long[] l) {

                }

                @Override
                public void OOOo(int i) {

                }
            }, new NetworkChangeNotifierAutoDetect.RegistrationPolicy());

        } finally {
            // Runs even if building the detector throws. That way waiters in addListener are
            // released, and detector stays null.
            initialized = true;
            initLatch.countDown();
        }
    }

    private ConnectionType queryCurrentType() {
        // Needs a non-null detector; addListener checks for one before calling this.
        int connectionType = detector.getCurrentNetworkState().getConnectionType();
        return toConnectionType(connectionType);
    }

    public ConnectionType getCurrentType() {
        return currentType;
    }

    void addListener(ConnectionTypeObserver listener) {
        try {
            // await returns false when the latch was not released within 30 ms. The listener is
            // still registered in that case.
            boolean initMore30ms = initLatch.await(30, TimeUnit.MILLISECONDS);
            if (!initMore30ms)
                GNetLogger.warn("NetworkChangeObservable", "NetworkChangeNotifierAutoDetect init stuck over 30ms");

        } catch (InterruptedException e) {
            GNetLogger.error("NetworkChangeObservable", "initializeLatch await interrupted", e);
        }

        listeners.add(listener);

        // Without a detector the listener is kept but gets no initial value, only later changes.
        if (initialized && detector != null) {
            currentType = queryCurrentType();
            listener.onConnectionTypeChanged(currentType);
        }
    }

    private void notifyListeners(ConnectionType newType) {
        for (ConnectionTypeObserver listener : listeners) {
            listener.onConnectionTypeChanged(newType);
        }
    }

    private static ConnectionType toConnectionType(int connectionType) {
        // Codes outside 0 to 8 throw, including when called from the detector's change callback.
        switch (connectionType) {             /// connection type codes as reported by cronet
            case 0:
                return ConnectionType.CONNECTION_UNKNOWN;
            case 1:
                return ConnectionType.CONNECTION_ETHERNET;
            case 2:
                return ConnectionType.CONNECTION_WIFI;
            case 3:
                return ConnectionType.CONNECTION_2G;
            case 4:
                return ConnectionType.CONNECTION_3G;
            case 5:
                return ConnectionType.CONNECTION_4G;
            case 6:
                return ConnectionType.CONNECTION_NONE;
            case 7:
                return ConnectionType.CONNECTION_BLUETOOTH;
            case 8:
                return ConnectionType.CONNECTION_5G;
            default:
                throw new IllegalArgumentException("Illegal ConnectionType from cronet:" + connectionType);
        }
    }
}
