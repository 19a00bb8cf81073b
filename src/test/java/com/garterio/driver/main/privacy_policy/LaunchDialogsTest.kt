package com.garterio.driver.main.privacy_policy

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.manager.LocalLocationDialog
import com.garterio.driver.main.R
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.CountryData.Translation
import com.garterio.global.driver.domain.launch.RegionConfig
import com.garterio.lib_common.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launch's dialogs (each injected by its component over the app's graph): the country picker lists the
 * region's countries by their names in the device language and hands on the picked one; the privacy policy shows its
 * title and links, and agreeing hands the launcher its result; the permission sheet lists the denied permissions it
 * knows, and Next hands the launcher its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LaunchDialogsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableMapOf<String, Bundle>()

    private fun listenFor(key: String) =
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { k, bundle -> results[k] = bundle }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCountryPickerHandsOnThePickedCountry() {
        val malaysia = CountryData(id = "MY", countryId = 60, translations = listOf(Translation("zh_CN", "马来西亚"), Translation("en_US", "Malaysia")))
        val thailand = CountryData(id = "TH", countryId = 66, translations = listOf(Translation("th_TH", "ไทย")))
        val picked = mutableListOf<CountryData>()
        val picker = LocalLocationDialog.newInstance(RegionConfig(listOf(malaysia, thailand)))
        picker.setCountryClickListener { picked += it }
        picker.show(activity.supportFragmentManager, "countries")
        idle()

        val list = picker.requireView().findViewById<RecyclerView>(R.id.rv_location_select_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_app_common_country_name).text.toString() }
        assertEquals(listOf("Malaysia", "ไทย"), rows)

        list.getChildAt(1).performClick()
        idle()

        assertEquals(listOf(thailand), picked)
        assertFalse(picker.isAdded)
    }

    @Test
    fun agreeingToThePrivacyPolicyHandsTheLauncherItsResult() {
        listenFor("PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG")
        val sheet = PrivacyPolicyAcknowledgementDialog.newInstance(
            PrivacyPolicyData("Privacy policy", """Read the <a href="https://example.org/policy">policy</a>.""")
        )
        sheet.show(activity.supportFragmentManager, "policy")
        idle()

        val view = sheet.requireView()
        assertEquals("Privacy policy", view.findViewById<TextView>(R.id.tv_privacy_policy_title).text.toString())
        val disclaimer = view.findViewById<TextView>(R.id.tv_privacy_policy_disclaimer).text as Spanned
        assertEquals("Read the policy.", disclaimer.toString())
        assertEquals(1, disclaimer.getSpans(0, disclaimer.length, ClickableSpan::class.java).count { it !is android.text.style.URLSpan })

        (view.findViewById<ViewGroup>(R.id.btn_privacy_policy_agree)).getChildAt(0).performClick()
        idle()

        assertTrue(results.getValue("PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG").getBoolean("KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun thePermissionSheetListsTheKnownDeniedPermissionsAndNextHandsOnItsResult() {
        listenFor("PERMISSION_ACKNOWLEDGEMENT_DIALOG")
        val sheet = PermissionsAcknowledgementDialog.newInstance(
            listOf(Manifest.permission.POST_NOTIFICATIONS, "android.permission.UNKNOWN", Manifest.permission.CAMERA)
        )
        sheet.show(activity.supportFragmentManager, "permissions")
        idle()

        val view = sheet.requireView()
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rv_permissions_list).adapter!!.itemCount)

        (view.findViewById<ViewGroup>(R.id.btn_permission_next)).getChildAt(0).performClick()
        idle()

        assertTrue(results.getValue("PERMISSION_ACKNOWLEDGEMENT_DIALOG").getBoolean(PermissionsAcknowledgementDialog.RESULT_KEY_SAVE))
        assertFalse(sheet.isAdded)
    }
}
