/*
 * Acts as a LinkedList whose own contents stay empty: add and clear go to delegatedWorkList, and
 * pending work is moved onto a Handler on the given looper, through size on API S and above, or
 * through clone below S.
 */
package com.garterio.lib_common.fix.anr.sp

import app.driver.DevAnalyticsEvent as AnalyticsEvent8
import app.driver.EventSink
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.LinkedList

class ProxyWork<T>(
    private val delegatedWorkList: LinkedList<T>,
    looper: Looper,
    private val processor: WorkProcessor
) : LinkedList<T>() {
    private var sHandler = Handler(looper)
    var trackHandler: EventSink? = null

    interface WorkProcessor {
        fun process()
    }

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            // Here size hands off pending work, runs the processor, then reports 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                delegateWork()
                processor.process()
                0
            } else {
                delegatedWorkList.size
            }
        }

    override fun add(element: T): Boolean {
        return delegatedWorkList.add(element)
    }

    // 将待处理任务移交给 sHandler 异步执行
    private fun delegateWork() {
        if (delegatedWorkList.isEmpty()) {
            return
        }
        // Snapshotting and clearing before posting means each task is posted once, and later
        // additions wait for the next handoff.
        val copyList = delegatedWorkList.clone() as LinkedList<Runnable>
        delegatedWorkList.clear()
        sHandler.post {
            copyList.forEach {
                runCatching {
                    it.run()
                }.onFailure {
                    trackHandler?.run {
                        sendDescribedEvent(AnalyticsEvent8.FixedAnrRunTaskErrorEvent(it.message.orEmpty()))
                    }
                }
            }
        }
    }

    override fun clone(): Any {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            delegateWork()
            LinkedList<T>()
        } else {
            delegatedWorkList.clone()
        }

    }

    override fun clear() {
        delegatedWorkList.clear()
    }

    override fun isEmpty(): Boolean {
        return true
    }
}
