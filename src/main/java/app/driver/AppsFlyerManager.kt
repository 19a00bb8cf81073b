package app.driver

import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * Starts the AppsFlyer tracker once (deep links go to DeepLinkRouter), then keeps its customer
 * user id on the logged-in driver and hands it the push token. A token set before the start is
 * kept and sent once the tracker runs, since the tracker needs its start first.
 *
 * The first commit holds no AppsFlyer dev key (it came through the hidden strings), so the
 * tracker starts with an empty key and the SDK reports the launch as failed.
 */
class AppsFlyerManager @Inject constructor(
    private val loginStateProvider: LoginStateProvider,
    private val driverAccountService: DriverAccountService,
    private val logger: DriverLogger,
    private val scope: CoroutineScope,
    private val tracker: EventDispatcher,
) : AppsFlyerInitializer {

    private val lock = Mutex()
    private var started = false
    private var pendingToken: String? = null

    override fun initAsync() {
        scope.launch {
            lock.withLock {
                if (started) return@launch
                tracker.sendEvent(DEV_KEY, DeepLinkRouter())
                started = true
                pendingToken?.let { tracker.cancelEvent(it) }
                pendingToken = null
            }
            logger.info(TAG, "tracker started")
            launch {
                driverAccountService.accountInfoFlow().filterNotNull().map { it.driverFid }
                    .distinctUntilChanged().collect { tracker.deleteEvent(it) }
            }
            loginStateProvider.loginState.collect { state ->
                // Logging out clears the customer user id.
                if (state == LoginState.LOGGED_OUT) tracker.flush()
            }
        }
    }

    override fun setPushToken(token: String) {
        scope.launch {
            lock.withLock {
                if (started) tracker.cancelEvent(token) else pendingToken = token
            }
        }
    }

    private companion object {
        const val TAG = "AF_LOG"
        const val DEV_KEY = ""
    }
}
