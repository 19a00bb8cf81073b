/*
 * Caches driver session values in memory, filled once from the repository by a coroutine launched
 * at construction. Getters read the cache without waiting, so before loading finishes they return
 * null, true or zero. Every suspend writer first joins the load job, so late loaded values cannot
 * overwrite its write, and then updates both the cache and the repository.
 */
package app.driver

import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class SessionStore @Inject constructor(
    private val source: MissionRepository,
    config: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
) : DriverSessionStore {

    @Volatile private var name: String? = null
    @Volatile private var tag: String? = null
    private val counter = AtomicInteger(0)
    @Volatile private var active: Boolean = true
    private val loadJob: Job

    init {
        loadJob = scope.launch(config.context) {
            // A null login status counts as online.
            val status = source.isLoggedIn() ?: true
            active = status
            name = source.loadToken()
            tag = source.loadUserId()
            counter.set(source.getCount() ?: 0)
        }
    }

    override fun getToken(): String? = name

    override fun getDriverId(): String? = tag

    override fun getRetryCount(): Int = counter.get()

    override fun isOnline(): Boolean = active

    override suspend fun saveToken(token: String) {
        loadJob.join()
        name = token
        source.saveToken(token)
    }

    override suspend fun setOnline(online: Boolean) {
        loadJob.join()
        active = online
        source.setNotificationsEnabled(online)
    }

    override suspend fun saveDriverId(driverId: String) {
        loadJob.join()
        tag = driverId
        source.saveUserId(driverId)
    }

    override suspend fun clearSession() {
        loadJob.join()
        // Each call raises the counter by one and passes the new value to setLevel, so a loaded
        // count of 2 becomes 3.
        val value = counter.incrementAndGet()
        source.setLevel(value)
    }

}
