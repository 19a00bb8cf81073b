/*
 * Binds the single title text view of top_app_bar_middle_view. inflate adds the layout into a
 * required non-null parent and binds that parent, so getRoot returns the parent. bind throws if no
 * child has the title id.
 */
package app.driver;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.R;
import com.google.android.material.textview.MaterialTextView;

public final class TopAppBarMiddleBinding implements ViewBinding {
    private final View rootView;

    public final MaterialTextView title;

    private TopAppBarMiddleBinding(final View view, final MaterialTextView title) {
        this.rootView = view;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TopAppBarMiddleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.top_app_bar_middle_view, viewGroup);
            // The parent, not a view created by the inflation, becomes the binding's root.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static TopAppBarMiddleBinding bind(final View view) {
        // With only one lookup there is no id variable; R.id.title is used directly both here and
        // in the error message.
        final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
        if (materialTextView != null) {
            return new TopAppBarMiddleBinding(view, materialTextView);
        }
        final String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(view.getResources().getResourceName(R.id.title)));
    }
}
