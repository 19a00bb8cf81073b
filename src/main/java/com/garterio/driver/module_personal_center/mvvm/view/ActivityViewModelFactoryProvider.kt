/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
