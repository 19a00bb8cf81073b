/*
 * Concrete binding for the verification-code screen: it maps the inflated views into the
 * base-class fields, forwards edits in the four code inputs to the VerifyCodeViewModel, and pushes
 * phone texts, enabled states and a loading-driven visibility from LiveData back into two text
 * views. Setting a variable, or a change in a watched LiveData, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose inputs changed. Bits 0x1 to 0x10 stand for the five LiveData
 * slots, 0x20, 0x40 and 0x80 for the fragment, the forget-password model and the verify-code
 * model, and 0x100 for a full refresh.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VerifyCodeBindingImpl extends VerifyCodeBinding implements app.driver.OnTextChanged.Listener {

    /**
     * No layouts are included, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to their slot in the bindings array for slots 7 to 15; slots 0 to 6 are found
     * through view tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Four after-text-changed callbacks, one per code input. The number in each name differs from
     * the id it passes to OnTextChanged, and that id picks the view-model method: mCallback4
     * carries 1, mCallback3 carries 2, mCallback5 carries 3 and mCallback6 carries 4.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback6;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback5;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback3;
    /**
     * Cached touch listener, created on the first rebind that has a non-null fragment and reused
     * afterwards by re-pointing it at the current fragment.
     */
    @Nullable
    private FragmentTouchListener mFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent;

    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garterio.driver.login.R.id.login_forget_title_cl, 7);
        sViewsWithIds.put(com.garterio.driver.login.R.id.startGuideline, 8);
        sViewsWithIds.put(com.garterio.driver.login.R.id.endGuideline, 9);
        sViewsWithIds.put(com.garterio.driver.login.R.id.input_verify_code_title_txt, 10);
        sViewsWithIds.put(com.garterio.driver.login.R.id.verify_code_sent_to_phone, 11);
        sViewsWithIds.put(com.garterio.driver.login.R.id.verify_code_sent_to_phone_number, 12);
        sViewsWithIds.put(com.garterio.driver.login.R.id.verify_code_ll, 13);
        sViewsWithIds.put(com.garterio.driver.login.R.id.tv_code_error, 14);
        sViewsWithIds.put(com.garterio.driver.login.R.id.tv_code_error_text, 15);
    }

    /**
     * mapBindings walks the root view and fills a 16-slot array, indices 0 to 15, with the views
     * it finds; the private constructor then unpacks that array.
     */
    public VerifyCodeBindingImpl(
            @NonNull
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 5 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 4 in onFieldChange and the updateLiveDataRegistration calls; each cast must match the
        // view type at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (com.garterio.driver.login.mvp.widget.LoginValidationEditText) bindings[1]
                , (com.garterio.driver.login.mvp.widget.LoginValidationEditText) bindings[2]
                , (com.garterio.driver.login.mvp.widget.LoginValidationEditText) bindings[3]
                , (com.garterio.driver.login.mvp.widget.LoginValidationEditText) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.garterio.common_android.view.TopAppBar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
        );
        // These views were found through their tags while the array was built, and the tags are
        // not needed after that, so they are cleared.
        this.firstCodeInput.setTag(null);
        this.secondCodeInput.setTag(null);
        this.thirdCodeInput.setTag(null);
        this.fourthCodeInput.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneText.setTag(null);
        this.phoneNumberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.driver.OnTextChanged(this, 4);
        mCallback4 = new app.driver.OnTextChanged(this, 1);
        mCallback5 = new app.driver.OnTextChanged(this, 3);
        mCallback3 = new app.driver.OnTextChanged(this, 2);
        // Runs after the callbacks exist, because the first rebind attaches them to the code
        // inputs.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of ORing them in. That full-refresh bit is part of
     * every mask in executeBindings, so the next pass recomputes every view and also attaches the
     * text watchers, whose block runs only on that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter call or LiveData change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.driver.BR.verifyCodeFragment == variableId) {
            setVerifyCodeFragment((com.garterio.driver.login.forgetpassword.VerifyCodeFragment) variable);
        }
        else if (app.driver.BR.forgetPasswordViewModel == variableId) {
            setForgetPasswordViewModel((com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel) variable);
        }
        else if (app.driver.BR.verifyCodeViewModel == variableId) {
            setVerifyCodeViewModel((com.garterio.driver.login.forgetpassword.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and sets bit 0x20, so the next pass rebuilds the root touch listener,
     * then notifies observers of the property and schedules a rebind.
     */
    @Override
    public void setVerifyCodeFragment(@Nullable com.garterio.driver.login.forgetpassword.VerifyCodeFragment VerifyCodeFragment) {
        this.verifyCodeFragment = VerifyCodeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.driver.BR.verifyCodeFragment);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass re-read the loading LiveData and the phoneText visibility
     * derived from it.
     */
    @Override
    public void setForgetPasswordViewModel(@Nullable com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel ForgetPasswordViewModel) {
        this.forgetPasswordViewModel = ForgetPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.driver.BR.forgetPasswordViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every mask of the verify-code block, so all four verify-code LiveData are
     * fetched and re-registered on the next pass.
     */
    @Override
    public void setVerifyCodeViewModel(@Nullable com.garterio.driver.login.forgetpassword.VerifyCodeViewModel VerifyCodeViewModel) {
        this.verifyCodeViewModel = VerifyCodeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(app.driver.BR.verifyCodeViewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when the LiveData registered at localFieldId changes; the slot ids
     * are the ones passed to updateLiveDataRegistration, so slot 4, the loading LiveData, sets bit
     * 0x10. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyCodeViewModelPhoneNumberTextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVerifyCodeViewModelPhoneTextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVerifyCodeViewModelPhoneText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeVerifyCodeViewModelPhoneNumberText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeForgetPasswordViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all and returns true so the base class knows a rebind is needed;
     * any other field id reports no change. The four handlers below follow the same rule with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVerifyCodeViewModelPhoneNumberTextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> VerifyCodeViewModelPhoneNumberTextEnabled, int fieldId) {
        if (fieldId == app.driver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCodeViewModelPhoneTextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> VerifyCodeViewModelPhoneTextEnabled, int fieldId) {
        if (fieldId == app.driver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCodeViewModelPhoneText(androidx.lifecycle.LiveData<java.lang.CharSequence> VerifyCodeViewModelPhoneText, int fieldId) {
        if (fieldId == app.driver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCodeViewModelPhoneNumberText(androidx.lifecycle.LiveData<java.lang.CharSequence> VerifyCodeViewModelPhoneNumberText, int fieldId) {
        if (fieldId == app.driver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPasswordViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ForgetPasswordViewModelLoading, int fieldId) {
        if (fieldId == app.driver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so changes that arrive while views are updated
     * set fresh bits for the next pass. Each block then runs only when its mask meets a set bit.
     * For example, after setVerifyCodeViewModel alone the flags are 0x80, so the 0x181, 0x182,
     * 0x184 and 0x188 blocks run while the 0x120, 0x150 and 0x100 blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a missing variable or LiveData ends up as null text, a
        // disabled view, or GONE through a false loading value rather than as an exception.
        androidx.lifecycle.LiveData<java.lang.Boolean> verifyCodeViewModelPhoneNumberTextEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> verifyCodeViewModelPhoneTextEnabled = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> verifyCodeViewModelPhoneText = null;
        com.garterio.driver.login.forgetpassword.VerifyCodeFragment verifyCodeFragment = this.verifyCodeFragment;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> forgetPasswordViewModelLoading = null;
        int verifyCodeFragmentAndroidLiveDataLiveDataGetValueJavaLangObjectForgetPasswordBooleanGetTrueViewVISIBLEViewGONE = 0;
        java.lang.CharSequence verifyCodeViewModelPhoneString = null;
        boolean verifyCodeViewModelPhoneNumberTextEnabledValue = false;
        com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel forgetPasswordViewModel = this.forgetPasswordViewModel;
        com.garterio.driver.login.forgetpassword.VerifyCodeViewModel verifyCodeViewModel = this.verifyCodeViewModel;
        androidx.lifecycle.LiveData<java.lang.CharSequence> verifyCodeViewModelPhoneNumberText = null;
        FragmentTouchListener verifyCodeFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent = null;
        java.lang.CharSequence verifyCodeViewModelPhoneNumberString = null;
        boolean verifyCodeViewModelPhoneTextEnabledValue = false;
        boolean forgetPasswordViewModelLoadingValue = false;

        // Runs on a new fragment or a full refresh; with a null fragment the listener local stays
        // null, so the root receives no touch listener.
        if ((dirtyFlags & 0x120L) != 0) {



                // setFragment returns the cached listener only for a non-null fragment, so the
                // listener handed to the root always has a target.
                if (verifyCodeFragment != null) {
                    // read verifyCodeFragment::onTouchHideKeyboard
                    verifyCodeFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent = (((mFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent == null) ? (mFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent = new FragmentTouchListener()) : mFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent).setFragment(verifyCodeFragment));
                }
        }
        // Mask 0x150 covers a full refresh, a new forget-password view model and a change of its
        // loading LiveData.
        if ((dirtyFlags & 0x150L) != 0) {



                if (forgetPasswordViewModel != null) {
                    // The loading LiveData comes from a static call on ForgetPassWordViewModel
                    // that receives the current view model, and the result is cast to
                    // MutableLiveData<Boolean>.
                    forgetPasswordViewModelLoading = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel.dispatch(new Object[]{forgetPasswordViewModel}, 1873659033, -1873659032, System.identityHashCode(forgetPasswordViewModel));
                }
                // Registering slot 4 even with null drops the observer on any earlier LiveData, so
                // a replaced or removed view model stops triggering rebinds.
                updateLiveDataRegistration(4, forgetPasswordViewModelLoading);


                if (forgetPasswordViewModelLoading != null) {
                    // read forgetPasswordViewModelLoading.getValue()
                    forgetPasswordViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(forgetPasswordViewModelLoading.getValue());
                }
            if((dirtyFlags & 0x150L) != 0) {
                if(forgetPasswordViewModelLoadingValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read forgetPasswordViewModelLoading.getValue() ? View.VISIBLE : View.GONE
                verifyCodeFragmentAndroidLiveDataLiveDataGetValueJavaLangObjectForgetPasswordBooleanGetTrueViewVISIBLEViewGONE = ((forgetPasswordViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18f combines the full-refresh bit, the verify-code model bit and the four
        // verify-code slot bits; each inner block re-reads just one LiveData.
        if ((dirtyFlags & 0x18fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (verifyCodeViewModel != null) {
                        // read verifyCodeViewModel.getPhoneNumberTextEnabled()
                        verifyCodeViewModelPhoneNumberTextEnabled = verifyCodeViewModel.getPhoneNumberTextEnabled();
                    }
                    // Slot 0 is re-registered on every pass so the observer follows whichever
                    // LiveData the current model returns.
                    updateLiveDataRegistration(0, verifyCodeViewModelPhoneNumberTextEnabled);


                    if (verifyCodeViewModelPhoneNumberTextEnabled != null) {
                        // read verifyCodeViewModel.getPhoneNumberTextEnabled().getValue()
                        verifyCodeViewModelPhoneNumberTextEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(verifyCodeViewModelPhoneNumberTextEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (verifyCodeViewModel != null) {
                        // read verifyCodeViewModel.getPhoneTextEnabled()
                        verifyCodeViewModelPhoneTextEnabled = verifyCodeViewModel.getPhoneTextEnabled();
                    }
                    updateLiveDataRegistration(1, verifyCodeViewModelPhoneTextEnabled);


                    if (verifyCodeViewModelPhoneTextEnabled != null) {
                        // read verifyCodeViewModel.getPhoneTextEnabled().getValue()
                        verifyCodeViewModelPhoneTextEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(verifyCodeViewModelPhoneTextEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (verifyCodeViewModel != null) {
                        // read verifyCodeViewModel.getPhoneText()
                        verifyCodeViewModelPhoneText = verifyCodeViewModel.getPhoneText();
                    }
                    updateLiveDataRegistration(2, verifyCodeViewModelPhoneText);


                    if (verifyCodeViewModelPhoneText != null) {
                        // read verifyCodeViewModel.getPhoneText().getValue()
                        verifyCodeViewModelPhoneString = (verifyCodeViewModelPhoneText.getValue());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (verifyCodeViewModel != null) {
                        // read verifyCodeViewModel.getPhoneNumberText()
                        verifyCodeViewModelPhoneNumberText = verifyCodeViewModel.getPhoneNumberText();
                    }
                    updateLiveDataRegistration(3, verifyCodeViewModelPhoneNumberText);


                    if (verifyCodeViewModelPhoneNumberText != null) {
                        // read verifyCodeViewModel.getPhoneNumberText().getValue()
                        verifyCodeViewModelPhoneNumberString = (verifyCodeViewModelPhoneNumberText.getValue());
                    }
            }
        }
        // The text watchers are attached only on a full refresh, which invalidateAll in the
        // constructor guarantees for the first pass; the callbacks read the view model when an
        // edit happens, so a new view model does not require re-attaching them.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback4, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback3, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback5, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback6, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // setOnTouch receives null when no fragment is bound.
            app.driver.ViewBindingsKt.setOnTouch(this.rootLayout, verifyCodeFragmentOnTouchHideKeyboardAndroidViewViewMotionEvent);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The visibility and the enabled state of phoneText come from different view models
            // and are written in separate blocks, so either can change without touching the other.
            this.phoneText.setVisibility(verifyCodeFragmentAndroidLiveDataLiveDataGetValueJavaLangObjectForgetPasswordBooleanGetTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.phoneText.setEnabled(verifyCodeViewModelPhoneTextEnabledValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, verifyCodeViewModelPhoneString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.phoneNumberText.setEnabled(verifyCodeViewModelPhoneNumberTextEnabledValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, verifyCodeViewModelPhoneNumberString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // verifyCodeViewModel != null
        boolean verifyCodeViewModelJavaLangObjectNull = false;
        // verifyCodeViewModel
        com.garterio.driver.login.forgetpassword.VerifyCodeViewModel verifyCodeViewModel = this.verifyCodeViewModel;



        // The view model is read once into a local before the switch; if none is bound the edit is
        // dropped, and an unknown source id does nothing. Ids 1 to 4 route to the first through
        // fourth code handlers, each receiving the Editable as it stands after the change.
        switch(sourceId) {
            case 4: {
                verifyCodeViewModelJavaLangObjectNull = (verifyCodeViewModel) != (null);
                if (verifyCodeViewModelJavaLangObjectNull) {



                    verifyCodeViewModel.onFourthCodeChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                verifyCodeViewModelJavaLangObjectNull = (verifyCodeViewModel) != (null);
                if (verifyCodeViewModelJavaLangObjectNull) {



                    verifyCodeViewModel.onFirstCodeChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                verifyCodeViewModelJavaLangObjectNull = (verifyCodeViewModel) != (null);
                if (verifyCodeViewModelJavaLangObjectNull) {



                    verifyCodeViewModel.onThirdCodeChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                verifyCodeViewModelJavaLangObjectNull = (verifyCodeViewModel) != (null);
                if (verifyCodeViewModelJavaLangObjectNull) {



                    verifyCodeViewModel.onSecondCodeChanged(callbackArg_0);
                }
                break;
            }
        }

    }
    // Listener Stub Implementations
    public static class FragmentTouchListener implements android.view.View.OnTouchListener {
        /**
         * onTouch dereferences this without a check, so the listener must only be installed after
         * setFragment was given a non-null fragment, as executeBindings does.
         */
        private com.garterio.driver.login.forgetpassword.VerifyCodeFragment value;
        /**
         * Re-points the shared listener and returns it, or returns null for a null fragment so the
         * caller installs no listener.
         */
        public FragmentTouchListener setFragment(com.garterio.driver.login.forgetpassword.VerifyCodeFragment value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The fragment's boolean result is returned unchanged as the flag telling the view
            // whether the touch was consumed.
            return this.value.onTouchHideKeyboard(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
