/*
 * Concrete binding for the filter-and-no-order layout, built from a root view whose children are
 * already inflated. A static table maps view ids to slots, and mapBindings fills a five-slot array
 * with the root in slot 0. The private constructor then casts the slots into the base class
 * fields. The layout binds no variables, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.button.CommonButton;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.layout.NewBannerLayout;
import com.google.android.material.textview.MaterialTextView;

public class FilterNoOrderBindingImpl extends FilterNoOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root layout, so the listed ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_filter_duty, 1);
    sViewsWithIds.put(R.id.iv_image, 2);
    sViewsWithIds.put(R.id.tv_try_remove_subscription, 3);
    sViewsWithIds.put(R.id.tv_remove_filter, 4);
  }

  public FilterNoOrderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FilterNoOrderBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slots are passed by argument position, not slot order: slot 4 (tv_remove_filter) becomes
    // removeFilterButton and slot 3 becomes tvTryRemoveSubscription.
    super(bindingComponent, root, 0
        , (NewBannerLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (CommonButton) bindings[4]
        , (MaterialTextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because no variable or field has a flag of its own. Any non-zero value
      // means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
