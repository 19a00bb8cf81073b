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

    private fun showAndTap(host: Host, counted: Boolean, button: Int) {
        val dialog = BottomMaskingDialog.newInstance(counted)
        dialog.showNow(host.supportFragmentManager, "mask")
        dialog.requireView().findViewById<android.view.View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("mask"))
    }

    /** The save runs on the view model's background dispatcher: wait for the stored count. */
    private fun awaitCount(expected: Int): Int = runBlocking {
        var count = repository.getShowTimes().getOrThrow()
        repeat(500) {
            if (count == expected) return@runBlocking count
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            count = repository.getShowTimes().getOrThrow()
        }
        count
    }

    @Test
    fun gotItOnACountedShowingIsRecordedUntilTheNoticeStopsShowing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val visibility = MaskBottomSheetVisibilityUseCase(repository)

        showAndTap(host, counted = true, button = R.id.iv_bottom_masking_cancel)
        showAndTap(host, counted = false, button = R.id.btn_bottom_masking_got_it)
        assertEquals(0, awaitCount(1))
        assertTrue(runBlocking { visibility.shouldShowMaskBottomSheet(true) })

        repeat(3) { i ->
            showAndTap(host, counted = true, button = R.id.btn_bottom_masking_got_it)
            assertEquals(i + 1, awaitCount(i + 1))
        }
        assertFalse(runBlocking { visibility.shouldShowMaskBottomSheet(true) })
    }
}
