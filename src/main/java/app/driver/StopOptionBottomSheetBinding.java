/*
 * Binds the stop option bottom sheet, a LinearLayout root holding a negative and a positive text
 * view. inflate adds the root to the parent only when asked and then calls bind. bind looks up the
 * negative view before the positive one and throws naming the first missing id.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterio.driver.module_record.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StopOptionBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as the private rootView, offered as a public field.
     */
    public final LinearLayout rootContainer;

    public final TextView negativeText;

    public final TextView positiveText;

    private StopOptionBottomSheetBinding(LinearLayout rootView,
            LinearLayout rootContainer, TextView negativeText,
            TextView positiveText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StopOptionBottomSheetBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_bottom_sheet_dialog_stop_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StopOptionBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a LinearLayout throws
            // ClassCastException before any child is looked up.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tv_record_order_stop_option_negative;
            TextView negativeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (negativeText == null) {
                break missingId;
            }

            id = R.id.tv_record_order_stop_option_positive;
            TextView positiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positiveText == null) {
                break missingId;
            }

            return new StopOptionBottomSheetBinding((LinearLayout) rootView, rootContainer,
                    negativeText, positiveText);
        }
        // Reached only through a break, so id is always the child id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
