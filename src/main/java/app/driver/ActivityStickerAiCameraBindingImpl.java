/*
 * Concrete binding for the sticker camera layout: it finds the views by id, hands them to the
 * parent constructor and tracks pending rebinds in one flag word. The static table maps each
 * layout id to a slot in the array that mapBindings fills, with slot 0 holding the root
 * ConstraintLayout. Construction marks everything dirty and requests a rebind. The parent's
 * executeBindings then calls clearDirtyFlags here, which sets the word back to zero.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.app_common.customview.CameraFloatingButton;
import com.garterio.app_common.customview.CameraFrameView;
import com.garterio.app_common.customview.StickerPhotoConfirmView;
import com.google.android.material.textview.MaterialTextView;

public class ActivityStickerAiCameraBindingImpl extends ActivityStickerAiCameraBinding {

    /**
     * Slots 1 to 11 must match the casts in the private constructor; changing a slot here without
     * changing its cast puts the wrong view in a field or throws ClassCastException.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cameraPreview, 1);
        viewIdToIndex.put(R.id.iv_close_button, 2);
        viewIdToIndex.put(R.id.iv_flashlight, 3);
        viewIdToIndex.put(R.id.iv_example, 4);
        viewIdToIndex.put(R.id.tv_cannot_scan, 5);
        viewIdToIndex.put(R.id.camera_frame_default, 6);
        viewIdToIndex.put(R.id.camera_frame_result, 7);
        viewIdToIndex.put(R.id.tv_camera_frame_hint, 8);
        viewIdToIndex.put(R.id.camera_take_photo_button, 9);
        viewIdToIndex.put(R.id.tv_take_photo_hint, 10);
        viewIdToIndex.put(R.id.view_confirm, 11);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; every read and write in the methods below holds this
     * object's monitor.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public ActivityStickerAiCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 is the slot count: the root plus the eleven mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includedLayouts, viewIdToIndex));
    }

    private ActivityStickerAiCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (CameraFrameView) boundViews[6], (CameraFrameView) boundViews[7], (PreviewView) boundViews[1], (CameraFloatingButton) boundViews[9], (AppCompatImageView) boundViews[2], (AppCompatImageView) boundViews[4], (AppCompatImageView) boundViews[3], (MaterialTextView) boundViews[8], (MaterialTextView) boundViews[5], (MaterialTextView) boundViews[10], (StickerPhotoConfirmView) boundViews[11]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view so
        // the runtime can find it from there.
        rootLayout.setTag(null);
        setRootTag(view);
        // Starts dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean onLocalFieldChange(int variableId, Object variable) {
        // Overrides the parent's false, so setVariable answers true for any id and value even
        // though no variable exists to hold it.
        return true;
    }
}
