/*
 * Concrete binding for the off-boarding withdrawal deposit layout that only connects views. The
 * constructor maps six view ids to slots, passes the views to the superclass and stores the root.
 * Nothing is observed, and executeBindings only resets mDirtyFlags, so no view content comes from
 * data binding.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_personal_center.R;

public class OffBoardingWithdrawalDepositBindingImpl extends OffBoardingWithdrawalDepositBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–6; slot 0 is the root. The superclass receives them out of slot order: slot 6
     * (deletion_button) first and slot 5 (withdrawal_instead_button) last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.off_boarding_withdrawal_deposit_back_icon, 1);
        sViewsWithIds.put(R.id.scrollable, 2);
        sViewsWithIds.put(R.id.withdrawal_deposit_point_list, 3);
        sViewsWithIds.put(R.id.next_button_card, 4);
        sViewsWithIds.put(R.id.withdrawal_instead_button, 5);
        sViewsWithIds.put(R.id.deletion_button, 6);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OffBoardingWithdrawalDepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OffBoardingWithdrawalDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonButton) bindings[6]
            , (CardView) bindings[4]
            , (ImageView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[3]
            , (CommonButton) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used on the root. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 makes hasPendingBindings true until executeBindings runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This is the only work a pass does. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
