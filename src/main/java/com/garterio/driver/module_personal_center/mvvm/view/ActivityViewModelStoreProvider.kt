/*
 * Returns the hosting activity's ViewModelStore, so ViewModels stored through it are scoped to
 * that activity.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
