/*
 * Watches GNSS satellite status on its own background thread and records whether the device sees
 * BeiDou satellites and whether enough strong ones are in view to fix a position. start registers
 * the callback only with fine location permission and on API 24 or later, and stop unregisters it.
 * On each status update the callback counts BeiDou satellites with a carrier-to-noise density of
 * at least 25 dB-Hz and saves the positionable flag when there are four or more. Both flags are
 * static, so once set, every later instance in the process skips the preference writes.
 */
package app.driver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.app.ActivityCompat;

public class GnssStatusManager {

    private final Context context;

    private final Handler handler;

    private final LocationManager locationManager;

    private boolean started;

    private GnssStatus.Callback satelliteCallback;

    /**
     * Set before the preference write, so a write that fails is logged and not retried in this
     * process.
     */
    private static volatile boolean gnssSupportSaved = false;

    private static volatile boolean gnssPositionableSaved = false;

    public GnssStatusManager(Context context) {
        this.context = context;
        // Each instance starts its own thread, and the satellite callbacks run on it rather than
        // on the main thread.
        HandlerThread handlerThread = new HandlerThread("GNSSThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        createSatelliteCallback();

    }

    //检测北斗卫星是否可定位： 1.使用北斗； 2. 至少4颗卫星信号强度不小于25
    private void savePositionableStatus() {
        if (!gnssPositionableSaved) {
            gnssPositionableSaved = true;
            try {
                PreferenceStore.getDefault().putBoolean("gnss_positionable", true);
            } catch (Exception e) {
                LogManager.getInstance().logOfflineInfo("GnssStatusManager", "saveSupportStatus exception=" + e.getMessage());
            }
        }
    }

    private void createSatelliteCallback() {
        // Below API 24 the callback stays null, and start and stop never touch it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            satelliteCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    super.onSatelliteStatusChanged(status);
                    int sv = status.getSatelliteCount();
                    int svcnt = 0;
                    for (int i = 0; i < sv; i++) {
                        int constellationType = status.getConstellationType(i);
                        if (constellationType == GnssStatus.CONSTELLATION_BEIDOU) {
                            // Called for every BeiDou satellite in every update, but the static
                            // flag limits the preference write to one.
                            saveSupportStatus();
                            float cnr = status.getCn0DbHz(i);
                            // For example, BeiDou readings of 30, 28, 25, 20 and 18 count 3, which
                            // is not enough; a fourth reading at or above 25 triggers the save.
                            if (cnr >= 25){
                                svcnt++;
                            }
                        }
                    }
                    if (svcnt >= 4) {
                        savePositionableStatus();
                    }
                }
            };
        }
    }
    //检测卫星定位是否支持北斗
    private void saveSupportStatus() {
        if (!gnssSupportSaved) {
            gnssSupportSaved = true;
            try {
                PreferenceStore.getDefault().putBoolean("gnss_support", true);
            } catch (Exception e) {
                LogManager.getInstance().logOfflineInfo("GnssStatusManager", "saveSupportStatus exception=" + e.getMessage());
            }
        }
    }

    public void stop() {
        // Cleared even below API 24, where no callback was registered.
        started = false;
        LogManager.getInstance().logOfflineInfo("GnssStatusManager", "stop");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        }
    }

    public void start() {
        LogManager.getInstance().logOfflineInfo("GnssStatusManager", "start");
        // Without fine location permission the method returns before registering, and started is
        // left unchanged.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogManager.getInstance().logOfflineInfo("GnssStatusManager", "start No permission !");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(satelliteCallback, handler);
            started = true;
        }
    }
}
