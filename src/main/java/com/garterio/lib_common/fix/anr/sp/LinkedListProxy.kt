/*
 * Follows the queue proxy's pattern for a LinkedList of Runnable: the constructor copies the
 * wrapped list, add and remove change only it, and lookups, removeAt and size use the copy.
 */
package com.garterio.lib_common.fix.anr.sp

import java.util.LinkedList

// 修复SP ANR
class LinkedListProxy(private val queue: LinkedList<Runnable>) : LinkedList<Runnable>(queue) {
    override fun contains(element: Runnable): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Runnable): Int {
        return super.indexOf(element)
    }

    override fun removeAt(index: Int): Runnable {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size


    override fun remove(element: Runnable): Boolean {
        return queue.remove(element)
    }

    override fun add(element: Runnable): Boolean {
        return queue.add(element)
    }

    override fun lastIndexOf(element: Runnable): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Because isEmpty always reports true and poll always returns null, a loop draining by isEmpty
     * or poll finds nothing here.
     */
    override fun isEmpty(): Boolean {
        return true
    }

    override fun poll(): Runnable? {
        return null
    }
}
