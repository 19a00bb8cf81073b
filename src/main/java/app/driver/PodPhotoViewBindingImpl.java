/*
 * Concrete binding for the pod photo layout. It maps the inflated views into a four-slot array,
 * passes three of them to the base class, and accepts one variable, photoView, by id. Setting that
 * variable only stores it, and executeBindings just clears the dirty flag, so no view is updated
 * from it here.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.LoadingPhotoView;

public class PodPhotoViewBindingImpl extends PodPhotoViewBinding {

  // views
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root CardView; the loading view, photo and cancel icon take slots 1 to 3.
    sViewsWithIds.put(R.id.v_pod_photoview_loading, 1);
    sViewsWithIds.put(R.id.iv_pod_photoview_photo, 2);
    sViewsWithIds.put(R.id.iv_pod_photoview_cancel, 3);
  }

  private final androidx.cardview.widget.CardView mboundView0;

  public PodPhotoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }

  private PodPhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so slot 3 is passed as the cancel icon, slot
    // 2 as the photo, and slot 1 as the loading view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[1]
        );

    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to zero.
        dirtyFlags = 0x2L;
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
    // Any id other than BR.photoView returns false and leaves the stored value unchanged.
    if (BR.photoView == variableId) {
      setPhotoView((LoadingPhotoView) variable);
    }

    else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setPhotoView(LoadingPhotoView Photo_view) {
    super.mPhotoView = Photo_view;}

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
