package com.garterio.lib_common

import android.app.Application
import app.driver.AppInjector
import com.garterio.lib_common.base.App
import com.garterio.lib_common.base.IAppLifecycleCallback
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.di.DaggerAppComponent
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule
import com.garterio.lib_common.di.module.ApplicationCacheModule
import com.garterio.lib_common.utils.GlobalUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The tests' application: BaseApplication stops at its hidden-string decode (the first commit's data
 * is empty), so tests that need the app's graph name this one. It builds the real DaggerAppComponent
 * and hands it to AppInjector (the push component) the way BaseApplication.initAppComponent does, and
 * offers it as App. AppInjector.onApplicationCreate is left out: the lifecycle tracker it registers
 * reads the time provider on each started screen, whose NTP server list goes through AppUrlConfig's
 * hidden values and stops there, as BaseApplication does.
 */
class TestApp : Application(), App {
    private val callbacks = CopyOnWriteArraySet<IAppLifecycleCallback>()
    private var component: AppComponent? = null

    override val appComponent: AppComponent
        get() = component!!

    override fun onCreate() {
        super.onCreate()
        GlobalUtils.init(this)
        val built = DaggerAppComponent.builder().application(this)
            .bridgingModule(AppCommonSingletonBridgingModule)
            .applicationCacheModule(ApplicationCacheModule()).build()
        component = built
        built.inject(this)
        val appInjector = AppInjector()
        appInjector.injectComponent(built)
        registerActivityLifecycleCallbacks(built.activityLifecycle())
        registerActivityLifecycleCallbacks(built.activityLifecycleForRxLifecycle())
        built.appForegroundBackgroundProvider().init()
        callbacks.forEach { it.onAppComponentCreate(built) }
    }

    override fun registerAppLifecycle(callback: IAppLifecycleCallback) {
        callbacks.add(callback)
    }

    override fun unregisterAppLifecycle(callback: IAppLifecycleCallback) {
        callbacks.remove(callback)
    }
}
