/*
 * Produces the CreationExtras used to build a ViewModel. It prefers what the caller-supplied
 * producer returns and otherwise falls back to the owner's default extras.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val defaultExtras: CreationExtras

        // First check if an external extras provider is available
        if (extrasProducer != null) {
            // If the supplied producer returns null, the code does not stop here and consults the
            // owner next.
            val customExtras = extrasProducer.invoke()
            if (customExtras != null) {
                return customExtras
            }
        }

        // Try to get extras from the owner if it implements HasDefaultViewModelProviderFactory
        val owner = ownerLazy.value
        val defaultFactoryOwner =
            if (owner is HasDefaultViewModelProviderFactory) owner else null

        if (defaultFactoryOwner != null) {
            defaultExtras = defaultFactoryOwner.defaultViewModelCreationExtras
        } else {
            // Owners without HasDefaultViewModelProviderFactory get CreationExtras.Empty, so the
            // result is never null.
            defaultExtras = CreationExtras.Empty
        }

        return defaultExtras
    }
}
