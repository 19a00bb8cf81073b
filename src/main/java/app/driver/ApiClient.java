/*
 * Builds and sends HTTP GET and POST requests through the client from HttpClientFactory. The query
 * string carries channel-dependent identity fields, common params or the SDK version, delegate
 * extension params, builder params and an optional signature. The Builder collects settings, and
 * the constructor turns them once into queryParams, headers and trackParams, so a client's URL is
 * fixed when it is built. On the typed get and post3 paths, each outcome becomes an integer result
 * code and is wrapped with the caller's request code and callback in an ApiResponse.
 * dispatchResponse then posts it to the main-thread Handler or handles it in place. handleResponse
 * reports it through reportResult and invokes the callback.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.map.common.security.ISecurityDelegate;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * API客户端，基于OkHttp实现的HTTP请求客户端
 * <p>
 * 提供异步/同步支持，支持GET/POST请求，统一公共参数和签名处理。
 * 支持请求签名、公共参数注入、UT数据上报等功能。
 * </p>
 */
public class ApiClient {

    /**
     * Log tag passed to every MapSdkLogger call in this class.
     */
    private static final String TAG = "ServiceApi";

    /**
     * When true, the constructor asks the security delegate for a signature over the final
     * queryParams and adds it as _sign.
     */
    private final boolean signRequests;
    private final String url;
    private final boolean commonParams;
    private final Map<String, String> headers;
    private final Map<String, String> formParams;
    private final String jsonBody;

    /**
     * Query parameters appended to the URL. A LinkedHashMap keeps insertion order, so the URL and
     * the map handed to the signer list keys in the order the constructor added them. A key put
     * again keeps its first position but takes the new value.
     */
    private final LinkedHashMap<String, String> queryParams = new LinkedHashMap<>(16);
    /**
     * Fields sent with each result report. They are seeded from the builder's extraArgs and
     * completed with clientType and _m at the end of the constructor, and every ApiResponse of
     * this client carries this same map.
     */
    private final Map<String, Object> trackParams = new HashMap<>(8);

    /**
     * Chooses whether dispatchResponse posts results to the main thread (true) or handles them on
     * the thread that produced them.
     */
    private boolean async = true;

