package com.garterio.imsdk_base

/**
 * Kinds of chat message element; INVALID marks an element of no known kind.
 */
enum class IMElemType {
    INVALID, // 无效
    TEXT,    // 文本消息
    IMAGE // 图片消息
}
