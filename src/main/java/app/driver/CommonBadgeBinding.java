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
 * Binding of common_badge.xml, which is merged into the badge view passed as parent; that parent
 * is the root.
 */
public final class CommonBadgeBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView badgeIcon;

    public final MaterialTextView badgeText;

    private CommonBadgeBinding(View rootView, AppCompatImageView badgeIcon, MaterialTextView badgeText) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.common_badge, parent);
        return bind(parent);
    }

    public static CommonBadgeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.badge_icon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.badge_text;
            MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            return new CommonBadgeBinding(rootView, badgeIcon, badgeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
