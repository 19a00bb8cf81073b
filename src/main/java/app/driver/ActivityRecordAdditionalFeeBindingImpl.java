/*
 * Wires the additional-fee layout to its activity and view model using dirty-bit tracking. Setting
 * a variable, or a change in one of the two observed LiveData values, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * reapplies only the views whose masks match. On the amount field, descriptionTextWatcher copies
 * the EditText's text back into the view model's amount LiveData, while both click listeners
 * funnel into onItemClick, which calls the activity's sheet methods. The constructor ends with
 * invalidateAll, so the first pass applies everything.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeViewModel;

public class ActivityRecordAdditionalFeeBindingImpl extends ActivityRecordAdditionalFeeBinding implements ClickCallback.OnViewClickListener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that needs a typed field to its slot in the bindings array. Slots 0 to
        // 4 are taken by the root and the four views whose tags the constructor clears, giving 18
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_navigation, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.tv_add_additional_fee_title, 7);
        sViewsWithIds.put(R.id.rl_fee_description, 8);
        sViewsWithIds.put(R.id.filled_exposed_dropdown, 9);
        sViewsWithIds.put(R.id.upload_receipt_text, 10);
        sViewsWithIds.put(R.id.rl_additional_fee_receipt, 11);
        sViewsWithIds.put(R.id.rl_fee_amount, 12);
        sViewsWithIds.put(R.id.tv_fee_amount_title, 13);
        sViewsWithIds.put(R.id.tv_add_additional_fee_currency, 14);
        sViewsWithIds.put(R.id.tv_amount_tip, 15);
        sViewsWithIds.put(R.id.tv_fee_description_error, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private final android.view.View.OnClickListener confirmClickListener;
    /**
     * confirmClickListener is attached to ivClose and carries id 2. uploadClickListener is
     * attached to btnUploadReceipt and carries id 1.
     */
    private final android.view.View.OnClickListener uploadClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when etAmount's text changes, because executeBindings hands this listener to
        // setTextWatcher as the after-change hook. It reads the current text and sets it on the
        // view model's getAmountFlow LiveData, and does nothing when the view model or that
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.getAmountText().getValue()
            java.lang.String modelGetAmountTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            RecordAdditionalFeeViewModel model = ActivityRecordAdditionalFeeBindingImpl.this.viewModel;
            // model.getAmountText()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelGetAmountText = null;
            // model.getAmountText() != null
            boolean modelGetAmountTextJavaLangObjectNull = false;

            // The view model is read fresh on every change, so an edit made before setViewModel is
            // dropped rather than stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelGetAmountText = model.getAmountFlow();

                modelGetAmountTextJavaLangObjectNull = (modelGetAmountText) != (null);
                if (modelGetAmountTextJavaLangObjectNull) {

                    // setValue must run on the main thread, where text listeners fire. The change
                    // comes back through local field 1, which ORs 0x2 into the flags. The rebind
                    // then calls setText with the same string, which TextViewBindingAdapter skips
                    // when the text is unchanged, so the edit does not loop.
                    modelGetAmountText.setValue(modelGetAmountTextGetValue);
                }
            }
        }
    };

    // Property Flags
    private long mDirtyFlags = -1;

    public ActivityRecordAdditionalFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-slot array: the tagged views go to slots 0 to 4, and the ids in
        // sViewsWithIds go to slots 5 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRecordAdditionalFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for the photo-required flow and 1 for
        // the amount text. The indexes below must match sViewsWithIds; for example, btnConfirm is
        // slot 17 because R.id.btn_confirm maps to 17.
        super(bindingComponent, root, 2
            , (com.garterio.common_android.view.CommonButton) bindings[17]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (com.garterio.common_android.view.TopAppBar) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.btnUploadReceipt.setTag(null);
        this.etAmount.setTag(null);
        this.ivClose.setTag(null);
        this.layoutFee.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        confirmClickListener = new ClickCallback(this, 2);
        uploadClickListener = new ClickCallback(this, 1);
        // Must come after the two listeners are created, because the first executeBindings pass
        // attaches them; invalidateAll only requests that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is enough. Every mask tested in executeBindings (0x1b, 0x19, 0x1a,
                // 0x14 and 0x10) includes it, so this one bit forces a full pass, including the
                // one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A wrong object type for a known id throws ClassCastException from the cast.
        if (IntConstants.activity == variableId) {
            setActivity((RecordAdditionalFeeActivity) variable);
        }
        else if (IntConstants.viewModel == variableId) {
            setViewModel((RecordAdditionalFeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(RecordAdditionalFeeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x4 is part only of mask 0x14, so a new activity re-reads its amount text watcher
            // and adds it to etAmount. The click handlers read the activity at click time and need
            // no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(IntConstants.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RecordAdditionalFeeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in masks 0x1b, 0x19 and 0x1a. A new view model therefore re-reads both
            // LiveData, moves the registrations in slots 0 and 1 to the new instances, and rebinds
            // etAmount's text and layoutFee.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(IntConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPhotoRequiredFlow, int fieldId) {
        // Only the whole-value change id counts; any other fieldId is reported as unhandled and
        // sets no bit.
        if (fieldId == IntConstants.all) {
            synchronized(this) {
                    // Bit 0x1 selects mask 0x19, which re-reads the photo-required value and sets
                    // layoutFee's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAmountText, int fieldId) {
        if (fieldId == IntConstants.all) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x1a, which re-reads the amount text and sets it on
                    // etAmount.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits, which the next rebind handles instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordAdditionalFeeActivity activity = this.activity;
        java.lang.String viewModelAmountTextGetValue = null;
        boolean viewModelPhotoRequired = false;
        RecordAdditionalFeeViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhotoRequiredFlow = null;
        android.text.TextWatcher activityAmountTextWatcher = null;

        // 0x1b is the union of the two LiveData branches below, so this outer check is skipped
        // when only the activity changed (0x4).
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.photoRequiredFlow.getValue()
                java.lang.Boolean viewModelPhotoRequiredFlowBoolean = null;
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photoRequiredFlow
                            viewModelPhotoRequiredFlow = viewModel.getPhotoRequiredFlow();
                        }
                        // Called even when the flow is null, so replacing the view model with null
                        // also drops the old observation in slot 0.
                        updateLiveDataRegistration(0, viewModelPhotoRequiredFlow);

                        if (viewModelPhotoRequiredFlow != null) {
                            // read viewModel.photoRequiredFlow.getValue()
                            viewModelPhotoRequiredFlowBoolean = viewModelPhotoRequiredFlow.getValue();
                        }

                        // read safeUnbox(viewModel.photoRequiredFlow.getValue())
                        viewModelPhotoRequired = ViewDataBinding.safeUnbox(viewModelPhotoRequiredFlowBoolean);
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.amountText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountText = null;
                    // read viewModel
                    RecordAdditionalFeeViewModel viewModel1 = viewModel;

                    if (viewModel1 != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel1.getAmountFlow();
                    }
                    // Same re-registration, here for slot 1. A null view model leaves the text
                    // null.
                    updateLiveDataRegistration(1, viewModelAmountText);

                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.getValue()
                        viewModelAmountTextGetValue = viewModelAmountText.getValue();
                    }
            }
        }
        // Only the activity's watcher object is read here; it is attached further down.
        if ((dirtyFlags & 0x14L) != 0) {

                if (activity != null) {
                    // read activity.amountTextWatcher
                    activityAmountTextWatcher = activity.getAmountTextWatcher();
                }
        }
        // Runs on the first pass and after any later invalidateAll. btnUploadReceipt gets the id-1
        // listener, ivClose gets the id-2 listener, and etAmount gets descriptionTextWatcher as
        // its after-change inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnUploadReceipt.setOnClickListener(uploadClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextWatcher);
            this.ivClose.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // For example, if only the amount LiveData changed, dirtyFlags is 0x2. Only the reads
            // under 0x1a and this block run, and layoutFee and the listeners are untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelAmountTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs whenever the activity is set. It adds the activity's watcher alongside
            // descriptionTextWatcher rather than replacing it.
            this.etAmount.addTextChangedListener(activityAmountTextWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the unboxed flag to ViewBindingsKt.setVisible for layoutFee. Runs on the
            // first pass and when the view model or its photo-required value changes.
            ViewBindingsKt.setVisible(this.layoutFee, viewModelPhotoRequired);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        RecordAdditionalFeeActivity activity = this.activity;

        // sourceId is the number each ClickCallback was built with: 1 comes from btnUploadReceipt
        // and 2 from ivClose. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // activity
                activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // A click that arrives before setActivity, or after the activity is set to null,
                // is ignored.
                if (activityJavaLangObjectNull) {

                    // activity.showSheetWithoutDelete()
                    activity.showSheetWithoutDelete();
                }
                break;
            }
            case 2: {
                // activity
                activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // activity.showSheetWithDelete()
                    activity.showSheetWithDelete();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.photoRequiredFlow
//   flag 1 (0x2L): viewModel.amountText
//   flag 2 (0x4L): activity
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
// flag mapping end
