/*
 * Hides the infraction banner by setting its text view to GONE, so it no longer takes layout
 * space.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import android.view.View
import com.google.android.material.textview.MaterialTextView

class InfractionBannerHideAction(
    private val view: MaterialTextView,
) : Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
