/*
 * Returns the exact fragment it was built with on every call.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment =
        fragment
}
