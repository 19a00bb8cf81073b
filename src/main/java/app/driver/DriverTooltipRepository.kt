/*
 * Keeps per-driver tooltip flags in a typed DataStore, where each driver id maps to a group whose
 * entries are keyed by that same id. A read must find both levels or it returns null. A write
 * rebuilds both maps inside one updateData transformation.
 */
package app.driver

import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag
import androidx.datastore.core.DataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DriverTooltipRepository @Inject constructor(
    private val flagStore: DataStore<LocalDriverProfileTooltipsFlag>
) : FlagRemoteDataSource {

    override suspend fun isFlagSet(driverId: String): Boolean? {
        return flagStore.data.first().groups[driverId]?.entries?.get(driverId)
    }

    override suspend fun setFlag(driverId: String, tooltipsFlag: Boolean) {
        // Both maps are copied and replaced rather than changed in place, so the stored object is
        // always a new value.
        flagStore.updateData { local ->
            val current = local.groups[driverId]
            // An existing group keeps its other entries; otherwise a new group holds only this
            // driver's flag.
            val newGroup = current?.copy(
                entries = current.entries.toMutableMap().apply {
                    this[driverId] = tooltipsFlag
                }
            ) ?: LocalDriverProfileTooltipsFlag.Group(
                driverId,
                mapOf(driverId to tooltipsFlag)
            )

            local.copy(
                groups = local.groups.toMutableMap().apply {
                    this[driverId] = newGroup
                }
            )
        }
    }
}
