/*
 * Implements the order edit detail binding. It resolves forty-four view slots from the inflated
 * tree and keeps the view model's order-info LiveData observed. After a change, it passes the
 * current OrderInfo to OrderBindingsKt.bindCardStyle for two containers. The view model setter,
 * LiveData change callbacks and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and applies them. The
 * flags object is shared between callers that change state and the binding pass, so every access
 * is synchronized.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.customview.DeliverCardView;
import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.google.android.material.textview.MaterialTextView;

public class OrderEditDetailBindingImpl extends OrderEditDetailBinding {

    /**
     * No included-layout table is supplied to mapBindings. The one included binding is instead
     * built from its view in the constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because those views
     * are found by their binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Slot 3 of the bindings array. It is kept private because only executeBindings styles it.
     */
    @NonNull
    private final LinearLayout infoLayout;

    // bit 0: order info changed, bit 1: view model changed, bit 2: invalidate all
    private long dirtyFlags = -1L;

    static {
        // Each entry fixes where a view lands in the bindings array. The constructor indexes that
        // array by the same numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_contact_info, 4);
        sViewsWithIds.put(R.id.top_app_bar, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.fl_content_container, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.ll_order_edit_banner, 9);
        sViewsWithIds.put(R.id.iv_info, 10);
        sViewsWithIds.put(R.id.tv_order_edit_description, 11);
        sViewsWithIds.put(R.id.iv_banner_dismiss, 12);
        sViewsWithIds.put(R.id.ll_driver_duty, 13);
        sViewsWithIds.put(R.id.tv_driver_duty_desc, 14);
        sViewsWithIds.put(R.id.inProgressPriceCard, 15);
        sViewsWithIds.put(R.id.ll_base_order_info, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.tv_reference, 18);
        sViewsWithIds.put(R.id.ll_pod_top_banner, 19);
        sViewsWithIds.put(R.id.ll_pod_top_banner_icon, 20);
        sViewsWithIds.put(R.id.rv_address, 21);
        sViewsWithIds.put(R.id.cv_delivery, 22);
        sViewsWithIds.put(R.id.additional_services, 23);
        sViewsWithIds.put(R.id.ll_history_detail_order_remark, 24);
        sViewsWithIds.put(R.id.remark_icon, 25);
        sViewsWithIds.put(R.id.tvRemark, 26);
        sViewsWithIds.put(R.id.tv_goods_photo, 27);
        sViewsWithIds.put(R.id.cl_goods_photo, 28);
        sViewsWithIds.put(R.id.iv_1, 29);
        sViewsWithIds.put(R.id.iv_2, 30);
        sViewsWithIds.put(R.id.iv_3, 31);
        sViewsWithIds.put(R.id.tv_electronic_receipt, 32);
        sViewsWithIds.put(R.id.iv_electronic_receipt, 33);
        sViewsWithIds.put(R.id.llstart, 34);
        sViewsWithIds.put(R.id.rbStar, 35);
        sViewsWithIds.put(R.id.llLoadingMask, 36);
        sViewsWithIds.put(R.id.view_padding, 37);
        sViewsWithIds.put(R.id.bottom_sheet, 38);
        sViewsWithIds.put(R.id.view_top_shadow, 39);
        sViewsWithIds.put(R.id.text_bottom_sheet_title, 40);
        sViewsWithIds.put(R.id.text_bottom_sheet_content, 41);
        sViewsWithIds.put(R.id.button_positive, 42);
        sViewsWithIds.put(R.id.button_negative, 43);
    }

    public OrderEditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 44 covers slots 0 to 43, and 43 is the highest slot mapped above
        // (button_negative). Adding a slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private OrderEditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       @NonNull Object[] bindings) {
        // The 1 is the local field count, which reserves slot 0 for the order-info LiveData used
        // by updateLiveDataRegistration and onFieldChange. Slot 4 is wrapped in its own binding
        // rather than cast. The argument order must follow the parent constructor's parameter
        // list.
        super(bindingComponent, root, 1,
                (AdditionalServicesViewGroup) bindings[23],
                (ConstraintLayout) bindings[38],
                (CommonButton) bindings[43],
                (CommonButton) bindings[42],
                bindings[4] != null ? RecordOrderClientInfoBinding.bind((View) bindings[4]) : null,
                (ConstraintLayout) bindings[28],
                (DeliverCardView) bindings[22],
                (FrameLayout) bindings[7],
                (InProgressDetailPriceView) bindings[15],
                (ImageView) bindings[29],
                (ImageView) bindings[30],
                (ImageView) bindings[31],
                (AppCompatImageView) bindings[12],
                (ImageView) bindings[33],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[13],
                (RelativeLayout) bindings[24],
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[9],
                (LinearLayout) bindings[19],
                (ImageView) bindings[20],
                (LinearLayout) bindings[34],
                (RatingBar) bindings[35],
                (AppCompatImageView) bindings[25],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[21],
                (NestedScrollView) bindings[6],
                (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[40],
                (TopAppBar) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[14],
                (TextView) bindings[32],
                (TextView) bindings[27],
                (MaterialTextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[26],
                (View) bindings[37],
                (View) bindings[39]);
        // Slots 1, 2, 3 and the root were found through binding tags. Clearing the tags here
        // removes those markers from the views once they are resolved.
        this.addressBlock.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.stateContainer.setTag(null);
        // setRootTag stores this binding on the root view so the data binding library can find it
        // again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the cards are styled even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone is enough for executeBindings to
            // rebind everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet reached the views, including the initial full
            // invalidation.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = false;
        // Only the viewModel variable belongs to this layout. Any other id leaves state unchanged
        // and returns false so the caller knows it was not accepted. A value of the wrong type
        // throws ClassCastException at the cast.
        if (IntConstants.viewModel == variableId) {
            this.setViewModel((OrderEditDetailViewModel) value);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderEditDetailViewModel viewModel) {
        // The field is assigned before the flag is set. This lets a binding pass triggered by the
        // flag read the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Tells observers of this binding that the viewModel property changed, and requestRebind
        // then schedules executeBindings.
        this.notifyPropertyChanged(IntConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only slot registered, by updateLiveDataRegistration(0, ...) in
        // executeBindings. Callbacks for any other id are ignored.
        if (localFieldId == 0) {
            return this.onChangeOrderInfo((LiveData<OrderInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderInfo(@Nullable LiveData<OrderInfo> orderInfo, int fieldId) {
        // Only a whole-object change marks the order info dirty. Returning true asks for a rebind,
        // while other field ids return false and cause none.
        if (fieldId == IntConstants._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a change that arrives during this
            // pass set a bit again. That change is then applied on the next pass instead of being
            // lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderEditDetailViewModel model = this.viewModel;
        OrderInfo orderInfoCopy = null;
        // Mask 7 covers bits 0 to 2, so a change of order info, a new view model or invalidateAll
        // all reach this block. For example, after setViewModel the flags are 2, and 2 & 7 = 2
        // enters it.
        if ((dirtyFlagsLocal & 7L) != 0L) {
            LiveData<OrderInfo> orderInfo = null;
            if (model != null) {
                orderInfo = model.getOrderInfoLiveData();
            }
            // Registration is redone each pass, so observation moves to the current model's
            // LiveData. A null model passes null to slot 0.
            updateLiveDataRegistration(0, orderInfo);
            if (orderInfo != null) {
                // orderInfoCopy stays null when there is no model or no LiveData, and getValue can
                // also return null before any value is posted.
                orderInfoCopy = orderInfo.getValue();
            }
        }

        // Both containers always receive the same snapshot, which may be null, so the styling code
        // must accept a missing OrderInfo.
        if ((dirtyFlagsLocal & 7L) != 0L) {
            OrderBindingsKt.bindCardStyle(this.infoLayout, orderInfoCopy);
            OrderBindingsKt.bindCardStyle(this.stateContainer, orderInfoCopy);
        }
    }
}
