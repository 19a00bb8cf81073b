/*
 * Tells the uploader how to send SafeEvent objects: getDeliverPolicy sets timing and batching, and
 * getNetRequestPolicy builds the HTTP requests and logs their outcomes. Each request posts one
 * event to the report path on the delegate's API host. The event is turned into JSON, encoded by
 * UrlSafeGzipEncoder and sent as the form field args, with headers from getHostMap. Both request
 * paths depend on BaseDelegateManager having a delegate, and yield null without one.
 */
package com.ellenia.post.drive.watch.model;

import android.os.Build;
import android.text.TextUtils;

import com.ellenia.maplib.uploader.IDeliverPolicy;
import com.ellenia.maplib.uploader.INetRequestPolicy;
import com.ellenia.maplib.uploader.deliver.DeliverConfig;
import com.ellenia.maplib.uploader.model.UploadType;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.util.NetworkUtil;
import com.google.gson.Gson;

import java.util.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.driver.AppVersionUtils;
import app.driver.BaseDelegateManager;
import app.driver.CollectionUtils;
import app.driver.DeviceInfoUtils;
import app.driver.DriveStats;
import app.driver.MapRequestUtils;
import app.driver.NetRequest;
import app.driver.UrlSafeGzipEncoder;

import okhttp3.Request;

/**
 * 事件上报的策略
 *
 */
public class SafeEventPolicy implements IDeliverPolicy {

    private static final String SAFE_REPORT_PATH = "api/driver/event/report";

    /**
     * Builds the header map from the current delegate plus build and app metadata. Values are read
     * fresh on each call, so requestTime is the moment the request is built, not the moment the
     * event happened.
     */
    private Map<String, String> getHostMap(IBaseDelegate baseDelegate) {
        Map<String, String> host = new HashMap<>();
        String cityId = baseDelegate.getCityId();
        String token = baseDelegate.getToken();
        Map params = baseDelegate.getExtensionParams();
        String deviceId = null;
        if (params != null) {
            deviceId = (String) params.get("device_id");
        }

        host.put("token", token);
        host.put("channel_id", MapRequestUtils.getAppSourceCode(baseDelegate.getAppSource()));
        host.put("requestTime", String.valueOf(System.currentTimeMillis()));
        host.put("os", "android");
        host.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        host.put("version", AppVersionUtils.getAppVersionName());
        host.put("revision", String.valueOf(AppVersionUtils.getAppVersionCode()));
        host.put("dw_sdk_version", AppVersionUtils.getVersionName());
        host.put("brand", Build.BRAND);
        host.put("device_type", Build.MODEL);
        host.put("city_id", cityId);
        // A device_id supplied in the extension params wins; if it is null or empty,
        // DeviceInfoUtils.getDeviceId() is used instead.
        if (!TextUtils.isEmpty(deviceId)) {
            host.put("device_id", deviceId);
        } else {
            host.put("device_id", DeviceInfoUtils.getDeviceId());
        }
        host.put("biz_line", "RIDE");
        host.put("network_type", NetworkUtil.getNetworkTypeName());
        Map extensionParams = baseDelegate.getExtensionParams();
        // hcountry is added only when extension params exist. A missing hcountry key becomes an
        // empty string, while a null params map leaves the header out entirely.
        if (extensionParams != null) {
            host.put("hcountry", extensionParams.get("hcountry") != null
                    ? (String) Objects.requireNonNull(extensionParams.get("hcountry")) : "");
        }
        return host;
    }

