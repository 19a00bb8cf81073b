/*
 * Concrete binding for the payment method screen. mapBindings gathers the views listed in
 * sViewsWithIds into an eight-slot array, and the private constructor passes those slots to the
 * PersonalActivityPaymentMethodBinding fields. A synchronized dirty flag records whether a rebind
 * is pending. The layout has no variables, so binding work only resets the flag.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public class PaymentMethodBindingImpl extends PersonalActivityPaymentMethodBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Slot numbers here must match the indexes read in the private constructor. Slot 0 is reserved
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.group_no_payment_method, 2);
        sViewsWithIds.put(R.id.iv_illustration, 3);
        sViewsWithIds.put(R.id.tv_no_payment_method_title, 4);
        sViewsWithIds.put(R.id.tv_no_payment_method_tips, 5);
        sViewsWithIds.put(R.id.bt_add_payment_method, 6);
        sViewsWithIds.put(R.id.rv_payment_card_list, 7);
    }

    private final ConstraintLayout clRoot;

    private long mDirtyFlags;

    public PaymentMethodBindingImpl(DataBindingComponent bindingComponent,
                                     View view) {
        // There are eight slots: the root plus seven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sBindingComponent, sViewsWithIds));
    }

    private PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View view,
                                      Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The add button from
        // slot 6 comes first, and the card list from slot 7 comes fifth.
        super(bindingComponent, view, 0, (CommonButton) bindings[6], (Group) bindings[2], (CommonTopAppBar) bindings[1], (AppCompatImageView) bindings[3], (RecyclerView) bindings[7], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so a rebind is scheduled for the freshly
        // mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
