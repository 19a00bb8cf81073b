package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Singleton
class LocalOrderPhoneNumberStore @Inject constructor(
    private val phoneNumberStore: DataStore<LocalOrderPhoneNumberInfo>,
    private val clock: TimeProvider,
    private val logger: Logger
) : LocalOrderPhoneNumberRepository {

    private val scanning = AtomicBoolean(false)

    /**
     * Returns null when nothing is stored under the key or the stored entry has expired. Expired
     * entries are not removed here; only the scan removes them.
     */
    override suspend fun getPhoneNumber(
        tripId: String,
        countryCode: String,
        phoneType: Int,
        status: String
    ): OrderPhoneNumberData? {
        // The key is the four values joined with no separator, e.g. "T1", "HK", 2, "ON" gives
        // "T1HK2ON".
        val key: String = buildKey(tripId, countryCode ,phoneType , status )
        return phoneNumberStore.data.firstOrNull()
            ?.localOrderPhoneNumberMap?.get(key)
            ?.takeIf { !isExpired(it) }
            ?.toModel()
    }

    override suspend fun savePhoneNumber(
        tripId: String,
        countryCode: String,
        phoneType: Int,
        status: String,
        data: OrderPhoneNumberData,
    ) {
        val key: String = buildKey(tripId, countryCode,phoneType, status )
        val localOrderPhoneNumberStoreArgs = LocalOrderPhoneNumberStoreArgs(
            tripId,
            data.phoneNumber,
            countryCode,
            data.isProxy,
            data.expiredAt,
            status,
            phoneType
        )

        // updateData runs the transform atomically against the latest stored value, so concurrent
        // saves are not lost. An existing entry with the same key is replaced.
        phoneNumberStore.updateData { data ->
            // take a mutable copy of the old map
            val map = data.localOrderPhoneNumberMap.toMutableMap()

            // modify the map in according to requirement
            map[key] = localOrderPhoneNumberStoreArgs.toPhoneNumber()

            // return a copy of data param, new data contains the change to update
            data.copy(map)
        }
    }

    /**
     * The scan runs in the caller's scope and returns at once without waiting for the deletion.
     */
    override suspend fun scanAndDeleteExpiredPhoneNumber(scope: CoroutineScope) {
        // only allow one job to do the scan job.
        if (!scanning.compareAndSet(false ,true)) return

        // On failure the flag is cleared so that a later call can start a new scan.
        val handler = CoroutineExceptionHandler { _: CoroutineContext, error: Throwable ->
            scanning.set(false)
            logger.warn("scanAndDeleteExpiredPhoneNumber", "scanAndDeleteExpiredPhoneNumber with exception ${error.message}")
        }

        scope.launch( handler) {
            // Keeps only unexpired entries and writes them back in one atomic update.
            phoneNumberStore.updateData { data ->
                // take a mutable copy of the old map
                val map = data.localOrderPhoneNumberMap.toMutableMap()

                // modify the map in according to requirement
                val newData = map.filterTo(mutableMapOf()){ (_,value) ->
                   !isExpired(value)
                }

                // return a copy of data param, new data contains the change to update
                data.copy(newData)
            }
        }


    }

    private fun buildKey(tripId:String,countryCode:String,phoneType:Int,status: String):String{
        return tripId+countryCode+phoneType+status
    }
    /**
     * An entry counts as expired when its expiredAt instant, in epoch millis, is below
     * clock.currentTimeMillis. An unparsable expiredAt makes Instant.parse throw.
     */
    private fun isExpired(phoneNumber: LocalOrderPhoneNumberInfo.LocalOrderPhoneNumber) =
        Instant.parse(phoneNumber.expiredAt).toEpochMilli() < clock.currentTimeMillis

    fun LocalOrderPhoneNumberInfo.LocalOrderPhoneNumber.toModel() = OrderPhoneNumberData(
        phoneNumber = phoneNumber,
        isProxy = isProxy,
        expiredAt = expiredAt
    )

    fun LocalOrderPhoneNumberStoreArgs.toPhoneNumber() = LocalOrderPhoneNumberInfo.LocalOrderPhoneNumber(
        tripId,
        phoneNumber,
        countryCode,
        phoneType,
        status,
        expiryTime,
        version
    )

}

/**
 * Returns a copy without the key. An absent key yields an equal copy.
 */
fun LocalOrderPhoneNumberInfo.removeKey(key: String): LocalOrderPhoneNumberInfo {
    // take a mutable copy of the old map
    val localOrderPhoneNumberMap = localOrderPhoneNumberMap.toMutableMap()

    // modify the map in according to requirement
    val newMap = localOrderPhoneNumberMap.filterNot { it.key == key }

    // return a copy of data param, new data contains the change to update
    return copy(newMap)
}
