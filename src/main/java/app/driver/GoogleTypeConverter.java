/*
 * Turns Google Maps and Android location values into the app's own map model types, with one
 * static method per type. Every method except fromGoogleCameraPosition returns null for null
 * input. fromGoogleCameraPosition always returns a new object.
 */
package app.driver;

import android.location.Location;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.MyLocation;

import java.util.ArrayList;
import java.util.List;

public class GoogleTypeConverter {

    public static LatLng fromGoogleLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        return latLng != null ? new LatLng(latLng.latitude, latLng.longitude) : null;
    }

    public static List<LatLng> fromGoogleLatLngs(List<com.google.android.gms.maps.model.LatLng> latLngs) {
        // Returns null, not an empty list, for both null and empty input. A null element becomes a
        // null entry, so the output size matches the input size.
        if (latLngs != null && !latLngs.isEmpty()) {
            List<LatLng> list = new ArrayList<>();
            for (com.google.android.gms.maps.model.LatLng latLng : latLngs) {
                LatLng latLng1 = fromGoogleLatLng(latLng);
                list.add(latLng1);
            }
            return list;
        }
        return null;
    }

    public static MyLocation fromLocation(Location location) {
        if (location == null) return null;
        // Only latitude, longitude and bearing are carried over; other Location data such as
        // accuracy or altitude is dropped.
        return new MyLocation(location.getLatitude(),location.getLongitude(),location.getBearing());

    }

    public static CameraPosition fromGoogleCameraPosition(com.google.android.gms.maps.model.CameraPosition cameraPosition) {
        CameraPosition my = new CameraPosition();
        if (cameraPosition != null) {
            my.setBearing(cameraPosition.bearing);
            my.setTilt(cameraPosition.tilt);
            my.setZoom(cameraPosition.zoom);
            // With a null input or a null target, the matching fields keep whatever defaults a new
            // CameraPosition has.
            if (cameraPosition.target != null) my.setCenterPoint(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        return my;
    }

    public static LatLngBounds fromGoogleBounds(com.google.android.gms.maps.model.LatLngBounds bounds) {
        if (bounds != null) {
            LatLng northEast = fromGoogleLatLng(bounds.northeast);
            LatLng SouthWest = fromGoogleLatLng(bounds.southwest);
            // The app's LatLngBounds takes southwest first, then northeast, the reverse of the
            // order the corners are read above.
            return new LatLngBounds(SouthWest, northEast);
        }
        return null;
    }
}
