/*
 * Binds a NestedScrollView root that holds three fragment containers and a spacer view. bind looks
 * each child up by ID in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. The root itself is reused as scrollView. inflate always inflates detached and
 * attaches afterwards, so bind sees the layout root.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class PooledOrderOngoingScrollContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final FragmentContainerView currentStopCard;

  @NonNull
  public final FragmentContainerView orderSummary;

  @NonNull
  public final FragmentContainerView priceSummary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewSpace;

  private PooledOrderOngoingScrollContentBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull FragmentContainerView currentStopCard,
      @NonNull FragmentContainerView orderSummary,
      @NonNull FragmentContainerView priceSummary, @NonNull NestedScrollView scrollView,
      @NonNull View viewSpace) {
    this.rootScrollView = rootScrollView;
    this.currentStopCard = currentStopCard;
    this.orderSummary = orderSummary;
    this.priceSummary = priceSummary;
    this.scrollView = scrollView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static PooledOrderOngoingScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PooledOrderOngoingScrollContentBinding bind(@NonNull View rootView) {
    // id holds the ID being searched; after a break it still names the view that was not found,
    // and the message below depends on that.
    int id;
    // Every break leaves this labeled block and falls through to the exception; only a run where
    // all lookups succeed reaches the return.
    missingId: {
      id = R.id.fragment_container_current_stop_card;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the ID is absent.
      FragmentContainerView currentStopCard = ViewBindings.findChildViewById(rootView, id);
      if (currentStopCard == null) {
        break missingId;
      }

      id = R.id.fragment_container_order_summary;
      FragmentContainerView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.fragment_container_price_summary;
      FragmentContainerView priceSummary = ViewBindings.findChildViewById(rootView, id);
      if (priceSummary == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so scrollView and getRoot return the same view.
      // Because the cast sits between lookups, a wrong root type fails before viewSpace is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new PooledOrderOngoingScrollContentBinding((NestedScrollView) rootView, currentStopCard,
          orderSummary, priceSummary, scrollView, viewSpace);
    }
    // getResourceName returns the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
