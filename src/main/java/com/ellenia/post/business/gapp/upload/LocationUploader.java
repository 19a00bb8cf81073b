/*
 * Uploads recorded location points to a remote endpoint and keeps unsent points in a local store.
 * Each public entry method wraps its work in a Runnable and hands it to the supplied executor, so
 * network calls and cache access run on that executor rather than the caller's thread; with a null
 * executor these methods do nothing. The single-point and multi-point tasks post fresh points and
 * save them to the cache when there is no network or the post fails. The batch task drains the
 * cache in chunks and deletes rows only after a successful post. The ask task reports cache
 * statistics and stores the server's reply in LocationConfig, whose mode value also throttles
 * batch uploads, and results and session expiry go to an optional UploadListener.
 */
package com.ellenia.post.business.gapp.upload;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.post.map.common.IControlDelegate;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.map.common.util.NetworkUtil;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationCache;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.driver.ApiRequester;
import app.driver.ApiStatsHelper;
import app.driver.AppVersionUtils;
import app.driver.BaseDelegateManager;
import app.driver.EmptyCheckUtils;
import app.driver.ControlManager;
import app.driver.LocationConfig;
import app.driver.LocationDao;
import app.driver.MapSdkLogger;
import app.driver.LogManager;
import app.driver.MapRequestUtils;
import app.driver.ReportBuilder;
import app.driver.UploaderExecutor;

/**
 * Holds one cache, one header map and one throttle timestamp shared by every task it starts; the
 * tasks are inner classes and read these outer fields directly.
 */
public class LocationUploader {

    /**
     * Local store of unsent points: tasks save to it when offline or when a post fails, the batch
     * task reads and deletes from it, and the ask task counts it.
     */
    private final LocationDao cache;
    /**
     * Epoch seconds of the last batch attempt that passed the throttle check; starting at 0 makes
     * the first check see a very large gap.
     */
    private long lastUploadTime = 0;

    /**
     * Copy of the delegate's headers taken once in the constructor and sent with every request;
     * later changes to the delegate's map are not seen here.
     */
    private Map<String, String> headers = new HashMap<>(16);
    private final UploaderExecutor executor;

    /**
     * Optional receiver of upload results and session-expiry events; each use reads it into a
     * local first, so it may be replaced or set to null at any time.
     */
    private UploadListener listener;

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the cache from the context and copies the delegate headers only when the delegate
     * returns a non-empty map.
     */
    public LocationUploader(Context context, UploaderExecutor executor) {

        this.cache = new LocationDao(context);
        this.executor = executor;
        if (EmptyCheckUtils.isNotEmpty(BaseDelegateManager.getInstance().getHeaders())) {
            headers.putAll(BaseDelegateManager.getInstance().getHeaders());
        }

    }


    /**
     * Selects which control-config key and suffix resolveUploadUrl uses.
     */
    public enum UploadType2 {
        SINGLE,     // 单点上传地址
        CONTINUOUS, // 多点上传地址
        PREPARE,    // 询问上传地址
        BATCH       // 批量上传地址
    }


    /**
     * Queues an AskConfigTask; without an executor nothing is sent.
     */
    public void requestAskConfig() {
        if (executor != null) {
            executor.execute2(new AskConfigTask());
        }
    }

    /**
     * Queues a SinglePointTask for the list; the whole list is reported, but only its first
     * element is saved to the cache when the post cannot be made or fails.
     */
    public void uploadSinglePoint(List<LocationWrapper> locations, int sourceType) {
        if (executor != null) {
            executor.execute2(new SinglePointTask(locations, sourceType));
        }
    }

