package app.driver;

import androidx.databinding.ViewStubProxy;
import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.app_common.customview.DeliverCardView;
import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.AutoPositionInlineTooltipView;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.GeneralTooltipView;
import com.garterio.common_android.view.IconButton;
import com.garterio.common_android.view.SlideButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.price.cancelled.CancelledDetailPriceView;
import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceView;
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewViewModel;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the order detail layout of 67 slots; slot 0 is the root FrameLayout and slot 5 the order
 * label row, which are kept here instead of in the parent.
 */
public class RecordOrderDetailBindingImpl extends RecordOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;
    private final LinearLayout orderLabelLayout;
    /**
     * Starts with every bit set, so the first rebind treats every expression as stale until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer is an included binding with its own lifecycle-aware observers, so it needs
        // the same owner or its flows would not be collected.
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Array size 67 must equal the slot count passed to mapBindings; the included order label
        // layout goes into slot 8 under the parent at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        sIncludes.setIncludes(
                4,
                new String[]{"record_order_detail_order_label"},
                new int[]{8},
                new int[]{R.layout.record_order_detail_order_label});
        // Each id maps to a fixed slot index that the private constructor reads back; changing an
        // index here without changing the matching cast there puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_contact_info, 6);
        sViewsWithIds.put(R.id.road_restriction_banner_layout, 7);
        sViewsWithIds.put(R.id.tl_navigation, 9);
        sViewsWithIds.put(R.id.cl, 10);
        sViewsWithIds.put(R.id.record_activity_next_stop_ui_group, 11);
        sViewsWithIds.put(R.id.llCollectCodeTag, 12);
        sViewsWithIds.put(R.id.ivCollectCode, 13);
        sViewsWithIds.put(R.id.tvCollectCode, 14);
        sViewsWithIds.put(R.id.llPodRequiredTag, 15);
        sViewsWithIds.put(R.id.iv_pod_required_icon, 16);
        sViewsWithIds.put(R.id.tv_pod_required_tag, 17);
        sViewsWithIds.put(R.id.llCashPayerTag, 18);
        sViewsWithIds.put(R.id.iv_cash_icon, 19);
        sViewsWithIds.put(R.id.tv_payer_tag, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.address_layout, 22);
        sViewsWithIds.put(R.id.tv_next_stop_address, 23);
        sViewsWithIds.put(R.id.house_number, 24);
        sViewsWithIds.put(R.id.imv_next_stop_nav, 25);
        sViewsWithIds.put(R.id.tv_next_stop_change, 26);
        sViewsWithIds.put(R.id.fl_content_container, 27);
        sViewsWithIds.put(R.id.ll_content, 28);
        sViewsWithIds.put(R.id.view_stub_fraud_order_banner, 29);
        sViewsWithIds.put(R.id.infraction_appeal_status_banner, 30);
        sViewsWithIds.put(R.id.infraction_appeal_status_icon, 31);
        sViewsWithIds.put(R.id.infraction_appeal_status_title, 32);
        sViewsWithIds.put(R.id.infraction_appeal_status_msg, 33);
        sViewsWithIds.put(R.id.payment_settlement_banner, 34);
        sViewsWithIds.put(R.id.ll_order_edit_banner, 35);
        sViewsWithIds.put(R.id.ivInfo, 36);
        sViewsWithIds.put(R.id.tv_order_edit_description, 37);
        sViewsWithIds.put(R.id.ivArrow, 38);
        sViewsWithIds.put(R.id.inProgressPriceCard, 39);
        sViewsWithIds.put(R.id.completedPriceCard, 40);
        sViewsWithIds.put(R.id.cancelledPriceCard, 41);
        sViewsWithIds.put(R.id.separator, 42);
        sViewsWithIds.put(R.id.pod_tool_tip, 43);
        sViewsWithIds.put(R.id.ll_pod_top_banner, 44);
        sViewsWithIds.put(R.id.ll_pod_top_banner_icon, 45);
        sViewsWithIds.put(R.id.ll_pod_top_banner_text, 46);
        sViewsWithIds.put(R.id.tv_order_distance_and_time, 47);
        sViewsWithIds.put(R.id.ll_address, 48);
        sViewsWithIds.put(R.id.cv_delivery, 49);
        sViewsWithIds.put(R.id.additional_services, 50);
        sViewsWithIds.put(R.id.ll_history_detail_order_remark, 51);
        sViewsWithIds.put(R.id.remark_icon, 52);
        sViewsWithIds.put(R.id.tvRemark, 53);
        sViewsWithIds.put(R.id.canceled_order_appeal_hint, 54);
        sViewsWithIds.put(R.id.canceled_order_appeal_img, 55);
        sViewsWithIds.put(R.id.canceled_order_appeal_msg, 56);
        sViewsWithIds.put(R.id.llstart, 57);
        sViewsWithIds.put(R.id.rbStar, 58);
        sViewsWithIds.put(R.id.llLoadingMask, 59);
        sViewsWithIds.put(R.id.warning_tool_tip, 60);
        sViewsWithIds.put(R.id.shadow_view, 61);
        sViewsWithIds.put(R.id.llFooter, 62);
        sViewsWithIds.put(R.id.tv_call_user_additional_expenses, 63);
        sViewsWithIds.put(R.id.orderFlowMainButton, 64);
        sViewsWithIds.put(R.id.slideButton, 65);
        sViewsWithIds.put(R.id.containerView, 66);
    }

    /**
     * Finds every view once and stores it in a 67-entry array, then hands that array to the
     * private constructor.
     */
    public RecordOrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 67,
                sIncludes, sViewsWithIds));
    }

    private RecordOrderDetailBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // The count 2 is the number of observed fields: local id 0 is the order info flow and
        // local id 1 is the order label binding, matching onFieldChange. The contact info and road
        // restriction slots are bound only when the view exists, so those fields can be null.
        super(bindingComponent, root, 2,
                (AdditionalServicesViewGroup) bindings[50],
                (ConstraintLayout) bindings[22],
                (Barrier) bindings[21],
                (ConstraintLayout) bindings[54],
                (AppCompatImageView) bindings[55],
                (MaterialTextView) bindings[56],
                (CancelledDetailPriceView) bindings[41],
                (CoordinatorLayout) bindings[10],
                (ConstraintLayout) bindings[4],
                bindings[6] != null ? RecordOrderClientInfoBinding.bind((View) bindings[6]) : null,
                (CompletedDetailPriceView) bindings[40],
                (FragmentContainerView) bindings[66],
                (DeliverCardView) bindings[49],
                (FrameLayout) bindings[27],
                (TextView) bindings[24],
                (IconButton) bindings[25],
                (InProgressDetailPriceView) bindings[39],
                (ConstraintLayout) bindings[30],
                (AppCompatImageView) bindings[31],
                (MaterialTextView) bindings[33],
                (MaterialTextView) bindings[32],
                (AppCompatImageView) bindings[38],
                (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[36],
                (AppCompatImageView) bindings[16],
                (LinearLayout) bindings[48],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[28],
                (ConstraintLayout) bindings[62],
                (RelativeLayout) bindings[51],
                (LinearLayout) bindings[59],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[35],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[44],
                (AppCompatImageView) bindings[45],
                (MaterialTextView) bindings[46],
                (LinearLayout) bindings[57],
                (NestedScrollView) bindings[1],
                (CommonButton) bindings[64],
                (RecordOrderDetailOrderLabelBinding) bindings[8],
                (TextView) bindings[34],
                (GeneralTooltipView) bindings[43],
                (RatingBar) bindings[58],
                (ConstraintLayout) bindings[11],
                (AppCompatImageView) bindings[52],
                (RelativeLayout) bindings[3],
                bindings[7] != null ? TextOnlyBinding.bind((View) bindings[7]) : null,
                (View) bindings[42],
                (View) bindings[61],
                (SlideButton) bindings[65],
                (TopAppBar) bindings[9],
                (TextView) bindings[63],
                (TextView) bindings[14],
                (TextView) bindings[23],
                (TextView) bindings[26],
                (MaterialTextView) bindings[47],
                (TextView) bindings[37],
                (TextView) bindings[20],
                (TextView) bindings[17],
                (TextView) bindings[53],
                new ViewStubProxy((ViewStub) bindings[29]),
                (AutoPositionInlineTooltipView) bindings[60]);
        // Clearing the tags removes the layout markers that data binding put on views during
        // mapping.
        this.bottomContainer.setTag(null);
        this.signatureLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLabelLayout = (android.widget.LinearLayout) bindings[5];
        this.orderLabelLayout.setTag(null);
        this.nestedScrollView.setTag(null);
        // Attaches the footer include as a child binding so its rebinds are driven from this one.
        this.setContainedBinding(footerInclude);
        this.bottomBar.setTag(null);
        statusInclude.setContainingBinding(this);
        this.setRootTag(root);
        // Sets the initial dirty state and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Resets the dirty state to only bit 0x8, which is the initial-pass bit, and does the same for
     * the footer before asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the footer still has dirty bits; the lock covers
     * only its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false so the caller can try
     * elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            bindViewModel((RecordOrderDetailNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable RecordOrderDetailNewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change by local field id; ids that are not known are reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderInfoChanged((StateFlow<OrderInfo>) object, fieldId);
            case 1:
                return onViewStateChanged((RecordOrderDetailOrderLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change sets bit 0x1; changes to single properties are ignored here.
     */
    private boolean onOrderInfoChanged(StateFlow<OrderInfo> OrderInfoStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on a whole-object change; no rebind step in executeBindings checks that bit.
     */
    private boolean onViewStateChanged(RecordOrderDetailOrderLabelBinding ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the dirty bits under the lock, so changes made while the rebind runs are
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordOrderDetailNewViewModel viewModel = this.viewModel;
        StateFlow<OrderInfo> orderInfo = null;
        com.garterio.global.driver.common.entity.OrderInfo androidxDataBindingObservableValueGet = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a flow change, a new view model, or the first pass. For
        // example, dirty 0x4 gives 0x4 & 0xd = 4, so the order info is read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                orderInfo = viewModel.getOrderInfo();
            }
            // Registration runs even with a null flow, which drops the listener on a flow that was
            // observed before.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, orderInfo);
            if (orderInfo != null) {
                androidxDataBindingObservableValueGet = orderInfo.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The card style and colour helpers also get null when there is no view model or flow.
            OrderBindingsKt.bindCardStyle(this.orderLabelLayout, androidxDataBindingObservableValueGet);
            OrderBindingsKt.bindCardColor(this.nestedScrollView, androidxDataBindingObservableValueGet);
            OrderBindingsKt.bindCardStyle(this.bottomBar, androidxDataBindingObservableValueGet);
        }
        // Child bindings run after this one's own views are updated; the stub's binding exists
        // only once the stub has been inflated.
        executeBindingsOn(footerInclude);
        if (statusInclude.getBinding() != null) {
            executeBindingsOn(statusInclude.getBinding());
        }
    }

}
