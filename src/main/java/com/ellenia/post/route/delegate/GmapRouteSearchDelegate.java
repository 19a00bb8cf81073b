/*
 * Turns a DriveRouteQuery into a Google Directions request, sends it through ApiClient and maps
 * the reply status to an int result code. A Handler on the main looper then passes the code and
 * RouteResult to every registered listener. Listeners live in a CopyOnWriteArrayList, so adding or
 * removing one while results are being dispatched leaves the loop in progress on its snapshot.
 */
package com.ellenia.post.route.delegate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.NaviPoi;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.route.DeliveryRouteSearch;
import com.ellenia.post.route.DriveRouteQuery;
import com.ellenia.post.route.delegate.mode.GoogleDirectionBean;
import com.ellenia.post.route.model.RouteResult;
import com.google.gson.Gson;

import java.util.concurrent.CopyOnWriteArrayList;

import app.driver.BaseDelegateManager;
import app.driver.EmptyCheckUtils;
import app.driver.DirectionsConverter;
import app.driver.ErrorCallback;
import app.driver.MapSdkLogger;
import app.driver.ApiClient;
import app.driver.RouteSearchDelegate;

public class GmapRouteSearchDelegate implements RouteSearchDelegate {
    private final String tag = "GmapRouteSearchDelegate";


    private final Handler handler;
    private CopyOnWriteArrayList<DeliveryRouteSearch.OnRouteSearchListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void setRouteSearchCallback(DeliveryRouteSearch.OnRouteSearchListener callback) {

        // Null and duplicate listeners are ignored, so each listener gets one call per result.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public GmapRouteSearchDelegate() {
        // Bound to the main looper, so listener callbacks run on the main thread whatever thread
        // ApiClient calls back on.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // what carries the result code and obj carries the RouteResult, which stays null
                // unless the status is OK.
                RouteResult result = (RouteResult) msg.obj;
                int retCode = msg.what;
                for (DeliveryRouteSearch.OnRouteSearchListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onRouteSearchCompleted(retCode, result);

                }
            }
        };
    }

    @Override
    public void searchDriveRoute(DriveRouteQuery driveRouteQuery) {
        // A null query returns without notifying anyone, while a missing start or end below throws
        // to the caller synchronously.
        if (EmptyCheckUtils.isNull(driveRouteQuery)) {
            return;
        }

        if (EmptyCheckUtils.isNull(driveRouteQuery.getFrom())
                || EmptyCheckUtils.isNull(driveRouteQuery.getFrom().getLatLng())) {
            throw new NullPointerException("Google Play Service Directions From Position Can't Be Null");
        }
        if (EmptyCheckUtils.isNull(driveRouteQuery.getTo())
                || EmptyCheckUtils.isNull(driveRouteQuery.getTo().getLatLng())) {
            throw new NullPointerException("Google Play Service Directions To Position Can't Be Null");
        }

        IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
        // Used as the channel when no delegate is registered.
        int source = 9;
        if (null != delegate) {
            source = delegate.getAppSource();
        }

        String wayPointStr = "";
        if (EmptyCheckUtils.isNotEmpty(driveRouteQuery.getWayPoints())) {
            wayPointStr = DirectionsConverter.joinPois(driveRouteQuery.getWayPoints().toArray(new NaviPoi[driveRouteQuery.getWayPoints().size()]));
        }

        // A blank key logs and returns before any request, so listeners get no callback.
        String API_KEY = DeliveryMapUtils.getGoogleApiKey();
        if (EmptyCheckUtils.isBlank(API_KEY)){
            MapSdkLogger.log(tag, "API_KEY is null");
            return;
        }

        // Origin and destination are built by joinPois, and avoid takes getAvoidRoad as given.
        ApiClient.Builder builder = new ApiClient.Builder()
                .setUrl("https://maps.googleapis.com/maps/api/directions/json")
                .setChannel(source)
                .addParam("origin", DirectionsConverter.joinPois(driveRouteQuery.getFrom()))
                .addParam("destination", DirectionsConverter.joinPois(driveRouteQuery.getTo()))
                .addParam("avoid", driveRouteQuery.getAvoidRoad())
                .addParam("key", API_KEY)
                .addParam("mode", "driving");
        // The waypoints parameter is sent only when the list has entries, so wayPointStr stays
        // unused when it is empty.
        if (EmptyCheckUtils.isNotEmpty(driveRouteQuery.getWayPoints())) {
            builder.addParam("waypoints", wayPointStr);
        }
        // Every outcome arrives through onError, and only code 0 is treated as a body to parse.
        builder.build2().getWithCallback(new ErrorCallback() {
            @Override
            public void onError(int code, String body) {
                RouteResult result = null;
                // 6 stays when code is non-zero, and also for OVER_DAILY_LIMIT, UNKNOWN_ERROR or
                // any status not listed. For example, ZERO_RESULTS gives 2 and OK gives 0 with a
                // converted result.
                int retCode = 6;
                if (code == 0) {
                    GoogleDirectionBean directionBean = new Gson().fromJson(body, GoogleDirectionBean.class);
                    if (null != directionBean) {
                        switch (directionBean.getStatus()) {
                            case "OK":
                                retCode = 0;
                                result = DirectionsConverter.convertDirections(directionBean);
                                break;
                            //路线长度超过限制
                            case "MAX_ROUTE_LENGTH_EXCEEDED":
                                //未找到有关起点和/或目的地的响应
                            case "NOT_FOUND":
                                //超过途经点上限
                            case "MAX_WAYPOINTS_EXCEEDED":
                                //未通过 url 签名验证
                            case "INVALID_REQUEST":
                                // Request-side failures such as an overlong route, unknown places
                                // or too many waypoints map to 4.
                                retCode = 4;
                                break;
                            //无法解析地址
                            case "ZERO_RESULTS":
                                //超出配额
                            case "OVER_QUERY_LIMIT":
                                //网站尝试使用 API 进行计费，但是未启用计费功能
                                //此 API 项目未获得使用此 API 的授权。请确保在 Google API Console 中已启用此 API 
                                //请求的正文与 API 不匹配。请确保发布请求时提交的正文正确 
                                //此 API 项目未获得使用此 API 的授权。请在 Google API Console 中启用此 API 的计费功能
                            case "REQUEST_DENIED":
                                // Empty results, quota and authorization failures map to 2.
                                retCode = 2;
                                break;
                            //超出每日请求限制
                            case "OVER_DAILY_LIMIT":
                                //内部服务器错误 或 算路出错
                            case "UNKNOWN_ERROR":
                                // These statuses leave retCode at 6 and result at null.
                                break;
                        }
                    } else {
                        // A body that Gson parses to null maps to 3.
                        retCode = 3;
                    }
                }


                // Posts the code and result to the main-thread handler for dispatch.
                handler.obtainMessage(retCode, result).sendToTarget();

            }
        });
    }

    @Override
    public void setRouteSearchListener(DeliveryRouteSearch.OnRouteSearchListener listener) {
        // Removing a listener that is not registered changes nothing.
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }
}
