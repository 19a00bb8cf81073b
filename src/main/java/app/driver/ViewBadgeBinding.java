/*
 * Binds a badge layout made of a container, an image and a text. inflate adds the layout's views
 * straight into the given parent and then binds against that parent. As a result getRoot returns
 * the parent rather than a view defined by the layout. bind likewise accepts any root that
 * contains the three ids.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewBadgeBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the caller's parent, not a view the layout defines.
     */
    private final View rootView;

    public final ConstraintLayout badgeLayout;

    public final AppCompatImageView ivBadge;

    public final MaterialTextView tvBadge;

    private ViewBadgeBinding(View rootView, ConstraintLayout badgeLayout,
                             AppCompatImageView ivBadge, MaterialTextView tvBadge) {
        this.rootView = rootView;
        this.badgeLayout = badgeLayout;
        this.ivBadge = ivBadge;
        this.tvBadge = tvBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is inflated directly into it; without one there
        // would be no root to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so no addView call follows.
        inflater.inflate(R.layout.app_common_view_badge, parent);
        return bind(parent);
    }

    public static ViewBadgeBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.badge_layout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.iv_badge;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            MaterialTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            // The root is stored without a cast, so bind needs no particular root type beyond one
            // that contains the three children.
            return new ViewBadgeBinding(rootView, badgeLayout, ivBadge, tvBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
