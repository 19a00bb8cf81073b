/*
 * Holds typed references to a cancel-reason row's icon and text view. inflate builds the row
 * layout without attaching it, adds it to the parent if asked, and hands the row to bind. bind
 * looks up each required child by id and throws at the first one that is absent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class CancelReasonItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView navigateIcon;

    public final MaterialTextView reasonText;

    private CancelReasonItemBinding(ConstraintLayout rootView,
            AppCompatImageView navigateIcon, MaterialTextView reasonText) {
        this.rootView = rootView;
        this.navigateIcon = navigateIcon;
        this.reasonText = reasonText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CancelReasonItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view by hand means bind gets the row itself
        // rather than the parent. The ConstraintLayout cast at construction depends on that.
        View view = inflater.inflate(R.layout.record_main_cancel_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CancelReasonItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching. When a break leaves the labelled block, id
        // still names the view that was not found, and the error message reports that id.
        missingId: {
            id = R.id.img_order_cancel_reason_navigate;
            AppCompatImageView navigateIcon = ViewBindings.findChildViewById(rootView, id);
            if (navigateIcon == null) {
                break missingId;
            }

            id = R.id.tv_order_cancel_main_reason;
            MaterialTextView reasonText = ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
                break missingId;
            }

            return new CancelReasonItemBinding((ConstraintLayout) rootView, navigateIcon,
                    reasonText);
        }
        // Example: if the text view is absent, id holds R.id.tv_order_cancel_main_reason, and the
        // exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
