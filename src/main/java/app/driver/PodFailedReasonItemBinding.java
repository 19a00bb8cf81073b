/*
 * View binding for a failed-reason list item: it inflates the item layout and resolves the
 * required check box from a root that must be a ConstraintLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class PodFailedReasonItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final CheckBox checkBox;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private PodFailedReasonItemBinding(ConstraintLayout rootView, CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static PodFailedReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent supply layout params, and the view
        // is attached by hand below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.record_pod_failed_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PodFailedReasonItemBinding bind(View rootView) {
        int id = R.id.check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            // The root cast runs only after the check box is found; a root of another type then
            // throws ClassCastException.
            return new PodFailedReasonItemBinding((ConstraintLayout) rootView, checkBox);
        }
        // Names the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
