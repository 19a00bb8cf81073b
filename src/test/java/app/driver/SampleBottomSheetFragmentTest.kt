package app.driver

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sticker camera's sample sheet: it shows the sample under its request key, and dismissing it
 * answers under that key, which the camera uses to start its frames again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SampleBottomSheetFragmentTest {

    @Test
    fun dismissingTheSheetAnswersUnderItsRequestKey() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val answers = mutableListOf<String>()
        activity.supportFragmentManager.setFragmentResultListener("sample_bottom_sheet", activity) { key, _ -> answers += key }

        val sheet = SampleBottomSheetFragment.newInstance("https://example.invalid/sample.jpg", requestKey = "sample_bottom_sheet")
        sheet.show(activity.supportFragmentManager, "sticker_bottom_sheet")
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals("sample_bottom_sheet", sheet.getRequestKey())
        assertTrue(sheet.requireView().findViewById<ImageView>(com.garterio.app_common.R.id.iv_correct_sample) != null)

        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sample_bottom_sheet"), answers)
    }
}
