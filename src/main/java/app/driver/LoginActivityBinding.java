/*
 * Abstract data-binding base for the login layout. It keeps a final reference to each listed view
 * and one bindable variable, the LoginActivity. A concrete subclass finds the views, passes them
 * up through the constructor once, and implements setActivity to store the activity and schedule a
 * rebind.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.components.button.CommonButton;
import com.garterio.driver.login.login.LoginActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginActivityBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setActivity. It is null until that is called, and a null
     * activity is a valid value that the subclass must handle.
     */
    protected LoginActivity mActivity;

    public final ImageButton clearPasswordBtn;

    public final ImageButton clearPhoneNumberBtn;

    /**
     * Typed as ConstraintLayout. The subclass attaches its touch listener to this view.
     */
    public final ConstraintLayout rootLayout;

    public final ScrollView scrollView;

    public final MaterialButton countryCodeButton;

    public final Guideline endGuideline;

    public final AppCompatImageView errorIcon;

    public final MaterialTextView errorMessage;

    public final Group errorMessageGroup;

    public final MaterialButton forgotPasswordBtn;

    public final Barrier forgotPasswordBtnBarrier;

    public final Space forgotPasswordBtnStartSpace;

    public final Barrier heroBarrier;

    public final Space heroEndSpace;

    public final Space heroStartSpace;

    public final AppCompatImageView ivHero;

    public final CommonButton loginBtn;

    public final ImageView logo;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText phoneNumberInput;

    /**
     * Held as a plain View rather than a more specific widget type, so callers get only View
     * methods without casting.
     */
    public final View phoneNumberLayout;

    public final Space phoneNumberLayoutBottomSpace;

    public final Space phoneNumberLayoutTopSpace;

    public final MaterialTextView phoneNumberPlaceholder;

    public final CommonButton registerBtn;

    public final Guideline startGuideline;

    /**
     * The parameter order is a contract with the subclass, which passes the views in exactly this
     * sequence. Reordering here without reordering there would store views under the wrong fields,
     * or fail with a ClassCastException where the types differ.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton clearPasswordBtn
        , ImageButton clearPhoneNumberBtn
        , ConstraintLayout rootLayout
        , ScrollView scrollView
        , MaterialButton countryCodeButton
        , Guideline endGuideline
        , AppCompatImageView errorIcon
        , MaterialTextView errorMessage
        , Group errorMessageGroup
        , MaterialButton forgotPasswordBtn
        , Barrier forgotPasswordBtnBarrier
        , Space forgotPasswordBtnStartSpace
        , Barrier heroBarrier
        , Space heroEndSpace
        , Space heroStartSpace
        , AppCompatImageView ivHero
        , CommonButton loginBtn
        , ImageView logo
        , TextInputEditText passwordInput
        , TextInputLayout passwordLayout
        , TextInputEditText phoneNumberInput
        , View phoneNumberLayout
        , Space phoneNumberLayoutBottomSpace
        , Space phoneNumberLayoutTopSpace
        , MaterialTextView phoneNumberPlaceholder
        , CommonButton registerBtn
        , Guideline startGuideline
    ) {
        // The ViewDataBinding constructor must run first. The _localFieldCount it receives sizes
        // the library's table of observed fields, and the login subclass passes 0 because it
        // observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearPasswordBtn = clearPasswordBtn;
        this.clearPhoneNumberBtn = clearPhoneNumberBtn;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.countryCodeButton = countryCodeButton;
        this.endGuideline = endGuideline;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.errorMessageGroup = errorMessageGroup;
        this.forgotPasswordBtn = forgotPasswordBtn;
        this.forgotPasswordBtnBarrier = forgotPasswordBtnBarrier;
        this.forgotPasswordBtnStartSpace = forgotPasswordBtnStartSpace;
        this.heroBarrier = heroBarrier;
        this.heroEndSpace = heroEndSpace;
        this.heroStartSpace = heroStartSpace;
        this.ivHero = ivHero;
        this.loginBtn = loginBtn;
        this.logo = logo;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberLayoutBottomSpace = phoneNumberLayoutBottomSpace;
        this.phoneNumberLayoutTopSpace = phoneNumberLayoutTopSpace;
        this.phoneNumberPlaceholder = phoneNumberPlaceholder;
        this.registerBtn = registerBtn;
        this.startGuideline = startGuideline;
    }

    /**
     * Implementations are expected to write mActivity, because subclass code reads that field when
     * building listeners.
     */
    public abstract void setActivity(LoginActivity activity);

}
