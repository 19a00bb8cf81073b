/*
 * Forwards analytics events from the map code to one replaceable IAnalyDelegate, held in a lazily
 * created process-wide singleton. Each method does nothing while no delegate is set, so events
 * sent before setDelegate are dropped, not queued. The two sensors paths also stamp the SDK
 * version into the event parameters before handing them on.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.map.common.IAnalyDelegate;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager implements IAnalyDelegate {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static AnalyticsManager instance;
    private IAnalyDelegate delegate;
    private static final String TAG = "AnalyManager";

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }


    public void sendSensorsData(String arg1, String arg2, String arg3, Map<String, Object> postMap) {
            if (delegate != null) {
                MapSdkLogger.log(TAG,"sendSensorsData arg1 = "+arg1+",arg2 = "+arg2+",arg3 = "+arg3+",postMap = "+postMap);
                // Fixed keys go in first and postMap is merged last, so a postMap entry named
                // arg1, arg2, arg3 or sdkVer overrides the value set here.
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("arg1", arg1);
                eventParams.put("arg2", arg2);
                eventParams.put("arg3", arg3);
                eventParams.put("sdkVer", AppVersionUtils.getVersionName());
                eventParams.putAll(postMap);
                delegate.reportSensorsData("map_sdk", eventParams);
            }
    }

    public void setDelegate(IAnalyDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onMobClickEvent(Context context, String eventName) {
        if (delegate != null) {
            delegate.onMobClickEvent(context, eventName);
        }
    }

    @Override
    public void onMobEventObject(String s, Map<String, Object> map) {
        if (delegate != null) {
            delegate.onMobEventObject(s, map);
        }
    }

    @Override
    public void reportSensorsData(String eventName, Map<String, Object> args) {
        if (delegate != null) {
            // Writes sdkVer into the caller's own map, and only when the caller has not set one;
            // null args are passed on unchanged.
            if (args != null && !args.containsKey("sdkVer")) {
                args.put("sdkVer", AppVersionUtils.getVersionName());
            }
            delegate.reportSensorsData(eventName, args);
        }
    }
}
