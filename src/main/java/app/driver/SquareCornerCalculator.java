/*
 * Builds four corners of a box around a center point, each side the given number of meters from
 * the center, using fixed degrees-per-meter factors. The class is a lazily created singleton that
 * holds no state.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SquareCornerCalculator {
    // 单例模式的实例
    private static SquareCornerCalculator instance;

    // 私有构造函数以防止外部实例化
    private SquareCornerCalculator() {
    }
    // 公共静态方法以获取实例
    public static SquareCornerCalculator getInstance() {
        // The unlocked check skips synchronization once the instance exists. The check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SquareCornerCalculator.class) {
                if (instance == null) {
                    instance = new SquareCornerCalculator();
                }
            }
        }
        return instance;
    }


    public List<LatLng> getCornerPoints(double centerLat, double centerLng, int distance) {
        // 每米对应的纬度度数
        double latOffset = 8.985239722077549e-06 * distance;
        double minLatitude = centerLat - latOffset;
        double maxLatitude = latOffset + centerLat;
        // 按当前纬度计算经度方向每度对应的米数
        double latInRadians = centerLat * 0.017453292519943295;
        // Longitude degrees shrink with cos(latitude). At latitude 60 this is about 55647 meters
        // per degree, so a distance of 100 gives a longitude offset near 0.0018 degrees, against
        // 0.0009 for latitude.
        double metersPerDegreeLng = Math.cos(latInRadians) * 111293.63611111112;
        double lngOffset = 1.0 / metersPerDegreeLng * distance;
        double minLongitude = centerLng - lngOffset;
        double maxLongitude = centerLng + lngOffset;
        // Corners are added as min/min, min/max, max/min, max/max, latitude first.
        List<LatLng> corners = new ArrayList<>();
        corners.add(new LatLng(minLatitude, minLongitude));
        corners.add(new LatLng(minLatitude, maxLongitude));
        corners.add(new LatLng(maxLatitude, minLongitude));
        corners.add(new LatLng(maxLatitude, maxLongitude));

        return corners;
    }

}
