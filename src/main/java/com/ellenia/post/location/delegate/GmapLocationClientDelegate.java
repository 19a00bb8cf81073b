/*
 * Adapts the fused location provider to the delivery location delegate interface. setClientOption
 * stores the options and builds the LocationRequest. start checks permission, then either
 * registers locationCallback on the main looper or, when the options carry a foreground
 * notification, binds BackgroundLocationService and registers a PendingIntent. Each fix is
 * converted, tagged as the Google source, kept as the last location and passed to every registered
 * listener. stop undoes whichever registration usingService records, destroy also drops options
 * and listeners, and in once mode the first valid fix stops updates.
 */
package com.ellenia.post.location.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.annotations.DeliveryLocationProvider;
import com.ellenia.post.location.enums.LocateSource;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.location.utils.BackgroundLocationService;
import com.ellenia.post.location.utils.LocationUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.concurrent.CopyOnWriteArrayList;

import app.driver.CollectionUtils;
import app.driver.EmptyCheckUtils;
import app.driver.LocationDelegate;
import app.driver.LocationResultConverter;
import app.driver.MapSdkLogger;

/**
 * <p>谷歌定位代理类</p>
 *
 */
public class GmapLocationClientDelegate implements LocationDelegate {
    private Context context;
    private DeliveryLocationClientOption clientOption;
    private FusedLocationProviderClient fusedClient;
    private LocationRequest locationRequest;
    /**
     * Copy-on-write so the callback iterates a snapshot while listeners are added or the list is
     * cleared, without a concurrent modification error.
     */
    private final CopyOnWriteArrayList<IDeliveryLocationListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * True when updates go through BackgroundLocationService by PendingIntent instead of the
     * in-process callback; stop and destroy read it to undo the matching registration.
     */
    private boolean usingService = false;
    private boolean started = false; // 是否启动定位服务
    /**
     * Set from the options and cleared after the first valid fix has stopped updates.
     */
    private boolean onceLocation = false;
    /**
     * Only ever holds a fix that passed the validity check.
     */
    private DeliveryLocation lastLocation;
    private int notificationId;
    private Notification notification;

