/*
 * Building ArgusInitDelegator is deferred through Dagger's Lazy until init calls get; later calls
 * reuse the same instance.
 */
package app.driver

import com.garterio.lib_common.tracking.ArgusInitDelegator
import dagger.Lazy
import javax.inject.Inject

/**
 * Force-initializes [ArgusInitDelegator] via lazy injection.
 */
class ArgusInitTrigger @Inject constructor(
    private val argusInitLazy: Lazy<ArgusInitDelegator>
) {
    fun init() {
        argusInitLazy.get()
    }
}
