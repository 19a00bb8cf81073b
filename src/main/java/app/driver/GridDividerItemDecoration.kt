package app.driver

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider between the cells of a grid: after each cell that is not the last of its row,
 * and under each row but the last. [dividerSize] is the divider's thickness in px; 0 takes the
 * drawable's own size. With [includeEdge] the outer edges get a divider too.
 */
class GridDividerItemDecoration(
    context: Context,
    private val dividerSize: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable?) {
        divider = drawable
    }

    private fun thicknessX(): Int = if (dividerSize > 0) dividerSize else maxOf(divider?.intrinsicWidth ?: 0, 1)

    private fun thicknessY(): Int = if (dividerSize > 0) dividerSize else maxOf(divider?.intrinsicHeight ?: 0, 1)

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || divider == null) {
            return
        }
        val spans = spanCount(parent)
        val count = state.itemCount
        val column = position % spans
        val lastColumn = column == spans - 1 || position == count - 1
        val lastRow = position / spans == (count - 1) / spans
        outRect.set(
            if (includeEdge && column == 0) thicknessX() else 0,
            if (includeEdge && position < spans) thicknessY() else 0,
            if (!lastColumn || includeEdge) thicknessX() else 0,
            if (!lastRow || includeEdge) thicknessY() else 0
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val offsets = Rect()
            getItemOffsets(offsets, child, parent, state)
            if (offsets.right > 0) {
                drawable.setBounds(child.right, child.top, child.right + offsets.right, child.bottom + offsets.bottom)
                drawable.draw(canvas)
            }
            if (offsets.bottom > 0) {
                drawable.setBounds(child.left, child.bottom, child.right, child.bottom + offsets.bottom)
                drawable.draw(canvas)
            }
        }
    }
}
