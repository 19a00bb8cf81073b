/*
 * Applies sealed state objects to Android views. Each when covers every case of its state type,
 * and shown states set their content before making the view visible.
 */
package app.driver

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

fun bindTextState(state: TextState, view: AppCompatTextView) {
  when (state) {
    // GONE also frees the view's layout space, and the previous text stays on the view.
    TextState.Hidden -> view.visibility = View.GONE
    is TextState.Show -> {
      view.text = state.content
      view.visibility = View.VISIBLE
    }
  }
}

fun bindTitleState(state: ColoredTextState, view: AppCompatTextView) {
  when (state) {
    ColoredTextState.HiddenToast -> view.visibility = View.GONE
    is ColoredTextState.Show -> {
      view.text = state.content
      // colorResId is a color resource ID, resolved through the view's own context.
      view.setTextColor(ContextCompat.getColor(view.context, state.colorResId))
      view.visibility = View.VISIBLE
    }
  }
}

fun bindIconState(state: IconState, view: AppCompatImageView) {
  when (state) {
    is IconState.DrawableColorIcon -> {
      view.setImageResource(state.drawableId)
      // Tints the drawable set just above with the resolved color.
      view.setColorFilter(ContextCompat.getColor(view.context, state.colorResId))
      view.visibility = View.VISIBLE
    }
    IconState.HiddenIcon -> view.visibility = View.GONE
  }
}
