/*
 * Concrete AbstractRecordDialogBinding for a dialog with a title, a subtitle, and positive and
 * negative buttons. The constructor maps the layout's views into a five-slot array and passes
 * slots 4, 3, 2 and 1 to the parent in that order. There are no variables or observed fields, so a
 * rebind only clears the dirty flag under a lock on this.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoButtonDialogBindingImpl extends AbstractRecordDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapBindings array. Slot 0 is the root ConstraintLayout, so the
        // size passed below is 5.
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_sub_title, 2);
        sViewsWithIds.put(R.id.dialog_button_positive, 3);
        sViewsWithIds.put(R.id.dialog_button_negative, 4);
    }
    private final ConstraintLayout mboundView0;

    public TwoButtonDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TwoButtonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings has no per-field work; any nonzero
                // value means a rebind is pending.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts nonzero, and the constructor's invalidateAll keeps it nonzero, so hasPendingBindings
     * stays true until the first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