    /**
     * Returns null when no delegate is registered. The retry flag only sets is_retry_report to "1"
     * or "0"; the body is built the same way in both cases.
     */
    private <T> Request getRequest(T bean, boolean retry) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (baseDelegate == null) {
            return null;
        }
        NetRequest.Builder builder = new NetRequest.Builder().appSource(baseDelegate.getAppSource())
                .url(MapRequestUtils.getHostUrl(baseDelegate.getApiUrl()) + SAFE_REPORT_PATH)
                .headers(getHostMap(baseDelegate))
                .addParam("is_retry_report", retry ? "1" : "0")
                .addFormParam("args", UrlSafeGzipEncoder.encode(new Gson().toJson(bean)))
                .addHeader("Content-Type", "application/x-www-form-urlencoded");
        // setEncrypt(false) switches request encryption off here; args carries the JSON after
        // UrlSafeGzipEncoder.
        return builder.setEncrypt(false).build().create();
    }


    /**
     * 上传配置
     */
    @Override
    public DeliverConfig getDeliverPolicy() {
        // A batch limit of 1 means each batch holds at most one event, which is why the request
        // and logging methods read only data.get(0). Failed sends are allowed to be cached and
        // uploaded again.
        return new DeliverConfig()
                // 事件采集间隔
                .setCollectInterval(0)
                // 事件上报间隔
                .setUploadInterval(10)
                // 批量上传阈值
                .setBatchUploadMaxSize(1)
                // 批量上传
                .setAllowBatchUpload(true)
                // 是否允许单次请求失败后缓存并重新上传
                .setAllowCacheFailAndUpload(true);
    }

    /**
     * uploader 网络请求
     */
    @Override
    public INetRequestPolicy getNetRequestPolicy() {

        // The anonymous policy keeps no state of its own. Requests come from getRequest, and
        // result logging goes to DriveStats under the event name dw_event_report.
        return new INetRequestPolicy<SafeEvent>() {
            @Override
            public Request doBatchRequest(List<SafeEvent> data) {
                return null;
            }

            /**
             * 离线上报结果打点
             */
            @Override
            public boolean handleOfflineResponse(UploadType uploadType, int status, List<SafeEvent> data, String s) {
                // Offline results are logged only when status is 0; any other status is dropped
                // without logging. The method returns false in every path.
                if (status == 0) {
                    if (!CollectionUtils.isEmpty(data)) {
                        // Only the first event is logged, matching the batch size of 1. A null
                        // first element stops the logging.
                        SafeEvent eventBean = data.get(0);
                        if (eventBean == null) {
                            return false;
                        }
                        String routeStr = DriveStats.buildOrderUuid(eventBean.getOrderPoint());
                        Map<String, Object> map = new HashMap<>();
                        map.put("uuid", routeStr);
                        map.put("dw_event_type", eventBean.getStatus());
                        map.put("dw_event_level", eventBean.getLevel());
                        map.put("dw_event_day_night", eventBean.getDayType());
                        // The keys are the same as in the online branch; only dw_event_report_type
                        // and is_retry_report differ.
                        map.put("dw_event_report_type", "offline");
                        map.put("is_retry_report", 0);
                        map.put("resultCode", status);
                        DriveStats.report("dw_event_report", map);
                    }
                }
                return false;
            }

            /**
             * 实时上报结果打点
             */
            @Override
            public boolean handleOnlineResponse(UploadType uploadType, int status, List<SafeEvent> data, String s) {
                // Unlike the offline handler, this one logs online results for every status code,
                // recording the status as resultCode. It returns false in every path.
                if (!CollectionUtils.isEmpty(data)) {
                    SafeEvent eventBean = data.get(0);
                    if (eventBean == null) {
                        return false;
                    }
                    String routeStr = DriveStats.buildOrderUuid(eventBean.getOrderPoint());
                    Map<String, Object> map = new HashMap<>();
                    map.put("uuid", routeStr);
                    map.put("dw_event_type", eventBean.getStatus());
                    map.put("dw_event_level", eventBean.getLevel());
                    map.put("dw_event_day_night", eventBean.getDayType());
                    map.put("dw_event_report_type", "online");
                    map.put("is_retry_report", 1);
                    map.put("resultCode", status);
                    DriveStats.report("dw_event_report", map);
                }
                return false;
            }

            @Override
            public Request doSingleRequest(SafeEvent data) {
                // A first send is marked as not a retry.
                return getRequest(data, false);
            }

            @Override
            public Request doOfflineRequest(List<SafeEvent> data) {
                // Only the first cached event is sent, marked as a retry; an empty list yields no
                // request.
                if (!CollectionUtils.isEmpty(data)) {
                    return getRequest(data.get(0), true);
                }
                return null;
            }
        };

    }

    /**
     * 上报场景名称
     */
    @Override
    public String getSceneName() {
        return "driver_watch";
    }
}
