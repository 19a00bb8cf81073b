/*
 * Binds the views of the record_fragment_pooled_order_complete layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * eight ids in a fixed order. For the included price_summary layout, it wraps the found view in a
 * PriceSummaryContainerBinding instead of storing the view. The binding is constructed only when
 * every lookup succeeded; otherwise the first missing id is reported in a NullPointerException.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * The constructor is private, so bind is the only way to build an instance.
 */
public final class PooledOrderCompleteBinding implements ViewBinding {
  /**
   * Shared by getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View fields are final and are assigned only after bind has found each one.
   */
  @NonNull
  public final CardView cardStopList;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding rather than a view. The view found under price_summary is wrapped by
   * PriceSummaryContainerBinding.bind.
   */
  @NonNull
  public final PriceSummaryContainerBinding priceSummary;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textCompletedTime;

  @NonNull
  public final AppCompatTextView textOrderDisplayId;

  @NonNull
  public final TopAppBar topAppBar;

  private PooledOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardStopList, @NonNull View divider,
      @NonNull PriceSummaryContainerBinding priceSummary, @NonNull RecyclerView rvAddressList,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textCompletedTime,
      @NonNull AppCompatTextView textOrderDisplayId, @NonNull TopAppBar topAppBar) {
    this.rootView = rootView;
    this.cardStopList = cardStopList;
    this.divider = divider;
    this.priceSummary = priceSummary;
    this.rvAddressList = rvAddressList;
    this.scrollView = scrollView;
    this.textCompletedTime = textCompletedTime;
    this.textOrderDisplayId = textOrderDisplayId;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static PooledOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PooledOrderCompleteBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // A failed lookup breaks out to the error path with id still set. The earliest missing id in
    // this order is the one reported.
    missingId: {
      id = R.id.card_stop_list;
      CardView cardStopList = ViewBindings.findChildViewById(rootView, id);
      if (cardStopList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price_summary;
      // Looked up as a plain View, because only the binding wrapped around it is kept.
      View priceSummary = ViewBindings.findChildViewById(rootView, id);
      if (priceSummary == null) {
        break missingId;
      }
      // Runs only after price_summary was found, and before the later lookups. Anything it throws
      // propagates before rv_address_list and the ids after it are checked.
      PriceSummaryContainerBinding binding_priceSummary = PriceSummaryContainerBinding.bind(priceSummary);

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_completed_time;
      AppCompatTextView textCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedTime == null) {
        break missingId;
      }

      id = R.id.text_order_display_id;
      AppCompatTextView textOrderDisplayId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDisplayId == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new PooledOrderCompleteBinding((ConstraintLayout) rootView, cardStopList, divider,
          binding_priceSummary, rvAddressList, scrollView, textCompletedTime, textOrderDisplayId,
          topAppBar);
    }
    // getResourceName turns the saved id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
