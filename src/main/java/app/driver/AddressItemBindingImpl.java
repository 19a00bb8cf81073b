/*
 * Binds an address row layout to typed view fields. The public constructor builds a view array
 * with mapBindings from the static id-to-slot table, and the private constructor casts each slot
 * into the superclass fields. No variables or observable fields are bound, so the dirty-flag
 * methods only track whether a rebind has been requested, and executeBindings just clears the
 * flag.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import com.garterio.driver.module_record.R;

public class AddressItemBindingImpl extends RecordOrderDetailAddressBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array that the private constructor
     * reads. Slot 0 is the root, so the table starts at 1, and the array size passed to
     * mapBindings is 8, one more than the highest slot, 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgvIcon, 1);
        sViewsWithIds.put(R.id.viewDashBelowIcon, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tv_contact_info, 5);
        sViewsWithIds.put(R.id.ib_navigate, 6);
        sViewsWithIds.put(R.id.plv_bottom_label, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never reporting a change.
        // Each cast must match the view's real type in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.garterio.driver.module_record.customview.GlobalPodLabelView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.garterio.app_common.ui.util.DashedDividerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it marks a full rebind as pending, and
                // requestRebind schedules executeBindings. The field's all-ones initial value
                // already counts as pending before this runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only resets the
            // flag, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
