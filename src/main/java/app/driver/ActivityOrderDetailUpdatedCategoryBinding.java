/*
 * Gives typed access to the five child views of one ConstraintLayout-rooted layout, so callers
 * read fields instead of searching the view tree. Either inflate overload builds the root from the
 * layout resource and hands it to bind. bind looks up each required id in a fixed order and builds
 * the instance only when every one is found. The binding keeps the root and the child references
 * for its whole life; all are final and set once in the private constructor.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * A view binding implementation that implements the {@link ViewBinding} interface to make it possible
 * to bind to a layout file via ViewBinding's 'viewBinding' feature.
 *
 * Consumers should not construct instances of this binding directly.
 */
public final class ActivityOrderDetailUpdatedCategoryBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRootLayout or getRoot, which return this
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOrderEditInfo;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textSummaryBrief;

    @NonNull
    public final TopAppBar topAppBar;

    @NonNull
    public final View viewPadding;

    @NonNull
    @Override
    public View getRoot() {
        // Delegates so that the ViewBinding contract and the typed accessor return the same
        // ConstraintLayout instance.
        return getRootLayout();
    }

    private ActivityOrderDetailUpdatedCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOrderEditInfo, @NonNull NestedScrollView scrollView,
            @NonNull TextView textSummaryBrief, @NonNull TopAppBar topAppBar,
            @NonNull View viewPadding) {
        this.rootView = rootView;
        this.rvOrderEditInfo = rvOrderEditInfo;
        this.scrollView = scrollView;
        this.textSummaryBrief = textSummaryBrief;
        this.topAppBar = topAppBar;
        this.viewPadding = viewPadding;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailUpdatedCategoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailUpdatedCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach: the parent only supplies layout params here, and
        // attaching is done by hand below. If attachToParent is true while parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.record_activity_order_detail_updated_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailUpdatedCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view. For example, if scroll_view is absent, the block exits with id set to
        // R.id.scroll_view, and the three ids after it are never searched.
        missingId: {
            id = R.id.rv_order_edit_info;
            RecyclerView rvOrderEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderEditInfo == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_summary_brief;
            TextView textSummaryBrief = ViewBindings.findChildViewById(rootView, id);
            if (textSummaryBrief == null) {
                break missingId;
            }

            id = R.id.top_app_bar;
            TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.view_padding;
            View viewPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityOrderDetailUpdatedCategoryBinding((ConstraintLayout) rootView,
                    rvOrderEditInfo, scrollView, textSummaryBrief, topAppBar, viewPadding);
        }
        // Reached only through a break. The numeric id is turned into its resource name so that
        // the exception message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
