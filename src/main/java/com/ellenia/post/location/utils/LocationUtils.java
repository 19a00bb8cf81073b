/*
 * Static helpers shared by the location sources: converting Android Location objects into
 * DeliveryLocation, rejecting fixes with missing coordinates, mapping provider names to type
 * codes, and logging to both offline and online logs. cacheLocation validates a fix, stores it in
 * locationCache under a provider key and also as the single global last location, and the
 * getLastLocation overloads read these back. State is static, so every caller shares one cache.
 */
package com.ellenia.post.location.utils;

import android.location.Location;
import android.text.TextUtils;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.annotations.DeliveryLocationProvider;
import com.ellenia.post.location.annotations.LocateSources;
import com.ellenia.post.location.enums.LocateSource;
import com.ellenia.post.map.common.ILogDelegate;

import java.util.HashMap;

import app.driver.LogManager;
import app.driver.MapSdkLogger;

public class LocationUtils {
    /**
     * Keyed by provider name; a new fix for a key replaces the previous one.
     */
    private static final HashMap<String, DeliveryLocation> locationCache = new HashMap<>(8);
    /**
     * Most recent valid fix given to cacheLocation, or whatever setLastLocation was last handed.
     */
    private static DeliveryLocation lastLocation;


    /**
     * Invalid fixes change nothing. A valid one is cached under its own provider name when the
     * source is the system code, for example gps or network, and under unKnow for any other code
     * such as Google's 5, then also becomes the global last location.
     */
    public static void cacheLocation(int locateSource, DeliveryLocation location) {
        if (checkLonLatInvalid(location)) {
            return;
        }
        //cache locate source for last one
        setLastLocation(locateSource == LocateSource.LOCATE_TYPE_SYSTEM ? location.getProvider() : getDeliveryLocationProvider(locateSource), location);
        setLastLocation(location);
    }

    /**
     * Returns true, after logging why, for null or for a latitude or longitude exactly 0 or
     * Double.MIN_VALUE; latitude 0.0 with longitude 116.4 is rejected, while any nonzero value
     * passes.
     */
    public static boolean checkLonLatInvalid(DeliveryLocation location) {
        if (location == null) {
            locationOfflineLog("LocationUtils", "invalid deliveryLocation " + "location = null");
            return true;
        }
        if (location.getLatitude() == 0d || location.getLongitude() == 0d || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            locationOfflineLog("LocationUtils", "invalid deliveryLocation " + "LocSource = " + location.getLocSource() + ",errorCode =" + location.getErrorCode());
            return true;
        }
        return false;
    }

    /**
     * A null input still yields a new DeliveryLocation with nothing set beyond its constructor's
     * defaults.
     */
    public static DeliveryLocation convertSystemLoc2DeliveryLoc(Location location) {

        // Logs under the gps tag whatever the actual provider is.
        locationOfflineLog(DeliveryLocationProvider.DELIVERY_SYSTEM_GPS, location == null ? "null" : location.toString());
        DeliveryLocation deliveryLocation = new DeliveryLocation();
        if (location == null) {
            return deliveryLocation;
        }
        deliveryLocation.setProvider(location.getProvider());
        // Source code 2 with version 1.0 and WGS84 coordinates, the system the platform reports
        // in.
        deliveryLocation.setLocSource(LocateSource.LOCATE_TYPE_SYSTEM);
        deliveryLocation.setLocSourceVersion("1.0");
        deliveryLocation.setSpeed(location.getSpeed());
        deliveryLocation.setLongitude(location.getLongitude());
        deliveryLocation.setLatitude(location.getLatitude());
        deliveryLocation.setCoordType("wgs84");
        deliveryLocation.setBearing(location.getBearing());
        deliveryLocation.setAltitude(location.getAltitude());

        deliveryLocation.setAccuracy(location.getAccuracy());
        deliveryLocation.setTime(location.getTime());
        // Indoor, address and error fields get fixed empty strings or constants, since the
        // platform Location carries none of them.
        deliveryLocation.setIndoorNetworkState(0);
        deliveryLocation.setIndoorLocationSource(4);
        deliveryLocation.setGpsAccuracyStatus(2);
        deliveryLocation.setIndoorLocationBuildingName("");
        deliveryLocation.setIndoorLocationBuildingId("");
        deliveryLocation.setSupportIndoorLocation(false);
        deliveryLocation.setIndoorPark(false);
        deliveryLocation.setUserIndoorState(0);
        deliveryLocation.setRadius(0f);
        deliveryLocation.setBuildingName("");
        deliveryLocation.setStreet("");
        deliveryLocation.setStreetNum("");
        deliveryLocation.setSatellites(0);
        deliveryLocation.setProvince("");
        deliveryLocation.setPoiName("");
        deliveryLocation.setFloor("");
        deliveryLocation.setErrorInfo("");
        deliveryLocation.setDistrict("");
        deliveryLocation.setErrorCode(0);
        deliveryLocation.setDescription("");
        deliveryLocation.setCountry("");
        deliveryLocation.setCity("");
        deliveryLocation.setCityCode("");
        deliveryLocation.setBuildingId("");
        deliveryLocation.setAddress("");
        deliveryLocation.setAdCode("");
        deliveryLocation.setPoiId("");
        // Derived from the provider: gps gives 1, network 2, and anything else, fused included,
        // gives -1.
        deliveryLocation.setLocType(getLocationType(deliveryLocation.getProvider()));
        return deliveryLocation;
    }

    public static DeliveryLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Returns null for a key never cached.
     */
    public static DeliveryLocation getLastLocation(String locationSource) {
        return locationCache.get(locationSource);
    }

    /**
     * Exact, case-sensitive match; a null provider gives -1.
     */
    public static int getLocationType(String provider) {
        int locationType;
        if (TextUtils.equals(provider, DeliveryLocationProvider.DELIVERY_SYSTEM_GPS)) {
            locationType = 1;
        } else if (TextUtils.equals(provider, DeliveryLocationProvider.DELIVERY_SYSTEM_NET)) {
            locationType = 2;
        } else {
            locationType = -1;
        }

        return locationType;
    }

    /**
     * Each message goes to both the offline log at info level and the online log under the same
     * tag.
     */
    public static void locationOfflineLog(String locProvider, String msg) {
        LogManager.getInstance().printOfflineLog(ILogDelegate.LogLevel.LEVEL_INFO, locProvider, msg);
        MapSdkLogger.logOnlineInfo(locProvider, msg);
    }

    public static void setLastLocation(DeliveryLocation mLocation) {
        LocationUtils.lastLocation = mLocation;
    }

    public static void setLastLocation(@LocateSources String locationSource, DeliveryLocation location) {
        // Null or empty keys are ignored, while a null location is stored and later read back as
        // null.
        if (!TextUtils.isEmpty(locationSource) && locationCache != null) {
            locationCache.put(locationSource, location);
        }
    }

    /**
     * Only the system code maps to a name, gps, even for network fixes; cacheLocation reads the
     * real provider from the fix instead.
     */
    public static String getDeliveryLocationProvider(int locType) {
        if (locType == LocateSource.LOCATE_TYPE_SYSTEM) {
            return DeliveryLocationProvider.DELIVERY_SYSTEM_GPS;
        }
        return "unKnow";
    }
}
