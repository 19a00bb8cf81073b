/*
 * Converts points between the three CoordinateType systems and adds helpers for six-decimal
 * rounding and a bounding-box "foreign" test. convert picks one of six private routines from the
 * source and target types. The routes between WGS84 and BD09 go through GCJ02 in two steps. The
 * GCJ02 shift comes from the transformLat and transformLng series, computed on offsets from 105°E,
 * 35°N, and points outside the box are left unshifted. Any failure or unexpected result makes
 * convert return the input point unchanged.
 */
package com.ellenia.post.map.common.util;

import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.LatLng;

import java.util.Locale;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * 注释：坐标系转换工具类
 */
public class CoordinateConverter {

    /**
     * Scale factor applied to latitude and longitude inside the sine and cosine tweaks of
     * gcj02ToBd09 and bd09ToGcj02.
     */
    private static final double X_PI = 52.35987755982988;

    /**
     * 把坐标从原始坐标系转换到目标坐标系
     * @param srcCoordinateType 原始地图坐标系类型
     * @param destCoordinateType 目标坐标系类型
     * @param srcLatLng 原始点
     * @return 已转换的目标坐标系坐标点，原始数据错误返回原始内容
     */
    public static LatLng convert(CoordinateType srcCoordinateType, CoordinateType destCoordinateType, LatLng srcLatLng){
        // Returns the very same object, not a copy, when any argument is null or both types are
        // equal.
        if(srcLatLng == null || srcCoordinateType == null || destCoordinateType == null || srcCoordinateType == destCoordinateType){
            return srcLatLng;
        }
        double[] wgs;
        try {
            // Because the same-type case has already returned, each else branch covers the one
            // remaining target. For example, GCJ02 to WGS84 takes the else branch.
            switch (srcCoordinateType){
                case GCJ02:
                    if(destCoordinateType == CoordinateType.BD09){
                        wgs = gcj02ToBd09(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }else {
                        wgs = gcj02ToWgs84(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }
                    break;
                case WGS84:
                    if(destCoordinateType == CoordinateType.GCJ02){
                        wgs = wgs84ToGcj02(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }else {
                        wgs = wgs84ToBd09(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }
                    break;
                case BD09:
                    if(destCoordinateType == CoordinateType.GCJ02){
                        wgs = bd09ToGcj02(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }else {
                        wgs = bd09ToWgs84(srcLatLng.getLatitude(), srcLatLng.getLongitude());
                    }
                    break;
                default:
                    // A null result falls through to returning the source point.
                    wgs = null;
                    break;
            }
        } catch (Throwable throwable) {
            // Catching Throwable means even an Error raised during conversion yields the original
            // point.
            return srcLatLng;
        }
        // In every routine's array, index 0 is latitude and index 1 is longitude.
        if(wgs != null && wgs.length == 2){
            return new LatLng(wgs[0], wgs[1]);
        }
        return srcLatLng;
    }


    /**
     * 保留6位小数
     * @param value
     * @return
     */
    public static double retain6(double value) {
        // Locale.US forces a dot as the decimal separator, so Double.valueOf can parse the text.
        // Example: 116.3974285 formats as "116.397429" and comes back as 116.397429.
        String result = String.format(Locale.US, "%.6f", value);
        return Double.valueOf(result);
    }

    /**
     * 是否在国外
     *
     * @param lat 纬度
     * @param lon 经度
     * @return true 如果在国外
     */
    public static boolean inForeign(double lat, double lon) {
        // A rough rectangle, not a border test: a point with longitude 72.004 to 137.8347 and
        // latitude 0.8293 to 55.8271 counts as domestic, edges included. Example: (39.9, 116.4)
        // gives false, and (48.85, 2.35) gives true because its longitude is below 72.004.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * 判断是否在国外
     * @param lonLat
     * @return
     */
    public static boolean inForeign(LatLng lonLat) {
        if(lonLat == null){
            // A null point counts as foreign.
            return true;
        }
        return inForeign(lonLat.getLatitude(), lonLat.getLongitude());
    }

    /**
     * BD-09 坐标转换成WGS-84
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    private static double[] bd09ToWgs84(double bd_lat, double bd_lon) {
        // This is the only route that rounds its result to six decimals. The other conversions
        // keep full double precision.
        double[] gcj = bd09ToGcj02(bd_lat, bd_lon);
        double[] wgs84 = gcj02ToWgs84(gcj[0], gcj[1]);
        wgs84[0] = retain6(wgs84[0]);
        wgs84[1] = retain6(wgs84[1]);
        return wgs84;
    }

    /**
     WGS-84 坐标转换成BD-09
     * @param lat
     * @param lon
     * @return
     */
    private static double[] wgs84ToBd09(double lat, double lon) {
        // No rounding here, unlike bd09ToWgs84.
        double[] gcj = wgs84ToGcj02(lat, lon);
        double[] bd09 = gcj02ToBd09(gcj[0], gcj[1]);
        return bd09;
    }

    /**
     * 经纬度转换
     * @param ww
     * @param jj
     * @return
     */
    private static double transformLat(double ww, double jj) {
        // ww is the longitude offset and jj the latitude offset, as passed by the WGS84-to-GCJ02
        // routines. sqrt(abs(ww)) keeps points west of 105°E valid. The raw result is turned into
        // degrees by the caller.
        double ret = -100.0 + 2.0 * ww + 3.0 * jj + 0.2 * jj * jj + 0.1 * ww * jj + 0.2 * sqrt(abs(ww));
        ret += (20.0 * sin(6.0 * ww * PI) + 20.0 * sin(2.0 * ww * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(jj * PI) + 40.0 * sin(jj / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * sin(jj / 12.0 * PI) + 320 * sin(jj * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经纬度转换
     * @param ww
     * @param jj
     * @return
     */
    private static double transformLng(double ww, double jj) {
        // Same structure as transformLat with different coefficients. Its final sine terms use ww
        // (longitude) instead of jj.
        double ret = 300.0 + ww + 2.0 * jj + 0.1 * ww * ww + 0.1 * ww * jj + 0.1 * sqrt(abs(ww));
        ret += (20.0 * sin(6.0 * ww * PI) + 20.0 * sin(2.0 * ww * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(ww * PI) + 40.0 * sin(ww / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * sin(ww / 12.0 * PI) + 300.0 * sin(ww / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * WGS-84到GCJ-02的转换（即GPS加偏）
     *
     * @param lat 纬度
     * @param lon 经度
     * @return
     */
    private static double[] wgs84ToGcj02(double lat, double lon) {
        //if in foreign country, then don't transform it.
        if (inForeign(lat, lon)) {
            // Outside the box the point comes back unchanged, so WGS84 to GCJ02 does nothing
            // there.
            return new double[]{lat, lon};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dlat = transformLat(lon - 105.0, lat - 35.0);
        double dlng = transformLng(lon - 105.0, lat - 35.0);
        // magic is 1 − ee·sin²(lat). The latitude offset is divided by the meridian radius of
        // curvature a(1−ee)/magic^1.5 and the longitude offset by the parallel radius
        // a/√magic·cos(lat), each times π/180, which gives degrees.
        double radlat = lat / 180.0 * PI;
        double magic = sin(radlat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = sqrt(magic);
        dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI);
        dlng = (dlng * 180.0) / (a / sqrtMagic * cos(radlat) * PI);
        double mglat = lat + dlat;
        double mglng = lon + dlng;
        return new double[]{mglat, mglng};
    }

    /**
     *  GCJ-02到WGS-84的转换
     *
     * @param lat 纬度
     * @param lon 经度
     * @return
     */
    private static double[] gcj02ToWgs84(double lat, double lon) {
        // Approximate inverse in one step: it shifts the GCJ point as if it were WGS and reflects,
        // giving wgs = 2·gcj − shift(gcj). The offset is taken at the GCJ point instead of the
        // unknown WGS point. Outside the box shift returns the input, so 2·lat − lat leaves the
        // point unchanged.
        double[] gps = wgs84ToGcj02Raw(lat, lon);
        return new double[]{lat * 2 - gps[0], lon * 2 - gps[1]};
    }

    /**
     * WGS-84到GCJ-02的转换，供GCJ-02到WGS-84的逆向计算使用
     * @param lat
     * @param lon
     * @return
     */
    private static double[] wgs84ToGcj02Raw(double lat, double lon) {
        //if in foreign country, then don't transform it.
        if (inForeign(lat, lon)) {
            // Its body matches wgs84ToGcj02 line for line. A formula change to one must be copied
            // to the other, or the two directions stop matching.
            return new double[]{lat, lon};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dlat = transformLat(lon - 105.0, lat - 35.0);
        double dlng = transformLng(lon - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * PI;
        double magic = sin(radlat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = sqrt(magic);
        dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI);
        dlng = (dlng * 180.0) / (a / sqrtMagic * cos(radlat) * PI);
        double mglat = lat + dlat;
        double mglng = lon + dlng;
        return new double[]{mglat, mglng};
    }

    /**
     * GCJ-02 坐标转换成BD-09
     * @param lat
     * @param lon
     * @return
     */
    private static double[] gcj02ToBd09(double lat, double lon) {
        // Works in polar form about the origin: the radius z and angle theta get small tweaks
        // keyed on X_PI, then the result moves by +0.006 latitude and +0.0065 longitude. Example:
        // (0, 0) gives z = 0, so the result is (0.006, 0.0065).
        double z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI);
        double theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lng};
    }

    /**
     * BD-09 坐标转换成GCJ-02
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    private static double[] bd09ToGcj02(double bd_lat, double bd_lon) {
        // Undoes gcj02ToBd09 by removing the fixed shift first, then subtracting tweaks computed
        // from the shifted point. Example: (0.006, 0.0065) gives x = y = 0 and z = 0, so it
        // returns (0, 0).
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI);
        double theta = atan2(y, x) - 0.000003 * cos(x * X_PI);
        double gcj_lng = z * cos(theta);
        double gcj_lat = z * sin(theta);
        return new double[]{gcj_lat, gcj_lng};
    }

}
