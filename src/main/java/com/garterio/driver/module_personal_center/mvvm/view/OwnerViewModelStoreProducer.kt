/*
 * Returns the ViewModelStore of the owner held by ownerLazy, resolving that owner when first
 * needed.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
