/*
 * Wraps a layout whose root is itself a FragmentContainerView. inflate builds it from
 * record_fragment_proof_of_dropoff_flow, and bind exposes that one view as both getRoot and
 * fragmentContainer.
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

public final class ProofOfDropoffFlowBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView flowRoot;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ProofOfDropoffFlowBinding(@NonNull FragmentContainerView flowRoot,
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
  public static ProofOfDropoffFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root; attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_proof_of_dropoff_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProofOfDropoffFlowBinding bind(@NonNull View rootView) {
    // Rejects null explicitly despite the NonNull annotation, throwing with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched, so a root of another type throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ProofOfDropoffFlowBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