    /**
     * Keeps the application context so the delegate does not hold a short-lived component; with a
     * null context the client stays null and stop and destroy skip the client calls.
     */
    public GmapLocationClientDelegate(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
            fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
        }
    }

    @Override
    public DeliveryLocationClientOption getClientOption() {
        return clientOption;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void stop() {
        if (fusedClient == null) {
            return;
        }
        try {
            // Undoes the mode chosen at start; the PendingIntent mode also needs the service
            // unbound and stopped.
            if (usingService) {
                fusedClient.removeLocationUpdates(getPendingIntent());
                Intent serviceIntent = new Intent(context, BackgroundLocationService.class);
                context.unbindService(serviceConnection);
                context.stopService(serviceIntent);
            } else {
                fusedClient.removeLocationUpdates(locationCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flags are reset even when removal threw.
        usingService = false;
        started = false;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        // Either fine or coarse permission is enough; with neither, nothing is requested and
        // started stays false.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MapSdkLogger.logWarning("GmapLocationClientDeleg", "Google Fusion location does not obtain the location permission, so the location is not performed");
            return;
        }
        if (fusedClient == null) {
            return;
        }
        // The mode is only chosen again when options exist; without them usingService keeps its
        // previous value.
        if (clientOption != null) {
            // Service mode needs both a nonzero notification id and a notification, which are
            // handed to the service once it binds.
            if (clientOption.getForegroundNotificationId() != 0 && clientOption.getForegroundNotification() != null) {
                LocationUtils.locationOfflineLog("GmapLocationClientDeleg", "startLocation  start ForegroundNotification");
                usingService = true;
                notificationId = clientOption.getForegroundNotificationId();
                notification = clientOption.getForegroundNotification();
            } else {
                usingService = false;
            }
        }
        // Options given through setClientOption have already built the request; otherwise defaults
        // apply: 1000 ms interval, 500 ms fastest, high accuracy.
        if (locationRequest == null) {
            buildLocationRequest(null);
        }
        if (usingService) {
            Intent serviceIntent = new Intent(context, BackgroundLocationService.class);
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            // Binding is asynchronous, so the service only receives the callback later in
            // onServiceConnected, while the fused provider sends its updates to the service
            // through this PendingIntent.
            fusedClient.requestLocationUpdates(locationRequest, getPendingIntent());
        } else {
            // Callbacks run on the main thread, so listeners are called there.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        this.started = true;
    }

    @Override
    public void destroy() {
        try {
            if (fusedClient != null) {
                if (usingService) {
                    fusedClient.removeLocationUpdates(getPendingIntent());
                    Intent serviceIntent = new Intent(context, BackgroundLocationService.class);
                    context.unbindService(serviceConnection);
                    context.stopService(serviceIntent);
                    usingService = false;
                }
                // Unlike stop, the in-process callback is removed in both modes.
                fusedClient.removeLocationUpdates(locationCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        started = false;
        // Options and listeners are dropped, but the built request is kept and reused by a later
        // start.
        clientOption = null;
        listeners.clear();
    }

    /**
     * Same target, action, request code 0 and flags on every call, so the intent built in stop
     * matches the one registered in start and removeLocationUpdates can find it.
     */
    public PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, BackgroundLocationService.class);
        intent.setAction("com.ellenia.post.location.PROCESS_UPDATES");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 a mutability flag must be given, and it has to be mutable so the
        // location result can be added to the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }

    /**
     * Only the literal provider name google returns true; device location settings are not
     * consulted.
     */
    @Override
    public boolean isProviderEnabled(String provider) {
        //只支持谷歌定位
        return DeliveryLocationProvider.DELIVERY_THIRD_GOOGLE.equals(provider);
    }

    // region Listeners
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Gives the bound service the shared callback plus the notification id and
            // notification captured in start.
            BackgroundLocationService.LocalBinder binder = (BackgroundLocationService.LocalBinder) service;
            BackgroundLocationService backgroundService = binder.getService();
            backgroundService.startUpdates(locationCallback, notificationId, notification);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // With no listeners the result is dropped entirely, so lastLocation is not updated and
            // once mode does not stop.
            if (CollectionUtils.isEmpty(listeners)) {
                return;
            }
            DeliveryLocation location = LocationResultConverter.toDeliveryLocation(locationResult);
            // Only a valid fix is tagged, cached and can end once mode; the loop below still
            // passes the converted location to listeners either way.
            if (EmptyCheckUtils.isValid(location)) {
                location.setLocSource(LocateSource.LOCATE_TYPE_GG);
                location.setLocSourceVersion(getLocSourceVersion());
                lastLocation = location;
                // Stopping before dispatch still delivers this first valid fix, but no further
                // updates are requested.
                if (onceLocation) {
                    stop();
                    onceLocation = false;
                }
            }
            for (IDeliveryLocationListener listener : listeners) {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }
    };

    /**
     * Called with null from start for defaults and with the options from setClientOption; the
     * result replaces locationRequest.
     */
    private void buildLocationRequest(DeliveryLocationClientOption option) {
        // The constructor argument is a 1000 ms interval, which every branch below sets again.
        LocationRequest.Builder builder = new LocationRequest.Builder(1000);
        if (option == null) {
            builder.setMinUpdateIntervalMillis(500);
            builder.setIntervalMillis(1000);
            builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        } else {
            DeliveryLocationClientOption.LocationMode mode = option.getLocationMode();
            // A mode outside the three listed keeps the builder's own priority, while a null mode
            // means high accuracy.
            if (mode != null) {
                if (mode == DeliveryLocationClientOption.LocationMode.BATTERY_SAVING) {
                    // 低功耗，通常对应于“城市”级精度
                    builder.setPriority(Priority.PRIORITY_LOW_POWER); // 城市
                } else if (mode == DeliveryLocationClientOption.LocationMode.DEVICE_SENSORS) {
                    // 平衡功耗与精度，“街区”级精度
                    builder.setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY);
                } else if (mode == DeliveryLocationClientOption.LocationMode.HIGH_ACCURACY) {
                    // 非常接近建筑物或门级的精度。
                    builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY); // 门级
                }
            } else {
                builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
            }
            // Zero means defaults; otherwise the fastest rate is half the interval by integer
            // division, so 3000 ms gives 1500 ms and 1001 ms gives 500 ms.
            if (option.getTimeInterval() == 0) {
                builder.setIntervalMillis(1000);
                builder.setMinUpdateIntervalMillis(500); // 最快频率
            } else {
                // 扫描间隔
                builder.setIntervalMillis(option.getTimeInterval());
                // 最快频率
                builder.setMinUpdateIntervalMillis(option.getTimeInterval() / 2);
            }
        }
        locationRequest = builder.build();
    }
    // endregion

    // region Setter and Getter

    @Override
    public void registerLocationListener(IDeliveryLocationListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // fix.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setClientOption(DeliveryLocationClientOption option) {
        // Option must be non-null. The rebuilt request only takes effect at the next start, since
        // start registers whatever request is stored.
        this.clientOption = option;
        this.onceLocation = option.isOnceLocation();
        buildLocationRequest(option);
    }

    @Override
    public DeliveryLocation getLastKnownLocation(String provider) {
        // The provider argument is ignored; returns the last valid Google fix, or null before the
        // first one.
        return lastLocation;
    }

    /**
     * Google fixes therefore carry a null source version.
     */
    public String getLocSourceVersion() {
        return null;
    }
    // endregion
}
