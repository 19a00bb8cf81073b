/*
 * Wraps a layout whose whole content is one AppCompatTextView, so rootView and textView refer to
 * the same view. bind does no ID lookup: it checks for null and casts the given view.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private TextOnlyBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds and would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new TextOnlyBinding((AppCompatTextView) rootView, textView);
  }
}
