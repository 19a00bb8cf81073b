/*
 * Binds the current-stop card layout, whose root is a FrameLayout, to typed fields for its card,
 * dividers, image views, nested linear and constraint layouts, a RecyclerView and its text views.
 * inflate builds the view detached from
 * record_fragment_pooled_order_ongoing_scroll_content_current_stop_card and attaches it when
 * asked. bind then looks every child up by ID in one fixed order, stops at the first that is
 * absent and throws with that ID's resource name. Only when all lookups succeed is the root cast
 * and the private constructor called, so a binding never holds a null field.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes 28 child views plus the root; all are final and assigned once, so an instance always
 * describes the one view tree it was bound from.
 */
public final class PooledOrderOngoingScrollContentCurrentStopCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the inflated layout root, cast to
   * FrameLayout at the end of bind.
   */
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Found by card_current_stop among the root's descendants; no lookup ever matches the root view
   * itself.
   */
  @NonNull
  public final CardView currentStopCard;

  /**
   * Declared as LinearLayoutCompat, so the view carrying its ID must be one. A different view type
   * makes bind fail with ClassCastException at the lookup, not with the missing-ID message.
   */
  @NonNull
  public final LinearLayoutCompat basicInfoLayout;

  @NonNull
  public final ConstraintLayout deliveryItemLayout;

  /**
   * The four dividers are typed as plain View, so any view type under their IDs is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerRetry;

  @NonNull
  public final FrameLayout imageDeliveryItemFrame;

  /**
   * Declared as ConstraintLayout. As with every field, the declared type, not the ID's wording,
   * decides which view class the layout must use.
   */
  @NonNull
  public final ConstraintLayout remarkContentFrame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageArrowItemDetail;

  @NonNull
  public final AppCompatImageView imageArrowRemark;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final AppCompatImageView imageRemark;

  @NonNull
  public final LinearLayoutCompat retryLayout;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat remarksLayout;

  @NonNull
  public final LinearLayoutCompat remarksContentLayout;

  /**
   * This binding sets no adapter or layout manager on the list; it only hands over the reference.
   */
  @NonNull
  public final RecyclerView currentStopList;

  @NonNull
  public final AppCompatTextView currentStopLabel;

  @NonNull
  public final AppCompatTextView deliveryItemDetail;

  @NonNull
  public final AppCompatTextView deliveryItemDetailLabel;

  /**
   * The one MaterialTextView among the text fields, which are otherwise AppCompatTextView;
   * changing the view class in the layout means changing this type too.
   */
  @NonNull
  public final MaterialTextView imageDescription;

  @NonNull
  public final AppCompatTextView orderDisplayId;

  @NonNull
  public final AppCompatTextView remarkContent;

  @NonNull
  public final AppCompatTextView remarkLabel;

  @NonNull
  public final AppCompatTextView retryText;

  /**
   * Private, so instances come only from bind. Arguments are stored in order without checks
   * because bind has already rejected null for each of them.
   */
  private PooledOrderOngoingScrollContentCurrentStopCardBinding(@NonNull FrameLayout rootFrame,
      @NonNull CardView currentStopCard, @NonNull LinearLayoutCompat basicInfoLayout,
      @NonNull ConstraintLayout deliveryItemLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerRetry,
      @NonNull FrameLayout imageDeliveryItemFrame, @NonNull ConstraintLayout remarkContentFrame,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatImageView imageArrowItemDetail,
      @NonNull AppCompatImageView imageArrowRemark, @NonNull AppCompatImageView imageOverlay,
      @NonNull AppCompatImageView imageRemark, @NonNull LinearLayoutCompat retryLayout,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat remarksLayout,
      @NonNull LinearLayoutCompat remarksContentLayout, @NonNull RecyclerView currentStopList,
      @NonNull AppCompatTextView currentStopLabel, @NonNull AppCompatTextView deliveryItemDetail,
      @NonNull AppCompatTextView deliveryItemDetailLabel,
      @NonNull MaterialTextView imageDescription, @NonNull AppCompatTextView orderDisplayId,
      @NonNull AppCompatTextView remarkContent, @NonNull AppCompatTextView remarkLabel,
      @NonNull AppCompatTextView retryText) {
    this.rootFrame = rootFrame;
    this.currentStopCard = currentStopCard;
    this.basicInfoLayout = basicInfoLayout;
    this.deliveryItemLayout = deliveryItemLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerRetry = dividerRetry;
    this.imageDeliveryItemFrame = imageDeliveryItemFrame;
    this.remarkContentFrame = remarkContentFrame;
    this.image = image;
    this.imageArrow = imageArrow;
    this.imageArrowItemDetail = imageArrowItemDetail;
    this.imageArrowRemark = imageArrowRemark;
    this.imageOverlay = imageOverlay;
    this.imageRemark = imageRemark;
    this.retryLayout = retryLayout;
    this.container = container;
    this.remarksLayout = remarksLayout;
    this.remarksContentLayout = remarksContentLayout;
    this.currentStopList = currentStopList;
    this.currentStopLabel = currentStopLabel;
    this.deliveryItemDetail = deliveryItemDetail;
    this.deliveryItemDetailLabel = deliveryItemDetailLabel;
    this.imageDescription = imageDescription;
    this.orderDisplayId = orderDisplayId;
    this.remarkContent = remarkContent;
    this.remarkLabel = remarkLabel;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the field set from the view passed to bind, the same FrameLayout instance.
    return rootFrame;
  }

  @NonNull
  public static PooledOrderOngoingScrollContentCurrentStopCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind receives the layout root; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_scroll_content_current_stop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PooledOrderOngoingScrollContentCurrentStopCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the ID that was not found.
    int id;
    // Any break jumps past the return to the exception after this block; the block cannot end any
    // other way because its last statement is a return.
    missingId: {
      // Lookups follow the constructor's parameter order. With several IDs absent, only the first
      // in this order is reported: if divider_2 and text_retry are both missing, the message names
      // divider_2.
      id = R.id.card_current_stop;
      CardView currentStopCard = ViewBindings.findChildViewById(rootView, id);
      if (currentStopCard == null) {
        break missingId;
      }

      id = R.id.constraint_layout_current_stop_basic_info;
      LinearLayoutCompat basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_delivery_item;
      ConstraintLayout deliveryItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_retry;
      View dividerRetry = ViewBindings.findChildViewById(rootView, id);
      if (dividerRetry == null) {
        break missingId;
      }

      id = R.id.frame_layout_image_delivery_item;
      FrameLayout imageDeliveryItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageDeliveryItemFrame == null) {
        break missingId;
      }

      id = R.id.frame_layout_text_remark_content;
      ConstraintLayout remarkContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (remarkContentFrame == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_arrow_item_detail;
      AppCompatImageView imageArrowItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowItemDetail == null) {
        break missingId;
      }

      id = R.id.image_arrow_remark;
      AppCompatImageView imageArrowRemark = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRemark == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.image_remark;
      AppCompatImageView imageRemark = ViewBindings.findChildViewById(rootView, id);
      if (imageRemark == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayoutCompat retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_layout_remarks;
      LinearLayoutCompat remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_remarks_content;
      LinearLayoutCompat remarksContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksContentLayout == null) {
        break missingId;
      }

      // A null result here and a ClassCastException for a view that is not a RecyclerView are the
      // two ways this lookup can fail.
      id = R.id.rv_current_stop;
      RecyclerView currentStopList = ViewBindings.findChildViewById(rootView, id);
      if (currentStopList == null) {
        break missingId;
      }

      id = R.id.text_current_stop_label;
      AppCompatTextView currentStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentStopLabel == null) {
        break missingId;
      }

      id = R.id.text_delivery_item_detail;
      AppCompatTextView deliveryItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemDetail == null) {
        break missingId;
      }

      id = R.id.text_delivery_item_detail_label;
      AppCompatTextView deliveryItemDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemDetailLabel == null) {
        break missingId;
      }

      id = R.id.text_image_description;
      MaterialTextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.text_order_display_id;
      AppCompatTextView orderDisplayId = ViewBindings.findChildViewById(rootView, id);
      if (orderDisplayId == null) {
        break missingId;
      }

      id = R.id.text_remark_content;
      AppCompatTextView remarkContent = ViewBindings.findChildViewById(rootView, id);
      if (remarkContent == null) {
        break missingId;
      }

      id = R.id.text_remark_label;
      AppCompatTextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.text_retry;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 28 lookups succeed, so a root of another
      // type fails last, with ClassCastException rather than the missing-ID message.
      return new PooledOrderOngoingScrollContentCurrentStopCardBinding((FrameLayout) rootView,
          currentStopCard, basicInfoLayout, deliveryItemLayout, divider, divider2, divider3,
          dividerRetry, imageDeliveryItemFrame, remarkContentFrame, image, imageArrow,
          imageArrowItemDetail, imageArrowRemark, imageOverlay, imageRemark, retryLayout, container,
          remarksLayout, remarksContentLayout, currentStopList, currentStopLabel,
          deliveryItemDetail, deliveryItemDetailLabel, imageDescription, orderDisplayId,
          remarkContent, remarkLabel, retryText);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message names
    // the layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
