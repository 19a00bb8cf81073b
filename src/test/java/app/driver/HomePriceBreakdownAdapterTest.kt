package app.driver

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The price breakdown's remark row inflates through DataBindingUtil (the app's mapper hands the
 * module_home layout its binding class) and shows the row's text once the binding runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePriceBreakdownAdapterTest {

    private class StartedOwner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun remarkRowShowsItsTextThroughTheDataBoundLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val owner = StartedOwner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val adapter = HomePriceBreakdownAdapter(owner)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)

        adapter.submitList(listOf(DisplayRow.RemarkRow("remark", "Toll fees are paid by the customer")))
        // layout, then the binding runs on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val row = list.getChildAt(0)
        assertEquals(MaterialTextBinding::class.java, androidx.databinding.DataBindingUtil.getBinding<PriceBreakdownRemarkBinding>(row)!!.javaClass)
        assertEquals("Toll fees are paid by the customer", (row as TextView).text.toString())
    }
}
