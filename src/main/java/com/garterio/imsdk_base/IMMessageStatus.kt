package com.garterio.imsdk_base

/**
 * Lifecycle states a chat message can be in, from sending to deleted or revoked.
 */
enum class IMMessageStatus {
    INVALID,          // 无效
    SENDING,          // 消息发送中
    SEND_SUCCESS,     // 发送成功
    SEND_FAIL,        // 发送失败
    HAS_DELETED,      // 消息被删除
    LOCAL_IMPORTED,   // 导入到本地的消息
    HAS_REVOKED       // 消息被撤回
}
