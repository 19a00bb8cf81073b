package app.driver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ellenia.post.business.gapp.upload.LocationUploader;
import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.mb.global_report_upload.collect.LocationReportService;
import com.ellenia.post.mb.global_report_upload.collect.model.EventMessage;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationWrapper;
import com.ellenia.post.mb.global_report_upload.interfaces.IReport;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ReportManagerCore implements IDeliveryLocationListener, LocationUploader.UploadListener {
    private static final String TAG = "ReportManagerCore";

    private final Context context;
    private final IBaseDelegate delegate;
    /* report callbacks supplied by the caller */
    private final IReport report;
    /* location provider mode, chosen from the app source */
    private final int reportMode;
    /* location collector */
    private final LocationCollector locationCollector;
    /* location report upload executor wrapper */
    private final UploaderExecutor reportUploader;
    /* report location to GAPP service wrapper */
    private final LocationUploader gappManager;

    /* locations collected until the next multi-point upload */
    private final List<LocationWrapper> collectedLocations = new ArrayList<>();
    /* locations waiting for the multi-point upload */
    private final List<LocationWrapper> uploadingLocations = new ArrayList<>();
    /* storage last received location for upload */
    private DeliveryLocation lastLocation;
    /* store pending event message for first location come after event immediately */
    private final Queue<EventMessage> pendingEvents = new LinkedList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request the report config
                case 4:
                    MapSdkLogger.info(TAG, "handleMessage requestAsk : this = " + this);
                    LogManager.getInstance().logOfflineInfo("ReportManagerCore", "handleMessage requestAsk : this = " + this);
                    gappManager.requestAskConfig();
                    break;
                // upload a single event point
                case 2: {
                    EventMessage eventMessage = (EventMessage)msg.obj;
                    int eventType = eventMessage.getEventType();
                    MapSdkLogger.info(TAG, "handleMessage uploadSinglePoint : eventType = " + eventType + ", location = " + eventMessage.getLocation());
                    LogManager.getInstance().logOfflineInfo(TAG, "handleMessage uploadSinglePoint : eventType = " + eventType + ", location = " + eventMessage.getLocation());
                    DeliveryLocation location = eventMessage.getLocation();
                    if (location != null) {
                        List<LocationWrapper> collectedLocations = new ArrayList<>(1);
                        collectedLocations.add(new LocationWrapper(location));
                        gappManager.uploadSinglePoint(collectedLocations, eventType);
                    }
                    break;
                }
                // upload the collected points
                case 3:
                    MapSdkLogger.info(TAG, "handleMessage uploadMultiPoints : UploadingLocations = " + uploadingLocations.size() + ", time = " + System.currentTimeMillis()/1000);
                    LogManager.getInstance().logOfflineInfo(TAG, "handleMessage uploadMultiPoints : UploadingLocations = " + uploadingLocations.size() + ", time = " + System.currentTimeMillis()/1000);
                    if (!uploadingLocations.isEmpty()) {
                        List<LocationWrapper> collectedLocations = new ArrayList<>(uploadingLocations);
                        uploadingLocations.clear();
                        gappManager.uploadMultiPoints(collectedLocations);
                    }
                    break;
                // upload the cached batch points
                case 5:
                    boolean reportEnable = LocationConfig.getInstance().isGnssEnabled();
                    MapSdkLogger.info(TAG, "handleMessage uploadBatchPoints : reportEnable =" + reportEnable);
                    LogManager.getInstance().logOfflineInfo(TAG, "handleMessage uploadBatchPoints : reportEnable =" + reportEnable);
                    if (reportEnable) {
                        int cacheSize = LocationConfig.getInstance().getMaxCacheSize();
                        gappManager.uploadBatchPoints(cacheSize);
                    }
                    break;
                // notify the report that the token is invalid
                case 6: {
                    IReport report = ReportManagerCore.this.report;
                    if (report != null) {
                        report.onTokenInvalided();
                    }
                    break;
                }
                // release current manager and clean resource
                case 7:
                    onRelease();
                    break;
                default: break;
            }
        }
    };

    public ReportManagerCore(Context context, IBaseDelegate delegate, IReport report) {
        this.context = context;
        this.delegate = delegate;
        this.report = report;

        switch (delegate.getAppSource()) {
            case 9:
                if (isGooglePlayAvailable()) {
                    this.reportMode = 5;
                } else {
                    this.reportMode = 2;
                }
                break;
            case 4:
                this.reportMode = 2;
                break;
            default:
                this.reportMode = 5;
                break;
        }
        locationCollector = new LocationCollector(context, reportMode);
        locationCollector.setLocationListener(this);
        reportUploader = new UploaderExecutor();
        gappManager = new LocationUploader(context, reportUploader);
        gappManager.setListener(this);
    }

    /* checks whether Google Play services are available */
    private boolean isGooglePlayAvailable() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return code == ConnectionResult.SUCCESS;
    }

    /* implements uploader#onSessionExpired */
    @Override
    public void onSessionExpired() {
        handler.sendEmptyMessage(6);
    }

    /* releases all resources held by this instance */
    public void onRelease() {
        MapSdkLogger.debug(TAG, "onRelease this = " + this);
        LogManager.getInstance().logOfflineInfo(TAG, "onRelease this = " + this);
        if (locationCollector != null) locationCollector.stopGps();
        if (reportUploader != null) reportUploader.shutdown();
        this.collectedLocations.clear();
        this.uploadingLocations.clear();
        if (delegate.getAppSource() == 1) {
            context.stopService(new Intent(context, LocationReportService.class));
        }
        this.handler.removeCallbacksAndMessages(null);
        LocationConfig.getInstance().setMode(0);
    }

    private long lastCollectTime = 0;
    /* handles a report event */
    public void handleReportEvent(int eventType) {
        synchronized (this) {
            if (!locationCollector.isLocating() && eventType != 1001) locationCollector.startGps();
            switch (eventType) {
                case 1: {
                    // skip collection when called again within the collect interval
                    long defaultIntervalTime = LocationConfig.getInstance().getMinDistanceMeters() * 1000 - 100;
                    long curTime = System.currentTimeMillis();
                    if ((curTime - lastCollectTime) < defaultIntervalTime) {
                        MapSdkLogger.info("Please do not report this again,curTime = "+curTime
                                +" , PreColTime = "+lastCollectTime +" , collectFreq = "+defaultIntervalTime);
                        LogManager.getInstance().logOfflineInfo(TAG,"Please do not report this again,curTime = "+curTime
                                +" , PreColTime = "+lastCollectTime +" , collectFreq = "+defaultIntervalTime);
                        return;
                    }
                    lastCollectTime = curTime;
                    // app source 1 only collects while the app is in the foreground
                    boolean appForegroundEnable = LocationConfig.getInstance().isEnabled();
                    if (appForegroundEnable && 1 == delegate.getAppSource()) {
                        IReport report = this.report;
                        if (!report.isAppFront()) {
                            MapSdkLogger.info(TAG, "app invisible!");
                            LogManager.getInstance().logOfflineInfo(TAG, "app invisible!");
                            return;
                        }
                    }
                    // if lastLocation not null we record it
                    if (lastLocation != null) {
                        collectedLocations.add(new LocationWrapper(lastLocation));
                    } else {
                        // otherwise fall back to the last known system location
                        if (this.reportMode == 2) {
                            DeliveryLocation location = getLastKnownLocation();
                            if (location != null) {
                                collectedLocations.add(new LocationWrapper(location));
                            }
                        }
                    }
                    /* number of collected points per upload = upload interval / collect interval */
                    int reportFreqSec = LocationConfig.getInstance().getUploadIntervalSec();
                    int collectFreq = LocationConfig.getInstance().getMinDistanceMeters();
                    int quorum = reportFreqSec / collectFreq;
                    MapSdkLogger.debug(TAG," handleReportEvent uploadInterval = " + reportFreqSec + " , collectInterval = "+collectFreq +" , Locations.size = " + collectedLocations.size());
                    LogManager.getInstance().logOfflineInfo(TAG," handleReportEvent uploadInterval = " + reportFreqSec + " , collectInterval = "+collectFreq +" , Locations.size = " + collectedLocations.size());
                    if (collectedLocations.size() % quorum == 0) {
                        for (LocationWrapper location : collectedLocations) {
                            if (location != null) {
                                uploadingLocations.add(location);
                            }
                        }
                        collectedLocations.clear();
                        handler.obtainMessage(3).sendToTarget();
                    }
                    break;
                }
                case 3: {
                    if (ReportBuilder.isThrottled()) return;
                }
                case 0:
                case 4:
                case 6:
                case 7:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 50:
                case 51: {
                    if (lastLocation != null) {
                        // upload the event with the last location
                        EventMessage eventMessage = new EventMessage(eventType, 2);
                        eventMessage.setLocation(lastLocation);
                        handler.obtainMessage(2, eventMessage).sendToTarget();
                    }
                    break;
                }
                case 2:
                case 5: {
                    // only app source 1 runs the report service
                    if (4 == delegate.getAppSource() || 1 != delegate.getAppSource()) {
                        return;
                    }
                    Intent intent = new Intent(context, LocationReportService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    pendingEvents.offer(new EventMessage(eventType, 1));
                    break;
                }
                case 1001: {
                    handler.obtainMessage(7).sendToTarget();
                    break;
                }
                default: break;
            }
        }
    }

    @Override
    public void onLocationChanged(DeliveryLocation location) {
        synchronized (this) {
            if (location != null) {
                this.lastLocation = location;
                IReport report = this.report;
                if (report != null) {
                    report.setLatestLocation(location);
                }
                // send an event that was waiting for the first location
                EventMessage previewMessage = pendingEvents.poll();
                if (previewMessage == null) { return; }
                int action = previewMessage.getEventAction();
                if (1 == action) {
                    EventMessage eventMessage = new EventMessage(previewMessage.getEventType(), 2);
                    eventMessage.setLocation(this.lastLocation);
                    handler.obtainMessage(2, eventMessage).sendToTarget();
                }
            }
        }
    }

    @Override
    public void onProviderStatusChange(String provider, int status, Bundle extras) {
    }

    /* implements uploader#onUploadResult */
    @Override
    public void onUploadResult(boolean success, JsonResult result) {
        MapSdkLogger.warn(TAG, "onMultiUploaded isSuccess = " + success + " ,result = " + result);
        LogManager.getInstance().logOfflineInfo(TAG, "onMultiUploaded isSuccess = " + success + " ,result = " + result);
        if (success) {
            updateReportConfig(result);

            if (ReportBuilder.isRefreshDue()) {
                // request the report config again
                handler.sendEmptyMessage(4);
            }

            // upload the cached batch points
            handler.sendEmptyMessage(5);
        }
    }

    /* update local records config on upload success */
    private void updateReportConfig(JsonResult result) {
        JsonObject data = result.getData();
        if (data != null) {
            try {
                IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
                if(delegate == null)
                    return;

                MapSdkLogger.debug(TAG, "updateReportConfig result = " + result);
                LogManager.getInstance().logOfflineInfo(TAG, "updateReportConfig result = " + result);

                int uploadFreq, collectFreq;

                if(delegate.getAppSource() == 9) {
                    uploadFreq = data.get("reportInterval").getAsInt();
                    collectFreq = data.get("collectInterval").getAsInt();
                    if (uploadFreq < collectFreq) {
                        MapSdkLogger.warn(TAG, "updateReportConfig data invalidate !");
                        LogManager.getInstance().logOfflineInfo(TAG, "updateReportConfig data invalidate !");
                        return;
                    }
                }
                else {
                    uploadFreq = data.get("").getAsInt();
                    Object[] decoded = new Object[1];
                    decodeString(0, (byte) 0, (short) 0, decoded);
                    collectFreq = data.get((String) decoded[0]).getAsInt();
                    if (uploadFreq >= collectFreq) {
                        if (data.has("")) {
                            int enable = data.get("").getAsInt();
                            LocationConfig.getInstance().setEnabled(enable == 1);
                        }
                        int timeoutSec = data.get("").getAsInt();
                        LocationConfig.getInstance().setTimeoutSec(timeoutSec);
                    }
                    else {
                        MapSdkLogger.warn(TAG, "updateReportConfig data invalidate !");
                        LogManager.getInstance().logOfflineInfo(TAG, "updateReportConfig data invalidate !");
                        return;
                    }
                }
                LocationConfig.getInstance().setUploadIntervalSec(uploadFreq);
                LocationConfig.getInstance().setMinDistanceMeters(collectFreq);

            } catch (Exception e) {
                MapSdkLogger.warn(TAG, "updateReportConfig error !!!");
            }
        }
    }


    /* builds a location from the last known system network location */
    public DeliveryLocation getLastKnownLocation() {
        DeliveryLocation location = null;

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            int permCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (permCheck == PackageManager.PERMISSION_GRANTED) {
                android.location.Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (last != null) {
                    location = new DeliveryLocation();
                    location.setLocSourceVersion("1.0");
                    location.setSpeed(last.getSpeed());
                    location.setLongitude(last.getLongitude());
                    location.setLatitude(last.getLatitude());
                    location.setCoordType("");
                    location.setBearing(last.getBearing());
                    location.setAltitude(last.getAltitude());
                    location.setAccuracy(last.getAccuracy());
                    location.setTime(last.getTime());
                    location.setLocSource(2);
                    location.setIndoorNetworkState(0);
                    location.setIndoorLocationSource(4);
                    location.setGpsAccuracyStatus(2);
                    location.setIndoorLocationBuildingName("");
                    location.setIndoorLocationBuildingId("");
                    location.setSupportIndoorLocation(false);
                    location.setIndoorPark(false);
                    location.setUserIndoorState(0);
                    location.setRadius(0);
                    location.setBuildingName("");
                    location.setStreet("");
                    location.setStreetNum("");
                    location.setSatellites(0);
                    location.setProvince("");
                    location.setPoiName("");
                    location.setFloor("");
                    location.setErrorInfo("");
                    location.setDistrict("");
                    location.setErrorCode(0);
                    location.setDescription("");
                    location.setCountry("");
                    location.setCity("");
                    location.setCityCode("");
                    location.setBuildingId("");
                    location.setAddress("");
                    location.setAdCode("");
                    location.setPoiId("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;

    }
    private static final int keyByte = (int) 0xe2L;
    private static final byte[] emptyBytes;
    static {

        emptyBytes = new byte[] {};

    }
    private static  void decodeString(int seed, byte indexKey, short lengthKey, Object[] out) {
        int my = 99 + (seed * 4);
        int len = 4 - (indexKey * 2);
        byte[] dst = new byte[1 - (lengthKey * 2)];
        byte[] src = emptyBytes;
        int i = 0, k = len;
        if (src == null) {
            my += dst.length;
            k = len + 1;
        }
        for (;;) {
            dst[i] = (byte) my;
            if (++i == dst.length) {
                break;
            }
            my += src[k];
            ++k;
        }
        out[0] = new String(dst, 0);
    }
}
