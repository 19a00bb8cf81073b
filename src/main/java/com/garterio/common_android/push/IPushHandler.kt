package com.garterio.common_android.push

import com.garterio.common_android.push.data.PushObject

interface IPushHandler {

    /**
     * Tells handlers whether the push arrived while the app was in the foreground or background.
     */
    enum class HandleType {
        ForegroundReceived,
        BackgroundReceived,
    }

    /**
     * @param pushObject 推送实体
     * @param handleType 类型，判断是否是后台下的触达
     * @param protocols 当前的协议
     */
    fun onPushReceived(pushObject: PushObject, handleType: HandleType, protocols: String)
}
