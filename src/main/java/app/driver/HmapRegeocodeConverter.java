/*
 * Converts a raw H-map reverse-geocode response into the standard RegeocodeResult by copying its
 * city id, coordinates and address fields into one RegeocodeAddress.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.search.delegate.hmap.model.HmapRGeoResponse;
import com.ellenia.post.search.model.RegeocodeAddress;
import com.ellenia.post.search.model.RegeocodeResult;

public class HmapRegeocodeConverter {
    public static RegeocodeResult toRegeocodeResult(HmapRGeoResponse hmapRGeoResponse) {
        if (hmapRGeoResponse == null) {
            return null;
        }
        RegeocodeAddress regeocodeAddress = new RegeocodeAddress();
        // String.valueOf stores the city id as text, whatever type getCityId returns.
        regeocodeAddress.cityId(String.valueOf(hmapRGeoResponse.getCityId()));
        HmapRGeoResponse.Location location = hmapRGeoResponse.getLocation();
        // Coordinates are optional. Without a location the address keeps no latlng, but the other
        // fields are still copied.
        if (location != null) {
            regeocodeAddress.latlng(new LatLng(location.getLat(), location.getLng()));
        }
        regeocodeAddress.formattedAddress(hmapRGeoResponse.getFormattedAddress());
        regeocodeAddress.abbrAddress(hmapRGeoResponse.getAbbrAddress());
        regeocodeAddress.channel(hmapRGeoResponse.getChannel());
        regeocodeAddress.placeId(hmapRGeoResponse.getPlaceId());
        return new RegeocodeResult(regeocodeAddress);
    }
}
