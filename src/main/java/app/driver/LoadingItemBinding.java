/*
 * Gives typed access to a loading item row's photo and remove-button image views. inflate creates
 * the row from its layout and passes it to bind, which finds both children by id or throws with
 * the name of the one that is missing.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class LoadingItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView photo;

    public final AppCompatImageView removeBtn;

    private LoadingItemBinding(ConstraintLayout rootView, AppCompatImageView photo,
            AppCompatImageView removeBtn) {
        this.rootView = rootView;
        this.photo = photo;
        this.removeBtn = removeBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoadingItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.record_item_loading, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoadingItemBinding bind(View rootView) {
        int id;
        // The lookups run photo first, then removeBtn, so if both views are absent the error names
        // the photo id.
        missingId: {
            id = R.id.photo;
            AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // rootView is cast without a check. If the root is not a ConstraintLayout, this line
            // throws ClassCastException instead of the missing-id error.
            return new LoadingItemBinding((ConstraintLayout) rootView, photo, removeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
