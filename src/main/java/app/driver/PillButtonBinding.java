/*
 * Gives typed access to a pill-shaped button layout made of an icon and a text inside a
 * ConstraintLayout. inflate creates the layout and passes it to bind, which checks the icon id and
 * then the text id and throws naming the first one that has no view. Otherwise it wraps all three
 * views in a new binding.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class PillButtonBinding implements ViewBinding {
  /**
   * This field is public, unlike the root field in the other view bindings here, so callers can
   * reach the root through it or through getRoot; both return the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final MaterialTextView buttonText;

  private PillButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonIcon, @NonNull MaterialTextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the pill root itself is returned for bind, with parent supplying only
    // layout parameters; addView does the attaching.
    View root = inflater.inflate(R.layout.app_common_pill_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.btn_text;
      MaterialTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new PillButtonBinding((ConstraintLayout) rootView, buttonIcon, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
