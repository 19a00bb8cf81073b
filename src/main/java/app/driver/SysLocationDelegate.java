/*
 * Implements LocationDelegate on Android's LocationManager, acting as its own LocationListener and
 * passing each callback on to the registered listeners. An option must be set before start().
 * start() picks the GPS provider, the network provider or both from the option's mode, and
 * requests single or repeated updates on the main looper. stop() removes the system registration.
 * destroy() also clears the listeners and nulls the context, manager and option.
 */
package app.driver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.location.utils.LocationUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class SysLocationDelegate implements LocationDelegate, LocationListener {
    private static final String TAG = "O00O";

    private Context context;
    private LocationManager locationManager;
    private DeliveryLocationClientOption clientOption;
    /**
     * Becomes true only when a provider request passes the permission and provider checks; stop
     * and destroy clear it.
     */
    private boolean started = false;

    /**
     * A copy-on-write list, so dispatch loops can iterate while listeners are being added.
     */
    private CopyOnWriteArrayList<IDeliveryLocationListener> listeners = new CopyOnWriteArrayList<>();

    public SysLocationDelegate(Context context) {
        // Holds the application context rather than the caller's context, so the delegate does not
        // keep a reference to a shorter-lived context.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationUtils.locationOfflineLog(TAG, "SysLocationDelegate create = " + this);
    }

    /**
     * Exceptions from removeUpdates are printed and swallowed, so stop and destroy still go on to
     * reset their state.
     */
    private void removeSystemUpdates() {
        try {
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs fine or coarse location permission and an enabled provider; if either check fails, it
     * logs and returns without touching started. A once-location option asks for a single update.
     * Otherwise it asks for updates at the option's interval in milliseconds, with no minimum
     * distance. Both provider requests register this object, so a single removeUpdates cancels
     * them all. It assumes clientOption is non-null, which start() checks.
     */
    private void requestProviderUpdates(String provider) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            LocationUtils.locationOfflineLog(TAG, "locationUpdate provider = " + provider + " ,No Permission");
            return;
        }

        if (!locationManager.isProviderEnabled(provider)) {
            LocationUtils.locationOfflineLog(TAG, "locationUpdate provider = " + provider + " ,isProviderDisEnabled");
            return;
        }
        started = true;
        if (clientOption.isOnceLocation()) {
            LocationUtils.locationOfflineLog(TAG, "locationUpdate provider = " + provider + " ,SingleUpdate");
            locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        } else {
            LocationUtils.locationOfflineLog(TAG, "locationUpdate provider = " + provider + " ,ContinuousUpdate");
            locationManager.requestLocationUpdates(provider, clientOption.getTimeInterval(), 0.0F, this, Looper.getMainLooper());
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void stop() {
        LocationUtils.locationOfflineLog(TAG, "stopLocation this = " + this);
        removeSystemUpdates();
        started = false;
    }

    @Override
    public void start() {
        LocationUtils.locationOfflineLog(TAG, "startLocation this = " + this);
        // Without an option nothing is requested, and started keeps its previous value.
        if (clientOption == null) {
            LocationUtils.locationOfflineLog(TAG, "startLocation clientOption = null");
            return;
        }
        // HIGH_ACCURACY registers both network and GPS, and started becomes true if either request
        // succeeds. For example, with GPS disabled only the network request is made, and isStarted
        // still returns true.
        switch (clientOption.getLocationMode()) {
            case DEVICE_SENSORS:
                requestProviderUpdates(LocationManager.GPS_PROVIDER);
                break;
            case HIGH_ACCURACY:
                requestProviderUpdates(LocationManager.NETWORK_PROVIDER);
                requestProviderUpdates(LocationManager.GPS_PROVIDER);
                break;
            case BATTERY_SAVING:
                requestProviderUpdates(LocationManager.NETWORK_PROVIDER);
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        LocationUtils.locationOfflineLog(TAG, "destroy");
        // locationManager is cleared at the end of this method, so a repeated call returns here.
        if (locationManager == null) {
            return;
        }

        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        // Updates are removed here only when started, whereas stop() removes them unconditionally.
        if (started) {
            removeSystemUpdates();
        }

        context = null;
        locationManager = null;
        clientOption = null;
        started = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each system fix is converted once, and the same DeliveryLocation object is passed to
        // every listener.
        DeliveryLocation deliveryLocation = LocationUtils.convertSystemLoc2DeliveryLoc(location);
        for (IDeliveryLocationListener listener : listeners) {
            listener.onLocationChanged(deliveryLocation);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // A disabled provider is reported with code 4 and an enabled one with code 3, both without
        // extras. onStatusChanged passes the system's status and extras through unchanged.
        for (IDeliveryLocationListener listener : listeners) {
            listener.onProviderStatusChange(provider, 4, null);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        for (IDeliveryLocationListener listener : listeners) {
            listener.onProviderStatusChange(provider, 3, null);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        for (IDeliveryLocationListener listener : listeners) {
            listener.onProviderStatusChange(provider, status, extras);
        }
    }

    @Override
    public boolean isProviderEnabled(String provider) {
        // Asks LocationManager directly, with no permission check.
        return locationManager.isProviderEnabled(provider);
    }

    @Override
    public DeliveryLocationClientOption getClientOption() {
        return clientOption;
    }

    @Override
    public void registerLocationListener(IDeliveryLocationListener listener) {
        LocationUtils.locationOfflineLog(TAG, "registerLocationListener listener = " + listener);
        // Null and already registered listeners are ignored, so each listener receives each event
        // once.
        if (listener == null || listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public void setClientOption(DeliveryLocationClientOption clientOption) {
        // A null option is logged and ignored, keeping the previous one. A running request keeps
        // its old settings until start() is called again.
        if (clientOption == null) {
            LocationUtils.locationOfflineLog(TAG, "setLocationClientOption = null");
            return;
        }

        LocationUtils.locationOfflineLog(TAG, "setLocationClientOption " + clientOption.toString());
        this.clientOption = clientOption;
    }

    @Override
    public DeliveryLocation getLastKnownLocation(String provider) {
        // Returns null when neither location permission is held, the provider is off, the system
        // has no cached fix, or the converted coordinates fail LocationUtils.checkLonLatInvalid.
        // Otherwise it returns the cached fix converted to a DeliveryLocation, without requesting
        // a fresh one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            LocationUtils.locationOfflineLog(TAG, "getLastKnownLocation No Permission ");
            return null;
        }

        if (!locationManager.isProviderEnabled(provider)) {
            LocationUtils.locationOfflineLog(TAG, "getLastKnownLocation = " + provider + " ,isProviderDisEnabled");
            return null;
        }

        Location systemLocation = locationManager.getLastKnownLocation(provider);
        if (systemLocation == null) {
            LocationUtils.locationOfflineLog(TAG, "getLastKnownLocation provider = " + provider + ",system value == null");
            return null;
        }

        DeliveryLocation location = LocationUtils.convertSystemLoc2DeliveryLoc(systemLocation);
        if (LocationUtils.checkLonLatInvalid(location)) {
            return null;
        }
        LocationUtils.locationOfflineLog(TAG, "getLastKnownLocation deliveryLocation = " + location.toString());
        return location;
    }
}
