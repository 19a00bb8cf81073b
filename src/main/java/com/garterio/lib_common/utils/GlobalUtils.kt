package com.garterio.lib_common.utils

import android.app.Application
import android.content.Context
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent

/**
 * App-wide access to the application context, set once by the application's onCreate, and to
 * the component graph the application holds.
 */
object GlobalUtils {

    private var appContext: Context? = null

    @JvmStatic
    fun init(application: Application) {
        appContext = application
    }

    @JvmStatic
    fun getContext(): Context =
        appContext ?: throw IllegalStateException("GlobalUtils.init has not been called")

    /** The component of the application that the context belongs to, which implements [App]. */
    @JvmStatic
    fun obtainAppComponentFromContext(context: Context?): AppComponent =
        (context!!.applicationContext as App).appComponent

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
