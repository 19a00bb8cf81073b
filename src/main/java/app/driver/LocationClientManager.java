package app.driver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClient;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.location.utils.LocationUtils;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.CoordinateType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Hashtable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares one underlying location delegate per locate source among many client objects; all shared
 * maps are guarded by the class lock.
 */
public class LocationClientManager {

    private static final String TAG = "OOO0";
    /**
     * 底层LocationDelegate:key是定位类型
     */
    private final static Hashtable<Integer, LocationDelegate> rootClients = new Hashtable<Integer, LocationDelegate>();
    /**
     * RootListener:可以看成是代理，中转所有的location
     */
    private final static Hashtable<Integer, RootListener> rootListeners = new Hashtable<Integer, LocationClientManager.RootListener>();


    /**
     * Per source, the clients whose options are merged to decide whether the delegate runs and
     * with which settings.
     */
    private final static Hashtable<Integer, CopyOnWriteArrayList<DeliveryLocationClient>> clientLists = new Hashtable<Integer, CopyOnWriteArrayList<DeliveryLocationClient>>();

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Only drops the client from callback dispatch; it stays in clientLists, so its option still
     * counts when deciding whether the delegate keeps running.
     */
    public static void removeClient(DeliveryLocationClient locationClient) {
        synchronized (LocationClientManager.class) {
            int locateSource = locationClient.getLocationSource();
            RootListener listener = rootListeners.get(locateSource);
            if (listener != null) {
                listener.removeLocationClient(locationClient);
            }
        }
    }

