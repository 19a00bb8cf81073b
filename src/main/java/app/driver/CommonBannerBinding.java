package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.components.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of common_banner.xml, which is merged into the banner view passed as parent; that parent
 * is the root.
 */
public final class CommonBannerBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView primaryIcon;

    public final MaterialTextView heading;

    public final MaterialTextView messageView;

    public final AppCompatImageView actionIcon;

    public final FrameLayout dismissTappable;

    public final AppCompatImageView dismissIcon;

    private CommonBannerBinding(View rootView, AppCompatImageView primaryIcon, MaterialTextView heading,
            MaterialTextView messageView, AppCompatImageView actionIcon, FrameLayout dismissTappable,
            AppCompatImageView dismissIcon) {
        this.rootView = rootView;
        this.primaryIcon = primaryIcon;
        this.heading = heading;
        this.messageView = messageView;
        this.actionIcon = actionIcon;
        this.dismissTappable = dismissTappable;
        this.dismissIcon = dismissIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.common_banner, parent);
        return bind(parent);
    }

    public static CommonBannerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.primary_icon;
            AppCompatImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = R.id.heading;
            MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.message_view;
            MaterialTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.action_icon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.dismiss_tappable;
            FrameLayout dismissTappable = ViewBindings.findChildViewById(rootView, id);
            if (dismissTappable == null) {
                break missingId;
            }

            id = R.id.dismiss_icon;
            AppCompatImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
            if (dismissIcon == null) {
                break missingId;
            }

            return new CommonBannerBinding(rootView, primaryIcon, heading, messageView, actionIcon,
                    dismissTappable, dismissIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
