package app.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ellenia.post.drive.watch.DriveWatchManager;
import com.ellenia.post.drive.watch.core.DriveWatchEngine;
import com.ellenia.post.drive.watch.interfaces.DriveWatchConfig;
import com.ellenia.post.drive.watch.interfaces.IEventCallback;
import com.ellenia.post.drive.watch.model.AbnormalEvent;
import com.ellenia.post.drive.watch.model.DwLocation;
import com.ellenia.post.drive.watch.model.LatLng;
import com.ellenia.post.drive.watch.model.RouteInfo;
import com.ellenia.post.drive.watch.model.RoutePoint;
import com.ellenia.post.drive.watch.model.jni.StayInfo;
import com.ellenia.post.drive.watch.model.jni.YawInfo;

import java.util.Calendar;
import java.util.Map;

/**
 * One drive-watch run for DriveWatchManager: feeds the GPS fixes of the device and the order's
 * route to the native DriveWatchEngine and hands its events, the fixes and a closed location
 * service to the listener. Where the native engine library is missing, the run still tracks
 * locations but reports no drive events.
 */
public class DriveMonitor implements IEventCallback, LocationListener {

    private static final String TAG = "DriveMonitor";
    private static final long MIN_INTERVAL_MS = 1000L;

    private final Context context;
    private final Map<String, String> config;
    private final DriveWatchManager.WatchEventListener listener;

    private DriveWatchEngine engine;
    private String orderId;
    private volatile boolean running;

    public DriveMonitor(Context context, Map<String, String> config,
            DriveWatchManager.WatchEventListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    @SuppressLint("MissingPermission")
    public void start(RouteInfo routeInfo) {
        orderId = routeInfo.getOrderUuid();
        engine = createEngine();
        if (engine != null) {
            RoutePoint route = new RoutePoint();
            route.setLatLng(new LatLng[] {routeInfo.getStart(), routeInfo.getEnd()});
            engine.setRouteInfo(orderId, new RoutePoint[] {route}, true);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_INTERVAL_MS, 0f, this,
                    Looper.getMainLooper());
        } else {
            listener.onLocationServiceClosed();
        }
        running = true;
    }

    public void stop() {
        running = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(this);
        }
        if (engine != null) {
            engine.removeRouteInfo(orderId);
            engine.destroyEngine();
            engine = null;
        }
    }

    public void setMockLocation(Location location) {
        onLocationChanged(location);
    }

    private DriveWatchEngine createEngine() {
        try {
            DriveWatchEngine created = new DriveWatchEngine();
            created.initEngine(this, new DriveWatchConfig(config));
            return created;
        } catch (LinkageError e) {
            DriveLog.e(TAG, "drive watch engine unavailable: " + e);
            return null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!running) {
            return;
        }
        DwLocation fix = new DwLocation(location);
        if (engine != null) {
            engine.setGpsInfoInfo(fix);
        }
        listener.onLocationChanged(fix);
    }

    @Override
    public void onProviderDisabled(String provider) {
        listener.onLocationServiceClosed();
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /** Engine event: the id is the event type and the status its level; night runs 18:00-6:00. */
    @Override
    public void onEvent(int eventId, int status, int radius, YawInfo[] ptList, StayInfo time) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int dayNight = hour >= 6 && hour < 18 ? 0 : 1;
        listener.onDriveEvent(new AbnormalEvent(dayNight, eventId, status));
    }
}
