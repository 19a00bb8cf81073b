package app.driver

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garterio.driver.module_record.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The remark sheet shows its title and text, and a tap on the text is sent back under the request key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageFragmentTest {

    @Test
    fun tappingTheRemarkIsSentAsResult() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val results = mutableListOf<Boolean>()
        activity.supportFragmentManager.setFragmentResultListener("remark", activity) { _, bundle ->
            results += bundle.getBoolean("RESULT_KEY_CONTENT_IS_CLICKED")
        }

        val fragment = MessageFragment.newInstance("Remark", "Leave it at the door", "remark")
        fragment.showNow(activity.supportFragmentManager, "message")
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        assertEquals("Remark", view.findViewById<TextView>(R.id.text_heading).text.toString())
        view.findViewById<TextView>(R.id.text_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), results)
    }
}
