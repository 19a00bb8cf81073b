/*
 * Counts per-API successes and failures in a private SharedPreferences file and reports the stored
 * totals as "base_request" analytics events on the next init. recordSuccess and recordFailure each
 * do a read-then-write on one counter under the class lock. init opens the file and flushes
 * earlier counts before new ones accrue. Until init has run with an Application held by
 * AppContextHolder, prefs stays null and both record calls change nothing.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.util.HashMap;
import java.util.Map;

public class ApiStatsHelper {
    /**
     * Null until init finds an Application; saveCount and getCount both treat null as nothing
     * stored.
     */
    private static SharedPreferences prefs;

    public static void recordFailure(String fullMethodName, int error) {
        synchronized (ApiStatsHelper.class) {
            MapSdkLogger.log("UtHelper", "increaseFail apiName = " + fullMethodName + ",errorCode = " + error);
            if (!TextUtils.isEmpty(fullMethodName)) {
                // failures are counted under "apiName-errorCode"
                String temp = fullMethodName.concat("-").concat(String.valueOf(error));
                // Example: two failures of "search" with code 404 leave "search-404" at 2, which a
                // later flush reports as name "search", resultCode "404", times 2.
                saveCount(temp, getCount(temp) + 1);
            }
        }
    }

    public static void recordSuccess(String fullMethodName) {
        synchronized (ApiStatsHelper.class) {
            MapSdkLogger.log("UtHelper", "increaseSuccess key = " + fullMethodName);
            if (!TextUtils.isEmpty(fullMethodName)) {
                // Success counts use the bare method name, which flush reports with resultCode
                // "0".
                saveCount(fullMethodName, getCount(fullMethodName) + 1);
            }
        }
    }

    private static void saveCount(String key, int value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void init() {
        if (AppContextHolder.getApplication() != null) {
            prefs = AppContextHolder.getApplication().getSharedPreferences("map_sdk_req_success_prefs", Context.MODE_PRIVATE);
            flushCounts();
        }
    }

    private static int getCount(String key) {
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    // reports every stored counter and resets it to zero
    private static void flushCounts() {
        synchronized (ApiStatsHelper.class) {
            Map<String, ?> allData = prefs.getAll();
            IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
            // Without a base delegate nothing is sent and the counters stay for a later flush.
            if (baseDelegate != null) {
                int appSource = baseDelegate.getAppSource();

                for (Map.Entry<String, ?> e : allData.entrySet()) {
                    String key = e.getKey();
                    int times = (Integer) e.getValue();
                    // Keys already reset to 0 stay in the file and are skipped here.
                    if (!TextUtils.isEmpty(key) && times > 0) {
                        Map<String, Object> args = new HashMap(8);
                        args.put("times", times);
                        if (key.contains("-")) {
                            // The part before the first dash is sent as the API name and the next
                            // part as the result code.
                            String[] split = key.split("-");
                            args.put("resultCode", split[1]);
                            AnalyticsManager.getInstance().sendSensorsData("base_request", String.valueOf(appSource), split[0], args);
                        } else {
                            args.put("resultCode", "0");
                            AnalyticsManager.getInstance().sendSensorsData("base_request", String.valueOf(appSource), key, args);
                        }

                        saveCount(key, 0);
                    }
                }
            }
        }
    }
}
