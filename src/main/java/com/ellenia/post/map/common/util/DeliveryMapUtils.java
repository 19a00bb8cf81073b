/*
 * Static geometry helpers for map coordinates: spherical distance, the area of a
 * latitude/longitude rectangle, the area-weighted center of a polygon, point-in-polygon testing,
 * the bounds of a point list, moving a point by a distance and bearing, and reading the Google
 * Maps API key from the app manifest. The methods are independent except that getDistanceString
 * formats getDistance and pointInPolygon uses isPointOnSegment for edge and vertex cases. The only
 * shared state is the cached API key. Null coordinates make most methods return 0, false or null
 * rather than throw.
 */
package com.ellenia.post.map.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import app.driver.AppContextHolder;
import app.driver.EmptyCheckUtils;

/**
 * 地图计算工具类
 */
public class DeliveryMapUtils {
    /**
     * Holds the manifest key after the first successful read; it stays null while the key is
     * absent, so each later call reads the manifest again.
     */
    private static String cachedApiKey = null;

    /**
     * Throwing here also blocks instantiation through reflection, not just through normal code.
     */
    private DeliveryMapUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A point is on the segment when the cross product of the vectors from it to both ends is
     * within 1e-9 of zero (collinear) and its x and y each lie between the ends' values. Collinear
     * points beyond an end fail the box check.
     */
    private static boolean isPointOnSegment(double x, double y, double x1, double y1, double x2, double y2) {
        double vxp = (x1 - x) * (y2 - y) - (x2 - x) * (y1 - y);

        boolean isCross = Math.abs(vxp) < 1e-9;
        if (!isCross) {
            return false;
        } else {
            boolean res = (x - x1) * (x - x2) <= 0D && (y - y1) * (y - y2) <= 0D;
            return res;
        }
    }

    /**
     * 计算两个角点构成的矩形区域在地图上覆盖的面积
     *
     * @return 面积(平方米)
     */
    public static double calculateArea(LatLng southwest, LatLng northeast) {
        // A null corner skips the formula, prints a MapException stack trace and returns 0.
        if (southwest != null && northeast != null) {
            try {
                double y1 = Math.sin(southwest.getLatitude() * Math.PI / 180);
                double y2 = Math.sin(northeast.getLatitude() * Math.PI / 180);
                double dx = (northeast.getLongitude() - southwest.getLongitude()) / 360;
                // A negative span means the rectangle crosses the 180° meridian, so it wraps:
                // southwest 170, northeast -170 gives -340/360, plus 1, about 0.0556, which is 20°
                // of longitude.
                dx = dx < 0 ? 1 + dx : dx;
                // 2.5560394669790553E14 = 2 * PI * 6378137^2
                double S = Math.abs((y1 - y2) * 2.5560394669790553E14 * dx);
                // The area is 2πR² times the difference of the sines of the latitudes times the
                // longitude fraction, so the same longitude span covers less area nearer the
                // poles.
                return S;
            } catch (Throwable e) {
                e.printStackTrace();
                return 0D;
            }
        }

        try {
            throw new MapException("Invalid coordinate value");
        } catch (MapException e) {
            e.printStackTrace();
        }

        return 0D;
    }

    /**
     * 根据经纬度计算范围多边形的面积中心点
     */
    public static LatLng calculatePolygonGravityCenter(List<LatLng> range) {
        // The shoelace sum runs over the closed ring, with the last vertex joined back to the
        // first by the modulo index. Each term's signed area weights its edge's contribution to
        // the centroid. An empty list or a zero-area ring leaves area at 0, and the final division
        // then has no finite result.
        double area = 0.0, tempArea = 0.0; //多边形面积
        double gCentreX = 0.0, gCentreY = 0.0;//重心的x、y
        for (int i = 0; i < range.size(); i++) {
            double iLat = range.get(i).getLatitude();
            double iLng = range.get(i).getLongitude();
            double nextLat = range.get((i + 1) % range.size()).getLatitude();
            double nextLng = range.get((i + 1) % range.size()).getLongitude();
            //叉乘得到的面积=△abc*2 a(x1,y1),b(x2,y2),c(x0,y0)
            tempArea = (nextLat * iLng - nextLng * iLat) / 2D;
            //累加每次计算的面积
            area += tempArea;
            //计算重心坐标
            gCentreX += tempArea * (iLat + nextLat) / 3.0;
            gCentreY += tempArea * (iLng + nextLng) / 3.0;
        }
        gCentreX = gCentreX / area;
        gCentreY = gCentreY / area;
        // gCentreX was built from latitudes, so it is passed as the latitude.
        return new LatLng(gCentreX, gCentreY);
    }

