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
 * Binding of common_slide_button.xml, which is merged into the slide button passed as parent;
 * that parent is the root.
 */
public final class CommonSlideButtonBinding implements ViewBinding {
    private final View rootView;

    public final View background;

    public final View trail;

    public final AppCompatImageView swipeBtn;

    public final MaterialTextView slideText;

    private CommonSlideButtonBinding(View rootView, View background, View trail,
                                     AppCompatImageView swipeBtn, MaterialTextView slideText) {
        this.rootView = rootView;
        this.background = background;
        this.trail = trail;
        this.swipeBtn = swipeBtn;
        this.slideText = slideText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonSlideButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.common_slide_button, parent);
        return bind(parent);
    }

    public static CommonSlideButtonBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.trail;
            View trail = ViewBindings.findChildViewById(rootView, id);
            if (trail == null) {
                break missingId;
            }

            id = R.id.swipe_btn;
            AppCompatImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
            if (swipeBtn == null) {
                break missingId;
            }

            id = R.id.slide_text;
            MaterialTextView slideText = ViewBindings.findChildViewById(rootView, id);
            if (slideText == null) {
                break missingId;
            }

            return new CommonSlideButtonBinding(rootView, background, trail, swipeBtn, slideText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
