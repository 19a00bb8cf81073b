package app.driver

/** A tab page the host can ask to refresh its content (true) or to drop its loading state (false). */
interface RefreshablePage {
    fun onPageRefresh(isRefresh: Boolean)
}
