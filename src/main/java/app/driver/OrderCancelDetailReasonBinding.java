/*
 * Holds typed references to the views of the record_fragment_order_cancel_detail_reason layout.
 * inflate creates the tree and bind checks that the button, the title, the RecyclerView and the
 * top bar are all present. It throws a NullPointerException that names the first missing id.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderCancelDetailReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonButton cancelSubmit;

    @NonNull
    public final MaterialTextView cancelTitle;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final TopAppBar toolbar;

    private OrderCancelDetailReasonBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CommonButton cancelSubmit,
                                           @NonNull MaterialTextView cancelTitle,
                                           @NonNull RecyclerView reasonList,
                                           @NonNull TopAppBar toolbar) {
        this.rootView = rootView;
        this.cancelSubmit = cancelSubmit;
        this.cancelTitle = cancelTitle;
        this.reasonList = reasonList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCancelDetailReasonBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root, which bind needs,
        // while parent still provides layout parameters.
        View root = inflater.inflate(R.layout.record_fragment_order_cancel_detail_reason, parent, false);
        // A true attachToParent dereferences parent, so it must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCancelDetailReasonBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order, and viewId always holds the id being searched. A
        // failure therefore names the first absent view, for example R.id.cancel_title when the
        // button exists but the title does not.
        int viewId = R.id.cancel_submit;
        CommonButton cancelSubmit = ViewBindings.findChildViewById(rootView, viewId);
        if (cancelSubmit != null) {
            viewId = R.id.cancel_title;
            MaterialTextView cancelTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (cancelTitle != null) {
                viewId = R.id.rv_order_cancel_detail_reason;
                RecyclerView reasonList = ViewBindings.findChildViewById(rootView, viewId);
                if (reasonList != null) {
                    viewId = R.id.toolbar_record_cancel;
                    TopAppBar toolbar = ViewBindings.findChildViewById(rootView, viewId);
                    if (toolbar != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new OrderCancelDetailReasonBinding((ConstraintLayout) rootView, cancelSubmit, cancelTitle, reasonList, toolbar);
                    }
                }
            }
        }

        // getResourceName turns the failing id into its "package:id/name" string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
