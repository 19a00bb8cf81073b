/*
 * View binding for a card layout whose root is a LinearLayoutCompat with thirteen required child
 * views, including two IconButtons and a DashedDividerView. inflate builds the layout detached,
 * optionally adds it to parent, and calls bind. bind finds each child by id in a fixed order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find. The root is only cast, never searched for.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.ui.util.DashedDividerView;
import com.garterio.common_android.view.IconButton;
import com.garterio.driver.module_record.R;

public final class PooledOrderStopCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clBadge;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clLabelBadge;

    @NonNull
    public final DashedDividerView dashBelowIcon;

    @NonNull
    public final IconButton iconButtonCall;

    @NonNull
    public final IconButton iconButtonNavigate;

    @NonNull
    public final AppCompatImageView ivImageIcon;

    @NonNull
    public final LinearLayoutCompat llDashIcon;

    @NonNull
    public final AppCompatTextView textStopAddress;

    @NonNull
    public final AppCompatTextView textStopAddressPrimaryDetails;

    @NonNull
    public final AppCompatTextView textStopAddressSecondaryDetails;

    @NonNull
    public final AppCompatTextView tvBadge;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * Private: reached only from bind once all thirteen views are found, so no field is ever null.
     */
    private PooledOrderStopCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clBadge, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clLabelBadge, @NonNull DashedDividerView dashBelowIcon,
            @NonNull IconButton iconButtonCall, @NonNull IconButton iconButtonNavigate,
            @NonNull AppCompatImageView ivImageIcon, @NonNull LinearLayoutCompat llDashIcon,
            @NonNull AppCompatTextView textStopAddress,
            @NonNull AppCompatTextView textStopAddressPrimaryDetails,
            @NonNull AppCompatTextView textStopAddressSecondaryDetails,
            @NonNull AppCompatTextView tvBadge, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.clBadge = clBadge;
        this.clContent = clContent;
        this.clLabelBadge = clLabelBadge;
        this.dashBelowIcon = dashBelowIcon;
        this.iconButtonCall = iconButtonCall;
        this.iconButtonNavigate = iconButtonNavigate;
        this.ivImageIcon = ivImageIcon;
        this.llDashIcon = llDashIcon;
        this.textStopAddress = textStopAddress;
        this.textStopAddressPrimaryDetails = textStopAddressPrimaryDetails;
        this.textStopAddressSecondaryDetails = textStopAddressSecondaryDetails;
        this.tvBadge = tvBadge;
        this.tvLabel = tvLabel;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @NonNull
    public static PooledOrderStopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(com.garterio.driver.module_record.R.layout.record_include_pooled_order_stop_card, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PooledOrderStopCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if clBadge and clContent exist but clLabelBadge does not, the third check
        // breaks with id set to R.id.clLabelBadge, and the message names that view.
        missingId: {
            id = R.id.clBadge;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null on no match. The view is cast to the declared type, so a view of the wrong type
            // throws ClassCastException rather than breaking.
            ConstraintLayout clBadge = ViewBindings.findChildViewById(rootView, id);
            if (clBadge == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clLabelBadge;
            ConstraintLayout clLabelBadge = ViewBindings.findChildViewById(rootView, id);
            if (clLabelBadge == null) {
                break missingId;
            }

            // dashBelowIcon is typed DashedDividerView, so the view under this id must be that
            // class or the assignment fails with ClassCastException.
            id = R.id.dashBelowIcon;
            DashedDividerView dashBelowIcon = ViewBindings.findChildViewById(rootView, id);
            if (dashBelowIcon == null) {
                break missingId;
            }

            // Ids here mix camelCase and snake_case; each must name an existing R.id field
            // exactly, or the code does not compile.
            id = R.id.icon_button_call;
            IconButton iconButtonCall = ViewBindings.findChildViewById(rootView, id);
            if (iconButtonCall == null) {
                break missingId;
            }

            // The two IconButtons have separate ids and are checked one after the other; both are
            // required.
            id = R.id.icon_button_navigate;
            IconButton iconButtonNavigate = ViewBindings.findChildViewById(rootView, id);
            if (iconButtonNavigate == null) {
                break missingId;
            }

            id = R.id.ivImageIcon;
            AppCompatImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivImageIcon == null) {
                break missingId;
            }

            // llDashIcon has the same type as the root, but it is a separate child found by id.
            id = R.id.ll_dash_icon;
            LinearLayoutCompat llDashIcon = ViewBindings.findChildViewById(rootView, id);
            if (llDashIcon == null) {
                break missingId;
            }

            id = R.id.text_stop_address;
            AppCompatTextView textStopAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStopAddress == null) {
                break missingId;
            }

            id = R.id.text_stop_address_primary_details;
            AppCompatTextView textStopAddressPrimaryDetails = ViewBindings.findChildViewById(rootView, id);
            if (textStopAddressPrimaryDetails == null) {
                break missingId;
            }

            id = R.id.text_stop_address_secondary_details;
            AppCompatTextView textStopAddressSecondaryDetails = ViewBindings.findChildViewById(rootView, id);
            if (textStopAddressSecondaryDetails == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all thirteen views were found.
            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayoutCompat throws
            // ClassCastException even though every child was found.
            return new PooledOrderStopCardBinding((LinearLayoutCompat) rootView, clBadge, clContent,
                    clLabelBadge, dashBelowIcon, iconButtonCall, iconButtonNavigate, ivImageIcon,
                    llDashIcon, textStopAddress, textStopAddressPrimaryDetails,
                    textStopAddressSecondaryDetails, tvBadge, tvLabel);
        }
        // Reached only by a break; getResourceName turns the int id into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
