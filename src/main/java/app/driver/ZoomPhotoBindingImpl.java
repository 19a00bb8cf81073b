/*
 * Concrete binding for the zoom photo layout that makes a tap on the image close the bound dialog.
 * The constructor maps the views, wraps this binding in a PositionClickListener with id 1 and
 * marks everything dirty. executeBindings installs that listener on the image during the full
 * pass, and onPositionClick dismisses whatever dialog is bound at tap time. setDialog only stores
 * the dialog and requests a rebind, because the listener reads the field when the image is tapped.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garterio.app_common.R;

public class ZoomPhotoBindingImpl extends ZoomPhotoBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the zoom view; slots 0 and 1, the root and the image, are found without an id
    // entry.
    sViewsWithIds.put(R.id.photo_zoom, 2);
  }
  /**
   * Bits: 0x1 is the dialog and 0x2 full invalidation.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  public ZoomPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ZoomPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.garterio.app_common.customview.ZoomImageView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    // The listener exists before this call, so the first pass has a non-null callback to install.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-invalidation bit, which executeBindings needs in order to attach the click
      // listener.
      mDirtyFlags = 0x2L;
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
    // The cast accepts null; a value of another type for this id throws ClassCastException.
    if (SlotIndexConstants.SLOT_13 == variableId) {
      setDialog((ZoomPhotoDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable ZoomPhotoDialogFragment Dialog) {
    this.dialogModel = Dialog;
    synchronized(this) {
      // Sets bit 0x1, which executeBindings does not test, so a dialog change alone updates no
      // view; the listener reads the new field when the image is tapped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SlotIndexConstants.SLOT_13);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full pass, since it never changes after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imageView.setOnClickListener(clickCallback);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // The position and the clicked view are not used; any tap dismisses the bound dialog.
    boolean dialogModelJavaLangObjectNull = false;
    // Reading the field into a local once means a concurrent setDialog cannot turn it null between
    // the check and the dismiss.
    ZoomPhotoDialogFragment dialogModel = this.dialogModel;

    dialogModelJavaLangObjectNull = (dialogModel) != (null);
    if (dialogModelJavaLangObjectNull) {
      dialogModel.dismiss();
    }
  }
}
