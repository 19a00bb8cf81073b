/*
 * Binds the add-payment-method dialog layout to an AddPaymentMethodDialog. The constructor maps
 * four views, creates one click listener with position 1 and calls invalidateAll. executeBindings
 * attaches that listener to the image view only when the 0x2 bit is set. A click then goes through
 * onPositionClick, which dismisses whatever dialog is set at that moment. mDirtyFlags is guarded
 * by synchronized(this): setters and invalidateAll set bits, and executeBindings takes and clears
 * them in one locked step.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterio.app_common.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddPaymentMethodDialogBinding extends AddPaymentMethodDialogBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the title and list view ids to slots 2 and 3 of the bindings array. Slots 0 and 1 hold
     * the root layout and the image view, which the constructor reads without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.rv_payment_method, 3);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final View.OnClickListener mCallback17;

    public AddPaymentMethodDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four is the size of the bindings array, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddPaymentMethodDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // onPositionClick ignores the position argument, so this listener's position 1 does not
        // change what a click does.
        this.mCallback17 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit that makes executeBindings attach
                // the click listener.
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
            setDialog((com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog variable as changed. No view reads it in executeBindings, because the
            // click reads mDialog at click time.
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
        com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog dialog = mDialog;
        // A setDialog change alone (bit 0x1) skips this block, and the listener attached on the
        // first pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {

        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog dialog = mDialog;



        // With no dialog set, a click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }
}
