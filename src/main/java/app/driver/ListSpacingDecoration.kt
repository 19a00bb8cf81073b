package app.driver

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the rows of a vertical list, built by [spacingDecorationBuilder] for
 * RecyclerView.addSpacing: [spacing] between rows, [top] above the first row, [bottom] below the
 * last one and [horizontal] on both sides of every row (all in px).
 */
class ListSpacingDecoration(
    private val spacing: Int,
    private val top: Int,
    private val bottom: Int,
    private val horizontal: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = state.itemCount - 1
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position == 0) top else spacing
        outRect.bottom = if (position == lastPosition) bottom else 0
    }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    class Builder {
        private var spacing = 0
        private var top = 0
        private var bottom = 0
        private var horizontal = 0

        fun spacing(px: Int) = apply { spacing = px }
        fun spacingTop(px: Int) = apply { top = px }
        fun spacingBottom(px: Int) = apply { bottom = px }
        fun spacingHorizontal(px: Int) = apply { horizontal = px }
        fun build() = ListSpacingDecoration(spacing, top, bottom, horizontal)
    }
}

@Suppress("UNUSED_PARAMETER")
fun spacingDecorationBuilder(context: Context) = ListSpacingDecoration.Builder()
