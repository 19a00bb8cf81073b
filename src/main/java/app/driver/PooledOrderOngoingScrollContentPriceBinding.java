/*
 * Binds a FrameLayout root that contains an included price summary layout. bind finds the included
 * view by the price_summary ID and hands it to PriceSummaryBinding.bind. inflate builds the whole
 * layout from record_fragment_pooled_order_ongoing_scroll_content_price.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class PooledOrderOngoingScrollContentPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * A nested binding rather than a view; the summary's views are reached through its own fields.
   */
  @NonNull
  public final PriceSummaryBinding priceSummary;

  private PooledOrderOngoingScrollContentPriceBinding(@NonNull FrameLayout rootFrame,
      @NonNull PriceSummaryBinding priceSummary) {
    this.rootFrame = rootFrame;
    this.priceSummary = priceSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PooledOrderOngoingScrollContentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_scroll_content_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PooledOrderOngoingScrollContentPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_summary;
      // Looked up as a plain View, since the nested binding, not this class, decides the included
      // layout's types.
      View priceSummary = ViewBindings.findChildViewById(rootView, id);
      if (priceSummary == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes through unchanged, so it does not get this
      // method's missing-ID message.
      PriceSummaryBinding bindingPriceSummary = PriceSummaryBinding.bind(priceSummary);

      return new PooledOrderOngoingScrollContentPriceBinding((FrameLayout) rootView,
          bindingPriceSummary);
    }
    // Reached only when price_summary itself is absent; the message names it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
