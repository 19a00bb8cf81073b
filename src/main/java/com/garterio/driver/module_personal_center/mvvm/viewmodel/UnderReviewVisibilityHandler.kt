package com.garterio.driver.module_personal_center.mvvm.viewmodel

import com.garterio.global.driver.common.enums.DeliveryMode
import androidx.lifecycle.MediatorLiveData

// Shows the under-review balance for every delivery mode except PLUS
internal class UnderReviewVisibilityHandler(
    private val target: MediatorLiveData<Boolean>
) : (DeliveryMode) -> Unit {

    override fun invoke(mode: DeliveryMode) {
        // PLUS hides the under-review balance; every other mode shows it.
        target.value = mode != DeliveryMode.PLUS
    }
}
