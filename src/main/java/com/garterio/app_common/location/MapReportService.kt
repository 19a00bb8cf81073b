/*
 * Runs location reporting inside a bound Android service and tries to keep it in the foreground
 * with an ongoing, silent notification. Clients bind through `bindMapReport`. The first binding
 * creates the service: `onCreate` tries to start in the foreground and builds a
 * `LocReportManager`, which then receives `onStartCommand` and `onDestroy` from the service. When
 * the foreground start fails, activity lifecycle callbacks are registered so that each later
 * activity start tries again; a success unregisters them. Unbinding stops the service, and
 * `onDestroy` closes the manager and notifies the binder's callback.
 */
package com.garterio.app_common.location

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager

import androidx.annotation.RequiresApi

import com.ellenia.post.mb.global_report_upload.LocReportManager
import com.ellenia.post.mb.global_report_upload.ReportManager
import com.garterio.lib_common.lifecycle.getAppForegroundBackgroundProvider
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.utils.AppUtil
import com.garterio.lib_common.utils.GlobalUtils

import app.driver.AnalyticsManager
import app.driver.LocaleListFactory as ChannelFactory
import androidx.core.app.NotificationCompat
import app.driver.DeviceInfoHelper
import app.driver.LocationEvent
import app.driver.LocaleListFactory as LocationServiceManager
import app.driver.MapReportServiceCallback
import app.driver.ReportDelegate
import app.driver.TimeProviderAccess
import app.driver.getUptimeMillis

class MapReportService : Service() {

    private val appLogger by lazy { com.garterio.lib_common.tracking.appLogger }
    private val timeProvider by lazy { TimeProviderAccess.getTimeProvider() }
    /**
     * Resources from the app component's context; used for the notification's text.
     */
    private val resource by lazy { GlobalUtils.obtainAppComponentFromContext(this).context().resources }
    private val foregroundProvider by lazy { getAppForegroundBackgroundProvider() }

    /**
     * Cleared in `onDestroy` only after its callback has been notified, so clients cannot reach a
     * destroyed service through it.
     */
    private var binder: ServiceBinder? = ServiceBinder()
    private var locReportManager: LocReportManager? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Set from each result of `startForegroundIfPossible`; `updateForegroundState` uses it to skip
     * further attempts once a start has succeeded.
     */
    private var foregroundActive = false

    override fun onCreate() {
        appLogger.info("MapReportService", "onCreate")
        super.onCreate()

        // A failure here only arms the activity-start retry when channel creation failed; any
        // other failure is left for `onBind`, through `updateForegroundState`, to handle.
        foregroundActive = startForegroundIfPossible()

        // Guards against creating a second manager if `onCreate` runs again on this instance.
        if (locReportManager == null) {
            this.locReportManager = LocReportManager(this).apply {
                onCreate()
            }
        }

        // Reports whether device location is enabled at the moment the service launches.
        GlobalUtils.obtainAppComponentFromContext(this).sensorTrackerHandler().sendDescribedEvent(
            LocationEvent.LaunchGpsStatus(DeviceInfoHelper.isLocationEnabled())
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        appLogger.info("MapReportService", "onBind")

        // Each bind either confirms the foreground state or arms the activity-start retry.
        updateForegroundState()

        return binder
    }

    /**
     * Tries again only if not yet in the foreground. A success removes the retry callbacks; a
     * failure registers them, so the next activity start calls back into this method.
     */
    private fun updateForegroundState() {
        if (!foregroundActive) {
            foregroundActive = startForegroundIfPossible()
        }

        if (foregroundActive) {
            unregisterActivityCallbacks()
        } else {
            appLogger.info("MapReportService", "notifyForeground failed")
            registerActivityCallbacks()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        appLogger.info("MapReportService", "onUnbind")

        // `onUnbind` runs once every client has unbound, so the service is asked to stop as soon
        // as it has no clients.
        stopSelf()

        return super.onUnbind(intent)
    }

    @SuppressLint("RestrictedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        appLogger.info("MapReportService", "onStartCommand")

        // Overwrites the flag unconditionally, so a failed attempt here turns an earlier success
        // back into false.
        foregroundActive = startForegroundIfPossible()

        // The super call's start mode is returned unchanged; the manager only observes the
        // command.
        val startCommand = super.onStartCommand(intent, flags, startId)

        locReportManager?.onStartCommand(intent, flags, startId)

        return startCommand
    }

    override fun onDestroy() {
        // Unregistered first, so a later activity start cannot call `updateForegroundState` on a
        // destroyed service.
        unregisterActivityCallbacks()

        AppUtil.safeVersion(Build.VERSION_CODES.N) { stopForeground(true) }

        super.onDestroy()

        locReportManager?.onDestroy()

        // The callback runs after the manager is destroyed but before the binder is cleared, while
        // it can still be reached.
        binder?.callback?.onReport()

        binder = null
    }

    // Retries the foreground start whenever an activity is started
    private fun registerActivityCallbacks() {
        // The null check keeps the callbacks from being registered twice when several failures
        // occur in a row.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(p0: Activity, p1: Bundle?) {

                }

                // Of all the lifecycle events, only activity starts matter: that is when the app
                // may be in the foreground, which the S+ path needs.
                override fun onActivityStarted(p0: Activity) {
                    updateForegroundState()
                }

                override fun onActivityResumed(p0: Activity) {

                }

                override fun onActivityPaused(p0: Activity) {

                }

                override fun onActivityStopped(p0: Activity) {

                }

                override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

                }

                override fun onActivityDestroyed(p0: Activity) {

                }

            }
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    /**
     * Safe to call repeatedly; with nothing registered it only leaves the field null.
     */
    private fun unregisterActivityCallbacks() {
        lifecycleCallbacks?.let {
            application.unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    private fun startForegroundIfPossible(): Boolean {
        // Without a channel no notification can be posted, so the retry is armed here directly.
        if (!createLocationChannel()) {
            appLogger.info("MapReportService", "notification channel create failed")
            registerActivityCallbacks()
            return false
        }

        // On API levels below O no `startForeground` call is made at all. Example: on API 24 the
        // channel step returns true, the version branch is skipped, and the method returns true,
        // so the retry is never armed.
        var startSuccess = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = buildNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Analytics payload for this attempt, tagged with this instance's hash code.
                val ext = HashMap<String, Any?>(8).apply {
                    put("hashcode", this@MapReportService.hashCode())
                }
                try {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    // Holds either the battery-optimization exemption as a boolean or, if the
                    // query threw, the exception message.
                    ext["battery_op"] = powerManager.isIgnoringBatteryOptimizations(packageName)
                } catch (e: Exception) {
                    appLogger.warn(e)
                    ext["battery_op"] = e.message
                }

                try {
                    val foreground = foregroundProvider.isForeground
                    val locationPermissionEnabled = DeviceInfoHelper.hasLocationPermission()
                    // On S+ the start is attempted only when both conditions hold. Example:
                    // permission granted but the app in the background records "map_service_ex"
                    // and returns false without trying.
                    if (locationPermissionEnabled && foreground) {
                        // ID 10 matches the O-to-R path, so both paths post the same notification
                        // slot.
                        LocationServiceManager.startForeground(
                            this,
                            10,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                        )
                        appLogger.info("MapReportService", "startForeground Android S+")
                        ext["map_service_status"] = "map_service_nor"
                    } else {
                        appLogger.info(
                            "MapReportService", "startForeground can't call, " +
                                "location permission:$locationPermissionEnabled" +
                                " foreground:$foreground"
                        )
                        ext["map_service_status"] = "map_service_ex"
                        startSuccess = false
                    }
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    appLogger.warn(e)
                    ext["map_service_status"] = "map_service_ex"
                    startSuccess = false
                } catch (e: SecurityException) {
                    appLogger.warn(e)
                    ext["map_service_status"] = "map_service_ex"
                    startSuccess = false
                }
                // Sent after every S+ attempt, whether it succeeded or failed.
                AnalyticsManager.getInstance()
                    .reportSensorsData("startForeground", ext)
            } else {
                // This pre-S call has no exception handling, and reaching the return counts as
                // success.
                startForeground(10, notification)
                appLogger.info("MapReportService", "startForeground from O but before S")
            }
        }

        return startSuccess
    }

