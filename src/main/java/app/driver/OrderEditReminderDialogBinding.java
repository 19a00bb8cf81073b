/*
 * Gives typed access to a ConstraintLayout-rooted dialog layout whose single required child is a
 * FragmentContainerView. inflate builds the tree detached, adds it to the parent if asked, and
 * hands it to bind. bind throws, naming the fragment container id, when that child is missing.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.app_common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderEditReminderDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    // Root view as seen through the binding interface.
    private OrderEditReminderDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderEditReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added with addView
        // after inflation.
        View root = inflater.inflate(R.layout.app_common_dialog_fragment_order_edit_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderEditReminderDialogBinding bind(@NonNull View rootView) {
        int id;
        // A missing container breaks out with id still R.id.fragment_container, which the
        // exception message resolves to its resource name.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new OrderEditReminderDialogBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
