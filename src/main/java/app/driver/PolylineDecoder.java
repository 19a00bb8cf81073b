/*
 * Decodes a Google encoded-polyline string with PolyUtil into a list of the SDK's LatLng points,
 * keeping their order.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolylineDecoder {
    public PolylineDecoder() {
    }

    public static List<LatLng> decode(String polyline) {
        List<LatLng> decodeLatlngs = new ArrayList();
        List<com.google.android.gms.maps.model.LatLng> latLngs = PolyUtil.decode(polyline);
        // When nothing decodes, the result is an empty list, never null; unlike
        // DirectionsConverter, points are copied without a null check.
        if (EmptyCheckUtils.isNotEmpty(latLngs)) {
            Iterator<com.google.android.gms.maps.model.LatLng> iterator = latLngs.iterator();

            while(iterator.hasNext()) {
                com.google.android.gms.maps.model.LatLng latLng = iterator.next();
                decodeLatlngs.add(new LatLng(latLng.latitude, latLng.longitude));
            }
        }

        return decodeLatlngs;
    }
}
