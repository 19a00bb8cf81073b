/*
 * Gives typed access to a FrameLayout-rooted layout holding a background image and an icon image.
 * inflate builds the view tree and passes it to bind. bind finds the two required children by id
 * and throws, naming the first id it cannot find.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garterio.app_common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconSquareButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final AppCompatImageView icon;

    // Root view as seen through the binding interface.
    private IconSquareButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bg,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.bg = bg;
        this.icon = icon;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconSquareButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added only when attachToParent is true, so that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.app_common_icon_square_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconSquareButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the missing view's id. For example, a
        // missing icon leaves id at R.id.icon, which the error message then names.
        missingId: {
            id = R.id.bg;
            AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new IconSquareButtonBinding((FrameLayout) rootView, bg, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
