/*
 * Binds the bag-recognition camera screen's layout. A static table gives each of twelve view IDs a
 * slot in a thirteen-slot array, mapBindings fills that array from the inflated tree, and the
 * constructor passes the slots to the parent binding as typed views. Dirty flags, guarded by the
 * binding's own lock, track pending work: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them. The view model is stored by setVariable or bindViewModel, but no
 * view property is written from it here and no observable fields are watched.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public class DriverBagRecognitionBinding extends DriverKitRecognitionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets the single initial bit 0x2.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the IDs take slots 1 to 12. Each index must match
        // the bindings[...] position cast in the private constructor; for example,
        // R.id.iv_flashlight goes to slot 3 and is passed as the second ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.rl_title_a_test, 2);
        sViewsWithIds.put(R.id.iv_flashlight, 3);
        sViewsWithIds.put(R.id.iv_example, 4);
        sViewsWithIds.put(R.id.rl_title_b_test, 5);
        sViewsWithIds.put(R.id.camera_frame, 6);
        sViewsWithIds.put(R.id.tv_camera_frame_hint, 7);
        sViewsWithIds.put(R.id.camera_frame_driverbag, 8);
        sViewsWithIds.put(R.id.camera_frame_license_plate, 9);
        sViewsWithIds.put(R.id.tv_object_missing, 10);
        sViewsWithIds.put(R.id.tv_cannot_scan, 11);
        sViewsWithIds.put(R.id.view_confirm, 12);
    }

    /**
     * The 13 passed to mapBindings is the array size: the root plus the twelve ID slots. sIncludes
     * is null, so no included-layout mapping is supplied.
     */
    public DriverBagRecognitionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 13,
                sIncludes, sViewsWithIds));
    }

    private DriverBagRecognitionBinding(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0,
                (com.garterio.app_common.customview.CameraFrameView) bindings[6],
                (com.garterio.app_common.customview.CameraFrameView) bindings[8],
                (com.garterio.app_common.customview.CameraFrameView) bindings[9],
                (androidx.camera.view.PreviewView) bindings[1],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10],
                (com.garterio.app_common.customview.DriverKitPhotoConfirmView) bindings[12]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view.
        // invalidateAll runs last, so the first rebind is requested only after every field is
        // assigned.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable ID is accepted; any other ID returns false, which tells the
        // caller the variable was not set by this binding.
        if (IntConstants.viewModel == variableId) {
            bindViewModel((com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel viewModel) {
        // Assigning the field neither changes mDirtyFlags nor requests a rebind, so setting a new
        // view model alone leaves hasPendingBindings unchanged.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // This only resets the flags. For example, after invalidateAll sets 0x2, this brings them
        // to 0 and hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
