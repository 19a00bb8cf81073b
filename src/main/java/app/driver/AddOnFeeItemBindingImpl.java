/*
 * Concrete binding for the add-on fee row. It maps the inflated layout's views into an array,
 * hands the label and amount views to the base class, and tracks pending work with one dirty flag.
 * The layout has no variables or observed fields, so a rebind only clears that flag.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public class AddOnFeeItemBindingImpl extends AddOnFeeItemBinding {

  // views
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slot 0 is the root, so label lands in 1 and
    // amount in 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.amount, 2);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AddOnFeeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

  }

  private AddOnFeeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is reversed against the map: bindings[2] (amount) is passed first as amountText,
    // and bindings[1] (label) second as labelText.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
