/*
 * Abstract data-binding base that stores typed references to the layout's root and its fragment
 * container. A subclass supplies both views after mapping the layout.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Data binding for a layout whose root ConstraintLayout hosts a single FragmentContainerView.
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
  @NonNull public final ConstraintLayout constraintRoot;
  @NonNull public final FragmentContainerView fragmentContainer;

  /**
   * Passes the binding component, the root and the count of observed fields up to ViewDataBinding.
   * The two views are stored as given, without checks.
   */
  protected FragmentBindingBase(
          Object _bindingComponent,
          View _root,
          int _localFieldCount,
          ConstraintLayout constraintRoot,
          FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.fragmentContainer = fragmentContainer;
  }
}
