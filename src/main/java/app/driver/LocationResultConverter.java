/*
 * Turns the last fix in a Google Play services LocationResult into a DeliveryLocation tagged as
 * WGS84, copying its position, motion and accuracy fields. A null result gives null. Speed,
 * vertical and bearing accuracy are copied only on Android O and later, where Location provides
 * them.
 */
package app.driver;

import android.location.Location;
import android.os.Build;

import com.ellenia.post.location.DeliveryLocation;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

public class LocationResultConverter {

    public static DeliveryLocation toDeliveryLocation(LocationResult locationResult) {
        if (locationResult == null) {
            return null;
        }
        Location location = locationResult.getLastLocation();
        DeliveryLocation deliveryLocation = new DeliveryLocation();
        // The accuracy is cut to an int and matched against the Priority constants; a value
        // matching none of them leaves the GPS accuracy status unset.
        int accuracy = (int) location.getAccuracy();
        switch (accuracy) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                deliveryLocation.setGpsAccuracyStatus(1);
                break;
            case Priority.PRIORITY_BALANCED_POWER_ACCURACY:
                deliveryLocation.setGpsAccuracyStatus(2);
                break;
            case Priority.PRIORITY_LOW_POWER:
                deliveryLocation.setGpsAccuracyStatus(3);
                break;
            case Priority.PRIORITY_PASSIVE:
                deliveryLocation.setGpsAccuracyStatus(0);
                break;
            default:
                break;
        }

        // CoordinateHelper.stringToCoordType maps "wgs84" back to WGS84, so later conversions
        // start from this system.
        deliveryLocation.setCoordType("wgs84");
        // The radius is filled from the same accuracy value as the accuracy field.
        deliveryLocation.setAccuracy(location.getAccuracy())
                .setAltitude(location.getAltitude())
                .setBearing(location.getBearing())
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setSpeed(location.getSpeed())
                .setRadius(location.getAccuracy())
                .setTime(location.getTime());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            deliveryLocation.setSpeedAccuracy(location.getSpeedAccuracyMetersPerSecond())
                    .setVerticalAccuracy(location.getVerticalAccuracyMeters())
                    .setDirectionAccuracy(location.getBearingAccuracyDegrees());
        }
        return deliveryLocation;
    }
}
