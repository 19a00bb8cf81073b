/*
 * Sends POST requests over the client from HttpClientFactory and reports each outcome to an upload
 * callback as an integer code plus an optional parsed JsonResult. postJson sends a raw JSON body.
 * postForm, and its wrapper postFormDefault, send a form: either a single args field or, when the
 * delegate's app source is 9, the full field set from addCommonParams. Both enqueue the call
 * through the Firebase Performance OkHttp wrapper, so they return at once and the callback runs
 * later on an OkHttp worker thread. Form responses go through parseResponse, which adds a looser
 * second decode when the body does not fit JsonResult.
 */
package app.driver;

import android.os.Build;
import android.text.TextUtils;

import com.ellenia.post.business.gapp.upload.LocationUploader;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.mb.global_report_upload.collect.model.LooseJsonResult;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Result codes: 0 success, 1 network failure, 2 empty result, 3 server/body error, 4 JSON syntax error
public class ApiRequester {

    /**
     * Codes 1 to 4 are set here for local failures, while any parsed body passes the server's ret
     * through unchanged, together with the result. A whitespace-only body such as "  " passes the
     * emptiness check, Gson decodes it to null, and code 2 is reported.
     */
    public static void postJson(String url, String params, Map<String,String> headers, LocationUploader.AskCallback callback) {
        // The media type carries no charset, so OkHttp encodes params as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);

        Request.Builder requestBuilder = new Request.Builder();
        // Headers.of throws a runtime exception on a null or malformed name or value; the request
        // then still goes out, only without any of the caller's headers.
        if(EmptyCheckUtils.isNotEmpty(headers)){
            try {
                Headers headerBuild = Headers.of(headers);
                requestBuilder.headers(headerBuild);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }

        Request request = requestBuilder.url(url)
                .post(body)
                .build();

        Call call = HttpClientFactory.getClient().newCall(request);
        // enqueue returns immediately; exactly one of onFailure or onResponse runs later for this
        // call.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, such as a timeout, a refused connection or a cancelled call,
                // maps to code 1 with no result.
                callback.onAskComplete(1, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Declared outside the try so the JSON error branch can pass it, but fromJson
                // throws before assigning, so code 4 arrives with null.
                JsonResult result = null;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        callback.onAskComplete(3, null);
                        return;
                    }
                    // string() reads the whole body into memory and closes it; a read error falls
                    // into the IOException branch as code 3.
                    String responseBodyStr = responseBody.string();
                    if (TextUtils.isEmpty(responseBodyStr)) {
                        callback.onAskComplete(3, null);
                        return;
                    }
                    Gson gson = new Gson();
                    result = gson.fromJson(responseBodyStr, JsonResult.class);
                    if (result != null) {
                        // Both branches pass ret as the code, so a server ret of 0 gives success
                        // code 0, and any other ret, even one between 1 and 4, reaches the
                        // callback as is.
                        if (result.getRet() == 0) {
                            callback.onAskComplete(0, result);
                        } else {
                            callback.onAskComplete(result.getRet(), result);
                        }
                    } else {
                        callback.onAskComplete(2, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onAskComplete(3, null);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onAskComplete(4, result);
                }
            }
        });
    }

    /**
     * isNoRealTime is echoed back in every callback; with app source 9 it also selects the
     * reportType field, while other sources never send it.
     */
    public static void postForm(String url, String params, final boolean isNoRealTime,
                                Map<String,String> headers,final LocationUploader.UploadCallback callback) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        // With no delegate, the method returns before any request is built and the callback is
        // never invoked.
        if(baseDelegate == null)
            return;
        if(baseDelegate.getAppSource() == 9){
            addCommonParams(bodyBuilder, params, isNoRealTime);
        }else{
            bodyBuilder.add("args", params);
        }

        RequestBody body = bodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        if(EmptyCheckUtils.isNotEmpty(headers)){
            try {
                Headers headerBuild = Headers.of(headers);
                requestBuilder.headers(headerBuild);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }

        Request request = requestBuilder.url(url)
                .post(body)
                .build();

        Call call = HttpClientFactory.getClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onComplete(1, isNoRealTime, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                parseResponse(response, callback, isNoRealTime);
            }
        });
    }

    /**
     * Passes isNoRealTime as false, so for app source 9 the form's reportType is batchReportLoc.
     */
    public static void postFormDefault(String url, String args, Map<String, String> headers,
                                       final LocationUploader.UploadCallback callback){
        postForm(url,args,false,headers,callback);
    }

    /**
     * Classifies the response with the same codes as postJson. When the body does not fit
     * JsonResult, it is read again as LooseJsonResult. If that has a message and no data, it becomes a
     * JsonResult with an empty data object and the server's ret and message, so callers always
     * receive a non-null data object.
     */
    private static void parseResponse(Response response, final LocationUploader.UploadCallback callback, final boolean isNoRealTime) {
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                callback.onComplete(3, isNoRealTime, null);
                return;
            }
            String responseBodyStr = responseBody.string();
            if(TextUtils.isEmpty(responseBodyStr)){
                callback.onComplete(3, isNoRealTime, null);
                return;
            }
            Gson gson = new Gson();
            JsonResult result = null;

            // Only a syntax error in this first decode reaches the fallback below; other failures
            // go to the outer handlers.
            try {
                result= gson.fromJson(responseBodyStr, JsonResult.class);
            }catch(JsonSyntaxException e){
                e.printStackTrace();
                // This second decode can also throw JsonSyntaxException, which skips the fallback
                // and reaches the outer handler as code 4.
                LooseJsonResult tempres = gson.fromJson(responseBodyStr, LooseJsonResult.class);
                if(tempres != null && !TextUtils.isEmpty(tempres.getMsg()) && tempres.getData() == null){
                    result = new JsonResult();
                    // Parsing "{}" yields an empty JsonObject to fill the missing data field.
                    JsonElement element = new JsonParser().parse("{}");
                    result.setData(element.getAsJsonObject());
                    result.setRet(tempres.getRet());
                    result.setMsg(tempres.getMsg());
                    // The code is the loose result's ret, so a ret of 0 is reported as success
                    // even though the strict decode failed.
                    callback.onComplete(tempres.getRet(), isNoRealTime, result);
                }else{
                    callback.onComplete(4, isNoRealTime, null);
                }
                // Without this return, control would fall through to the checks below and fire the
                // callback a second time, with code 2 or with the built result's ret.
                return;
            }
            if (result != null) {
                if (result.getRet() == 0) {
                    callback.onComplete(0, isNoRealTime, result);
                } else {
                    callback.onComplete(result.getRet(), isNoRealTime, result);
                }
            } else {
                callback.onComplete(2, isNoRealTime, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onComplete(3, isNoRealTime, null);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            callback.onComplete(4, isNoRealTime, null);
        }
    }

    /**
     * Returns without adding any field when there is no delegate, no builder or no extension map,
     * which leaves postForm sending an empty form.
     */
    public static void addCommonParams(FormBody.Builder body, String locDatas, boolean isNoRealTime) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        Map<String, String> mapParams = baseDelegate.getExtensionParams();
        if (body == null || mapParams == null) {
            return;
        }
        body.add("bizType", "");
        body.add("cityId", baseDelegate.getCityId());
        String deviceId = "";
        // A device_id in the extension map takes precedence over the id from DeviceInfoUtils.
        if (mapParams.get("device_id") != null) {
            deviceId = Objects.requireNonNull(mapParams.get("device_id"));
        }else{
            deviceId = DeviceInfoUtils.getDeviceId();
        }
        body.add("deviceId", deviceId);
        try {
            // An empty model becomes "unknow". The value is URL-encoded here, so a model "AB 1"
            // becomes "AB+1", and FormBody form-encodes it again when written; if the encoding
            // were unsupported, deviceType would be left out.
            String encodeName = Build.MODEL;
            if(TextUtils.isEmpty(encodeName)){
                encodeName = "unknow";
            }

            String encodeDec = URLEncoder.encode(encodeName, "utf-8");
            body.add("deviceType", encodeDec);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        body.add("driverMd5", baseDelegate.getUserMd5());
        // The hcountry, hlang and htzone fields are always sent, as an empty string when the key
        // is missing from the extension map.
        String hcountry = "";
        if (mapParams.get("hcountry") != null) {
            hcountry = Objects.requireNonNull(mapParams.get("hcountry"));
        }
        body.add("hcountry", hcountry);

        String hlang = "";
        if (mapParams.get("hlang") != null) {
            hlang = Objects.requireNonNull(mapParams.get("hlang"));
        }
        body.add("hlang", hlang);

        String htzone = "";
        if (mapParams.get("htzone") != null) {
            htzone = Objects.requireNonNull(mapParams.get("htzone"));
        }
        body.add("htzone", htzone);
        body.add("os", "android");
        body.add("os_version", Build.VERSION.RELEASE);
        body.add("reportEntityBody", locDatas);
        body.add("reportType", isNoRealTime? "reportLoc":"batchReportLoc");
        body.add("requestId", "");
        body.add("revision", String.valueOf(AppVersionUtils.getAppVersionCode()));
        body.add("_su", MapRequestUtils.generateRequestId());
        // _t is whole seconds and timestamp is milliseconds, taken from two separate clock reads:
        // 1234567890123 ms gives _t "1234567890".
        body.add("_t", String.valueOf(System.currentTimeMillis() / 1000));
        body.add("token", baseDelegate.getToken());
        body.add("timestamp", String.valueOf(System.currentTimeMillis()));
        body.add("version", AppVersionUtils.getAppVersionName());
        body.add("sdkVer", AppVersionUtils.getVersionName());
    }
}
