/*
 * Binds a plain View, an icon button and a text button, inflated from top_app_bar_end_button_view
 * directly into a parent. inflate requires a non-null parent, adds the layout's views to it and
 * then calls bind on that parent, so the binding's root is the parent rather than a view of its
 * own. bind looks up the three children in order and throws on the first one missing.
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

public final class TopAppBarEndButtonBinding implements ViewBinding {
    public final View endEmptyView;

    public final AppCompatImageView endIconBtn;

    public final MaterialTextView endTextBtn;

    /**
     * Holds whatever view bind received; after inflate that is the parent viewGroup, not a view
     * created by the inflation.
     */
    private final View rootView;

    private TopAppBarEndButtonBinding(final View view, final View view2,
            final AppCompatImageView appCompatImageView, final MaterialTextView materialTextView) {
        this.rootView = view;
        this.endEmptyView = view2;
        this.endIconBtn = appCompatImageView;
        this.endTextBtn = materialTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TopAppBarEndButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup because it is non-null, so the new
            // views become children of viewGroup and bind can find them there.
            layoutInflater.inflate(R.layout.top_app_bar_end_button_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static TopAppBarEndButtonBinding bind(final View view) {
        // holds the id being looked up, so the error names the view that is missing
        int id = R.id.endEmptyView;
        // A plain View lookup with no cast, so any view type under this id is accepted; the next
        // two lookups do cast.
        final View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.endIconBtn;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.endTextBtn;
                final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    return new TopAppBarEndButtonBinding(view, emptyView, appCompatImageView, materialTextView);
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // Example: if endEmptyView exists but endIconBtn does not, id holds R.id.endIconBtn and
        // the message names it, with endTextBtn never checked.
        throw new NullPointerException(s.concat(view.getResources().getResourceName(id)));
    }
}
