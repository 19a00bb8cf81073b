package app.driver

import androidx.core.view.ViewCompat
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_home.R

/**
 * RecyclerView item decoration for price breakdown.
 * - Applies configurable spacing per item type
 */
class CategoryItemDecoration(
    // Space before the very first item
    private val firstTopSpacing: Int = 0,
    // Space for the far side (right in LTR, left in RTL)
    private val endSpacing: Int = 0,
    // Space after the very last item
    private val lastBottomSpacing: Int = 0,
    // Space for the near side (left in LTR, right in RTL)
    private val startSpacing: Int = 0,
    // Space applied before a category item when preceded by any other item
    private val categoryTopSpacing: Int = 0,
    // Space applied before a child item when preceded by a category item
    private val childTopSpacing: Int = 0,
    // Space applied before remark item when preceded by a child item
    private val remarkTopSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * The price-breakdown screen's form: dividerHeight is the gap between a category and its first
     * child row, itemOffset the gap before a remark that follows a child row; the first and last
     * items keep no extra space.
     */
    constructor(startOffset: Int, endOffset: Int, categoryTopOffset: Int, dividerHeight: Int, itemOffset: Int) : this(
        startSpacing = startOffset,
        endSpacing = endOffset,
        categoryTopSpacing = categoryTopOffset,
        childTopSpacing = dividerHeight,
        remarkTopSpacing = itemOffset,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        // Fails fast on any other layout manager, because positions and orientation are read from
        // a LinearLayoutManager.
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("Only supports LinearLayoutManager")
        }
        // Reverse layout maps the child position back so that index 0 is the top of the list on
        // screen.
        val adapterPosition = if (layoutManager.reverseLayout) {
            state.itemCount - 1 - parent.getChildAdapterPosition(view)
        } else {
            parent.getChildAdapterPosition(view)
        }

        // This decoration implementation is only supporting vertical orientation.
        if (layoutManager.orientation != RecyclerView.VERTICAL) {
            throw IllegalStateException("Only supports VERTICAL orientation")
        }

        // Handle horizontal insets based on layout direction (RTL support)
        val isRtl = ViewCompat.getLayoutDirection(view) != View.LAYOUT_DIRECTION_LTR
        if (!isRtl) {
            outRect.left = startSpacing
            outRect.right = endSpacing
        } else {
            outRect.left = endSpacing
            outRect.right = startSpacing
        }

        // Determine view types of current and previous items
        val currentViewType = viewTypeAt(parent, adapterPosition)
        // For the first item this asks for position -1, which gives null, so no previous type is
        // compared.
        val previousViewType = viewTypeAt(parent, adapterPosition - 1)

        // First item: use the top spacing for the beginning of the list
        if (adapterPosition == 0) {
            outRect.top = firstTopSpacing
            // A single-item list is both first and last, so it gets the top and the bottom
            // spacing.
            outRect.bottom = if (adapterPosition == state.itemCount - 1) lastBottomSpacing else 0
            return
        }

        // Decide top spacing based on current and previous view types
        outRect.top = when {
            // A category gets its top spacing after any other item, whatever kind precedes it.
            currentViewType == R.layout.home_price_breakdown_category -> {
                categoryTopSpacing
            }

            currentViewType == R.layout.home_price_breakdown_remark -> {
                // A remark sits flush unless it follows a child row.
                if (previousViewType == R.layout.home_price_breakdown_child) remarkTopSpacing else 0
            }

            currentViewType == R.layout.home_price_breakdown_child -> {
                // Only when previous is a category, add spacing before the child
                if (previousViewType == R.layout.home_price_breakdown_category) childTopSpacing else 0
            }

            else -> {
                // Unknown view types get no extra top space.
                0
            }
        }

        // Last item: add bottom spacing below the bottom-most item
        outRect.bottom = if (adapterPosition == state.itemCount - 1) lastBottomSpacing else 0
    }

    /**
     * Returns null for a negative position or a missing adapter, so view type comparisons never
     * match.
     */
    private fun viewTypeAt(parent: RecyclerView, position: Int): Int? {
        val adapter = parent.adapter
        val count = adapter?.itemCount ?: 0
        // The range excludes count itself, so only positions the adapter holds reach the
        // adapter.
        if (position !in 0 until count) return null
        return parent.adapter?.getItemViewType(position)
    }
}
