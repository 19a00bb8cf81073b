package app.driver

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.app_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Route: the road-restriction panel the route screen opens on a restricted road or area shows
 * what its Builder was handed (a closed area gets the area title, the name below it, the guide link
 * line only when there is a link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoadRestrictionDialogTest {

    @Test
    fun builderArgumentsReachThePanel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val area = RestrictRegionDataResultItemBean().apply {
            name = "Harbour tunnel"
            driverRestrictType = 2
            restrictTime = "07:00~09:00"
        }
        val dialog = RoadRestrictionDialog.Builder().setWebLink("https://example.test/guide")
            .setRestriction(area).setOrderTime(1_700_000_000L).build()

        dialog.show(activity.supportFragmentManager, "road_restriction_dialog")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.record_vehicle_road_restrictions_dialog_title_restricted_area),
            root.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals("Harbour tunnel", root.findViewById<android.widget.TextView>(R.id.subtitle).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.mark).visibility)
    }
}
