package com.garterio.driver.module_record.mvvm.sameday

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.driver.PodTypeOptionsDialog
import app.driver.PodTypeOptionsLauncher
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The proof-of-delivery type sheet, as the delivery flow opens it through its launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProofOfDeliverySheetsTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    @Test
    fun theTypeSheetOffersItsOptionsAndCanBeCancelled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment(android.R.layout.simple_list_item_1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val launcher = PodTypeOptionsLauncher()
        var result: PODTypeOptionResult? = null
        launcher.observeResult(host) { result = it }

        launcher.show(host)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.single() as PodTypeOptionsDialog
        assertEquals(activity.getString(R.string.pooled_sameday_pod_type_signature), sheet.requireView().findViewById<TextView>(R.id.tv_signature).text.toString())
        assertTrue(sheet.isCancelable)

        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PODTypeOptionResult.CANCEL, result)
    }
}
