/*
 * Wraps fragment_pod_photo_option, a layout whose only view is a FragmentContainerView root.
 * rootView and fragmentContainer refer to the same object: one satisfies getRoot and getRootView,
 * the other is the handle for placing a fragment. inflate creates the view and delegates to bind,
 * which performs no child lookups.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garterio.driver.module_record.R;

public final class FragmentPodPhotoOptionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentPodPhotoOptionBinding(@NonNull final FragmentContainerView rootView,
        @NonNull final FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public FragmentContainerView getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPodPhotoOptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated detached, so bind receives it rather than the parent. Attaching
        // happens below, and then parent must not be null.
        final View root = inflater.inflate(R.layout.fragment_pod_photo_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPodPhotoOptionBinding bind(@NonNull final View rootView) {
        // Fails fast with the parameter name when a caller passes null despite @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast doubles as the type check: a root that is not a FragmentContainerView raises
        // ClassCastException before any binding exists.
        final FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentPodPhotoOptionBinding((FragmentContainerView) rootView, fragmentContainer
        );
    }
}
