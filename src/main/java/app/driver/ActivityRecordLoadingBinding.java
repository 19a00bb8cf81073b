/*
 * Gives typed references to nine child views under a RelativeLayout root: two buttons of different
 * types, an ImageView, a RecyclerView, a NestedScrollView, a TopAppBar, two TextViews and a
 * LinearLayout. inflate builds the root from a layout resource and passes it to bind; callers
 * holding an existing root call bind directly. bind searches the ids one after another and throws
 * on the first that is absent, so a returned binding always has every field set.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * A view binding implementation that implements the {@link ViewBinding} interface to make it possible
 * to bind to a layout file via ViewBinding's 'viewBinding' feature.
 *
 * Consumers should not construct instances of this binding directly.
 */
public final class ActivityRecordLoadingBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, not a ConstraintLayout, so getRootLayout returns that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonButton btnConfirm;

    /**
     * This field is a plain Button, unlike btnConfirm, which is a CommonButton; bind checks each
     * type separately.
     */
    @NonNull
    public final Button btnUpload;

    @NonNull
    public final ImageView ivExample;

    @NonNull
    public final RecyclerView photoListView;

    /**
     * The field name does not follow its id: bind fills it from R.id.sv.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TopAppBar tlNavigation;

    @NonNull
    public final TextView tvExampleMessage;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final LinearLayout vgHeaders;

    @NonNull
    @Override
    public View getRoot() {
        // Delegates to getRootLayout so the ViewBinding root and the typed root are the same
        // instance.
        return getRootLayout();
    }

    private ActivityRecordLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonButton btnConfirm, @NonNull Button btnUpload, @NonNull ImageView ivExample,
            @NonNull RecyclerView photoListView, @NonNull NestedScrollView scrollView,
            @NonNull TopAppBar tlNavigation, @NonNull TextView tvExampleMessage,
            @NonNull TextView tvMessage, @NonNull LinearLayout vgHeaders) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnUpload = btnUpload;
        this.ivExample = ivExample;
        this.photoListView = photoListView;
        this.scrollView = scrollView;
        this.tlNavigation = tlNavigation;
        this.tvExampleMessage = tvExampleMessage;
        this.tvMessage = tvMessage;
        this.vgHeaders = vgHeaders;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource inflated here is record_activity_order_loading, so a change to that
        // layout's ids changes which lookups in bind succeed.
        View root = inflater.inflate(R.layout.record_activity_order_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the view about to be looked up. For example, if
        // R.id.photoListView is missing, the block exits after four assignments with id equal to
        // R.id.photoListView, and the five later ids are not tried.
        missingId: {
            id = R.id.btn_confirm;
            CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.iv_example;
            ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
            if (ivExample == null) {
                break missingId;
            }

            id = R.id.photoListView;
            RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
            if (photoListView == null) {
                break missingId;
            }

            id = R.id.sv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tl_navigation;
            TopAppBar tlNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tlNavigation == null) {
                break missingId;
            }

            id = R.id.tv_example_message;
            TextView tvExampleMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvExampleMessage == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.vgHeaders;
            LinearLayout vgHeaders = ViewBindings.findChildViewById(rootView, id);
            if (vgHeaders == null) {
                break missingId;
            }

            // Casting to RelativeLayout means any other root type in the layout throws
            // ClassCastException here.
            return new ActivityRecordLoadingBinding((RelativeLayout) rootView, btnConfirm,
                    btnUpload, ivExample, photoListView, scrollView, tlNavigation, tvExampleMessage,
                    tvMessage, vgHeaders);
        }
        // Reached only by a break. The resource name of the failed id goes into the exception
        // message instead of the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
