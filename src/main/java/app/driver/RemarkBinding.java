/*
 * Wraps an already inflated remark row, a LinearLayout holding an icon and a text. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind looks
 * up the icon and then the text and throws naming the first absent id.
 */
package app.driver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class RemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView remarkIcon;

  @NonNull
  public final MaterialTextView remarkText;

  private RemarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView remarkIcon,
      @NonNull MaterialTextView remarkText) {
    this.rootView = rootView;
    this.remarkIcon = remarkIcon;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.remark_icon;
      AppCompatImageView remarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (remarkIcon == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      MaterialTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after both
      // lookups have succeeded.
      return new RemarkBinding((LinearLayout) rootView, remarkIcon, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
