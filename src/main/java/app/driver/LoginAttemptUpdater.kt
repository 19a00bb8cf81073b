/*
 * Increments a stored per-code counter. A missing or failed read starts from 0, so the first
 * update writes 1.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class LoginAttemptUpdater @Inject constructor(
    private val repository: ILoginRepository
) {
    suspend fun updateLoginAttempt(code: Int) {
        val currentStatus = repository.fetchCode(code).getOrNull() ?: 0
        repository.updateStatus(code, currentStatus + 1)
    }
}
