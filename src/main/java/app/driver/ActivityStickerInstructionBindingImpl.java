/*
 * Concrete binding for the sticker instruction layout. The constructor collects the layout's views
 * into an array by the slot numbers in sViewsWithIds, hands them to the abstract parent, and
 * clears the tags the binder used to find them. The layout has no variables, so the dirty flag
 * only tracks whether the initial pass is pending, and executeBindings just clears it.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garterio.app_common.R;

public class ActivityStickerInstructionBindingImpl extends ActivityStickerInstructionBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 and 1 are not listed here; the constructor reads them as the root and the frame
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_content, 2);
    sViewsWithIds.put(R.id.bar_sticker_instruction, 3);
    sViewsWithIds.put(R.id.tv_sticker_instruction_title, 4);
    sViewsWithIds.put(R.id.bt_navigation, 5);
  }
  /**
   * Starts with every bit set so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  public ActivityStickerInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array length, one past the highest slot index, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityStickerInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array indexes must match sViewsWithIds: 3 is the app bar, 5 the button and 4 the title. Slot
    // 2 is wrapped in its own binding, or becomes null when that view is absent.
    super(bindingComponent, root, 0
        , (com.components.topAppBar.CommonTopAppBar) bindings[3]
        , (com.garterio.common_android.view.CommonButton) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (bindings[2] != null) ? StickerSampleBinding.bind((android.view.View) bindings[2]) : null
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was set on the root for the view lookup.
    this.rootLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough because there is no variable to track separately.
      mDirtyFlags = 0x1L;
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

  /**
   * Returns true for any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind; clearing the flags makes hasPendingBindings report false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
