package app.driver;

import android.content.Context;
import android.os.Bundle;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClient;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.map.common.model.CoordinateType;

import java.util.HashMap;

/**
 * Continuous high-accuracy WGS84 updates that are forwarded to a single replaceable listener. GNSS
 * status tracking is added only when the stored gnss_positionable flag is false.
 */
public class LocationCollector implements IDeliveryLocationListener {

    private final DeliveryLocationClient locationClient;
    private IDeliveryLocationListener mLocationListener;
    private GnssStatusManager gnssHelper;

    /**
     * The client is set up and this object is registered here, but updates start only after
     * startGps is called.
     */
    public LocationCollector(Context context, int source) {
        this.locationClient = new DeliveryLocationClient(context, source);

        DeliveryLocationClientOption option = new DeliveryLocationClientOption();
        option.setLocationMode(DeliveryLocationClientOption.LocationMode.HIGH_ACCURACY);
        option.setOnceLocation(false);
        option.setCoordinateType(CoordinateType.WGS84);

        this.locationClient.setLocationClientOption(option);
        this.locationClient.registerLocationListener(this);

        boolean isCn = PreferenceStore.getDefault().getBoolean("gnss_positionable");
        if (!isCn) {
            gnssHelper = new GnssStatusManager(context);
        }
        reportGnssSupport();
    }


    /**
     * Safe to call repeatedly as far as these null checks go. The GNSS helper, when present, is
     * started alongside the location client.
     */
    void startGps() {
        MapSdkLogger.debug("LocationManager", "startGPS this = " + this);
        LogManager.getInstance().logOfflineInfo("LocationManager", "startGPS this = " + this);
        if (locationClient != null) {
            locationClient.startLocation();
        }
        if (gnssHelper != null) {
            gnssHelper.start();
        }
    }

    void stopGps() {
        MapSdkLogger.debug("LocationManager", "stopGPS this = " + this);
        LogManager.getInstance().logOfflineInfo("LocationManager", "stopGPS this = " + this);
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        if (gnssHelper != null) {
            gnssHelper.stop();
        }
    }


    /**
     * 上报增加gnss硬件上报
     */
    public void reportGnssSupport() {
        try {
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("equipment_support", PreferenceStore.getDefault().getBoolean("gnss_support") ? 1 : 0);
            map.put("equipment_enable_loc", PreferenceStore.getDefault().getBoolean("gnss_positionable") ? 1 : 0);
            ReportBuilder.cacheParams("gnss_support_rate", map);
        } catch (Exception e) {
            LogManager.getInstance().logOfflineInfo("LocationManager", "onGnssReport err=" + e.getMessage());
        }
    }

    public void setLocationListener(IDeliveryLocationListener listener) {
        this.mLocationListener = listener;
    }

    @Override
    public void onProviderStatusChange(String provider, int status, Bundle extras) {

    }

    @Override
    public void onLocationChanged(DeliveryLocation location) {

        if (mLocationListener != null) {
            mLocationListener.onLocationChanged(location);
        }

    }

    boolean isLocating() {
        return locationClient != null ? locationClient.isStarted() : false;
    }


}
