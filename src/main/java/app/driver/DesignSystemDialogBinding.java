/*
 * Binds the design-system dialog layout. inflate builds activity_design_system_dialog and passes
 * its root to bind. bind fetches fourteen child views by id in the same order as the fields, and
 * returns a binding only when every one is present. The views are typed as two CardViews, six
 * TextViews, four EditTexts and two CheckBoxes. The private constructor stores them as final
 * fields beside the root ConstraintLayout that getRoot returns. A missing id aborts the whole bind
 * with a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;

public final class DesignSystemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bkBtn;

  @NonNull
  public final TextView bkText;

  @NonNull
  public final EditText bodyText;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final CheckBox closeBtn;

  /**
   * This field is typed CheckBox, like closeBtn, so callers get checked-state methods on it rather
   * than an image view's.
   */
  @NonNull
  public final CheckBox illustration;

  @NonNull
  public final CardView okBtn;

  @NonNull
  public final TextView okText;

  @NonNull
  public final EditText primaryButtonText;

  @NonNull
  public final TextView primaryButtonTitle;

  @NonNull
  public final EditText secondaryButtonText;

  @NonNull
  public final TextView secondaryButtonTitle;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final TextView titleTitle;

  private DesignSystemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bkBtn,
      @NonNull TextView bkText, @NonNull EditText bodyText, @NonNull TextView bodyTitle,
      @NonNull CheckBox closeBtn, @NonNull CheckBox illustration, @NonNull CardView okBtn,
      @NonNull TextView okText, @NonNull EditText primaryButtonText,
      @NonNull TextView primaryButtonTitle, @NonNull EditText secondaryButtonText,
      @NonNull TextView secondaryButtonTitle, @NonNull EditText titleText,
      @NonNull TextView titleTitle) {
    this.rootView = rootView;
    this.bkBtn = bkBtn;
    this.bkText = bkText;
    this.bodyText = bodyText;
    this.bodyTitle = bodyTitle;
    this.closeBtn = closeBtn;
    this.illustration = illustration;
    this.okBtn = okBtn;
    this.okText = okText;
    this.primaryButtonText = primaryButtonText;
    this.primaryButtonTitle = primaryButtonTitle;
    this.secondaryButtonText = secondaryButtonText;
    this.secondaryButtonTitle = secondaryButtonTitle;
    this.titleText = titleText;
    this.titleTitle = titleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSystemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSystemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of the parent. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_design_system_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws before bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSystemDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, keeping its id.
    int id;
    missingId: {
      // The ids are searched in alphabetical field order, bkBtn first and titleTitle last. The
      // first one not found breaks out, so any ids after it are never looked up.
      id = R.id.bkBtn;
      CardView bkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bkBtn == null) {
        break missingId;
      }

      id = R.id.bkText;
      TextView bkText = ViewBindings.findChildViewById(rootView, id);
      if (bkText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // of an unrelated class under bodyText throws ClassCastException here rather than reporting
      // a missing id.
      EditText bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bodyTitle;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      CheckBox closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.illustration;
      // This lookup fails the bind if no view has this id, even though the field is typed as a
      // CheckBox.
      CheckBox illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.okBtn;
      CardView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.primaryButtonText;
      EditText primaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonText == null) {
        break missingId;
      }

      id = R.id.primaryButtonTitle;
      TextView primaryButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonTitle == null) {
        break missingId;
      }

      id = R.id.secondaryButtonText;
      EditText secondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      id = R.id.secondaryButtonTitle;
      TextView secondaryButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTitle;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The fourteen views are passed in the same order
      // as the constructor parameters.
      return new DesignSystemDialogBinding((ConstraintLayout) rootView, bkBtn, bkText, bodyText,
          bodyTitle, closeBtn, illustration, okBtn, okText, primaryButtonText, primaryButtonTitle,
          secondaryButtonText, secondaryButtonTitle, titleText, titleTitle);
    }
    // id holds the one lookup that failed, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
