package app.driver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs block at once when the owner is at least STARTED, else once on its next ON_START; an owner
 * destroyed before that never runs it. Called from plain callbacks (CommonTooltip's delayed hide and
 * arrow positioning), so it does not suspend.
 */
fun LifecycleOwner.whenStarted(block: () -> Unit) {
    val lifecycle = lifecycle
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        block()
        return
    }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            block()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }
    })
}
