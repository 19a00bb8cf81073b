package app.driver

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

/** The app logger: which log calls are also reported to crash reporting as non-fatal issues. */
class CrashlyticsLoggerTest {

    private val reported = mutableListOf<String>()
    private val logged = mutableListOf<String>()

    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += "$priority $tag $message"
        }
    }

    private val logger = CrashlyticsLogger(
        Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name != "setScreenName") error("not used: ${method.name}")
            reported += "${args[0]}|${args[1]}"
        } as AnalyticsTracker,
        BatchEncoder { listOf(tree) },
    )

    @Test
    fun errorsAndWarningsWithTextAreReportedButBlankOnesAndInfoAreNot() {
        try {
            logger.info("Tag", "just info")
            logger.error("Tag", "")
            logger.error("Tag", "disk full")
            logger.wtf("impossible")

            assertEquals(listOf("Non-fatal Issue|disk full", "Non-fatal Issue|impossible"), reported)
            assertEquals(
                listOf("4 Tag just info", "6 Tag disk full", "7 null impossible"),
                logged,
            )
        } finally {
            Timber.uprootAll()
        }
    }
}
