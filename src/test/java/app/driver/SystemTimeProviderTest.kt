package app.driver

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's clock: the wall-clock time comes from the (NTP-corrected) ticker's epoch milliseconds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemTimeProviderTest {

    @Test
    fun currentTimeMillisIsTheTickersEpochTime() {
        val clock = SystemTimeProvider(object : Ticker { override val timestamp get() = 1_700_000_000_000L })

        assertEquals(1_700_000_000_000L, clock.currentTimeMillis)
    }
}
