/*
 * Holds typed references to the photo image and remove button inside one evidence-photo layout
 * whose root is a ConstraintLayout. A caller either inflates the layout or passes an existing root
 * to bind. Inflating always happens detached: the root is added to the parent only when asked, and
 * then bind runs. bind looks up each child by id and, on the first miss, throws with that id's
 * resource name.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelOrderEvidencePhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView photoImage;

    public final AppCompatImageView removeButton;

    private CancelOrderEvidencePhotoBinding(ConstraintLayout rootView,
            AppCompatImageView photoImage, AppCompatImageView removeButton) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.removeButton = removeButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CancelOrderEvidencePhotoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand means the View returned
        // is the inflated layout root rather than the parent, which bind needs for its
        // ConstraintLayout cast.
        View root = inflater.inflate(R.layout.record_cancel_order_evidence_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelOrderEvidencePhotoBinding bind(View rootView) {
        int id;
        // When a lookup fails, the code breaks out of this labeled block with id still holding the
        // id that was not found, so one shared throw can report it. For example, if R.id.photo
        // exists but R.id.removeBtn does not, the message names removeBtn.
        missingId: {
            id = R.id.photo;
            AppCompatImageView photoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            return new CancelOrderEvidencePhotoBinding((ConstraintLayout) rootView, photoImage,
                    removeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
