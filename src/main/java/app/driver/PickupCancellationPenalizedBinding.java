/*
 * Inflates the penalized pickup-cancellation layout directly into a caller's parent and collects
 * typed references to eleven required views: a background, title and description texts, an image,
 * a learn-more text, a timer container, and digit and colon text fields. No root of its own is
 * created; inflate attaches the layout's children to the parent and bind then treats that parent
 * as the root, so getRoot hands back the caller's own view group. bind checks the children in a
 * fixed order and stops at the first missing one, which is reported by resource name.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class PickupCancellationPenalizedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final MaterialTextView colonSign;

  @NonNull
  public final MaterialTextView firstDigitMin;

  @NonNull
  public final MaterialTextView firstDigitSecond;

  @NonNull
  public final AppCompatImageView ivImageContent;

  @NonNull
  public final MaterialTextView penalizedDescription;

  @NonNull
  public final MaterialTextView penalizedTitle;

  @NonNull
  public final MaterialTextView secDigitMin;

  @NonNull
  public final MaterialTextView secDigitSecond;

  @NonNull
  public final ConstraintLayout timer;

  @NonNull
  public final MaterialTextView tvLearnMore;

  private PickupCancellationPenalizedBinding(@NonNull View rootView, @NonNull View background,
      @NonNull MaterialTextView colonSign, @NonNull MaterialTextView firstDigitMin,
      @NonNull MaterialTextView firstDigitSecond, @NonNull AppCompatImageView ivImageContent,
      @NonNull MaterialTextView penalizedDescription, @NonNull MaterialTextView penalizedTitle,
      @NonNull MaterialTextView secDigitMin, @NonNull MaterialTextView secDigitSecond,
      @NonNull ConstraintLayout timer, @NonNull MaterialTextView tvLearnMore) {
    this.rootView = rootView;
    this.background = background;
    this.colonSign = colonSign;
    this.firstDigitMin = firstDigitMin;
    this.firstDigitSecond = firstDigitSecond;
    this.ivImageContent = ivImageContent;
    this.penalizedDescription = penalizedDescription;
    this.penalizedTitle = penalizedTitle;
    this.secDigitMin = secDigitMin;
    this.secDigitSecond = secDigitSecond;
    this.timer = timer;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupCancellationPenalizedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached root to fall back on, so a null parent is rejected at once with an
    // exception naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content, so the
    // layout's views become descendants of parent.
    inflater.inflate(R.layout.home_pickup_cancellation_penalized, parent);
    // Binds against parent itself, so the lookups search everything under parent, including any
    // views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static PickupCancellationPenalizedBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if background is found but colon_sign is not, id is left at R.id.colon_sign when
      // the break jumps past the block, and the remaining nine ids are never searched.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.colon_sign;
      MaterialTextView colonSign = ViewBindings.findChildViewById(rootView, id);
      if (colonSign == null) {
        break missingId;
      }

      id = R.id.first_digit_min;
      MaterialTextView firstDigitMin = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitMin == null) {
        break missingId;
      }

      id = R.id.first_digit_second;
      MaterialTextView firstDigitSecond = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitSecond == null) {
        break missingId;
      }

      id = R.id.ivImageContent;
      AppCompatImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.penalized_description;
      MaterialTextView penalizedDescription = ViewBindings.findChildViewById(rootView, id);
      if (penalizedDescription == null) {
        break missingId;
      }

      id = R.id.penalized_title;
      MaterialTextView penalizedTitle = ViewBindings.findChildViewById(rootView, id);
      if (penalizedTitle == null) {
        break missingId;
      }

      id = R.id.sec_digit_min;
      MaterialTextView secDigitMin = ViewBindings.findChildViewById(rootView, id);
      if (secDigitMin == null) {
        break missingId;
      }

      id = R.id.sec_digit_second;
      MaterialTextView secDigitSecond = ViewBindings.findChildViewById(rootView, id);
      if (secDigitSecond == null) {
        break missingId;
      }

      id = R.id.timer;
      ConstraintLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      MaterialTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is stored without a cast, so any
      // View type works as the root.
      return new PickupCancellationPenalizedBinding(rootView, background, colonSign, firstDigitMin,
          firstDigitSecond, ivImageContent, penalizedDescription, penalizedTitle, secDigitMin,
          secDigitSecond, timer, tvLearnMore);
    }
    // id still holds the last value assigned before the break, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
