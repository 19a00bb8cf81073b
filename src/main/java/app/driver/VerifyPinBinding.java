/*
 * Drives a four-box verification-code screen: it maps the view tree into sixteen slots, watches
 * two LiveData flags from the view model, and forwards each box's text edits to the view model.
 * Setters for fragment, errorVisible and viewModel store the value, set a dirty bit and request a
 * rebind; executeBindings later reads the bits and updates only the affected views. The bits live
 * in mDirtyFlags under synchronized(this): 0x1 and 0x2 for the two LiveData, 0x4 fragment, 0x8
 * errorVisible, 0x10 viewModel, 0x20 full rebind.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;

public class VerifyPinBinding extends OffboardingVerifyPinBinding implements OnTextChanged.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here get slots 7 to 15; slots 0 to 6 hold the root, the four code inputs and
        // the two text views whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offboarding_title_cl, 7);
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.input_verify_code_title_txt, 10);
        sViewsWithIds.put(R.id.verify_code_sent_to_phone, 11);
        sViewsWithIds.put(R.id.verify_code_sent_to_phone_number, 12);
        sViewsWithIds.put(R.id.verify_code_ll, 13);
        sViewsWithIds.put(R.id.tv_code_error, 14);
        sViewsWithIds.put(R.id.tv_code_error_text, 15);
    }
    /**
     * Created on the first rebind that has a non-null fragment and then reused, so the content
     * layout keeps one listener object across fragment changes.
     */
    @Nullable
    private TouchListener touchListener;
    private long mDirtyFlags = -1L;
    // listeners
    private final TextViewBindingAdapter.AfterTextChanged codeInput3AfterTextAttrChangedAndroidTextAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged codeInput4AfterTextAttrChangedAndroidTextAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged codeInput1AfterTextAttrChangedAndroidTextAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged codeInput2AfterTextAttrChangedAndroidTextAttrChanged;

    public VerifyPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VerifyPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the call-resend LiveData and slot 1 for
        // the SMS-resend LiveData, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.garterio.app_common.customview.verificationcode.VerificationCodeEditText) bindings[1]
            , (com.garterio.app_common.customview.verificationcode.VerificationCodeEditText) bindings[2]
            , (com.garterio.app_common.customview.verificationcode.VerificationCodeEditText) bindings[3]
            , (com.garterio.app_common.customview.verificationcode.VerificationCodeEditText) bindings[4]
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
        this.codeInput1.setTag(null);
        this.codeInput2.setTag(null);
        this.codeInput3.setTag(null);
        this.codeInput4.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);
        // listeners
        this.codeInput3AfterTextAttrChangedAndroidTextAttrChanged = new OnTextChanged(this, 3);
        this.codeInput4AfterTextAttrChangedAndroidTextAttrChanged = new OnTextChanged(this, 4);
        this.codeInput1AfterTextAttrChangedAndroidTextAttrChanged = new OnTextChanged(this, 1);
        this.codeInput2AfterTextAttrChangedAndroidTextAttrChanged = new OnTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask tested in executeBindings includes 0x20, so a
                // full invalidation refreshes all views and reinstalls the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
        // An id outside the three known variables returns false so the caller can tell this layout
        // lacks it; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment) variable);
        }
        else if (BR.errorVisible == variableId) {
            setErrorVisible((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment Fragment) {
        // Each setter stores the value, marks its own bit, notifies property observers and
        // schedules a rebind; several setters in a row are served by one executeBindings pass that
        // sees all their bits.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setErrorVisible(@Nullable java.lang.Boolean errorVisible) {
        this.errorVisible = errorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorVisible);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel ViewModel) {
        // 0x10 is in both LiveData masks, so the next pass drops observation of the old view
        // model's LiveData and observes the new one's.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 is the call-resend LiveData, 1
        // the SMS-resend LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstStatus((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondStatus((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstStatus(LiveData<java.lang.Boolean> FirstStatus, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; returning true after marking the slot's
        // bit lets the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondStatus(LiveData<java.lang.Boolean> SecondStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment fragment = this.fragment;
        java.lang.Boolean errorVisible = this.errorVisible;
        com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel viewModel = this.viewModel;
        int errorVisibleViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> firstStatusRup = null;
        TouchListener crlTouchListenerFragmentProviderCrlTouchListenerValueNull = null;
        LiveData<java.lang.Boolean> viewModelSmsResendEnabledGetValue = null;
        boolean viewModelCallResendEnabledRupGetValue1 = false;
        boolean viewModelSmsResendEnabledRupGetValue1 = false;

        // 0x24 covers a fragment change or full rebind; with fragment null the local stays null,
        // so setOnTouch later receives null for the content layout.
        if ((dirtyFlags & 0x24L) != 0) {
            if (fragment != null) {
                // one touch listener is kept and pointed at the current fragment
                if (this.touchListener == null) {
                    this.touchListener = new TouchListener();
                }
                crlTouchListenerFragmentProviderCrlTouchListenerValueNull = this.touchListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns null into false, so errorVisible null or FALSE gives GONE and TRUE
            // gives VISIBLE.
            errorVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(errorVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x31 is the callResendEnabled change plus viewModel change plus full rebind. updateLiveDataRegistration(0,
        // ...) registers the current LiveData in observed slot 0, so a new view model moves the
        // observation to its LiveData.
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                firstStatusRup = viewModel.getCallResendEnabled();
            }
            updateLiveDataRegistration(0, firstStatusRup);


            // A missing view model or unset LiveData value yields false, which leaves timerText
            // disabled below.
            viewModelCallResendEnabledRupGetValue1 = ViewDataBinding.safeUnbox(firstStatusRup != null ? firstStatusRup.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                viewModelSmsResendEnabledGetValue = viewModel.getSmsResendEnabled();
            }
            // Passing null, as when viewModel is null, removes any earlier observation in slot 1.
            updateLiveDataRegistration(1, viewModelSmsResendEnabledGetValue);


            // Same null handling as slot 0: no view model or no value leaves subtitleText
            // disabled.
            viewModelSmsResendEnabledRupGetValue1 = ViewDataBinding.safeUnbox(viewModelSmsResendEnabledGetValue != null ? viewModelSmsResendEnabledGetValue.getValue() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            ViewBindingsKt.setOnTouch(this.contentLayout, crlTouchListenerFragmentProviderCrlTouchListenerValueNull);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // subtitleText takes both this visibility and, below, the SMS-resend enabled state, so
            // the two updates run under separate masks and one does not undo the other.
            this.subtitleText.setVisibility(errorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.subtitleText.setEnabled(viewModelSmsResendEnabledRupGetValue1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.timerText.setEnabled(viewModelCallResendEnabledRupGetValue1);
        }
        // Only a full rebind reinstalls the watchers because their objects never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeInput1, null, null, codeInput1AfterTextAttrChangedAndroidTextAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput2, null, null, codeInput2AfterTextAttrChangedAndroidTextAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput3, null, null, codeInput3AfterTextAttrChangedAndroidTextAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput4, null, null, codeInput4AfterTextAttrChangedAndroidTextAttrChanged, null);
        }
    }
    // Listener Stub Implementations
    public static class TouchListener implements android.view.View.OnTouchListener{
        private com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment value;
        public TouchListener setValue(com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment value) {
            this.value = value;
            // Returns this only for a non-null fragment, so a listener handed to a view always has
            // a fragment to call.
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // Returns the fragment's result, which tells the view whether the touch was consumed.
            return this.value.handleTouch(arg0, arg1);
        }
    }
    // callback impls
    @Override
    public  final void _internalCallbackOnTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // sourceId is the number given to each OnTextChanged in the constructor; each case passes
        // the Editable to the view model's method for that box, and edits made while viewModel is
        // null are dropped.
        switch(sourceId) {
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCode4Changed(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCode3Changed(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCode2Changed(callbackArg_0);
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCode1Changed(callbackArg_0);
                }
                break;
            }
        }
    }
}
