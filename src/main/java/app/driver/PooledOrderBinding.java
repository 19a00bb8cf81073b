/*
 * Wraps the pooled order layout, whose root is itself a FragmentContainerView with no child
 * lookups. The same view is returned from getRoot and exposed as fragmentContainer.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.garterio.driver.module_record.R;
import androidx.viewbinding.ViewBinding;

public final class PooledOrderBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    public final FragmentContainerView fragmentContainer;

    private PooledOrderBinding(FragmentContainerView rootView,
            FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static PooledOrderBinding inflate(LayoutInflater inflater) {
        // Convenience overload with no parent; attachToParent false keeps the null parent from
        // being touched.
        return inflate(inflater, null, false);
    }

    public static PooledOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_activity_pooled_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PooledOrderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because the container is the root, so only a null or wrongly
        // typed root can make binding fail.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new PooledOrderBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
