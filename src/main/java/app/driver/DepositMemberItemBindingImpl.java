/*
 * Concrete binding for the deposit and member item, which wires views but binds no data. The
 * constructor maps the inflated tree into a seven-slot array, passes six views to the superclass
 * and keeps the root. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings only clears that bit, so hasPendingBindings turns false after the first pass.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garterio.driver.module_home.R;

public class DepositMemberItemBindingImpl extends DepositMemberItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these indices must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_deposit, 1);
        sViewsWithIds.put(R.id.tv_deposit_icon, 2);
        sViewsWithIds.put(R.id.tv_deposit_desc, 3);
        sViewsWithIds.put(R.id.cv_member, 4);
        sViewsWithIds.put(R.id.tv_member_desc, 5);
        sViewsWithIds.put(R.id.btn_member_close, 6);
    }
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public DepositMemberItemBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        // 7 is the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private DepositMemberItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // The local field count is 0 because this binding observes no LiveData or observable
        // fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[6],
                (CardView) bindings[1],
                (CardView) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[5]);
        // -1 marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
