/*
 * Picks the ViewModelProvider.Factory for a ViewModel. It uses the owner's default factory when
 * the owner offers one, and otherwise the fragment's own default factory.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory
        val owner = ownerLazy.value
        val defaultFactoryOwner =
            if (owner is HasDefaultViewModelProviderFactory) owner else null

        if (defaultFactoryOwner != null) {
            // Declaring this as nullable lets a null owner factory fall through to the fragment's
            // factory.
            val ownerFactory: ViewModelProvider.Factory? = defaultFactoryOwner.defaultViewModelProviderFactory
            if (ownerFactory != null) {
                return ownerFactory
            }
        }

        // This line is reached when the owner lacks HasDefaultViewModelProviderFactory or its
        // factory is null.
        factory = fragment.defaultViewModelProviderFactory
        return factory
    }
}