    /**
     * Returns the gTime field as a string, or null for null or empty input or malformed JSON,
     * since JsonSyntaxException is caught. Input that parses but is not an object, or lacks gTime,
     * throws from here and is left to the caller's catch.
     */
    private String parseGTime(String json) {
        if (!TextUtils.isEmpty(json)) {

            try {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(json);
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                return jsonObject.get("gTime").getAsString();

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // 仅 GMS 渠道返回上传地址，其他渠道返回空字符串
    private String resolveUploadUrl(UploadType2 type) {

        // Reads the endpoint from control config. Without both delegates the result is "", and for
        // any app source other than 9 baseUrl stays "", so those callers pass an empty base to
        // combineUrl. Example: source 9, type PREPARE, config value X gives X/report/ask.
        IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
        IControlDelegate control = ControlManager.getInstance().getDelegate();

        if (delegate == null || control == null) {
            return "";
        }

        String baseUrl = "";

        boolean isGMS = delegate.getAppSource() == 9;

        switch (type) {

            // SINGLE falls through to CONTINUOUS, so both read map_upload_base and get the same
            // suffix.
            case SINGLE:
            case CONTINUOUS: {
                String config = control.getControlConfig("map_upload_base", String.class, "");

                if (isGMS) {
                    baseUrl = config + "#query_ignore";
                }
            }
            break;
            case PREPARE: {
                String config = control.getControlConfig("map_upload_pre", String.class, "");

                if (isGMS) {
                    baseUrl = config + "/report/ask";
                }
            }
            break;
            case BATCH: {
                String config = control.getControlConfig("map_upload_batch", String.class, "");

                if (isGMS) {
                    baseUrl = config + "#query_ignore";
                }
            }
            break;
        }

        return baseUrl;
    }

    /**
     * A non-null result with ret 10001 counts as an expired session; callers then notify the
     * listener instead of caching the points.
     */
    private boolean isSessionExpired(JsonResult result) {

        return result != null && result.getRet() == 10001;
    }


    /**
     * Posts one report built from the whole list with the given source type; its cache fallback
     * stores only the first wrapper.
     */
    class SinglePointTask implements Runnable {

        private final List<LocationWrapper> locations;
        private final int sourceType;

        public SinglePointTask(List<LocationWrapper> locations, int sourceType) {
            this.locations = locations;
            this.sourceType = sourceType;
        }

        @Override
        public void run() {
            MapSdkLogger.info("LocationUploader", "SinglePointTask run");
            try {

                // With no network the first point is cached with code 1 and nothing is posted; an
                // empty list throws IndexOutOfBoundsException here, which the outer catch prints
                // and swallows.
                if (NetworkUtil.getNetworkType() == NetworkUtil.NetworkType.NETWORK_NO) {
                    LocationWrapper wrapper = locations.get(0);
                    if (wrapper != null) {
                        cache.save(wrapper, sourceType, 1);
                    }

                    return;
                }

                IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
                if (delegate == null) {
                    return;
                }

                String baseUrl = resolveUploadUrl(UploadType2.SINGLE);

                // Sources other than 9 get common params plus the map returned by
                // ReportBuilder.invoke with no arguments, merged into the URL by combineUrl; a
                // later putAll overwrites earlier entries with the same key.
                if (delegate.getAppSource() != 9) {
                    Map<String, String> params = new HashMap<>(8);
                    params.putAll(MapRequestUtils.buildCommonParams());
                    params.putAll((Map) ReportBuilder.invoke(new Object[0], -722246150, 722246151,
                            (int) System.currentTimeMillis()));
                    baseUrl = MapRequestUtils.combineUrl(baseUrl, params);
                }

                // The plain report is logged in full on snapshot builds only, and always at
                // verbose level; the body actually posted is the ReportBuilder.invoke result for
                // this string.
                String content = ReportBuilder.toJsonReport(locations, sourceType, 0);
                if (AppVersionUtils.isSnapshotVersion()) {
                    LogManager.getInstance().logOfflineInfo("LocationUploader",
                            "uploadSinglePoint : args = " + content);
                }

                MapSdkLogger.verbose("uploadSinglePoint : args = " + content);

                // The transformed body goes out with the shared headers; the boolean here is
                // false, while the multi-point task passes true.
                ApiRequester.postForm(baseUrl,
                        (String) ReportBuilder.invoke(new Object[]{content}, 2086803397, -2086803397,
                                (int) System.currentTimeMillis()),
                        false, headers, new UploadCallback() {
                    @Override
                    public void onComplete(int code, boolean status, JsonResult result) {
                        MapSdkLogger.debug("LocationUploader", "uploadSinglePoint Complete ：resultCode = " + code + " result = " + result);
                        LogManager.getInstance().logOfflineInfo("LocationUploader",
                                "uploadSinglePoint Complete ：resultCode = " + code + " result = " + result);

                        // Code stored with a cached point: the server's ret, or 2 when no result
                        // object came back.
                        int errorCode = result != null ? result.getRet(): 2;

                        // Any non-zero code is a failure. Example: code 1 with ret 10001 fires
                        // onSessionExpired and caches nothing; code 1 with ret 500 caches the
                        // first point with 500; both record a failure.
                        if (code != 0) {

                            if (isSessionExpired(result)) {
                                UploadListener uploadListener = listener;
                                if (uploadListener != null) {
                                    uploadListener.onSessionExpired();
                                }

                            } else {
                                // An empty list would throw here; the catch keeps the callback
                                // running so the failure is still recorded.
                                try {
                                    cache.save(locations.get(0), sourceType, errorCode);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }

                            ApiStatsHelper.recordFailure("report_loc", code);

                        } else {
                            ApiStatsHelper.recordSuccess("report_loc");
                        }
                    }
                });

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }


    /**
     * Queues a BatchPointsTask; maxBatchSize caps how many cached rows one post carries.
     */
    public void uploadBatchPoints(final int maxBatchSize) {

        MapSdkLogger.info("LocationUploader", "execute uploadBatchPoints");
        if (executor != null) {
            executor.execute2(new BatchPointsTask(maxBatchSize));
        }
    }

    /**
     * Sends at most maxBatchSize cached rows per run, throttled by the LocationConfig mode, and
     * deletes the sent rows only when the post succeeds.
     */
    class BatchPointsTask implements Runnable {

        private final int maxBatchSize;

        public BatchPointsTask(int maxBatchSize) {
            this.maxBatchSize = maxBatchSize;
        }

        @Override
        public void run() {
            MapSdkLogger.info("LocationUploader", "BatchPointsTask run ");

            IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();

            if (delegate == null) {
                return;
            }

            boolean isGMS = delegate.getAppSource() == 9;

            // 成功或者拒绝后 延迟上传的时间
            long newSendTime = System.currentTimeMillis() / 1000;
            // Mode serves as the minimum gap in seconds between batch attempts: success sets it to
            // 0 and failure to ReportBuilder.randomInterval(), so failures back off.
            int interval = LocationConfig.getInstance().getMode();

            // Example: last attempt at 1000 s, now 1030 s, interval 60. The gap of 30 is below 60,
            // so the run logs a wait of 30 and returns without touching the cache or
            // lastUploadTime.
            if ((newSendTime - lastUploadTime) < interval) {

                MapSdkLogger.warn("uploadBatchPoints Delay Send : wait time = "
                        + (interval - (newSendTime - lastUploadTime)));

                LogManager.getInstance().logOfflineInfo("LocationUploader", "uploadBatchPoints Delay Send : wait time = " + (interval - (newSendTime - lastUploadTime)));
                return;
            }
            // The time is stamped before the cache is read, so a run that finds nothing to send or
            // that fails still counts as an attempt for the throttle.
            lastUploadTime = newSendTime;

            // 待处理的缓存数量
            int cacheSize = cache.getCount();
            MapSdkLogger.debug("LocationUploader", "uploadBatchPoints : cache size = " + cacheSize);
            LogManager.getInstance().logOfflineInfo("LocationUploader", "uploadBatchPoints : cache size = " + cacheSize);

            // An empty cache ends the run without a post, and the stamped time still stands.
            if (cacheSize == 0) {
                return;
            }

            List<LocationCache> locations;
            // At or below maxBatchSize every row is read; above it, queryLocations receives both
            // the total and the cap.
            if (cacheSize <= maxBatchSize) {
                locations = cache.queryAll();
            } else {
                locations = cache.queryLocations(cacheSize, maxBatchSize);
            }

            try {

                if (locations != null && locations.size() > 0) {

                    // Ids are collected for every row, including rows whose content is empty or
                    // not valid JSON, so a successful post deletes those rows too.
                    final String[] ids = new String[locations.size()];

                    List<JsonObject> jsonArray = new ArrayList<>();

                    for (int i = 0; i < locations.size(); i++) {

                        LocationCache location = locations.get(i);

                        final String content = location.getContent();
                        ids[i] = location.getId();

                        // Each row's content is parsed back into a JSON object for the array; rows
                        // that fail to parse are left out of the body but stay in ids.
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                JsonParser jsonParser = new JsonParser();
                                JsonElement jsonElement = jsonParser.parse(content);
                                JsonObject jsonObject = jsonElement.getAsJsonObject();

                                jsonArray.add(jsonObject);

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    Gson gson = new Gson();
                    // Gson writes the list of objects as one JSON array string.
                    String arrays = gson.toJson(jsonArray);

                    String baseUrl = resolveUploadUrl(UploadType2.BATCH);

                    // isGMS was fixed before the throttle check; sources other than 9 get the same
                    // common and invoke params appended to the URL as the single-point task.
                    if (!isGMS) {
                        // 非 GMS 渠道需要补充参数
                        Map<String, String> params = new HashMap<>(8);
                        params.putAll(MapRequestUtils.buildCommonParams());
                        params.putAll((Map) ReportBuilder.invoke(new Object[0], -722246150, 722246151,
                                (int) System.currentTimeMillis()));
                        baseUrl = MapRequestUtils.combineUrl(baseUrl, params);
                    }

                    // The posted body is the ReportBuilder.invoke result for the array string, and
                    // the UTF-8 size of this body is what gets logged.
                    String content = (String) ReportBuilder.invoke(new Object[]{arrays}, 2086803397, -2086803397,
                            (int) System.currentTimeMillis());
                    MapSdkLogger.debug("LocationUploader", "uploadBatchPoints : size = " + locations.size()
                            + " bytes = " + content.getBytes(StandardCharsets.UTF_8).length);
                    LogManager.getInstance().logOfflineInfo("LocationUploader",
                            "uploadBatchPoints : size = " + locations.size()
                                    + " bytes = " + content.getBytes(StandardCharsets.UTF_8).length);


                    ApiRequester.postFormDefault(baseUrl, content, headers, new UploadCallback() {
                        @Override
                        public void onComplete(int code, boolean status, JsonResult result) {
                            MapSdkLogger.debug("LocationUploader", "uploadBatchPoints Complete ：resultCode = " + code + " batchPointsResult = " + result);
                            LogManager.getInstance().logOfflineInfo("LocationUploader", "uploadBatchPoints Complete ：resultCode = " + code + " batchPointsResult = " + result);

                            // Only code 0 removes the sent ids and resets the throttle, so the
                            // next run may send at once.
                            if (code == 0) {
                                cache.deleteByIds(ids);
                                // 发送成功后，重置分段时间为 0
                                LocationConfig.getInstance().setMode(0);

                                ApiStatsHelper.recordSuccess("batch_report_loc");

                            } else {

                                ApiStatsHelper.recordFailure("batch_report_loc", code);

                                // On failure the rows stay cached and the next batch attempt waits
                                // for the random interval.
                                LocationConfig.getInstance().setMode(ReportBuilder.randomInterval());
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Queues a MultiPointsTask that holds the caller's own list object, which the task later
     * clears.
     */
    public void uploadMultiPoints(List<LocationWrapper> locations) {
        MapSdkLogger.info("LocationUploader", "execute uploadMultiPoints");
        if (executor != null) {
            executor.execute2(new MultiPointsTask(locations));
        }
    }

    /**
     * Posts a list of points as one report with source type 1 and clears the list it was given,
     * after caching offline or after the post completes, so the caller's list ends up empty.
     */
    class MultiPointsTask implements Runnable {

        private final List<LocationWrapper> locations;

        public MultiPointsTask(List<LocationWrapper> locations) {
            this.locations = locations;
        }

        @Override
        public void run() {
            MapSdkLogger.info("LocationUploader", "MultiPointsTask run ");
            // An empty list does nothing and the listener is not called.
            if (locations.size() > 0) {

                try {

                    // When offline, each point is cached with source type 1 and code 1, then the
                    // list is cleared and the listener is not called.
                    if (NetworkUtil.getNetworkType() == NetworkUtil.NetworkType.NETWORK_NO) {
                        for (int i = 0; i < locations.size(); i++) {
                            cache.save(locations.get(i), 1, 1);
                        }
                        locations.clear();
                        return;
                    }

                    IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
                    if (delegate == null) {
                        return;
                    }

                    String baseUrl = resolveUploadUrl(UploadType2.CONTINUOUS);

                    if (delegate.getAppSource() != 9) {
                        // 非 GMS 渠道需要补充参数
                        Map<String, String> params = new HashMap<>(8);
                        params.putAll(MapRequestUtils.buildCommonParams());
                        params.putAll((Map) ReportBuilder.invoke(new Object[0], -722246150, 722246151,
                                (int) System.currentTimeMillis()));
                        baseUrl = MapRequestUtils.combineUrl(baseUrl, params);
                    }

                    // Source type is fixed at 1, the same value used when these points are cached.
                    String content = ReportBuilder.toJsonReport(locations, 1, 0);
                    if (AppVersionUtils.isSnapshotVersion()) {
                        LogManager.getInstance().logOfflineInfo("LocationUploader", "uploadMultiPoints : args = " + content);
                    }

                    String encodeArgs = (String) ReportBuilder.invoke(new Object[]{content}, 2086803397, -2086803397,
                            (int) System.currentTimeMillis());
                    MapSdkLogger.verbose("uploadMultiPoint : content = " + encodeArgs);

                    // Passes true where the single-point task passes false; the callback handles
                    // failure caching and listener calls.
                    ApiRequester.postForm(baseUrl, encodeArgs, true, headers, new UploadCallback() {
                        @Override
                        public void onComplete(int code, boolean status, JsonResult result) {
                            MapSdkLogger.debug("LocationUploader", "uploadMultiPoints Complete ：resultCode = " + code + " multiPointsResult = " + result);
                            LogManager.getInstance().logOfflineInfo("LocationUploader", "uploadMultiPoints Complete ：resultCode = " + code + " multiPointsResult = " + result);
                            try {

                                if (code == 0) {
                                    ApiStatsHelper.recordSuccess("report_loc");

                                } else {

                                    // Session expiry notifies the listener and skips both caching
                                    // and failure stats; any other failure caches every point with
                                    // the server ret, or 2 when there is no result.
                                    if (isSessionExpired(result)) {
                                        UploadListener uploadListener = listener;
                                        if (uploadListener != null) {
                                            uploadListener.onSessionExpired();
                                        }

                                    } else {
                                        int errorCode = result != null? result.getRet() : 2;

                                        for (int i = 0; i < locations.size(); i++) {
                                            cache.save(locations.get(i), 1, errorCode);
                                        }

                                        ApiStatsHelper.recordFailure("report_loc", code);
                                    }
                                }

                                // The list is cleared on success and on failure; if caching or
                                // clearing throws, the exception is printed and the listener below
                                // is still called.
                                locations.clear();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs after every completed post and reports true only for code 0. It
                            // follows any onSessionExpired call above, so one post can produce
                            // both events.
                            UploadListener uploadListener = listener;
                            if (uploadListener != null) {
                                uploadListener.onUploadResult(code == 0, result);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the server for upload settings, sending cache statistics, and applies the reply to
     * LocationConfig.
     */
    class AskConfigTask implements Runnable {

        private AskConfigTask() {
        }

        @Override
        public void run() {

            IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();

            if (delegate == null) {
                return;
            }

            try {

                String baseUrl = resolveUploadUrl(UploadType2.PREPARE);

                String content;
                String host;
                Map<String, String> options = new HashMap<>(8);

                // Body and URL differ by app source. Source 9 sends the start and latest gTime
                // plus offlineCount and puts common and extension params in the URL; other sources
                // send offline_count and append common plus invoke params.
                if (delegate.getAppSource() == 9) {

                    // GMS 渠道
                    // options 参数
                    List<LocationCache> locations = cache.queryAll();

                    String startTime = null;
                    String latestTime = null;

                    // gTime is read from the first and last rows in the order queryAll returns
                    // them; with an empty cache both times stay null.
                    if (locations != null && locations.size() > 0) {

                        LocationCache first = locations.get(0);
                        LocationCache last = locations.get(locations.size() - 1);

                        final String fText = first.getContent();
                        final String lText = last.getContent();

                        try {
                            startTime = parseGTime(fText);
                            latestTime = parseGTime(lText);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The count comes from a separate getCount call, not from the size of the list
                    // read above.
                    options.put("startTime", startTime);
                    options.put("latestTime", latestTime);
                    options.put("offlineCount", String.valueOf(cache.getCount()));

                    Gson gson = new Gson();
                    content = gson.toJson(options);

                    // The same map is reused for URL params, so it is cleared only after the body
                    // has been serialized.
                    options.clear();
                    // url 链接
                    options.putAll(MapRequestUtils.buildCommonParams());
                    // Extension params are added after the common ones and overwrite any common
                    // entry with the same key.
                    if (delegate.getExtensionParams() != null && delegate.getExtensionParams().size() > 0) {
                        options.putAll(delegate.getExtensionParams());
                    }

                    host = MapRequestUtils.combineUrl(baseUrl, options);

                    // The suffix is appended after the params are combined, so it ends the final
                    // URL.
                    host += "#url_ignore";

                } else {

                    // 非 GMS 渠道
                    options.put("offline_count", String.valueOf(cache.getCount()));

                    // Sources other than 9 use the key offline_count, not offlineCount.
                    Gson gson = new Gson();
                    content = gson.toJson(options);

                    options.clear();
                    options.putAll(MapRequestUtils.buildCommonParams());
                    options.putAll((Map) ReportBuilder.invoke(new Object[0], -722246150, 722246151,
                            (int) System.currentTimeMillis()));
                    host = MapRequestUtils.combineUrl(baseUrl, options);
                }

                MapSdkLogger.info("LocationUploader", "requestAskConfig host = " + host);
                LogManager.getInstance().logOfflineInfo("LocationUploader", "requestAskConfig host = " + host);

                // The reply comes through AskCallback rather than UploadCallback, and the listener
                // is never notified for this request.
                ApiRequester.postJson(host, content, headers, new AskCallback() {
                    @Override
                    public void onAskComplete(int code, JsonResult result) {

                        MapSdkLogger.debug("LocationUploader", "requestAskConfig Complete ：resultCode = " + code);
                        LogManager.getInstance().logOfflineInfo("LocationUploader", "requestAskConfig Complete ：resultCode = " + code);

                        // On code 0, reportStatus goes to setGnssEnabled and reportTotal to
                        // setMaxCacheSize; a missing field or null data is caught, and the success
                        // is still recorded.
                        if (code == 0) {

                            try {

                                int status = result.getData().get("reportStatus").getAsInt();
                                int maxCacheSize = result.getData().get("reportTotal").getAsInt();

                                LocationConfig.getInstance().setGnssEnabled(status);
                                LocationConfig.getInstance().setMaxCacheSize(maxCacheSize);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ApiStatsHelper.recordSuccess("report_loc_ask");
                        } else {
                            ApiStatsHelper.recordFailure("report_loc_ask", code);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Completion hook for the postJson call used by the ask task; the task treats code 0 as
     * success.
     */
    public interface AskCallback {
        void onAskComplete(int code, JsonResult result);
    }

    /**
     * Completion hook for form posts; the tasks here decide on code and result only and ignore
     * status.
     */
    public interface UploadCallback {
        void onComplete(int code, boolean status, JsonResult result);
    }

    /**
     * Receives outcomes from the upload tasks: onUploadResult comes only from the multi-point
     * task, while onSessionExpired comes from both the single-point and multi-point tasks.
     */
    public interface UploadListener {

        void onUploadResult(boolean status, JsonResult result);

        void onSessionExpired();
    }
}
