package app.driver

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The screens' layouts inflate through their binding classes as the program inflates them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    @Test
    fun activityFragmentListItemAndDialogLayoutsHoldTheirViews() {
        // activity: RecordOrderCancelActivity sets this as its content
        val activity = OrderCancelBinding.inflate(inflater)
        assertSame(
            activity.cancelOrderFragmentContainerView,
            activity.root.findViewById(com.garterio.driver.module_record.R.id.cancel_order_fragment_container_view)
        )

        // fragment: NewsFragment's view, its list inside the pull-to-refresh layout
        val fragment = HomeNewsFragmentBinding.inflate(inflater, FrameLayout(inflater.context), false)
        assertSame(fragment.refreshLayout, fragment.recyclerView.parent)
        assertSame(fragment.root, fragment.noDataLayout.parent)

        // list item: CancelReasonTextAdapter's row, inflated for its list
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        val item = CancelReasonItemBinding.inflate(inflater, list, false)
        assertSame(item.root, item.reasonText.parent)
        assertSame(item.root, item.navigateIcon.parent)

        // dialog: AdvertisementDialogFragment's view
        val dialog = AdDialogFragmentBinding.inflate(inflater, null, false)
        assertSame(dialog.root, dialog.closeButton.parent)
        assertSame(dialog.root, dialog.imageView.parent)
    }
}
