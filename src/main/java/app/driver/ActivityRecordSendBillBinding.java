/*
 * Declares typed handles for the views of the send-bill screen's data-binding layout, plus its two
 * bound variables, and leaves the binding logic to a subclass. The view references are fixed at
 * construction. The view model and activity start null and change only through the abstract
 * setters. The getters return whatever was last set.
 */
package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;

/**
 * Concrete subclasses decide what each setter does beyond storing the value, such as marking the
 * views for a rebind, so the protected fields should be written only through those setters.
 */
public abstract class ActivityRecordSendBillBinding extends ViewDataBinding {
    // variables
    protected RecordSendBillViewModel viewModel;
    protected RecordSendBillActivity activity;

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button btnSecondary;
    public final com.garterio.common_android.view.CommonButton btnConfirm;
    public final com.google.android.material.textfield.TextInputEditText etInput;
    public final com.garterio.common_android.view.TopAppBar topAppBar;
    public final android.widget.LinearLayout layoutStart;
    public final android.widget.LinearLayout layoutEnd;
    public final com.google.android.material.textview.MaterialTextView tvHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvTitle;
    public final com.google.android.material.textview.MaterialTextView tvDescription;
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvHint;
    public final com.google.android.material.textview.MaterialTextView tvError;
    public final android.view.View divider;

    /**
     * The views must be passed in this exact order. Several TextView and MaterialTextView slots
     * share a type, so a reordered call still compiles but binds the wrong widget.
     */
    protected ActivityRecordSendBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button btnSecondary
        , com.garterio.common_android.view.CommonButton btnConfirm
        , com.google.android.material.textfield.TextInputEditText etInput
        , com.garterio.common_android.view.TopAppBar topAppBar
        , android.widget.LinearLayout layoutStart
        , android.widget.LinearLayout layoutEnd
        , com.google.android.material.textview.MaterialTextView tvHeader
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvTitle
        , com.google.android.material.textview.MaterialTextView tvDescription
        , com.google.android.material.textview.MaterialTextView tvSubtitle
        , android.widget.TextView tvLabel
        , android.widget.TextView tvHint
        , com.google.android.material.textview.MaterialTextView tvError
        , android.view.View divider
    ) {
        // Java requires the base constructor first. It records the root view and sizes the
        // observer slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.btnSecondary = btnSecondary;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.topAppBar = topAppBar;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.tvHeader = tvHeader;
        this.layoutHeader = layoutHeader;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.divider = divider;
    }

    /**
     * These setters are the only writers of the protected fields above, so the getters return null
     * until each has run once.
     */
    public abstract void setViewModel(RecordSendBillViewModel viewModel);
    public abstract void setActivity(RecordSendBillActivity activity);

    /** The bound view model (null until set), for Kotlin's property form of setViewModel. */
    public RecordSendBillViewModel getViewModel() {
        return viewModel;
    }

    /** The bound screen (null until set), for Kotlin's property form of setActivity. */
    public RecordSendBillActivity getActivity() {
        return activity;
    }
}
