/*
 * Abstract data-binding base for the order label header. It exposes three badges, the Flow that
 * arranges them, an order id text, a date text and the root ConstraintLayout as public fields. It
 * declares no variables, so callers only read the views. The two bind overloads wrap an
 * already-inflated view: the one-argument form supplies the default component and delegates to the
 * two-argument form. That form asks ViewDataBinding to build the binding registered for the order
 * label layout.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.BadgeView;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecordOrderDetailOrderLabelBinding extends ViewDataBinding {

    @NonNull
    public final BadgeView badgeOrderPlanTypeMembership;
    @NonNull
    public final BadgeView badgeOrderType;
    @NonNull
    public final BadgeView badgeRecordOrderLabel;
    @NonNull
    public final Flow badgesFlow;
    @NonNull
    public final MaterialTextView orderDisplayId;
    /**
     * Unlike bindings that keep the root private, this one exposes the root ConstraintLayout as a
     * public field.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView tvDate;

    protected RecordOrderDetailOrderLabelBinding(Object component,
                                                 View root,
                                                 int i,
                                                 BadgeView badgeOrderPlanTypeMembership,
                                                 BadgeView badgeOrderType,
                                                 BadgeView badgeRecordOrderLabel,
                                                 Flow badgesFlow,
                                                 MaterialTextView orderDisplayId,
                                                 ConstraintLayout rootView,
                                                 MaterialTextView tvDate) {
        super(component, root, i);

        this.badgeOrderPlanTypeMembership = badgeOrderPlanTypeMembership;
        this.badgeOrderType = badgeOrderType;
        this.badgeRecordOrderLabel = badgeRecordOrderLabel;
        this.badgesFlow = badgesFlow;
        this.orderDisplayId = orderDisplayId;
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @NonNull
    public static RecordOrderDetailOrderLabelBinding bind(@NonNull View view) {
        // Delegates with the globally registered default component, which may be null when none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static RecordOrderDetailOrderLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding for this layout id. A view inflated
        // from a different layout does not yield this type.
        return (RecordOrderDetailOrderLabelBinding) ViewDataBinding.bind(component, view, R.layout.record_order_detail_order_label);
    }

}
