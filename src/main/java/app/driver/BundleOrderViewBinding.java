/*
 * Binds the bundle order layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by resource ID, wraps two included sub-layouts in
 * their own bindings, and hands everything to the private constructor. The instance only holds
 * references that are set once and never reassigned. bind either returns an instance with every
 * field set or throws, naming the first ID it could not find.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.AutoPositionInlineTooltipView;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Callers can use every public field without null checks, because bind refuses to build an
 * instance when any lookup comes back empty.
 */
public final class BundleOrderViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout additionalInfo;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root under
   * cl_contact_details and wraps it with that binding's own bind, so its children are reached
   * through this object.
   */
  @NonNull
  public final RecordOrderClientInfoBinding clContactDetails;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final ConstraintLayout clRemarks;

  @NonNull
  public final ConstraintLayout constraintLayoutDeliveryItem;

  @NonNull
  public final CardView cvAdditionalInfo;

  @NonNull
  public final CardView cvContactDetails;

  @NonNull
  public final CardView cvOrderDetails;

  /**
   * The three dividers and viewSpace are typed as plain View, so only general View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout frameLayoutImageDeliveryItem;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageArrowItemDetail;

  @NonNull
  public final AppCompatImageView imageArrowRemark;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final AppCompatImageView ivRemarks;

  @NonNull
  public final ConstraintLayout llPodTopBanner;

  @NonNull
  public final AppCompatImageView llPodTopBannerIcon;

  /**
   * Also a nested binding, built from the view found under order_label_layout, so the label's
   * children are reached through it.
   */
  @NonNull
  public final RecordOrderDetailOrderLabelBinding orderLabelLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView textDeliveryItemDetail;

  @NonNull
  public final AppCompatTextView textDeliveryItemDetailLabel;

  @NonNull
  public final MaterialTextView textImageDescription;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarksDescription;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final AutoPositionInlineTooltipView warningToolTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the new call at the end of bind. Many parameters share a type, so a
   * swapped pair would still compile but wire the wrong view.
   */
  private BundleOrderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalInfo,
      @NonNull RecordOrderClientInfoBinding clContactDetails,
      @NonNull ConstraintLayout clOrderDetails, @NonNull ConstraintLayout clRemarks,
      @NonNull ConstraintLayout constraintLayoutDeliveryItem, @NonNull CardView cvAdditionalInfo,
      @NonNull CardView cvContactDetails, @NonNull CardView cvOrderDetails,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull FrameLayout frameLayoutImageDeliveryItem, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageArrowItemDetail,
      @NonNull AppCompatImageView imageArrowRemark, @NonNull AppCompatImageView imageOverlay,
      @NonNull AppCompatImageView ivRemarks, @NonNull ConstraintLayout llPodTopBanner,
      @NonNull AppCompatImageView llPodTopBannerIcon,
      @NonNull RecordOrderDetailOrderLabelBinding orderLabelLayout, @NonNull RecyclerView rvAddress,
      @NonNull AppCompatTextView textDeliveryItemDetail,
      @NonNull AppCompatTextView textDeliveryItemDetailLabel,
      @NonNull MaterialTextView textImageDescription, @NonNull TopAppBar topAppBar,
      @NonNull TextView tvAdditionalInfo, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarksDescription, @NonNull View viewSpace,
      @NonNull AutoPositionInlineTooltipView warningToolTip) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.clContactDetails = clContactDetails;
    this.clOrderDetails = clOrderDetails;
    this.clRemarks = clRemarks;
    this.constraintLayoutDeliveryItem = constraintLayoutDeliveryItem;
    this.cvAdditionalInfo = cvAdditionalInfo;
    this.cvContactDetails = cvContactDetails;
    this.cvOrderDetails = cvOrderDetails;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.frameLayoutImageDeliveryItem = frameLayoutImageDeliveryItem;
    this.image = image;
    this.imageArrowItemDetail = imageArrowItemDetail;
    this.imageArrowRemark = imageArrowRemark;
    this.imageOverlay = imageOverlay;
    this.ivRemarks = ivRemarks;
    this.llPodTopBanner = llPodTopBanner;
    this.llPodTopBannerIcon = llPodTopBannerIcon;
    this.orderLabelLayout = orderLabelLayout;
    this.rvAddress = rvAddress;
    this.textDeliveryItemDetail = textDeliveryItemDetail;
    this.textDeliveryItemDetailLabel = textDeliveryItemDetailLabel;
    this.textImageDescription = textImageDescription;
    this.topAppBar = topAppBar;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvRemark = tvRemark;
    this.tvRemarksDescription = tvRemarksDescription;
    this.viewSpace = viewSpace;
    this.warningToolTip = warningToolTip;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout. This holds because bind casts the root to
   * that type before storing it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates record_fragment_bundle_order_view and binds it in one call. When attachToParent is
   * true, parent must be non-null because it is passed straight to addView.
   */
  @NonNull
  public static BundleOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent still supplies
    // layout params for the root, and the return value stays the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.record_fragment_bundle_order_view, parent, false);
    if (attachToParent) {
      // Attached before bind runs. bind searches only below root, so the lookups see the same
      // views either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. rootView must be a ConstraintLayout, since the cast in the
   * final new call throws ClassCastException otherwise, and it runs only after every lookup has
   * passed.
   */
  @NonNull
  public static BundleOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that failed, and the
    // code after the block turns it into the message. Lookups run in field order, so only the
    // first missing view is reported. For example, if both divider2 and image were absent, the
    // message names divider2.
    missingId: {
      id = R.id.additional_info;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view of another class under this ID throws ClassCastException
      // here instead of reaching the null check.
      ConstraintLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.cl_contact_details;
      // Taken as a plain View because the nested binding, not this class, decides the type of the
      // included layout's root.
      View clContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (clContactDetails == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining outer lookups. Whatever it does with the
      // included views happens even if a later outer view turns out to be missing.
      RecordOrderClientInfoBinding binding_clContactDetails = RecordOrderClientInfoBinding.bind(clContactDetails);

      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.cl_remarks;
      ConstraintLayout clRemarks = ViewBindings.findChildViewById(rootView, id);
      if (clRemarks == null) {
        break missingId;
      }

      id = R.id.constraint_layout_delivery_item;
      ConstraintLayout constraintLayoutDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDeliveryItem == null) {
        break missingId;
      }

      id = R.id.cv_additional_info;
      CardView cvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.cv_contact_details;
      CardView cvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvContactDetails == null) {
        break missingId;
      }

      id = R.id.cv_order_details;
      CardView cvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.frame_layout_image_delivery_item;
      FrameLayout frameLayoutImageDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutImageDeliveryItem == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.iv_remarks;
      AppCompatImageView ivRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarks == null) {
        break missingId;
      }

      id = R.id.ll_pod_top_banner;
      ConstraintLayout llPodTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llPodTopBanner == null) {
        break missingId;
      }

      id = R.id.ll_pod_top_banner_icon;
      AppCompatImageView llPodTopBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPodTopBannerIcon == null) {
        break missingId;
      }

      id = R.id.order_label_layout;
      View orderLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelLayout == null) {
        break missingId;
      }
      // Same pattern as the contact details include: find the include root, then wrap it straight
      // away.
      RecordOrderDetailOrderLabelBinding binding_orderLabelLayout = RecordOrderDetailOrderLabelBinding.bind(orderLabelLayout);

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.text_delivery_item_detail;
      AppCompatTextView textDeliveryItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryItemDetail == null) {
        break missingId;
      }

      id = R.id.text_delivery_item_detail_label;
      AppCompatTextView textDeliveryItemDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryItemDetailLabel == null) {
        break missingId;
      }

      id = R.id.text_image_description;
      MaterialTextView textImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textImageDescription == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remarks_description;
      TextView tvRemarksDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksDescription == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.warning_tool_tip;
      AutoPositionInlineTooltipView warningToolTip = ViewBindings.findChildViewById(rootView, id);
      if (warningToolTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments line up position for
      // position with the constructor's parameters.
      return new BundleOrderViewBinding((ConstraintLayout) rootView, additionalInfo,
          binding_clContactDetails, clOrderDetails, clRemarks, constraintLayoutDeliveryItem,
          cvAdditionalInfo, cvContactDetails, cvOrderDetails, divider, divider2, divider3,
          frameLayoutImageDeliveryItem, image, imageArrowItemDetail, imageArrowRemark, imageOverlay,
          ivRemarks, llPodTopBanner, llPodTopBannerIcon, binding_orderLabelLayout, rvAddress,
          textDeliveryItemDetail, textDeliveryItemDetailLabel, textImageDescription, topAppBar,
          tvAdditionalInfo, tvRemark, tvRemarksDescription, viewSpace, warningToolTip);
    }
    // getResourceName converts the numeric id into its full resource name so the message
    // identifies the view. It throws its own exception if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers either get every field or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
