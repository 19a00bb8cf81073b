/*
 * Concrete binding for the main activity layout that finds its views once and then tracks only a
 * single dirty bit. The public constructor has mapBindings walk the inflated tree into a 13-slot
 * array, and the private one casts those slots into the base class fields. invalidateAll marks the
 * binding dirty and asks for a rebind. Because nothing is stored or observed, executeBindings only
 * clears the flag, so hasPendingBindings turns false after the first pass.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.TabLayoutWithTopIcon;
import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings returns; slot 0 is not
        // listed and holds the root, which the constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_top_guideline, 1);
        sViewsWithIds.put(R.id.content_bottom_guideline, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.fl_serverMsg, 4);
        sViewsWithIds.put(R.id.group_main, 5);
        sViewsWithIds.put(R.id.fl_main, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.main_tab_container, 8);
        sViewsWithIds.put(R.id.mainTab, 9);
        sViewsWithIds.put(R.id.group_splash, 10);
        sViewsWithIds.put(R.id.splash_background, 11);
        sViewsWithIds.put(R.id.img_splash_fullscreen, 12);
    }

    public ActivityMainBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root) {
        this(dataBindingComponent, root,
                mapBindings(dataBindingComponent, root, 13, sIncludes,
                        ActivityMainBindingImpl.sViewsWithIds));
    }

    private ActivityMainBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
            @NonNull final View root, @NonNull final Object[] array) {
        // Slot numbers must match sViewsWithIds: for example tv_version maps to 3, so array[3] is
        // cast to MaterialTextView; a mismatch would throw ClassCastException or hand a field the
        // wrong view.
        super(dataBindingComponent, root, 0, (Guideline) array[2], (Guideline) array[1],
                (View) array[7], (FrameLayout) array[6], (FrameLayout) array[4], (Group) array[5],
                (Group) array[10], (AppCompatImageView) array[12], (ConstraintLayout) array[0],
                (TabLayoutWithTopIcon) array[9], (FrameLayout) array[8], (View) array[11],
                (MaterialTextView) array[3]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag, then lets setRootTag store this binding on the root view so the
        // binding can later be found from that view.
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // report true until executeBindings resets it.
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
