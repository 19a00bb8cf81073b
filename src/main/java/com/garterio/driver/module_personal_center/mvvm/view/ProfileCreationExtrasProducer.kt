/*
 * Yields CreationExtras from the optional producer when it gives a non-null value, and otherwise
 * the activity's default extras.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null are treated the same way.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null)
            return creationExtras

        return activity.defaultViewModelCreationExtras
    }
}
