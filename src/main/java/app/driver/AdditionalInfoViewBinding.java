/*
 * Holds typed references to the views of the additional_info_view layout so callers reach them
 * without repeated lookups. inflate adds the layout's views into a caller's parent and passes that
 * parent to bind, which finds each required child by id and wraps two included sub-layouts in
 * their own bindings. A missing view stops binding with an exception naming its resource, so an
 * instance exists only when every listed view was found.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.garterio.app_common.customview.additionalservices.AdditionalServiceView;
import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdditionalInfoViewBinding implements ViewBinding {
  /**
   * Root handed to bind; when created through inflate this is the caller's parent container, not a
   * view made here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdditionalServiceView additionalServiceView;

  /**
   * Holds a binding for the included view with id maskMatchBanner rather than the raw view, so its
   * inner views are reached through this object; orderRemark works the same way.
   */
  @NonNull
  public final MatchTipBinding maskMatchBanner;

  @NonNull
  public final FrameLayout maskMatchBannerLayout;

  @NonNull
  public final RemarkBinding orderRemark;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final AppCompatImageView showMoreIcon;

  @NonNull
  public final MaterialTextView vehicleName;

  private AdditionalInfoViewBinding(@NonNull View rootView,
      @NonNull AdditionalServiceView additionalServiceView, @NonNull MatchTipBinding maskMatchBanner,
      @NonNull FrameLayout maskMatchBannerLayout, @NonNull RemarkBinding orderRemark,
      @NonNull FrameLayout remarkLayout, @NonNull View remarkLine,
      @NonNull AppCompatImageView showMoreIcon, @NonNull MaterialTextView vehicleName) {
    this.rootView = rootView;
    this.additionalServiceView = additionalServiceView;
    this.maskMatchBanner = maskMatchBanner;
    this.maskMatchBannerLayout = maskMatchBannerLayout;
    this.orderRemark = orderRemark;
    this.remarkLayout = remarkLayout;
    this.remarkLine = remarkLine;
    this.showMoreIcon = showMoreIcon;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected explicitly
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form of inflate attaches the inflated views directly to the
    // parent instead of returning a separate tree.
    inflater.inflate(R.layout.additional_info_view, parent);
    // The parent itself becomes the binding root, so getRoot returns the caller's container and
    // all lookups search its children.
    return bind(parent);
  }

  @NonNull
  public static AdditionalInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails and the labeled block is
      // left, it still holds the id that was not found.
      id = R.id.additionalServiceView;
      AdditionalServiceView additionalServiceView = ViewBindings.findChildViewById(rootView, id);
      if (additionalServiceView == null) {
        break missingId;
      }

      id = R.id.maskMatchBanner;
      View maskMatchBanner = ViewBindings.findChildViewById(rootView, id);
      if (maskMatchBanner == null) {
        break missingId;
      }
      // Wrapping happens only after the view is known to be non-null, so the nested bind never
      // receives null.
      MatchTipBinding binding_maskMatchBanner = MatchTipBinding.bind(maskMatchBanner);

      id = R.id.maskMatchBannerLayout;
      FrameLayout maskMatchBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskMatchBannerLayout == null) {
        break missingId;
      }

      id = R.id.orderRemark;
      View orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }
      RemarkBinding binding_orderRemark = RemarkBinding.bind(orderRemark);

      id = R.id.remarkLayout;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkLine;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.showMoreIcon;
      AppCompatImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      MaterialTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      return new AdditionalInfoViewBinding(rootView, additionalServiceView, binding_maskMatchBanner,
          maskMatchBannerLayout, binding_orderRemark, remarkLayout, remarkLine, showMoreIcon,
          vehicleName);
    }
    // getResourceName turns the numeric id into its resource name; if several views are absent,
    // only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
