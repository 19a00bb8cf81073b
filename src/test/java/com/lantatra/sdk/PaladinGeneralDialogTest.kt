package com.lantatra.sdk

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.driver.EngineTracker
import app.driver.HostRegistry
import app.driver.PaladinHost
import app.driver.PaladinInitializer
import app.driver.PaladinRouteHandler
import com.garterio.lib_common.UncaughtExceptionRule
import com.lantatra.sdk.core.context.PLDJSBundle
import com.lantatra.sdk.module.PLDModalModule
import com.lantatra.sdk.ui.component.dialog.PaladinGeneralDialog
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A page's window pop (modal.windowPop) opens the Paladin dialog with the subtitle it is given; its
 * modal.dismissLoading with no loading shown does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaladinGeneralDialogTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private fun pageHost(): Pair<AppCompatActivity, PaladinHost> {
        val tracker = Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)
        ) { _, _, _ -> null } as EngineTracker
        PaladinInitializer(RuntimeEnvironment.getApplication(), PaladinRouteHandler(), tracker, false).start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        return activity to HostRegistry.getInstance().createHost(activity, PLDJSBundle(jsName = "page", uri = "ws://localhost/page"), "page", HashMap(), JSONObject(), null)
    }

    @Test
    fun dismissingTheLoadingBeforeAnyIsShownDoesNothing() {
        PLDModalModule(pageHost().second).dismissLoading()
    }

    @Test
    fun aSubtitleWithoutAColourIsShown() {
        val (activity, host) = pageHost()
        PLDModalModule(host).windowPop(JSONObject(
            """{"title":"Go offline?","subTitle":"You will get no new orders","subTitleFontSize":14,"actionItems":[{"title":"Stay online"},{"title":"Go offline","isHighlight":true}]}"""
        ), null)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(PLDModalModule.PARMA_WINDOW_POP) as PaladinGeneralDialog
        assertEquals("You will get no new orders", dialog.requireView().findViewById<TextView>(R.id.dialog_sub_title).text.toString())
    }
}
