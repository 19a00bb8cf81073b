package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.common_android.view.BadgeView;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding base for an order list row, carrying a click handler, the order, a list view model
 * and a filter as layout variables.
 */
public abstract class RecordOrderItemBinding extends ViewDataBinding {
  public final AdditionalServicesViewGroup additionalServices;

  public final BadgeView badgeView;

  public final Barrier barrier;

  public final View bottomDivider;

  public final CardView cardView;

  public final MaterialTextView countText;

  public final Group detailGroup;

  public final MaterialTextView dropoffText;

  public final ImageView leftIcon;

  public final View middleDivider;

  public final MaterialTextView nameText;

  public final MaterialTextView phoneText;

  public final MaterialTextView pickupText;

  public final MaterialTextView priceText;

  public final ImageView rightIcon;

  public final MaterialTextView remarkText;

  public final Space spacer;

  public final MaterialTextView statusText;

  public final View topDivider;

  public final MaterialTextView titleText;

  public final MaterialTextView timeText;

  public final AppCompatImageView arrowIcon;

  public final AppCompatImageView avatarIcon;

  protected CommonConfigStore clickHandler;

  protected OrderInfo orderInfo;

  protected PriceSource listViewModel;

  protected Filter filter;

  /**
   * Constructor parameter order differs from the field declaration order; subclasses must pass
   * views in this parameter order.
   */
  protected RecordOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdditionalServicesViewGroup additionalServices, BadgeView badgeView, Barrier barrier,
      View bottomDivider, CardView cardView, MaterialTextView countText, View middleDivider,
      AppCompatImageView arrowIcon, MaterialTextView dropoffText, MaterialTextView nameText,
      MaterialTextView phoneText, MaterialTextView pickupText, MaterialTextView priceText,
      MaterialTextView remarkText, AppCompatImageView avatarIcon, MaterialTextView statusText,
      Group detailGroup, ImageView leftIcon, ImageView rightIcon, MaterialTextView titleText,
      View topDivider, MaterialTextView timeText, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalServices = additionalServices;
    this.badgeView = badgeView;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
    this.countText = countText;
    this.middleDivider = middleDivider;
    this.arrowIcon = arrowIcon;
    this.dropoffText = dropoffText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.pickupText = pickupText;
    this.priceText = priceText;
    this.remarkText = remarkText;
    this.avatarIcon = avatarIcon;
    this.statusText = statusText;
    this.detailGroup = detailGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.timeText = timeText;
    this.spacer = spacer;
  }

  /**
   * Each setter is implemented by the generated subclass and is expected to trigger a rebind with
   * the new value.
   */
  public abstract void setClickHandler(CommonConfigStore clickHandler);

  public abstract void setOrderInfo(OrderInfo orderInfo);

  public abstract void setListViewModel(PriceSource listViewModel);

  public abstract void setFilter(Filter filter);

  public static RecordOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the subclass registered for record_new_order_list_item.
    return ViewDataBinding.<RecordOrderItemBinding>inflateInternal(inflater, R.layout.record_new_order_list_item, root, attachToRoot, component);
  }
}
