/*
 * Calls the untyped producer and casts its result, throwing ClassCastException when it is no
 * ViewModelStoreOwner.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
