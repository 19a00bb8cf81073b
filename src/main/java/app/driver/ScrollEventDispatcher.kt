/*
 * Forwards list scroll start and end events to JavaScript, but only when the model's actions
 * contain that event name. Otherwise the node is never asked to build the event. The host is
 * looked up by the model's host id; when no host is found, a warning is logged and the event is
 * dropped.
 */
package app.driver

import org.json.JSONObject

object ScrollEventDispatcher {

    /**
     * 普通滚动开始调用
     */
    @JvmStatic
    fun onScrollStart(model: ListModel, node: ListNode) {
        if (!containsEvent(model, "onScrollStart")) {
            return
        }
        val json = node.buildScrollStartEvent()
        dispatchToHost(model, json)
    }

    /**
     * 普通滚动结束调用
     */
    @JvmStatic
    fun onScrollEnd(model: ListModel, node: ListNode) {
        if (!containsEvent(model, "onScrollEnd")) {
            return
        }
        val json = node.buildScrollEndEvent()
        dispatchToHost(model, json)
    }

    /* ---------------- 内部工具 ---------------- */

    private fun containsEvent(model: ListModel, event: String): Boolean {
        return model.actions.contains(event)
    }

    private fun dispatchToHost(model: ListModel, json: JSONObject) {
        val host = HostRegistry.getInstance().getHost(model.getHostId())
        if (host == null) {
            PldLog.warn("Cannot find Host for:" + model.getHostId())
            return
        }
        host.invokeJs("dispatchActionByNative", json)
    }
}
