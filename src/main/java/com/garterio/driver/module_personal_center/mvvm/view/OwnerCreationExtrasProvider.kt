/*
 * Resolves creation extras in order: the caller's producer when it yields non-null, then the lazy
 * owner's default extras if it has a default factory, else empty extras.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val invoke = extrasProducer?.invoke()

        return invoke
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
