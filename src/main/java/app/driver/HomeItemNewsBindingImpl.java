package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_home.R;

/**
 * Data binding for the news item with no variables; it only caches the four tagged views and the
 * container root.
 */
public class HomeItemNewsBindingImpl extends NewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so the include table stays null.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root
        // container, so the ids use 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.ivDot, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
    }

    public HomeItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the table above: 1 banner, 2 dot, 0 container, 4 date, 3 title.
        // Swapping two of them passes the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the tag on the container so it is not taken for a binding tag again.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough, since there are no variables to track separately.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
