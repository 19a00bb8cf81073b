/*
 * Declares the data-binding contract for the record_fragment_order_edit_detail layout. It holds
 * one final reference per view that a subclass resolves, plus a bindable view model that drives
 * rebinding. The static inflate overloads hand the layout id to ViewDataBinding.inflateInternal,
 * which creates the binding object for that layout. The subclass, such as
 * OrderEditDetailBindingImpl, passes the already resolved views into the protected constructor. It
 * also implements how changes to the view model or its data reach the views.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.customview.DeliverCardView;
import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because the work of variable handling, change tracking and executeBindings belongs to a
 * subclass. This type only fixes the public view fields and the inflate entry points.
 */
public abstract class OrderEditDetailBinding extends ViewDataBinding {
    @NonNull
    public final AdditionalServicesViewGroup additionalServices;

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final CommonButton negativeButton;

    @NonNull
    public final CommonButton positiveButton;

    /**
     * The binding of an included layout, not a plain view, so its own views are reached through
     * this object's fields.
     */
    @NonNull
    public final RecordOrderClientInfoBinding contactInfo;

    @NonNull
    public final ConstraintLayout goodsPhotoLayout;

    @NonNull
    public final DeliverCardView deliveryCard;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final InProgressDetailPriceView inProgressPriceCard;

    @NonNull
    public final ImageView photo1;

    @NonNull
    public final ImageView photo2;

    @NonNull
    public final ImageView photo3;

    @NonNull
    public final AppCompatImageView bannerDismiss;

    @NonNull
    public final ImageView electronicReceiptIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final LinearLayout baseOrderInfo;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout driverDuty;

    @NonNull
    public final RelativeLayout remarkLayout;

    @NonNull
    public final LinearLayout loadingMask;

    @NonNull
    public final LinearLayout addressBlock;

    @NonNull
    public final ConstraintLayout orderEditBanner;

    @NonNull
    public final LinearLayout podTopBanner;

    @NonNull
    public final ImageView podTopBannerIcon;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final AppCompatImageView remarkIcon;

    @NonNull
    public final RelativeLayout stateContainer;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView bottomSheetContent;

    @NonNull
    public final AppCompatTextView bottomSheetTitle;

    @NonNull
    public final TopAppBar topAppBar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView driverDutyDesc;

    @NonNull
    public final TextView electronicReceiptText;

    @NonNull
    public final TextView goodsPhotoText;

    @NonNull
    public final MaterialTextView orderEditDescription;

    @NonNull
    public final TextView reference;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final View paddingView;

    @NonNull
    public final View topShadow;

    @Bindable
    protected OrderEditDetailViewModel viewModel;

    /**
     * Receives every view already looked up by the subclass and only stores them. The order of the
     * parameters must match the order the subclass passes its resolved views, or references end up
     * on the wrong fields.
     */
    protected OrderEditDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                     AdditionalServicesViewGroup additionalServices,
                                     ConstraintLayout bottomSheet,
                                     CommonButton negativeButton,
                                     CommonButton positiveButton,
                                     RecordOrderClientInfoBinding contactInfo,
                                     ConstraintLayout goodsPhotoLayout,
                                     DeliverCardView deliveryCard,
                                     FrameLayout contentContainer,
                                     InProgressDetailPriceView inProgressPriceCard,
                                     ImageView photo1,
                                     ImageView photo2,
                                     ImageView photo3,
                                     AppCompatImageView bannerDismiss,
                                     ImageView electronicReceiptIcon,
                                     AppCompatImageView infoIcon,
                                     LinearLayout baseOrderInfo,
                                     LinearLayout content,
                                     LinearLayout driverDuty,
                                     RelativeLayout remarkLayout,
                                     LinearLayout loadingMask,
                                     LinearLayout addressBlock,
                                     ConstraintLayout orderEditBanner,
                                     LinearLayout podTopBanner,
                                     ImageView podTopBannerIcon,
                                     LinearLayout startLayout,
                                     RatingBar ratingBar,
                                     AppCompatImageView remarkIcon,
                                     RelativeLayout stateContainer,
                                     RecyclerView addressList,
                                     NestedScrollView scrollView,
                                     AppCompatTextView bottomSheetContent,
                                     AppCompatTextView bottomSheetTitle,
                                     TopAppBar topAppBar,
                                     TextView date,
                                     TextView driverDutyDesc,
                                     TextView electronicReceiptText,
                                     TextView goodsPhotoText,
                                     MaterialTextView orderEditDescription,
                                     TextView reference,
                                     TextView remarkText,
                                     View paddingView,
                                     View topShadow) {
        // localFieldCount tells ViewDataBinding how many observable sources this binding may
        // register. It must cover every slot index the subclass later uses when it registers an
        // observable.
        super(bindingComponent, root, localFieldCount);
        this.additionalServices = additionalServices;
        this.bottomSheet = bottomSheet;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.contactInfo = contactInfo;
        this.goodsPhotoLayout = goodsPhotoLayout;
        this.deliveryCard = deliveryCard;
        this.contentContainer = contentContainer;
        this.inProgressPriceCard = inProgressPriceCard;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.bannerDismiss = bannerDismiss;
        this.electronicReceiptIcon = electronicReceiptIcon;
        this.infoIcon = infoIcon;
        this.baseOrderInfo = baseOrderInfo;
        this.content = content;
        this.driverDuty = driverDuty;
        this.remarkLayout = remarkLayout;
        this.loadingMask = loadingMask;
        this.addressBlock = addressBlock;
        this.orderEditBanner = orderEditBanner;
        this.podTopBanner = podTopBanner;
        this.podTopBannerIcon = podTopBannerIcon;
        this.startLayout = startLayout;
        this.ratingBar = ratingBar;
        this.remarkIcon = remarkIcon;
        this.stateContainer = stateContainer;
        this.addressList = addressList;
        this.scrollView = scrollView;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetTitle = bottomSheetTitle;
        this.topAppBar = topAppBar;
        this.date = date;
        this.driverDutyDesc = driverDutyDesc;
        this.electronicReceiptText = electronicReceiptText;
        this.goodsPhotoText = goodsPhotoText;
        this.orderEditDescription = orderEditDescription;
        this.reference = reference;
        this.remarkText = remarkText;
        this.paddingView = paddingView;
        this.topShadow = topShadow;
    }

    /**
     * Uses the default binding component that was set globally through DataBindingUtil, which may
     * be null.
     */
    @NonNull
    public static OrderEditDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Delegates to the four-argument overload so that both entry points inflate the same
        // layout in the same way.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass an explicit binding component. It is deprecated, so new callers
     * should use the three-argument form.
     */
    @Deprecated
    @NonNull
    public static OrderEditDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout through the data binding library and returns the
        // binding it creates for this layout id, cast to this type. attachToParent keeps its usual
        // LayoutInflater meaning.
        return inflateInternal(inflater, R.layout.record_fragment_order_edit_detail, parent, attachToParent, component);
    }
}
