package com.garterio.driver.module_record.mvvm.chat

/**
 * get order detail and show view
 */
internal suspend fun ChatViewModel.checkOrderDetailAndShowAddressInfo() {
    fetchOrderDetail()
    // Finish is signalled only when the fetch left orderInfo set.
    if (orderInfo != null) {
        finishChannel.tryEmit(Unit)
    }
}
