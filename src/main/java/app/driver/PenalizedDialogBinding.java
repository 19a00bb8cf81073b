/*
 * Binds the penalty dialog layout: title and message texts in a scroll area, an image, a close
 * button, primary and secondary buttons, top and bottom shadow views, and an embedded countdown
 * timer. inflate creates the layout and hands its root to bind, which resolves eleven children by
 * id in a fixed order and fails with the first absent id. The timer is a nested layout, so bind
 * wraps its view in a CountdownTimerBinding and stores that binding instead of the raw view.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.google.android.material.textview.MaterialTextView;

public final class PenalizedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final CommonButton primaryButton;

  @NonNull
  public final CommonButton secondaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ScrollView messageScroll;

  @NonNull
  public final ConstraintLayout scrollContent;

  /**
   * A nested binding, not a view; reach the timer's own children through this binding.
   */
  @NonNull
  public final CountdownTimerBinding timerBinding;

  @NonNull
  public final View topShadow;

  private PenalizedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShadow,
      @NonNull CommonButton primaryButton, @NonNull CommonButton secondaryButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView dialogImage,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView titleText,
      @NonNull ScrollView messageScroll, @NonNull ConstraintLayout scrollContent,
      @NonNull CountdownTimerBinding timerBinding, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.dialogImage = dialogImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.messageScroll = messageScroll;
    this.scrollContent = scrollContent;
    this.timerBinding = timerBinding;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenalizedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the dialog root rather than parent; addView handles
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.app_common_penalized_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenalizedDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The order of checks decides which id an error names, running from botShadow first to
      // topShadow last; for example, a layout lacking both btnPrimary and dialog_title reports
      // btnPrimary.
      id = R.id.botShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      CommonButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      CommonButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.msgScrollContainer;
      ScrollView messageScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageScroll == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.timer;
      // Found as a plain View because it is the root of an included layout; its typed wrapper is
      // built on the next line.
      View timerBinding = ViewBindings.findChildViewById(rootView, id);
      if (timerBinding == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from CountdownTimerBinding.bind itself, before
      // topShadow is looked up.
      CountdownTimerBinding binding_timerBinding = CountdownTimerBinding.bind(timerBinding);

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast only happens after all eleven lookups succeed.
      return new PenalizedDialogBinding((ConstraintLayout) rootView, bottomShadow, primaryButton,
          secondaryButton, closeButton, dialogImage, messageText, titleText, messageScroll,
          scrollContent, binding_timerBinding, topShadow);
    }
    // getResourceName turns the integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
