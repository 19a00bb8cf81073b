package com.garterio.app_common.maskAddress

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.driver.MaskBottomSheetVisibilityUseCase
import com.garterio.app_common.R
import com.garterio.lib_common.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The address-masking notice (J83), injected through ActivityComponents over the app's graph: "got it"
 * on a counted showing records it in the app's store, cancel and an uncounted showing record nothing,
 * and the order detail stops showing the notice after its third counted showing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BottomMaskingDialogTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val repository = (RuntimeEnvironment.getApplication() as TestApp).appComponent.maskBottomSheetShowTimesRepository()

    /**
     * Taps [button] and returns the stored count. The save runs on the view model's background
     * dispatcher and is cancelled once the dismissed dialog's view model is cleared, so the count is
     * awaited (up to [expected]) before the main looper runs the dismissal.
     */
    private fun showAndTap(host: Host, counted: Boolean, button: Int, expected: Int): Int {
        val dialog = BottomMaskingDialog.newInstance(counted)
        dialog.showNow(host.supportFragmentManager, "mask")
        dialog.requireView().findViewById<android.view.View>(button).performClick()
        val count = awaitCount(expected)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("mask"))
        return count
    }

    private fun awaitCount(expected: Int): Int = runBlocking {
        var count = repository.getShowTimes().getOrThrow()
        repeat(100) {
            if (count == expected) return@runBlocking count
            Thread.sleep(20)
            count = repository.getShowTimes().getOrThrow()
        }
        count
    }

    @Test
    fun gotItOnACountedShowingIsRecordedUntilTheNoticeStopsShowing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val visibility = MaskBottomSheetVisibilityUseCase(repository)

        assertEquals(0, showAndTap(host, counted = true, button = R.id.iv_bottom_masking_cancel, expected = 1))
        assertEquals(0, showAndTap(host, counted = false, button = R.id.btn_bottom_masking_got_it, expected = 1))
        assertTrue(runBlocking { visibility.shouldShowMaskBottomSheet(true) })

        repeat(3) { i ->
            assertEquals(i + 1, showAndTap(host, counted = true, button = R.id.btn_bottom_masking_got_it, expected = i + 1))
        }
        assertFalse(runBlocking { visibility.shouldShowMaskBottomSheet(true) })
    }
}
