/*
 * Wraps fragment_pod_fail_option, whose root is itself a FragmentContainerView, so the binding
 * holds that one view under two names. rootView backs getRoot and getRootView, and
 * fragmentContainer is the field for callers that host a fragment in it. inflate builds the view
 * and hands it to bind, which only checks and casts the root.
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

public final class FragmentPodFailOptionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentPodFailOptionBinding(@NonNull final FragmentContainerView rootView,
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
    public static FragmentPodFailOptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that bind gets the FragmentContainerView itself rather
        // than the parent. If attachToParent is true, parent must be non-null.
        final View root = inflater.inflate(R.layout.fragment_pod_fail_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPodFailOptionBinding bind(@NonNull final View rootView) {
        // Gives a named NullPointerException to callers that pass null despite the @NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child to find, since the container is the root; a root of any other type
        // throws ClassCastException.
        final FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentPodFailOptionBinding((FragmentContainerView) rootView, fragmentContainer
        );
    }
}
