/*
 * Shows BottomMenuItem rows in a RecyclerView, matching rows across list updates by title and
 * checking their contents by equality. Each bound row gets a title, optionally followed by a badge
 * rendered into a bitmap, plus an optional description and icon, and colours that depend on the
 * item's clickable flag. A row click is tracked first and then passed, with the clickable flag, to
 * the one listener stored through setOnItemClickListener, so non-clickable rows still report
 * clicks. The listener field is read at click time, so a listener set after binding still takes
 * effect.
 */
package app.driver

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import com.garterio.common_android.view.BottomMenuItem
import com.google.android.material.textview.MaterialTextView

@Tracked(enabled = false)
class BottomMenuAdapter :
    ListAdapter<BottomMenuItem, BottomMenuAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The row is bound once when the holder is created, so later binds reuse the same view
     * references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = MenuItemBinding.bind(view)
    }

    /**
     * Receives the tapped item and its clickable flag; while null, clicks are only tracked.
     */
    private var onItemClickListener: ((BottomMenuItem, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_menu_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                menuItemTitle.text = buildTitleWithBadge(root, item.title, item.badge)
                // Visibility is set in both branches because a recycled holder keeps the state of
                // the item it showed before.
                if (item.content.isNotEmpty()) {
                    menuItemDesc.isVisible = true
                    menuItemDesc.text = item.content
                } else menuItemDesc.isVisible = false
                if (item.iconId != 0)
                    menuItemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            item.iconId
                        )
                    )
                // Clickable rows use the item's own icon colour and one title colour; other rows
                // use fixed colour resources for both, whatever iconColor holds.
                if (item.clickable) {
                    menuItemIcon.setImageTint(ContextCompat.getColor(root.context, item.iconColor))
                    menuItemTitle.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.mine_shaft_900
                        )
                    )
                } else {
                    menuItemIcon.setImageTint(ContextCompat.getColor(root.context, R.color.nobel_400))
                    menuItemTitle.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.mine_shaft_500
                        )
                    )
                }
                // The listener is replaced on every bind and captures the item for this position.
                root.setOnClickListener {
                    ClickTracker.trackViewClick(it)
                    onItemClickListener?.invoke(item, item.clickable)
                }
            }
        }
    }

    /**
     * Returns the title unchanged for a null or blank badge. Otherwise two placeholder characters
     * are appended: the first becomes a fixed 8 dp gap, the second the badge image. For title
     * "Help" the text is "Help==" (length 6), the gap covers index 4 to 5 and the image index 5 to
     * 6.
     */
    private fun buildTitleWithBadge(parent: ViewGroup, title: String, badge: String?): CharSequence? {
        if (badge.isNullOrBlank()) return title

        val context = parent.context
        val spannable = SpannableStringBuilder(title + "==")

        val badgeView = LayoutInflater.from(context)
            .inflate(R.layout.app_common_help_bottom_sheet_badge, parent, false)
        badgeView.findViewById<MaterialTextView>(R.id.badgeTxt).apply {
            text = badge
        }

        // The badge view is never attached to a window, so it is measured with UNSPECIFIED to take
        // its natural size, then laid out so that draw has bounds.
        badgeView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        badgeView.layout(0, 0, badgeView.measuredWidth, badgeView.measuredHeight)

        // The badge is drawn into the bitmap once, so later changes to badgeView do not show in
        // the span.
        val bitmap = createBitmap(badgeView.measuredWidth, badgeView.measuredHeight)
        bitmap.applyCanvas {
            badgeView.draw(this)
        }
        // Both span ranges are taken from the end of the text, so they always cover the two
        // appended characters whatever the title length.
        spannable.setSpan(
            FixedWidthSpan(8.dpToPx(context)), spannable.length - 2, spannable.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ImageSpan(context, bitmap), spannable.length - 1, spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    /**
     * Reports a fixed width in pixels and draws nothing, leaving a blank gap of that width in
     * place of the replaced character.
     */
    class FixedWidthSpan(private val width: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return width
        }

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
            paint: Paint
        ) { }
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnItemClickListener(listener: ((BottomMenuItem, Boolean) -> Unit)?) { onItemClickListener = listener }

    companion object {
        /**
         * Items with equal titles count as the same row, so a changed title is handled as a
         * removal plus an insertion rather than an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BottomMenuItem>() {
            override fun areItemsTheSame(oldItem: BottomMenuItem, newItem: BottomMenuItem) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: BottomMenuItem, newItem: BottomMenuItem) = oldItem == newItem
        }
    }
}
