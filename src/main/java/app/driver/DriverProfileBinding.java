/*
 * Binds an already-inflated driver profile view. The class offers bind but no inflate, so callers
 * supply the root. bind looks up nine child views by id and reuses the root itself as the
 * container field, so container and getRoot return the same ConstraintLayout. Lookups stop at the
 * first missing id, and that id becomes the message of a NullPointerException. Only a complete set
 * of views yields a binding, and the private constructor fixes them as final fields.
 */
package app.driver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.customview.DriverQualityProgressBar;
import com.garterio.driver.module_personal_center.customview.DriverQualityTextView;

public final class DriverProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout driverProfileStaticView1;

  @NonNull
  public final TextView fans;

  /**
   * This is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DriverQualityTextView qualityBadge;

  @NonNull
  public final DriverQualityProgressBar qualityBar;

  @NonNull
  public final LinearLayoutCompat ratingLayout;

  /**
   * This field is typed as a plain View, so any view class under show_ban_grey_line passes the
   * lookup.
   */
  @NonNull
  public final View showBanGreyLine;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final TextView ratingName;

  @NonNull
  public final TextView ratingValue;

  private DriverProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout driverProfileStaticView1, @NonNull TextView fans,
      @NonNull ConstraintLayout container, @NonNull DriverQualityTextView qualityBadge,
      @NonNull DriverQualityProgressBar qualityBar, @NonNull LinearLayoutCompat ratingLayout,
      @NonNull View showBanGreyLine, @NonNull TextView fansName, @NonNull TextView ratingName,
      @NonNull TextView ratingValue) {
    this.rootView = rootView;
    this.driverProfileStaticView1 = driverProfileStaticView1;
    this.fans = fans;
    this.container = container;
    this.qualityBadge = qualityBadge;
    this.qualityBar = qualityBar;
    this.ratingLayout = ratingLayout;
    this.showBanGreyLine = showBanGreyLine;
    this.fansName = fansName;
    this.ratingName = ratingName;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, keeping its id.
    int id;
    missingId: {
      id = R.id.driver_profile_static_view_1;
      ConstraintLayout driverProfileStaticView1 = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileStaticView1 == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      // container needs no lookup, so it can never take the missing-id path. It still throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.quality_badge;
      DriverQualityTextView qualityBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualityBadge == null) {
        break missingId;
      }

      id = R.id.quality_bar;
      // DriverQualityProgressBar is a custom view type. A view of another class under quality_bar
      // fails with ClassCastException, not with the missing-id error.
      DriverQualityProgressBar qualityBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayoutCompat ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.show_ban_grey_line;
      View showBanGreyLine = ViewBindings.findChildViewById(rootView, id);
      if (showBanGreyLine == null) {
        break missingId;
      }

      // The three text fields use ids with a tv_driver_profile_ prefix that the field names drop;
      // fansName, for example, comes from tv_driver_profile_fans_name.
      id = R.id.tv_driver_profile_fans_name;
      TextView fansName = ViewBindings.findChildViewById(rootView, id);
      if (fansName == null) {
        break missingId;
      }

      id = R.id.tv_driver_profile_rating_name;
      TextView ratingName = ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      id = R.id.tv_driver_profile_rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as container, because
      // both refer to the same object.
      return new DriverProfileBinding((ConstraintLayout) rootView, driverProfileStaticView1, fans,
          container, qualityBadge, qualityBar, ratingLayout, showBanGreyLine, fansName, ratingName,
          ratingValue);
    }
    // id holds the lookup that failed, which is the first missing view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
