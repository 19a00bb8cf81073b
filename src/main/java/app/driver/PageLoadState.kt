/*
 * Models a page as idle, loading with a progress value, loaded, or failed with an error code.
 */
package app.driver

sealed class PageLoadState {
    object Idle : PageLoadState()
    data class Loading(val url: String, val progress: Int) : PageLoadState()
    data class Success(val url: String) : PageLoadState()
    data class Error(val url: String, val errorCode: Int) : PageLoadState()
}
