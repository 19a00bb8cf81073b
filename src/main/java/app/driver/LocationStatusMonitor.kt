/*
 * Derives and publishes the location status from runtime permissions and the device location
 * setting. Calling release() starts collecting login state on the GlobalScope. While logged in, a
 * PROVIDERS_CHANGED broadcast receiver and a foreground observer each trigger queryStatus(). On
 * logout both are torn down and the replayed status is cleared. queryStatus() computes the status
 * under a mutex and emits it to statusFlow only when it differs from the last replayed value, so
 * collectors see changes rather than repeats. Login handling, the receiver's queries and the
 * observer all run on dispatchers.singleThread.
 */
package app.driver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class LocationStatusMonitor @Inject constructor(
    private val foregroundProvider: IAppForegroundBackgroundProvider,
    @param:Named("GlobalScope") private val scope: CoroutineScope,
    private val context: Context,
    private val locationSettings: LoginStateProvider,
    private val dispatchers: Triple3Holder
): LocationStatusSource, Releasable {
    private var receiver: LocationProvidersReceiver? = null
    private var locationJob: Job? = null
    private val mutex = Mutex()
    /**
     * Holds at most the latest status. With DROP_OLDEST, tryEmit never suspends or fails and
     * replaces the old value instead.
     */
    private val statusChannel = MutableSharedFlow<LocationStatusSource.LocationStatus>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val statusFlow: SharedFlow<LocationStatusSource.LocationStatus> = statusChannel.asSharedFlow()

    override fun release() {
        scope.launch(dispatchers.singleThread) {
            locationSettings.loginState.collect {
                when (it) {
                    LoginState.LOGGED_IN -> {
                        // LOGGED_IN may arrive more than once, and the null check keeps the
                        // receiver from being registered twice.
                        if (receiver == null) {
                            receiver = LocationProvidersReceiver().apply { context.registerReceiver(this, IntentFilter("android.location.PROVIDERS_CHANGED")) }
                        }
                        // Covers both a job that was never started and one cancelled on a previous
                        // logout, since locationJob is not cleared there.
                        if (locationJob?.isActive != true) {
                            locationJob = startForegroundObserver()
                        }
                    }

                    LoginState.LOGGED_OUT -> {
                        // Clears the last status so late subscribers see nothing stale and the
                        // next queryStatus() emits unconditionally.
                        statusChannel.resetReplayCache()
                        receiver?.let {
                            context.unregisterReceiver(it)
                            receiver = null
                        }
                        locationJob?.cancel()
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun startForegroundObserver() = scope.launch(dispatchers.singleThread) {
        // Re-queries each time the foreground flow emits true.
        foregroundProvider.foreground.collect { if (it) queryStatus() }
    }

    private fun checkPermissions(): PermissionStatus {
        val isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isPrecise = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return PermissionStatus(isGranted, isPrecise)
    }

    /*At first, we check permissions:
     if no permissions granted - we return Denied without precison check
     If we get coarse permission (ACCESS_COARSE_LOCATION) only, that means we missing precise location -> Granted.Imprecise
     Then we check if device on-service is enabled: if no - Granted.ServicesOff
     If nothing mentiond above we have all premissions and All done*/
    override suspend fun queryStatus(): LocationStatusSource.LocationStatus = mutex.withLock {
        // The mutex serializes the receiver, the foreground observer and outside callers, so the
        // compare-and-emit below is not interleaved.
        val permissionStatus = checkPermissions()
        val serviceStatus = DeviceInfoHelper.isLocationEnabled()
        // Order matters: for example, coarse granted, fine denied and service off yields
        // Imprecise, not ServicesOff.
        val currentStatus: LocationStatusSource.LocationStatus = when {
            !permissionStatus.isGranted -> LocationStatusSource.LocationStatus.Granted.Denied
            !permissionStatus.isPrecise -> LocationStatusSource.LocationStatus.Granted.Imprecise
            !serviceStatus -> LocationStatusSource.LocationStatus.Granted.ServicesOff
            else -> LocationStatusSource.LocationStatus.Ready
        }
        // Emits only on the first query or on a change, so repeated Ready results leave statusFlow
        // silent.
        val cached = statusChannel.replayCache.lastOrNull()
        if (cached != null) {
            if (currentStatus != cached) statusChannel.tryEmit(currentStatus)
        } else {
            statusChannel.tryEmit(currentStatus)
        }
        currentStatus
    }

    inner class LocationProvidersReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // onReceive should return quickly, so the query is moved onto the scope.
            if (intent?.action == "android.location.PROVIDERS_CHANGED") scope.launch(dispatchers.singleThread) { queryStatus() }
        }
    }

    private data class PermissionStatus(
        val isGranted: Boolean,
        val isPrecise: Boolean
    )
}
