/*
 * View binding for the "unable to pick up" reason row. It inflates the layout, requires the
 * cbReason check box, and exposes the root AvoidChildClickFrameLayout both as the root and as
 * wrapperLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.proof.failedreason.AvoidChildClickFrameLayout;

public final class ReasonUnableToPickupBinding implements ViewBinding {

    private final AvoidChildClickFrameLayout rootView;
    public final CheckBox reasonCheckbox;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final AvoidChildClickFrameLayout wrapperLayout;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ReasonUnableToPickupBinding(AvoidChildClickFrameLayout rootView, CheckBox reasonCheckbox, AvoidChildClickFrameLayout wrapperLayout) {
        this.rootView = rootView;
        this.reasonCheckbox = reasonCheckbox;
        this.wrapperLayout = wrapperLayout;
    }

    public AvoidChildClickFrameLayout getRootView() {
        return this.rootView;
    }

    public static ReasonUnableToPickupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.record_reason_unable_to_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReasonUnableToPickupBinding bind(View rootView) {
        int id = R.id.cbReason;
        CheckBox reasonCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (reasonCheckbox != null) {
            // The root itself must be an AvoidChildClickFrameLayout, or this cast throws
            // ClassCastException.
            AvoidChildClickFrameLayout wrapperLayout = (AvoidChildClickFrameLayout) rootView;
            return new ReasonUnableToPickupBinding(wrapperLayout, reasonCheckbox, wrapperLayout);
        }
        // The message names the missing check box by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
