package app.driver

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.lantatra.sdk.R
import com.lantatra.sdk.core.context.PLDJSBundle
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A Paladin page opens in its panel fragment and reports its load to the engine's tracker ("local" without a version). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PanelFragmentTest {

    @Test
    fun pageOpensInThePanelAndReportsItsLoad() {
        val events = mutableListOf<Pair<String, Any?>>()
        val tracker = Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)
        ) { _, method, args ->
            if (method.name == "reportEventWithParams") events += (args[0] as String) to args[1]
            null
        } as EngineTracker
        PaladinInitializer(RuntimeEnvironment.getApplication(), PaladinRouteHandler(), tracker, false).start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val fragment = PanelFragment.newInstance(PLDJSBundle(jsName = "page", uri = "ws://localhost/page"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertNotNull(fragment.requireView().findViewById(R.id.paladinPanel))
        assertEquals(listOf("paladin_load_count" to mapOf("jsName" to "page", "jsVersion" to "local")), events)
    }
}
