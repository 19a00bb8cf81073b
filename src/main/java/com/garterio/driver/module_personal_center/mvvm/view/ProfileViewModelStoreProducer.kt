/*
 * Supplies the activity's ViewModelStore, so ViewModels obtained through it are kept and shared
 * within that activity.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ProfileViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
