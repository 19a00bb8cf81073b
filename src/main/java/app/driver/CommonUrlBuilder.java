/*
 * Adds a fixed set of app, device, driver-account and login values as query parameters to URLs
 * that UrlUtils.needsTokenInjection accepts, and returns other URLs unchanged. appendCommonParams
 * splits off the fragment and may add a trailing slash. It then parses the existing query into an
 * insertion-ordered map with parseQuery, fills in missing keys through addCommonParams and
 * putIfAbsent, rebuilds the URL with buildQueryString and puts the fragment back. Values already
 * in the URL take precedence over the common ones. appendParams is an older string-based variant
 * that appends a smaller set of parameters.
 */
package app.driver;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.lib_common.utils.GlobalUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonUrlBuilder {
    /**
     * 拼接公用参数
     *
     * @param sourceUrl 原始URL
     * @return 拼接后的URL
     */
    public static String appendCommonParams(String sourceUrl) {
        // Null and empty input both give an empty string, not null.
        if (TextUtils.isEmpty(sourceUrl)) return "";

        boolean isInner = UrlUtils.needsTokenInjection(sourceUrl);
        // Rejected URLs come back exactly as given, with no slash added and no fragment handling.
        if (!isInner) return sourceUrl;

        // 分离锚点
        String anchor = "";
        int anchorIndex = sourceUrl.indexOf("#");
        if (anchorIndex != -1) {
            anchor = sourceUrl.substring(anchorIndex);
            sourceUrl = sourceUrl.substring(0, anchorIndex);
        }

        // 自动补斜杠
        if (!sourceUrl.endsWith("/") && !sourceUrl.contains("?")
                && !(sourceUrl.lastIndexOf('/') > sourceUrl.indexOf("//") + 1
                        && sourceUrl.substring(sourceUrl.lastIndexOf('/') + 1).contains("."))) {
            sourceUrl += "/";
        }

        // 解析现有参数
        LinkedHashMap<String, String> params = parseQuery(sourceUrl);

        // 添加公用参数（仅当不存在时）
        addCommonParams(params);

        // 重建URL查询部分
        int queryIndex = sourceUrl.indexOf("?");
        // The old query can be dropped because every existing pair is already in params, ahead of
        // the common keys and in its original order.
        String baseUrl = queryIndex != -1
                ? sourceUrl.substring(0, queryIndex)  // 移除旧查询部分
                : sourceUrl;

        // Existing values go back out exactly as they were read, so only the added common values
        // have passed through Uri.encode.
        String newUrl = buildQueryString(baseUrl, params);

        // 重新接回锚点
        return newUrl + anchor;
    }

    /**
     * 添加公用参数到参数集合中
     */
    private static void addCommonParams(Map<String, String> params) {
        // All values are gathered before any is stored, so the account and login lookups run even
        // when the URL already has every key.
        int revision = DeviceInfoHelper.getVersionCode(GlobalUtils.getContext());
        String version = DeviceInfoHelper.getVersionName(GlobalUtils.getContext());
        String token = getLoginToken();
        String city_id = "";
        String md5 = "";
        String driverFid = "";
        // Without an account record, city_id, driver_md5 and driver_fid are sent as empty strings,
        // whereas appendParams sends city_id as "0".
        DriverAccountInfoResult driverInfo = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).driverAccountRepository().getAccountInfo();
        if (null != driverInfo) {
            city_id = String.valueOf(driverInfo.cityId);
            md5 = ByteHashing.md5(driverInfo.phoneNo.getBytes());
            driverFid = driverInfo.driverFid;
        }

        putIfAbsent(params, "revision", String.valueOf(revision));
        putIfAbsent(params, "version", version);
        putIfAbsent(params, "brand", Build.BRAND);
        putIfAbsent(params, "os_version", Build.VERSION.RELEASE);
        putIfAbsent(params, "os", "android");
        putIfAbsent(params, "os_type", "android");
        putIfAbsent(params, "device_id", DeviceInfoHelper.getDeviceId(GlobalUtils.getContext()));
        putIfAbsent(params, "device_type", Build.MODEL);
        putIfAbsent(params, "client_type", "android_app");
        putIfAbsent(params, "token", token);
        putIfAbsent(params, "city_id", city_id);
        putIfAbsent(params, "hlang", DeviceInfoHelper.getLowercaseIdentifier());
        putIfAbsent(params, "htzone", DeviceInfoHelper.getAppVersion());
        putIfAbsent(params, "hcountry", DeviceInfoHelper.getToken());
        putIfAbsent(params, "ua", "app_driver");
        putIfAbsent(params, "app_id", DeviceInfoHelper.getPackageName2(GlobalUtils.getContext()));
        putIfAbsent(params, "driver_md5", md5);
        putIfAbsent(params, "driver_fid", driverFid);
        // _t is whole seconds from integer division: 12345678 ms gives 12345.
        putIfAbsent(params, "_t", String.valueOf(TimeProviderAccess.getCurrentTimeProvider().getCurrentTimeMillis() / 1000));
        putIfAbsent(params, "_su", DeviceInfoProvider.INSTANCE.getChannel());
        putIfAbsent(params, "_traceId", TraceIdKt.getTraceIdProvider().getKey());
    }

    /**
     * 安全添加参数（不覆盖已有值）
     */
    private static void putIfAbsent(Map<String, String> params, String key, String value) {
        // The test is containsKey, not a check on the value, so "?token" or "?token=" already
        // blocks the common token.
        if (!params.containsKey(key)) {
            params.put(key, Uri.encode(value));
        }
    }

    /**
     * 构建完整查询字符串
     */
    public static String buildQueryString(String baseUrl, Map<String, String> params) {
        // Keys and values are appended as given; the common values were encoded by putIfAbsent.
        // "?" is always added, so an empty map gives "base?". {a=1, b=2} gives "base?a=1&b=2".
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("?");

        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) builder.append("&");
            first = false;
            builder.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * 解析URL参数到LinkedHashMap（保持顺序）
     */
    private static LinkedHashMap<String, String> parseQuery(String url) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) return params;

        // 去除首尾空白
        url = url.trim();

        int startIndex = url.indexOf("?");
        if (startIndex == -1 || startIndex == url.length() - 1)
            return params; // 无参数或空参数

        String query = url.substring(startIndex + 1);
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // A pair with no "=" is kept with an empty value. In "k=a=b" the value is "a=b",
            // because split cuts at the first "=" only.
            String[] kv = pair.split("=", 2);
            if (kv.length >= 2) {
                // A repeated key keeps the position of its first occurrence but takes the later
                // value, as LinkedHashMap.put does for an existing key, so "?a=1&a=2" gives {a=2}.
                params.put(kv[0], kv[1]);
            } else if (!pair.isEmpty()) {
                params.put(pair, "");
            }
        }
        return params;
    }

    /**
     * 拼接公用参数
     *
     * @param url        需要拼接的URL
     * @param hasUrlHead 是否处理token参数
     * @return 拼接后的URL
     */
    @Deprecated
    public static String appendParams(String url, boolean hasUrlHead) {
        // Each check below is a substring test on the whole URL, so a key name appearing anywhere
        // in it counts as present. Values are appended without encoding.
        if (url == null) {
            return "";
        }
        boolean isInner = UrlUtils.needsTokenInjection(url);
        if (!isInner) {
            return url;
        }
        int revision = DeviceInfoHelper.getVersionCode(GlobalUtils.getContext());
        String token = getLoginToken();
        StringBuilder paramsBuilder = new StringBuilder();
        if (!url.contains("revision")) {
            paramsBuilder.append("revision=" + revision);
        }
        if (!url.contains("client_type")) {
            paramsBuilder.append("&client_type=android_app");
        }
        // With hasUrlHead false the token is left alone. With it true, a URL that already contains
        // "token" goes through UrlUtils.injectToken instead of getting a second token parameter.
        if (hasUrlHead) {
            String url_token = token;
            if (url.contains("token")) {
                url = UrlUtils.injectToken(url, true);
            } else {
                paramsBuilder.append("&token=" + url_token);
            }
        }
        if (!url.contains("hlang")) {
            paramsBuilder.append("&hlang=" + DeviceInfoHelper.getLowercaseIdentifier());
        }
        if (!url.contains("htzone")) {
            paramsBuilder.append("&htzone=" + DeviceInfoHelper.getAppVersion());
        }
        if (!url.contains("hcountry")) {
            paramsBuilder.append("&hcountry=" + DeviceInfoHelper.getToken());
        }
        if (!url.contains("city_id")) {
            DriverAccountInfoResult driverInfo = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).driverAccountRepository().getAccountInfo();
            paramsBuilder.append("&city_id=").append(null != driverInfo ? String.valueOf(driverInfo.cityId) : "0");
        }
        String params = paramsBuilder.toString();
        if (!TextUtils.isEmpty(params) && params.contains("revision")) {
            if (url.contains("?")) {
                url = url + "&" + params;
            } else {
                url = url + "?" + params;
            }
        } else {
            url = url + params;
        }

        return url;
    }

    /**
     * Returns getOrderId of the current login record, or an empty string when there is none. Both
     * builders send this value as token.
     */
    private static String getLoginToken() {
        String loginToken = "";
        DriverLoginInfo loginInfo = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).loginRepository().getCurrentUser();
        if (null != loginInfo) {
            loginToken = loginInfo.getOrderId();
        }
        return loginToken;
    }
}
