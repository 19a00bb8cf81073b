package com.ellenia.module_plus.deliveryPlusSetting

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.ApiResult
import app.driver.ProfileInfo
import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment
import com.ellenia.module_plus.R
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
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
 * The Delivery Plus settings tab, injected by its component over the app's graph: the Telegram
 * row shows the link that the URL config provider gives and opens it; without a link it stays hidden.
 * The provider's value is hidden in the app (it stops at its decode), so it is given at its boundary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DeliveryPlusSettingFragmentTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun empty(type: Class<*>, answer: (String) -> Any? = { null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            answer(m.name) ?: when {
                m.returnType == Flow::class.java -> emptyFlow<Any>()
                m.returnType == String::class.java -> ""
                // a suspend call awaiting an ApiResult (the driver's account info) fails
                "${m.genericParameterTypes.lastOrNull()}".startsWith("kotlin.coroutines.Continuation<? super ${ApiResult::class.java.name}") ->
                    ApiResult.Error(IllegalStateException("no ${m.name} in this test"))
                else -> null
            }
        }

    /** The settings tab on a screen, with the app's graph giving [telegramLink] as the provider's link. */
    private fun settingsTab(telegramLink: String): Pair<FragmentActivity, View> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val real = (app as App).appComponent
        val links = empty(ProfileInfo::class.java) { if (it == "getRegion") telegramLink else null }
        val component = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "urlConfigProvider") links
            else try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, component)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DeliveryPlusSettingFragment()).commitNow()
        return activity to activity.findViewById(R.id.telegramBtn)
    }

    @Test
    fun theTelegramRowShowsAndOpensTheProvidersLinkAndHidesWithoutOne() {
        val (activity, row) = settingsTab("https://t.me/plus_drivers")
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://t.me/plus_drivers", opened.dataString)

        assertEquals(View.GONE, settingsTab("").second.visibility)
    }
}
