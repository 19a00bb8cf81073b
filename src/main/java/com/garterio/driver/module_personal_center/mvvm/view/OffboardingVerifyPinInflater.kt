/*
 * Exposes the generated binding's inflate method as a three-argument function object, so code
 * taking an inflater function can build the offboarding PIN binding.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.driver.OffboardingVerifyPinBinding

/**
 * Function reference to [OffboardingVerifyPinBinding.inflate].
 */
internal object OffboardingVerifyPinInflater : (LayoutInflater, ViewGroup?, Boolean) -> OffboardingVerifyPinBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        OffboardingVerifyPinBinding.inflate(inflater, parent, attachToParent)
}
