/*
 * Wraps a layout whose root is a CardView and exposes no child views, so binding reduces to a null
 * check and a cast of the root.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.garterio.driver.module_record.R;
import androidx.viewbinding.ViewBinding;

public final class CancelOrderPhotoAddingBinding implements ViewBinding {
    private final CardView rootView;

    private CancelOrderPhotoAddingBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static CancelOrderPhotoAddingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_cancel_order_photo_adding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelOrderPhotoAddingBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView. A non-null root that
        // is not a CardView fails with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CancelOrderPhotoAddingBinding((CardView) rootView);
    }
}
