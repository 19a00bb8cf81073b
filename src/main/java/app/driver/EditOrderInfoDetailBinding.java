/*
 * View binding whose layout root is also its only bound view: inflate builds the layout and
 * delegates to bind, which wraps that root as both rootView and infoDetail.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class EditOrderInfoDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout infoDetail;

    private EditOrderInfoDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoDetail) {
        this.rootView = rootView;
        this.infoDetail = infoDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditOrderInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the view detached and adds it afterwards, so when attachToParent is true,
        // parent must be non-null or the addView call fails.
        View root = inflater.inflate(com.garterio.driver.module_record.R.layout.record_item_edit_order_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditOrderInfoDetailBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail here with the message rootView, despite the
        // @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // infoDetail is the same object as the root; the cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        ConstraintLayout infoDetail = (ConstraintLayout) rootView;

        return new EditOrderInfoDetailBinding((ConstraintLayout) rootView, infoDetail);
    }
}
