package app.driver

import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The AI log provider: after a refresh the AI core's log lines reach the analytics tracker. */
class ChatRefresherTest {

    @After
    fun restoreLogger() {
        AiCore.logger = AiLogger()
    }

    @Test
    fun refreshRoutesConfigAndResultLinesToTheTracker() {
        val calls = mutableListOf<String>()
        val tracker = Proxy.newProxyInstance(
            AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
        ) { _, method, args ->
            calls += "${method.name}(${args?.joinToString()})"
            null
        } as AnalyticsTracker

        ChatRefresher(tracker).refresh()
        AiCore.logger.logConfig("threshold=0.5")
        AiCore.logger.logResult("score=0.9")

        assertEquals(
            listOf("setScreenName(AI_CORE_CONFIG, threshold=0.5)", "setTag(AI_CORE_RESULT, score=0.9)"),
            calls
        )
    }
}
