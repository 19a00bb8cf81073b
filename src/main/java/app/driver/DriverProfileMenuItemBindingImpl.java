/*
 * Concrete binding for the profile menu-item layout: it finds the icon, title and arrow by id in
 * the inflated tree, passes them to the abstract parent, and tracks one dirty flag. The layout
 * binds no variables, so setVariable reports every id as accepted without storing it, and
 * executeBindings only resets the flag that hasPendingBindings reads.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;

public class DriverProfileMenuItemBindingImpl extends DriverProfileMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_driver_profile_menu_item_icon, 1);
        sViewsWithIds.put(R.id.img_driver_profile_menu_item_title, 2);
        sViewsWithIds.put(R.id.img_driver_profile_menu_item_arrow, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DriverProfileMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DriverProfileMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects arrow, icon, title, so slots 3, 1 and 2 are passed in that order;
        // moving slot 2 to an ImageView position would make its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root so it no longer marks a slot; setRootTag then stores
        // this binding on the root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
