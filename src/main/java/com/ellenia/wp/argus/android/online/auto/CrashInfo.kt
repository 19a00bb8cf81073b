/*
 * Holds the kind of a crash (native, Java or ANR) and compares and hashes instances by that kind
 * alone.
 */
package com.ellenia.wp.argus.android.online.auto

/**
 * Crash 信息详情类
 */
class CrashInfo {
    // crash 类型
    private var crashType: CrashType? = null

    // crash type
    enum class CrashType {
        NATIVE, JAVA, ANR
    }

    override fun toString(): String {
        return "CrashInfo(crashType=$crashType)"
    }

    override fun hashCode(): Int {
        // An unset crashType hashes to 0 through Kotlin's nullable hashCode, so two unset
        // instances are equal and hash alike.
        return crashType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrashInfo) return false

        if (crashType != other.crashType) return false

        return true
    }
}