    /**
     * Returns true on versions below O, where no channel is needed, and false only when channel
     * creation threw.
     */
    private fun createLocationChannel(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                LocationServiceManager.ensureInitialized()
                val notificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                // The channel id is the package name followed by this name; `buildNotification`
                // must use the same id or the notification is posted to a channel that does not
                // exist.
                val notificationChannelName = "BackgroundLocation"
                notificationManager.createNotificationChannel(
                    ChannelFactory.createChannel(
                        "$packageName$notificationChannelName",
                        notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        // Points at a raw resource named "silent"; together with vibration being
                        // disabled, this keeps the ongoing notification quiet.
                        val silentUri = Uri.Builder()
                            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            .authority(packageName)
                            .appendPath("raw")
                            .appendPath("silent")
                            .build()
                        enableLights(true)
                        setShowBadge(true)
                        enableVibration(false)
                        setSound(silentUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                    }
                )

                return true
            } catch (err: Exception) {
                appLogger.warn(err, "location notification create error")
                return false
            }
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotification(): Notification {
        val appName = DeviceInfoHelper.getAppName(this)
        // Must match the channel id built in `createLocationChannel`.
        return NotificationCompat.Builder(
            applicationContext,
            "${packageName}BackgroundLocation"
        )
            .setSmallIcon(com.garterio.lib_common.R.drawable.ic_stat_ic_notification)
            .setContentTitle(appName)
            .setContentText(resource.getString(com.garterio.lib_common.R.string.app_common_lbs_services_is_running))
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    resource
                        .getString(com.garterio.lib_common.R.string.app_common_lbs_services_is_running)
                )
            )
            .setWhen(timeProvider.getUptimeMillis())
            .setColor(resources.getColor(com.garterio.lib_common.R.color.color_main))
            .setOngoing(true)
            .build()
    }

    companion object {
        /**
         * The application context is used for both initialization and binding, so the binding does
         * not depend on the caller's lifetime. `BIND_AUTO_CREATE` creates the service if it is not
         * already running.
         */
        fun bindMapReport(context: Context, serviceConnection: ServiceConnection) {
            appLogger.info("MapReportService", "startMapReportService")

            val appContext = context.applicationContext
            ReportManager.getInstance().initialize(appContext, ReportDelegate(appContext))
            val mapReportIntent = Intent(appContext, MapReportService::class.java)
            appContext.bindService(mapReportIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

        /**
         * Exceptions are logged instead of thrown, for example the `IllegalArgumentException`
         * Android raises when the connection was never bound.
         */
        fun unbindMapReport(context: Context, serviceConnection: ServiceConnection) {
            appLogger.info("MapReportService", "stopMapReportService")

            try {
                context.applicationContext.unbindService(serviceConnection)
            } catch (e: Exception) {
                appLogger.error("MapReportService", e)
            }
        }

        /**
         * Clients set `callback` on the binder they receive; `onDestroy` invokes it once the
         * service is going away.
         */
        class ServiceBinder : Binder() {
            var callback: MapReportServiceCallback? = null
        }
    }

    /**
     * Made public; it adds nothing beyond the superclass call.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }
}
