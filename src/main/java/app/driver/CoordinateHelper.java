/*
 * Rewrites a DeliveryLocation's latitude and longitude in place into a requested coordinate
 * system. It uses CoordinateConverter, plus two mappers between CoordinateType values and the
 * lower-case names stored on the location. A missing or unknown name reads as GCJ02, and any type
 * other than the three known ones is written back as "gcj02".
 */
package app.driver;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.utils.LocationUtils;
import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.util.CoordinateConverter;

public class CoordinateHelper {
    /**
     * Leaves the location untouched when its coordinates are invalid, when no target is given, or
     * when it is already in the target system. Otherwise it converts the coordinates and then
     * updates coordType, so a second call with the same target returns early.
     */
    public static void convertLocationCoordinate(CoordinateType reqType, DeliveryLocation location) {
        if (LocationUtils.checkLonLatInvalid(location) || reqType == null) {
            return;
        }
        CoordinateType cacheCoordinateType = stringToCoordType(location.getCoordType());
        if (cacheCoordinateType == reqType) {
            return;
        }

        LatLng latLng = CoordinateConverter.convert(cacheCoordinateType, reqType, new LatLng(location.getLatitude(), location.getLongitude()));
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        location.setCoordType(coordTypeToString(reqType));
    }

    public static String coordTypeToString(CoordinateType coordinateType) {
        if (coordinateType == CoordinateType.GCJ02) {
            return "gcj02";
        } else if (coordinateType == CoordinateType.BD09) {
            return "bd09";
        } else if (coordinateType == CoordinateType.WGS84) {
            return "wgs84";
        }

        return "gcj02";
    }


    public static CoordinateType stringToCoordType(String coordType) {
        if ("wgs84".equalsIgnoreCase(coordType)) {
            return CoordinateType.WGS84;
        } else if ("bd09".equalsIgnoreCase(coordType)) {
            return CoordinateType.BD09;
        }
        return CoordinateType.GCJ02;
    }
}
