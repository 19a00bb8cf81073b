/*
 * Hands an activity's default ViewModel factory to anything asking through a no-argument function.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
