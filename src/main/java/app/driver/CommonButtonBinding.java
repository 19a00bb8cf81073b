package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for CommonButton's layout: the clickable root, the container that carries the
 * button's background, its icon and its text.
 */
public final class CommonButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final MaterialTextView btnText;

  private CommonButtonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull AppCompatImageView btnIcon, @NonNull MaterialTextView btnText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_common_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonButtonBinding bind(@NonNull View rootView) {
    int id = R.id.root_container;
    LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
    if (rootContainer != null) {
      id = R.id.btn_icon;
      AppCompatImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon != null) {
        id = R.id.btn_text;
        MaterialTextView btnText = ViewBindings.findChildViewById(rootView, id);
        if (btnText != null) {
          return new CommonButtonBinding((ConstraintLayout) rootView, rootContainer, btnIcon, btnText);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
