/*
 * Declares one no-argument hook, onPullRelease, for implementers to handle.
 */
package app.driver

/**
 * 刷新状态回调
 */
interface RefreshCallback {

    fun onPullRelease()
}
