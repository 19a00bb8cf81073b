package com.lantatra.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.driver.EngineTracker
import app.driver.PaladinInitializer
import app.driver.PaladinRouteHandler
import app.driver.PanelFragment
import com.lantatra.sdk.core.context.PLDJSBundle
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Paladin sample host opens the page it is given in its panel, under the default title when none is passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaladinActivityTest {

    @Test
    fun theHostOpensItsPageInThePanelUnderTheDefaultTitle() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)
        ) { _, _, _ -> null } as EngineTracker
        PaladinInitializer(app, PaladinRouteHandler(), tracker, false).start()
        val intent = Intent(app, PaladinActivity::class.java)
            .putExtra("PARAM_PAGE_NAV", PLDJSBundle(jsName = "page", uri = "ws://localhost/page"))

        val activity = Robolectric.buildActivity(PaladinActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navBar = activity.findViewById<View>(R.id.paladinNavBar)
        assertEquals("Paladin", navBar.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is PanelFragment)
    }
}
