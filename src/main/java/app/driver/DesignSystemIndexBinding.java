/*
 * Binds the design-system index layout for the data-binding runtime. The public constructor has
 * mapBindings collect the root and eight id-keyed views into a nine-slot array, then passes them,
 * cast, to the DesignDemoBinding superclass. The layout declares no variables or observed fields,
 * so the only state is a dirty flag. Construction sets that flag and requests a rebind, and
 * binding stays pending until clearDirtyFlags zeroes the flag.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public class DesignSystemIndexBinding extends DesignDemoBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in the map and holds the
     * root, so the keyed slots run 1 to 8 and the array size is 9.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.navigationHeader, 1);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.typo_page, 2);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.shadow_page, 3);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.overlay_page, 4);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.app_bar_page, 5);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.dialog_page, 6);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.snackbar_page, 7);
        DesignSystemIndexBinding.sViewsWithIds.put(R.id.button_page, 8);
    }
    
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public DesignSystemIndexBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, DesignSystemIndexBinding.includes, DesignSystemIndexBinding.sViewsWithIds));
    }

    private DesignSystemIndexBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed by position, not in id order: slot 5 (app_bar_page) goes first, and
        // slot 1 (navigationHeader) is the only TopAppBar. The 0 is the count of observed local
        // fields.
        super(bindingComponent, view, 0, (CardView)bindings[5], (CardView)bindings[8], (CardView)bindings[6], (TopAppBar)bindings[1], (CardView)bindings[4], (CardView)bindings[3], (CardView)bindings[7], (CardView)bindings[2]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing the long flag under the lock keeps hasPendingBindings consistent for other
            // threads; requestRebind is called after the lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id and discards the value, since the layout keeps no
        // variables.
        return true;
    }
}
