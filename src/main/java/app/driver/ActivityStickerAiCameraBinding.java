/*
 * Exposes typed references to the eleven views of the sticker camera screen and inflates its
 * layout through the default binding component. The binding declares no variables. executeBindings
 * only calls clearDirtyFlags, and setVariable returns whatever onLocalFieldChange answers. A
 * subclass changes both behaviours by overriding those two hooks; here they do nothing and report
 * false.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.app_common.customview.CameraFloatingButton;
import com.garterio.app_common.customview.CameraFrameView;
import com.garterio.app_common.customview.StickerPhotoConfirmView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityStickerAiCameraBinding extends ViewDataBinding {
    public final CameraFrameView cameraFrameDefault;
    public final CameraFrameView cameraFrameResult;
    public final PreviewView cameraPreview;
    public final CameraFloatingButton takePhotoButton;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView exampleImage;
    public final AppCompatImageView flashlightButton;
    public final MaterialTextView cameraFrameHint;
    public final MaterialTextView cannotScanText;
    public final MaterialTextView takePhotoHint;
    public final StickerPhotoConfirmView confirmView;

    /**
     * Argument order matters: the two frames, then the preview, shutter button, three image views,
     * three text views and the confirm view. Swapping two arguments of the same type still
     * compiles but silently mixes up those views, for example the close, example and flashlight
     * images.
     */
    protected ActivityStickerAiCameraBinding(
            Object bindingComponent, View view, int viewCount,
            CameraFrameView cameraFrameDefault,
            CameraFrameView cameraFrameResult, PreviewView cameraPreview,
            CameraFloatingButton takePhotoButton,
            AppCompatImageView closeButton,
            AppCompatImageView exampleImage,
            AppCompatImageView flashlightButton,
            MaterialTextView cameraFrameHint,
            MaterialTextView cannotScanText,
            MaterialTextView takePhotoHint,
            StickerPhotoConfirmView confirmView) {
        super(bindingComponent, view, viewCount);
        this.cameraFrameDefault = cameraFrameDefault;
        this.cameraFrameResult = cameraFrameResult;
        this.cameraPreview = cameraPreview;
        this.takePhotoButton = takePhotoButton;
        this.closeButton = closeButton;
        this.exampleImage = exampleImage;
        this.flashlightButton = flashlightButton;
        this.cameraFrameHint = cameraFrameHint;
        this.cannotScanText = cannotScanText;
        this.takePhotoHint = takePhotoHint;
        this.confirmView = confirmView;
    }

    public static ActivityStickerAiCameraBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickerAiCameraBinding inflateWithComponent(
            LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStickerAiCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sticker_ai_camera, null, false, bindingComponent);
    }

    /** The binding class names its executeBindings step clearDirtyFlags and its setVariable onLocalFieldChange. */
    public void clearDirtyFlags() {
    }

    /**
     * Returns false, so setVariable reports every variable id as unknown unless a subclass
     * overrides this.
     */
    public boolean onLocalFieldChange(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on every binding pass and only resets the pending state, because no variable values
        // exist to write into the views.
        clearDirtyFlags();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The boolean tells the data binding runtime whether the id was accepted.
        return onLocalFieldChange(variableId, variable);
    }
}
