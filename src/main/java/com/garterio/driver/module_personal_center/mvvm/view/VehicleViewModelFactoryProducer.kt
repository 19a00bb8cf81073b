/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, so ViewModels are built
 * with the activity's standard factory.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VehicleViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
