/*
 * Decides whether the map should switch to an improved boundary layer and, when it does, draws
 * border polylines from a bundled asset and adds text labels at three fixed points that depend on
 * zoom. refreshCompliance drives a small state machine held in the static mapStatus. With status 0
 * it either asks for a one-shot location, when permission allows, or goes straight to the remote
 * compliance check, and the check's callback sets status 1 or 2. Status 1 calls showImprovedMap,
 * which turns labels on, draws the lines and places markers; after that, camera changes keep the
 * labels in step with zoom. The static status, city id and point cache are shared by every
 * instance, while clear() and release() undo the drawing and the listeners.
 */
package app.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellenia.post.gapp.R;
import com.ellenia.post.gapp.bean.ComplianceMapBean;
import com.ellenia.post.gapp.bean.MapPointBean;
import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClient;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptorFactory;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplianceMapHelper implements IDeliveryLocationListener, DeliveryMap.OnCameraChangeListener {
    /**
     * Fixed label positions as latitude then longitude; updateMarkers adds and removes labels at
     * these three points.
     */
    private final static LatLng zsLandPoint = new LatLng(16.059279, 114.477729);
    private final static LatLng zmasPoint = new LatLng(3.851174, 112.031555);
    private final static LatLng hyLandPoint = new LatLng(15.197668, 117.716636);

    private DeliveryMap map;

    /**
     * Shared by every instance: 0 means not yet decided, 1 means the improved map is shown, 2
     * means the map is already compliant. refreshCompliance resets it to 0 when the selected city
     * changes.
     */
    public static int mapStatus = 0;

    // 状态码分别为：默认0、可优化地图1、合规地图2

    private static List<MapPointBean> mapPointBeans = new ArrayList<>();

    /**
     * City id seen by the last refresh; a different id forces mapStatus back to 0 so the check
     * runs again.
     */
    public static String lastCityId;
    /**
     * Set while a compliance request is in flight so overlapping calls are dropped; the callback
     * clears it before doing anything else.
     */
    private boolean requesting;

    /**
     * Lives only for one location request: requestLocation creates it and onLocationChanged
     * destroys it and sets it back to null.
     */
    private DeliveryLocationClient locationClient = null;
    /**
     * Lines from the latest drawPolylines call; clear() removes them from the map and empties this
     * list.
     */
    private List<Polyline> polylines;

    private Marker zsLandMarker;
    private Marker zmasMarker;
    private Marker hyLandMarker;

    /**
     * Last zoom reported by the camera; it starts at 0, which is outside both label ranges, so no
     * labels show before the first camera change.
     */
    private float currentZoom;
    private Activity activity;
    /**
     * Gates updateMarkers: only showImprovedMap sets it, and each refreshCompliance resets it
     * first.
     */
    private boolean legalHitActive;

    private String pageId;

    public ComplianceMapHelper(Activity activity, DeliveryMap map, String pageId) {
        this.activity = activity;
        this.map = map;
        this.pageId = pageId;
    }

    /**
     * Asks for a single WGS84 fix; the result arrives in onLocationChanged, which destroys the
     * client and clears the field. The client is created lazily here whenever the field is null.
     */
    private void requestLocation() {
        // A new client is needed after every fix, because onLocationChanged destroys the old one
        // and nulls the field.
        if (locationClient == null) {
            locationClient = new DeliveryLocationClient(activity.getApplicationContext(), 5);
        }

        DeliveryLocationClientOption option = new DeliveryLocationClientOption();
        // One fix is enough, since the result only feeds one compliance request.
        option.setOnceLocation(true);
        option.setCoordinateType(CoordinateType.WGS84);

        locationClient.setLocationClientOption(option);
        locationClient.registerLocationListener(this);
        locationClient.startLocation();

        logTrace("ComplianceMapHelp", "getLocation");
    }

    /**
     * Each remove method nulls its field even when no marker exists, so updateMarkers will add the
     * label again the next time zoom enters range.
     */
    private void removeZsLandMarker(){
        if(zsLandMarker!=null){
            zsLandMarker.remove();
        }
        zsLandMarker = null;
    }
    private void removeHyLandMarker(){
        if(hyLandMarker!=null){
            hyLandMarker.remove();
        }
        hyLandMarker = null;
    }

    private void removeZmasMarker(){
        if(zmasMarker!=null){
            zmasMarker.remove();
        }
        zmasMarker = null;
    }

    /**
     * After this call the activity is null, so late location or request callbacks stop at their
     * activity checks.
     */
    public void release() {
        if (map != null) {
            map.removeOnCameraChangeListener(this);
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.destroy();
        }
        activity = null;
    }

    /**
     * Undoes only the drawing; listeners and mapStatus stay as they are.
     */
    public void clear() {
        removePolylines(polylines);
        removeZsLandMarker();
        removeZmasMarker();
        removeHyLandMarker();

        logTrace("ComplianceMapHelp", "clear");
    }

    public void refreshCompliance(boolean needReport) {
        // Labels stay off unless this refresh reaches showImprovedMap.
        legalHitActive = false;

        // For matched regions nothing is drawn; the only effect is a non-hit report when one is
        // asked for.
        if (isRegionMatched()) {
            if (needReport) {
                reportEvent(pageId, "map_legal_hit", buildHitParams(false));
            }
            return;
        }

        String selectId = BaseDelegateManager.getInstance().getCityId();
        // TextUtils.equals treats two nulls as equal, so a missing city id on both sides keeps the
        // cached status.
        if (!TextUtils.equals(selectId, lastCityId)) {
            mapStatus = 0;
            lastCityId = selectId;

            logTrace("ComplianceMapHelp", "selectCityId changed");
        }

        // 这里设计为一个状态机
        if (mapStatus == 0) {
            // With permission, the check waits for a location fix; without it, the check is sent
            // with a null position.
            if (hasLocationPermission()) {
                requestLocation();
            } else {
                requestComplianceCheck(null, needReport);
            }
        } else if (mapStatus == 1) {
            logTrace("ComplianceMapHelp", "improveMap actualImproveMap");
            // A cached status of 1 redraws straight away and makes no new request.
            showImprovedMap(needReport);
        } else {
            // Status 2 is final for this city: it only reports a non-hit and draws nothing.
            if (needReport) {
                reportEvent(pageId, "map_legal_hit", buildHitParams(false));
            }
        }
    }

    /**
     * Returns false only when both fine and coarse location are denied; either one is enough.
     */
    public boolean hasLocationPermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logTrace("ComplianceMapHelp", "no location permission");
            return false;
        }
        return true;
    }

    /**
     * Status 2 comes out as 0, so callers can only tell improved (1) apart from everything else.
     */
    public int getMapStatus() {
        return mapStatus == 1 ? 1 : 0;
    }

    /**
     * With no extension params it returns false. Source 8 needs region "UNCLE" and source 9 needs
     * "india", both compared without case; any other source never matches.
     */
    public boolean isRegionMatched() {
        if (BaseDelegateManager.getInstance().getExtensionParams() == null) return false;
        int apsSource = BaseDelegateManager.getInstance().getAppSource();
        String businessRegion = BaseDelegateManager.getInstance().getExtensionParams().get("business_region");
        logTrace("ComplianceMapHelp", "business_region = " + businessRegion);
        if (apsSource == 8) {
            return "UNCLE".equalsIgnoreCase(businessRegion);
        } else if (apsSource == 9) {
            return "india".equalsIgnoreCase(businessRegion);
        }
        return false;
    }

    public void registerCameraListener() {
        if (map != null) {
            map.addOnCameraChangeListener(this);
        }
    }

    /**
     * Opens a bundled asset through a reflective call whose class, method and file names are built
     * by decodeString. It decrypts the stream, joins the lines and parses the JSON into point
     * beans. Any failure is printed and yields null, as does a missing activity or asset manager.
     */
    public List<MapPointBean> loadMapPointBeans() {
        if (activity == null) return null;
        if (activity.getAssets() == null)
            return null;
        try {
            AssetManager assets = activity.getAssets();
            byte[] data = encodedData;
            Object[] fileName = new Object[1];
            decodeString(data[35], data[4], data[4], fileName);
            InputStream inputStream;
            // opens the asset through reflection, unwrapping the invocation's cause
            try {
                Object[] className = new Object[1];
                decodeString((byte) -data[19], data[16], data[11], className);
                Object[] methodName = new Object[1];
                decodeString(data[4], data[35], (byte) (data[35] | 0x28), methodName);
                inputStream = (InputStream) Class.forName((String) className[0])
                        .getMethod((String) methodName[0], String.class)
                        .invoke(assets, fileName[0]);
            } catch (Throwable e) {
                // Reflection wraps the asset call's own exception; rethrowing the cause lets the
                // outer catch see the real IOException.
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            // stream key
            inputStream = decryptStream(inputStream, 10, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, -1813754311);
            InputStreamReader streamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuilder builder = new StringBuilder();
            String line = "";
            // Lines are joined without separators, which is fine for JSON because line breaks
            // there are only whitespace.
            while ((line=reader.readLine())!=null){
                builder.append(line);
            }
            reader.close();
            streamReader.close();

            List<MapPointBean> pointBeans = (List<MapPointBean>) GsonUtils.fromJson(builder.toString(), new TypeToken<List<MapPointBean>>() {
            }.getType());
            return pointBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Run from the static block, which executes after the field initializers, so decryptStream
     * always sees these values.
     */
    static void initScrambleKeys() {
        scrambleSeed = -2427051308525864995L;
        scrambleKey = 55;
    }

    /**
     * Returns a fresh list of the lines just added, or an empty list when the map or activity is
     * missing. The point cache is static and is loaded from the asset only while it is empty, so a
     * failed load is retried on the next call.
     */
    public List<Polyline> drawPolylines() {
        List<Polyline> draws = new ArrayList<>();

        if (map == null || activity == null) {
            logTrace("ComplianceMapHelp", "drawLine null check");
            return draws;
        }

        if (CollectionUtils.isEmpty(mapPointBeans)) {
            logTrace("ComplianceMapHelp", "mapPointBeans is empty");

            List<MapPointBean> list = loadMapPointBeans();
            if (!CollectionUtils.isEmpty(list)) {
                mapPointBeans.addAll(list);
                logTrace("ComplianceMapHelp", "mapPointBeans addAll");
            }
        }

        for (MapPointBean pointBean : mapPointBeans) {
            if (pointBean == null) continue;
            // Geodesic lines two units wide in the app's grey; null beans are skipped.
            PolylineOptions options = new PolylineOptions().addAll(pointBean.points)
                    .width(2)
                    .color(ContextCompat.getColor(activity, R.color.color_787878))
                    .setGeodesic(true);
            draws.add(map.addPolyline(options));
        }

        return draws;
    }

    /**
     * Runs on every camera move, so labels appear and disappear while the user zooms.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            currentZoom = cameraPosition.getZoom();
            if (AppVersionUtils.isSnapshotVersion()) {
                Log.d("currentZoom", "currentZoom = " + currentZoom);
            }
        }
        // Runs even when the position is null, reusing the last stored zoom.
        updateMarkers();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }


    @Override
    public void onProviderStatusChange(String provider, int status, Bundle extras) {
    }

    /**
     * Runs once per fix: the client is stopped, unregistered and destroyed first, so a later
     * refresh starts a new one.
     */
    @Override
    public void onLocationChanged(DeliveryLocation location) {
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
        locationClient.destroy();
        locationClient = null;

        if (activity == null || activity.isFinishing()) {
            logTrace("ComplianceMapHelp", "onLocationChanged activity finished");
            return;
        }

        // Null or out-of-range coordinates still lead to a compliance request, only with no
        // position. Either way needReport is true here.
        if (location == null
                || Math.abs(location.getLatitude()) > 90
                || Math.abs(location.getLongitude()) > 180) {
            logTrace("ComplianceMapHelp", "onLocationChanged location is invalid");
            requestComplianceCheck(null, true);
        } else {
            logTrace("ComplianceMapHelp", "onLocationChanged lat = " + location.getLatitude() + ",lon = " + location.getLongitude());
            requestComplianceCheck(new LatLng(location.getLatitude(), location.getLongitude()), true);
        }
    }

    /**
     * Reports a hit when asked, enables labels, draws the lines and places whichever labels the
     * current zoom allows. It must set legalHitActive before updateMarkers, or that call would
     * return at once.
     */
    private void showImprovedMap(boolean needReport) {
        if (needReport) {
            reportEvent(pageId, "map_legal_hit", buildHitParams(true));
        }
        legalHitActive = true;
        polylines = drawPolylines();
        updateMarkers();
    }

    /**
     * Source 8 sends "map_hit" as the string "1" or "0", and source 9 sends "hit" as the integer 1
     * or 0. Any other source gets an empty map.
     */
    private Map<String, Object> buildHitParams(boolean legal) {
        int appSource = BaseDelegateManager.getInstance().getAppSource();

        Map<String, Object> params = new HashMap<>(4);

        if (appSource == 8) {
            if (legal) {
                params.put("map_hit", "1");
            } else {
                params.put("map_hit", "0");
            }
        } else if ( appSource == 9) {
            if (legal) {
                params.put("hit", 1);
            } else {
                params.put("hit", 0);
            }
        }
        return params;
    }

    private void requestComplianceCheck(LatLng latLng, boolean needReport) {
        // While a request is pending, further calls return at once, including their needReport.
        if (requesting) {
            logTrace("ComplianceMapHelp", "is requesting return");
            return;
        }
        requesting = true;

        RideMapRequests.getInstance().requestComplianceMarket(latLng, new ResultCallback<ComplianceMapBean>() {
            @Override
            public void onResult(int type, int errorNo, JsonResult
                    jsonResult, ComplianceMapBean complianceMapBean) {
                requesting = false;
                Map<String, Object> params = new HashMap<>(4);
                params.put("api", "compliantMarket");
                params.put("ret", errorNo);
                // The API result is reported with its error number before the activity check, so
                // it is sent even when the activity has gone.
                reportEvent("map_api_request", "map_api_result", params);

                if (activity == null || activity.isFinishing()) {
                    logTrace("ComplianceMapHelp", "getComplianceMapResult activity finished");
                    return;
                }

                // A failed call leaves mapStatus unchanged, so the next refresh tries again.
                if (errorNo != 0 || EmptyCheckUtils.isNull(complianceMapBean)) {
                    if (needReport) {
                        reportEvent(pageId, "map_legal_hit", buildHitParams(false));
                    }
                    logTrace("ComplianceMapHelp", "get result failed");
                    return;
                }

                logTrace("ComplianceMapHelp", "get result = " + complianceMapBean.getHit());

                // A hit draws the improved map and reports it whatever needReport was; the status
                // is stored afterwards, so later refreshes redraw from cache.
                if (complianceMapBean.getHit() == 1) {
                    showImprovedMap(true);

                    mapStatus = 1;
                } else {
                    mapStatus = 2;
                    if (needReport) {
                        reportEvent(pageId, "map_legal_hit", buildHitParams(false));
                    }
                }
            }
        });
    }

    /**
     * Returns null when the activity, its resources or the map is missing. Otherwise it renders
     * the string resource as a bitmap centred on the point.
     */
    public Marker addLabelMarker(int resId, LatLng latLng) {
        if (activity == null || activity.getResources() == null || map == null) {
            logTrace("ComplianceMapHelp", "addMarker null check");
            return null;
        }

        String address = activity.getResources().getString(resId);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(createLabelBitmap(activity, address)));

        return map.addMarker(options);
    }

    /**
     * Draws the text onto a 280 by 80 ARGB bitmap with its centre at x 140 and its baseline at y
     * 60; text wider than the bitmap is cut off at the edges.
     */
    public Bitmap createLabelBitmap(Context context, String address) {
        int width = 280;
        int height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.spToPx(11));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_787878));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float baseX = width / 2f;
        float baseY = 60f;
        canvas.drawText(address, baseX, baseY, textPaint);

        return bitmap;
    }


    /**
     * Does nothing when labels are off, leaving existing markers in place; clear() removes those.
     * Zoom 5.1, for example, shows the zmas and hyLand labels but removes zsLand, whose range
     * starts at 5.3. Zoom 11 or more removes all three.
     */
    private void updateMarkers() {
        if (!legalHitActive) {
            return;
        }

        if (currentZoom < 11 && currentZoom >= 5.3) {
            if (zsLandMarker == null) {
                zsLandMarker = addLabelMarker(R.string.lib_map_core_zs_land, zsLandPoint);
            }
        } else {
            removeZsLandMarker();
        }
        if ((currentZoom < 11) && (currentZoom >= 5)) {
            if (zmasMarker == null) {
                zmasMarker = addLabelMarker(R.string.lib_map_core_zmas, zmasPoint);
            }
            if (hyLandMarker == null) {
                hyLandMarker = addLabelMarker(R.string.lib_map_core_hy_land, hyLandPoint);
            }
        } else {
            removeZmasMarker();
            removeHyLandMarker();
        }
    }


    /**
     * Debug logcat output appears only in snapshot builds, but the online log always gets the
     * entry.
     */
    private void logTrace(String tag, String content) {
        if (AppVersionUtils.isSnapshotVersion()) {
            Log.d(tag, content);
        }
        LogManager.getInstance().logOnlineInfo(tag, content);
    }

    /**
     * Skips null entries and empties the list it was given, so the same list cannot remove its
     * lines twice.
     */
    protected void removePolylines( List<Polyline> polylines) {
        if (CollectionUtils.isEmpty(polylines)) return;
        for (Polyline polyline : polylines) {
            if (polyline != null) {
                polyline.remove();
            }
        }
        polylines.clear();
    }

    private void reportEvent(String pageId,String key, Map<String, Object> params) {
        AnalyticsManager.getInstance().sendSensorsData("base_map", pageId, key, params);
    }


    /**
     * Copies the key before unscrambling it with the static scramble values, so the caller's array
     * is left untouched. It then builds the key table from shiftBits and wraps the input in the
     * two decrypting streams.
     */
    private InputStream decryptStream(InputStream in, int salt, byte[] xorKey, int shiftBits) throws IOException {
        byte[] iv = new byte[xorKey.length];
        System.arraycopy(xorKey, 0, iv, 0, xorKey.length);
        ByteScrambler.unscramble(iv, scrambleKey, scrambleSeed);
        byte[][] keys = KeyTable.forSeed(shiftBits);
        return new DecryptedInputStream(new DecryptingStream(in, salt, iv, keys));
    }

    // Builds a string from the running offsets stored in encodedData
    private static void decodeString(short length, short seed, short offset, Object[] out)
    {
        byte[] data = encodedData;
        // Each output byte is the previous one plus data[offset] minus 1, starting at 112 minus
        // seed and reading data from offset plus 4. Length 1 gives 4 + 7 = 11 bytes.
        int value = 112 - seed;
        offset += 4;
        int size = 4 + length * 7;
        byte[] chars = new byte[size];
        int index = 0;
        if (data == null)
        {
            value = value + size - 1;
            offset++;
        }
        while (true)
        {
            chars[index] = (byte) value;
            if (++index == size)
            {
                break;
            }

            value = value + data[offset] - 1;
            offset++;
        }

        // With a high byte of 0, each byte becomes the char with the same low eight bits.
        out[0] = new String(chars, 0);
    }

    /**
     * Generic erasure lets any Throwable, checked ones included, be rethrown without being
     * declared. The RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte scrambleKey;

    private static long scrambleSeed;

    // encoded string table
    private static final byte[] encodedData = new byte[] {107, 23, -18, -121, 0, -5, 6, 7, 0, -68, 61, 10, -3, 0, 14, -9, 15, -2, -5, -4, -53, 54, 13, 0, 7, -14, 10, 7, -69, 69, -12, 15, -68, 20, 51, 1, -13, 16, -38, 21, 14, -12, 7, -1, 14, 2, -10, 10};


    static {
        initScrambleKeys();
    }

}
