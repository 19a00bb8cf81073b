package app.driver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment
import com.garterio.driver.main.R
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each control of the in-app message, the design index, the ad pop-up and the penalty dialog has
 * a size and is the view a tap on its middle lands on, on a phone's screen. The two screens stop in attachBaseContext
 * (the locale's hidden-string decode) and the penalty dialog's view model at the time provider (the NTP list's), so a
 * plain host shows their layouts through their bindings; the ad dialog is shown as the program shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w360dp-h640dp")
class TapTargetsTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private fun View.holds(x: Int, y: Int): Boolean {
        val at = IntArray(2).also(::getLocationInWindow)
        return isShown && x >= at[0] && x < at[0] + width && y >= at[1] && y < at[1] + height
    }

    private fun assertTapLandsOn(control: View) {
        val name = control.resources.getResourceEntryName(control.id)
        assertTrue("$name has no size", control.width > 0 && control.height > 0)
        val at = IntArray(2).also(control::getLocationInWindow)
        val x = at[0] + control.width / 2
        val y = at[1] + control.height / 2
        var hit = control.rootView
        while (hit is ViewGroup) hit = (hit.childCount - 1 downTo 0).map(hit::getChildAt).firstOrNull { it.holds(x, y) } ?: break
        assertTrue("$name is under $hit", generateSequence(hit) { it.parent as? View }.contains(control))
    }

    @Test
    fun eachControlHasASizeAndTakesTheTapAtItsPlace() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(R.layout.module_main_activity_in_app_message)
        shadowOf(Looper.getMainLooper()).idle()
        listOf(R.id.img_in_app_msg_top_collapse, R.id.tv_in_app_msg_later, R.id.tv_in_app_msg_detail, R.id.btn_in_app_msg_commit)
            .forEach { assertTapLandsOn(host.findViewById(it)) }

        val index = DesignDemoBinding.inflate(host.layoutInflater)
        host.setContentView(index.root)
        shadowOf(Looper.getMainLooper()).idle()
        index.run { listOf(cardFirst, cardSecond, cardThird, cardFourth, cardFifth, cardSixth, cardSeventh) }.forEach(::assertTapLandsOn)

        val penalty = PenalizedDialogBinding.inflate(host.layoutInflater, null, false)
        host.setContentView(penalty.root)
        shadowOf(Looper.getMainLooper()).idle()
        penalty.run { listOf(closeButton, primaryButton, secondaryButton) }.forEach(::assertTapLandsOn)

        val ad = AdvertisementDialogFragment.AdvertisementFragmentBuilder().setId(1).setImageUrl(null).build()
        ad.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        AdDialogFragmentBinding.bind(ad.requireView()).run { listOf(closeButton, imageView) }.forEach(::assertTapLandsOn)
    }
}
