/*
 * View binding whose root is a FragmentContainerView that is also its only bound view; inflate
 * builds the layout and passes it to bind, which stores that root in both fields.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.driver.module_record.R;

public final class FragmentProofOfPickupFlowBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentProofOfPickupFlowBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public FragmentContainerView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProofOfPickupFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(com.garterio.driver.module_record.R.layout.record_fragment_proof_of_pickup_flow, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProofOfPickupFlowBinding bind(@NonNull View rootView) {
        // Fails fast with the message rootView when a null root is passed despite the @NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: fragmentContainer is the root itself, cast once here and again
        // in the constructor call.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentProofOfPickupFlowBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
