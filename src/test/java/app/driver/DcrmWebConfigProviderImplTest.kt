package app.driver

import android.app.Application
import com.garterio.lib_common.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The registration web config that the common-config use case hands the bridging provider is kept
 * in AppPreferences and read back in the order it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DcrmWebConfigProviderImplTest {

    @Test
    fun savedConfigIsReadBackFromPreferences() {
        GlobalUtils.init(RuntimeEnvironment.getApplication())
        val provider: ChannelCallback = DcrmWebConfigProviderImpl()

        provider.onResult(true, "https://dcrm.test/register", "https://dcrm.test/help")

        assertEquals("https://dcrm.test/register", provider.sessionId)
        assertEquals("https://dcrm.test/help", provider.token)
        assertTrue(AppPreferences.getInstance().dcrmWebConf.isEnabled)
    }
}
