/*
 * Holds typed references to the views of the kit photo confirmation layout, so callers do not
 * repeat ID lookups. inflate builds the layout detached, adds it to the parent only when asked,
 * and passes the root to bind. bind looks up each required child by ID and either builds the
 * holder or throws with the first missing ID. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class DriverKitPhotoConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exampleImage;

  @NonNull
  public final ImageView recognitionImage;

  @NonNull
  public final LinearLayout confirmDialog;

  @NonNull
  public final TextView confirmContentText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tryAgainText;

  private DriverKitPhotoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exampleImage, @NonNull ImageView recognitionImage,
      @NonNull LinearLayout confirmDialog, @NonNull TextView confirmContentText,
      @NonNull TextView submitText, @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.exampleImage = exampleImage;
    this.recognitionImage = recognitionImage;
    this.confirmDialog = confirmDialog;
    this.confirmContentText = confirmContentText;
    this.submitText = submitText;
    this.tryAgainText = tryAgainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverKitPhotoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root. The layout is
    // attached separately afterward, so bind always receives the layout's own root and not the
    // parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_driver_kit_photo_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverKitPhotoConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view, and the code after the block turns it into the error message. Lookups run in a
    // fixed order, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.iv_example_confirm;
      ImageView exampleImage = ViewBindings.findChildViewById(rootView, id);
      if (exampleImage == null) {
        break missingId;
      }

      id = R.id.iv_recognition_confirm;
      ImageView recognitionImage = ViewBindings.findChildViewById(rootView, id);
      if (recognitionImage == null) {
        break missingId;
      }

      id = R.id.ll_confirm_dialog;
      LinearLayout confirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialog == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog_content;
      TextView confirmContentText = ViewBindings.findChildViewById(rootView, id);
      if (confirmContentText == null) {
        break missingId;
      }

      id = R.id.tv_recognition_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_recognition_try_again;
      TextView tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DriverKitPhotoConfirmBinding((ConstraintLayout) rootView, exampleImage,
          recognitionImage, confirmDialog, confirmContentText, submitText, tryAgainText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
