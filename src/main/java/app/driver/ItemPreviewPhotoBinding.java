/*
 * Wraps the photo preview item, whose single zoomable image view is looked up under the root.
 * inflate creates the item layout, attaches it to parent only on request, and delegates to bind.
 * bind throws, naming the id, if the image view is absent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.customview.ZoomImageView;
import com.garterio.driver.module_record.R;

public final class ItemPreviewPhotoBinding implements ViewBinding {

    public final ZoomImageView imagePhotoPreview;

    private final ConstraintLayout rootView;

    private ItemPreviewPhotoBinding(ConstraintLayout rootView,
            ZoomImageView imagePhotoPreview) {
        this.rootView = rootView;
        this.imagePhotoPreview = imagePhotoPreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPreviewPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens below so that bind receives the
        // item root rather than parent.
        View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPreviewPhotoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_photo_preview;
            ZoomImageView imagePhotoPreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePhotoPreview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPreviewPhotoBinding((ConstraintLayout) rootView, imagePhotoPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
