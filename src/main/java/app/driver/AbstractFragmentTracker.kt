/*
 * Declares the fragment lifecycle hooks that a concrete tracker turns into recorded events, and
 * fixes the log tag and a class filter that every subclass inherits through RecordingLogger.
 */
package app.driver

import com.ellenia.wp.argus.android.online.auto.AutoEventTracking

abstract class AbstractFragmentTracker<F> : RecordingLogger<F>() {

    override val tag: String
        get() = AutoEventTracking.PAGE_COMPONENT_LIFECYCLE.tag()

    override fun shouldRecord(c: Class<out F>, s: String): Boolean {
        // Classes whose names start with the Glide or androidx.lifecycle package prefixes are
        // rejected, whatever s is; every other class passes.
        return !c.name.startsWith("com.bumptech.glide") && !c.name.startsWith("androidx.lifecycle")
    }

    abstract fun dispatchStart(item: F)

    abstract fun dispatchResume(item: F)

    abstract fun dispatchPause(item: F)

    abstract fun dispatchHiddenChanged(item: F)

    abstract fun dispatchCreate(item: F)

    abstract fun dispatchCreateView(item: F)

    abstract fun dispatchStop(item: F)

    abstract fun dispatchDestroyView(item: F)

    abstract fun dispatchDestroy(item: F)

    abstract fun dispatchViewCreated(item: F)

    abstract fun dispatchSaveInstanceState(item: F)

    abstract fun dispatchViewStateRestored(item: F)
}
