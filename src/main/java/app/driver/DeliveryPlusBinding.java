/*
 * Holds typed references to the views of the fragment_delivery_plus layout: a web view, two
 * buttons, and an error title, description, image and group. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and throws as soon as
 * one is absent, so a returned binding never has a null field. The root must be a
 * ConstraintLayout, because bind casts it to one and getRoot returns that same object.
 */
package app.driver;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.components.button.CommonButton;
import com.ellenia.module_plus.R;
import com.garterio.webkit.view.GlobalWebView;
import com.google.android.material.textview.MaterialTextView;

public final class DeliveryPlusBinding implements ViewBinding {
    public final MaterialTextView errorDescription;
    
    /**
     * A ConstraintLayout Group, so a visibility change on it is applied to every view it
     * references rather than to a child of its own.
     */
    public final Group errorGroup;
    
    public final AppCompatImageView errorImageView;
    
    public final MaterialTextView errorTitle;
    
    public final CommonButton refreshBtn;
    
    public final CommonButton switchToCoreBtn;
    
    /**
     * Private and never null; it is the exact view bind received, reached through getRoot or
     * getRootLayout.
     */
    private final ConstraintLayout rootView;
    
    public final GlobalWebView webview;
    /**
     * Private, so an instance can only come from bind, which has already checked every argument
     * for null.
     */
    private DeliveryPlusBinding(final ConstraintLayout rootView,
            final MaterialTextView errorDescription,
            final Group errorGroup,
            final AppCompatImageView errorImageView,
            final MaterialTextView errorTitle,
            final CommonButton refreshBtn,
            final CommonButton switchToCoreBtn,
            final GlobalWebView webview) {
        this.rootView = rootView;
        this.errorDescription = errorDescription;
        this.errorGroup = errorGroup;
        this.errorImageView = errorImageView;
        this.errorTitle = errorTitle;
        this.refreshBtn = refreshBtn;
        this.switchToCoreBtn = switchToCoreBtn;
        this.webview = webview;
    }
    
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout; that method exists so callers get the
        // ConstraintLayout type without a cast.
        return this.getRootLayout();
    }
    
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
    
    public static DeliveryPlusBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // With attachToRoot false, viewGroup, when given, only supplies layout parameters for the
        // new root, and the addView below decides attachment; with b true, viewGroup must not be
        // null or addView throws.
        final View inflate = layoutInflater.inflate(R.layout.fragment_delivery_plus, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child still throws even though the root has
        // already been added to viewGroup.
        return bind(inflate);
    }
    
    public static DeliveryPlusBinding bind(final View view) {
        // holds the id being looked up, so the error names the view that is missing
        int id = R.id.errorDescription;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // none matches; each null ends the chain of checks.
        final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.errorGroup;
            final Group group = (Group)ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R.id.errorImageView;
                final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.errorTitle;
                    final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        id = R.id.refreshBtn;
                        final CommonButton commonButton = (CommonButton)ViewBindings.findChildViewById(view, id);
                        if (commonButton != null) {
                            id = R.id.switchToCoreBtn;
                            final CommonButton commonButton2 = (CommonButton)ViewBindings.findChildViewById(view, id);
                            if (commonButton2 != null) {
                                id = R.id.webview;
                                final GlobalWebView globalWebView = (GlobalWebView)ViewBindings.findChildViewById(view, id);
                                if (globalWebView != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // ClassCastException if the root is not a ConstraintLayout.
                                    return new DeliveryPlusBinding((ConstraintLayout)view, materialTextView, group, appCompatImageView, materialTextView2, commonButton, commonButton2, globalWebView);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // Example: if errorDescription and errorGroup are found but errorImageView is not, id
        // still holds R.id.errorImageView, so the message ends with that view's full resource
        // name, in the form package:id/errorImageView.
        throw new NullPointerException(s.concat(view.getResources().getResourceName(id)));
    }
}
