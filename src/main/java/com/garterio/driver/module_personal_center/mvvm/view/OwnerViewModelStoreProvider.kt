/*
 * Returns the lazily resolved owner's store, so the delegate's initializer runs on the first call.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
