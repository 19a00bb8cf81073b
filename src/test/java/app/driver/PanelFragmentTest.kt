package app.driver

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garterio.lib_common.UncaughtExceptionRule
import com.lantatra.sdk.R
import com.lantatra.sdk.core.context.PLDJSBundle
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Proxy
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A Paladin page opens in its panel fragment and reports its load to the engine's tracker ("local" without a version);
 * a list that pulls down to refresh gets its classics header; a countdown painted again after its page left
 * the screen counts down again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PanelFragmentTest {

    @get:Rule val crashes = UncaughtExceptionRule()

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

    @Test
    fun aListThatPullsDownToRefreshGetsItsClassicsHeader() {
        val app = RuntimeEnvironment.getApplication()
        PaladinInitializer(app, PaladinRouteHandler(), Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)) { _, _, _ -> null } as EngineTracker, false).start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostRegistry.getInstance().createHost(activity, PLDJSBundle(jsName = "page", uri = "ws://localhost/page"), "page", HashMap(), JSONObject(), null)
        val list = PldModelFactory.createFromJson(JSONObject(
            """{"type":9,"hostId":"${host.hostId}","key":"list","actions":["onPullDown"],"refreshView":{"type":10,"hostId":"${host.hostId}","key":"refresh"}}"""
        ))

        val node = ViewNodeFactory.create(list, host)
        node.paint(list)

        assertTrue((node.view as SmartRefreshLayout).refreshHeader is ClassicsHeader)
    }

    @Test
    fun aCountdownPaintedAgainAfterItsPageLeftTheScreenCountsDownAgain() {
        val app = RuntimeEnvironment.getApplication()
        PaladinInitializer(app, PaladinRouteHandler(), Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)) { _, _, _ -> null } as EngineTracker, false).start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostRegistry.getInstance().createHost(activity, PLDJSBundle(jsName = "page", uri = "ws://localhost/page"), "page", HashMap(), JSONObject(), null)
        val panel = FrameLayout(activity)
        host.renderer.attachView(panel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(panel)
        val page = PldModelFactory.createFromJson(JSONObject(
            """{"type":0,"hostId":"${host.hostId}","key":"page","subviews":[{"type":101,"hostId":"${host.hostId}","key":"resend","cdText":"Resend in %d s","cdFinishText":"Resend","millisInFuture":3,"countDownInterval":1,"isStartTimer":true}]}"""
        ))
        host.applyModel(page, true)
        shadowOf(Looper.getMainLooper()).idle()
        content.removeView(panel)

        content.addView(panel)
        host.applyModel(page, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals("Resend in 2 s", (host.renderer.children[0].view as TextView).text.toString())
    }
}
