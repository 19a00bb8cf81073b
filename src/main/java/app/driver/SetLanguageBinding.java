/*
 * Concrete binding for the language-list layout, which has no binding expressions. It maps the
 * toolbar and RecyclerView into array slots 1 and 2 and hands them to LanguageListBinding, and its
 * bind pass only clears the dirty flag. No LiveData fields are observed, so onFieldChange never
 * requests a rebind.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;

public class SetLanguageBinding extends LanguageListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topAppBar, 1);
    sViewsWithIds.put(R.id.rv_set_language_list, 2);
  }

  /**
   * Starts with every bit set; invalidateAll narrows it to 0x1 and executeBindings clears it,
   * after which hasPendingBindings reports false.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SetLanguageBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SetLanguageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.components.topAppBar.CommonTopAppBar) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
