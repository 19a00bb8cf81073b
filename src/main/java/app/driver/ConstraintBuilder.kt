package app.driver

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Writes a child's constraints to its parent into a ConstraintSet, which the caller then applies
 * (TooltipPositioner places a tooltip this way). Each connect pins one side of the child to the
 * same side of the parent with the given margin.
 */
class ConstraintBuilder(private val set: ConstraintSet) {

    fun connectStart(view: View, parent: ViewGroup, margin: Int) {
        set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
    }

    fun connectEnd(view: View, parent: ViewGroup, margin: Int) {
        set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
    }

    fun connectTop(view: View, parent: ViewGroup, margin: Int) {
        set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
    }

    /** Makes a wrap-content width keep within the start and end constraints. */
    fun setActive(view: View, active: Boolean) {
        set.constrainedWidth(view.id, active)
    }

    fun setBias(view: View, bias: Float) {
        set.setHorizontalBias(view.id, bias)
    }
}
