/*
 * Declares typed handles for the views of the additional-fee screen's data-binding layout, plus
 * its two bound variables, and leaves the binding logic to a subclass. The constructor receives
 * every view already looked up and stores it in a final field. The activity and view model start
 * null and are filled only through the abstract setters. The getters read back whatever was last
 * set.
 */
package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeViewModel;

/**
 * Concrete subclasses supply the two setters. In the shown implementation each setter also marks a
 * dirty flag and requests a rebind, so writing the protected fields directly skips that refresh.
 */
public abstract class ActivityRecordAdditionalFeeBinding extends ViewDataBinding {
    // variables
    protected RecordAdditionalFeeActivity activity;
    protected RecordAdditionalFeeViewModel viewModel;

    // views
    public final com.garterio.common_android.view.CommonButton btnConfirm;
    public final android.widget.Button btnUploadReceipt;
    public final android.widget.EditText etAmount;
    public final android.widget.AutoCompleteTextView dropdownCurrency;
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout layoutFee;
    public final android.widget.RelativeLayout layoutReceipt;
    public final android.widget.RelativeLayout layoutFeeAmount;
    public final com.google.android.material.textfield.TextInputLayout layoutFeeDescription;
    public final android.widget.ScrollView scrollView;
    public final com.garterio.common_android.view.TopAppBar topAppBar;
    public final android.widget.TextView tvCurrency;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvAmountTip;
    public final android.widget.TextView tvFeeAmountTitle;
    public final android.widget.TextView tvFeeDescriptionError;
    public final android.widget.TextView tvUploadReceipt;

    /**
     * _localFieldCount is the number of observed slots the subclass will register, and the
     * implementation passes 2. The view arguments must arrive in exactly this order: swapping two
     * same-typed views, such as two of the TextViews, would still compile but bind the wrong
     * widget.
     */
    protected ActivityRecordAdditionalFeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garterio.common_android.view.CommonButton btnConfirm
        , android.widget.Button btnUploadReceipt
        , android.widget.EditText etAmount
        , android.widget.AutoCompleteTextView dropdownCurrency
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout layoutFee
        , android.widget.RelativeLayout layoutReceipt
        , android.widget.RelativeLayout layoutFeeAmount
        , com.google.android.material.textfield.TextInputLayout layoutFeeDescription
        , android.widget.ScrollView scrollView
        , com.garterio.common_android.view.TopAppBar topAppBar
        , android.widget.TextView tvCurrency
        , android.widget.TextView tvTitle
        , android.widget.TextView tvAmountTip
        , android.widget.TextView tvFeeAmountTitle
        , android.widget.TextView tvFeeDescriptionError
        , android.widget.TextView tvUploadReceipt
    ) {
        // Java requires the base constructor first. It records the root view and sizes the
        // observer slots from _localFieldCount before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnUploadReceipt = btnUploadReceipt;
        this.etAmount = etAmount;
        this.dropdownCurrency = dropdownCurrency;
        this.ivClose = ivClose;
        this.layoutFee = layoutFee;
        this.layoutReceipt = layoutReceipt;
        this.layoutFeeAmount = layoutFeeAmount;
        this.layoutFeeDescription = layoutFeeDescription;
        this.scrollView = scrollView;
        this.topAppBar = topAppBar;
        this.tvCurrency = tvCurrency;
        this.tvTitle = tvTitle;
        this.tvAmountTip = tvAmountTip;
        this.tvFeeAmountTitle = tvFeeAmountTitle;
        this.tvFeeDescriptionError = tvFeeDescriptionError;
        this.tvUploadReceipt = tvUploadReceipt;
    }

    /**
     * Implementations store the value and schedule a rebind; the subclass defines which dirty bit
     * each setter sets.
     */
    public abstract void setActivity(RecordAdditionalFeeActivity activity);
    public abstract void setViewModel(RecordAdditionalFeeViewModel viewModel);

    /** The bound view model (null until set), for Kotlin's property form of setViewModel. */
    public RecordAdditionalFeeViewModel getViewModel() {
        return viewModel;
    }

    /** The bound screen (null until set), for Kotlin's property form of setActivity. */
    public RecordAdditionalFeeActivity getActivity() {
        return activity;
    }
}
