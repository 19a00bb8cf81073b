/*
 * Declares the typed views of the driver rating and reviews layout and the entry points that
 * inflate it through the data-binding runtime. Subclasses supply the views through the protected
 * constructor and keep their own dirty state. This class's executeBindings does nothing but call
 * clearDirtyFlags, so a rebind applies no values and only clears whatever pending state the
 * subclass keeps.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DriverRatingAndReviewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noReviewView;

  @NonNull
  public final MaterialTextView reviewsNumbers;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialTextView ratingNumber;

  @NonNull
  public final MaterialTextView staticViewOne;

  @NonNull
  public final MaterialTextView staticViewTwo;

  @NonNull
  public final CommonTopAppBar toolbar;

  /**
   * Stores the views as given, with no null checks. The caller decides which view fills each
   * parameter, and the two static text views are told apart only by position.
   */
  protected DriverRatingAndReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noReviewView, MaterialTextView reviewsNumbers,
      RecyclerView reviewsRecyclerView, RatingBar ratingBar, MaterialTextView ratingNumber,
      MaterialTextView staticViewOne, MaterialTextView staticViewTwo, CommonTopAppBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noReviewView = noReviewView;
    this.reviewsNumbers = reviewsNumbers;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.staticViewOne = staticViewOne;
    this.staticViewTwo = staticViewTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DriverRatingAndReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set for the process, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverRatingAndReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_driver_rating_and_reviews, null, false, component);
  }

  /** The binding classes name their executeBindings step clearDirtyFlags (it clears the dirty bits). */
  public void clearDirtyFlags() {
  }

  /**
   * Runs when the runtime executes a pending rebind and, with nothing to bind, only calls
   * clearDirtyFlags. That call does nothing in this class but zeroes the flag in
   * DriverRatingScreenBinding, so hasPendingBindings turns false afterwards.
   */
  @Override
  protected void executeBindings() {
    clearDirtyFlags();
  }
}
