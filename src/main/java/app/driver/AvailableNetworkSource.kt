/*
 * Declares a source that emits the available networks as a flow, each emission being a whole list.
 */
package app.driver

import kotlinx.coroutines.flow.Flow

interface AvailableNetworkSource {
    fun getAvailableNetworks(): Flow<List<AvailableNetwork>>
}
