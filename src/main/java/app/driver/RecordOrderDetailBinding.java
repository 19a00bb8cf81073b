/*
 * Declares the typed views of the record order detail layout on top of the data-binding base
 * class, together with the view model they bind to. Besides plain views, it holds three nested
 * binding objects, a ViewStubProxy for a layout inflated on demand, and a ConstraintLayout Barrier
 * that positions views rather than drawing. A concrete subclass passes every view into the
 * protected constructor, which stores each one in a final field. That subclass also implements
 * bindViewModel to attach a RecordOrderDetailNewViewModel.
 */
package app.driver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.app_common.customview.DeliverCardView;
import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.AutoPositionInlineTooltipView;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.GeneralTooltipView;
import com.garterio.common_android.view.IconButton;
import com.garterio.common_android.view.SlideButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.customview.price.cancelled.CancelledDetailPriceView;
import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceView;
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecordOrderDetailBinding extends ViewDataBinding {

  /**
   * Fields are declared in an order unlike the constructor's parameter order. The constructor
   * assigns every field by name, so the declaration order can change without effect.
   */
  public final AdditionalServicesViewGroup additionalServicesGroup;

  public final AppCompatImageView arrowImage;

  public final CommonButton primaryButton;

  public final AppCompatImageView avatarImage;

  public final RelativeLayout bottomBar;

  public final ConstraintLayout bottomContainer;

  /**
   * Typed as another binding class rather than a view, as are headerInclude and footerInclude.
   * Their views are reached through that object, not through this class.
   */
  public final TextOnlyBinding bottomSheetInclude;

  public final DeliverCardView cardView;

  public final AppCompatImageView callImage;

  /**
   * Three separate price views, for cancelled, completed and in-progress states, are held side by
   * side. Nothing in this class chooses which one is visible.
   */
  public final CancelledDetailPriceView cancelledPriceView;

  public final AppCompatImageView chatImage;

  public final LinearLayout contactLayout;

  public final AppCompatImageView copyImage;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout detailsContainer;

  public final TextView distanceText;

  public final TextView dateText;

  /**
   * dividerView and separatorView are typed as plain View, so only View methods are available
   * without a cast.
   */
  public final View dividerView;

  public final ConstraintLayout  timelineContainer;

  public final CompletedDetailPriceView completedPriceView;

  public final AppCompatImageView mapImage;

  public final AppCompatImageView shareImage;

  public final FragmentContainerView fragmentContainer;

  public final RecordOrderClientInfoBinding headerInclude;

  public final ConstraintLayout photoContainer;

  public final InProgressDetailPriceView inProgressPriceView;

  public final ConstraintLayout infoContainer;

  public final AppCompatImageView iconImage;

  public final IconButton iconButton;

  public final FrameLayout frameContainer;

  public final MaterialTextView nameText;

  public final NestedScrollView nestedScrollView;

  public final RecordOrderDetailOrderLabelBinding footerInclude;

  public final LinearLayout pickupLayout;

  public final LinearLayout ratingLayout;

  public final LinearLayout remarksLayout;

  public final LinearLayout extraLayout;

  public final LinearLayout dropoffLayout;

  public final RelativeLayout footerLayout;

  public final LinearLayout paymentLayout;

  public final MaterialTextView phoneText;

  public final TextView remarkText;

  public final TextView statusText;

  public final GeneralTooltipView tooltipView;

  public final RatingBar ratingBar;

  public final ConstraintLayout ratingContainer;

  /**
   * Nothing here assigns it, so it stays null until a subclass does, for example in bindViewModel.
   */
  protected RecordOrderDetailNewViewModel viewModel;

  public final TextView etaText;

  public final TextView priceText;

  public final TextView weightText;

  public final TextView timeText;

  public final TextView tipText;

  public final TextView feeText;

  public final View separatorView;

  /**
   * Wraps a ViewStub whose layout is not inflated with the rest. Code must check or trigger
   * inflation before touching the views inside it.
   */
  public final ViewStubProxy statusInclude;

  public final MaterialTextView addressText;

  public final LinearLayout addressLayout;

  public final ConstraintLayout summaryContainer;

  public final SlideButton slideButton;

  /**
   * A Barrier is a virtual helper that positions other views inside the ConstraintLayout; it draws
   * nothing.
   */
  public final Barrier priceBarrier;

  public final MaterialTextView orderIdText;

  public final AutoPositionInlineTooltipView inlineTooltipView;

  public final LinearLayout signatureLayout;

  public final TopAppBar topAppBar;

  public final MaterialTextView titleText;

  public final AppCompatImageView warningImage;
  /**
   * Arguments arrive in an order unlike the field order, and many share a type, such as TextView,
   * AppCompatImageView, LinearLayout and ConstraintLayout. A subclass that swaps two arguments of
   * the same type still compiles but wires the wrong views, so when editing, compare each argument
   * with its parameter name. _localFieldCount goes straight to the base class.
   */
  protected RecordOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AdditionalServicesViewGroup additionalServicesGroup, ConstraintLayout detailsContainer, Barrier priceBarrier, ConstraintLayout summaryContainer, AppCompatImageView iconImage, MaterialTextView titleText, CancelledDetailPriceView cancelledPriceView, CoordinatorLayout coordinatorLayout, ConstraintLayout bottomContainer, RecordOrderClientInfoBinding headerInclude, CompletedDetailPriceView completedPriceView, FragmentContainerView fragmentContainer, DeliverCardView cardView, FrameLayout frameContainer, TextView statusText, IconButton iconButton, InProgressDetailPriceView inProgressPriceView, ConstraintLayout infoContainer, AppCompatImageView avatarImage, MaterialTextView nameText, MaterialTextView phoneText, AppCompatImageView callImage, AppCompatImageView chatImage, AppCompatImageView mapImage, AppCompatImageView arrowImage, AppCompatImageView shareImage, LinearLayout pickupLayout, LinearLayout dropoffLayout, LinearLayout remarksLayout, LinearLayout extraLayout, ConstraintLayout timelineContainer, RelativeLayout footerLayout, LinearLayout paymentLayout, LinearLayout signatureLayout, ConstraintLayout photoContainer, LinearLayout ratingLayout, LinearLayout addressLayout, AppCompatImageView warningImage, MaterialTextView addressText, LinearLayout contactLayout, NestedScrollView nestedScrollView, CommonButton primaryButton, RecordOrderDetailOrderLabelBinding footerInclude, TextView remarkText, GeneralTooltipView tooltipView, RatingBar ratingBar, ConstraintLayout ratingContainer, AppCompatImageView copyImage, RelativeLayout bottomBar, TextOnlyBinding bottomSheetInclude, View dividerView, View separatorView, SlideButton slideButton, TopAppBar topAppBar, TextView etaText, TextView distanceText, TextView priceText, TextView weightText, MaterialTextView orderIdText, TextView timeText, TextView dateText, TextView tipText, TextView feeText, ViewStubProxy statusInclude, AutoPositionInlineTooltipView inlineTooltipView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored as it is, with no null check, so a null argument leaves its field
    // null for the life of the binding.
    this.additionalServicesGroup = additionalServicesGroup;
    this.detailsContainer = detailsContainer;
    this.priceBarrier = priceBarrier;
    this.summaryContainer = summaryContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.cancelledPriceView = cancelledPriceView;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomContainer = bottomContainer;
    this.headerInclude = headerInclude;
    this.completedPriceView = completedPriceView;
    this.fragmentContainer = fragmentContainer;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.statusText = statusText;
    this.iconButton = iconButton;
    this.inProgressPriceView = inProgressPriceView;
    this.infoContainer = infoContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.callImage = callImage;
    this.chatImage = chatImage;
    this.mapImage = mapImage;
    this.arrowImage = arrowImage;
    this.shareImage = shareImage;
    this.pickupLayout = pickupLayout;
    this.dropoffLayout = dropoffLayout;
    this.remarksLayout = remarksLayout;
    this.extraLayout = extraLayout;
    this.timelineContainer = timelineContainer;
    this.footerLayout = footerLayout;
    this.paymentLayout = paymentLayout;
    this.signatureLayout = signatureLayout;
    this.photoContainer = photoContainer;
    this.ratingLayout = ratingLayout;
    this.addressLayout = addressLayout;
    this.warningImage = warningImage;
    this.addressText = addressText;
    this.contactLayout = contactLayout;
    this.nestedScrollView = nestedScrollView;
    this.primaryButton = primaryButton;
    this.footerInclude = footerInclude;
    this.remarkText = remarkText;
    this.tooltipView = tooltipView;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.copyImage = copyImage;
    this.bottomBar = bottomBar;
    this.bottomSheetInclude = bottomSheetInclude;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.slideButton = slideButton;
    this.topAppBar = topAppBar;
    this.etaText = etaText;
    this.distanceText = distanceText;
    this.priceText = priceText;
    this.weightText = weightText;
    this.orderIdText = orderIdText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.tipText = tipText;
    this.feeText = feeText;
    this.statusInclude = statusInclude;
    this.inlineTooltipView = inlineTooltipView;
  }

  /**
   * Abstract, so each concrete binding decides what to do with the view model, including whether
   * to store it in the viewModel field.
   */
  public abstract void bindViewModel(RecordOrderDetailNewViewModel viewModel);

}
