/*
 * Concrete binding for the banner layout. A static table gives each child id a slot, and
 * mapBindings fills a six-slot array with the root card in slot 0. The private constructor casts
 * the slots into the base fields. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flag.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_home.R;

public class NewBannerBindingImpl extends NewBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled from the home_linearlayout id but cast to ConstraintLayout. That view
        // must therefore be a ConstraintLayout, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.home_linearlayout, 1);
        sViewsWithIds.put(R.id.ivBannerIcon, 2);
        sViewsWithIds.put(R.id.tvBannerTitle, 3);
        sViewsWithIds.put(R.id.tvBannerMessage, 4);
        sViewsWithIds.put(R.id.ivBannerArrow, 5);
    }

    public NewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 0 cardView, 1 bannerLayout, 2 ivBannerIcon, 3
        // tvBannerTitle, 4 tvBannerMessage, 5 ivBannerArrow.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // The root card is also the cardView field, so its tag is cleared through that field.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
