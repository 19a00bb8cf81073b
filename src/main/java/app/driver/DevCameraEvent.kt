/*
 * Camera tracking events: each subclass hands a fixed event name to the sealed parent and builds
 * its eventData map once, at construction, from its own constructor values.
 */
package app.driver

sealed class DevCameraEvent(
    override val eventName: String,
) : DevTrackingEvent {

    data class DevCameraPrepare(
        val screenName: String,
        val inAppCamera: Boolean,
        val needUpload: Boolean,
    ) : DevCameraEvent("dev_camera_prepare") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "in_app_camera" to inAppCamera,
            "need_upload" to needUpload,
        )
    }

    data class DevCameraResult(
        val screenName: String,
        val inAppCamera: Boolean,
        val success: Boolean,
        val needUpload: Boolean,
    ) : DevCameraEvent("dev_camera_result") {
        /**
         * The result event sends its success flag under the key take_success, while the other keys
         * match their property names.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "in_app_camera" to inAppCamera,
            "take_success" to success,
            "need_upload" to needUpload,
        )
    }
}
