/*
 * Binds the off-boarding deposit withdrawal screen. The layout is mapped into a nine-slot array of
 * views, and the constructor passes them to the parent as the balance texts, the back and next
 * buttons, the button card, the top app bar and the scroll view. The root ConstraintLayout is kept
 * in this class. No variables are bound, so executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public class OffBoardingWithdrawalBinding extends OffBoardingDepositConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every child here is located by id, and the number is its slot; the constructor passes
        // the slots to the parent in the parent's parameter order, not slot order, so slot 4, the
        // balance, comes first.
        sViewsWithIds.put(R.id.off_boarding_withdrawal_deposit_title_cl, 1);
        sViewsWithIds.put(R.id.scrollable, 2);
        sViewsWithIds.put(R.id.deposit_balance_title, 3);
        sViewsWithIds.put(R.id.deposit_balance, 4);
        sViewsWithIds.put(R.id.deposit_balance_description, 5);
        sViewsWithIds.put(R.id.next_button_card, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.go_back, 8);
    }

    /**
     * Stays -1 until invalidateAll sets the single bit 0x1 that this class uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public OffBoardingWithdrawalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private OffBoardingWithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (CommonButton) bindings[8]
            , (CommonButton) bindings[7]
            , (CardView) bindings[6]
            , (TopAppBar) bindings[1]
            , (NestedScrollView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty, so one pass runs and hasPendingBindings reports true until it
        // does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {

            return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
