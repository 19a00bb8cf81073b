/*
 * Resolves the quote layout's six views into slots and passes five of them to QuoteLayoutBinding,
 * keeping the root ConstraintLayout as a private field. Nothing is bound to data, and
 * executeBindings only clears dirtyFlags.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_home.R;

public class QuoteLayoutBindingImpl extends QuoteLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its tag. The inner cl_quote_layout is a separate view in
        // slot 2.
        viewIdMap.put(R.id.view_divider, 1);
        viewIdMap.put(R.id.cl_quote_layout, 2);
        viewIdMap.put(R.id.tv_quote_content, 3);
        viewIdMap.put(R.id.tv_quote_name, 4);
        viewIdMap.put(R.id.iv_man_icon, 5);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public QuoteLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    private QuoteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 5, 3, 4 and 1 as quoteLayout, manIcon, quoteContent, quoteName and
        // viewDivider, in the parent's parameter order.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the class uses. A nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
