/*
 * Base activity that applies the preferred locale, injects dependencies through an activity
 * component, registers with the default EventBus and keeps the screen on. showLoadingDialog
 * creates the loading dialog when it is first needed, and hideLoadingDialog discards it. onDestroy
 * calls hideLoadingDialog and also undoes the EventBus registration made in onCreate, so
 * subclasses must call super in both.
 */
package com.garterio.lib_common.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import app.driver.ActivityComponents
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.LocaleUtil
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.garterio.lib_common.tracking.appLogger
import org.simple.eventbus.EventBus

/**
 * base for ui layer
 */
abstract class BaseMvvmActivity : AppCompatNotificationActivity(){

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The configuration is built from the incoming base context and applied as an override, so
        // resources resolve in the preferred locale.
        val config = LocaleUtil.setConfigurationWithLocale(base, LocaleUtil.getPreferredLocale(base))
        applyOverrideConfiguration(config)
    }

    // 全局加载窗口
    private var globalProgressDialog: GlobalLibProgressDialog? = null

    fun getGlobalProgressDialog(): GlobalLibProgressDialog? {
        return globalProgressDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the
        // superclass's onCreate runs.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun showLoadingDialog() {
        // Skips showing while the lifecycle is below CREATED, for example after destruction.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (globalProgressDialog == null) {
            globalProgressDialog = GlobalLibProgressDialog(this)
        }
        try {
            globalProgressDialog?.show()
        }catch (e: Exception){
            appLogger.error(e)
        }
    }

    fun hideLoadingDialog() {
        globalProgressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        // The field is cleared even when the dialog was not showing, so the next show builds a
        // fresh dialog.
        globalProgressDialog = null
    }

    fun isShowingLoadingDialog(): Boolean {
        return globalProgressDialog?.isShowing == true
    }

    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
