/*
 * Supplies the CreationExtras a view model is created with when called as a function: the
 * producer's extras if a producer is given and returns non-null, otherwise the activity's default
 * extras.
 */
package com.garterio.driver.module_home.mvvm.filter

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDistrictLocationActivityExtras(private val extrasProducer: (() -> CreationExtras?)?,
                                          private val activity: ComponentActivity) : Function0<CreationExtras> {
    
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        } else activity.defaultViewModelCreationExtras
    }
}
