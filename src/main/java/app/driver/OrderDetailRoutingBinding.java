/*
 * Wraps the order detail routing layout, which exposes no child views. bind only checks the root
 * for null and casts it to the ConstraintLayout kept as the binding's root.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class OrderDetailRoutingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OrderDetailRoutingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.record_activity_order_detail_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailRoutingBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly despite the NonNull annotation. Without this check the cast
    // would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderDetailRoutingBinding((ConstraintLayout) rootView);
  }
}
