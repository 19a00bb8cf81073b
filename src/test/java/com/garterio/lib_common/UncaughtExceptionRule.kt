package com.garterio.lib_common

import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import java.util.Collections

/**
 * Fails a screen test on an exception that reached a thread's uncaught handler (the log's
 * "Exception in thread"), as a crash on the device would end the screen. The hidden-string stops
 * (the first commit's empty decoder data) are left aside.
 */
class UncaughtExceptionRule : TestRule {
    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() {
            val seen = Collections.synchronizedList(mutableListOf<Throwable>())
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
                if (!isHiddenStringStop(e)) seen += e
            }
            try {
                base.evaluate()
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(previous)
            }
            seen.firstOrNull()?.let { throw AssertionError("uncaught exception: $it", it) }
        }
    }

    private fun isHiddenStringStop(e: Throwable): Boolean {
        val message = e.message.orEmpty()
        return "name table of 0" in message || message.endsWith(", length 0")
    }
}
