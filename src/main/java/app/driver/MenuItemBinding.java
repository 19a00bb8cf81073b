/*
 * Holds typed references to the three child views of a menu-item layout whose root is a
 * ConstraintLayout. The only way to get an instance is the static bind method. It takes a view
 * that has already been inflated, looks up each child by id and passes them to the private
 * constructor. getRoot and getRootView then both return that root, so the caller must hand bind
 * the layout's own root view.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class MenuItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView menuItemDesc;

    public final AppCompatImageView menuItemIcon;

    public final MaterialTextView menuItemTitle;

    @Override
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout by delegating to getRootView.
        return getRootView();
    }

    private MenuItemBinding(ConstraintLayout rootView, MaterialTextView menuItemDesc,
                            AppCompatImageView menuItemIcon, MaterialTextView menuItemTitle) {
        this.rootView = rootView;
        this.menuItemDesc = menuItemDesc;
        this.menuItemIcon = menuItemIcon;
        this.menuItemTitle = menuItemTitle;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static MenuItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, so if both the icon and the title are absent the exception
        // names menu_item_icon, because the loop stops there first.
        missingId:
        {
            id = R.id.menu_item_desc;
            MaterialTextView menuItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (menuItemDesc == null) {
                break missingId;
            }

            id = R.id.menu_item_icon;
            AppCompatImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuItemIcon == null) {
                break missingId;
            }

            id = R.id.menu_item_title;
            MaterialTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTitle == null) {
                break missingId;
            }

            // The cast comes after all three lookups succeed, so a root of another type throws
            // ClassCastException even when every child is present.
            return new MenuItemBinding((ConstraintLayout) rootView, menuItemDesc, menuItemIcon,
                    menuItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