    /**
     * 主线程Handler，用于将响应切换到主线程处理
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // what carries the result code and obj the ApiResponse, as packed by dispatchResponse,
            // which is the only place in this class that sends to this Handler.
            int resultCode = msg.what;
            ApiResponse response = (ApiResponse) msg.obj;
            handleResponse(resultCode, response);
        }
    };

    /**
     * Derives all request state from the builder in a fixed order: token, channel identity fields,
     * common params or sdkVer, delegate headers, extension params, the builder's extra params,
     * then the signature. Later sources therefore override earlier keys, and the signature covers
     * everything but itself.
     */
    public ApiClient(Builder builder) {
        async = builder.async;
        signRequests = builder.signRequests;
        url = builder.url;
        commonParams = builder.commonParams;
        int channelTemp = builder.channel;
        String token = builder.token;
        String userMd5 = builder.deviceMd5;
        // headers is the builder's own map, not a copy, so the delegate headers merged below are
        // also added to the builder's map.
        headers = builder.headers;
        formParams = builder.formParams;
        jsonBody = builder.jsonBody;
        trackParams.putAll(builder.extraArgs);

        // 校验渠道参数
        if (builder.channel == -1) {
            // An unset channel (the Builder default -1) stops construction here. No query params
            // are added, and trackParams gets no clientType or _m unless extraArgs supplied them,
            // so reportResult later skips reporting for this client.
            MapException exception = new MapException("Please Set AppSource Args !!!");
            exception.printStackTrace();
            return;
        }

        // 注入 token
        if (!TextUtils.isEmpty(token)) {
            queryParams.put("token", token);
        }

        // 根据渠道注入 chanel_id 和 user_md5/driver_md5
        switch (channelTemp) {
            case 4:
            case 7:
                if (!TextUtils.isEmpty(userMd5)) {
                    queryParams.put("driver_md5", userMd5);
                }
                queryParams.put("channel_id", MapRequestUtils.getAppSourceCode(channelTemp));
                break;
            case 1:
            case 5:
                if (!TextUtils.isEmpty(userMd5)) {
                    queryParams.put("user_md5", userMd5);
                }
                queryParams.put("channel_id", MapRequestUtils.getAppSourceCode(channelTemp));
                break;
            case 8:
            case 9:
                String token_lbmc = BaseDelegateManager.getInstance().getToken();
                if (!TextUtils.isEmpty(token_lbmc)) {
                    queryParams.put("access_token", token_lbmc);
                }
                queryParams.put("channel_id", MapRequestUtils.getAppSourceCode(channelTemp));
                break;
        }

        // 注入公共参数或SDK版本号
        if (commonParams) {
            // With commonParams (the Builder default) the common set is merged; otherwise only
            // sdkVer is sent.
            queryParams.putAll(MapRequestUtils.buildCommonParams());
        } else {
            queryParams.put("sdkVer", AppVersionUtils.getVersionName());
        }

        // 注入自定义请求头
        if (EmptyCheckUtils.isNotEmpty(BaseDelegateManager.getInstance().getHeaders())) {
            // Delegate headers overwrite builder headers that have the same name.
            headers.putAll(BaseDelegateManager.getInstance().getHeaders());
        }

        // 注入扩展参数
        if (EmptyCheckUtils.isNotEmpty(BaseDelegateManager.getInstance().getExtensionParams())) {
            queryParams.putAll(BaseDelegateManager.getInstance().getExtensionParams());
        }

        // 注入额外参数
        Map<String, String> extendParams = builder.extraParams;
        if (extendParams != null) {
            // Builder params go in last before signing. For example, addParam("token", x) replaces
            // the token added above while keeping its earlier position in the URL.
            queryParams.putAll(extendParams);
        }

        // 生成签名
        if (signRequests) {
            // Signing happens after every other param is in place. A null or empty signature, such
            // as when no delegate is registered, leaves _sign out.
            String sign = buildSignature();
            if (!TextUtils.isEmpty(sign)) {
                queryParams.put("_sign", sign);
            }
        }

        // Values from extraArgs win over these defaults; clientType becomes the channel number as
        // a string, e.g. channel 5 gives "5".
        if (!trackParams.containsKey("clientType")) {
            trackParams.put("clientType", String.valueOf(channelTemp));
        }
        if (!trackParams.containsKey("_m")) {
            // _m is copied from whatever queryParams holds, possibly null, but the key is present
            // afterwards, so reportResult's key check passes.
            trackParams.put("_m", queryParams.get("_m"));
        }
    }

