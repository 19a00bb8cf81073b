/*
 * Describes one user action: an event id, its text, the kind of event (only a click so far) and
 * the name of the host it happened in. Equality and hashing both use all four fields, so two
 * records match only when every field matches.
 */
package com.ellenia.wp.argus.android.online.auto

/**
 * 用户行为信息
 */
class UserBehavior {
    // 事件id
    private var id: String? = null

    // 事件描述
    private var text: String? = null

    // 事件类型
    private var event: Event? = null

    // 所属的宿主对象名称(page/activity/dialog/其他)
    private var hostName: String? = null

    // 事件类型枚举
    enum class Event {
        CLICK
    }

    enum class HostType {
        FRAGMENT, ACTIVITY,  DIALOG,
    }

    override fun toString(): String {
        return "UserBehavior(id=$id, text=$text, event=$event, hostName=$hostName)"
    }

    override fun hashCode(): Int {
        // Each field folds in with the usual multiply-by-31 step, and a null field adds 0 through
        // Kotlin's nullable hashCode, so an instance with all fields null hashes to 0.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + hostName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBehavior) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (event != other.event) return false
        if (hostName != other.hostName) return false

        return true
    }
}
