package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for the delivery card layout. It has no variables: it maps the views by id and
 * has nothing to rebind; DeliverCardView sets them itself.
 */
public class DeliveryInfoBinding extends DeliveryInfoBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the bindings array holds 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 1);
        sViewsWithIds.put(R.id.totalSize, 2);
        sViewsWithIds.put(R.id.weight, 3);
        sViewsWithIds.put(R.id.quantity, 4);
        sViewsWithIds.put(R.id.hidePhotoLayout, 5);
        sViewsWithIds.put(R.id.photoWrapper, 6);
        sViewsWithIds.put(R.id.deliveryPhoto, 7);
    }

    private long mDirtyFlags = -1L;

    public DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeliveryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[6]
            , (AppCompatImageView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
