/*
 * Wires the filter screen's inflated views to an OrderDistrictFilterViewModel. It resolves every
 * view into a numbered slot and attaches click listeners that forward to view-model methods. The
 * constructor maps the tree into 42 slots, hands them to the parent in its parameter order,
 * creates four OnItemClickCallback listeners with source ids 1 to 4, and calls invalidateAll. The
 * framework later runs executeBindings, which attaches the listeners only when the full-rebind bit
 * 0x2 is set. A tap reaches onItemClick with the listener's source id, and onItemClick reads the
 * current viewModel field at that moment, so swapping view models needs no re-attachment. After
 * construction, dirtyFlags is read and written only under the instance lock.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.badge.CommonBadgeView;
import com.components.banner.CommonBanner;
import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public class OrderDistrictFilterBindingImpl extends OrderDistrictFilterBinding implements OnItemClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only views that belong directly to
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slot indices in the bindings array. Slots 0 to 4 are absent: those
     * views, the root and four clickable sections, are found through their binding tags instead,
     * and the constructor clears those tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBar, 5);
        viewIdMap.put(R.id.sortBySection, 6);
        viewIdMap.put(R.id.sortByTitle, 7);
        viewIdMap.put(R.id.newBadge, 8);
        viewIdMap.put(R.id.rhOrderFirstTitle, 9);
        viewIdMap.put(R.id.rhOrderFirstDesc, 10);
        viewIdMap.put(R.id.rhSwitch, 11);
        viewIdMap.put(R.id.filterByTitle, 12);
        viewIdMap.put(R.id.timeTitle, 13);
        viewIdMap.put(R.id.cb_now, 14);
        viewIdMap.put(R.id.cb_later_today, 15);
        viewIdMap.put(R.id.cb_next_thirty_days, 16);
        viewIdMap.put(R.id.divider, 17);
        viewIdMap.put(R.id.locationTitle, 18);
        viewIdMap.put(R.id.ll_immediate_order, 19);
        viewIdMap.put(R.id.immediate_filter_banner, 20);
        viewIdMap.put(R.id.rl_immediate_location, 21);
        viewIdMap.put(R.id.immediatePickupIcon, 22);
        viewIdMap.put(R.id.tv_immediate_pick_up, 23);
        viewIdMap.put(R.id.tv_immediate_pick_up_location, 24);
        viewIdMap.put(R.id.immediatePickupNavigateIcon, 25);
        viewIdMap.put(R.id.immediateDivider, 26);
        viewIdMap.put(R.id.record_new_order_item_immediate_stop_last_icon, 27);
        viewIdMap.put(R.id.tv_immediate_drop_off, 28);
        viewIdMap.put(R.id.tv_immediate_drop_off_location, 29);
        viewIdMap.put(R.id.immediateDropoffNavigateIcon, 30);
        viewIdMap.put(R.id.scheduledTitle, 31);
        viewIdMap.put(R.id.scheduledPickupIcon, 32);
        viewIdMap.put(R.id.tv_pick_up, 33);
        viewIdMap.put(R.id.tv_pick_up_location, 34);
        viewIdMap.put(R.id.scheduledPickupNavigateIcon, 35);
        viewIdMap.put(R.id.scheduledDivider, 36);
        viewIdMap.put(R.id.record_new_order_item_stop_last_icon, 37);
        viewIdMap.put(R.id.tv_drop_off, 38);
        viewIdMap.put(R.id.tv_drop_off_location, 39);
        viewIdMap.put(R.id.schedultedDropoffNavigateIcon, 40);
        viewIdMap.put(R.id.tv_apply, 41);
    }
    private final FrameLayout rootLayout;
    /**
     * These four listeners are created once in the constructor and reused. Each carries a fixed
     * source id that onItemClick switches on.
     */
    private final View.OnClickListener dayFilterListener;
    private final View.OnClickListener locationListener;
    private final View.OnClickListener immediateListener;
    private final View.OnClickListener scheduledListener;
    /**
     * Bit 0x2 requests a full rebind that attaches listeners, and bit 0x1 marks a new view model.
     * The initial -1 sets every bit until invalidateAll in the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public OrderDistrictFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 42 is one past the highest slot, 41 for tv_apply, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, viewIdMap));
    }

    private OrderDistrictFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must follow the parent constructor's parameter order exactly. For
        // example, slots 15, 16 and 14 become cbLaterToday, cbNextThirtyDays and cbNow. Slots 4,
        // 2, 21, 1 and 3 become rhOrderLayout, timeFilterLayout, immediateLocationLayout,
        // locationFilterLayout and dayFilterLayout. A view of the wrong type fails with
        // ClassCastException here, during construction. The 0 tells ViewDataBinding there are no
        // observed local fields.
        super(
                bindingComponent,
                root,
                0,
                (CommonTopAppBar) bindings[5],
                (MaterialCheckBox) bindings[15],
                (MaterialCheckBox) bindings[16],
                (MaterialCheckBox) bindings[14],
                (View) bindings[17],
                (MaterialTextView) bindings[12],
                (View) bindings[26],
                (AppCompatImageView) bindings[30],
                (CommonBanner) bindings[20],
                (AppCompatImageView) bindings[22],
                (AppCompatImageView) bindings[25],
                (LinearLayout) bindings[19],
                (AppCompatTextView) bindings[18],
                (CommonBadgeView) bindings[8],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[37],
                (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[9],
                (MaterialSwitch) bindings[11],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (View) bindings[36],
                (AppCompatImageView) bindings[32],
                (AppCompatImageView) bindings[35],
                (AppCompatTextView) bindings[31],
                (AppCompatImageView) bindings[40],
                (ConstraintLayout) bindings[6],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[13],
                (CommonButton) bindings[41],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[39],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[34]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used, which frees these views' tags. This reads fields
        // set by super, so it must come after the super call.
        this.rootLayout.setTag(null);
        this.rhOrderLayout.setTag(null);
        this.timeFilterLayout.setTag(null);
        this.locationFilterLayout.setTag(null);
        this.dayFilterLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Source ids pair with the onItemClick cases: 1 is location, 2 is time, 3 is day and 4 is
        // the rh order section. scheduledListener carries 2 and so ends in onTimeFilterClick.
        // immediateListener carries 4 and ends in onRhOrderClick.
        this.dayFilterListener = new OnItemClickCallback(this, 3);
        this.locationListener = new OnItemClickCallback(this, 1);
        this.immediateListener = new OnItemClickCallback(this, 4);
        this.scheduledListener = new OnItemClickCallback(this, 2);
        // Must come after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it, so a pending 0x1 is replaced.
            // executeBindings acts only on 0x2, so no work is dropped here.
            this.dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after any
            // setViewModel or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // the value was not consumed. An object of another type passed under BR.viewModel throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDistrictFilterViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(OrderDistrictFilterViewModel orderdistrictfilterviewmodel) {
        this.viewModel = orderdistrictfilterviewmodel;
        synchronized (this) {
            // Sets 0x1 without 0x2, so a new view model does not reattach listeners. They need no
            // update because onItemClick reads this.viewModel on every tap.
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Example: tapping dayFilterLayout fires dayFilterListener, built with id 3, so case 3
        // calls onDayFilterClick. An id outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                OrderDistrictFilterViewModel orderdistrictfilterviewmodel = this.viewModel;
                // Taps that arrive before setViewModel, or after it is set to null, are ignored
                // instead of throwing.
                if (orderdistrictfilterviewmodel != null) {
                    orderdistrictfilterviewmodel.onLocationFilterClick();
                }
                break;
            }
            case 2: {
                OrderDistrictFilterViewModel orderdistrictfilterviewmodel1 = this.viewModel;
                if (orderdistrictfilterviewmodel1 != null) {
                    orderdistrictfilterviewmodel1.onTimeFilterClick();
                }
                break;
            }
            case 3: {
                OrderDistrictFilterViewModel orderdistrictfilterviewmodel2 = this.viewModel;
                if (orderdistrictfilterviewmodel2 != null) {
                    orderdistrictfilterviewmodel2.onDayFilterClick();
                }
                break;
            }
            case 4: {
                OrderDistrictFilterViewModel orderdistrictfilterviewmodel3 = this.viewModel;
                if (orderdistrictfilterviewmodel3 != null) {
                    orderdistrictfilterviewmodel3.onRhOrderClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setViewModel or invalidateAll that
            // arrives during binding then sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDistrictFilterViewModel viewModel = this.viewModel;
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                    // setOnClickListener replaces any earlier listener, so repeated full rebinds
                    // leave exactly one listener per section.
                    this.rhOrderLayout.setOnClickListener(immediateListener);
                    this.timeFilterLayout.setOnClickListener(scheduledListener);
                    this.locationFilterLayout.setOnClickListener(locationListener);
                    this.dayFilterLayout.setOnClickListener(dayFilterListener);
        }
    }
}
