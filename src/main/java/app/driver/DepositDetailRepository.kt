/*
 * Fetches the deposit detail from the backend API and returns its data mapped by
 * DepositDetailMapper.
 */
package app.driver

import javax.inject.Inject

class DepositDetailRepository @Inject constructor(
    private val api: DriverBackendApi
) : DriverProfileApi {

    override suspend fun fetchProfile(): DriverDepositDetail {
        val raw = api.getDepositDetail().data
        return DepositDetailMapper.map(raw)
    }
}
