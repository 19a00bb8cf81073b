/*
 * Concrete binding for the payment method layout. The constructor maps the root and seven
 * ID-listed children into an eight-slot array, passes the children to PaymentMethodBinding, clears
 * the root's tag and requests a full refresh. With no variables, executeBindings only clears the
 * dirty mask and writes no views. hasPendingBindings reports true until that first pass runs.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.app_common.R;

public class PaymentMethodDataBinding extends PaymentMethodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every child is found by ID, in slots 1 to 7; slot 0 is the root, which mapBindings fills
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment_method_icon, 1);
        sViewsWithIds.put(R.id.tv_payment_method_title, 2);
        sViewsWithIds.put(R.id.tv_payment_method_tips, 3);
        sViewsWithIds.put(R.id.iv_check_status, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.divider2, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentMethodDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PaymentMethodDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 6 (divider1) is the first view argument because the parent constructor
        // lists the dividers first.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the children were found by ID rather than by
        // tag.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the full-refresh flag; executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