    /**
     * 开始定位
     */
    public static boolean startLocation(Context context, DeliveryLocationClient locationClient) {
        // Returns false without registering anything when neither fine nor coarse permission is
        // granted, or when the client has no option.
        synchronized (LocationClientManager.class) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                DeliveryLocationClientOption option = locationClient.getClientOption();
                int locateSource = locationClient.getLocationSource();

                if (null == option) {
                    LocationUtils.locationOfflineLog(TAG, "startDeliveryLocation locateSource = " + locateSource + ",clientOption == null");
                    return false;
                }

                // The listener must hold the client before the delegate starts, or the first fixes
                // would not reach it.
                RootListener listener = getRootListener(locateSource);
                listener.addLocationClient(locationClient);

                // Passing true reuses an existing delegate; false would stop, destroy and replace
                // it.
                LocationDelegate rootClient = getRootClient(context, locateSource, true);

                rootClient.registerLocationListener(listener);
                // Binding before the refresh lets the merge and the stop check see this client's
                // option.
                bindClient(locateSource, locationClient);

                // Set before refreshing so shouldStopRoot counts this client as active.
                option.setStartLocation(true);
                LocationUtils.locationOfflineLog(TAG, "startDeliveryLocation locateSource = " + locateSource + ",clientOption = " + option.toString());
                refreshRootClientStatus(locateSource, option, rootClient);
                return true;
            } else {
                LocationUtils.locationOfflineLog(TAG, "startDeliveryLocation no permission!");
            }
        }
        return false;
    }

    /**
     * 停止定位
     */
    public static void stopLocation(DeliveryLocationClient locationClient) {
        // A null client or one without an option is ignored; the client stays bound and registered
        // so it can be started again.
        synchronized (LocationClientManager.class) {
            if (locationClient == null || locationClient.getClientOption() == null) {
                return;
            }
            int locateSource = locationClient.getLocationSource();
            LocationUtils.locationOfflineLog(TAG, "stopDeliveryLocation locateSource = " + locateSource);
            DeliveryLocationClientOption clientOption = locationClient.getClientOption();
            clientOption.setStartLocation(false);
            LocationDelegate locationClient2 = rootClients.get(locateSource);
            if (locationClient2 != null) {
                refreshRootClientStatus(locateSource, clientOption, locationClient2);
            } else {
                LocationUtils.locationOfflineLog(TAG, "stopDeliveryLocation locateSource = " + locateSource
                        + ",locationClient = null");
            }
        }
    }

    /**
     * 是否需要关闭
     */
    private static boolean shouldStopRoot(int locateSource) {
        // Stop only when no bound client still has its start flag set; an absent or empty list
        // also means stop.
        boolean isNeedStopRootClient = true;
        CopyOnWriteArrayList<DeliveryLocationClient> clientList = clientLists.get(locateSource);
        if (clientList == null || clientList.isEmpty()) {
            LocationUtils.locationOfflineLog(TAG, "isNeedStopRootClient clientOptions = null");
            return true;
        }
        for (DeliveryLocationClient client : clientList) {
            if (client != null && client.getClientOption() != null && client.getClientOption().getStartLocation()) {
                isNeedStopRootClient = false;
                break;
            }
        }
        return isNeedStopRootClient;
    }

    /**
     * 刷新底层定位
     */
    private static void refreshRootClientStatus(int locateSource, DeliveryLocationClientOption clientOption, LocationDelegate rootClient) {
        // Stops the delegate when nobody wants locations, starts it with merged options when idle,
        // and restarts it only when the merged option differs from the running one.
        synchronized (LocationClientManager.class) {
            if (null == rootClient) {
                LocationUtils.locationOfflineLog(TAG, "refreshRootClientStatus rootClient = null");
                return;
            }
            if (shouldStopRoot(locateSource)) {
                LocationUtils.locationOfflineLog(TAG, "refreshRootClientStatus stopRootClient = true");
                rootClient.stop();
            } else {
                // The merge covers every bound client, including ones whose start flag is false.
                final DeliveryLocationClientOption mergeOption = LocationClientHelper.mergeClientOptions(clientLists.get(locateSource), clientOption);
                LocationUtils.locationOfflineLog(TAG, "refreshRootClientStatus mergeOption =" + mergeOption.toString());
                if (!rootClient.isStarted()) {
                    rootClient.setClientOption(mergeOption);
                    rootClient.start();
                } else {
                    boolean refreshOption = LocationClientHelper.isOptionChanged(locateSource, rootClient.getClientOption(), mergeOption);
                    LocationUtils.locationOfflineLog(TAG, "refreshRootClientStatus refreshOption =" + refreshOption);
                    if (refreshOption) {
                        // Options are applied only while stopped, so a running delegate is
                        // stopped, reconfigured and started again.
                        rootClient.stop();
                        rootClient.setClientOption(mergeOption);
                        rootClient.start();
                    }
                }
            }
        }
    }

    /**
     * 获取listener
     */
    private static RootListener getRootListener(int locateSource) {
        synchronized (LocationClientManager.class) {
            RootListener listener = rootListeners.get(locateSource);
            if (null == listener) {
                listener = new RootListener(locateSource);
                rootListeners.put(locateSource, listener);
                LocationUtils.locationOfflineLog(TAG, "getRootListener locateSource = " + locateSource + ",create RootListener");
            }
            return listener;
        }
    }


    /**
     * 将client绑定到对应定位类型的列表
     */
    private static void bindClient(Integer locateSource, DeliveryLocationClient locationClient) {
        synchronized (LocationClientManager.class) {
            // The list is stored again even when it already existed; contains() keeps one entry
            // per client.
            CopyOnWriteArrayList<DeliveryLocationClient> clientList = clientLists.get(locateSource);
            if (clientList == null) {
                clientList = new CopyOnWriteArrayList<DeliveryLocationClient>();
            }
            if (!clientList.contains(locationClient)) {
                clientList.add(locationClient);
            }
            clientLists.put(locateSource, clientList);
            LocationUtils.locationOfflineLog(TAG, "bindClient client_map.size = " + clientLists.size()
                    + ",clientList.size = " + clientList.size());
        }
    }

    /**
     * 创建底层定位
     */
    private static LocationDelegate getRootClient(Context context, int clientMap_key, boolean needReset) {
        // Despite its name, needReset true means reuse the cached delegate; false always builds a
        // fresh one.
        synchronized (LocationClientManager.class) {
            LocationDelegate client = rootClients.get(clientMap_key);
            if (client != null) {
                if (needReset) {
                    return client;
                }
                client.stop();
                client.destroy();
            }
            client = LocationClientFactory.createLocationClient(context, clientMap_key);
            rootClients.put(clientMap_key, client);
            return client;
        }
    }

    /**
     * Stops this client, unbinds it, and tears down the whole source once its last client is gone.
     */
    public static void destroyLocation(DeliveryLocationClient deliveryLocationClient) {
        synchronized (LocationClientManager.class) {
            int locateSource = deliveryLocationClient.getLocationSource();
            LocationDelegate locationClient = rootClients.get(locateSource);
            RootListener rootListener = rootListeners.get(locateSource);
            if (null == locationClient || null == rootListener) {
                LocationUtils.locationOfflineLog(TAG, "destroyDeliveryLocation:locateSource = " + locateSource +
                        ", rootClient||rootListener = null");
                return;
            }
            CopyOnWriteArrayList<DeliveryLocationClient> clientList = clientLists.get(locateSource);
            if (clientList == null || clientList.isEmpty()) {
                LocationUtils.locationOfflineLog(TAG, "destroyDeliveryLocation:locateSource = " + locateSource +
                        ", clientList = null");
                return;
            }

            DeliveryLocationClientOption clientOption = deliveryLocationClient.getClientOption();
            // Clearing the flag first lets the refresh stop or reconfigure the delegate without
            // this client's demand.
            if (clientOption != null && clientOption.getStartLocation()) {
                clientOption.setStartLocation(false);
                refreshRootClientStatus(locateSource, clientOption, locationClient);
            }

            clientList.remove(deliveryLocationClient);
            rootListener.removeLocationClient(deliveryLocationClient);
            LocationUtils.locationOfflineLog(TAG, "destroyDeliveryLocation:locateSource = " + locateSource +
                    ", clientList.size = " + clientList.size());
            // The last client leaving destroys the delegate and clears all three maps, so the next
            // start builds everything anew.
            if (clientList.isEmpty()) {
                locationClient.stop();
                locationClient.destroy();
                clientLists.remove(locateSource);
                rootListeners.remove(locateSource);
                rootClients.remove(locateSource);
                LocationUtils.locationOfflineLog(TAG, "destroyDeliveryLocation:locateSource = " + locateSource +
                        ", finish destroy()");
            }
        }
    }

    /**
     * 获取缓存的最后一次定位值
     */
    public static DeliveryLocation getLastKnownLocation(Context context, int locateSource,
                                                        String provider, CoordinateType coordinateType) {
        DeliveryLocation deliveryLocation = LocationUtils.getLastLocation(provider);
        if (deliveryLocation == null) {
            LocationDelegate rootClient = getRootClient(context, locateSource, true);
            deliveryLocation = rootClient.getLastKnownLocation(provider);
        }
        if (deliveryLocation != null) {
            deliveryLocation = copyLocation(deliveryLocation);
            CoordinateHelper.convertLocationCoordinate(coordinateType, deliveryLocation);
        }
        LocationUtils.locationOfflineLog(TAG, "getLastKnowLocation locateSource = " + locateSource
                + ",provider = " + provider
                + ",coordinateType = " + coordinateType
                + ",lastLocation = " + (deliveryLocation == null ? "null" : deliveryLocation.toString()));
        return deliveryLocation;
    }


    /**
     * May create an idle delegate for the source just to answer the query.
     */
    public static boolean isProviderEnabled(Context context, int locateSource, String provider) {
        LocationDelegate rootClient = getRootClient(context, locateSource, true);
        boolean enabled = rootClient.isProviderEnabled(provider);
        LocationUtils.locationOfflineLog(TAG, "isProviderEnabled locateSource = " + locateSource
                + ",provider = " + provider + ",enabled = " + enabled);
        return enabled;
    }


    /**
     * Receives fixes from one delegate and fans them out to its clients, honoring each client's
     * interval, mode and once flag.
     */
    public static class RootListener implements IDeliveryLocationListener {

        private static final String TAG = "OOO0$OOOO";
        private final int locateSource;

        /**
         * Fraction of the interval a fix may arrive early; with a 1000 ms interval, fixes 900 ms
         * or later after the last callback pass.
         */
        public final float tolerance = 0.1f;

        public RootListener(int locateSource) {
            this.locateSource = locateSource;
        }

        private final CopyOnWriteArrayList<DeliveryLocationClient> clients = new CopyOnWriteArrayList<DeliveryLocationClient>();
        private final Hashtable<DeliveryLocationClient, Long> lastCallbackTimes = new Hashtable<DeliveryLocationClient, Long>();

        private void removeLocationClient(DeliveryLocationClient locationClient) {
            if (locationClient == null) {
                LocationUtils.locationOfflineLog(TAG, "removeLocationClient:locateSource = " + locateSource + " , client = null");
                return;
            }
            clients.remove(locationClient);
            lastCallbackTimes.remove(locationClient);
            LocationUtils.locationOfflineLog(TAG, "removeLocationClient:locateSource = " + locateSource + " , client.size =" + clients.size());
        }

        /**
         * 添加
         */
        private void addLocationClient(DeliveryLocationClient locationClient) {
            if (locationClient == null) {
                LocationUtils.locationOfflineLog(TAG, "addLocationClient:locateSource = " + locateSource
                        + ", listener = null");
                return;
            }
            if (!clients.contains(locationClient)) {
                clients.add(locationClient);
            }
            // Zero marks "never called back", so the first fix after start passes the interval
            // check.
            lastCallbackTimes.put(locationClient, 0L);
            LocationUtils.locationOfflineLog(TAG, "addLocationClient:locateSource = " + locateSource
                    + ", rootListener size =" + clients.size());
        }

        @Override
        public void onLocationChanged(final DeliveryLocation location) {
            // Cached before dispatch so getLastKnownLocation can return it even if every client
            // filters it out.
            LocationUtils.cacheLocation(locateSource, location);
            for (DeliveryLocationClient client : clients) {
                if (null == client) {
                    continue;
                }
                dispatchListener(location, client);
            }
        }

        @Override
        public void onProviderStatusChange(String provider, int status, Bundle extras) {
            for (DeliveryLocationClient client : clients) {
                if (null == client.getLocationListener()) {
                    continue;
                }
                client.getLocationListener().onProviderStatusChange(provider, status, extras);
            }
        }

        /**
         * 回调
         */
        private void dispatchListener(final DeliveryLocation location, final DeliveryLocationClient deliveryLocationClient) {
            if (null == deliveryLocationClient || null == deliveryLocationClient.getClientOption()) {
                LocationUtils.locationOfflineLog(TAG, "dispatchListener client  or option == null ");
                return;
            }
            final DeliveryLocationClientOption deliveryLocationClientOption = deliveryLocationClient.getClientOption();
            if (!deliveryLocationClientOption.getStartLocation()) {
                LocationUtils.locationOfflineLog(TAG, "dispatchListener deliveryLocationClientOption.isStartLocation = false"
                        + deliveryLocationClientOption.toString());
                return;
            }

            if (filterSystemLocation(location, deliveryLocationClientOption)) return;

            CoordinateType coordinateType = deliveryLocationClientOption.getCoordinateType() == null
                    ? defaultCoordinateType()
                    : deliveryLocationClientOption.getCoordinateType();
            // Each client converts its own copy, so the shared fix, the cache and the other
            // clients' pending callbacks keep their coordinates.
            final DeliveryLocation clientLocation = copyLocation(location);
            CoordinateHelper.convertLocationCoordinate(coordinateType, clientLocation);

            // A once client is stopped and unregistered right after its single callback; it stays
            // bound until destroyed.
            if (deliveryLocationClientOption.isOnceLocation()) {
                LocationUtils.locationOfflineLog(TAG, "dispatchListener isOnceLocation = true");
                deliveryLocationClientOption.setStartLocation(false);
                refreshRootClientStatus(locateSource, deliveryLocationClientOption, rootClients.get(locateSource));
                callbackToTargetThread(deliveryLocationClient, clientLocation);
                removeLocationClient(deliveryLocationClient);
            } else {
                Long lastCallbackTime = lastCallbackTimes.get(deliveryLocationClient);
                // No entry means the client was removed while this dispatch was iterating, so the
                // fix is dropped.
                if (lastCallbackTime == null) {
                    LocationUtils.locationOfflineLog(TAG, "dispatchListener lastCallbackTime = null ");
                    return;
                }
                long timeInterval = SystemClock.elapsedRealtime() - lastCallbackTime;
                LocationUtils.locationOfflineLog(TAG, "dispatchListener interval = " + timeInterval + " ,clientOption.getTimeInterval() = " + deliveryLocationClientOption.getTimeInterval());
                // Example: interval 2000 ms, last callback 1700 ms ago; 1700 < 1800, so the fix is
                // skipped.
                if (lastCallbackTime != 0 && timeInterval < deliveryLocationClientOption.getTimeInterval() * (1 - tolerance)) {
                    return;
                }
                callbackToTargetThread(deliveryLocationClient, clientLocation);
            }
        }

        /**
         * Without a base delegate the default is WGS84; app sources 8 and 9 get WGS84 and all
         * others GCJ02.
         */
        private CoordinateType defaultCoordinateType() {
            IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
            if (baseDelegate != null) {
                int appSource = baseDelegate.getAppSource();
                // 来源8、9使用WGS84，其余使用GCJ02
                if (appSource == 8 || appSource == 9) {
                    return CoordinateType.WGS84;
                } else {
                    return CoordinateType.GCJ02;
                }
            } else {
                return CoordinateType.WGS84;
            }
        }

        /**
         * 定位类型2时按定位模式过滤系统定位结果
         */
        private boolean filterSystemLocation(DeliveryLocation location, DeliveryLocationClientOption deliveryLocationClientOption) {
            // Only source 2 is filtered: network fixes are dropped for DEVICE_SENSORS and
            // HIGH_ACCURACY, GPS fixes for BATTERY_SAVING.
            if (locateSource == 2) {
                String provider = location.getProvider();
                if (LocationManager.NETWORK_PROVIDER.equals(provider)
                        && deliveryLocationClientOption.getLocationMode() == DeliveryLocationClientOption.LocationMode.DEVICE_SENSORS) {
                    LocationUtils.locationOfflineLog(TAG, "filterSystemLocation location is net,but only need gps");
                    return true;
                } else if (LocationManager.NETWORK_PROVIDER.equals(provider)
                        && deliveryLocationClientOption.getLocationMode() == DeliveryLocationClientOption.LocationMode.HIGH_ACCURACY) {
                    LocationUtils.locationOfflineLog(TAG, "filterSystemLocation location is net,but only need high accuracy");
                    return true;
                } else if (LocationManager.GPS_PROVIDER.equals(provider)
                        && deliveryLocationClientOption.getLocationMode() == DeliveryLocationClientOption.LocationMode.BATTERY_SAVING) {
                    LocationUtils.locationOfflineLog(TAG, "filterSystemLocation location is gps,but only need net");
                    return true;
                }
            }
            return false;
        }

        /**
         * 更新时间并回调
         */
        private void callbackToTargetThread(final DeliveryLocationClient client, final DeliveryLocation location) {
            final IDeliveryLocationListener listener = client.getLocationListener();
            if (null == listener) {
                return;
            }
            // The time is recorded on dispatch, before the listener actually runs on the target
            // thread.
            lastCallbackTimes.put(client, SystemClock.elapsedRealtime());
            DeliveryLocationClientOption coption = client.getClientOption();
            // Delivers on the option's looper, creating and caching a handler on first use;
            // otherwise on the main thread.
            if (coption != null && coption.getLooper() != null) {
                Handler targetHandler = coption.getHandler();
                if (targetHandler == null) {
                    targetHandler = new Handler(coption.getLooper());
                    coption.setHandler(targetHandler);
                }
                targetHandler.post(new Runnable() {
                    public void run() {
                        LocationUtils.locationOfflineLog(TAG, "callbackToTargetThread looper != null , ThreadName = " + Thread.currentThread().getName());
                        listener.onLocationChanged(location);
                    }
                });
            } else {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.locationOfflineLog(TAG, "callbackToTargetThread looper == null " + ", ThreadName = " + Thread.currentThread());
                        listener.onLocationChanged(location);
                    }
                });
            }
        }
    }


    /**
     * A separate copy of the location, so converting it leaves the original untouched.
     */
    private static DeliveryLocation copyLocation(DeliveryLocation location) {
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        return gson.fromJson(gson.toJson(location), DeliveryLocation.class);
    }

    static Handler getMainHandler() {
        return mainHandler;
    }

    static Hashtable getRootClients() {
        return rootClients;
    }


}