    /**
     * 上报接口调用结果
     *
     * @param requestResultCode 请求结果码，0表示成功，其他表示失败
     * @param params            包含接口信息的参数集合
     * @param result            JSON响应结果
     */
    private void reportResult(int requestResultCode, Map<String, Object> params, JsonResult result) {

        // This checks the key, not the value: a present key with a null value still proceeds, and
        // the name then falls back to unknown on success.
        if (!params.containsKey("_m")) {
            MapException exception = new MapException("processUt Api Name is null!!!");
            exception.printStackTrace();
            return;
        }

        try {
            // clientType and _m are removed from the map itself, so they travel as separate
            // arguments instead of among the other fields.
            String clientType = (String) params.remove("clientType");
            String apiname = (String) params.remove("_m");

            params.put("resultCode", String.valueOf(requestResultCode));
            params.put("times", "1");

            // errorMsg is only added for failures that carry a parsed JsonResult, such as a
            // nonzero ret or code 5. Network, empty-body and parse failures report without it.
            if (requestResultCode != 0 && result != null) {
                params.put("errorMsg", result.getMsg());
            }

            // Successes are only counted by API name, while failures send the whole params map as
            // a base_request event.
            if (requestResultCode == 0) {
                ApiStatsHelper.recordSuccess(!TextUtils.isEmpty(apiname) ? apiname : "unknown");
            } else {
                // 请求结果上报
                AnalyticsManager.getInstance().sendSensorsData(
                        "base_request",
                        clientType,
                        apiname,
                        params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理 API 响应
     *
     * @param resultCode       结果码
     * @param apiResultMessage API 响应消息
     */
    private <T> void handleResponse(int resultCode, ApiResponse<T> apiResultMessage) {

        // Runs on the main thread when async, or else on the thread that dispatched. The callback
        // receives the caller's reqCode and this method's resultCode. It also gets the JsonResult,
        // which is null for codes 1, 2, 3, 4 and 6, and the typed data, which is null unless the
        // code is 0 and a tClass was given.
        ResultCallback<T> resultCallback = apiResultMessage.getCallback();
        int reqCode = apiResultMessage.getCode();
        T data = apiResultMessage.getData();
        JsonResult jsonResult = apiResultMessage.getResult();

        MapSdkLogger.d(TAG, "handResponse " + "reqCode= " + reqCode + " , " + "resultCode = " + resultCode + " , " + "ThreadName = " + Thread.currentThread().getName());

        // Without a callback nothing is reported either.
        if (resultCallback != null) {
            reportResult(resultCode, apiResultMessage.getParams(), jsonResult);
            resultCallback.onResult(reqCode, resultCode, jsonResult, data);
        }
    }

    /**
     * 执行异步 GET 请求
     */
    public void getWithCallback(final ErrorCallback callback) {
        // Untyped GET that hands the raw body straight to ErrorCallback, bypassing
        // dispatchResponse and JSON parsing. Code 0 carries the body text, 3 means an empty or
        // missing body, 6 an empty url and -1 a network failure.
        if (TextUtils.isEmpty(url)) {
            callback.onError(6, null);
            return;
        }

        try {
            String requestURL = MapRequestUtils.combineUrl(url, queryParams);
            // A combined URL that isHttpUrl rejects is only logged; the callback is not called in
            // that case.
            if (MapRequestUtils.isHttpUrl(requestURL)) {

                Request request;

                Request.Builder requestBuilder = new Request.Builder();

                // 注入 header
                if (EmptyCheckUtils.isNotEmpty(headers)) {
                    Headers header = Headers.of(headers);
                    requestBuilder.headers(header);
                }

                request = requestBuilder.get().url(requestURL).build();

                FirebasePerfOkHttpClient.enqueue(HttpClientFactory.getClient().newCall(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are not reported through reportResult, unlike the
                        // empty-body and success cases.
                        callback.onError(-1, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        parseResponse(response);
                    }

                    private void parseResponse(Response response) throws IOException {
                        if (response.body() != null) {
                            // OkHttp's string() consumes the body, so it can be read only once.
                            String _response = response.body().string();

                            MapSdkLogger.d(TAG, "threadName = " + Thread.currentThread().getName() + ", response = " + _response);

                            // 如果 response 为空
                            if (TextUtils.isEmpty(_response)) {
                                reportResult(3, trackParams, null);
                                callback.onError(3, null);
                                return;
                            }

                            // Any non-empty body counts as success here; the HTTP status and
                            // content are not checked.
                            reportResult(0, trackParams, null);
                            callback.onError(0, _response);
                        } else {
                            reportResult(3, trackParams, null);
                            callback.onError(3, null);
                        }
                    }
                });
            } else {
                MapSdkLogger.e(TAG, "makeGetRequest2 get url exception,check it. url = " + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行异步 GET 请求
     *
     * @param resultCallback 结果回调
     */
    public <T> void get(ResultCallback<T> resultCallback) {
        get(resultCallback, null);
    }

    /**
     * 执行异步 GET 请求
     *
     * @param <T>            返回数据类型
     * @param resultCallback 结果回调
     * @param tClass         返回数据类型的 Class 对象
     */
    public <T> void get(ResultCallback<T> resultCallback, final Class<T> tClass) {
        get(-1, resultCallback, tClass);
    }

    /**
     * 执行异步 POST 请求
     *
     * @param <T>            返回数据类型
     * @param resultCallback 结果回调
     * @param tClass         返回数据类型的 Class 对象
     */
    public <T> void post2(ResultCallback<T> resultCallback, final Class<T> tClass) {
        // Uses request code -1, matching the shorter get overloads.
        post3(-1, resultCallback, tClass);
    }

    /**
     * 执行异步 POST 请求
     *
     * @param reqCode        请求码
     * @param resultCallback 结果回调
     * @param tClass         返回数据类型的 Class 对象
     */
    public <T> void post3(final int reqCode, final ResultCallback<T> resultCallback, final Class<T> tClass) {
        // Result codes match the typed get: 0 success, 1 network failure, 2 empty body, 3 no body,
        // 4 unparsable JSON, 5 data not convertible to tClass, 6 empty url. Any nonzero server ret
        // is passed through as the code.
        try {
            RequestBody body;
            // A non-empty jsonBody wins, and formParams is then ignored.
            if (!TextUtils.isEmpty(jsonBody)) {
                body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonBody);
            } else {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : formParams.entrySet()) {
                    // Entries with a null key or value are skipped rather than sent as empty
                    // fields.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                        MapSdkLogger.d(TAG, "POST-PARMAS = , getKey = " + entry.getKey() + ",getValue = " + entry.getValue());
                    }
                }
                body = formBuilder.build();
            }

            Request request;

            Request.Builder requestBuilder = new Request.Builder();

            if (EmptyCheckUtils.isNotEmpty(headers)) {
                requestBuilder.headers(Headers.of(headers));
            }

            String requestURL = MapRequestUtils.combineUrl(url, queryParams);
            // An empty url only yields code 6 if combineUrl still produces a URL that isHttpUrl
            // accepts. Otherwise the request is dropped with just a log entry and no callback.
            if (MapRequestUtils.isHttpUrl(requestURL)) {
                if (!TextUtils.isEmpty(url)) {
                    request = requestBuilder.url(requestURL).post(body).build();
                } else {
                    dispatchResponse(6, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                    return;
                }
            } else {
                MapSdkLogger.e(TAG, "makePostRequest post url exception,check it. url = " + url);
                return;
            }

            MapSdkLogger.d(TAG, "POST = , requestURL = " + url);

            FirebasePerfOkHttpClient.enqueue(HttpClientFactory.getClient().newCall(request), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Code 1 marks a transport failure; no envelope or data is available.
                    dispatchResponse(1, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    parseResponse(response);
                }

                private void parseResponse(Response response) throws IOException {
                    if (response.body() != null) {
                        String _response = response.body().string();
                        MapSdkLogger.d(TAG, "threadName = " + Thread.currentThread().getName() + ", response = " + _response);

                        if (TextUtils.isEmpty(_response)) {
                            dispatchResponse(2, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                            return;
                        }

                        JsonResult jsonResult = null;
                        try {
                            // Parse failures are swallowed, so a null jsonResult leads to code 4
                            // below.
                            jsonResult = new Gson().fromJson(_response, JsonResult.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (jsonResult != null) {
                            // ret 0 is success. Any other ret is passed through unchanged as the
                            // result code, sharing the number space with the local codes 1 to 6.
                            switch (jsonResult.getRet()) {
                                case 0:
                                    // Without a target class only the envelope is delivered, still
                                    // as success.
                                    if (tClass == null) {
                                        dispatchResponse(0, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                        return;
                                    }

                                    T data = null;
                                    try {
                                        // Only JsonSyntaxException is caught here, and a null
                                        // conversion result is reported as code 5 below.
                                        data = new Gson().fromJson(jsonResult.getData(), tClass);
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }

                                    if (data != null) {
                                        dispatchResponse(0, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, data));
                                    } else {
                                        // 如果解析数据不正确
                                        dispatchResponse(5, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                    }
                                    break;
                                default:
                                    dispatchResponse(jsonResult.getRet(), new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                    break;
                            }
                        } else {
                            dispatchResponse(4, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                        }
                    } else {
                        dispatchResponse(3, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行异步 GET 请求
     *
     * @param reqCode        请求码
     * @param resultCallback 结果回调
     * @param tClass         返回数据类型的 Class 对象
     */
    public <T> void get(final int reqCode, final ResultCallback<T> resultCallback, final Class<T> tClass) {
        // The url is checked before combining, so an empty url here always reaches the callback as
        // code 6. Parsing below follows the same steps and codes as post3.
        if (TextUtils.isEmpty(url)) {
            dispatchResponse(6, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
            return;
        }

        try {
            String requestURL = MapRequestUtils.combineUrl(url, queryParams);
            if (MapRequestUtils.isHttpUrl(requestURL)) {

                Request request;

                Request.Builder requestBuilder = new Request.Builder();

                // 注入 header
                if (EmptyCheckUtils.isNotEmpty(headers)) {
                    requestBuilder.headers(Headers.of(headers));
                }

                request = requestBuilder.get().url(requestURL).build();
                MapSdkLogger.d(TAG, "GET = , requestURL = " + url);

                FirebasePerfOkHttpClient.enqueue(HttpClientFactory.getClient().newCall(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        MapSdkLogger.d(TAG, "onFailure call = " + call + ",e = " + e);
                        dispatchResponse(1, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        parseResponse(response);
                    }

                    private void parseResponse(Response response) throws IOException {
                        if (response.body() != null) {
                            // There is no HTTP status check, so any response with a body is parsed
                            // like a successful one.
                            String _response = response.body().string();
                            MapSdkLogger.d(TAG, "threadName = " + Thread.currentThread().getName() + ", response = " + _response);

                            if (TextUtils.isEmpty(_response)) {
                                dispatchResponse(2, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                                return;
                            }

                            //json-gson
                            JsonResult jsonResult = null;
                            try {
                                jsonResult = new Gson().fromJson(_response, JsonResult.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (jsonResult != null) {
                                switch (jsonResult.getRet()) {
                                    case 0:
                                        if (tClass == null) {
                                            dispatchResponse(0, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                            return;
                                        }

                                        T data = null;
                                        try {
                                            data = new Gson().fromJson(jsonResult.getData(), tClass);
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }

                                        if (data != null) {
                                            dispatchResponse(0, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, data));
                                        } else {
                                            // 如果解析数据不正确
                                            dispatchResponse(5, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                        }
                                        break;
                                    default:
                                        dispatchResponse(jsonResult.getRet(), new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                                        break;
                                }
                            } else {
                                dispatchResponse(4, new ApiResponse<>(reqCode, trackParams, resultCallback, jsonResult, null));
                            }
                        } else {
                            dispatchResponse(3, new ApiResponse<>(reqCode, trackParams, resultCallback, null, null));
                        }
                    }
                });
            } else {
                MapSdkLogger.e(TAG, "makeGetRequest get url exception,check it. url = " + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建签名
     *
     * @return 签名字符串
     */
    private String buildSignature() {
        // Returns null when no security delegate is registered or there are no params, which makes
        // the constructor omit _sign. Otherwise the delegate computes the value from the full
        // ordered queryParams.
        ISecurityDelegate securityDelegate = SecurityDelegateProxy.getInstance().getDelegate();
        if (securityDelegate != null && !queryParams.isEmpty()) {
            return securityDelegate.toSecurityParams(queryParams);
        }
        return null;

    }

    /**
     * 分发响应结果
     *
     * @param resultCode 结果码
     * @param response   响应对象
     */
    private <T> void dispatchResponse(int resultCode, ApiResponse<T> response) {
        // obtainMessage packs resultCode into what and the response into obj for handleMessage. In
        // sync mode the callback runs on the OkHttp callback thread, or on the caller's thread for
        // an early code 6.
        if (async) {
            mainHandler.obtainMessage(resultCode, response).sendToTarget();
        } else {
            handleResponse(resultCode, response);
        }
    }

    /**
     * API 请求构建器，用于构建 ApiClient 对象
     */
    public static class Builder {
        private String url;
        private boolean signRequests;
        private String token;
        private final Map<String, String> headers = new HashMap<>(16);
        private final Map<String, String> formParams = new HashMap<>(16);
        private final Map<String, String> extraParams = new HashMap<>(8);
        private final Map<String, Object> extraArgs = new HashMap<>(8);
        /**
         * -1 means no channel was chosen; build2 still succeeds, but the constructor then adds no
         * params.
         */
        private int channel = -1;

        private boolean commonParams = true;

        private boolean async = true;

        private String deviceMd5;
        private String jsonBody;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCommonParams(boolean commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * The constructor copies the builder's params and settings into the client. A later
         * addParam or setter on this Builder does not change an already built client.
         */
        public ApiClient build2() {
            return new ApiClient(this);
        }

        /**
         * Params added here are merged into the query string last before signing and override
         * same-named keys from any other source.
         */
        public Builder addParam(String key, String value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        /**
         * A null map is ignored.
         */
        public Builder addParams(Map<String, String> params) {
            if (params != null) {
                extraParams.putAll(params);
            }
            return this;
        }

        /**
         * A non-empty body makes post3 send JSON instead of the form fields.
         */
        public Builder setJsonBody(String json) {
            this.jsonBody = json;
            return this;
        }
    }

    /**
     * Carrier with final fields for one outcome. It holds the caller's request code, the map used
     * for reporting, the callback, and the parsed envelope and typed data, either of which may be
     * null.
     */
    static class ApiResponse<T> {
        private final int code;
        private final T data;
        private final JsonResult result;
        private final ResultCallback<T> callback;
        private final Map<String, Object> params;

        public ApiResponse(int code, Map<String, Object> params, ResultCallback<T> callback, JsonResult result, T data) {
            this.code = code;
            this.callback = callback;
            this.data = data;
            this.result = result;
            this.params = params;
        }

        public T getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public JsonResult getResult() {
            return result;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public ResultCallback<T> getCallback() {
            return callback;
        }
    }
}
