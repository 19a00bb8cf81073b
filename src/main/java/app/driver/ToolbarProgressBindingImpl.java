/*
 * Concrete binding that pushes max, progress and visibility values onto the toolbar's progress
 * bar. Each setter stores its value, sets its own dirty bit, notifies observers and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the view
 * properties whose inputs changed. setVariable routes generic variable ids to the three setters.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garterio.app_common.R;

public class ToolbarProgressBindingImpl extends ToolbarProgressBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the app bar root and slot 1 the progress bar; neither needs an id entry here.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.progressBarGuideline, 3);
  }
  /**
   * Bits: 0x1 is max, 0x2 visible, 0x4 progress and 0x8 full invalidation. Starting with all bits
   * set makes everything pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout appBar;

  public ToolbarProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToolbarProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.garterio.app_common.ui.common.GlobalToolbar) bindings[2]
        );
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
    this.appBar.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the all-values bit, and every check in executeBindings includes it, so all three
      // properties are applied on the next pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The casts unbox directly, so a null or wrongly typed value for these ids throws; any other
    // id returns false.
    if (SlotIndexConstants.SLOT_21 == variableId) {
      setMax((int) variable);
    }
    else if (SlotIndexConstants.SLOT_23 == variableId) {
      setVisible((boolean) variable);
    }
    else if (SlotIndexConstants.SLOT_22 == variableId) {
      setProgress((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMax(int max) {
    this.max = max;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified first, then the rebind that applies the value is scheduled.
    notifyPropertyChanged(SlotIndexConstants.SLOT_21);
    super.requestRebind();
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SlotIndexConstants.SLOT_23);
    super.requestRebind();
  }

  public void setProgress(int progress) {
    this.progress = progress;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(SlotIndexConstants.SLOT_22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means setters called during this pass set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value is read once, so all view calls in this pass use the same values.
    int max = this.max;
    int progress = this.progress;
    boolean visible = this.visible;
    int progressBarVisibility = 0;

    // 0xa means visible (0x2) or full invalidation (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      if((dirtyFlags & 0xaL) != 0) {
        if(visible) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // visible ? View.VISIBLE : View.GONE
        progressBarVisibility = visible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
      this.progressBar.setVisibility(progressBarVisibility);
    }
    // 0x9 means max (0x1) or full invalidation (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
      this.progressBar.setMax(max);
    }
    // 0xc means progress (0x4) or full invalidation (0x8). Max is applied before progress in the
    // same pass, so the new progress is clamped against the updated max.
    if ((dirtyFlags & 0xcL) != 0) {
      this.progressBar.setProgress(progress);
    }
  }
}
