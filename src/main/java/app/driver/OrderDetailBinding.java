/*
 * Binds the order detail layout to an OrderInfo and keeps an included request-time binding in step
 * with it. The constructor maps fourteen views, hands them to OrderAdditionalServicesBinding,
 * registers the include and calls invalidateAll. setOrderInfo sets bit 0x2 and invalidateAll sets
 * 0x4. When either is set, executeBindings reads the remark and favorite flag and sets three
 * visibilities from them. Each pass ends by running the included binding's own pending bindings.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterio.app_common.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class OrderDetailBinding extends OrderAdditionalServicesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. Slot 1, the RelativeLayout, contains the request-time layout, whose
        // binding fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"app_common_item_request_time"},
            new int[] {9},
            new int[] {R.layout.app_common_item_request_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remark_group, 6);
        sViewsWithIds.put(R.id.footerGroup, 8);
        sViewsWithIds.put(R.id.btnDisplacementTutorial, 10);
        sViewsWithIds.put(R.id.ll_addr, 11);
        sViewsWithIds.put(R.id.additional_services_info, 12);
        sViewsWithIds.put(R.id.tv_count_down, 13);
    }
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final RootViewBinding mboundView2;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 14 matches the bindings array indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included request-time binding. Slots 6 and
        // 8 are plain views wrapped by RemarkBinding and PriceBinding, and each becomes null when
        // its view is absent.
        super(bindingComponent, root, 1
                , (com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup) bindings[12]
                , (LinearLayout) bindings[3]
                , (ImageButton) bindings[10]
                , (FrameLayout) bindings[5]
                , bindings[8] != null ? app.driver.PriceBinding.bind((View) bindings[8]) : null
                , (app.driver.RequestTimeBinding) bindings[9]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[11]
                , bindings[6] != null ? app.driver.RemarkBinding.bind((View) bindings[6]) : null
                , (FrameLayout) bindings[4]
                , (TextView) bindings[13]
        );
        this.contentLayout.setTag(null);
        this.overlayLayout.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as field 0.
        setContainedBinding(this.requestTimeBinding);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 7 has no id entry and is wrapped by RootViewBinding only when present.
        this.mboundView2 = bindings[7] != null ? RootViewBinding.bind((View) bindings[7]) : null;
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding, including the included one, dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Together with 0x2 it forms the 0x6 mask that
                // executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        requestTimeBinding.invalidateAll();
        requestRebind();
    }

    // Whether this binding or the included one still has bindings to apply.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (requestTimeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets a layout variable by its id; returns false for unknown ids.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (SlotIndexConstants.ORDER_INFO == variableId) {
            setOrderInfo((com.garterio.global.driver.common.entity.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderInfo(@Nullable com.garterio.global.driver.common.entity.OrderInfo OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            // Bit 0x2 marks orderInfo as changed. executeBindings reacts to it through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SlotIndexConstants.ORDER_INFO);
        super.requestRebind();
    }

    // Passes the lifecycle owner on to the included binding as well.
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.requestTimeBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Reacts to changes of observed fields; only local field 0 is observed.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((app.driver.RequestTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemState(app.driver.RequestTimeBinding ItemState, int fieldId) {
        // A change in the included binding sets bit 0x1. That bit lies outside the 0x6 mask, so it
        // causes a rebind but recomputes no visibility here.
        if (fieldId == SlotIndexConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strRemark = null;
        boolean isFavoriteOrderInfoNull = false;
        // Read once into a local so the whole pass uses one OrderInfo.
        com.garterio.global.driver.common.entity.OrderInfo orderInfo = this.orderInfo;
        boolean remarkIsEmpty = false;
        int isFavoriteViewVISIBLEViewGONE = 0;
        boolean isFavoriteOrderInfo = false;
        int remarkEmptyViewVISIBLEViewGONE = 0;
        int remarkEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null orderInfo the remark stays null and isFavorite stays false, so the
                // overlay shows and the loading layout and icon hide.
                if (orderInfo != null) {
                    // read orderInfo.remark
                    strRemark = orderInfo.getRemark();
                    // read orderInfo.isFavorite()
                    isFavoriteOrderInfo = orderInfo.isFavorite();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isFavoriteOrderInfo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(strRemark)
                remarkIsEmpty = android.text.TextUtils.isEmpty(strRemark);
                // read isFavorite
                isFavoriteOrderInfoNull = isFavoriteOrderInfo;
            if((dirtyFlags & 0x6L) != 0) {
                if(remarkIsEmpty) {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
            }


            isFavoriteViewVISIBLEViewGONE = ((isFavoriteOrderInfoNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // TextUtils.isEmpty treats null and the empty string alike, so an absent remark counts
            // as empty.
            remarkEmptyViewVISIBLEViewGONE = ((remarkIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            remarkEmptyViewGONEViewVISIBLE = ((remarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: remark "" with favorite true gives overlay VISIBLE, loading GONE and icon
            // VISIBLE. Remark "x" with favorite false gives overlay GONE, loading VISIBLE and icon
            // GONE.
            this.overlayLayout.setVisibility(remarkEmptyViewVISIBLEViewGONE);
            this.iconView.setVisibility(isFavoriteViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(remarkEmptyViewGONEViewVISIBLE);
        }
        // Runs the include's pending bindings on every pass, whether or not any bit of this
        // binding was set.
        executeBindingsOn(this.requestTimeBinding);
    }
}
