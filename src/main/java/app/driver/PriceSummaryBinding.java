/*
 * Binds a price summary layout: a container, a divider view, a constraint Group, two divider
 * icons, and two nested summaries that share the PriceSummaryPrimaryBinding type. Only bind is
 * offered, so callers pass a view they already have. bind finds each child by id in order, binds
 * each nested summary's root as soon as it is found, and throws with the name of the first absent
 * id.
 */
package app.driver;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class PriceSummaryBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ConstraintLayout priceSummaryContainer;

    public final View divider;

    public final Group dividerGroup;

    public final AppCompatImageView iconDivider;

    public final AppCompatImageView iconDividerBackground;

    /**
     * primaryPriceSummary and secondaryPriceSummary are separate instances of the same binding
     * class, one for each of the two summary views found by id.
     */
    public final PriceSummaryPrimaryBinding primaryPriceSummary;

    public final PriceSummaryPrimaryBinding secondaryPriceSummary;

    private PriceSummaryBinding(
            FrameLayout rootView,
            ConstraintLayout priceSummaryContainer,
            View divider,
            Group dividerGroup,
            AppCompatImageView iconDivider,
            AppCompatImageView iconDividerBackground,
            PriceSummaryPrimaryBinding primaryPriceSummary,
            PriceSummaryPrimaryBinding secondaryPriceSummary) {
        this.rootView = rootView;
        this.priceSummaryContainer = priceSummaryContainer;
        this.divider = divider;
        this.dividerGroup = dividerGroup;
        this.iconDivider = iconDivider;
        this.iconDividerBackground = iconDividerBackground;
        this.primaryPriceSummary = primaryPriceSummary;
        this.secondaryPriceSummary = secondaryPriceSummary;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No inflate overload exists here, so the caller must inflate or find the layout itself and
     * pass its root.
     */
    public static PriceSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.constraint_layout_container_price_summary;
            ConstraintLayout priceSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // A Group is a ConstraintLayout helper whose visibility is applied to the views it
            // references. Here it is looked up like any other view.
            id = R.id.group_layout_price_summary_divider;
            Group dividerGroup = ViewBindings.findChildViewById(rootView, id);
            if (dividerGroup == null) {
                break missingId;
            }

            id = R.id.icon_divider;
            AppCompatImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
            if (iconDivider == null) {
                break missingId;
            }

            id = R.id.icon_divider_background;
            AppCompatImageView iconDividerBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconDividerBackground == null) {
                break missingId;
            }

            id = R.id.price_summary_primary;
            // Typed as plain View because only its children are read, through the binding built on
            // the next line.
            View primaryPriceSummary = ViewBindings.findChildViewById(rootView, id);
            if (primaryPriceSummary == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates from here, before the secondary
            // summary is looked up.
            PriceSummaryPrimaryBinding binding_primaryPriceSummary = PriceSummaryPrimaryBinding.bind(primaryPriceSummary);

            id = R.id.price_summary_secondary;
            View secondaryPriceSummary = ViewBindings.findChildViewById(rootView, id);
            if (secondaryPriceSummary == null) {
                break missingId;
            }
            // The secondary view is bound with the same class as the primary, so its children are
            // reached through the same field names.
            PriceSummaryPrimaryBinding binding_secondaryPriceSummary = PriceSummaryPrimaryBinding.bind(secondaryPriceSummary);

            // The root cast assumes the layout's top element is a FrameLayout. The two nested
            // bindings are passed in place of their raw views.
            return new PriceSummaryBinding((FrameLayout) rootView, priceSummaryContainer, divider,
                    dividerGroup, iconDivider, iconDividerBackground, binding_primaryPriceSummary,
                    binding_secondaryPriceSummary);
        }
        // Only ids looked up in this method reach this point. For example, a layout with no
        // divider reports the name of R.id.divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
