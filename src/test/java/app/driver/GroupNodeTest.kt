package app.driver

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.lantatra.sdk.ui.node.scroller.PLDScrollView
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A Paladin group node keeps its views in step with the model's subviews. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupNodeTest {

    private fun model(type: Int, vararg subviews: PldBaseModel): ContainerViewModel =
        (if (type == 11) ScrollViewModel() else ContainerViewModel()).apply {
            fromJson(JSONObject().put("type", type))
            getSubviews().addAll(subviews)
        }

    /** A scroller whose first child turns from a frame into a scroller, and whose second goes, shows just the new child in its content frame. */
    @Test
    fun aScrollersChildrenAreReplacedAndRemovedInsideItsContentFrame() {
        val tracker = Proxy.newProxyInstance(EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)) { _, _, _ -> null } as EngineTracker
        PaladinInitializer(RuntimeEnvironment.getApplication(), PaladinRouteHandler(), tracker, false).start()
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val node = ScrollerNode(PaladinHost(page, "Scroller", "scroller", null), model(11))

        node.paint(model(11, model(0), model(0)))
        node.paint(model(11, model(11)))

        val scroll = node.view as PLDScrollView
        val content = (scroll.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(1, scroll.childCount)
        assertEquals(listOf((node.getChildren().single() as ViewNode<*>).view), (0 until content.childCount).map<Int, View> { content.getChildAt(it) })
    }
}
