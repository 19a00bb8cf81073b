/*
 * Contract for a component that binds a loading dialog to an activity and its lifecycle, then
 * shows or hides it.
 */
package com.garterio.lib_common.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

interface ILoadingDialog {

    fun attachLoadingDialog(
        activity: FragmentActivity?,
        lifeCycleOwner: LifecycleOwner,
    )

    fun showLoading()
    fun hideLoading()
}
