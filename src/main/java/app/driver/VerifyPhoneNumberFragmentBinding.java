/*
 * Abstract binding base for the verify-phone-number layout. A subclass passes the found views up
 * through the constructor, which stores each one once. Two bindable variables, the view model and
 * the fragment, are held in protected fields. The subclass supplies the abstract setters, and the
 * getters simply return the fields. A LiveData overload of updateRegistration is added for
 * subclasses.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class VerifyPhoneNumberFragmentBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ConstraintLayout rootLayout;

    public final ScrollView scrollView;

    public final MaterialButton submitButton;

    public final Guideline topGuideline;

    public final AppCompatImageView errorIcon;

    public final MaterialTextView errorMessage;

    public final Group errorMessageGroup;

    public final CommonButton resetPasswordButton;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final TextInputEditText phoneNumberInput;

    public final View phoneNumberLayout;

    public final Space topSpace;

    public final Space bottomSpace;

    public final MaterialTextView placeholderText;

    public final Guideline startGuideline;

    public final CommonTopAppBar topAppBar;

    /**
     * Both fields are null until a subclass's setter stores them. The getters below return
     * whatever is here without checks.
     */
    protected VerifyPhoneNumberViewModel mViewModel;
    protected VerifyPhoneNumberFragment mFragment;

    /**
     * The parameter order is a contract with the subclass's argument list; a mismatch would store
     * views under the wrong fields, or fail a cast where the types differ.
     */
    protected VerifyPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ConstraintLayout rootLayout
        , ScrollView scrollView
        , MaterialButton submitButton
        , Guideline topGuideline
        , AppCompatImageView errorIcon
        , MaterialTextView errorMessage
        , Group errorMessageGroup
        , CommonButton resetPasswordButton
        , MaterialTextView titleText
        , MaterialTextView subtitleText
        , TextInputEditText phoneNumberInput
        , View phoneNumberLayout
        , Space topSpace
        , Space bottomSpace
        , MaterialTextView placeholderText
        , Guideline startGuideline
        , CommonTopAppBar topAppBar
    ) {
        // The ViewDataBinding constructor must run first. The _localFieldCount it receives sizes
        // the table that updateRegistration fills.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.topGuideline = topGuideline;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.errorMessageGroup = errorMessageGroup;
        this.resetPasswordButton = resetPasswordButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.placeholderText = placeholderText;
        this.startGuideline = startGuideline;
        this.topAppBar = topAppBar;
    }

    /**
     * getViewModel returns only what an implementation writes to mViewModel, so implementations
     * should store the argument there. setFragment below relates to mFragment the same way.
     */
    public abstract void setViewModel(VerifyPhoneNumberViewModel viewModel);

    public abstract void setFragment(VerifyPhoneNumberFragment fragment);

    public VerifyPhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    public VerifyPhoneNumberFragment getFragment() {
        return mFragment;
    }

    /** The implementation registers its live data fields under this name. */
    protected boolean updateRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        // Sits beside ViewDataBinding's own updateRegistration overloads for observables. It
        // returns the library's result and forwards null as given.
        return updateLiveDataRegistration(localFieldId, observable);
    }

}
