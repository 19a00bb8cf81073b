/*
 * Concrete binding for the driver rating screen layout. The public constructor has the
 * data-binding runtime collect the CoordinatorLayout root and eight id-keyed views into a
 * nine-slot array, then passes them, cast, to DriverRatingAndReviewsBinding. A dirty flag is the
 * only state: construction sets it and requests a rebind. The superclass's executeBindings then
 * calls the clearDirtyFlags override here, which zeroes the flag so hasPendingBindings returns to
 * false.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public class DriverRatingScreenBinding extends DriverRatingAndReviewsBinding {
    private static final IncludedLayouts includes;
    /**
     * Slot assignments: the two static text views take slots 1 and 4, the toolbar slot 5, and the
     * no-review LinearLayout slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_static_view_1, 1);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_screen_rating_number, 2);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_screen_rating_bar, 3);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_static_view_2, 4);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.toolbar, 5);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_reviews_numbers, 6);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_reviews_recycler_view, 7);
        DriverRatingScreenBinding.sViewsWithIds.put(R.id.personal_driver_rating_no_review_view, 8);
    }
    
    private long mDirtyFlags;
    /**
     * Holds slot 0, the root, which the map does not key by id.
     */
    private final CoordinatorLayout rootLayout;

    public DriverRatingScreenBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus the eight ids in the map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, DriverRatingScreenBinding.includes, DriverRatingScreenBinding.sViewsWithIds));
    }

    private DriverRatingScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order is the superclass parameter order: slot 8 goes first as noReviewView and slot 5
        // goes last as toolbar. Several arguments are MaterialTextView, so a swap would compile
        // yet bind the wrong view.
        super(bindingComponent, view, 0, (LinearLayout)bindings[8], (MaterialTextView)bindings[6], (RecyclerView)bindings[7], (RatingBar)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialTextView)bindings[4], (CommonTopAppBar)bindings[5]);
        // All bits are set here and immediately replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (CoordinatorLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so that a reader in hasPendingBindings never sees a torn long value;
            // requestRebind is called after the lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            // Reached through the superclass's executeBindings, so running a rebind ends with no
            // pending work.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
