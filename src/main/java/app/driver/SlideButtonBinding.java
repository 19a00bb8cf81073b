/*
 * Binds a slide-button layout whose ConstraintLayout root holds a container, a background image,
 * an icon, a label and a trail view. inflate builds the layout from a LayoutInflater and hands its
 * root to bind. bind collects each child by id and builds the binding through the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class SlideButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes it by casting the root rather than
     * by looking up an id.
     */
    public final ConstraintLayout constraintRoot;

    public final RelativeLayout slideBtn;

    public final AppCompatImageView slideBtnBg;

    public final AppCompatImageView slideBtnIcon;

    public final MaterialTextView slideBtnTxt;

    public final View trail;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private SlideButtonBinding(ConstraintLayout rootView, ConstraintLayout constraintRoot,
                               RelativeLayout slideBtn, AppCompatImageView slideBtnBg,
                               AppCompatImageView slideBtnIcon, MaterialTextView slideBtnTxt,
                               View trail) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.slideBtn = slideBtn;
        this.slideBtnBg = slideBtnBg;
        this.slideBtnIcon = slideBtnIcon;
        this.slideBtnTxt = slideBtnTxt;
        this.trail = trail;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static SlideButtonBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false but with a parent lets the layout use the parent's
        // layout params, while the returned view stays the layout's own root. That root is added
        // by hand only when asked. With attachToParent true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.app_common_slide_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SlideButtonBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // A root that is not a ConstraintLayout fails here with ClassCastException before any
            // child lookup.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.slideBtn;
            RelativeLayout slideBtn = ViewBindings.findChildViewById(rootView, id);
            if (slideBtn == null) {
                break missingId;
            }

            id = R.id.slideBtnBg;
            AppCompatImageView slideBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (slideBtnBg == null) {
                break missingId;
            }

            id = R.id.slideBtnIcon;
            AppCompatImageView slideBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (slideBtnIcon == null) {
                break missingId;
            }

            id = R.id.slideBtnTxt;
            MaterialTextView slideBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (slideBtnTxt == null) {
                break missingId;
            }

            id = R.id.trail;
            // trail is typed as plain View, so a view of any type with this id passes.
            View trail = ViewBindings.findChildViewById(rootView, id);
            if (trail == null) {
                break missingId;
            }

            return new SlideButtonBinding((ConstraintLayout) rootView, constraintRoot, slideBtn,
                    slideBtnBg, slideBtnIcon, slideBtnTxt, trail);
        }
        // The name comes from the id of the lookup that failed: a layout lacking only slideBtnTxt
        // passes the first three lookups and reports slideBtnTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
