/*
 * Binds an already-inflated image-with-description item view to typed references for its two
 * images and two texts. bind looks the views up in a fixed order and either returns the holder or
 * throws with the first missing id. There is no inflate helper here, so callers inflate the layout
 * themselves.
 */
package app.driver;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemImageDescriptionBinding implements ViewBinding {

    public final AppCompatImageView image;

    public final AppCompatImageView imageOverlay;

    public final MaterialTextView textContent;

    public final MaterialTextView textImageDescription;

    private final ConstraintLayout rootView;

    private ItemImageDescriptionBinding(ConstraintLayout rootView,
            AppCompatImageView image, AppCompatImageView imageOverlay,
            MaterialTextView textContent,
            MaterialTextView textImageDescription) {
        this.rootView = rootView;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.textContent = textContent;
        this.textImageDescription = textImageDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemImageDescriptionBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the missing view. For
        // example, a layout without image_overlay reports image_overlay even though image was
        // found.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_overlay;
            AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = R.id.text_content;
            MaterialTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_image_description;
            MaterialTextView textImageDescription = ViewBindings.findChildViewById(rootView, id);
            if (textImageDescription == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws even after all four lookups
            // succeed.
            return new ItemImageDescriptionBinding((ConstraintLayout) rootView, image, imageOverlay,
                    textContent, textImageDescription);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
