/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package com.garterio.app_common.dialog.order

import androidx.fragment.app.Fragment

internal class OrderEditReminderFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
