/*
 * Resolves the time filter screen's four views into slots and passes the recycler view, TopAppBar
 * and CommonButton to OrderFilterActivityBinding. No variable is held and no view gets a bound
 * value. The only state is dirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_home.R;

public class OrderDistrictTimeFilterBindingImpl extends OrderFilterActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0, the root LinearLayout, is not listed here; it is found by its tag. tv_apply
        // lands in slot 3 and becomes the CommonButton.
        viewIdMap.put(R.id.tl_navigation, 1);
        viewIdMap.put(R.id.rv_filter_time, 2);
        viewIdMap.put(R.id.tv_apply, 3);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderDistrictTimeFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private OrderDistrictTimeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes rv_filter_time (slot 2), tl_navigation (1) and tv_apply (3) in the parent's
        // parameter order; a view of another type throws ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (TopAppBar) bindings[1],
                (CommonButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the class uses. hasPendingBindings stays true until the
            // scheduled executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
