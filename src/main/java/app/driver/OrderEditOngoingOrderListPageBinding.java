/*
 * Holds typed references to the views of the record_fragment_order_edit_ongoing_order_list_page
 * layout. The root is a CoordinatorLayout with a fragment container, a top bar and a bottom sheet
 * with a title, content text, two buttons and a shadow view. inflate creates the tree and bind
 * resolves the eight child views in a fixed order. bind returns a binding only when all eight
 * exist and otherwise throws with the first missing id.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so each stored reference has passed its null check.
 */
public final class OrderEditOngoingOrderListPageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppCompatTextView bottomSheetContent;

    @NonNull
    public final AppCompatTextView bottomSheetTitle;

    @NonNull
    public final TopAppBar topAppBar;

    @NonNull
    public final View topShadow;

    /**
     * Private so that creation always goes through the presence checks in bind.
     */
    private OrderEditOngoingOrderListPageBinding(@NonNull CoordinatorLayout rootLayout,
                                                 @NonNull ConstraintLayout bottomSheet,
                                                 @NonNull MaterialButton negativeButton,
                                                 @NonNull MaterialButton positiveButton,
                                                 @NonNull FragmentContainerView fragmentContainer,
                                                 @NonNull AppCompatTextView bottomSheetContent,
                                                 @NonNull AppCompatTextView bottomSheetTitle,
                                                 @NonNull TopAppBar topAppBar,
                                                 @NonNull View topShadow) {
        this.rootLayout = rootLayout;
        this.bottomSheet = bottomSheet;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.fragmentContainer = fragmentContainer;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetTitle = bottomSheetTitle;
        this.topAppBar = topAppBar;
        this.topShadow = topShadow;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OrderEditOngoingOrderListPageBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot is false so the inflated root itself comes back for bind, while parent
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.record_fragment_order_edit_ongoing_order_list_page, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderEditOngoingOrderListPageBinding bind(@NonNull View rootView) {
        // viewId is updated before every lookup, so on failure it holds the id of the first view
        // that was not found. For example, if the negative button is missing, the search stops at
        // R.id.button_negative and later views are not checked.
        int viewId = R.id.bottom_sheet;
        ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, viewId);
        if (bottomSheet != null) {
            viewId = R.id.button_negative;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, viewId);
            if (negativeButton != null) {
                viewId = R.id.button_positive;
                MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, viewId);
                if (positiveButton != null) {
                    viewId = R.id.fragment_container;
                    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, viewId);
                    if (fragmentContainer != null) {
                        viewId = R.id.text_bottom_sheet_content;
                        AppCompatTextView bottomSheetContent = ViewBindings.findChildViewById(rootView, viewId);
                        if (bottomSheetContent != null) {
                            viewId = R.id.text_bottom_sheet_title;
                            AppCompatTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, viewId);
                            if (bottomSheetTitle != null) {
                                viewId = R.id.top_app_bar;
                                TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, viewId);
                                if (topAppBar != null) {
                                    viewId = R.id.view_top_shadow;
                                    // topShadow is typed as a plain View, so any view class
                                    // carrying this id satisfies the check.
                                    View topShadow = ViewBindings.findChildViewById(rootView, viewId);
                                    if (topShadow != null) {
                                        // The root must be a CoordinatorLayout, or this cast
                                        // throws ClassCastException.
                                        return new OrderEditOngoingOrderListPageBinding((CoordinatorLayout) rootView, bottomSheet,
                                                negativeButton, positiveButton, fragmentContainer, bottomSheetContent,
                                                bottomSheetTitle, topAppBar, topShadow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the failing id to its "package:id/name" form, so the message
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
