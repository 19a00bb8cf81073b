/*
 * Implements DialogFlagStore by reading and writing the on-duty state through DutyApi; a failed
 * read comes back as a failed Result, while a failed write throws to the caller.
 */
package app.driver

import javax.inject.Inject

class VehicleChangeInteractor @Inject constructor(
    private val dataSource: DutyApi,
) : DialogFlagStore {
    override suspend fun getFlag(): Result<Boolean> =
        runCatching { dataSource.isOnDuty() }

    override suspend fun setFlag(flag: Boolean) {
        dataSource.setOnDuty(flag)
    }
}
