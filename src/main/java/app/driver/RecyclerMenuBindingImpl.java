/*
 * Concrete holder for the recycler menu layout: the static table puts the menu RecyclerView in
 * slot 1, mapBindings fills a two-slot array with the root in slot 0, and the constructor passes
 * the RecyclerView to the base class. The only variable, the view model, is accepted through
 * setVariable when the id equals SlotIndexConstants.SLOT_13; setViewModel stores it without
 * marking anything dirty, and executeBindings reads no variable and only clears mDirtyFlags.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.R;

public class RecyclerMenuBindingImpl
  extends RecyclerMenuBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.menu, 1);
  }
  
  public RecyclerMenuBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private RecyclerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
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
      // Sets the dirty mask to the single bit 2L; any nonzero value makes hasPendingBindings
      // return true.
      this.mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = false;
    // Any other id leaves the view model untouched and returns false, telling the caller this
    // binding has no such variable.
    if (SlotIndexConstants.SLOT_13 == variableId)
    {
      // The cast throws ClassCastException if the value is not a BottomMenuFragment; null passes
      // through.
      setViewModel((BottomMenuFragment)variable);
      variableSet = true;
    }
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable BottomMenuFragment viewModel)
  {
    // No requestRebind here, so setting the view model alone does not mark a pending binding.
    this.viewModel = viewModel;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
