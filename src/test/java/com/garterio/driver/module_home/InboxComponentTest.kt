package com.garterio.driver.module_home

import app.driver.InboxInjector
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity
import com.garterio.driver.module_home.mvvm.inbox.InboxViewModel
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment
import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inbox: the one component the inbox screen and its two tabs are injected from, as their
 * onCreate/onAttach build it (InboxInjector.builder()), over the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class InboxComponentTest {

    /**
     * The real graph, except that a service the real graph can only build over Retrofit (whose base
     * URL is hidden and stops at the decode) is an empty stand-in. Injection only stores them.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * The tabs' view models come from the one factory the component hands each tab; the news tab's
     * and the shared inbox view model build over the app's graph. (The screen itself and the
     * notifications view model take InboxStatusCache, whose preference name goes through the device
     * identifier's hidden string and stops there, as BaseApplication does.)
     */
    @Test
    fun inboxComponentInjectsBothTabs() {
        val activity = InboxActivity()
        val component = InboxInjector.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()

        val news = NewsFragment()
        component.inject(news)
        assertTrue(news.viewModelFactory.create(NewsViewModel::class.java) is NewsViewModel)
        assertTrue(news.viewModelFactory.create(InboxViewModel::class.java) is InboxViewModel)
        assertNotNull(news.timeProvider)

        val notifications = NotificationsFragment()
        component.inject(notifications)
        assertNotNull(notifications.viewModelFactory)
    }
}
