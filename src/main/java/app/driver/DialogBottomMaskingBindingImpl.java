/*
 * Concrete data-binding holder for the bottom masking dialog layout, which declares no variables.
 * The static table maps five view IDs to slots 1 through 5, mapBindings fills a six-slot array
 * with the root in slot 0, and the private constructor passes the views to the base class before
 * scheduling a first pass. mDirtyFlags records a pending pass: invalidateAll sets it,
 * executeBindings only clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;

public class DialogBottomMaskingBindingImpl
  extends DialogBottomMaskingBinding
{
  /**
   * Slot numbers here decide the bindings array indexes read in the private constructor; slot 0 is
   * left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Starts at -1 so a fresh instance reports pending bindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.iv_bottom_masking_cancel, 1);
    sViewsWithIds.put(R.id.iv_bottom_masking, 2);
    sViewsWithIds.put(R.id.tv_bottom_masking_title, 3);
    sViewsWithIds.put(R.id.iv_bottom_masking_content, 4);
    sViewsWithIds.put(R.id.btn_bottom_masking_got_it, 5);
  }
  
  public DialogBottomMaskingBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private DialogBottomMaskingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Trace of the slots: 5 btn_bottom_masking_got_it becomes gotItButton, 2 iv_bottom_masking the
    // image, 1 iv_bottom_masking_cancel the cancel image, 4 iv_bottom_masking_content the content
    // (cast to AppCompatTextView), and 3 tv_bottom_masking_title the title.
    super(bindingComponent, root, 0, (AppCompatButton)bindings[5], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Set under the lock; requestRebind runs after the lock is released.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // No view is written, so the pass only marks the binding clean.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The layout observes no fields, so this never triggers a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
