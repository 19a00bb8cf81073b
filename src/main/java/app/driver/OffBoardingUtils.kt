/*
 * Shows how many of 250 characters remain for an off-boarding reason, and pushes reasons to the
 * RecyclerView's OffBoardingReasonAdapter.
 */
@file:JvmName("OffBoardingUtils")

package app.driver

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import java.util.Locale

/**
 * A 40-character reason shows 210. Beyond 250 characters the count goes negative.
 */
fun setRemainingCharacterCount(view: TextView, reason: String) {
    val reasonLen = reason.length
    // 250 is the max number of characters
    val str = String.format(Locale.US, view.resources.getString(R.string.delete_reasons_copy_12, 250 - reasonLen))
    view.text = str
}

/**
 * The cast throws unless the adapter is an OffBoardingReasonAdapter.
 */
fun submitOffBoardingReasons(view: RecyclerView, reasons: List<OffBoardingReasonEntity>) {
    (view.adapter as OffBoardingReasonAdapter).submitList(reasons.toList())
}
