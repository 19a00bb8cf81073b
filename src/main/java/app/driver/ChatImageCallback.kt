/*
 * Callback for a chat image screen to refresh, show a toast message, and show or hide a loading
 * indicator.
 */
package app.driver

interface ChatImageCallback {
    fun refresh()
    fun showToast(msg: String)
    fun showLoading()
    fun dismissLoading()
}
