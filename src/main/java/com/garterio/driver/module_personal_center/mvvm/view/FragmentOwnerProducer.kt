/*
 * Returns the Fragment it was built with on every call, as a no-argument function.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
