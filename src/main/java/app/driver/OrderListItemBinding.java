/*
 * View binding for the home_item_order_list layout, whose root is a CardView. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and passes the new root to
 * bind. bind looks up 23 ids in a fixed order. Twenty-one of them become view fields directly,
 * while the headerGroup and remark_group views go to RequestTimeBinding.bind and
 * RemarkBinding.bind to build nested bindings. The first id not found ends the search with a
 * NullPointerException naming that resource. On success every final field is set exactly once.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.customview.BadgeFlexboxLayout;
import com.garterio.app_common.customview.additionalservices.OrderHallAdditionalServicesView;
import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  public final OrderHallAdditionalServicesView additionalServicesInfo;

  @NonNull
  public final BadgeFlexboxLayout badgesFlexBox;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final LinearLayout bodyGroup;

  @NonNull
  public final CommonTooltip commissionFreeOrderTooltip;

  @NonNull
  public final FrameLayout flRequestListDivideLine;

  /**
   * Nested binding for the header include, built from the view found under the headerGroup id. Its
   * own views are reached through it, not through this class.
   */
  @NonNull
  public final RequestTimeBinding headerBinding;

  @NonNull
  public final MaterialTextView homeItemStopFirst;

  @NonNull
  public final MaterialTextView homeItemStopLast;

  @NonNull
  public final AppCompatImageView homeItemStopLastIcon;

  @NonNull
  public final MaterialTextView homeItemStopMiddle;

  /**
   * A ConstraintLayout Group shows or hides its referenced views together, so setting its
   * visibility affects all of them.
   */
  @NonNull
  public final Group homeItemStopMiddleGroup;

  @NonNull
  public final AppCompatImageView homeItemStopMiddleIcon;

  @NonNull
  public final AppCompatImageView homeItemStopPickupIcon;

  @NonNull
  public final AppCompatImageView iconOrderCommissionFree;

  @NonNull
  public final AppCompatImageView ivFavHeart;

  @NonNull
  public final AppCompatImageView priceChange;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final AppCompatImageView priceImg;

  @NonNull
  public final MaterialTextView priceText;

  /**
   * Nested binding built from the view with id remark_group. remarkLayout is a separate view,
   * looked up under its own id.
   */
  @NonNull
  public final RemarkBinding remarkBinding;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final MaterialTextView tvCountDown;

  /**
   * The root card, kept apart from the public fields. getRoot and getRootCard both return it.
   */
  private final CardView cardRoot;

  private OrderListItemBinding(@NonNull final CardView cardRoot,
      @NonNull final OrderHallAdditionalServicesView additionalServicesInfo,
      @NonNull final BadgeFlexboxLayout badgesFlexBox,
      @NonNull final ConstraintLayout bodyContainer, @NonNull final LinearLayout bodyGroup,
      @NonNull final CommonTooltip commissionFreeOrderTooltip,
      @NonNull final FrameLayout flRequestListDivideLine,
      @NonNull final RequestTimeBinding headerBinding,
      @NonNull final MaterialTextView homeItemStopFirst,
      @NonNull final MaterialTextView homeItemStopLast,
      @NonNull final AppCompatImageView homeItemStopLastIcon,
      @NonNull final MaterialTextView homeItemStopMiddle,
      @NonNull final Group homeItemStopMiddleGroup,
      @NonNull final AppCompatImageView homeItemStopMiddleIcon,
      @NonNull final AppCompatImageView homeItemStopPickupIcon,
      @NonNull final AppCompatImageView iconOrderCommissionFree,
      @NonNull final AppCompatImageView ivFavHeart, @NonNull final AppCompatImageView priceChange,
      @NonNull final Group priceGroup, @NonNull final AppCompatImageView priceImg,
      @NonNull final MaterialTextView priceText, @NonNull final RemarkBinding remarkBinding,
      @NonNull final FrameLayout remarkLayout, @NonNull final MaterialTextView tvCountDown) {
    this.cardRoot = cardRoot;
    this.additionalServicesInfo = additionalServicesInfo;
    this.badgesFlexBox = badgesFlexBox;
    this.bodyContainer = bodyContainer;
    this.bodyGroup = bodyGroup;
    this.commissionFreeOrderTooltip = commissionFreeOrderTooltip;
    this.flRequestListDivideLine = flRequestListDivideLine;
    this.headerBinding = headerBinding;
    this.homeItemStopFirst = homeItemStopFirst;
    this.homeItemStopLast = homeItemStopLast;
    this.homeItemStopLastIcon = homeItemStopLastIcon;
    this.homeItemStopMiddle = homeItemStopMiddle;
    this.homeItemStopMiddleGroup = homeItemStopMiddleGroup;
    this.homeItemStopMiddleIcon = homeItemStopMiddleIcon;
    this.homeItemStopPickupIcon = homeItemStopPickupIcon;
    this.iconOrderCommissionFree = iconOrderCommissionFree;
    this.ivFavHeart = ivFavHeart;
    this.priceChange = priceChange;
    this.priceGroup = priceGroup;
    this.priceImg = priceImg;
    this.priceText = priceText;
    this.remarkBinding = remarkBinding;
    this.remarkLayout = remarkLayout;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegating keeps one source for the root, so getRoot and getRootCard always return the same
    // CardView. getRootCard also saves callers a cast.
    return getRootCard();
  }

  @NonNull
  public CardView getRootCard() {
    return cardRoot;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attaching is
    // done below, only when requested.
    final View root = inflater.inflate(R.layout.home_item_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root, so it can bind a view inflated elsewhere, as long as that view
   * is a CardView holding all the ids.
   */
  @NonNull
  public static OrderListItemBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The lookup order decides which id is reported. If both body_container and price_text are
    // absent, the search stops at body_container and never reaches price_text.
    missingId: {
      id = R.id.additional_services_info;
      final OrderHallAdditionalServicesView additionalServicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesInfo == null) {
        break missingId;
      }

      id = R.id.badgesFlexBox;
      final BadgeFlexboxLayout badgesFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (badgesFlexBox == null) {
        break missingId;
      }

      id = R.id.body_container;
      final ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyGroup;
      final LinearLayout bodyGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodyGroup == null) {
        break missingId;
      }

      id = R.id.commission_free_order_tooltip;
      final CommonTooltip commissionFreeOrderTooltip = ViewBindings.findChildViewById(rootView, id);
      if (commissionFreeOrderTooltip == null) {
        break missingId;
      }

      id = R.id.fl_request_list_divede_line;
      final FrameLayout flRequestListDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (flRequestListDivideLine == null) {
        break missingId;
      }

      // The include's root is found as a plain View, because RequestTimeBinding.bind, not this
      // class, builds the typed fields inside it.
      id = R.id.headerGroup;
      final View headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }
      // The header binding is built partway through the search. A missing header include is
      // therefore reported before any of the later stop, price or remark ids are checked.
      final RequestTimeBinding headerBinding = RequestTimeBinding.bind(headerGroup);

      id = R.id.home_item_stop_first;
      final MaterialTextView homeItemStopFirst = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopFirst == null) {
        break missingId;
      }

      id = R.id.home_item_stop_last;
      final MaterialTextView homeItemStopLast = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopLast == null) {
        break missingId;
      }

      id = R.id.home_item_stop_last_icon;
      final AppCompatImageView homeItemStopLastIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopLastIcon == null) {
        break missingId;
      }

      id = R.id.home_item_stop_middle;
      final MaterialTextView homeItemStopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopMiddle == null) {
        break missingId;
      }

      // Group helpers are looked up like views. A layout that drops one of them fails here, even
      // if the views it controls are present.
      id = R.id.home_item_stop_middle_group;
      final Group homeItemStopMiddleGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopMiddleGroup == null) {
        break missingId;
      }

      id = R.id.home_item_stop_middle_icon;
      final AppCompatImageView homeItemStopMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopMiddleIcon == null) {
        break missingId;
      }

      id = R.id.home_item_stop_pickup_icon;
      final AppCompatImageView homeItemStopPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStopPickupIcon == null) {
        break missingId;
      }

      id = R.id.icon_order_commission_free;
      final AppCompatImageView iconOrderCommissionFree = ViewBindings.findChildViewById(rootView, id);
      if (iconOrderCommissionFree == null) {
        break missingId;
      }

      id = R.id.iv_fav_heart;
      final AppCompatImageView ivFavHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivFavHeart == null) {
        break missingId;
      }

      // price_change is one of four price views checked in sequence, along with price_group,
      // price_img and price_text. Each one must be present.
      id = R.id.price_change;
      final AppCompatImageView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.price_group;
      final Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.price_img;
      final AppCompatImageView priceImg = ViewBindings.findChildViewById(rootView, id);
      if (priceImg == null) {
        break missingId;
      }

      id = R.id.price_text;
      final MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The remark include is found as a plain View and passed to RemarkBinding.bind, in the same
      // way as the header include.
      id = R.id.remark_group;
      final View remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }
      final RemarkBinding remarkBinding = RemarkBinding.bind(remarkGroup);

      // remark_layout is checked after the remark include is bound, so both must exist for bind to
      // succeed.
      id = R.id.remark_layout;
      final FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      final MaterialTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast to CardView here, so binding any
      // other root type throws ClassCastException instead of the missing-view error.
      return new OrderListItemBinding((CardView) rootView, additionalServicesInfo, badgesFlexBox,
          bodyContainer, bodyGroup, commissionFreeOrderTooltip, flRequestListDivideLine,
          headerBinding, homeItemStopFirst, homeItemStopLast, homeItemStopLastIcon,
          homeItemStopMiddle, homeItemStopMiddleGroup, homeItemStopMiddleIcon,
          homeItemStopPickupIcon, iconOrderCommissionFree, ivFavHeart, priceChange, priceGroup,
          priceImg, priceText, remarkBinding, remarkLayout, tvCountDown);
    }
    // getResourceName gives the full resource name for the failed id, such as the name for
    // tv_count_down when only that view is absent. The exception carries that name in its message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
