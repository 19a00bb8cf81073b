/*
 * Holds the views of the grace period action home item, each looked up once by ID. inflate creates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind either builds the holder or fails with the first missing ID. The root serves twice,
 * as the binding's root and as containerLayout.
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

/**
 * The fields are final and set once, through bind.
 */
public final class GracePeriodActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final AppCompatImageView arrowIcon;

  private GracePeriodActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialTextView title, @NonNull MaterialTextView content,
      @NonNull AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.statusIcon = statusIcon;
    this.title = title;
    this.content = content;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GracePeriodActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while bind still receives the item's
    // own root view.
    View root = inflater.inflate(R.layout.home_item_grace_period_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GracePeriodActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break carries the missing ID out of the block. The
    // lookups run in alphabetical order of ID name (arrow, content, status, title), which decides
    // which view is reported when several are absent.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // containerLayout is not looked up because it is the root itself. getRoot() and
      // containerLayout therefore return the same view, and the layout's top element must be a
      // ConstraintLayout for the cast.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GracePeriodActionBinding((ConstraintLayout) rootView, containerLayout, statusIcon,
          title, content, arrowIcon);
    }
    // The message names the missing view by its package:id/name resource name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
