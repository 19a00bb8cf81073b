package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.components.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of common_snack_bar.xml, which is merged into the snackbar view passed as parent; that
 * parent is the root.
 */
public final class CommonSnackBarBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView icon;

    public final MaterialTextView title;

    public final MaterialTextView subtitle;

    public final MaterialTextView subtitleMultiline;

    private CommonSnackBarBinding(View rootView, AppCompatImageView icon, MaterialTextView title,
                                  MaterialTextView subtitle, MaterialTextView subtitleMultiline) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleMultiline = subtitleMultiline;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonSnackBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.common_snack_bar, parent);
        return bind(parent);
    }

    public static CommonSnackBarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitle_multiline;
            MaterialTextView subtitleMultiline = ViewBindings.findChildViewById(rootView, id);
            if (subtitleMultiline == null) {
                break missingId;
            }

            return new CommonSnackBarBinding(rootView, icon, title, subtitle, subtitleMultiline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
