/*
 * View binding for a FrameLayout root that holds a ConstraintLayout container and an included
 * layout bound through PriceSummaryPrimaryBinding. bind checks the container first, then finds the
 * included view and binds it as a nested binding. A failure can therefore come from either this
 * bind or the nested one.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class PriceSummaryContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutContainerPriceSummary;

    /**
     * This field is a nested binding rather than a view; its own fields give access to the
     * included layout's children.
     */
    @NonNull
    public final PriceSummaryPrimaryBinding priceSummaryPrimary;

    private PriceSummaryContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout constraintLayoutContainerPriceSummary,
            @NonNull PriceSummaryPrimaryBinding priceSummaryPrimary) {
        this.rootView = rootView;
        this.constraintLayoutContainerPriceSummary = constraintLayoutContainerPriceSummary;
        this.priceSummaryPrimary = priceSummaryPrimary;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PriceSummaryContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.constraint_layout_container_price_summary;
            // This id is checked before the included view, so when both are missing the message
            // names this one.
            ConstraintLayout constraintLayoutContainerPriceSummary = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutContainerPriceSummary == null) {
                break missingId;
            }

            id = R.id.price_summary_primary;
            // Looked up as a plain View because it is bound separately below.
            View priceSummaryPrimary = ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryPrimary == null) {
                break missingId;
            }
            // This call can throw its own NullPointerException naming a child id of the included
            // layout, or a ClassCastException if this view is not a ConstraintLayout.
            PriceSummaryPrimaryBinding binding_priceSummaryPrimary = PriceSummaryPrimaryBinding.bind(priceSummaryPrimary);

            return new PriceSummaryContainerBinding((FrameLayout) rootView,
                    constraintLayoutContainerPriceSummary, binding_priceSummaryPrimary);
        }
        // Reached only by a break, with id naming whichever of the two lookups above failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
