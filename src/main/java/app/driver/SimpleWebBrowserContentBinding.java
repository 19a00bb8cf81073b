/*
 * Binds the web browser screen layout, pushing a view model's page progress and load state into
 * the included app bar. setModel stores the model and marks it dirty. executeBindings then reads
 * the model's progress and state LiveData, observes them, and sets the bar's progress and
 * visibility, showing the bar only while the state is PageLoadState.Loading. Later LiveData
 * changes reach onFieldChange, which sets one dirty bit per source so the next pass redoes only
 * the affected work.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garterio.app_common.R;
import com.garterio.app_common.browser.SimpleWebBrowserViewModel;

public class SimpleWebBrowserContentBinding extends SimpleWebBrowserBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes the app bar layout, and that layout's binding lands in slot 1;
    // the webBrowserContainer id maps to slot 2, and the three slots match the count given to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"app_common_app_bar_layout"},
            new int[] {1},
            new int[] {R.layout.app_common_app_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webBrowserContainer, 2);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * The bits are 0x1 for progress changed, 0x2 for app bar changed, 0x4 for state changed, 0x8 for
   * a new model and 0x10 for full invalidation. All bits start set, so bindings count as pending
   * until the first execution.
   */
  private long mDirtyFlags = -1L;

  public SimpleWebBrowserContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SimpleWebBrowserContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (ToolbarProgressBinding) bindings[1]
        , (FragmentContainerView) bindings[2]
        );
    setContainedBinding(this.appBar);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets only the full-invalidate bit, which all three masks in executeBindings include,
            // so everything is rebound and setMax runs again.
            mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own dirty state, so it is invalidated separately.
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (SlotIndexConstants.MODEL == variableId) {
      setModel((SimpleWebBrowserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SimpleWebBrowserViewModel Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(SlotIndexConstants.MODEL);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelProgress((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeAppBar((ToolbarProgressBinding) object, fieldId);
      case 2 :
        return onChangeModelState((LiveData<PageLoadState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelProgress(LiveData<Integer> ModelProgress, int fieldId) {
    // Only a whole-value change marks progress dirty; any other field id is ignored and reported
    // as unhandled.
    if (fieldId == SlotIndexConstants.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBar(ToolbarProgressBinding AppBar, int fieldId) {
    if (fieldId == SlotIndexConstants.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelState(LiveData<PageLoadState> ModelState, int fieldId) {
    if (fieldId == SlotIndexConstants.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so changes that arrive during binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int progressValue = 0;
    boolean appBarVisible = false;
    SimpleWebBrowserViewModel model = this.model;
    LiveData<Integer> modelProgress = null;
    LiveData<PageLoadState> modelState = null;
    Integer modelProgressGetValue = null;
    boolean modelStateInstanceofLoading = false;
    PageLoadState modelStateGetValue = null;

    // 0x1d is the union of the progress mask 0x19 (invalidate, model, progress) and the state mask
    // 0x1c (invalidate, model, state); a lone app bar change of 0x2 skips both blocks.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (model != null) {
          // read model.progress
          modelProgress = model.getProgress();
        }
        // Re-registering moves observation in slot 0 to the current model's progress LiveData;
        // with no model it passes null, so nothing is observed there.
        updateLiveDataRegistration(0, modelProgress);


        if (modelProgress != null) {
          // read model.progress.getValue()
          modelProgressGetValue = modelProgress.getValue();
        }


        // read safeUnbox(model.progress.getValue())
        progressValue = ViewDataBinding.safeUnbox(modelProgressGetValue);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (model != null) {
          // read model.state
          modelState = model.getState();
        }
        updateLiveDataRegistration(2, modelState);


        if (modelState != null) {
          // read model.state.getValue()
          modelStateGetValue = modelState.getValue();
        }


        // read model.state.getValue() instanceof PageLoadState.Loading
        modelStateInstanceofLoading = (modelStateGetValue) instanceof PageLoadState.Loading;
        // Only Loading shows the bar; a null model, a null state value or any other state hides
        // it.
        appBarVisible = ((modelStateInstanceofLoading) ? (true) : (false));
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // The maximum is set only on full invalidation, as right after construction; a new model
      // (0x8) or a progress change (0x1) leaves it alone.
      this.appBar.setMax(100);
    }
    if ((dirtyFlags & 0x19L) != 0) {


      // A missing model or a null progress value reaches here as 0 through safeUnbox.
      this.appBar.setProgress(progressValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {


      this.appBar.setVisible(appBarVisible);
    }
    executeBindingsOn(appBar);
  }
}
