package com.garterio.app_common.maskAddress

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.driver.MaskBottomSheetVisibilityUseCase
import com.garterio.app_common.R
import com.garterio.driver.module_home.HomeOrderDetailScreenFixture
import com.garterio.driver.module_home.customview.CustomStaticInfoView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The address-masking notice: the masked-address banner of the order hall's order detail
 * opens it, and cancel records nothing; "got it" on a counted showing records it in the app's store
 * (whether the order detail counts its showing is its own choice, so the counted and uncounted
 * showings are made on a host), and the order detail stops showing the notice after its third
 * counted showing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BottomMaskingDialogTest : HomeOrderDetailScreenFixture() {
    @get:Rule
    val crashes = UncaughtExceptionRule()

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
    fun theOrderDetailsMaskedAddressBannerOpensTheNotice_cancelRecordsNothing() {
        detail = detail.copy(maskedAddress = true)
        val screen = screen()
        val notices = collect(screen.model.appealSubmittedFlow)
        idle()
        val stops = (screen.model.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items
        val card = CustomStaticInfoView(RuntimeEnvironment.getApplication())
        card.setOrderTakingData(stops.filterIsInstance<PickUpStaticInfoUI.AddressCardData>())
        val banner = card.findViewById<View>(R.id.maskAddressBanner)
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        // setUpObservers hands each to showMaskingDialog (key 10).
        HomeOrderDetailActivity.dispatch(arrayOf(screen, notices.single()), -744946533, 744946543, 0)
        idle()
        val notice = screen.supportFragmentManager.findFragmentByTag("BOTTOM_MASKING_DIALOG") as BottomMaskingDialog
        notice.requireView().findViewById<View>(R.id.iv_bottom_masking_cancel).performClick()
        assertEquals(0, awaitCount(1))
        idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("BOTTOM_MASKING_DIALOG"))
    }

    @Test
    fun gotItOnACountedShowingIsRecordedUntilTheNoticeStopsShowing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val visibility = MaskBottomSheetVisibilityUseCase(repository)

        assertEquals(0, showAndTap(host, counted = false, button = R.id.btn_bottom_masking_got_it, expected = 1))
        assertTrue(runBlocking { visibility.shouldShowMaskBottomSheet(true) })

        repeat(3) { i ->
            assertEquals(i + 1, showAndTap(host, counted = true, button = R.id.btn_bottom_masking_got_it, expected = i + 1))
        }
        assertFalse(runBlocking { visibility.shouldShowMaskBottomSheet(true) })
    }
}
