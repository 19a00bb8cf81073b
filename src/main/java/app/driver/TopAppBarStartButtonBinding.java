/*
 * Binds a plain View, an icon button and a text button inflated from top_app_bar_start_button_view
 * into a parent. inflate rejects a null parent, attaches the layout to it and binds the parent
 * itself, so getRoot returns the parent. bind looks up startEmptyView, startIconBtn and
 * startTextBtn in that order and throws, naming the first missing id, before any binding exists.
 */
package app.driver;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.components.R;
import com.google.android.material.textview.MaterialTextView;

public final class TopAppBarStartButtonBinding implements ViewBinding {
    private final View rootView;

    public final View startEmptyView;

    public final AppCompatImageView startIconBtn;

    public final MaterialTextView startTextBtn;

    private TopAppBarStartButtonBinding(final View view, final View view2,
            final AppCompatImageView appCompatImageView, final MaterialTextView materialTextView) {
        this.rootView = view;
        this.startEmptyView = view2;
        this.startIconBtn = appCompatImageView;
        this.startTextBtn = materialTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TopAppBarStartButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Because viewGroup is non-null, this call attaches the new views to it; the returned
            // view is not needed, since bind works on viewGroup directly.
            layoutInflater.inflate(R.layout.top_app_bar_start_button_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static TopAppBarStartButtonBinding bind(final View view) {
        // holds the id being looked up, so the error names the view that is missing
        int id = R.id.startEmptyView;
        // No cast here, so any View subclass with this id is accepted, unlike the icon and text
        // lookups below, which throw ClassCastException on a wrong type.
        final View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.startIconBtn;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.startTextBtn;
                final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    return new TopAppBarStartButtonBinding(view, emptyView, appCompatImageView, materialTextView);
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // Example: if startEmptyView and startIconBtn exist but startTextBtn does not, id holds
        // R.id.startTextBtn and the message names it.
        throw new NullPointerException(s.concat(view.getResources().getResourceName(id)));
    }
}
