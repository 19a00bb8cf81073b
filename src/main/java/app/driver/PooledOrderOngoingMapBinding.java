/*
 * Wraps a layout made of a single FrameLayout. inflate builds it from
 * record_fragment_pooled_order_ongoing_map, and bind exposes that view as both getRoot and
 * mapContainer.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garterio.driver.module_record.R;

public final class PooledOrderOngoingMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout mapContainer;

  private PooledOrderOngoingMapBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout mapContainer) {
    this.rootLayout = rootLayout;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PooledOrderOngoingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the layout root; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PooledOrderOngoingMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, cast rather than looked up, so any other root type throws
    // ClassCastException.
    FrameLayout mapContainer = (FrameLayout) rootView;

    return new PooledOrderOngoingMapBinding((FrameLayout) rootView, mapContainer);
  }
}
