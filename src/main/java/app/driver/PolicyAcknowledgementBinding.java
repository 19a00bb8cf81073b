/*
 * Binds the views of the policy acknowledgement dialog layout to typed fields. inflate builds the
 * layout without attaching it, adds it to the parent itself when asked, and then passes the root
 * to bind. bind looks up each required child by id. If any lookup returns null, it throws with the
 * resource name of the missing id. getRoot returns the root ConstraintLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public final class PolicyAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CommonButton agreeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView maskingImage;

  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final MaterialTextView disclaimerText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View divider;

  private PolicyAcknowledgementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonButton agreeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatImageView maskingImage,
      @NonNull NestedScrollView detailsScroll, @NonNull MaterialTextView disclaimerText,
      @NonNull MaterialTextView titleText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.agreeButton = agreeButton;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.maskingImage = maskingImage;
    this.detailsScroll = detailsScroll;
    this.disclaimerText = disclaimerText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PolicyAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.module_main_dialog_policy_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the id that was being
    // searched for, and the code after the block turns it into the error message. Only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.btn_privacy_policy_agree;
      CommonButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself serves as rootContainer and is cast rather than looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_privacy_policy_masking;
      AppCompatImageView maskingImage = ViewBindings.findChildViewById(rootView, id);
      if (maskingImage == null) {
        break missingId;
      }

      id = R.id.nsv_policy_details;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_disclaimer;
      MaterialTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is passed both as the root layout and as rootContainer, so getRoot() and the
      // rootContainer field refer to the same view.
      return new PolicyAcknowledgementBinding((ConstraintLayout) rootView, agreeButton,
          contentLayout, rootContainer, maskingImage, detailsScroll, disclaimerText, titleText,
          divider);
    }
    // For example, if the disclaimer text view is absent, id holds
    // R.id.tv_privacy_policy_disclaimer at the break, and that resource's name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
