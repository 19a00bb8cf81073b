/*
 * Runs at most one trip-safety monitor at a time, keyed by the order uuid kept in a single-value
 * store. startSafetyCheck claims that slot, fetches the order's trip safety setting, works out the
 * time left, starts the drive-watch monitor and sets an alarm; every failure path frees the slot
 * again. stopSafetyCheck and logout both go through stopDetection. It tears down the monitor and
 * alarm only when the stored uuid matches. Login state also controls when the drive-watch manager
 * is initialised and released.
 */
package app.driver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import app.driver.OrderConfigResult.TripSafetySetting
import com.ellenia.post.drive.watch.DriveWatchManager
import com.ellenia.post.drive.watch.model.AbnormalEvent
import com.ellenia.post.drive.watch.model.DwLocation
import com.ellenia.post.drive.watch.model.RouteInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.login.LoginState
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker.SafetyCheckParams
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker.SafetyCheckStopReasonSensor
import com.garterio.lib_common.rhsafetychecker.SafetyCheckerTimeoutReceiver
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so the one stored uuid and the drive-watch monitor are shared by every caller of
 * this checker.
 */
@Singleton
class SafetyCheckerImpl @Inject constructor(
    private val context: Context,
    @param:Named("GlobalScope") private val scope: CoroutineScope,
    private val contextProvider: CoroutineContextProvider,
    private val repository: SingleValueStore,
    private val tripSettingsApi: RideOrderActionService,
    private val clock: TimeProvider,
    private val logger: DriverLogger,
    private val loginManager: LoginStateProvider,
    private val driveWatchManager: DriveWatchManager,
    private val stopNotifier: SafetyEventReporter
) : IRhSafetyChecker {

    init {
        scope.launch(contextProvider.getCoroutineContext()) {
            // collectLatest cancels unfinished handling of an earlier login state as soon as a
            // newer state arrives.
            loginManager.loginState.collectLatest { state ->
                when (state) {
                    LoginState.LOGGED_IN -> {
                        driveWatchManager.init(context)
                        logger.error(TAG, DW_INIT_SUCCESS)
                    }

                    LoginState.LOGGED_OUT -> {
                        // An ongoing order is stopped with the LOGOUT reason before release, so
                        // its monitor and alarm are torn down while the manager is still
                        // initialised.
                        repository.getValue()?.let { stopDetection(it, SafetyCheckStopReasonSensor.LOGOUT) }
                        driveWatchManager.release()
                        logger.error(TAG, DW_RELEASE_SUCCESS)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun startSafetyCheck(safetyCheckData: SafetyCheckParams) {
        scope.launch(contextProvider.getCoroutineContext()) {
            runCatching {
                val uuid = safetyCheckData.uuid
                // putIfAbsent returns false while any uuid already holds the slot, so a second
                // start, even for the same order, does nothing.
                if (!repository.putIfAbsent(uuid)) return@runCatching

                // Each failure below calls removeIfEquals(uuid), which clears the slot only if it
                // still holds this uuid, so a slot taken by another order is left alone.
                tripSettingsApi.fetchOrderDetail(uuid)
                    .onSuccess { apiData ->
                        val setting = apiData?.tripSafetySetting
                        if (setting != null) {
                            if (!tryToStartDetection(safetyCheckData, setting)) {
                                repository.removeIfEquals(uuid)
                            }
                        } else {
                            logger.error(TAG, "fail to get ops setting because tripSafetySetting is null ")
                            repository.removeIfEquals(uuid)
                        }
                    }
                    .onFailure {
                        logger.error(TAG, "fail to call get_order_config: $it ")
                        repository.removeIfEquals(uuid)
                    }
            }.onFailure {
                logger.error(TAG, "fail to start safety check: $it ")
                repository.removeIfEquals(safetyCheckData.uuid)
            }
        }
    }


    override fun stopSafetyCheck(orderUuid: String, reason: SafetyCheckStopReasonSensor) {
        scope.launch(contextProvider.getCoroutineContext()) {
            stopDetection(orderUuid, reason)
        }
    }

    private suspend fun tryToStartDetection(data: SafetyCheckParams, setting: TripSafetySetting): Boolean =
        withContext(contextProvider.getIoContext()) {
            // Checked again after the network call, because a stop may have cleared the slot while
            // the fetch was running.
            if (!repository.equalsValue(data.uuid)) {
                logger.error(TAG, "cannot start detection for ${data.uuid} because is not the ongoing uuid")
                return@withContext false
            }

            // Example: durationMs 600, timestamp 1000 and elapsedRealtime 1300 give (600 + 1000 -
            // 1300) * 1000 = 300000. A result of zero or less returns false, and the caller then
            // frees the slot.
            val remainingTime = remainingMillis(setting.durationMs, data.timestamp)
            if (remainingTime <= 0L) return@withContext false
            startMonitor(data, setting, remainingTime)
        }

    private fun startMonitor(
        data: SafetyCheckParams,
        setting: TripSafetySetting,
        timeoutMillis: Long
    ): Boolean {
        val result = startDriveWatch(
            params = buildStayParams(setting),
            routeInfo = buildRouteInfo(data.uuid, data.origin, data.destination)
        )

        // 0 and 2 both count as a started monitor
        if (result != 0 && 2 != result) {
            logger.error(TAG, "mapsdk startMonitor failed: $result")
            return false
        }

        // A start is reported only after the monitor has started. The alarm then fires after the
        // remaining time on the elapsed-realtime clock.
        stopNotifier.reportDetectionStart(data.uuid)
        scheduleTimeout(data.uuid, timeoutMillis)
        return true
    }

    private suspend fun stopDetection(orderUuid: String, reason: SafetyCheckStopReasonSensor) =
        withContext(contextProvider.getIoContext()) {
            // If the stored uuid differs or is already gone, nothing happens, so repeated or stale
            // stops are no-ops.
            if (repository.removeIfEquals(orderUuid)) {
                stopMonitoring(orderUuid, reason)
            }
        }

    private fun stopMonitoring(uuid: String, reason: SafetyCheckStopReasonSensor) {
        val alreadyRunning = stopDriveWatchIfRunning()
        // If no monitor was running, the alarm is not cancelled and no stop reason is reported,
        // even though the slot was already cleared.
        if (!alreadyRunning) return

        cancelTimeout(uuid)
        stopNotifier.reportStopReason(uuid, reason)
    }

    // <editor-fold desc="Timeout manager">
    private fun scheduleTimeout(uuid: String, timeoutMillis: Long) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + timeoutMillis,
            createTimeoutIntent(uuid)
        )
    }

    /**
     * Rebuilds the same receiver intent with the same request code, so AlarmManager matches it to
     * the alarm set in scheduleTimeout.
     */
    private fun cancelTimeout(uuid: String) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .cancel(createTimeoutIntent(uuid))
    }

    private fun createTimeoutIntent(uuid: String): PendingIntent {
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for this request code,
                // so the uuid extra always comes from the latest call.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }

        // The receiver reads the order uuid from the KEY_ORDER_UUID extra.
        return Intent(context, SafetyCheckerTimeoutReceiver::class.java)
            .apply { putExtra(KEY_ORDER_UUID, uuid) }
            .let {
                PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE_TIMEOUT_ALARM,  // 固定请求码
                    it,
                    flags
                )
            }
    }
    // </editor-fold>

    // <editor-fold desc="MapSDK">
    private fun startDriveWatch(params: Map<String, String>, routeInfo: RouteInfo): Int =
        driveWatchManager.startMonitor(params, routeInfo, object :
            DriveWatchManager.WatchEventListener {
            // Only a closed location service is logged. Location updates and drive events are
            // ignored here.
            override fun onLocationServiceClosed() {
                logger.error(TAG, "safetycheck onLocationServiceClosed")
            }

            override fun onLocationChanged(location: DwLocation) = Unit

            override fun onDriveEvent(event: AbnormalEvent) = Unit
        })

    private fun stopDriveWatchIfRunning(): Boolean {
        // Returns whether a monitor was running, and stops it if it was.
        return if (driveWatchManager.isMonitorRunning()) {
            driveWatchManager.stopMonitor()
            true
        } else false
    }

    private fun remainingMillis(durationMs: Long, timestamp: Long): Long {
        return (durationMs + timestamp - clock.elapsedRealtime()) * 1000
    }

    /**
     * The stay_time value joins two fields with a comma. For example, cooldownSeconds 30 and
     * alertLevel 2 give "30,2".
     */
    private fun buildStayParams(setting: TripSafetySetting): Map<String, String> =
        mapOf(
            STAY_SPEED to setting.threshold.toString(),
            STAY_TIME_RAW to setting.run { "$cooldownSeconds,$alertLevel" }
        )

    /**
     * Origin and destination are both passed to the drive-watch model tagged as "wgs84"
     * coordinates.
     */
    private fun buildRouteInfo(
        uuid: String,
        origin: LatLng,
        destination: LatLng
    ): RouteInfo =
        RouteInfo(
            uuid,
            com.ellenia.post.drive.watch.model.LatLng(
                origin.latitude,
                origin.longitude,
                "wgs84"
            ),
            com.ellenia.post.drive.watch.model.LatLng(
                destination.latitude,
                destination.longitude,
                "wgs84"
            )
        )
    // </editor-fold>

    private companion object {
        const val TAG = "RhSafetyCheckerImpl"
        const val DW_INIT_SUCCESS = "DriveWatchManager init succeeded"
        const val DW_RELEASE_SUCCESS = "DriveWatchManager release succeeded"
        const val KEY_ORDER_UUID = "ORDER_UUID"
        // Because this code is fixed, only one timeout alarm can exist at a time, whatever the
        // order uuid.
        const val REQUEST_CODE_TIMEOUT_ALARM = 1000
        const val STAY_SPEED = "stay_speed"
        const val STAY_TIME_RAW = "stay_time"
    }
}
