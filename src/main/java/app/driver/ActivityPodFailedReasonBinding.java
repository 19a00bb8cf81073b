/*
 * Gives typed references to the eight child views of a ConstraintLayout-rooted layout: a
 * MaterialTextView, two CardViews, an EditText, a RecyclerView, a NestedScrollView, a CommonButton
 * and a TopAppBar. An instance comes from inflate, which builds the root from the layout resource,
 * or from bind when the root already exists. Both paths end in the same ordered lookup, which
 * stops at the first required id it cannot find. It never returns a partly filled binding: the
 * constructor runs only after all eight lookups succeed.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding implementation that implements the {@link ViewBinding} interface to make it possible
 * to bind to a layout file via ViewBinding's 'viewBinding' feature.
 *
 * Consumers should not construct instances of this binding directly.
 */
public final class ActivityPodFailedReasonBinding implements ViewBinding {
    /**
     * Private, and exposed as a ConstraintLayout through getRootLayout and as a plain View through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the first field that bind looks up; if it is missing, none of the other seven ids
     * are searched.
     */
    @NonNull
    public final MaterialTextView characterLeft;

    @NonNull
    public final CardView otherReasonBox;

    @NonNull
    public final EditText otherReasonTextArea;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final NestedScrollView scrollable;

    @NonNull
    public final CommonButton submit;

    @NonNull
    public final CardView submitButtonLayout;

    @NonNull
    public final TopAppBar topBar;

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout, so both accessors always agree.
        return getRootLayout();
    }

    private ActivityPodFailedReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView characterLeft, @NonNull CardView otherReasonBox,
            @NonNull EditText otherReasonTextArea, @NonNull RecyclerView reasonList,
            @NonNull NestedScrollView scrollable, @NonNull CommonButton submit,
            @NonNull CardView submitButtonLayout, @NonNull TopAppBar topBar) {
        this.rootView = rootView;
        this.characterLeft = characterLeft;
        this.otherReasonBox = otherReasonBox;
        this.otherReasonTextArea = otherReasonTextArea;
        this.reasonList = reasonList;
        this.scrollable = scrollable;
        this.submit = submit;
        this.submitButtonLayout = submitButtonLayout;
        this.topBar = topBar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityPodFailedReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the caller must add the returned
        // root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPodFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent only lends layout params. addView runs
        // afterward, and it throws a NullPointerException if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.record_activity_pod_failed_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPodFailedReasonBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so at a break it names the first absent view. For
        // example, if other_reason_box is missing, the block exits with that id, and the
        // characterLeft already found is dropped.
        missingId: {
            id = R.id.characterLeft;
            // The lookup result is generic, so a view with this id that is not a MaterialTextView
            // fails with ClassCastException at this assignment rather than coming back as null.
            MaterialTextView characterLeft = ViewBindings.findChildViewById(rootView, id);
            if (characterLeft == null) {
                break missingId;
            }

            id = R.id.other_reason_box;
            CardView otherReasonBox = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonBox == null) {
                break missingId;
            }

            id = R.id.otherReasonTextArea;
            EditText otherReasonTextArea = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonTextArea == null) {
                break missingId;
            }

            id = R.id.reason_list;
            RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
            if (reasonList == null) {
                break missingId;
            }

            id = R.id.scrollable;
            NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
            if (scrollable == null) {
                break missingId;
            }

            id = R.id.submit;
            CommonButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.submitButtonLayout;
            CardView submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitButtonLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopAppBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityPodFailedReasonBinding((ConstraintLayout) rootView, characterLeft,
                    otherReasonBox, otherReasonTextArea, reasonList, scrollable, submit,
                    submitButtonLayout, topBar);
        }
        // Only a break reaches this point. The id is resolved to its resource name so that the
        // NullPointerException message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
