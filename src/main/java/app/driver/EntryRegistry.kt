/*
 * Holds one shared thread-safe map from string keys to LogProvider, created on first access.
 */
package app.driver

import java.util.concurrent.ConcurrentHashMap

object EntryRegistry {
    private val registryLazy = lazy { ConcurrentHashMap<String, LogProvider>() }
    val registry: ConcurrentHashMap<String, LogProvider>
        get() = registryLazy.value
}
