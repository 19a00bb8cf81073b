/*
 * Binds the verify-phone-number layout to a VerifyPhoneNumberViewModel and a
 * VerifyPhoneNumberFragment. It pushes LiveData values into the views and routes focus, text and
 * click events back to the view model. Setters and LiveData observers only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose mask matches. Bits 0x1 to 0x40 stand for the seven observed
 * LiveData slots, 0x80 for the fragment, 0x100 for the view model, and 0x200 for a full rebind,
 * which is also the only time listeners are attached.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;

import com.garterio.driver.login.R;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberViewModel;

@SuppressWarnings({"unchecked", "CPD-START"})
public class VerifyPhoneNumberFragmentBindingImpl extends VerifyPhoneNumberFragmentBinding implements OnFocusChangeListenerImpl.OnFocusChangeListener, OnTextChanged.Listener, OnClickListenerImpl.OnClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps layout view ids to slots 9 to 17 of the bindings array, so mapBindings can find views
    // that have an id but no binding tag; slots 0 to 8 are found through their tags and later get
    // setTag(null).
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 9);
        sViewsWithIds.put(R.id.login_textview, 10);
        sViewsWithIds.put(R.id.startGuideline, 11);
        sViewsWithIds.put(R.id.endGuideline, 12);
        sViewsWithIds.put(R.id.phoneNumberLayoutTopSpace, 13);
        sViewsWithIds.put(R.id.phoneNumberLayoutBottomSpace, 14);
        sViewsWithIds.put(R.id.errorIcon, 15);
        sViewsWithIds.put(R.id.input_phone_notice_txt, 16);
        sViewsWithIds.put(R.id.gotoVerifyCodePageBtn, 17);
    }
    // The three listener fields are built once in the constructor with this binding as the
    // callback target and source ids 2, 1 and 3; the callbacks ignore those ids.
    private final android.view.View.OnFocusChangeListener focusListener;
    private final android.view.View.OnClickListener clickListener;
    private final TextViewBindingAdapter.AfterTextChanged touchListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumberInputText = TextViewBindingAdapter.getTextString(phoneNumberInput);

            VerifyPhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneNumberInput = viewModel.getPhoneNumberInput();
                if (phoneNumberInput != null) {
                    phoneNumberInput.setValue(phoneNumberInputText);
                }
            }
        }
    };
    // Created lazily in executeBindings and then reused; each rebind that has a fragment points it
    // at the current fragment.
    private FragmentTouchListener fragmentTouchListener;
    // Starts with every bit set until the constructor's invalidateAll replaces it with 0x200; it
    // is read and written only inside synchronized(this), because setters and observers add bits
    // while executeBindings takes and clears them.
    private long dirtyFlags = -1L;

    public VerifyPhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves 18 views in total: tagged views into slots 0 to 8 and the ids listed in
        // sViewsWithIds into slots 9 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private VerifyPhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to super is the number of LiveData observer slots, matching the seven cases
        // in onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ScrollView) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (com.components.button.CommonButton) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.view.View) bindings[2]
                , (android.widget.Space) bindings[14]
                , (android.widget.Space) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (com.components.topAppBar.CommonTopAppBar) bindings[9]
        );
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.errorMessage.setTag(null);
        this.errorMessageGroup.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.phoneNumberLayout.setTag(null);
        this.placeholderText.setTag(null);
        setRootTag(root);
        this.focusListener = new OnFocusChangeListenerImpl(this, 2);
        this.touchListener = new OnTextChanged(this, 1);
        this.clickListener = new OnClickListenerImpl(this, 3);
        // Forces the first executeBindings to attach the listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x200 is part of every mask in executeBindings,
            // so the other bits add nothing to a full rebind.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("all")
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the fragment and viewModel ids and returns false for any other id. A value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((VerifyPhoneNumberFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VerifyPhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(VerifyPhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x80 drives only the root layout's touch listener, under mask 0x280.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VerifyPhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is in every LiveData mask, so a new view model causes all seven LiveData
            // fields to be read again and re-registered.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in executeBindings: 0
        // phoneNumberInput, 1 showClearButton, 2 placeholderTextColor, 3 captchaToken, 4
        // layoutBackground, 5 showErrorInput, 6 phoneNumber. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelPhoneText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelColor((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeModelHint((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelProgress((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeModelGone((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPhoneText(MutableLiveData<String> ModelPhoneText, int fieldId) {
        // A LiveData change arrives as BR._all. It sets bit 0x1 and returns true so the base class
        // schedules a rebind; any other field id is ignored. The handlers below follow the same
        // pattern, one bit per slot.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisible(LiveData<Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelColor(LiveData<Integer> ModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Slot 3 is registered with the view model's captchaToken LiveData, so bit 0x8 refreshes
    // submitButton's text.
    private boolean onChangeModelHint(MutableLiveData<String> ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelProgress(LiveData<Integer> ModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGone(LiveData<Boolean> ModelGone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(LiveData<String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> viewModelPhoneNumberInput = null;
        String viewModelPhoneNumberInputGetValue = null;
        boolean viewModelShowClearButtonGetValueUnboxed = false;
        int viewModelShowClearButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowErrorInputGetValueUnboxed = false;
        int viewModelShowErrorInputViewVISIBLEViewGONE = 0;
        int viewModelPlaceholderTextColorGetValue = 0;
        String viewModelCaptchaTokenGetValue = null;
        int viewModelLayoutBackgroundGetValue = 0;
        String viewModelPhoneNumberGetValue = null;
        FragmentTouchListener fragmentTouchListenerWithFragmentFragmentAndFragmentTouchListenerFragment = null;
        LiveData<Boolean> viewModelShowClearButton = null;
        MutableLiveData<String> viewModelCaptchaToken = null;
        LiveData<Integer> viewModelPlaceholderTextColor = null;
        LiveData<Integer> viewModelLayoutBackground = null;
        LiveData<Boolean> viewModelShowErrorInput = null;
        LiveData<String> viewModelPhoneNumber = null;
        VerifyPhoneNumberViewModel viewModel = this.mViewModel;
        VerifyPhoneNumberFragment fragment = this.mFragment;

        // Mask 0x301 is slot bit 0x1 plus a new view model (0x100) plus a full rebind (0x200).
        // Example: only the input LiveData changed, so flags = 0x1; 0x1 & 0x301 is nonzero and
        // this block runs, while 0x1 & 0x302 is zero, so the clear button is left alone.
        if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneNumberInput
                    viewModelPhoneNumberInput = viewModel.getPhoneNumberInput();
                }
                // updateRegistration moves the slot 0 observer to the current LiveData, or removes
                // it when that is null, so LiveData from a replaced view model stops triggering
                // rebinds.
                updateRegistration(0, viewModelPhoneNumberInput);


                if (viewModelPhoneNumberInput != null) {
                    // read viewModel.phoneNumberInput.getValue()
                    viewModelPhoneNumberInputGetValue = viewModelPhoneNumberInput.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showClearButton
                    viewModelShowClearButton = viewModel.getShowClearButton();
                }
                // A null LiveData or a null value unboxes to false, which hides backButton with
                // GONE.
                updateRegistration(1, viewModelShowClearButton);


                // read viewModel.showClearButton.getValue()
                viewModelShowClearButtonGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelShowClearButton != null ? viewModelShowClearButton.getValue() : null);
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModelShowClearButtonGetValueUnboxed) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.showClearButton.getValue() ? View.VISIBLE : View.GONE
                viewModelShowClearButtonViewVISIBLEViewGONE = (viewModelShowClearButtonGetValueUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.placeholderTextColor
                    viewModelPlaceholderTextColor = viewModel.getPlaceholderTextColor();
                }
                // A missing color unboxes to 0, which setTextColor takes as fully transparent.
                updateRegistration(2, viewModelPlaceholderTextColor);


                // read viewModel.placeholderTextColor.getValue()
                viewModelPlaceholderTextColorGetValue = ViewDataBinding.safeUnbox(viewModelPlaceholderTextColor != null ? viewModelPlaceholderTextColor.getValue() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.captchaToken
                    viewModelCaptchaToken = viewModel.getCaptchaToken();
                }
                updateRegistration(3, viewModelCaptchaToken);


                if (viewModelCaptchaToken != null) {
                    // read viewModel.captchaToken.getValue()
                    viewModelCaptchaTokenGetValue = viewModelCaptchaToken.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.layoutBackground
                    viewModelLayoutBackground = viewModel.getLayoutBackground();
                }
                // A missing background unboxes to resource id 0, which is passed to
                // setBackgroundRes as it is.
                updateRegistration(4, viewModelLayoutBackground);


                // read viewModel.layoutBackground.getValue()
                viewModelLayoutBackgroundGetValue = ViewDataBinding.safeUnbox(viewModelLayoutBackground != null ? viewModelLayoutBackground.getValue() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showErrorInput
                    viewModelShowErrorInput = viewModel.getShowErrorInput();
                }
                // showErrorInput controls errorMessageGroup: true shows it, and false or null
                // gives GONE.
                updateRegistration(5, viewModelShowErrorInput);


                // read viewModel.showErrorInput.getValue()
                viewModelShowErrorInputGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelShowErrorInput != null ? viewModelShowErrorInput.getValue() : null);
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModelShowErrorInputGetValueUnboxed) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.showErrorInput.getValue() ? View.VISIBLE : View.GONE
                viewModelShowErrorInputViewVISIBLEViewGONE = (viewModelShowErrorInputGetValueUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Slot 6 holds the view model's phoneNumber LiveData; its value becomes
                // errorMessage's text.
                updateRegistration(6, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
        }
        // Mask 0x280 means a new fragment or a full rebind. With a null fragment the local
        // listener stays null, so rootLayout receives a null touch listener.
        if ((dirtyFlags & 0x280L) != 0) {
            if (fragment != null) {
                // the touch listener is created once and reused for later fragments
                FragmentTouchListener fragmentTouchListenerVal = this.fragmentTouchListener;
                if (fragmentTouchListenerVal == null) {
                    fragmentTouchListenerVal = new FragmentTouchListener();
                    this.fragmentTouchListener = fragmentTouchListenerVal;
                }
                // withFragment points the shared listener at this fragment and returns it, or
                // returns null when given null.
                fragmentTouchListenerWithFragmentFragmentAndFragmentTouchListenerFragment = fragmentTouchListenerVal.withFragment(fragment);
            }
        }
        // Listeners are attached only on a full rebind. They read mViewModel when an event fires,
        // so a later view model change needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backButton.setOnClickListener(this.clickListener);
            ViewBindingsKt.setOnFocusChange(this.phoneNumberInput, this.focusListener);
            // The two nulls leave the before-change and on-change callbacks unset; touchListener
            // receives the after-change event and inverseTextListener writes the text back.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, this.touchListener, inverseTextListener);
        }
        // Views are written only after all values have been read, each under the same mask as its
        // read, so a view changes only when one of its inputs is dirty.
        if ((dirtyFlags & 0x302L) != 0) {

            this.backButton.setVisibility(viewModelShowClearButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            ViewBindingsKt.setOnTouch(this.rootLayout, fragmentTouchListenerWithFragmentFragmentAndFragmentTouchListenerFragment);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, viewModelCaptchaTokenGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessage, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.errorMessageGroup.setVisibility(viewModelShowErrorInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumberInputGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingsKt.setBackgroundRes(this.phoneNumberLayout, viewModelLayoutBackgroundGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.placeholderText.setTextColor(viewModelPlaceholderTextColorGetValue);
        }
    }

    // Listener Stub Implementations
    
    @Override
    public final void onFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {

        // The focus state goes to setInputFocused; the event is dropped while no view model is
        // bound.
        VerifyPhoneNumberViewModel viewModel = mViewModel;
        if (viewModel != null) {



            viewModel.setInputFocused(callbackArg_1);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , android.text.Editable callbackArg_1) {

        // Passes the Editable from the after-change callback to onPhoneTextChanged, and does
        // nothing without a view model.
        VerifyPhoneNumberViewModel viewModel = mViewModel;
        if (viewModel != null) {



            viewModel.onPhoneTextChanged(callbackArg_1);
        }
    }

    
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // This listener is attached to backButton; it calls clearPhoneNumber and does nothing when
        // no view model is bound.
        VerifyPhoneNumberViewModel viewModel = mViewModel;
        if (viewModel != null) {





            viewModel.clearPhoneNumber();
        }
    }

    
    // Forwards touches on rootLayout to the current fragment's onTouch and returns its result as
    // the consumed flag. onTouch calls the stored fragment directly, so it relies on withFragment
    // having received a non-null fragment first.
    public static class FragmentTouchListener implements android.view.View.OnTouchListener {
        private VerifyPhoneNumberFragment fragment;

        public FragmentTouchListener withFragment(VerifyPhoneNumberFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            return this.fragment.onTouch(arg0, arg1);
        }

    }
}
