package com.garterio.driver.module_personal_center.mvvm.view

import android.view.LayoutInflater
import app.driver.DriverProfileDetailsBinding

// Inflates the view binding of the profile details screen
internal object DriverProfileDetailsBindingInflater :
    Function1<LayoutInflater, DriverProfileDetailsBinding> {
    /**
     * Object form lets one shared instance be passed wherever a LayoutInflater-to-binding function
     * is expected.
     */
    override fun invoke(inflater: LayoutInflater): DriverProfileDetailsBinding =
        DriverProfileDetailsBinding.inflate(inflater)
}
