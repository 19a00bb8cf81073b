/*
 * View binding for an item with a ConstraintLayout root, a photo view and a remove button. Only
 * bind is offered, so the caller must already hold the inflated tree. bind finds both children by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class PhotoItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final AppCompatImageView removeBtn;

    private PhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photo,
            @NonNull AppCompatImageView removeBtn) {
        this.rootView = rootView;
        this.photo = photo;
        this.removeBtn = removeBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If photo is found but removeBtn is not, id is left at R.id.removeBtn and the message
        // names that view.
        missingId: {
            id = R.id.photo;
            // The search covers only views below rootView and returns null on no match; a view
            // here that is not an ImageView throws ClassCastException.
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another type throws
            // ClassCastException.
            return new PhotoItemBinding((ConstraintLayout) rootView, photo, removeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
