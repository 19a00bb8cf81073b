package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

/**
 * Holds two fragment containers under a FrameLayout root. Both must exist in the layout.
 */
public final class RecordFragmentPooledOrderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView subtaskFragmentContainer;

    @NonNull
    public final FragmentContainerView subtaskFullScreenFragmentContainer;

    private RecordFragmentPooledOrderBinding(@NonNull FrameLayout rootView,
                                @NonNull FragmentContainerView subtaskFragmentContainer,
                                @NonNull FragmentContainerView subtaskFullScreenFragmentContainer) {
        this.rootView = rootView;
        this.subtaskFragmentContainer = subtaskFragmentContainer;
        this.subtaskFullScreenFragmentContainer = subtaskFullScreenFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Adds the view to the parent only after inflating with false. A null parent combined with
     * attachToParent true throws.
     */
    @NonNull
    public static RecordFragmentPooledOrderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_fragment_pooled_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordFragmentPooledOrderBinding bind(@NonNull View rootView) {
        // The second lookup runs only if the first succeeds, so viewId names whichever container
        // was missing first.
        int viewId = R.id.subtaskFragmentContainer;
        FragmentContainerView subtaskFragmentContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (subtaskFragmentContainer != null) {
            viewId = R.id.subtaskFullScreenFragmentContainer;
            FragmentContainerView subtaskFullScreenFragmentContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (subtaskFullScreenFragmentContainer != null) {
                // A root that is not a FrameLayout fails this cast.
                return new RecordFragmentPooledOrderBinding((FrameLayout) rootView, subtaskFragmentContainer,
                        subtaskFullScreenFragmentContainer);
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
