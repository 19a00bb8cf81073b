/*
 * Reports the flag as enabled exactly when the backend logout call returns a successful result.
 */
package app.driver

import javax.inject.Inject

class DriverStatusChecker @Inject constructor(
    private val api: DriverBackendApi
) : FeatureFlagSource {

    override suspend fun isEnabled(): Boolean {
        return api.logout().isSuccess
    }
}
