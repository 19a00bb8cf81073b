/*
 * View binding for a layout whose ConstraintLayout root holds one required RecyclerView. inflate
 * builds the layout detached and calls bind. bind finds the RecyclerView by id below the root or
 * throws a NullPointerException naming the id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;

public final class PooledOrderAddressListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAddressList;

    private PooledOrderAddressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAddressList) {
        this.rootView = rootView;
        this.rvAddressList = rvAddressList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the same object as getRoot, declared @NonNull.
        return rootView;
    }

    @NonNull
    public static PooledOrderAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflate; attachToParent true adds it by hand and needs
        // a non-null parent.
        View root = inflater.inflate(com.garterio.driver.module_record.R.layout.record_include_pooled_order_address_list, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PooledOrderAddressListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With a single lookup, any break always reports rv_address_list.
        missingId: {
            id = R.id.rv_address_list;
            // The search covers only views below the root, so a root that is itself the
            // RecyclerView would not satisfy this lookup.
            RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }

            // The root is cast without any check, so it must be a ConstraintLayout or this throws
            // ClassCastException.
            return new PooledOrderAddressListBinding((ConstraintLayout) rootView, rvAddressList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
