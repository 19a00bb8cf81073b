/*
 * Declares the suspending hook ImManager implements to follow login state.
 */
package app.driver

interface LoginStateObserver {
    suspend fun observeLoginState()
}
