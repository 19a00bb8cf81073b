/*
 * Hands out objects bound to one FragmentActivity under ActivityScope: the activity, its support
 * fragment manager, and a LocationCheckResultLauncher (imported as ActivityHelper) built from it.
 */
package com.garterio.common_android.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.driver.LocationCheckResultLauncher as ActivityHelper
import com.garterio.lib_common.di.scope.ActivityScope

class ActivityModule(private val activity: FragmentActivity) {

    @ActivityScope
    fun getActivity(): FragmentActivity {
        return activity
    }

    @ActivityScope
    fun provideFragmentManager(): FragmentManager {
        return activity.supportFragmentManager
    }

    @ActivityScope
    fun provideLocationCheckResultLauncher(): ActivityHelper {
        // Each call constructs a fresh launcher.
        return ActivityHelper(activity)
    }
}
