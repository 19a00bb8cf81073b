/*
 * Records edge connections, visibility and alpha for views into one ConstraintSet, keyed by view
 * id; the screen changes only once the set is applied to a layout.
 */
package app.driver

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

// Side values passed to connect: 1 = left, 2 = right, 3 = top.
class ConstraintSetWrapper(private var constraintSet: ConstraintSet) {
    /**
     * Side 2 on both views ties their right edges together, offset by margin.
     */
    fun connectEndToEnd(view: View, toView: View, margin: Int) {
        constraintSet.connect(view.getId(), 2, toView.getId(), 2, margin)
    }

    fun connectTopToTop(view: View, toView: View, margin: Int) {
        constraintSet.connect(view.getId(), 3, toView.getId(), 3, margin)
    }

    fun connectStartToStart(view: View, toView: View, margin: Int) {
        constraintSet.connect(view.getId(), 1, toView.getId(), 1, margin)
    }

    fun setVisible(view: View, isVisible: Boolean) {
        // A hidden view becomes GONE rather than INVISIBLE, so it also stops taking space in the
        // layout.
        constraintSet.setVisibility(view.getId(), if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setAlpha(view: View, alpha: Float) {
        constraintSet.setAlpha(view.getId(), alpha)
    }
}
