/*
 * Returns ViewModel creation extras from the caller's producer when it yields non-null, otherwise
 * the hosting activity's defaults, which needs an attached fragment.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    val extrasProducer: Function0<CreationExtras>?,
    val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val invoke = extrasProducer?.invoke()

        return invoke ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
