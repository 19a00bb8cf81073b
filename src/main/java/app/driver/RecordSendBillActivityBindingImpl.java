/*
 * Binds the send-bill screen to two variables, a RecordSendBillActivity and a
 * RecordSendBillViewModel. The etInput text is two-way bound to the view model's getOrderUuid
 * LiveData: executeBindings observes that LiveData and writes its value into the field, and
 * mRemarkTextWatcher writes typed text back. Clicks on btnSecondary go through a ClickCallback to
 * onItemClick, which forwards them to the activity. Setters and change callbacks only set bits
 * under the instance lock and request a rebind, and executeBindings uses those bits to choose
 * which views to refresh.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;

public class RecordSendBillActivityBindingImpl extends ActivityRecordSendBillBinding implements ClickCallback.OnViewClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btnSecondary and etInput, in slots 1 and 2, are not listed here. mapBindings finds them by
     * their binding tags, which the constructor clears afterwards. With the root in slot 0, 18
     * slots are needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.tv_send_bill_total_price, 5);
        sViewsWithIds.put(R.id.tv_send_bill_order_fee, 6);
        sViewsWithIds.put(R.id.tv_send_bill_info_text, 7);
        sViewsWithIds.put(R.id.ll_base_price, 8);
        sViewsWithIds.put(R.id.rl_pay_type, 9);
        sViewsWithIds.put(R.id.tv_item_pay_type, 10);
        sViewsWithIds.put(R.id.tv_item_pay_type_price, 11);
        sViewsWithIds.put(R.id.ll_payable_by_customer, 12);
        sViewsWithIds.put(R.id.ll_payable_by_customer_title, 13);
        sViewsWithIds.put(R.id.addOnFeeList, 14);
        sViewsWithIds.put(R.id.view_divide_line_bottom, 15);
        sViewsWithIds.put(R.id.tv_add_additional_fee_note, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }

    private final android.widget.RelativeLayout mRootLayout;

    /**
     * Built once in the constructor with source id 1 and attached to btnSecondary on the first
     * full rebind.
     */
    private final android.view.View.OnClickListener mCallback;

    // Writes the text typed into the input back into the view model
    private InverseBindingListener mRemarkTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the viewModel field at change time, so text typed after setViewModel goes to
            // the new model. With no model, or a null getOrderUuid result, the text is dropped.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            RecordSendBillViewModel model = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextOrderUuid = null;
            boolean viewModelTextOrderUuidJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (model) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTextOrderUuid = model.getOrderUuid();

                viewModelTextOrderUuidJavaLangObjectNull = (viewModelTextOrderUuid) != (null);
                if (viewModelTextOrderUuidJavaLangObjectNull) {

                    // Setting the LiveData lets the observer registered in executeBindings mark
                    // bit 0x1 and request a rebind, which writes the same string back.
                    viewModelTextOrderUuid.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag bits: 0x1 view model text, 0x2 activity, 0x4 view model, 0x8 everything
    private long mDirtyFlags = -1L;

    public RecordSendBillActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RecordSendBillActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // order uuid LiveData and onFieldChange routes to onChangeViewModelText.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[1]
            , (com.garterio.common_android.view.CommonButton) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.garterio.common_android.view.TopAppBar) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[15]
            );
        this.btnSecondary.setTag(null);
        this.etInput.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first executeBindings pass
        // attaches it.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies both masks tested in executeBindings, so every branch
                // runs.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A variable of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR.activity == variableId) {
            setActivity((com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity Activity) {
        // Bit 0x2 is outside both masks in executeBindings, so a new activity refreshes no view;
        // onItemClick reads the field at click time instead.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch getOrderUuid from the new model and move the slot
            // 0 observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is handled. It marks bit 0x1, and returning true tells
            // the caller that a rebind is needed.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextOrderUuidGetOrderUuid = null;
        com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity activity = this.activity;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextOrderUuid = null;
        RecordSendBillViewModel model = viewModel;

        // 0xd is 0x1, 0x4 and 0x8 combined. For example, setViewModel alone leaves 0x4, which
        // passes this test but fails the 0x8 test below, so the text refreshes without listeners
        // being set again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    viewModelTextOrderUuid = model.getOrderUuid();
                }
                // Passing null when there is no model drops the observer on any earlier LiveData
                // in slot 0.
                updateLiveDataRegistration(0, viewModelTextOrderUuid);

                if (viewModelTextOrderUuid != null) {
                    viewModelTextOrderUuidGetOrderUuid = viewModelTextOrderUuid.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSecondary.setOnClickListener(mCallback);
            // The before, on and after text callbacks are all null; only the inverse listener is
            // installed.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, mRemarkTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText skips the update when the field already holds the same text, so the rebind
            // caused by typing does not reset the field.
            TextViewBindingAdapter.setText(this.etInput, viewModelTextOrderUuidGetOrderUuid);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        // Without an activity the click is ignored. sourceId is not checked because this binding
        // creates only one callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onAddFeeClicked();
        }
    }
}
