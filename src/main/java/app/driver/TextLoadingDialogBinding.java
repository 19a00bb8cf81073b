/*
 * Binds a loading-dialog layout whose ConstraintLayout root holds an image container, a progress
 * bar and a text. Both inflate overloads build the layout and pass its root to bind. bind finds
 * the three children by id and builds the binding. getRoot and getRootView return that root.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class TextLoadingDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id img, not from an id that matches the field name.
     */
    public final RelativeLayout imgContainer;

    public final ProgressBar loadingProgressBar;

    public final MaterialTextView loadingText;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private TextLoadingDialogBinding(ConstraintLayout rootView,
                                     RelativeLayout imgContainer, ProgressBar loadingProgressBar, MaterialTextView loadingText) {
        this.rootView = rootView;
        this.imgContainer = imgContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.loadingText = loadingText;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static TextLoadingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to build the root's layout
        // params, and the view is returned without being attached.
        return inflate(inflater, null, false);
    }


    public static TextLoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating without attaching, then adding by hand, keeps root as the layout's own view,
        // which bind needs to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.app_common_text_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static TextLoadingDialogBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.img;
            RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.loadingText;
            MaterialTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is some other view type, even when
            // all three children were found.
            return new TextLoadingDialogBinding((ConstraintLayout) rootView, imgContainer,
                    loadingProgressBar, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
