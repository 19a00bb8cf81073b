/*
 * Adapts an owner-producing function, calling it anew on every invocation without caching its
 * result.
 */
package com.garterio.app_common.dialog.order

import androidx.lifecycle.ViewModelStoreOwner

internal class OrderEditReminderOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
