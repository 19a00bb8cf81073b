package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer] when it yields any,
 * otherwise the activity's default ones.
 */
class DefaultCreationExtrasProducer(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A null producer, or one returning null, falls back to the activity's defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
