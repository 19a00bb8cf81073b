/*
 * Concrete data binding for the help center web layout. The constructor collects the header bar,
 * WebView, container frame and image into a five-slot array by the ids in sViewsWithIds and passes
 * them to AppCommonActivityHelpcenterWebBinding, keeping the root linear layout locally. Nothing
 * is bound, so the dirty flag only marks the initial pass as pending until executeBindings clears
 * it.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garterio.app_common.R;

public class HelpcenterWebBindingImpl extends AppCommonActivityHelpcenterWebBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids fill slots 1 to 4; slot 0, the root, is read separately.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.customViewContainer, 3);
    sViewsWithIds.put(R.id.networkState, 4);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout headerLayout;

  public HelpcenterWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HelpcenterWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, so slot 3, the container, comes first and
    // slot 2, the WebView, comes last.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (com.garterio.common_android.view.TopAppBar) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.webkit.WebView) bindings[2]
        );
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    // Drops the tag that was used to find the root during mapping.
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit, because no variable exists.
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
    // Returns true for every id, although the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flags so hasPendingBindings becomes false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
