/*
 * Holds four settings copied from a wrapped CounterSettings and pushes each real change back into
 * that config. Callers change them through the setters, or through a map of server values passed
 * to applyServerConfig. A setter swaps in a new property value only when it differs from the
 * stored one. The observable delegate then calls notifyListeners, which finds the listeners
 * registered for that value's class. Each listener added in init calls the matching setter of the
 * wrapped config. A single shared instance is built by initialize and read through getInstance.
 */
package app.driver

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * [CounterSettings] that keeps its values in observable properties.
 *
 * Every changed value is forwarded to the matching setter of the wrapped config.
 */
class PerformanceConfigTable private constructor(private val config: CounterSettings)
    : CounterSettings {

    /**
     * Initial values are read from the wrapped config once, at construction; nothing here re-reads
     * the config afterwards.
     */
    private var propertyPerformanceConfig by newDelegate(PropertyPerformanceConfig(config.name))
    private var propertyUploadPeriodSecs by newDelegate(PropertyUploadPeriodSecs(config.index))
    private var propertyLogExpireSecs by newDelegate(PropertyLogExpireSecs(config.size))
    private var propertyLogUploadLength by newDelegate(PropertyUploadLogBytes(config.priority))

    /**
     * Keyed by the concrete value class, so each list hears changes of one property only; the init
     * block registers one listener per class.
     */
    internal val listeners by lazy {
        ConcurrentHashMap<Class<out PropertyValue>, MutableList<PropertyListener<PropertyValue>>>()
    }

    private fun <P : PropertyValue>
            newDelegate(initial: P): ReadWriteProperty<Any?, P> {
        // The lookup key is the runtime class of the initial value, so it matches the class
        // literals registered in init only while every value assigned later has that same class.
        return Delegates.observable(initial) { _, old, new ->
            notifyListeners(initial.javaClass, old, new)
        }
    }

    private fun <T : PropertyValue>
            notifyListeners(clazz: Class<T>, old: T, new: T) {
        // Listeners run only when old and new differ by equals; a class with no registered list
        // produces no calls.
        if (old != new) {
            listeners[clazz]?.forEach {
                it.onChanged(new)
            }
        }
    }

    override fun getName() = propertyPerformanceConfig.value

    override fun setLabel(label: String) {
        if (label != propertyPerformanceConfig.value) {
            // Assigning goes through the observable delegate, whose listener then calls
            // config.setLabel with the same label.
            propertyPerformanceConfig = PropertyPerformanceConfig(label)
        }
    }

    override fun getIndex() = propertyUploadPeriodSecs.value

    override fun setCount(count: Int) {
        if (count != propertyUploadPeriodSecs.value) {
            propertyUploadPeriodSecs = PropertyUploadPeriodSecs(count)
        }
    }

    override fun getSize() = propertyLogExpireSecs.value

    override fun getPriority() = propertyLogUploadLength.value

    /**
     * setSize stores into propertyLogUploadLength, the property that getPriority returns, and its
     * listener forwards the value to config.setSize.
     */
    override fun setSize(max: Int) {
        if (max != propertyLogUploadLength.value) {
            propertyLogUploadLength = PropertyUploadLogBytes(max)
        }
    }

    /**
     * setPriority stores into propertyLogExpireSecs, the property that getSize returns, and its
     * listener forwards the value to config.setPriority.
     */
    override fun setPriority(expire: Int) {
        if (expire != propertyLogExpireSecs.value) {
            propertyLogExpireSecs = PropertyLogExpireSecs(expire)
        }
    }

    companion object {

        private const val TAG = "PerformanceConfigTable"

        @Volatile
        private var instance: PerformanceConfigTable? = null

        @Volatile
        var prepared = false

        /**
         * Throws IllegalStateException until initialize has completed.
         */
        fun getInstance(): PerformanceConfigTable {
            check(prepared) {
                "PerformanceConfigTable not prepared, should wait until Argus.initialize done"
            }
            return instance!!
        }

        fun initialize(context: Context) {
            PerformanceConfigHolder.initialize(context)
            instance = PerformanceConfigTable(PerformanceConfigHolder.config)
            // prepared is written last, after instance, so a thread that reads the volatile
            // prepared as true also sees the assigned instance.
            prepared = true
        }
    }

    /**
     * Each listener casts the value to the class it is registered under and passes the value to
     * one setter of the wrapped config; getOrPut reuses any list already present.
     */
    init {
        listeners.getOrPut(PropertyPerformanceConfig::class.java) {
            mutableListOf()
        }.add(PropertyListener<PropertyValue> { data ->
            data as PropertyPerformanceConfig
            config.setLabel(data.value)
        })

        listeners.getOrPut(PropertyUploadPeriodSecs::class.java) {
            mutableListOf()
        }.add(PropertyListener<PropertyValue> { data ->
            data as PropertyUploadPeriodSecs
            config.setCount(data.value)
        })

        listeners.getOrPut(PropertyLogExpireSecs::class.java) {
            mutableListOf()
        }.add(PropertyListener<PropertyValue> { data ->
            data as PropertyLogExpireSecs
            config.setPriority(data.value)
        })

        listeners.getOrPut(PropertyUploadLogBytes::class.java) {
            mutableListOf()
        }.add(PropertyListener<PropertyValue> { data ->
            data as PropertyUploadLogBytes
            config.setSize(data.value)
        })

    }

    /**
     * Example: a map of "monitor-metric-upload-time" to "30" calls setCount(30), and if 30 differs
     * from the stored value, config.setCount(30) follows. Absent keys are skipped, and a value
     * such as "abc" is logged and ignored without affecting the other keys.
     */
    fun applyServerConfig(values: Map<String, String>) {
        values.applyIntValue("monitor-metric-upload-time") {
            setCount(it)
        }
        values.applyIntValue("monitor-metric-valid-time") {
            setPriority(it)
        }
        values.applyIntValue("monitor-metric-upload-length") {
            setSize(it)
        }
    }

    /**
     * Returns null instead of throwing, so one malformed server value does not stop the remaining
     * keys.
     */
    private fun String.parseIntOrNull(): Int? = try {
        toInt()
    } catch (e: NumberFormatException) {
        ArgusLog.error(TAG, "number format error", e)
        null
    }

    private fun Map<String, String>.applyIntValue(key: String, action: (Int) -> Unit) {
        get(key)?.parseIntOrNull()?.let(action)
    }

}
