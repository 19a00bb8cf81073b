/*
 * Wraps a layout whose root is itself a FragmentContainerView. inflate builds it from
 * record_fragment_pooled_order_ongoing_flow and passes it to bind, which exposes that one view
 * both as getRoot and as fragmentContainer.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garterio.driver.module_record.R;

public final class PooledOrderOngoingFlowBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView flowRoot;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private PooledOrderOngoingFlowBinding(@NonNull FragmentContainerView flowRoot,
      @NonNull FragmentContainerView fragmentContainer) {
    this.flowRoot = flowRoot;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return flowRoot;
  }

  @NonNull
  public static PooledOrderOngoingFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives bind the layout root. addView then attaches it, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PooledOrderOngoingFlowBinding bind(@NonNull View rootView) {
    // The null check is explicit despite the NonNull annotation, so a null root fails here with
    // the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast directly, so a root of another type fails with
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new PooledOrderOngoingFlowBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
