/*
 * Builds pieces of HTTP requests for the map service: request ids, common query parameters, the
 * API base and host URLs, and query strings appended to a URL. buildCommonParams gathers device,
 * user and version values chosen by the app source reported by BaseDelegateManager, and adds a
 * fresh request id from generateRequestId. combineUrl can then append such a map to a URL.
 * getHostUrl prefixes the delegate's base address with a host name picked from the environment
 * string and the data_center extension parameter.
 */
package app.driver;

import android.os.Build;
import android.text.TextUtils;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class MapRequestUtils {

    /**
     * Shared source for the random digits in request ids; randomDigits recreates it if it is null.
     */
    private static Random random = new Random();

    /**
     * 全局request_id生成策略：
     * 客户端当前时间(yyMMddHHmmssSSS) + 固定串"1000000" + 10位随机数字
     */
    public static String generateRequestId() {
        long lTime = System.currentTimeMillis();
        final Date date = new Date(System.currentTimeMillis());
        //输出：SSS表示毫秒数3位
        String strTime = new SimpleDateFormat("yyMMddHHmmssSSS").format(date);
        // Length example: 15 time digits (yyMMddHHmmssSSS) plus 7 fixed digits plus 10 random
        // digits give a 32-character id.
        strTime += "1000000";
        StringBuilder uuidB = new StringBuilder();
        uuidB.append(strTime).append(randomDigits(10));
        return uuidB.toString();
    }

    /**
     * 判定url是否为合法的http/https地址
     */
    public static boolean isHttpUrl(String url) {
        // The "://" part is required but the scheme name is optional, so "://host" also matches;
        // whitespace anywhere after the scheme makes the match fail.
        Pattern pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+");
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * 产生基于当前接口环境的基础地址，以"/"结尾
     */
    public static String getApiBaseUrl() {
        IBaseDelegate IBaseDelegate = BaseDelegateManager.getInstance().getDelegate();
        // With no delegate registered, the result is an empty string and nothing is reported; only
        // an empty suffix triggers the analytics event below.
        if (IBaseDelegate == null) {
            return "";
        }

        String url = IBaseDelegate.getApiUrlSuffix();
        if (TextUtils.isEmpty(url)) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("deliveryAppSource", IBaseDelegate.getAppSource());
            AnalyticsManager.getInstance().reportSensorsData("url_suffix_null", extraMap);
            //上报数据，url为null
            return "";
        }

        // Ensures the trailing slash, e.g. "a/b" becomes "a/b/".
        if (!url.endsWith("/")) {
            url += "/";
        }
        return url;
    }

    /**
     * 拼接https字符串
     */
    public static String combineUrl(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        // Picks the separator: "?" when the URL has no query yet, "&" when it has one that does
        // not already end in "?" or "&".
        if (!url.contains("?")) {
            builder.append("?");
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            builder.append("&");
        }
        for (String key : params.keySet()) {
            builder.append(key);
            builder.append("=");
            // Keys and values are appended raw, without URL encoding; a null value becomes the
            // text "null".
            builder.append(params.get(key));
            builder.append("&");
        }

        // Strips every whitespace character from the whole URL, including inside values, e.g. "a
        // b" becomes "ab".
        String result = builder.toString().replaceAll("\\s*", "");

        // 去除末尾多余的&符号
        if (result.endsWith("&")) {
            // Drops the "&" left by the last pair; with an empty map a URL without a query keeps a
            // lone trailing "?".
            result = result.substring(0, result.length() - 1);
        }
        MapSdkLogger.debug("combineUrl host = " + result);
        return result;
    }


    private static String randomDigits(final int count) {
        StringBuilder stringBuilder = new StringBuilder();
        if (random == null) {
            random = new Random();
        }
        for (int i = 0; i < count; i++) {
            // Each digit is 0 to 9, and leading zeros are kept because the digits are appended as
            // characters.
            stringBuilder.append(random.nextInt(10));
        }
        return stringBuilder.toString();
    }

    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>(16);
        // Sources 9 and 8 send city, token and user hash under different key names; any other
        // source sends device and network identifiers instead. Source 9 sends the release string
        // as os_version, while the other branches send the numeric SDK level.
        if (BaseDelegateManager.getInstance().getAppSource() == 9) {
            params.put("city_id", BaseDelegateManager.getInstance().getCityId());
            params.put("token", BaseDelegateManager.getInstance().getToken());
            params.put("driver_md5", BaseDelegateManager.getInstance().getUserMd5());
            params.put("os_version", Build.VERSION.RELEASE);
        } else if (BaseDelegateManager.getInstance().getAppSource() == 8) {
            params.put("city_id", BaseDelegateManager.getInstance().getCityId());
            params.put("token", BaseDelegateManager.getInstance().getToken());
            params.put("brand", Build.BRAND);
            params.put("channel", DeviceInfoUtils.getChannel());
            params.put("device_type", Build.MODEL);
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            params.put("user_md5", BaseDelegateManager.getInstance().getUserMd5());
        } else {
            params.put("brand", Build.BRAND);
            params.put("channel", DeviceInfoUtils.getChannel());
            params.put("device_type", Build.MODEL);
            params.put("android_id", DeviceInfoUtils.getAndroidId());
            params.put("network_type", NetworkUtil.getNetworkTypeName());
            params.put("mac_id", DeviceInfoUtils.getMacId(new String[0]));
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        }

        // These keys are added for every app source, after the branch-specific ones.
        params.put("device_id", DeviceInfoUtils.getDeviceId());
        params.put("os", "android");
        params.put("version", AppVersionUtils.getAppVersionName());
        params.put("revision", String.valueOf(AppVersionUtils.getAppVersionCode()));
        // 时间戳，单位秒，不包含毫秒
        params.put("_t", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("_su", MapRequestUtils.generateRequestId());
        // sdkVer is the value stored via AppVersionUtils.setVersionName, not the installed package
        // version sent as version.
        params.put("sdkVer", AppVersionUtils.getVersionName());
        return params;
    }

    public static String getHostUrl(String env) {
        // Null extension params leave dataCenter as an empty string.
        String dataCenter = BaseDelegateManager.getInstance().getExtensionParams() != null ? BaseDelegateManager.getInstance().getExtensionParams().get("data_center") : "";
        if (!EmptyCheckUtils.isNotEmpty(env)) {
            return "https://sg-map-api." + getApiBaseUrl();
        }
        // The env checks run before the data center check, so a pre or stg environment ignores
        // data_center; an env containing both "pre" and "stg" picks pre.
        if (env.contains("pre")) {
            return "https://sg-map-api-pre." + getApiBaseUrl();
        } else if (env.contains("stg")) {
            return "https://sg-map-api-stg." + getApiBaseUrl();
        } else if (EmptyCheckUtils.isNotEmpty(dataCenter)) {
            //海外その他数据中心
            if (dataCenter.equalsIgnoreCase("BOM")) {
                //印度
                return "https://map-api.bom." + getApiBaseUrl();
            } else if (dataCenter.equalsIgnoreCase("SAO")) {
                //ba西
                return "https://br-map-api." + getApiBaseUrl();

            }
        }
        // Also reached for data center values other than BOM and SAO; when getApiBaseUrl returns
        // "" the result is only the scheme and host prefix.
        return "https://sg-map-api." + getApiBaseUrl();
    }


    public static String getAppSourceCode(int code) {
        // Several codes share a result (8 with 1, and 9 with 4), and any code not listed returns
        // null.
        switch (code) {
            case 8:
                return "10101";
            case 9:
                return "101";
            case 1:
                return "10101";
            case 4:
                return "101";
            case 5:
                return "10102";
            case 7:
                return "10103";
            default:
        }
        return null;
    }

}
