package app.driver

/**
 * A tab page the host can ask to refresh its content (true) or to drop its loading state (false); the main
 * screen tells each tab through BooleanCallback.onResult whether it is now the selected one.
 */
interface RefreshablePage : BooleanCallback {
    fun onPageRefresh(isRefresh: Boolean)

    override fun onResult(result: Boolean) = onPageRefresh(result)
}
