/*
 * Wraps a ConcurrentLinkedQueue of Runnable: the constructor copies its current elements into this
 * queue, add and remove act only on the wrapped queue, and contains and size read the copied
 * elements.
 */
package com.garterio.lib_common.fix.anr.sp

import java.util.concurrent.ConcurrentLinkedQueue

class ConcurrentLinkedQueueProxy(private val queue: ConcurrentLinkedQueue<Runnable>) :
    ConcurrentLinkedQueue<Runnable>(queue) {
    override fun contains(element: Runnable): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun remove(element: Runnable): Boolean {
        return queue.remove(element)
    }

    override fun add(element: Runnable): Boolean {
        return queue.add(element)
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun poll(): Runnable? {
        return null
    }
}
