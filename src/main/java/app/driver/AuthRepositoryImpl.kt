/*
 * Exposes the auth service's online state as a flag store; each call runs inside runCatching, so
 * thrown exceptions come back as failed Results.
 */
package app.driver

import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService
) : FlagToggleStore {

    override suspend fun isEnabled(): Result<Boolean> {
        return runCatching {
            authService.isOnline()
        }
    }

    override suspend fun enable(): Result<Unit> {
        return runCatching {
            authService.setOnline()
        }
    }
}
