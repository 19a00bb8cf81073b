package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class RecordDetailCancelReasonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox detailReasonText;

    private RecordDetailCancelReasonItemBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull CheckBox detailReasonText) {
        this.rootView = rootView;
        this.detailReasonText = detailReasonText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecordDetailCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so its own root is returned; attaching
        // afterwards with addView keeps that root. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.record_detail_cancel_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDetailCancelReasonItemBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is reported in the exception below.
        int id;
        // Each lookup sets id before checking, so on the first missing view id names that view's
        // resource.
        missingId: {
            id = R.id.detailReasonText;
            CheckBox detailReasonText = ViewBindings.findChildViewById(rootView, id);
            if (detailReasonText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new RecordDetailCancelReasonItemBinding((ConstraintLayout) rootView, detailReasonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
