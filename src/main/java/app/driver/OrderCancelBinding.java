/*
 * Wraps the order cancel layout: a ConstraintLayout root with one FragmentContainerView found by
 * id cancel_order_fragment_container_view. Both inflate overloads build the layout and pass it to
 * bind. bind returns a binding only if that container view is found and throws a
 * NullPointerException naming the id otherwise.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.driver.module_record.R;

public final class OrderCancelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView cancelOrderFragmentContainerView;

    private OrderCancelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.cancelOrderFragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static OrderCancelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach, so the root receives no layout params from a
        // container.
        OrderCancelBinding orderCancelBinding = inflate(layoutInflater, null, false);
        return orderCancelBinding;
    }

    @NonNull
    public static OrderCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is inflated detached and added afterwards only when z is true, which requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.record_activity_order_cancel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        OrderCancelBinding bind = bind(inflate);
        return bind;
    }

    @NonNull
    public static OrderCancelBinding bind(@NonNull View view) {
        // This is the only lookup, so no variable tracks the failing id; the same id is repeated
        // in the error message below.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.cancel_order_fragment_container_view);
        if (fragmentContainerView != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            OrderCancelBinding orderCancelBinding = new OrderCancelBinding((ConstraintLayout) view, fragmentContainerView);
            return orderCancelBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cancel_order_fragment_container_view)));
        throw nullPointerException;
    }
}
