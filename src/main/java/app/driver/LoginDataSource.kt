/*
 * Wraps two login repository calls as blocking calls, each waiting at most 1000 ms and falling
 * back to 0 or "" on timeout, failure or null.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal class LoginDataSource(private val repository: ILoginRepository) {

    /**
     * runBlocking holds the caller's thread until the result or the timeout.
     */
    fun fetchDayCount(currentDay: Int): Int = runBlocking {
        withTimeoutOrNull(1000) {
            repository.fetchCode(currentDay).getOrNull() ?: 0
        } ?: 0
    }

    fun fetchUserName(): String = runBlocking {
        withTimeoutOrNull(1000) {
            repository.getUserProfile().getOrNull()?.pw
        } ?: ""
    }

    companion object
}
