/*
 * Binds the POD stop item layout: it fills PodStopBaseBinding's four views from the id table and
 * keeps the root ConstraintLayout here. There are no variables or observers, so bind passes only
 * reset the dirty bit.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public class PodStopItemBinding extends PodStopBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public PodStopItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the tagged root, and 1 to 4 come from the id table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PodStopItemBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot to field: 4 is selectedIcon, 1 is typeIcon, 3 is detailText and 2 is titleText, in
        // the base constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout rootLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = rootLayout;
        // Clears the root's binding tag once it is mapped.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_record_order_pod_stop_type_icon, 1);
        sViewsWithIds.put(R.id.tv_record_order_pod_stop_title, 2);
        sViewsWithIds.put(R.id.tv_record_order_pod_stop_detail, 3);
        sViewsWithIds.put(R.id.img_record_order_pod_stop_selected_icon, 4);
    }
}
