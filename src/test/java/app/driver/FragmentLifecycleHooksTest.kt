package app.driver

import android.app.Application
import androidx.fragment.app.Fragment
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Logger
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking
import glog.android.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fragment's lifecycle calls go through FragmentLifecycleHooks to the Argus loggers as JSON lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentLifecycleHooksTest {

    class OrdersFragment : Fragment()

    private val diskRecords = mutableListOf<LogRecord>()
    private val errorRecords = mutableListOf<LogRecord>()

    private fun loggerInto(records: MutableList<LogRecord>) = Logger("test").apply {
        addHandler(object : BaseLogger<Unit>(object : LogSerializer<Unit> {
            override fun toMessage(record: LogRecord): Message = throw UnsupportedOperationException()
        }) {
            override fun log(record: LogRecord) {
                records += record
            }
        })
    }

    @Before
    fun installLoggers() {
        Argus.diskLogger = loggerInto(diskRecords)
        Argus.errorLogger = loggerInto(errorRecords)
    }

    @After
    fun removeLoggers() {
        Argus.diskLogger = null
        Argus.errorLogger = null
    }

    @Test
    fun resumeGoesToTheDiskLoggerAndCreateToTheErrorLogger() {
        val fragment = OrdersFragment()

        FragmentLifecycleHooks.dispatchFragmentLifecycle(fragment, "onResume")
        FragmentLifecycleHooks.dispatchFragmentLifecycle(fragment, "onCreate")
        FragmentLifecycleHooks.dispatchFragmentLifecycle(fragment, "onSomethingElse")

        assertEquals(listOf("""{"OrdersFragment":"onResume"}"""), diskRecords.map { it.message })
        assertEquals(listOf("""{"OrdersFragment":"onCreate"}"""), errorRecords.map { it.message })
        assertEquals(AutoEventTracking.PAGE_COMPONENT_LIFECYCLE.tag(), diskRecords.single().tag)
    }

    @Test
    fun nothingIsWrittenWithoutALogger() {
        Argus.diskLogger = null
        FragmentLifecycleHooks.dispatchFragmentLifecycle(OrdersFragment(), "onPause")
        assertTrue(diskRecords.isEmpty() && errorRecords.isEmpty())
    }
}
