/*
 * Hands an activity's ViewModelStore to anything asking through a no-argument function.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
