package app.driver

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garterio.driver.module_personal_center.R

/**
 * `app:reviewCountTextOrNone` on a TextView: shows the localised review-count
 * string, or the "none" string when the count is not above 0. A null count is ignored.
 */
@BindingAdapter("reviewCountTextOrNone")
fun setReviewCountText(view: TextView, count: Int?) {
    // A null count leaves the text as it was.
    count ?: return
    view.text = if (count > 0) {
        // The string is expected to hold one format argument that takes the count.
        view.context.getString(R.string.personal_driver_rating_review_numbers).format(count)
    } else {
        view.context.getString(R.string.personal_driver_rating_review_none)
    }
}

/**
 * `app:reviewCountVisibility` on a View: GONE when the count is above 0, else VISIBLE.
 * A null count is ignored.
 */
@BindingAdapter("reviewCountVisibility")
fun setVisibilityForCount(view: View, count: Int?) {
    count ?: return
    // This view is shown only when there are no reviews (count 0 or below); a null count leaves
    // visibility unchanged.
    view.visibility = if (count > 0) View.GONE else View.VISIBLE
}
