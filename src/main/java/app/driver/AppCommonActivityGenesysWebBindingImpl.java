/*
 * Concrete data binding for the layout declared by GenesysWebBinding, which holds a header top app
 * bar and a WebView. The constructor maps the views into a three-slot array, passes slots 1 and 2
 * to the parent, and keeps the root linear layout itself. With no bound variables, the dirty flag
 * only records whether the first binding pass is still pending.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garterio.app_common.R;

public class AppCommonActivityGenesysWebBindingImpl extends GenesysWebBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids here fill slots 1 and 2; slot 0 is the root and is read directly by the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.webview, 2);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout headerLayout;

  public AppCommonActivityGenesysWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 3 covers slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppCommonActivityGenesysWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garterio.common_android.view.TopAppBar) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the binder used to locate the root view.
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices because nothing is bound.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
