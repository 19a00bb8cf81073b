/*
 * Resolves the tabs screen's five views into slots and passes a header line, a TabLayout, a
 * CommonTopAppBar and a ViewPager2 to InboxActivityBinding. The only accepted variable is the
 * activity. setActivity stores it in the inherited activity field without scheduling a rebind.
 * executeBindings only clears the dirty flags, so no view receives values from a binding.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;
import com.google.android.material.tabs.TabLayout;

public class OrderDistrictTabsBindingImpl extends InboxActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // tl_navigation fills slot 1 and is passed as the CommonTopAppBar. Slot 0 is the root
        // LinearLayout, found by its tag.
        viewIdMap.put(R.id.tl_navigation, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.header_line, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderDistrictTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    private OrderDistrictTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is header line (slot 3), TabLayout (2), CommonTopAppBar (1) and ViewPager2
        // (4), matching the parent constructor. A view of another type in any of these slots
        // throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[3],
                (TabLayout) bindings[2],
                (CommonTopAppBar) bindings[1],
                (ViewPager2) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false. An object that is not an AppCompatActivity passed under
        // BR.activity fails the cast.
        if (BR.activity == variableId) {
            setActivity((AppCompatActivity) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setActivity(AppCompatActivity activity) {
        // Only stores the reference. executeBindings never reads it, so no dirty bit is set and no
        // rebind is requested.
        this.activity = activity;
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
