/*
 * Inflates or wraps a layout whose root is a LinearLayout holding a FrameLayout container and a
 * TopAppBar, and exposes those views as fields. Both inflate paths end in bind. bind looks up each
 * required child by id in order and stops at the first one that is missing.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.app_common.R;
import com.garterio.common_android.view.TopAppBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DriverPaladinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout paladinContainer;

    @NonNull
    public final TopAppBar topAppBar;

    private DriverPaladinBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout paladinContainer, @NonNull TopAppBar topAppBar) {
        this.rootView = rootView;
        this.paladinContainer = paladinContainer;
        this.topAppBar = topAppBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverPaladinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverPaladinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added with addView only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.app_common_driver_paladin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverPaladinBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the single error path with id still
        // holding the id that was not found. For example, if paladinContainer is present but
        // tlNavigation is absent, id is R.id.tlNavigation when the exception message is built.
        missingId: {
            id = R.id.paladinContainer;
            FrameLayout paladinContainer = ViewBindings.findChildViewById(rootView, id);
            if (paladinContainer == null) {
                break missingId;
            }

            id = R.id.tlNavigation;
            TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DriverPaladinBinding((LinearLayout) rootView, paladinContainer, topAppBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
