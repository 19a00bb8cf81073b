/*
 * Concrete data-binding holder for the file selector dialog layout, which declares no variables. A
 * static table maps each view ID to a slot, mapBindings fills a slot array from root, and the
 * private constructor hands the slots to the base class and schedules a first pass. mDirtyFlags
 * tracks whether a pass is pending: invalidateAll sets it, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;

public class DialogBottomFileSelectorBindingImpl
  extends DialogBottomFileSelectorBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 holds the root, so view IDs start at slot 1 and mapBindings is asked for five slots:
   * the root plus four views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so a fresh instance already reports pending bindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayoutCompat rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.camera, 1);
    sViewsWithIds.put(R.id.photo_library, 2);
    sViewsWithIds.put(R.id.files, 3);
    sViewsWithIds.put(R.id.cancel, 4);
  }
  
  public DialogBottomFileSelectorBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private DialogBottomFileSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots follow the static table: 1 camera, 4 cancel, 3 files, 2 photo library, reordered here
    // to match the base constructor.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
    this.rootLayout = ((LinearLayoutCompat)bindings[0]);
    // Clears the tag on the layout root before setRootTag records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    // Every read and write of mDirtyFlags happens under the instance lock; requestRebind runs
    // after the lock is released.
    synchronized (this)
    {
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
      // Nothing is bound to any view, so the pass only clears the flag; hasPendingBindings then
      // returns false.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The layout observes no fields, so no change ever requests a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
