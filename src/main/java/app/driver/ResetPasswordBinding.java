/*
 * Declares the abstract data-binding contract for a reset-password screen. It is a ViewDataBinding
 * subclass that exposes each laid-out view as a public final, non-null field and keeps two
 * bindable variables, a ResetPasswordViewModel and a ResetPasswordFragment. A concrete subclass
 * passes the already-inflated views through the protected constructor and implements the two
 * abstract setters, which store the variables in the protected fields it reads when rebinding. No
 * getters are declared, so only subclasses or classes in the same package can read the variables
 * back.
 */
package app.driver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.login.forgetpassword.ResetPasswordFragment;
import com.garterio.driver.login.forgetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The nineteen view references are fixed at construction and never reassigned, so code holding the
 * binding can cache them, while the view model and fragment stay replaceable through the setters.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final CommonButton submitButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final View divider;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CommonTopAppBar topAppBar;

  /**
   * Marked bindable so data binding can raise change notifications for it; it stays null until
   * bindViewModel is called, and the setter also accepts null.
   */
  @Bindable
  protected ResetPasswordViewModel resetPasswordViewModel;

  @Bindable
  protected ResetPasswordFragment resetPasswordFragment;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable slots the concrete subclass will register; every other argument must be the
   * inflated view for the field of the same name.
   */
  protected ResetPasswordBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView titleText,
      @NonNull Group titleGroup, @NonNull Guideline bottomGuideline,
      @NonNull MaterialTextView descriptionText, @NonNull CommonButton submitButton,
      @NonNull MaterialTextView subtitleText, @NonNull ImageButton closeButton,
      @NonNull TextInputEditText inputField, @NonNull View divider, @NonNull Space spaceTop,
      @NonNull Space spaceBottom, @NonNull MaterialTextView errorText,
      @NonNull Guideline endGuideline, @NonNull CommonTopAppBar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.topGuideline = topGuideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.titleGroup = titleGroup;
    this.bottomGuideline = bottomGuideline;
    this.descriptionText = descriptionText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.inputField = inputField;
    this.divider = divider;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.errorText = errorText;
    this.endGuideline = endGuideline;
    this.topAppBar = topAppBar;
  }

  public abstract void bindViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

  public abstract void bindFragment(@Nullable ResetPasswordFragment resetPasswordFragment);

}