    /**
     * 计算直线距离
     *
     * @return 距离，单位米
     */
    public static double calculateLineDistance(LatLng start, LatLng end) {
        if (start != null && end != null) {
            double s;
            try {
                double lon1 = start.getLongitude();
                double lat1 = start.getLatitude();
                double lon2 = end.getLongitude();
                double lat2 = end.getLatitude();
                // 0.01745329251994329 is π/180, converting degrees to radians.
                lon1 *= 0.01745329251994329D;
                lat1 *= 0.01745329251994329D;
                lon2 *= 0.01745329251994329D;
                lat2 *= 0.01745329251994329D;
                double sl1 = Math.sin(lon1);
                double sb1 = Math.sin(lat1);
                double cl1 = Math.cos(lon1);
                double cb1 = Math.cos(lat1);
                double sl2 = Math.sin(lon2);
                double sb2 = Math.sin(lat2);
                double cl2 = Math.cos(lon2);
                double cb2 = Math.cos(lat2);
                // ta, tb and tc are the x, y and z differences between the two points as unit
                // vectors on a sphere. The chord length c gives the central angle 2·asin(c/2), so
                // multiplying asin(c/2) by the diameter gives the arc length. Example: (0,0) to
                // (0,90) has chord √2, asin(0.7071) = π/4, about 1.0007e7 m.
                double ta = cl1 * cb1 - cl2 * cb2;
                double tb = cb1 * sl1 - cb2 * sl2;
                double tc = sb1 - sb2;
                s = Math.asin(Math.sqrt(ta * ta + tb * tb + tc * tc) / 2.0D);
            } catch (Throwable e) {
                e.printStackTrace();
                return 0D;
            }
            // 1.27420015798544E7 约为地球直径(米)
            return s * 1.27420015798544E7;
        }

        try {
            throw new MapException("Invalid coordinate value");
        } catch (MapException e) {
            e.printStackTrace();
        }

        return 0D;
    }

    /**
     * 计算经纬度间的距离
     *
     * @param from 开始坐标
     * @param to   结束坐标
     * @return 返回距离，单位米
     */
    public static float getDistance(LatLng from, LatLng to) {
        // The math matches calculateLineDistance, written with explicit vectors. A null argument
        // returns 0 without logging, and the result is narrowed to float.
        if (null != from && null != to) {
            double lon1 = from.getLongitude();
            double lat1 = from.getLatitude();
            double lon2 = to.getLongitude();
            double lat2 = to.getLatitude();
            lon1 *= 0.01745329251994329D;
            lat1 *= 0.01745329251994329D;
            lon2 *= 0.01745329251994329D;
            lat2 *= 0.01745329251994329D;
            double sl1 = Math.sin(lon1);
            double sb1 = Math.sin(lat1);
            double cl1 = Math.cos(lon1);
            double cb1 = Math.cos(lat1);
            double sl2 = Math.sin(lon2);
            double sb2 = Math.sin(lat2);
            double cl2 = Math.cos(lon2);
            double cb2 = Math.cos(lat2);
            double[] va = new double[]{cb1 * cl1, cb1 * sl1, sb1};
            double[] vb = new double[]{cb2 * cl2, cb2 * sl2, sb2};
            double ta = va[0] - vb[0];
            double tb = va[1] - vb[1];
            double tc = va[2] - vb[2];
            double ts = Math.sqrt(ta * ta + tb * tb + tc * tc);
            double dis = Math.asin(ts / 2.0D);
            // 1.27420015798544E7 约为地球直径(米)
            return (float) (dis * 1.27420015798544E7);
        } else {
            return 0.0F;
        }
    }

