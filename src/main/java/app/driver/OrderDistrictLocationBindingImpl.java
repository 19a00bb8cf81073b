/*
 * Resolves the location screen's views into five slots and passes them to the parent; nothing in
 * this layout is bound to data. setViewModel only stores the reference, without marking dirty bits
 * or scheduling a rebind. executeBindings only clears the flags and reads nothing from the view
 * model.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationViewModel;

public class OrderDistrictLocationBindingImpl extends OrderDistrictLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tl_navigation fills slot 1, which the constructor passes as the TopAppBar. Slot 0 is the
     * root, found by its tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tl_navigation, 1);
        viewIdMap.put(R.id.header_line, 2);
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(R.id.section_header_container, 4);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderDistrictLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    private OrderDistrictLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 4 and 1 go to headerLine, recyclerView, sectionHeaderContainer and
        // topAppBar, in the parent's parameter order.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[2],
                (RecyclerView) bindings[3],
                (FrameLayout) bindings[4],
                (TopAppBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value reports pending work until
            // executeBindings clears it.
            this.dirtyFlags = 0x2L;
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
        boolean result = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderDistrictLocationViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(OrderDistrictLocationViewModel orderdistrictlocationviewmodel) {
        // Sets no dirty flag and calls no requestRebind, because executeBindings reads nothing
        // from the view model.
        this.viewModel = orderdistrictlocationviewmodel;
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
