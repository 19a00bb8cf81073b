package app.driver

import android.app.Application
import com.ellenia.post.map.common.IAnalyDelegate
import com.ellenia.post.map.common.IControlDelegate
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map SDK start: the app's delegates are installed and the SDK reports its start through the app's analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSdkInitializerTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    @Test
    fun initializeInstallsTheDelegates() {
        val events = mutableListOf<String>()
        val base = fake<IBaseDelegate> { name, _ ->
            when (name) {
                "getAppSource" -> 9
                "getApiUrlSuffix" -> "driver-app.example"
                "getExtensionParams" -> hashMapOf<String, String>()
                else -> null
            }
        }
        val analytics = fake<IAnalyDelegate> { name, args -> if (name == "reportSensorsData") events += args!![0] as String; null }
        val control = fake<IControlDelegate> { _, args -> args?.getOrNull(2) }

        MapSdkInitializer(RuntimeEnvironment.getApplication(), analytics, base, control).initialize()

        assertSame(base, BaseDelegateManager.getInstance().delegate)
        assertEquals(listOf("map_sdk"), events)
    }
}
