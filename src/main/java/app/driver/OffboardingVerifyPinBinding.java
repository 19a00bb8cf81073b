/*
 * Binds a four-box PIN entry screen. It exposes the top bar, title, subtitle, help, timer and
 * resend texts, an action button, layouts and guidelines as fields. It also carries three bindable
 * variables: an error-visibility flag, the hosting fragment and its view model. The setters for
 * these variables are abstract, so a concrete subclass decides how each value is stored and pushed
 * to the views. The getters only read the protected fields. Callers get an instance from either
 * static inflate method and then supply the variables through the setters.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garterio.app_common.customview.verificationcode.VerificationCodeEditText;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class OffboardingVerifyPinBinding extends ViewDataBinding {
    /**
     * These three fields begin as null and change only when a subclass setter writes them; nothing
     * in this class assigns them.
     */
    protected Boolean errorVisible;
    protected VerifyPinFragment fragment;
    protected VerifyPinViewModel viewModel;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final VerificationCodeEditText codeInput1;
    @NonNull
    public final VerificationCodeEditText codeInput2;
    @NonNull
    public final VerificationCodeEditText codeInput3;
    @NonNull
    public final VerificationCodeEditText codeInput4;
    @NonNull
    public final MaterialTextView helpText;
    @NonNull
    public final TopAppBar topAppBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final MaterialTextView resendText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView timerText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView actionButton;

    /**
     * Each parameter is assigned to one field in declared order, and pinInput12 through pinInput42
     * fill codeInput1 through codeInput4. Swapping two arguments would silently attach the wrong
     * view to a field.
     */
    protected OffboardingVerifyPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guidelineEnd2, VerificationCodeEditText pinInput12,
        VerificationCodeEditText pinInput22, VerificationCodeEditText pinInput32,
        VerificationCodeEditText pinInput42, MaterialTextView helpText2, TopAppBar topAppBar2,
        ConstraintLayout contentLayout2, Guideline guidelineStart2, MaterialTextView resendText2,
        LinearLayout actionLayout2, MaterialTextView subtitleText2, MaterialTextView timerText2,
        LinearLayout footerLayout2, MaterialTextView titleText2, MaterialTextView actionButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd2;
        this.codeInput1 = pinInput12;
        this.codeInput2 = pinInput22;
        this.codeInput3 = pinInput32;
        this.codeInput4 = pinInput42;
        this.helpText = helpText2;
        this.topAppBar = topAppBar2;
        this.contentLayout = contentLayout2;
        this.guidelineStart = guidelineStart2;
        this.resendText = resendText2;
        this.actionLayout = actionLayout2;
        this.subtitleText = subtitleText2;
        this.timerText = timerText2;
        this.footerLayout = footerLayout2;
        this.titleText = titleText2;
        this.actionButton = actionButton2;
    }

    /**
     * Accepts null as well as true or false. The effect on the layout depends on the subclass
     * implementation.
     */
    public abstract void setErrorVisible(@Nullable Boolean errorVisible);

    public abstract void setFragment(@Nullable VerifyPinFragment fragment);

    public abstract void setViewModel(@Nullable VerifyPinViewModel viewModel);

    @Nullable
    public Boolean isErrorVisible() {
        return errorVisible;
    }

    @Nullable
    public VerifyPinFragment getFragment() {
        return fragment;
    }

    @Nullable
    public VerifyPinViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static OffboardingVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OffboardingVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the PIN fragment layout and casts the result. The cast succeeds only while the
        // binding for that layout extends this class.
        return (OffboardingVerifyPinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_center_offboarding_verify_pin_fragment, root, attachToRoot, component);
    }
}
