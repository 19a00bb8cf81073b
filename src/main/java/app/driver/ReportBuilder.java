/*
 * Builds the parameter maps and JSON strings that a driver app uploads with location reports, plus
 * small timing helpers that gate refreshes and uploads. Public builders route through dispatch,
 * which chooses among a common-parameter map, a camelCase report map and string encoding by the
 * sum of two integer arguments. buildReportMap and toJsonReport put together snake_case or
 * camelCase entries from a LocationWrapper and from ReportManager, LocationConfig and
 * BaseDelegateManager state. The keys for latitude and longitude, and the method names used
 * through reflection, are rebuilt at run time by decodeChars and decodeName. All state is static:
 * the last refresh and upload times, and two counters that many methods advance modulo 128 and
 * whose parity decides some branches.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.util.NetworkUtil;
import com.ellenia.post.mb.global_report_upload.ReportManager;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationWrapper;
import com.ellenia.post.mb.global_report_upload.interfaces.IReport;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReportBuilder {

    /* ==================== 刷新控制 ==================== */
    private static long lastRefreshTime;
    /* ==================== 节流控制 ==================== */
    private static long lastUploadTime;
    /**
     * Byte table read by decodeName; each entry is subtracted from the running byte value to form
     * the next character of a method name.
     */
    private static final byte[] stringTable = {};
    private static final int tableSeed = 82;
    // 解码过程使用的分支计数器
    private static int decodeSeed = 0;
    /**
     * decodeSeed and decodeMirror are advanced only inside decodeChars; the parity of decodeSeed
     * plus 63 decides which mask value sends a character to the first two-argument transform.
     */
    private static int decodeMirror = 1;
    // 业务方法使用的分支计数器
    private static int branchSeed = 0;
    /**
     * branchSeed and branchMirror are updated as another counter plus a constant, modulo 128,
     * throughout the builders; whether that sum is even chooses between branches in several
     * methods, so the order of calls affects which branch runs.
     */
    private static int branchMirror = 1;
    /**
     * Source characters for decodeChars; when non-null, each one is first passed through a
     * reflected one-argument mapping before a slice is taken.
     */
    private static char[] cipherChars = new char[]{};

    /**
     * 取扩展参数中的 gTime，没有时返回当前时间戳
     */
    public static String currentGTime() {
        // Extension params may be absent; a present gTime key with a null value falls through to
        // the clock just like a missing key.
        HashMap<String, String> extensionParams = BaseDelegateManager.getInstance().getExtensionParams();
        if (extensionParams != null) {
            int step = branchSeed + 11;
            branchMirror = step % 128;
            boolean hasTime = extensionParams.containsKey("gTime");
            if (step % 2 == 0) {
                int fail = 87 / 0;
            }
            if (hasTime && extensionParams.get("gTime") != null) {
                return extensionParams.get("gTime");
            }
        }
        // Fallback is the current epoch milliseconds as decimal text.
        String now = String.valueOf(System.currentTimeMillis());
        int step = branchSeed + 31;
        branchMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return now;
    }

    /**
     * 按 key 与 check 计算出的分支选择：1 构建公共参数，2 构建商单上报字段，其余对字符串编码
     */
    public static Object invoke(Object[] args, int key, int check, int salt) {
        // Thin entry point; see dispatch for how the integers pick a branch.
        return dispatch(args, key, check, salt);
    }

    public static Object buildReportMapByArgs(Object[] args, int key, int check, int salt) {
        return dispatch(args, key, check, salt);
    }

    /**
     * Alias of currentGTime with the same fallback rule.
     */
    public static String resolveGTime() {
        return currentGTime();
    }

    public static Object dispatch(Object[] args, int key, int check, int salt) {
        // The selector below reduces to key + check (with int overflow) for every salt: the
        // ~(~key|check) and mixed terms are disjoint, and mixed plus the last term equals check &
        // ~key, so 477k - 475c - 476(k & ~c) + 476(c & ~k) = k + c. For example buildCommonParams
        // passes -722246150 and 722246151, giving 1; buildPayload gives -620966598 + 620966600 =
        // 2; encodeValue gives 0.
        int notCheck = ~check;
        int mixed = ~(notCheck | key | salt);
        int selector = key * 477 + check * -475 + (~(~key | check) | mixed) * -476 + mixed * 952
                + ~(key | (notCheck | ~salt)) * 476;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                // Any selector other than 1 or 2 treats args[0] as a String; null or empty input
                // returns "0" without encoding.
                String value = (String) args[0];
                if (!TextUtils.isEmpty(value)) {
                    result = UrlSafeGzipEncoder.encode(value);
                    int step = branchSeed + 105;
                    branchMirror = step % 128;
                } else {
                    int step = branchMirror + 101;
                    branchSeed = step % 128;
                    result = "0";
                }
            } else {
                // Selector 2 expects args to hold a LocationWrapper, the operation type and the
                // upload flag, in that order.
                result = buildReportParams(args);
            }
        } else {
            // Selector 1 returns a map that stays empty when no delegate is registered.
            HashMap<String, Object> map = new HashMap<>(8);
            result = map;
            IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
            if (delegate != null) {
                int step = branchMirror + 97;
                branchSeed = step % 128;
                // The channel ID comes from the app source; sources that channelIdOf does not
                // match give "".
                map.put("channelId", channelIdOf(delegate.getAppSource()));
                // App source 4 marks the client as type "2" and source 1 as type "1"; sources not
                // matched here leave client_type unset.
                if (delegate.getAppSource() != 4) {
                    int next = branchSeed + 87;
                    branchMirror = next % 128;
                    if (next % 2 == 0 ? delegate.getAppSource() != 71 : delegate.getAppSource() != 6) {
                        if (delegate.getAppSource() == 1) {
                            int inner = branchSeed + 85;
                            branchMirror = inner % 128;
                            map.put("client_type", "1");
                            map.put("", "");
                        }
                    } else {
                        map.put("client_type", "2");
                        map.put("", "bizDriver");
                    }
                } else {
                    map.put("client_type", "2");
                    map.put("", "bizDriver");
                }
                String cityId = delegate.getCityId();
                // City is added only when non-empty, so readers of this map must allow city_id to
                // be missing.
                if (!TextUtils.isEmpty(cityId)) {
                    int next = branchSeed + 29;
                    branchMirror = next % 128;
                    map.put("city_id", cityId);
                }
                // Token is always written, even when the delegate returns null.
                map.put("token", delegate.getToken());
            }
        }
        return result;
    }

    private static String normalizeUnknown(String value) {
        int step = branchMirror + 49;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Only the exact text "UNKNOWN" is blanked; null and every other value pass through
        // unchanged, because equals is called on the literal.
        String result = "UNKNOWN".equals(value) ? "" : value;
        int next = branchMirror + 65;
        branchSeed = next % 128;
        return result;
    }

    /**
     * 刷新逻辑（180s）
     */
    public static boolean isRefreshDue() {
        // Due when more than 180000 ms have passed. The timestamp is reset only on the due path,
        // so calls inside the window do not extend it; for example, last 1000 and now 181001 give
        // 180001 > 180000, which is due.
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime > 180_000) {
            int step = branchMirror + 85;
            branchSeed = step % 128;
            lastRefreshTime = now;
            return step % 2 == 0;
        }
        int step = branchSeed + 75;
        branchMirror = step % 128;
        return false;
    }

    /**
     * 节流判断（5s）
     */
    public static boolean isThrottled() {
        int step = branchSeed + 123;
        branchMirror = step % 128;
        long now = System.currentTimeMillis();
        // Within 5000 ms of the last accepted upload the call reports throttled and leaves
        // lastUploadTime unchanged, so the window runs from the last pass, not the last attempt.
        // Example: last 10000 and now 14000 give 4000 <= 5000, so it is throttled; now 15001
        // passes and records 15001.
        if (now - lastUploadTime <= 5_000) {
            return true;
        }
        int seed = branchSeed;
        int next = seed + 97;
        branchMirror = next % 128;
        lastUploadTime = now;
        boolean throttled = next % 2 == 0;
        seed += 103;
        branchMirror = seed % 128;
        return throttled;
    }

    /**
     * 随机间隔（60–1200）
     */
    public static int randomInterval() {
        int step = branchSeed + 19;
        branchMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // A new Random with the library's default seeding is created on every call.
        Random random = new Random();
        // nextInt(Integer.MAX_VALUE) is already non-negative, and modulo 1141 gives 0..1140, so
        // adding 60 yields 60..1200 inclusive; for example 2283 % 1141 = 1 gives 61.
        int interval = Math.abs(random.nextInt(Integer.MAX_VALUE)) % (1200 - 60 + 1) + 60;
        int next = branchMirror + 55;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int fail = 97 / 0;
        }
        return interval;
    }

    /**
     * 构建公共参数（渠道、客户端类型、城市、token）
     */
    public static Map<String, String> buildCommonParams() {
        // The sum key + check = 1 selects the common-parameter branch, and the time-based salt
        // does not affect the choice; the raw cast relies on dispatch returning a map.
        return (Map) dispatch(new Object[0], -722246150, 722246151, (int) System.currentTimeMillis());
    }

    /**
     * 构建商单结构的单条上报数据
     */
    public static Map<String, Object> buildPayload(
            LocationWrapper loc, int type, int flag) {
        // The sum 2 selects buildReportParams; passing type as the salt has no effect on the
        // branch.
        return (Map) dispatch(new Object[]{loc, Integer.valueOf(type), Integer.valueOf(flag)}, -620966598, 620966600, type);
    }

    /**
     * 对字符串编码，空串返回 "0"
     */
    public static String encodeValue(String value) {
        // The sum 0 reaches the encoding branch, which returns "0" for null or empty input and
        // otherwise the result of UrlSafeGzipEncoder.
        return (String) dispatch(new Object[]{value}, 2086803397, -2086803397, (int) System.currentTimeMillis());
    }

    /**
     * 构建单条定位数据的上报 Map（app 状态、上报配置、工作状态、上传标识及定位细节）
     *
     * @param location   定位实体
     * @param operType   本次操作类型
     * @param uploadFlag 上传标识
     */
    public static Map<String, Object> buildReportMap(
            LocationWrapper location, int operType, int uploadFlag) {

        // Sized for the report fields written here plus the location details merged at the end.
        Map<String, Object> map = new HashMap<>(32);
        IReport report = ReportManager.getInstance().getReport();

        // App 前后台状态
        if (report != null) {
            String status;
            if (report.isAppFront()) {
                int step = branchMirror + 109;
                branchSeed = step % 128;
                status = "1";
            } else {
                status = "0";
            }
            map.put("app_status", status);
        }

        map.put("cell_location", location.getCellLocation());

        // 上报配置
        map.put("coll_ts", LocationConfig.getInstance().getMinDistanceMeters());
        // coll_ts takes the minimum distance setting and GPS_report_freq the upload interval in
        // seconds; both read the LocationConfig singleton at build time.
        map.put("GPS_report_freq", LocationConfig.getInstance().getUploadIntervalSec());

        map.put("oper_type", operType);

        map.put("wifi_info", location.getWifiInfo());

        // wifi_ts carries the LocationConfig timeout value.
        map.put("wifi_ts", LocationConfig.getInstance().getTimeoutSec());

        // 司机工作状态
        if (BaseDelegateManager.getInstance().getAppSource() == 4) {
            // work_status is added only for app source 4; without an IReport it becomes an empty
            // string.
            int seed = branchSeed;
            int step = seed + 67;
            int next = step % 128;
            branchMirror = next;
            Object workStatus;
            if (report != null) {
                next += 31;
                branchSeed = next % 128;
                workStatus = report.getDriverWorkStatus();
                if (next % 2 != 0) {
                    int fail = 27 / 0;
                }
            } else {
                seed += 3;
                branchMirror = seed % 128;
                workStatus = "";
            }
            map.put("work_status", workStatus);
        }

        map.put("upload_flag", uploadFlag);

        // Location details are merged last, so on any shared key they replace the entries written
        // above.
        map.putAll(buildLocationDetails(location));

        return map;
    }

    /**
     * 由 LocationWrapper 构建商单结构所用的定位参数
     */
    public static Map<String, String> buildLocationParams(LocationWrapper location) {

        // Keys here are camelCase for the structure that buildReportParams builds; every value is
        // turned into a string with String.valueOf.
        Map<String, String> param = new HashMap<>(32);

        param.put("altitude", String.valueOf(location.getAltitude())); // 海拔
        // A coord type that matches none of the comparisons falls back to "0".
        if ("".equalsIgnoreCase(location.getCoordType())) {
            param.put("coordType", String.valueOf(1));
        } else if ("".equalsIgnoreCase(location.getCoordType())) {
            int step = branchSeed + 85;
            branchMirror = step % 128;
            param.put("coordType", String.valueOf(2));
        } else if ("".equalsIgnoreCase(location.getCoordType())) {
            param.put("coordType", String.valueOf(3));
        } else {
            param.put("coordType", String.valueOf(0));
        }

        param.put("direction", String.valueOf(location.getBearing())); // 方向
        param.put("directionAccuracy", String.valueOf(location.getDirectionAccuracy()));

        // gTime holds the wrapper's creation time; the fix time goes in, in seconds, a few lines
        // below.
        param.put("gTime", String.valueOf(location.getCreateTime()));
        Object[] latitudeKey = new Object[1];
        // The latitude key is rebuilt at run time and interned, so repeated builds share one
        // String instance.
        decodeChars(new int[]{}, new byte[]{1, 1, 1}, true, latitudeKey);
        param.put(((String) latitudeKey[0]).intern(), String.valueOf(location.getLatitude())); // 纬度
        param.put("locRadius", String.valueOf(location.getRadius()));
        // The fix time is integer-divided by 1000, which truncates: 12345 becomes "12".
        param.put("", String.valueOf((location.getTime() / 1000L)));

        Object[] longitudeKey = new Object[1];
        decodeChars(new int[]{}, new byte[]{1, 1, 1}, true, longitudeKey);
        param.put(((String) longitudeKey[0]).intern(), String.valueOf(location.getLongitude())); // 经度
        param.put("speed", String.valueOf(location.getSpeed())); // 速度
        param.put("SpeedAccuracy", String.valueOf(location.getSpeedAccuracy()));
        param.put("verticalAccuracy", String.valueOf(location.getVerticalAccuracy()));

        int step = branchMirror + 3;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return param;
    }

    /**
     * 由 LocationWrapper 构建定位细节参数（地址、坐标系、室内定位、经纬度、精度等）
     */
    public static Map<String, String> buildLocationDetails(LocationWrapper location) {

        // Null building and indoor values default to "0", while adcode, addr_str and city_code are
        // stored as they are, possibly null.
        Map<String, String> param = new HashMap<>(32);

        param.put("adcode", location.getAdCode());
        param.put("addr_str", location.getAddress());
        param.put("altitude", String.valueOf(location.getAltitude()));
        param.put("building_id", location.getBuildingId() != null ? location.getBuildingId() : "0");
        param.put("building_name", location.getBuildingName() != null ? location.getBuildingName() : "0");
        param.put("city_code", location.getCityCode());

        if ("".equalsIgnoreCase(location.getCoordType())) {
            param.put("coord_type", String.valueOf(1));
        } else if ("".equalsIgnoreCase(location.getCoordType())) {
            param.put("coord_type", String.valueOf(2));
            int step = branchSeed + 119;
            branchMirror = step % 128;
        } else if ("".equalsIgnoreCase(location.getCoordType())) {
            param.put("coord_type", String.valueOf(3));
        } else {
            param.put("coord_type", String.valueOf(0));
        }

        param.put("data_source", String.valueOf(location.getLocSource()));
        param.put("data_source_version", String.valueOf(location.getLocSourceVersion()));
        param.put("direction", String.valueOf(location.getBearing()));
        String floor;
        // A null floor becomes "0", so the floor key is always present.
        if (location.getFloor() == null) {
            int step = branchMirror + 11;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            floor = "0";
        } else {
            floor = location.getFloor();
        }
        param.put("floor", floor);
        param.put("gps_status", String.valueOf(location.getGpsAccuracyStatus()));
        param.put("in_indoor_park", location.isIndoorPark() == true ? "1" : "0");
        param.put("indoor_building_id", location.getIndoorLocationBuildingId() != null ? location.getIndoorLocationBuildingId() : "0");
        param.put("indoor_building_name", location.getIndoorLocationBuildingName() != null ? location.getIndoorLocationBuildingName() : "0");
        param.put("indoor_loc_mode", String.valueOf(location.getUserIndoorState()));
        param.put("indoor_location_source", String.valueOf(location.getIndoorLocationSource()));

        // Defaults to "0" and becomes "1" only when the wrapper reports indoor support.
        String indoorSupport = "0";
        if (location.isSupportIndoorLocation()) {
            int step = branchMirror + 105;
            branchSeed = step % 128;
            indoorSupport = "1";
        }
        param.put("indoor_location_surpport", indoorSupport);
        param.put("indoor_network_state", String.valueOf(location.getIndoorNetworkState()));
        // Latitude and longitude keys are rebuilt exactly as in buildLocationParams.
        Object[] latitudeKey = new Object[1];
        decodeChars(new int[]{}, new byte[]{1, 1, 1}, true, latitudeKey);
        param.put(((String) latitudeKey[0]).intern(), String.valueOf(location.getLatitude()));
        param.put("loc_radius", String.valueOf(location.getRadius()));
        // Truncated seconds, as in buildLocationParams.
        param.put("", String.valueOf((location.getTime() / 1000L)));
        Object[] longitudeKey = new Object[1];
        decodeChars(new int[]{}, new byte[]{1, 1, 1}, true, longitudeKey);
        param.put(((String) longitudeKey[0]).intern(), String.valueOf(location.getLongitude()));
        param.put("speed", String.valueOf(location.getSpeed()));
        // g_time holds the creation time, the same value buildLocationParams stores under gTime.
        param.put("g_time", String.valueOf(location.getCreateTime()));
        param.put("verticalAccuracy", String.valueOf(location.getVerticalAccuracy()));
        param.put("SpeedAccuracy", String.valueOf(location.getSpeedAccuracy()));
        param.put("DirectionAccuracy", String.valueOf(location.getDirectionAccuracy()));
        return param;
    }

    /**
     * 上报埋点，并将参数序列化为 JSON 交给 LogManager 记录。
     */
    public static void cacheParams(
            String sourceName,
            HashMap<String, Object> params) {

        // Nothing is sent or logged when params is null or the source name is empty.
        if (params != null) {
            int step = branchSeed + 7;
            branchMirror = step % 128;
            if (step % 2 == 0) {
                throw null;
            }

            // 源名称为空时不处理
            if (!TextUtils.isEmpty(sourceName)) {
                // The app source is sent as its decimal text, so 4 becomes "4".
                AnalyticsManager.getInstance().sendSensorsData(
                        "base_map",
                        "" + BaseDelegateManager.getInstance().getAppSource(),
                        sourceName,
                        params
                );

                try {
                    // Logged under a tag that ends in "||" followed by the source name; params are
                    // serialized with a new Gson instance.
                    LogManager.getInstance().logOfflineInfo("".concat("||").concat(sourceName), new Gson().toJson(params));
                } catch (Exception e) {
                    // A logging failure is printed and swallowed, and the method returns before
                    // its final counter update.
                    e.printStackTrace();
                    int next = branchMirror + 99;
                    branchSeed = next % 128;
                    return;
                }
                int next = branchSeed + 81;
                branchMirror = next % 128;
            }
        }
        int step = branchMirror + 99;
        branchSeed = step % 128;
    }

    /**
     * 从 cipherChars 中取出一段字符并还原为字符串，结果写入 out[0]
     *
     * @param params  [0] 起始位置，[1] 长度，[2] 减去的偏移量，[3] 循环移位位数
     * @param mask    每个字符所用变换的选择标记，为空时不做变换
     * @param reverse 是否反转字符顺序
     * @param out     存放结果的数组
     */
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // Steps run in a fixed order: map all of cipherChars, copy params[1] characters from index
        // params[0], apply the mask transforms, rotate by params[3], reverse, then subtract
        // params[2]; changing the order changes the output. Any exception, including the cause
        // unwrapped from a reflected call, escapes unchecked through sneakyThrow.
        try {
            DecodeState4 state = new DecodeState4();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = cipherChars;
            if (source != null) {
                int step = decodeSeed + 31;
                decodeMirror = step % 128;
                int count = source.length;
                char[] mapped = new char[count];
                for (int index = 0; index < count; index++) {
                    char current = source[index];
                    char converted;
                    try {
                        Object[] args = {(int) current};
                        // Each reflected method is resolved once and cached in
                        // ReflectionCache.methodCache under a fixed integer key, so later calls
                        // skip class loading.
                        Object method = ReflectionCache.methodCache.get(476464695);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (-16737251 - Color.rgb(0, 0, 0)),
                                    5 - TextUtils.indexOf("", "", 0), AndroidCharacter.getMirror('0') + 77);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = type.getMethod(decodeName(b, b1, (byte) (b1 - 1)), int.class);
                            ReflectionCache.methodCache.put(476464695, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = converted;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // System.arraycopy throws when offset + length goes past the source, and that
            // exception leaves through sneakyThrow.
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                char[] decoded = new char[length];
                // state.index is shared with the reflected step call below, which receives state
                // as both arguments; the loop has no other increment, so that call must advance it
                // or the loop never ends.
                state.index = 0;
                char previous = '\0';
                while (state.index < length) {
                    int step = decodeSeed + 63;
                    decodeMirror = step % 128;
                    // Which mask value picks the first transform flips with the parity of
                    // decodeSeed + 63.
                    if (step % 2 == 0 ? mask[state.index] == 0 : mask[state.index] == 1) {
                        int position = state.index;
                        char current = chars[state.index];
                        char converted;
                        try {
                            Object[] args = new Object[2];
                            // Each transform takes the current character and the previously
                            // decoded one, so decoded[i] depends on decoded[i-1], starting from
                            // '\0'.
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(178618949);
                            if (method == null) {
                                float zero = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1)
                                        + 37443), 5 - (android.os.Process.myPid() >> 22),
                                        TextUtils.getOffsetAfter("", 0) + 110);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeName(b, b1, (byte) b1), int.class, int.class);
                                ReflectionCache.methodCache.put(178618949, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = converted;
                    } else {
                        int position = state.index;
                        char current = chars[state.index];
                        char converted;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(-133339430);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                        + 7862), 4 - TextUtils.lastIndexOf("", '0', 0),
                                        165 - KeyEvent.normalizeMetaState(0));
                                byte b = (byte) 0;
                                method = type.getMethod(decodeName(b, (byte) (b | 6), b), int.class, int.class);
                                ReflectionCache.methodCache.put(-133339430, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = converted;
                    }
                    // 当前结果参与下一个字符的还原
                    previous = decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1808832943);
                        if (method == null) {
                            char first = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int second = 5 - Drawable.resolveOpacity(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(first, second,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 129);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 5);
                            method = type.getMethod(decodeName(b, b1, (byte) (b1 - 5)), Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1808832943, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = decoded;
            }
            // 循环移位
            if (rotation > 0) {
                int step = decodeMirror + 119;
                decodeSeed = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length >>> rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length >> rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by rotation places: length 5 and rotation 2 turn "abcde" into
                    // "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // 反转字符顺序
            if (reverse) {
                // Reversal example: "abc" becomes "cba".
                char[] reversedChars = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversedChars[state.index] = chars[length - state.index - 1];
                    state.index++;
                }
                chars = reversedChars;
            }
            if (shift > 0) {
                state.index = 0;
                while (state.index < length) {
                    // params[2] equals shift, so each character drops by shift: 'd' with shift 3
                    // becomes 'a'.
                    chars[state.index] = (char) (chars[state.index] - params[2]);
                    state.index++;
                }
            }
            // The result leaves through out[0] because the method returns void.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 构建商单结构的上报字段，args 依次为定位实体、操作类型、上传标识
     */
    private static Object buildReportParams(Object[] args) {
        // Casting to Number accepts any boxed numeric type; the callers shown pass Integer.
        LocationWrapper locationWrapper = (LocationWrapper) args[0];
        int operType = ((Number) args[1]).intValue();
        int uploadFlag = ((Number) args[2]).intValue();
        Map<String, Object> bizReport = new HashMap<>(32);
        IReport report = ReportManager.getInstance().getReport();

        // App 前后台状态
        if (report != null) {
            String status;
            // appStatus is "1" in the foreground and "0" otherwise, and it is absent when there is
            // no IReport.
            if (!report.isAppFront()) {
                status = "0";
            } else {
                int step = branchSeed + 99;
                branchMirror = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                status = "1";
            }
            bizReport.put("appStatus", status);
        }
        bizReport.put("collTs", LocationConfig.getInstance().getMinDistanceMeters());
        bizReport.put("operType", operType);
        // radioType has "UNKNOWN" blanked, and networkType is turned into a small integer code.
        bizReport.put("radioType", normalizeUnknown(NetworkUtil.getRadioType()));
        bizReport.put("networkType", networkTypeCode(NetworkUtil.getNetworkTypeName()));
        bizReport.put("reportInterval", LocationConfig.getInstance().getUploadIntervalSec());
        bizReport.put("uploadFlag", uploadFlag);
        // wifiTs and collTs both read the minimum distance setting.
        bizReport.put("wifiTs", LocationConfig.getInstance().getMinDistanceMeters());
        Object workStatus;
        if (report != null) {
            int step = branchMirror + 35;
            branchSeed = step % 128;
            workStatus = report.getDriverWorkStatus();
            if (step % 2 != 0) {
                int fail = 64 / 0;
            }
        } else {
            // Without an IReport, workStatus is still written, as an empty string.
            workStatus = "";
        }
        bizReport.put("workStatus", workStatus);
        // Location params are merged last and override any shared key.
        bizReport.putAll(buildLocationParams(locationWrapper));
        int step = branchMirror + 123;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int fail = 22 / 0;
        }
        return bizReport;
    }

    /**
     * 将定位数据列表构建为上报 JSON 字符串（批量）
     * <p>
     * 特定渠道时使用 buildReportParams 的上报结构，其他渠道走 buildReportMap 结构
     */
    public static String toJsonReport(
            List<LocationWrapper> listLocation, int operateType, int reportFlag) {
        // Returns "" when the list or the delegate is missing; an empty list instead gives "[]".
        IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
        if (listLocation == null || delegate == null) {
            return "";
        }
        List<Map<String, Object>> reportList = new ArrayList<>(listLocation.size());
        for (int i = 0; i < listLocation.size(); i++) {
            int step = branchMirror + 109;
            branchSeed = step % 128;
            LocationWrapper item = listLocation.get(i);
            // Null entries are skipped, so the JSON array can be shorter than the input list.
            if (item == null) {// 空数据安全判断
                continue;
            }
            int next = branchSeed + 5;
            branchMirror = next % 128;
            // The app source compared here depends on counter parity; matching items use the
            // camelCase structure through dispatch selector 2, and the others use buildReportMap.
            if (next % 2 == 0 ? delegate.getAppSource() == 96 : delegate.getAppSource() == 9) {
                reportList.add((Map<String, Object>) dispatch(new Object[]{item, Integer.valueOf(operateType), Integer.valueOf(reportFlag)}, -620966598,
                        620966600, operateType));
            } else {
                reportList.add(buildReportMap(item, operateType, reportFlag));
            }
        }
        // Gson writes each map as a JSON object inside a single array.
        return new Gson().toJson(reportList);
    }

    private static int networkTypeCode(String networkType) {
        int step = branchSeed + 87;
        branchMirror = step % 128;
        // networkType must be non-null because hashCode is called directly; each hash match is
        // then confirmed with equals, since different strings can share a hash.
        int hashCode = networkType.hashCode();
        int kind;
        if (hashCode == 1621) {
            kind = networkType.equals("") ? 0 : -1;
        } else if (hashCode == 1652) {
            kind = networkType.equals("") ? 1 : -1;
        } else if (hashCode == 1683) {
            if (networkType.equals("")) {
                kind = 2;
            } else {
                int next = branchSeed + 91;
                branchMirror = next % 128;
                kind = -1;
            }
        } else if (hashCode == 1714) {
            kind = networkType.equals("") ? 3 : -1;
        } else if (hashCode == 2695989 && networkType.equals("Wifi")) {
            kind = 4;
        } else {
            kind = -1;
        }
        // Kinds 0 and 1 share code 3, kind 2 gives 2 and kind 3 gives 4; anything unmatched
        // returns 0.
        if (kind == 0 || kind == 1) {
            return 3;
        }
        if (kind == 2) {
            return 2;
        }
        if (kind == 3) {
            return 4;
        }
        if (kind == 4) {
            return 1;
        }
        int next = branchSeed + 69;
        branchMirror = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return 0;
    }

    /**
     * 由 app 来源得到渠道号
     */
    public static String channelIdOf(int appSource) {
        // Mapping: 1 gives "10101", 5 gives "10102", 6 gives "101", 7 gives "10103", and unmatched
        // sources give ""; one more source, chosen by counter parity, also yields "101".
        int seed = branchMirror;
        int step = seed + 75;
        branchSeed = step % 128;
        if (appSource != 1) {
            seed += 111;
            int next = seed % 128;
            branchSeed = next;
            if (seed % 2 != 0 ? appSource != 3 : appSource != 4) {
                if (appSource == 5) {
                    return "10102";
                }
                if (appSource != 6) {
                    if (appSource != 7) {
                        next += 75;
                        branchMirror = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        return "";
                    }
                    return "10103";
                }
            }
            next += 39;
            branchMirror = next % 128;
            return "101";
        }
        return "10101";
    }

    /**
     * 由 stringTable 还原反射所用的方法名
     */
    private static String decodeName(int index, byte base, short count) {
        // Output is 3*count+1 bytes; the first byte is base + 98, and each later byte subtracts
        // the next table entry, starting at index 4 - 3*index.
        int position = 3 - index * 3;
        int size = count * 3 + 1;
        byte[] table = stringTable;
        int value = base + 98;
        byte[] result = new byte[size];
        int written = 0;
        if (table == null) {
            // When the table is null, the starting value is lowered by the output size.
            value += -size;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (++written == size) {
                // Each byte becomes a char whose high byte is 0.
                return new String(result, 0);
            }
            value += -table[position];
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked Throwable is rethrown without being declared;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
