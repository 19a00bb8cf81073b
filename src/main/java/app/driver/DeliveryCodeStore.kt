/*
 * Keeps a set of verified integer codes for each order in the injected DataStore. Each set is
 * stored as strings under a key made from a fixed prefix plus the order id. Reads parse the first
 * snapshot back to Int. Adds read the current set and write it back with the new code. Clearing
 * removes the key.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import javax.inject.Named

class DeliveryCodeStore @Inject constructor(
    @Named("OrderPreference")
    private val store: DataStore<Preferences>
) : DeliveryCodeRepository {
    private companion object {
        private const val PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION = "PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION"
    }

    override suspend fun getVerifiedCodes(orderId: String): Set<Int> {
        // The prefix and id are joined with no separator, so orderId "42" gives
        // "PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION42".
        val localKey = stringSetPreferencesKey("${PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION}$orderId")
        // Returns an empty set when there is no snapshot or no key. A stored string that is not an
        // integer makes toInt throw.
        return store.data.firstOrNull()?.get(localKey)?.map(String::toInt)?.toSet().orEmpty()
    }

    override suspend fun addVerifiedCode(orderId: String, node: Int) {
        store.edit {
            val existed = getVerifiedCodes(orderId).map(Int::toString).toMutableSet()
            // Because this is a set, adding a code that is already present changes nothing: {1,2}
            // plus 2 stays {1,2}.
            existed.add(node.toString())
            val localKey = stringSetPreferencesKey("${PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION}$orderId")
            it[localKey] = existed
        }
    }

    override suspend fun clearVerifiedCodes(orderId: String) {
        store.edit {
            val localKey = stringSetPreferencesKey("${PREFERENCE_KEY_DELIVERY_CODE_VERIFICATION}$orderId")
            // After removal, getVerifiedCodes returns an empty set for this order.
            it.remove(localKey)
        }
    }
}
