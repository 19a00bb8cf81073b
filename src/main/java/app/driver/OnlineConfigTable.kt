/*
 * OnlineConfigTable wraps a LogConfig and keeps each of its six settings in a typed PropertyValue
 * wrapper stored behind an observable delegate. Every change to a setting goes through a listener
 * map keyed by the wrapper's class. A public setter replaces its wrapper only when the new value
 * differs. The delegate's afterChange then calls notifyListeners, which runs every listener
 * registered for that class. The init block registers one listener per class that writes the value
 * back to the wrapped config, and applyConfigMap feeds string entries from a remote map into the
 * setters. The companion holds one instance, which init must create before getInstance is used.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.logger.Level
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class OnlineConfigTable private constructor(
    private val config: LogConfig
) : LogConfig {

    /**
     * Each delegate is seeded from the wrapped config's current value, so the first reads match
     * it. Seeding fires no listener, because ObservableProperty calls afterChange only on
     * assignment.
     */
    private var propertyUploadPeriodSecs: PropertyUploadPeriodSecs by property(PropertyUploadPeriodSecs(config.batchSize))
    private var propertyUploadLogBytes: PropertyUploadLogBytes by property(PropertyUploadLogBytes(config.flushInterval))
    private var propertyLogExpireSecs: PropertyLogExpireSecs by property(PropertyLogExpireSecs(config.retryCount))
    private var propertyLogLevel: PropertyLogLevel by property(PropertyLogLevel(config.level))
    private var propertyLogFileMinSize: PropertyLogFileMinSize by property(PropertyLogFileMinSize(config.queueSize))
    private var propertyTrackHttpBody: PropertyTrackHttpBody by property(PropertyTrackHttpBody(config.isEnabled))

    override var batchSize: Int
        get() = propertyUploadPeriodSecs.value
        set(value) {
            // Assigning only when the value differs means listeners run only on a real change.
            // Setting the same Int twice notifies nobody.
            if (value != propertyUploadPeriodSecs.value) {
                propertyUploadPeriodSecs = PropertyUploadPeriodSecs(value)
            }
        }

    override var flushInterval: Int
        get() = propertyUploadLogBytes.value
        set(value) {
            if (value != propertyUploadLogBytes.value) {
                propertyUploadLogBytes = PropertyUploadLogBytes(value)
            }
        }

    override var retryCount: Int
        get() = propertyLogExpireSecs.value
        set(value) {
            if (value != propertyLogExpireSecs.value) {
                propertyLogExpireSecs = PropertyLogExpireSecs(value)
            }
        }

    override var level: Level
        get() = propertyLogLevel.level
        set(value) {
            if (value != propertyLogLevel.level) {
                propertyLogLevel = PropertyLogLevel(value)
            }
        }

    override var queueSize: Int
        get() = propertyLogFileMinSize.value
        set(value) {
            if (value != propertyLogFileMinSize.value) {
                propertyLogFileMinSize = PropertyLogFileMinSize(value)
            }
        }

    override var isEnabled: Boolean
        get() = propertyTrackHttpBody.value
        set(value) {
            if (value != propertyTrackHttpBody.value) {
                propertyTrackHttpBody = PropertyTrackHttpBody(value)
            }
        }

    /**
     * Other components, such as OnlineFileHandler's poller, append their own listeners to these
     * lists. Each list runs in insertion order, so the write-back listener added in init runs
     * before any added later.
     */
    val listeners: ConcurrentHashMap<Class<out PropertyValue>, MutableList<PropertyListener<out PropertyValue>>>
            by lazy { ConcurrentHashMap() }

    /**
     * These write-back listeners keep the wrapped config in step with this table, so code holding
     * the wrapped config sees remote changes too.
     */
    init {
        // 每个属性变化时同步到被包装的配置
        listeners.getOrPut(PropertyUploadPeriodSecs::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyUploadPeriodSecs> {
            override fun onChanged(value: PropertyUploadPeriodSecs) {
                config.batchSize = value.value
            }
        })

        listeners.getOrPut(PropertyUploadLogBytes::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyUploadLogBytes> {
            override fun onChanged(value: PropertyUploadLogBytes) {
                config.flushInterval = value.value
            }
        })

        listeners.getOrPut(PropertyLogExpireSecs::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyLogExpireSecs> {
            override fun onChanged(value: PropertyLogExpireSecs) {
                config.retryCount = value.value
            }
        })

        listeners.getOrPut(PropertyLogLevel::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyLogLevel> {
            override fun onChanged(value: PropertyLogLevel) {
                config.level = value.level
            }
        })

        listeners.getOrPut(PropertyLogFileMinSize::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyLogFileMinSize> {
            override fun onChanged(value: PropertyLogFileMinSize) {
                config.queueSize = value.value
            }
        })

        listeners.getOrPut(PropertyTrackHttpBody::class.java) {
            mutableListOf()
        }.add(object : PropertyListener<PropertyTrackHttpBody> {
            override fun onChanged(value: PropertyTrackHttpBody) {
                config.isEnabled = value.value
            }
        })
    }

    /**
     * Every key is optional, and an absent or unparsable entry leaves its setting untouched. For
     * example, "online-log-upload-size" = "512" becomes 512 * 1024 = 524288 for flushInterval, and
     * "online-log-upload-size-limit" is scaled the same way for queueSize.
     */
    fun applyConfigMap(map: Map<String, String>) {
        applyIntEntry(map, "online-log-upload-time") { batchSize = it }
        applyIntEntry(map, "online-log-upload-size") { flushInterval = it * 1024 } // 所有的网络的单位都使用KB，本地存储使用Byte
        applyIntEntry(map, "online-log-valid-time") { retryCount = it }
        applyIntEntry(map, "online-log-level") { level = OnlineLogCodec.toLevel(it) } // 在线日志使用的级别用数字表示
        applyIntEntry(map, "online-log-upload-size-limit") { queueSize = it * 1024 }
        applyBooleanEntry(map, "online-log-response-open") { isEnabled = it }
    }

    /**
     * A malformed entry such as "12a", or one that overflows Int such as "99999999999", is logged
     * and yields null, so the caller skips it.
     */
    private fun parseIntOrNull(value: String): Int? {
        return try {
            value.toInt()
        } catch (error: NumberFormatException) {
            ArgusLog.error("OnlineConfigTable", "number format error", error)
            null
        }
    }

    private fun applyIntEntry(
        map: Map<String, String>,
        key: String,
        setter: (Int) -> Unit
    ) {
        val raw = map[key] ?: return

        // A parse failure returns early, so the setter never sees a default or zero value.
        val value = parseIntOrNull(raw) ?: return

        setter(value)
    }

    private fun applyBooleanEntry(
        map: Map<String, String>,
        key: String,
        setter: (Boolean) -> Unit
    ) {
        val raw = map[key] ?: return

        // String.toBoolean yields true only for "true" in any case. Any other present value, such
        // as "1" or "yes", sets false rather than being skipped.
        setter(raw.toBoolean())
    }

    /**
     * The inner delegate class is needed so that afterChange can reach this instance's listener
     * map.
     */
    private fun <P : PropertyValue> property(initialValue: P): ReadWriteProperty<Any?, P> {
        return ObservedProperty(initialValue)
    }

    /**
     * Generics are erased at runtime, so the safe cast only checks that an entry is a
     * PropertyListener. Correct dispatch therefore depends on each list holding only listeners for
     * its key's wrapper type.
     */
    private fun <T : PropertyValue> notifyListeners(clazz: Class<out T>, oldValue: T, newValue: T) {
        if (oldValue != newValue) {
            listeners[clazz]?.forEach {
                @Suppress("UNCHECKED_CAST")
                (it as? PropertyListener<T>)?.onChanged(newValue)
            }
        }
    }

    private inner class ObservedProperty<P : PropertyValue>(
        private val initialValue: P
    ) : ObservableProperty<P>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: P, newValue: P) {
            // The listener key is the runtime class of the seed wrapper, taken once. This matches
            // the ::class.java keys used when the listeners were registered.
            notifyListeners(initialValue.javaClass, oldValue, newValue)
        }
    }

    companion object {
        /**
         * The volatile fields make the instance and the flag written by init visible to other
         * threads.
         */
        @Volatile
        private var instance: OnlineConfigTable? = null
        @Volatile
        private var prepared: Boolean = false

        /**
         * The holder is initialized first, then the instance is stored, and only then is prepared
         * set. A thread that reads prepared as true therefore also sees the instance. Calling init
         * again replaces the instance, and listeners on the old one stay with it.
         */
        fun init(context: Context) {
            OnlineConfigHolder.initialize(context)
            instance = OnlineConfigTable(OnlineConfigHolder.settings)
            setPrepared(true)
        }

        /**
         * If prepared is set to true while the instance is still null, getInstance's !! throws a
         * NullPointerException.
         */
        fun setPrepared(value: Boolean) {
            prepared = value
        }

        fun isPrepared() = prepared

        /**
         * This throws IllegalStateException until prepared is true.
         */
        fun getInstance(): OnlineConfigTable {
            check(isPrepared()) { "OnlineConfigTable not prepared, should wait until Argus.initialize done" }
            return instance!!
        }
    }
}
