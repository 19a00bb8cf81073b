/*
 * Static helpers for the map module: choosing the driving service base URL from the environment
 * and region, debug-only logging, a millisecond timestamp that can be overridden by a host
 * parameter, loading a bitmap from a descriptor, and reporting images that come back null.
 */
package app.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ellenia.post.map.model.BitmapDescriptor;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /**
     * The "pre" check runs before "stg", and the region is used only when driveUrl is non-empty
     * and names neither. Region BOM or SAO, in any case, picks its regional host. For example,
     * driveUrl "x" with region "sao" gives the br host, and anything else falls back to the sg
     * host.
     */
    public static String buildBaseUrl(String driveUrl, String businessRegion) {
        String baseUrl;
        String apiHost = MapRequestUtils.getApiBaseUrl();

        if (EmptyCheckUtils.isNotEmpty(driveUrl)) {
            if (driveUrl.contains("pre")) {
                baseUrl = "https://sg-lbs-driving-public-pre." + apiHost;
            } else if (driveUrl.contains("stg")) {
                baseUrl = "https://sg-lbs-driving-public-stg." + apiHost;
            } else if (EmptyCheckUtils.isNotEmpty(businessRegion)) {
                if (businessRegion.equalsIgnoreCase("BOM")) {
                    baseUrl = "https://lbs-driving-public.bom." + apiHost;
                } else if (businessRegion.equalsIgnoreCase("SAO")) {
                    baseUrl = "https://br-lbs-driving-public." + apiHost;
                } else {
                    baseUrl = "https://sg-lbs-driving-public." + apiHost;
                }
            } else {
                baseUrl = "https://sg-lbs-driving-public." + apiHost;
            }
        } else {
            baseUrl = "https://sg-lbs-driving-public." + apiHost;
        }
        return baseUrl;
    }

    public static void logDebug(String tag, String message) {
        if (AppVersionUtils.isSnapshotVersion()) {
            Log.d(tag, message);
        }
    }

    /**
     * A numeric "gTime" extension param replaces the device clock, while a non-numeric one is
     * printed and ignored. Values below 10,000,000,000 are taken as seconds and multiplied by
     * 1000, so 1,500,000,000 becomes 1,500,000,000,000. Zero and negative values are multiplied as
     * well.
     */
    public static long getNormalizedTime() {
        HashMap<String, String> bundle = BaseDelegateManager.getInstance().getExtensionParams();
        long now = System.currentTimeMillis();
        if (bundle != null) {
            String gTimeStr = bundle.get("gTime");
            if (EmptyCheckUtils.isNotEmpty(gTimeStr)) {
                try {
                    long gTime = Long.valueOf(gTimeStr);
                    now = gTime;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        boolean factor = now / 10000000000L > 0;

        if (!factor) {
            now = now * 1000;
        }
        return now;
    }

    /**
     * Type 1 decodes the descriptor's resource id and type 5 returns its bitmap. Any other type, a
     * null argument or an exception gives null.
     */
    public static Bitmap loadBitmap(Context context, BitmapDescriptor descriptor) {
        if (context == null || descriptor == null) return null;
        int type = descriptor.getType();
        try {
            Bitmap loadedBitmap = null;
            switch (type) {
                // resource descriptor
                case 1:
                    loadedBitmap = BitmapFactory.decodeResource(context.getResources(), descriptor.getResourceId());
                    break;
                // bitmap descriptor
                case 5:
                    loadedBitmap = descriptor.getBitmap();
                    break;
            }
            return loadedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Snapshot builds show a short toast when an application context exists and the message is
     * non-empty. Other builds always send an analytics event carrying the message, even when it is
     * null.
     */
    public static void reportNullImage(String msg) {
        if (AppVersionUtils.isSnapshotVersion()) {
            Context context = AppContextHolder.getApplication();
            if (context != null) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(AppContextHolder.getApplication(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("msg", msg);
            AnalyticsManager.getInstance().reportSensorsData("map_sdk_image_null", params);
        }
    }


}
