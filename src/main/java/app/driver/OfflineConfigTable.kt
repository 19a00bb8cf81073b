/*
 * Wraps a ConfigSource and keeps its version as an observable PropertyLogExpireSecs value, which
 * is relayed to listeners registered per value class. Setting version writes a new value only when
 * the number differs. The observable delegate then calls notifyListeners, and the listener added
 * in init copies the number back to the wrapped source. initialize builds the singleton and must
 * run before getInstance, which otherwise throws IllegalStateException.
 */
package app.driver

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates

class OfflineConfigTable private constructor(private val source: ConfigSource) : ConfigSource {

    private val listenersLazy = lazy {
        ConcurrentHashMap<Class<out PropertyValue>, MutableList<PropertyListener<out PropertyValue>>>()
    }
    val listeners: ConcurrentHashMap<Class<out PropertyValue>, MutableList<PropertyListener<out PropertyValue>>>
        get() = listenersLazy.value

    override var version: Int
        get() = readVersion().value
        set(value) {
            val current = readVersion()
            // For example, going from 30 to 60 writes a new value and the source becomes 60, while
            // setting 60 again writes nothing and notifies no one.
            if (value != current.value) {
                writeVersion(PropertyLogExpireSecs(value))
            }
        }

    /**
     * Seeded from the wrapped source at construction, so reading version before any set returns
     * the source's number.
     */
    private var propertyOfflineLogExpireSecs: PropertyLogExpireSecs by createVersionDelegate(PropertyLogExpireSecs(source.version))

    init {
        // push version changes back to the wrapped source
        listeners.getOrPut(PropertyLogExpireSecs::class.java) { ArrayList() }
            .add(object : PropertyListener<PropertyLogExpireSecs> {
                override fun onChanged(event: PropertyLogExpireSecs) {
                    source.version = event.value
                }
            })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : PropertyValue> notifyListeners(type: Class<T>, old: T, new: T) {
        // Values that are equal by equals notify nobody. Otherwise only the listeners stored under
        // this exact class are called.
        if (old == new) return
        listeners[type]?.forEach { listener ->
            (listener as? PropertyListener<T>)?.onChanged(new)
        }
    }

    private fun readVersion(): PropertyLogExpireSecs = propertyOfflineLogExpireSecs

    private fun writeVersion(value: PropertyLogExpireSecs) {
        propertyOfflineLogExpireSecs = value
    }

    /**
     * Listeners are looked up by the runtime class of the initial value, so they must be
     * registered under that class.
     */
    private fun <P : PropertyValue> createVersionDelegate(initial: P) =
        Delegates.observable(initial) { _, old, new ->
            notifyListeners(initial.javaClass, old, new)
        }

    companion object {
        @Volatile
        private var instance: OfflineConfigTable? = null
        @Volatile
        private var initialized = false

        fun getInstance(): OfflineConfigTable {
            if (!initialized) {
                throw IllegalStateException("OfflineConfigTable not prepared, should wait until Argus.initialize done")
            }
            // initialize assigns instance before it sets the flag, so after a normal initialize
            // this is non-null.
            return instance!!
        }

        fun initialize(context: Context) {
            OfflineConfigHolder.init(context)
            instance = OfflineConfigTable(OfflineConfigHolder.config)
            initialized = true
        }

        /**
         * This changes only the flag and leaves instance as it is.
         */
        fun setInitialized(value: Boolean) { initialized = value }
        fun isInitialized(): Boolean = initialized
    }
}
