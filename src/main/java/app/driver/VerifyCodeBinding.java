/*
 * Declares the abstract data-binding contract for a verification-code screen. It exposes the
 * screen's views as public final, non-null fields fixed at construction, among them four
 * LoginValidationEditText code inputs, and keeps three bindable variables: a VerifyCodeFragment, a
 * VerifyCodeViewModel and a ForgetPassWordViewModel. The concrete VerifyCodeBindingImpl passes the
 * mapped views to the protected constructor and implements the three abstract setters; the getters
 * only return whatever the setters last stored, which may be null.
 */
package app.driver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel;
import com.garterio.driver.login.forgetpassword.VerifyCodeFragment;
import com.garterio.driver.login.forgetpassword.VerifyCodeViewModel;
import com.garterio.driver.login.mvp.widget.LoginValidationEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class VerifyCodeBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LoginValidationEditText firstCodeInput;

  @NonNull
  public final LoginValidationEditText secondCodeInput;

  @NonNull
  public final LoginValidationEditText thirdCodeInput;

  @NonNull
  public final LoginValidationEditText fourthCodeInput;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView phoneNumberText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView timerText;

  /**
   * Each of the three variables is null until its setter runs, and the getters below return these
   * fields directly with no side effects.
   */
  @Bindable
  protected VerifyCodeFragment verifyCodeFragment;

  @Bindable
  protected VerifyCodeViewModel verifyCodeViewModel;

  @Bindable
  protected ForgetPassWordViewModel forgetPasswordViewModel;

  /**
   * Views must arrive in parameter order; the subclass unpacks them from an index array, so a
   * reordered parameter list would assign the wrong view to any field of the same type without an
   * error.
   */
  protected VerifyCodeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Guideline guidelineTop,
      @NonNull LoginValidationEditText firstCodeInput,
      @NonNull LoginValidationEditText secondCodeInput,
      @NonNull LoginValidationEditText thirdCodeInput,
      @NonNull LoginValidationEditText fourthCodeInput, @NonNull MaterialTextView hintText,
      @NonNull TopAppBar topAppBar, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineBottom, @NonNull MaterialTextView phoneText,
      @NonNull LinearLayout codeLayout, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView phoneNumberText, @NonNull LinearLayout errorLayout,
      @NonNull MaterialTextView errorText, @NonNull MaterialTextView timerText) {
    // ViewDataBinding keeps the component, the root and the observable-slot count; the view fields
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineTop = guidelineTop;
    this.firstCodeInput = firstCodeInput;
    this.secondCodeInput = secondCodeInput;
    this.thirdCodeInput = thirdCodeInput;
    this.fourthCodeInput = fourthCodeInput;
    this.hintText = hintText;
    this.topAppBar = topAppBar;
    this.rootLayout = rootLayout;
    this.guidelineBottom = guidelineBottom;
    this.phoneText = phoneText;
    this.codeLayout = codeLayout;
    this.subtitleText = subtitleText;
    this.phoneNumberText = phoneNumberText;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.timerText = timerText;
  }

  /**
   * Abstract so the subclass can also mark the variable dirty and schedule a rebind, not just
   * store it.
   */
  public abstract void setVerifyCodeFragment(@Nullable VerifyCodeFragment verifyCodeFragment);

  public abstract void setVerifyCodeViewModel(@Nullable VerifyCodeViewModel verifyCodeViewModel);

  public abstract void setForgetPasswordViewModel(
      @Nullable ForgetPassWordViewModel forgetPasswordViewModel);

  /**
   * Returns the stored fragment without a null check, so callers must handle a screen whose
   * fragment has not been bound yet.
   */
  @Nullable
  public VerifyCodeFragment getVerifyCodeFragment() {
    return verifyCodeFragment;
  }

  @Nullable
  public VerifyCodeViewModel getVerifyCodeViewModel() {
    return verifyCodeViewModel;
  }

  @Nullable
  public ForgetPassWordViewModel getForgetPasswordViewModel() {
    return forgetPasswordViewModel;
  }

}
