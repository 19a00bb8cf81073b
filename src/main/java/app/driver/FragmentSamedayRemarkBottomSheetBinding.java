/*
 * Binds the remark bottom sheet's layout to typed view references, looking each one up under the
 * root and failing fast if any is absent. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind checks the ten views in a fixed order and either builds
 * the immutable holder or throws, naming the first missing id. Nothing changes after construction,
 * and getRoot returns the root ConstraintLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSamedayRemarkBottomSheetBinding implements ViewBinding {

    public final View containerSpacerBottom;

    public final View headerMaxHeightDivider;

    public final AppCompatImageView headerMaxHeightDragIndicator;

    public final Group headerMaxHeightLayoutGroup;

    public final View headerMaxHeightSpacer;

    public final LinearLayout layoutContent;

    public final ConstraintLayout layoutHeader;

    public final NestedScrollView nestedScrollView;

    public final MaterialTextView textContent;

    public final MaterialTextView textHeading;

    /**
     * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that type.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentSamedayRemarkBottomSheetBinding(ConstraintLayout rootView,
            View containerSpacerBottom, View headerMaxHeightDivider,
            AppCompatImageView headerMaxHeightDragIndicator,
            Group headerMaxHeightLayoutGroup, View headerMaxHeightSpacer,
            LinearLayout layoutContent, ConstraintLayout layoutHeader,
            NestedScrollView nestedScrollView, MaterialTextView textContent,
            MaterialTextView textHeading) {
        this.rootView = rootView;
        this.containerSpacerBottom = containerSpacerBottom;
        this.headerMaxHeightDivider = headerMaxHeightDivider;
        this.headerMaxHeightDragIndicator = headerMaxHeightDragIndicator;
        this.headerMaxHeightLayoutGroup = headerMaxHeightLayoutGroup;
        this.headerMaxHeightSpacer = headerMaxHeightSpacer;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.nestedScrollView = nestedScrollView;
        this.textContent = textContent;
        this.textHeading = textHeading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSamedayRemarkBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout params from it, but does not attach yet. With
        // attachToParent true, parent must not be null or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sameday_remark_bottom_sheet, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated view, which bind needs;
            // inflate with attachToRoot true would return parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSamedayRemarkBottomSheetBinding bind(View rootView) {
        // Holds the id currently being checked, so after a break it names the first view that was
        // not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path.
        missingId: {
            id = R.id.container_spacer_bottom;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // id.
            View containerSpacerBottom = ViewBindings.findChildViewById(rootView, id);
            if (containerSpacerBottom == null) {
                break missingId;
            }

            id = R.id.header_max_height_divider;
            View headerMaxHeightDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerMaxHeightDivider == null) {
                break missingId;
            }

            id = R.id.header_max_height_drag_indicator;
            AppCompatImageView headerMaxHeightDragIndicator = ViewBindings.findChildViewById(rootView, id);
            if (headerMaxHeightDragIndicator == null) {
                break missingId;
            }

            id = R.id.header_max_height_layout_group;
            Group headerMaxHeightLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerMaxHeightLayoutGroup == null) {
                break missingId;
            }

            id = R.id.header_max_height_spacer;
            View headerMaxHeightSpacer = ViewBindings.findChildViewById(rootView, id);
            if (headerMaxHeightSpacer == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.text_content;
            MaterialTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_heading;
            MaterialTextView textHeading = ViewBindings.findChildViewById(rootView, id);
            if (textHeading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all ten views were found.
            return new FragmentSamedayRemarkBottomSheetBinding((ConstraintLayout) rootView,
                    containerSpacerBottom, headerMaxHeightDivider, headerMaxHeightDragIndicator,
                    headerMaxHeightLayoutGroup, headerMaxHeightSpacer, layoutContent, layoutHeader,
                    nestedScrollView, textContent, textHeading);
        }
        // For example, if every view up to layout_content exists but layout_header does not, id
        // still holds R.id.layout_header and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
