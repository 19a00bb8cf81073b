package com.garterio.driver.module_home.quitdriverselection

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.quitdriverselection.ui.FollowUpStickerBottomSheetDialogFragment
import com.garterio.driver.module_home.quitdriverselection.ui.FollowUpStickerBottomSheetDialogFragment.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The car-sticker follow-up sheet the order hall opens with newInstance(requestKey) hands the
 * tapped answer back as a fragment result under that key and closes itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowUpStickerBottomSheetTest {

    @Test
    fun positiveButtonSendsPositiveResultAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var result: Bundle? = null
        manager.setFragmentResultListener("follow_up_sticker", activity) { _, bundle -> result = bundle }

        FollowUpStickerBottomSheetDialogFragment.newInstance("follow_up_sticker").show(manager, "sticker")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = manager.findFragmentByTag("sticker") as FollowUpStickerBottomSheetDialogFragment

        // CommonButton attaches its click listener to the inner layout it inflates as its child.
        (sheet.requireView().findViewById<ViewGroup>(R.id.button_positive)).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("DEPRECATION")
        assertEquals(Action.POSITIVE, result?.getParcelable<Action>("RESULT_KEY_DS_FOLLOW_UP_STICKER"))
        assertNull(manager.findFragmentByTag("sticker"))
    }
}
