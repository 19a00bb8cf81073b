/*
 * Builds the ride map requests: a driver route plan, driver and user shipment tracks, and the
 * user's last known location. Each method reads the current delegate for app source, API host and
 * user ids, and returns without any request or callback if no delegate is set. It then fills a
 * parameter map and hands it to ApiClient, which returns the reply to the callback as the given
 * response type. Three calls post the map as a JSON body written by the shared Gson; the
 * last-location lookup instead passes strings through addParams to a GET.
 */
package app.driver;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.mb.global_order.model.response.DriverDirectionResponse;
import com.ellenia.post.mb.global_order.model.response.RideDriverDirectionResponse;
import com.ellenia.post.mb.global_order.model.response.RideShipmentTrackingRouteBean;
import com.ellenia.post.mb.global_order.model.response.RideUserLocationBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class RouteApi {

    /**
     * Static, but assigned only in the private constructor, so it is set once getInstance first
     * runs. serializeSpecialFloatingPointValues lets NaN or infinite doubles, such as a
     * deviceCourse of NaN, be written instead of making Gson throw.
     */
    private static Gson gson;
    private static RouteApi instance = null;

    private RouteApi() {
        gson = new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .create();;
    }

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static RouteApi getInstance() {
        if (instance == null) {
            synchronized (RideMapRequests.class) {
                instance = new RouteApi();
            }
        }
        return instance;
    }

    public void planDriverRoute(LatLng startPoi, LatLng endPoi, String cityId, String orderVehicleId,
                                String planType, String orderId, ResultCallback<DriverDirectionResponse> callback) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        String points = "";
        // Both points must be valid for points to be filled; otherwise the request is still sent,
        // with points as an empty string.
        if (EmptyCheckUtils.isValidLatLng(startPoi) && EmptyCheckUtils.isValidLatLng(endPoi)) {
            // Start 1.5,2.5 and end 3.0,4.0 give "1.5,2.5;3.0,4.0": latitude before longitude,
            // with the pairs joined by a semicolon.
            points = String.format("%s,%s;%s,%s", startPoi.getLatitude(), startPoi.getLongitude(), endPoi.getLatitude(), endPoi.getLongitude());
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("points", points);
        paramsMap.put("cityId", cityId);
        paramsMap.put("orderVehicleId", orderVehicleId);
        paramsMap.put("retExtend", "polylines");
        paramsMap.put("planType", planType);
        paramsMap.put("orderId", orderId);
        // Only this method wraps the request chain in a try; a runtime error while building or
        // posting is printed and the method returns.
        try {
            new ApiClient.Builder()
                    .setChannel(baseDelegate.getAppSource())
                    .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "map/ride/plan/v1")
                    .addParam("_m", "route_search_ride")
                    .addParam("biz_line",  "RIDE")
                    .addParam("scene",  "display_route")
                    .addParam("x_lapi_base_upstream_appid", "UPSTREAM_APP_ID")
                    .setJsonBody(gson.toJson(paramsMap))
                    .build2()
                    .post2(callback, DriverDirectionResponse.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取司机端行程轨迹路线
     */
    public void getDriverShipmentTrack(LatLng originPoi,
                                   LatLng destinationPoi,
                                   String orderCityId,
                                   String orderVehicleId,
                                   String planType,
                                   String orderDisplayId,
                                   String inNode,
                                   ResultCallback<RideDriverDirectionResponse> callback) {
        // regionCode stays empty when there is no extension map, but becomes null when the map
        // lacks data_center; either value is passed on to buildBaseUrl.
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        String regionCode =  "";
        if(BaseDelegateManager.getInstance().getExtensionParams() != null){
            regionCode = BaseDelegateManager.getInstance().getExtensionParams().get("data_center");
        }

        String originPoiStr = "";
        String destinationPoiStr = "";
        // A null point is sent as an empty string; otherwise it is "lat,lng" with no space.
        if (originPoi != null)
            originPoiStr = originPoi.getLatitude() + "," +originPoi.getLongitude();
        if (destinationPoi != null)
            destinationPoiStr = destinationPoi.getLatitude() + "," +destinationPoi.getLongitude();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("origin", originPoiStr);
        paramsMap.put("destination", destinationPoiStr);
        paramsMap.put("orderVehicleId", orderVehicleId);
        paramsMap.put("retExtend", "polyline");
        paramsMap.put("planType", planType);
        paramsMap.put("orderCityId", orderCityId);
        // driverFid in the body and driver_fid in the query both come from the delegate's fid.
        paramsMap.put("driverFid", baseDelegate.getFid());
        paramsMap.put("requestTime", MapUtils.getNormalizedTime());
        paramsMap.put("orderDisplayId", orderDisplayId);
        paramsMap.put("inNode", inNode);


        MapUtils.logDebug("LbsDataRideS", GsonUtils.toJson(paramsMap));

        // The query marks the caller as driver. No try surrounds this chain, so a runtime error
        // thrown while building or posting reaches the caller, as it also does in
        // getUserShipmentTrack.
        new ApiClient.Builder()
                .setChannel(baseDelegate.getAppSource())
                .setUrl(MapUtils.buildBaseUrl(baseDelegate.getApiUrl(), regionCode) + "ride/map/driver/shipment_tracking")
                .addParam("from",  "driver")
                .addParam("driver_fid",  baseDelegate.getFid())
                .addParam("biz_line",  "RIDE")
                .setJsonBody(gson.toJson(paramsMap))
                .build2()
                .post2(callback, RideDriverDirectionResponse.class);
    }

    /**
     * 获取用户端行程轨迹路线
     * @param origin 起点
     * @param destination 终点
     * @param orderCityId 订单所属城市
     * @param orderVehicleId 订单车型
     * @param planType 计程类型
     * @param driverId 司机id
     * @param needCourse 为 false 时上报设备航向
     * @param deviceCourse 当前设备航向
     * @param callback 回调
     */
    public void getUserShipmentTrack(LatLng origin,
                                     LatLng destination,
                                     String waypoint,
                                     String orderCityId,
                                     String orderVehicleId,
                                     String planType,
                                     String driverId,
                                     double deviceCourse,
                                     boolean needCourse,
                                     String orderDisplayId,
                                     String inNode,
                                     ResultCallback<RideShipmentTrackingRouteBean> callback) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        // Same region lookup as the driver track, with the same empty or null outcomes.
        String regionCode =  "";
        if(BaseDelegateManager.getInstance().getExtensionParams() != null){
            regionCode = BaseDelegateManager.getInstance().getExtensionParams().get("data_center");
        }
        String originPoiStr = "";
        String destinationPoiStr = "";
        if (origin != null)
            originPoiStr = origin.getLatitude() + "," +origin.getLongitude();
        if (destination != null)
            destinationPoiStr = destination.getLatitude() + "," +destination.getLongitude();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("origin", originPoiStr);
        paramsMap.put("destination", destinationPoiStr);
        paramsMap.put("orderVehicleId", orderVehicleId);
        paramsMap.put("waypoint", waypoint);
        paramsMap.put("retExtend", "polyline");
        paramsMap.put("planType", planType);
        paramsMap.put("orderCityId", orderCityId);
        // Unlike the driver track, driverFid comes from the driverId argument, while the query's
        // user_fid is the delegate's own fid.
        paramsMap.put("driverFid", driverId);
        paramsMap.put("requestTime", MapUtils.getNormalizedTime());
        // With needCourse false and deviceCourse 90.0, the body gains originCourse 90.0; with
        // true, the key is absent.
        if (!needCourse) {
            paramsMap.put("originCourse", deviceCourse);
        }
        paramsMap.put("orderDisplayId", orderDisplayId);
        paramsMap.put("inNode", inNode);


        MapUtils.logDebug("LbsDataRideS", GsonUtils.toJson(paramsMap));

        new ApiClient.Builder()
                .setChannel(baseDelegate.getAppSource())
                .setUrl(MapUtils.buildBaseUrl(baseDelegate.getApiUrl(), regionCode) + "ride/map/user/shipment_tracking")
                .addParam("from",  "user")
                .addParam("biz_line",  "RIDE")
                .addParam("user_fid", baseDelegate.getFid())
                .setJsonBody(gson.toJson(paramsMap))
                .build2()
                .post2(callback, RideShipmentTrackingRouteBean.class);
    }

    /**
     * Unlike the others, this sends a GET with the parameters added through addParams and no JSON
     * body; all values are strings, so requestTime is converted with String.valueOf.
     */
    public void getUserLastLocation(String orderId, ResultCallback<RideUserLocationBean> callback){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("cityId", baseDelegate.getCityId());
        paramsMap.put("requestTime", String.valueOf(MapUtils.getNormalizedTime()));
        paramsMap.put("driverFid", baseDelegate.getFid());

        new ApiClient.Builder()
                .setChannel(baseDelegate.getAppSource())
                .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "map/trackflow/getUserLastedLoc")
                .addParams(paramsMap)
                .addParam("biz_line",  "RIDE")
                .addParam("x_lapi_base_upstream_appid", "UPSTREAM_APP_ID")
                .build2()
                .get(callback, RideUserLocationBean.class);
    }


}
