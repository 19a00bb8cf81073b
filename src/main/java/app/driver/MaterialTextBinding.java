/*
 * Binds the text of a DisplayRow.RemarkRow to a single MaterialTextView held as remark, using
 * Android data binding. Setting the row marks a dirty bit and requests a rebind. executeBindings
 * later takes and clears the flags under a lock, then writes the text to the view. Every read and
 * write of the flags happens inside a synchronized block.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public class MaterialTextBinding extends PriceBreakdownRemarkBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    
    public MaterialTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, MaterialTextBinding.sIncludes, MaterialTextBinding.sViewsWithIds));
    }
    
    private MaterialTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (MaterialTextView)array[0]);
        // The all-ones value is replaced right away by invalidateAll.
        this.mDirtyFlags = -1L;
        this.remark.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind, and bit 0x1, set in setListener, means the row changed.
            // executeBindings acts when either bit is set, using the mask 0x3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only the viewModel id is accepted. Any other id returns false and leaves the row
        // unchanged.
        if (NumericConstants.viewModel == variableId) {
            this.setListener((DisplayRow.RemarkRow)o);
            b2 = b;
        }
        return b2;
    }
    
    @Override
    public void setListener(final DisplayRow.RemarkRow viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(NumericConstants.viewModel);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = null;
        final DisplayRow.RemarkRow viewModel = this.viewModel;
        // Example: after setListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // read. With a null row the text stays null, and the view is still given null.
        if ((mDirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            text = viewModel.getText();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.remark, text);
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
