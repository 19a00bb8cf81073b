/*
 * Binds the payment method dialog layout to a PaymentMethodDialog so that tapping the icon
 * dismisses the dialog. The constructor maps five views, creates one click listener with position
 * 1 and calls invalidateAll. executeBindings attaches that listener to the icon on a full rebind.
 * mDirtyFlags, guarded by synchronized(this), carries changes from setters to executeBindings,
 * which takes and clears it in one locked step.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodDialogBinding extends PaymentMethodDialogBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title, list and top-up button are found by id in slots 2 to 4. Slots 0 and 1, the
        // root and the icon, have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.rv_payment_method, 3);
        sViewsWithIds.put(R.id.bt_topup, 4);
    }
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback14;

    public PaymentMethodDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentMethodDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonButton) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // onPositionClick ignores the position, so position 1 does not change what a click does.
        this.mCallback14 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach the icon listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Sets a layout variable by its id; returns false for unknown ids.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (SlotIndexConstants.DIALOG == variableId) {
            setDialog((com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 records the dialog change. executeBindings does not act on it, because the
            // click reads mDialog when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SlotIndexConstants.DIALOG);
        super.requestRebind();
    }

    // No observable fields in this layout.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog dialog = mDialog;
        // A later setDialog alone leaves dirtyFlags at 0x1 and skips this block, and the listener
        // set on the first pass stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {

        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog dialog = mDialog;



        // With no dialog set, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            // dismiss is called on the dialog current at click time, not on the one present when
            // the listener was attached.
            dialog.dismiss();
        }
    }
}
