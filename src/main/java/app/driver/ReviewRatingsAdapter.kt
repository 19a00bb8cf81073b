/*
 * Shows a paged list of strings: each row inflates one list-item layout, binds its data-binding
 * object once when the holder is built, and copies the string at that position into the binding's
 * text view, while StringDiffCallback decides which items changed.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R
import androidx.paging.PagingDataAdapter
import androidx.databinding.DataBindingUtil

class ReviewRatingsAdapter :
    PagingDataAdapter<String, ReviewRatingsAdapter.ReviewHolder>(StringDiffCallback) {

    inner class ReviewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind gives null when the view's layout is not a data-binding layout, so
         * the field stays nullable.
         */
        private val binding: TextViewBinding? = DataBindingUtil.bind(view)

        fun getBinding() = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder =
        ReviewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.personal_driver_ratings_review_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet, which clears the
        // text; a null binding skips the row.
        holder.getBinding()?.textView?.text = getItem(position)
    }
}
