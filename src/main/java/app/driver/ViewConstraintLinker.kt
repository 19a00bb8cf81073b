/*
 * Records single-edge constraints between two views in a ConstraintSet, keyed by their view ids.
 * The recorded constraints affect layout only once the set is applied to a ConstraintLayout.
 */
package app.driver

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

class ViewConstraintLinker(
    private var set: ConstraintSet,
) {
    fun connectStart(child: View, parent: View, margin: Int) {
        set.connect(child.id, ConstraintSet.START, parent.id, ConstraintSet.START, margin)
    }

    fun connectEnd(child: View, parent: View, margin: Int) {
        set.connect(child.id, ConstraintSet.END, parent.id, ConstraintSet.END, margin)
    }

    fun connectTop(child: View, parent: View, margin: Int) {
        set.connect(child.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP, margin)
    }

    fun connectTopToBottom(child: View, parent: View, margin: Int) {
        // Places child below parent, with margin as the gap between child's top and parent's
        // bottom.
        set.connect(child.id, ConstraintSet.TOP, parent.id, ConstraintSet.BOTTOM, margin)
    }

    fun connectBottom(child: View, parent: View, margin: Int) {
        set.connect(child.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, margin)
    }
}
