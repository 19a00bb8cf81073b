/*
 * Concrete data binding for an order list item. The constructor maps 23 view slots, of which 19
 * are found through the id table below and slots 0 to 3 by the tags the layout carries, and passes
 * them to the base class. Four variables each set one dirty bit and request a rebind: a price
 * source, a config store used as click handler, the order info and a filter. executeBindings
 * snapshots and clears the bits under the lock, then uses masks to decide whether to rebind the
 * additional-services view, the status and remark texts, or both, passing the first and last
 * address indexes for the two texts.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.BadgeView;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter;
import com.garterio.global.driver.common.entity.AddressInfo;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class RecordOrderItemBindingImpl extends RecordOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view takes in the bindings array; slots 0 to 3 are absent
        // here and are found by tag instead.
        sViewsWithIds.put(R.id.record_new_order_item_status, 4);
        sViewsWithIds.put(R.id.record_new_order_item_timestamp, 5);
        sViewsWithIds.put(R.id.order_item_status_bottom_divider, 6);
        sViewsWithIds.put(R.id.top_space, 7);
        sViewsWithIds.put(R.id.badge_order_type, 8);
        sViewsWithIds.put(R.id.second_line_badge, 9);
        sViewsWithIds.put(R.id.distance_time, 10);
        sViewsWithIds.put(R.id.record_new_order_item_order_id, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.record_new_order_item_stop_pickup_icon, 13);
        sViewsWithIds.put(R.id.record_new_order_item_stop_middle_group, 14);
        sViewsWithIds.put(R.id.record_new_order_item_stop_middle_icon, 15);
        sViewsWithIds.put(R.id.record_new_order_item_stop_middle, 16);
        sViewsWithIds.put(R.id.record_new_order_item_stop_last_icon, 17);
        sViewsWithIds.put(R.id.record_new_order_item_comment, 18);
        sViewsWithIds.put(R.id.remark_bottom_divider, 19);
        sViewsWithIds.put(R.id.blank_after_remark, 20);
        sViewsWithIds.put(R.id.record_new_order_item_price, 21);
        sViewsWithIds.put(R.id.price_img, 22);
    }

    /**
     * Starts with every bit set, then invalidateAll replaces it with 0x10 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecordOrderItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }

    private RecordOrderItemBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AdditionalServicesViewGroup) bindings[3],
                (BadgeView) bindings[8],
                (Barrier) bindings[12],
                (View) bindings[20],
                (CardView) bindings[0],
                (MaterialTextView) bindings[10],
                (View) bindings[6],
                (AppCompatImageView) bindings[22],
                (MaterialTextView) bindings[18],
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[21],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (AppCompatImageView) bindings[17],
                (MaterialTextView) bindings[16],
                (Group) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[13],
                (MaterialTextView) bindings[5],
                (View) bindings[19],
                (MaterialTextView) bindings[9],
                (Space) bindings[7]
        );

        // Clears the tags on these four views after mapping, so no lookup tag is left on them.
        super.additionalServices.setTag(null);
        super.cardView.setTag(null);
        super.statusText.setTag(null);
        super.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set by no setter and falls inside both masks, 0x11 and 0x1e, so a full
            // invalidate reruns every helper call.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Returns false for ids this layout does not declare. A value of the wrong type for a known id
     * makes the cast throw a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listViewModel == variableId) {
            setListViewModel((PriceSource) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((CommonConfigStore) variable);
        } else if (BR.orderInfo == variableId) {
            setOrderInfo((OrderInfo) variable);
        } else if (BR.filter == variableId) {
            setFilter((Filter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable PriceSource ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized (this) {
            // Dirty bits: 0x1 listViewModel, 0x2 clickHandler, 0x4 orderInfo, 0x8 filter, 0x10
            // full invalidate.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value; requestRebind
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable app.driver.CommonConfigStore ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setOrderInfo(@Nullable OrderInfo OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderInfo);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable Filter Filter) {
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and resetting under the lock means a setter that runs during this pass sets
        // its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceSource listViewModel = this.listViewModel;
        CommonConfigStore clickHandler = this.clickHandler;
        OrderInfo orderInfo = this.orderInfo;
        Filter filter = this.filter;

        List<AddressInfo> orderInfoAddrInfo = null;
        int orderInfoAddrInfoSize = 0;

        // The 0x1e mask covers clickHandler, orderInfo, filter and full invalidate, so the address
        // list is read only when the texts will be rebound.
        if ((dirtyFlags & 0x1eL) != 0) {


            if (orderInfo != null) {
                orderInfoAddrInfo = orderInfo.getAddrInfo();
            }


            // Example: three addresses give size 3 and last index 2. A null order or null list
            // leaves size 0, giving -1, which is passed on unchanged.
            if (orderInfoAddrInfo != null) {
                orderInfoAddrInfoSize = orderInfoAddrInfo.size();
            }
            // index of the last address
            orderInfoAddrInfoSize = orderInfoAddrInfoSize - 1;
        }

        // The 0x11 mask means the services view is rebound only for a new listViewModel or a full
        // invalidate; changing the order info alone does not call bindServices.
        if ((0x11L & dirtyFlags) != 0) {

            OrderBindingsKt.bindServices(this.additionalServices, listViewModel);
        }

        if ((dirtyFlags & 0x1eL) != 0) {

            // The status text gets index 0 and the remark text the last index. With a single
            // address both receive index 0.
            OrderBindingsKt.bindAddressText(this.statusText, orderInfoAddrInfo, clickHandler, filter, 0);
            OrderBindingsKt.bindAddressText(this.remarkText, orderInfoAddrInfo, clickHandler, filter, orderInfoAddrInfoSize);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }
}
