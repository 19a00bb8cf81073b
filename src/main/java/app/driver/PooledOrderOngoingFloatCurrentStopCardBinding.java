/*
 * Binds the views of the record_fragment_pooled_order_ongoing_float_current_stop_card layout,
 * whose root is a FrameLayout, to typed fields. inflate builds the tree and passes its root to
 * bind. bind checks six ids in a fixed order and wraps the included current_stop_layout view in a
 * PooledOrderStopCardBinding. The binding is built only when every lookup succeeded; otherwise the
 * first missing id is thrown in a NullPointerException.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PooledOrderOngoingFloatCurrentStopCardBinding implements ViewBinding {
  /**
   * Shared by getRoot and getRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCurrentStop;

  /**
   * Holds a nested binding built from the view found under current_stop_layout, not the view
   * itself.
   */
  @NonNull
  public final PooledOrderStopCardBinding currentStopLayout;

  @NonNull
  public final View dividerRetry;

  @NonNull
  public final LinearLayoutCompat layoutRetry;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView textRetry;

  private PooledOrderOngoingFloatCurrentStopCardBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardCurrentStop, @NonNull PooledOrderStopCardBinding currentStopLayout,
      @NonNull View dividerRetry, @NonNull LinearLayoutCompat layoutRetry,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView textRetry) {
    this.rootView = rootView;
    this.cardCurrentStop = cardCurrentStop;
    this.currentStopLayout = currentStopLayout;
    this.dividerRetry = dividerRetry;
    this.layoutRetry = layoutRetry;
    this.llContent = llContent;
    this.textRetry = textRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static PooledOrderOngoingFloatCurrentStopCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_float_current_stop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PooledOrderOngoingFloatCurrentStopCardBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Each failed lookup breaks out to the error path, and the earliest missing id in this order
    // is the one reported.
    missingId: {
      id = R.id.card_current_stop;
      CardView cardCurrentStop = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentStop == null) {
        break missingId;
      }

      id = R.id.current_stop_layout;
      View currentStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentStopLayout == null) {
        break missingId;
      }
      // Called only after current_stop_layout was found. Anything it throws propagates before
      // divider_retry and the ids after it are checked.
      PooledOrderStopCardBinding binding_currentStopLayout = PooledOrderStopCardBinding.bind(currentStopLayout);

      id = R.id.divider_retry;
      View dividerRetry = ViewBindings.findChildViewById(rootView, id);
      if (dividerRetry == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayoutCompat layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_retry;
      AppCompatTextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new PooledOrderOngoingFloatCurrentStopCardBinding((FrameLayout) rootView,
          cardCurrentStop, binding_currentStopLayout, dividerRetry, layoutRetry, llContent,
          textRetry);
    }
    // The saved id is rendered as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
