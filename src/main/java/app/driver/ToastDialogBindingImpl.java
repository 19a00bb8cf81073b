/*
 * Applies one click listener to both text views of the toast dialog. setClickListener stores the
 * listener and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of
 * the flags, clears them, then passes the listener to ViewExtensionsKt.setClickListenerIfNotNull
 * for the primary and secondary text. No observable field is tracked, so onFieldChange always
 * returns false.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public class ToastDialogBindingImpl extends ToastDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garterio.app_common.R.id.guidelineRight, 3);
        sViewsWithIds.put(com.garterio.app_common.R.id.icon_iv, 4);
        sViewsWithIds.put(com.garterio.app_common.R.id.toast_txt, 5);
    }

    public ToastDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the container at 0, the two text views at 1 and 2 from layout tags, and the
        // guideline, icon and toast text at 3 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToastDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 0 because no LiveData or observable field is bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.textPrimary.setTag(null);
        this.toastContainer.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 alone, which still passes the 0x3 mask, so
        // the first pass sets the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than clickListener returns false and changes nothing.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 joins a listener change and invalidate-all; either one rewrites both views,
        // since this is the only expression bound.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setClickListenerIfNotNull(this.textPrimary, clickListener);
            ViewExtensionsKt.setClickListenerIfNotNull(this.textSecondary, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
