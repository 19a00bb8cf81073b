/*
 * Forwards each call to the wrapped owner producer and returns whatever ViewModelStoreOwner it
 * yields, without caching it.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
