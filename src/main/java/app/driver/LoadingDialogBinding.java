package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the loading dialog layout (a spinner with an optional message) that
 * LoadingDialog shows.
 */
public final class LoadingDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialTextView messageView;

    private LoadingDialogBinding(LinearLayout rootView, MaterialTextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.loading_dialog, null, false));
    }

    public static LoadingDialogBinding bind(View rootView) {
        MaterialTextView messageView = ViewBindings.findChildViewById(rootView, R.id.messageView);
        if (messageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.messageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LoadingDialogBinding((LinearLayout) rootView, messageView);
    }
}
