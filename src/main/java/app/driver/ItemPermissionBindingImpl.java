/*
 * Concrete binding for one permission row: it maps the inflated views into a 4-slot array, keeps
 * the root as mboundView0 and passes the other three views to ItemPermissionBinding. A single
 * dirty bit is set by invalidateAll and cleared by executeBindings, which binds nothing because no
 * variables are stored or fields observed.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public class ItemPermissionBindingImpl extends ItemPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Icon, title and subtitle take slots 1, 2 and 3; slot 0 holds the row's root, which the
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_permission_icon, 1);
        sViewsWithIds.put(R.id.tv_permission_title, 2);
        sViewsWithIds.put(R.id.tv_permission_subtitle, 3);
    }

    public ItemPermissionBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPermissionBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root, @NonNull final Object[] array) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) array[1],
                (MaterialTextView) array[3], (MaterialTextView) array[2]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) array[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one bit in use; requestRebind then schedules executeBindings, which resets
            // it to zero.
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
