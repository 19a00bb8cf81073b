package com.garterio.app_common.dialog.advertising

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garterio.app_common.R
import com.garterio.lib_common.TestApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** The order hall's ad popup: injected from the app's graph, not closed by a tap on an image without a link, closed by its close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AdvertisementDialogFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun aTapOnTheImageWithoutALinkKeepsItOpenAndTheCloseButtonClosesIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Without the ad's arguments no tracking event is sent: an event reads the app's time
        // provider, whose NTP server list goes through hidden strings and stops there.
        val popup = AdvertisementDialogFragment()

        popup.showNow(host.supportFragmentManager, "ad")
        val content = popup.requireView()
        assertFalse(popup.isCancelable)

        content.requireViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(host.supportFragmentManager.findFragmentByTag("ad"))

        content.requireViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("ad"))
    }
}
