/*
 * Concrete binding for the permissions acknowledgement dialog: it maps the inflated views into an
 * 8-slot array, casts the slots into the base class fields and then keeps one dirty bit.
 * invalidateAll sets that bit and requests a rebind. executeBindings only clears it, since the
 * binding stores no variables and observes no fields.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public class DialogPermissionsAcknowledgementBindingImpl extends DialogPermissionsAcknowledgementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 7 come from these ids and slot 0 holds the root; the numbers must stay below
        // the 8 passed to mapBindings, and any slot not filled stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_permissions_details, 1);
        sViewsWithIds.put(R.id.cl_permissions_content_layout, 2);
        sViewsWithIds.put(R.id.iv_permission_dialog_image, 3);
        sViewsWithIds.put(R.id.tv_permission_title, 4);
        sViewsWithIds.put(R.id.rv_permissions_list, 5);
        sViewsWithIds.put(R.id.btn_permission_next, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
    }

    public DialogPermissionsAcknowledgementBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root) {
        this(dataBindingComponent, root,
                mapBindings(dataBindingComponent, root, 8, sIncludes,
                        DialogPermissionsAcknowledgementBindingImpl.sViewsWithIds));
    }

    private DialogPermissionsAcknowledgementBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root, @NonNull final Object[] array) {
        // Casts follow the base constructor's order, not slot order: btn_permission_next at slot 6
        // comes first and the root at slot 0 is third, so reordering either list breaks the
        // mapping.
        super(dataBindingComponent, root, 0, (CommonButton) array[6],
                (ConstraintLayout) array[2], (ConstraintLayout) array[0],
                (AppCompatImageView) array[3], (NestedScrollView) array[1],
                (RecyclerView) array[5], (MaterialTextView) array[4], (View) array[7]);
        this.mDirtyFlags = -1L;
        this.root.setTag((Object) null);
        this.setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings through requestRebind, so
        // hasPendingBindings is true right after construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
