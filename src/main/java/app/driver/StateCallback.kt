package app.driver

/**
 * 状态变化回调
 */
interface StateCallback {

    /**
     * Called when a pull gesture reaches its trigger point.
     */
    fun onPullTrigger()
}