    /**
     * 获取经纬度间的距离，并格式化
     *
     * @param from 开始坐标
     * @param to   结束坐标
     * @return 返回距离，1公里内单位米，超过1公里单位千米，超过100千米，用>100km
     */
    public static String getDistanceString(LatLng from, LatLng to) {
        // The distance is truncated to whole metres before the thresholds are checked. 999 gives
        // "999m", 1234 gives "1.2km", exactly 100000 still gives "100.0km", and anything above
        // gives the >100km text.
        int distance = (int) Math.abs(getDistance(from, to));

        if (distance < 1000) {
            return distance + "m";
        }

        if (distance > 100000) {
            return "＞100km";
        }

        float km = distance / 1000f;
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        return String.format("%.1f", km) + "km";
    }

    /**
     * 是否为一个有效的坐标
     */
    public static boolean latLngIsValid(double lat, double lng) {
        if (Math.abs(lat) <= 0.000001 && Math.abs(lng) <= 0.000001) { //0,0 坐标视为无效
            return false;
        }
        // This test only passes for exactly (-1, -1), which is also rejected.
        if (Math.abs(lat + 1) <= 0.0 && Math.abs(lng + 1) <= 0.0) {
            return false;
        }
        if (Math.abs(lat) > 90) {
            return false;
        }
        if (Math.abs(lng) > 180) {
            return false;
        }
        return true;
    }

    /**
     * 判断坐标点是否在范围内
     *
     * @param point   需要判断的点坐标
     * @param polygon 范围点坐标
     */
    public static boolean pointInPolygon(LatLng point, List<LatLng> polygon) {
        // Ray casting: a horizontal ray runs east from the point to longitude 180, and an odd
        // number of edge crossings means inside. A point on any edge counts as inside at once.
        int crossings = 0;
        //起始点坐标 point
        double lng = point.getLongitude();
        double lat = point.getLatitude();
        //结束点坐标
        double toLng = 180.00;
        double toLat = point.getLatitude();
        if (polygon.size() < 3) {
            return false;
        }
        // The ring is closed on a copy, so the caller's list, even a read-only one, is left as it
        // is.
        if (!polygon.get(0).equals(polygon.get(polygon.size() - 1))) {
            // This comparison relies on LatLng.equals.
            polygon = new ArrayList<>(polygon);
            polygon.add(polygon.get(0));
        }
        for (int i = 0; i < polygon.size() - 1; i++) {
            double minx = polygon.get(i).getLongitude();
            double miny = polygon.get(i).getLatitude();

            double maxx = polygon.get(i + 1).getLongitude();
            double maxy = polygon.get(i + 1).getLatitude();
            //如果点 lat,lng 在 顶点A-B的边上，则返回true ，在否则返回 false
            if (isPointOnSegment(lng, lat, minx, miny, maxx, maxy)) {
                return true;
            }
            double segDy = maxy - miny;
            // Horizontal edges are skipped: they are parallel to the ray, and a point lying on one
            // was already caught above.
            if (Math.abs(segDy) < 1e-9) {
                //如果 顶点A-B 是水平的边，则可以忽略
                continue;
            }
            // When the ray passes through a vertex, the crossing is counted only for the edge
            // whose higher end is that vertex. Two edges meeting at a peak or valley then add 0 or
            // 2 crossings, and a vertex the boundary passes through adds exactly 1.
            if (isPointOnSegment(minx, miny, lng, lat, toLng, toLat)) {
                //交点只有在顶点之上的时候才计数
                if (miny > maxy)
                    crossings++;
            } else if (isPointOnSegment(maxx, maxy, lng, lat, toLng, toLat)) {
                //交点只有在顶点上方时才计入
                if (maxy > miny)
                    crossings++;
            } else {
                //判断射线与边 A-B 是否相交
                double segDx = maxx - minx;
                double rayDy = toLat - lat;
                double rayDx = toLng - lng;
                double denominator = segDx * rayDy - segDy * rayDx;
                if (denominator == 0)
                    continue;
                double y13 = miny - lat;
                double x13 = minx - lng;
                // r and s are the parametric positions of the intersection along the edge and
                // along the ray. A crossing counts only when both lie in [0, 1].
                double r = (rayDx * y13 - rayDy * x13) / denominator;
                double s = (y13 * segDx - x13 * segDy) / denominator;
                if (r >= 0 && r <= 1 && s >= 0 && s <= 1)
                    crossings++;
            }
        }
        return (crossings % 2 != 0);
    }

