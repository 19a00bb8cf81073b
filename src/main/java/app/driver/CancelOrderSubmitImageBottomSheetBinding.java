/*
 * Binds the submit-image bottom sheet layout, exposing camera, photo library and cancel text
 * views, plus the root LinearLayout twice, as rootView and rootContainer. The one-argument inflate
 * passes a null parent and no attach, and both inflate paths end in bind. bind resolves the three
 * children in the order camera, cancel, photoLibrary and throws naming the first id it cannot
 * find.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelOrderSubmitImageBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView cameraText;

    public final MaterialTextView cancelText;

    /**
     * Refers to the same LinearLayout object as rootView; bind casts the root once for each field.
     */
    public final LinearLayout rootContainer;

    public final MaterialTextView photoLibraryText;

    private CancelOrderSubmitImageBottomSheetBinding(LinearLayout rootView,
            MaterialTextView cameraText,
            MaterialTextView cancelText,
            LinearLayout rootContainer,
            MaterialTextView photoLibraryText) {
        this.rootView = rootView;
        this.cameraText = cameraText;
        this.cancelText = cancelText;
        this.rootContainer = rootContainer;
        this.photoLibraryText = photoLibraryText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CancelOrderSubmitImageBottomSheetBinding inflate(
        LayoutInflater inflater
    ) {
        // With a null parent, the two-argument inflate never reaches parent.addView, because
        // attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static CancelOrderSubmitImageBottomSheetBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_cancel_order_submit_image_bottom_sheet, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelOrderSubmitImageBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.camera;
            MaterialTextView cameraText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.cancel;
            MaterialTextView cancelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // Taken from the root itself instead of a lookup, so it can never be the cause of a
            // missing-id error.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.photoLibrary;
            MaterialTextView photoLibraryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (photoLibraryText == null) {
                break missingId;
            }

            return new CancelOrderSubmitImageBottomSheetBinding((LinearLayout) rootView, cameraText,
                    cancelText, rootContainer, photoLibraryText);
        }
        // getResourceName turns the int id left by the failed lookup into its package:type/name
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
