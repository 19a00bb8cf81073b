package app.driver

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ellenia.wp.ai.wrapper.BusinessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AI models' files: with no downloaded and no bundled model there is no path, so a recognizer reports a config error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelManagerTest {

    @Test
    fun missingModelGivesNoPathAndVersionZero() {
        val manager = ModelManager()
        AiCore.attachContext(RuntimeEnvironment.getApplication())

        assertNull(manager.getModelPath(BusinessType.DRIVER_KIT))
        assertEquals(0, manager.getModelVersion(BusinessType.DRIVER_KIT.modelType))
    }
}