    /**
     * 计算最大的经纬度区域
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> localAreaRanges) {
        if (localAreaRanges == null || localAreaRanges.isEmpty()) {
            return null;
        }

        double minLat = 0;
        double minLng = 0;
        double maxLat = 0;
        double maxLng = 0;
        // Seeding from the first point keeps the min and max from being pulled toward 0. Null
        // entries are skipped in the loop.
        if (null != localAreaRanges.get(0)) {
            minLat = localAreaRanges.get(0).getLatitude();
            minLng = localAreaRanges.get(0).getLongitude();
            maxLat = minLat;
            maxLng = minLng;
        }


        for (LatLng item : localAreaRanges) {
            if (null != item) {
                double latitude = item.getLatitude();
                double longitude = item.getLongitude();

                minLat = Math.min(latitude, minLat);
                maxLat = Math.max(latitude, maxLat);
                minLng = Math.min(longitude, minLng);
                maxLng = Math.max(longitude, maxLng);
            }
        }

        return new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
    }

    /**
     * 根据起点lat,lng和距离distance(km)和方位corner(角度)计算新的起点
     *
     * @param olat     原起点lat
     * @param olng     原起点lng
     * @param distance 距离distance(km)
     * @param corner   方位(角度)
     */
    public static LatLng setDistanceAndAngleGetLatLon(double olat, double olng, double distance, double corner) {

        //距离转换成米
        double distanceM = 1000.0 * distance;
        //corner转换成弧度
        double c = corner * Math.PI / 180;

        // The bearing is measured clockwise from north: x is the eastward offset and y the
        // northward offset in metres.
        double x = Math.sin(c) * distanceM;
        double y = distanceM * Math.cos(c);

        //所在纬度的地球半径(米)
        double RC = (90 - olat) * 21412.0 / 90 + 6356725.0;

        double lat1 = olat * Math.PI / 180;
        double lng1 = olng * Math.PI / 180;

        // The east offset is divided by the parallel's radius cos(lat)·RC, because circles of
        // latitude shrink toward the poles. Example: olat 0, distance 1 km, corner 90 gives
        // 1000/6378137 rad, about 0.008983° of longitude.
        double deltaCir = x / (Math.cos(lat1) * RC);
        double deltaCirLng = deltaCir + lng1;
        double deltaLng = deltaCirLng * 180 / Math.PI;

        double deltaRad = y / RC;
        double deltaRadLat = deltaRad + lat1;
        double deltaLat = deltaRadLat * 180 / Math.PI;

        LatLng result = new LatLng(deltaLat, deltaLng);

        return result;
    }

    public static String getGoogleApiKey() {
        // An empty cached value counts as uncached, so the manifest is read again.
        if (!EmptyCheckUtils.isEmpty(cachedApiKey)) {
            return cachedApiKey;
        }

        ApplicationInfo ai = null;
        try {
            PackageManager pm = AppContextHolder.getApplication().getPackageManager();
            ai = pm.getApplicationInfo(AppContextHolder.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                Bundle bundle = ai.metaData;
                if (null != bundle) {
                    // getString returns null when the meta-data entry is missing, so this path can
                    // also return null.
                    cachedApiKey = bundle.getString("com.google.android.geo.API_KEY");
                    return cachedApiKey;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }
}
