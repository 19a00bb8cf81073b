/*
 * Holds one process-wide ConfigSource; init must run before config is read.
 */
package app.driver

import android.content.Context

/**
 * 离线上传配置的进程级持有者。
 */
object OfflineConfigHolder {
    @Volatile
    lateinit var config: ConfigSource

    /** 初始化默认实现。 */
    fun init(context: Context) {
        config = DefaultOfflineConfig(context)
    }
}
