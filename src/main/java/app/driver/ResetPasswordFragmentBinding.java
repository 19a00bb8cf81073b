/*
 * Concrete binding for the reset-password layout, connecting a ResetPasswordViewModel and a
 * ResetPasswordFragment to its views. Five view-model LiveData values are observed as local fields
 * 0 to 4. A change sets that field's dirty bit through onFieldChange, and the next executeBindings
 * re-reads only the dirty values, re-registers their observers and pushes them into the views.
 * User input flows back through three callbacks dispatched by source id to onClick and
 * onFocusChange, and through a text watcher that writes edits into viewModel.getInputText(). All
 * pending work is the mDirtyFlags bitmask, guarded by synchronized(this).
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

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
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
import com.garterio.driver.login.R;
import com.garterio.driver.login.forgetpassword.ResetPasswordFragment;
import com.garterio.driver.login.forgetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class ResetPasswordFragmentBinding extends ResetPasswordBinding implements OnClickListener.Listener, OnFocusChangeListenerImpl.OnFocusChangeListener {

    /**
     * Stays null because no included layouts are used.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 10 to 18 are found by id here. The constructor reads slots 0 to 9 as well and
        // clears those views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 10);
        sViewsWithIds.put(R.id.login_textview, 11);
        sViewsWithIds.put(R.id.startGuideline, 12);
        sViewsWithIds.put(R.id.inoutEndGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.phoneNumberLayoutTopSpace, 15);
        sViewsWithIds.put(R.id.phoneNumberLayoutBottomSpace, 16);
        sViewsWithIds.put(R.id.errorIcon, 17);
        sViewsWithIds.put(R.id.login_reset_password_btn, 18);
    }
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * mCallback3 (source id 2) goes on backButton and mCallback1 (source id 3) on closeButton.
     * Both route to onClick, which branches on the id.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Source id 1, attached to inputField and routed to onFocusChange.
     */
    private final View.OnFocusChangeListener mCallback2;
    /**
     * Created lazily on the first pass that has a non-null fragment, then only re-pointed.
     */
    private ResetPasswordTouchListener mFragmentTouchListener;
    // the bound variables, as this binding reads them
    private ResetPasswordViewModel mviewModel;
    private ResetPasswordFragment mfragment;
    /**
     * Reverse half of the two-way text binding, fired by the text watcher after each edit of
     * inputField. If the view model or its input LiveData is null, the edit is dropped without
     * error.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.inputText
            String inputFieldText = TextViewBindingAdapter.getTextString(inputField);
            // Read once into a local so the null check and the later call see the same instance.
            ResetPasswordViewModel viewModel = mviewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputText = viewModel.getInputText();
                if (viewModelInputText != null) {
                    // This LiveData is registered as field 2. Setting it therefore raises flag
                    // 0x4, and the next pass writes the value back into inputField.
                    viewModelInputText.setValue(inputFieldText);
                }
            }
        }
    };

    public ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 19 covers slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 sizes the registration table for the five LiveData fields 0 to
        // 4 used by updateLiveDataRegistration. The casts follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (Guideline) bindings[14]
            , (AppCompatImageView) bindings[17]
            , (MaterialTextView) bindings[8]
            , (Group) bindings[7]
            , (Guideline) bindings[13]
            , (MaterialTextView) bindings[9]
            , (CommonButton) bindings[18]
            , (MaterialTextView) bindings[11]
            , (ImageButton) bindings[5]
            , (TextInputEditText) bindings[3]
            , (View) bindings[2]
            , (Space) bindings[16]
            , (Space) bindings[15]
            , (MaterialTextView) bindings[6]
            , (Guideline) bindings[12]
            , (CommonTopAppBar) bindings[10]
            );
        // These tags are cleared once the views are captured into fields.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.titleGroup.setTag(null);
        this.descriptionText.setTag(null);
        this.closeButton.setTag(null);
        this.inputField.setTag(null);
        this.divider.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnFocusChangeListenerImpl(this, 1);
        mCallback1 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this single bit makes the
                // next pass recompute and reapply everything, including the listeners.
                mDirtyFlags = 0x80L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the index used in executeBindings' updateLiveDataRegistration
        // calls: 0 loading, 1 count, 2 inputText, 3 getTextColor, 4 getTitle. Any other id reports
        // no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
        case 3 :
            return onChangeViewModelState((LiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelHint((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // The change is accepted only when fieldId is BR._all, which is the id LiveData updates
        // arrive with. Returning true tells the library to schedule a rebind. The four helpers
        // below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<Integer> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(LiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than BR.fragment and BR.viewModel, so the caller knows this
        // layout does not declare them.
        if (BR.fragment == variableId) {
            bindFragment((ResetPasswordFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            bindViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindFragment(ResetPasswordFragment Fragment) {
        this.mfragment = Fragment;
        synchronized(this) {
            // OR keeps other pending bits. The fragment bit 0x20 feeds only the touch-listener
            // mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void bindViewModel(ResetPasswordViewModel ViewModel) {
        this.mviewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every view-model mask (0xc1 to 0xd0). Swapping the view model
            // therefore re-reads all five LiveData values and moves their observers to the new
            // instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means changes that arrive during this pass set
            // fresh bits and schedule another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordFragment fragment = mfragment;
        ResetPasswordViewModel viewModel = mviewModel;
        ResetPasswordTouchListener fragmentTouchListener = null;
        int viewModelStateGetValueUnboxInt = 0;
        String viewModelHintGetValue = null;
        int titleGroupVisibility = 0;
        String viewModelInputTextGetValue = null;
        int viewModelCountUnboxIntViewModelCountGetValue = 0;
        int backButtonVisibility = 0;
        int descriptionTextVisibility = 0;

        // Mask 0xa0 covers a changed fragment or a full rebind. A null fragment leaves
        // fragmentTouchListener null.
        if ((dirtyFlags & 0xa0L) != 0 && fragment != null) {
            // the touch listener is created once and then only re-pointed at the fragment
            ResetPasswordTouchListener touchListener = this.mFragmentTouchListener;
            if (touchListener == null) {
                touchListener = new ResetPasswordTouchListener();
                this.mFragmentTouchListener = touchListener;
            }
            fragmentTouchListener = touchListener.setValue(fragment);
        }
        // Mask 0xdf is every bit except the fragment bit 0x20, so the LiveData reads below are
        // skipped when only the fragment changed.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Mask 0xc1 covers loading, viewModel or all. A null LiveData or null value unboxes to
            // false, so backButton becomes GONE; only a true value gives VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoadingState();
                    }
                    // Moves observer slot 0 to the current LiveData. Passing null, as when
                    // viewModel is null, leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading.getValue()
                    boolean viewModelLoadingGetValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    backButtonVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            }
            // A missing count unboxes to 0. The result is handed to setBackgroundRes for divider
            // as a resource id.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<Integer> viewModelCount = null;
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getInputCount();
                    }
                    updateLiveDataRegistration(1, viewModelCount);


                    // read viewModel.count.getValue()
                    viewModelCountUnboxIntViewModelCountGetValue = safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
            }
            // If viewModel or its input LiveData is null, the text stays null, and that null is
            // what gets written to inputField.
            if ((dirtyFlags & 0xc4L) != 0) {
                    MutableLiveData<String> viewModelInputText = null;
                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    updateLiveDataRegistration(2, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.getValue()
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
            // Field 3 is read from getTextColor. A missing value unboxes to 0, the color int for
            // fully transparent, which is then applied to errorText.
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Integer> viewModelState = null;
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getTextColor();
                    }
                    updateLiveDataRegistration(3, viewModelState);


                    // read viewModel.state.getValue()
                    viewModelStateGetValueUnboxInt = safeUnbox(viewModelState != null ? viewModelState.getValue() : null);
            }
            // Field 4 is read from getTitle. TextUtils.isEmpty treats null and an empty string
            // alike. For example, an empty title hides titleGroup and shows descriptionText, while
            // any non-empty title does the opposite.
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<String> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelHint = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(4, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.title.getValue()
                        viewModelHintGetValue = viewModelHint.getValue();
                    }


                    // read TextUtils.isEmpty(viewModelHintGetValue)
                    boolean viewModelHintEmpty = TextUtils.isEmpty(viewModelHintGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelHintEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModelHintGetValue) ? View.GONE : View.VISIBLE
                    titleGroupVisibility = viewModelHintEmpty ? View.GONE : View.VISIBLE;
                    // read TextUtils.isEmpty(viewModelHintGetValue) ? View.VISIBLE : View.GONE
                    descriptionTextVisibility = viewModelHintEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Only full passes (0x80) attach these. The callbacks read mviewModel and mfragment
            // when an event fires, so changing those variables later needs no re-attachment.
            this.backButton.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback1);
            ViewBindingsKt.setOnFocusChange(this.inputField, mCallback2);
            // Only the after-change hook is supplied, so every edit calls
            // mboundView3androidTextAttrChanged, which pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Installs the fragment's listener, or null when the fragment is null.
            ViewBindingsKt.setOnTouch(this.rootLayout, fragmentTouchListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Written under the same mask as the visibility values, so the title text and the
            // title-versus-description visibility always come from the same read.
            TextViewBindingAdapter.setText(this.titleText, viewModelHintGetValue);
            this.titleGroup.setVisibility(titleGroupVisibility);
            this.descriptionText.setVisibility(descriptionTextVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Passes the count value computed above, 0 when it was missing.
            ViewBindingsKt.setBackgroundRes(this.divider, viewModelCountUnboxIntViewModelCountGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.errorText.setTextColor(viewModelStateGetValueUnboxInt);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ResetPasswordViewModel viewModel = mviewModel;
        // fragment
        ResetPasswordFragment fragment = mfragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each branch re-reads its variable and does nothing while it is null. Source ids other
        // than 2 and 3 are ignored.
        if(sourceId == 2) {
            // viewModel
            viewModel = mviewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.submit();
            }
        }
        else if(sourceId == 3) {
            // fragment
            fragment = mfragment;
            // fragment != null
            viewModelJavaLangObjectNull = (fragment) != (null);
            if (viewModelJavaLangObjectNull) {


                fragment.togglePasswordVisibility();
            }
        }
    }
    /**
     * Only mCallback2 uses source id 1 here, so sourceId is not checked. The view model is told
     * whether the input now has focus.
     */
    @Override
    public final void onFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ResetPasswordViewModel viewModel = mviewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setInputFocused(callbackArg_1);
        }
    }
    // Listener Impl
    public static class ResetPasswordTouchListener implements View.OnTouchListener {
        /**
         * Set by setValue on each pass that has a non-null fragment.
         */
        private ResetPasswordFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener instead of one
         * pointing at nothing.
         */
        public ResetPasswordTouchListener setValue(ResetPasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(View arg0,MotionEvent arg1) {
            // Whether the event counts as consumed is decided by the fragment's onTouch.
            return this.value.onTouch(arg0, arg1);        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.inputText
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings
        flag 8 (0x100L): viewModel.loading is false
        flag 9 (0x200L): viewModel.loading is true
        flag 10 (0x400L): viewModel.title is not empty
        flag 11 (0x800L): viewModel.title is empty
        flag 12 (0x1000L): viewModel.title is not empty
        flag 13 (0x2000L): viewModel.title is empty
    flag mapping end*/
}
