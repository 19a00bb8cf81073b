/*
 * Builds and sends the map HTTP requests an order view needs: route planning, driver track
 * history, the driver's last location, the shipment route and the compliant-market lookup. Each
 * method first reads the shared base delegate and returns without a request when none is
 * registered; otherwise it takes the channel and the API host from that delegate. The POST methods
 * turn a parameter map into a JSON body with one shared Gson, while the GET methods add their
 * values through addParam. Results go to the given ResultCallback through ApiClient.
 */
package app.driver;

import com.ellenia.post.gapp.bean.ComplianceMapBean;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.mb.global_order.model.response.DriverDirectionResponse;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingPointBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingRouteBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RideMapRequests {
    private static RideMapRequests instance ;
    /**
     * Static, but assigned in the private constructor, so it is set once the singleton has been
     * created.
     */
    private static Gson gson;

    public static RideMapRequests getInstance() {
        if (instance == null) {
            synchronized (RideMapRequests.class) {
                instance = new RideMapRequests();
            }
        }
        return instance;
    }

    private RideMapRequests() {
        // serializeSpecialFloatingPointValues lets NaN or infinite doubles, such as a NaN
        // originCourse, be written to JSON instead of making Gson throw.
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    }

    /**
     * @param startLatLng     起点经纬度
     * @param endLatLng       结束点经纬度
     * @param cityId          城市ID
     * @param orderId         订单ID
     * @param callback        处理服务端返回的数据
     * @param planType        请求规划的方式
     * @param orderVehicleId  对应车型id
     */
    public void requestDriverDirection(
            LatLng startLatLng,
            LatLng endLatLng,
            String cityId,
            String orderVehicleId,
            String planType,
            String orderId,
            final ResultCallback<DriverDirectionResponse> callback){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate==null){
            return;
        }
        String points = "";
        // The points are written as "lat,lng;lat,lng", e.g. start (22.5, 114.1) and end (22.6,
        // 114.2) give "22.5,114.1;22.6,114.2". If either point is invalid, an empty string is
        // sent.
        if (CheckUtils.isLatLngValid(startLatLng) && CheckUtils.isLatLngValid(endLatLng)) {
            points = String.format("%s,%s;%s,%s", startLatLng.getLatitude(), startLatLng.getLongitude(),
                    endLatLng.getLatitude(), endLatLng.getLongitude());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("points", points);//经纬度信息
        params.put("cityId", cityId);//城市id
        params.put("orderVehicleId", orderVehicleId); //订单车型
        params.put("retExtend", "polylines"); //规划扩展信息
        params.put("planType", planType);
        params.put("orderId", orderId);
        // A RuntimeException raised while building or sending this request is printed, and the
        // method then returns normally.
        try {
            new ApiClient.Builder().setChannel(baseDelegate.getAppSource())
                    .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "map/plan/v1")
                    .addParam("_m", "route_search_delivery")
                    .addParam("biz_line", "DELIVERY")
                    .addParam("scene", "display_route")
                    .addParam("x_lapi_base_upstream_appid", "YOUR_UPSTREAM_APP_ID")
                    .setJsonBody(gson.toJson(params))
                    .build2()
                    .post2(callback, DriverDirectionResponse.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单中使用 轨迹信息
     * @param driverFid 对应的司机fid
     * @param orderId 订单ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param orderStartTime 订单开始时间
     * @param inNodes 司机节点情况
     * @param omitInNode 是否不传这个入参
     * @param callback 结果回调
     */
    public void requestDriverPaths(
            String driverFid,
            String orderId,
            long startTime,
            long endTime,
            long orderStartTime,
            String inNodes,
            boolean omitInNode,
            final ResultCallback<ShipmentTrackingBean> callback){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate==null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("driverFid", driverFid);
        params.put("orderId", orderId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("orderStartTime", orderStartTime);
        // When omitInNode is true, the inNode key is left out of the map rather than set to a
        // value.
        if (!omitInNode) {
            params.put("inNode", inNodes);
        }
        new ApiClient.Builder().setChannel(baseDelegate.getAppSource())
                .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "map-onlinetrack/map/trackflow/getDriverPaths")
                .addParam("_m", "map_driver_paths")
                .setJsonBody(gson.toJson(params))
                .build2()
                .post2(callback, ShipmentTrackingBean.class);
    }

    /**
     * @param driverFid 对应的司机fid
     * @param orderId   对应的司机的订单ID
     * @param callback  结果回调
     */
    public void requestDriverLastLocation(
            String driverFid,
            String orderId,
            final ResultCallback<ShipmentTrackingPointBean> callback) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (baseDelegate == null) {
            return;
        }
        // This is a GET request, so the ids and a normalized request time are passed with addParam
        // and no JSON body is sent.
        new ApiClient.Builder().setChannel(baseDelegate.getAppSource())
                .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "map-onlinetrack/map/trackflow/getDriverLastedLoc")
                .addParam("driverFid", driverFid)
                .addParam("orderId", orderId)
                .addParam("requestTime", String.valueOf(MapUtils.getNormalizedTime()))
                .addParam("_m", "lasted_loc_driver")
                .build2()
                .get(callback, ShipmentTrackingPointBean.class);
    }

    /**
     * 请求路径规划信息
     */
    public void requestShipmentRoute(LatLng startLatLng,
                                     LatLng endLatLng,
                                     List<LatLng> passPoints,
                                     String cityId,
                                     String orderVehicleId,
                                     String planType,
                                     String userFid,
                                     String driverFid,
                                     double originCourse,
                                     boolean filterOriginCourse,
                                     String orderId,
                                     String inNode,
                                     final ResultCallback<ShipmentTrackingRouteBean> callback
    ){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate==null){
            return;
        }
        // Comes from the extension params' data_center entry; it is empty when there are no
        // extension params and null when the key is missing.
        String dataCenter = BaseDelegateManager.getInstance().getExtensionParams() != null ?
                BaseDelegateManager.getInstance().getExtensionParams().get("data_center") : "";

        // A null endpoint is sent as an empty string; otherwise the endpoint is "lat,lng", e.g.
        // "22.5,114.1".
        String from = startLatLng != null ? ( startLatLng.getLatitude() + "," + startLatLng.getLongitude()) : "";
        String to = endLatLng != null ? ( endLatLng.getLatitude() + "," + endLatLng.getLongitude()) : "";
        Map<String, Object> params = new HashMap<>();
        params.put("origin", from);//经纬度信息
        params.put("destination", to);
        params.put("orderVehicleId", orderVehicleId); //订单车型
        params.put("retExtend", "polyline");
        params.put("planType", planType);
        params.put("orderCityId", cityId);
        params.put("driverFid", driverFid);
        params.put("requestTime", MapUtils.getNormalizedTime());
        // originCourse is sent only when filterOriginCourse is false; otherwise the key is left
        // out.
        if (!filterOriginCourse) {
            params.put("originCourse", originCourse);
        }
        params.put("inNode", inNode);
        params.put("orderId", orderId);
        // Only this request builds its base URL from the data center through buildBaseUrl; the
        // other requests use getHostUrl.
        new ApiClient.Builder().setChannel(baseDelegate.getAppSource())
                .setUrl(MapUtils.buildBaseUrl(baseDelegate.getApiUrl(),dataCenter) + "map/routing/shipment_tracking")
                .addParam("from", "user")
                .addParam("_m", "route_plan")
                .addParam("user_fid", userFid)
                .setJsonBody(gson.toJson(params))
                .build2()
                .post2(callback, ShipmentTrackingRouteBean.class);
    }

    /**
     * 请求合规市场信息
     * @param latLng 经纬度
     * @param callback 处理服务端返回的数据
     */
    public void requestComplianceMarket(
            LatLng latLng,
            final ResultCallback<ComplianceMapBean> callback) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (baseDelegate == null) {
            return;
        }
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.setChannel(baseDelegate.getAppSource())
                .setUrl(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + "lbs-geofence/api/market/compliantMarket");

        // With a null latLng the request is still sent, just without coordinates.
        if (latLng != null) {
            builder.addParam("latitude", String.valueOf(latLng.getLatitude()))
                    .addParam("longitude", String.valueOf(latLng.getLongitude()));
        }

        builder.build2()
                .get(callback, ComplianceMapBean.class);
    }
}
