/*
 * Binds the completed-order price layout, holding its info text, info icon and the label,
 * sub-label and value texts of the price. inflate creates the layout detached, optionally adds it
 * to the parent, then bind looks up each required view by id under the root. The root is held as a
 * ConstraintLayout, and getRoot returns it through getRootLayout.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class CompletedPriceBinding implements ViewBinding {
    /**
     * This is the same object as the view given to bind, cast only after every lookup succeeds.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatTextView completedInfoText;

    public final AppCompatImageView infoIcon;

    public final MaterialTextView priceLabel;

    public final MaterialTextView priceSubLabel;

    public final MaterialTextView priceValue;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private CompletedPriceBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView completedInfoText,
        AppCompatImageView infoIcon,
        MaterialTextView priceLabel,
        MaterialTextView priceSubLabel,
        MaterialTextView priceValue
    ) {
        this.rootLayout = rootLayout;
        this.completedInfoText = completedInfoText;
        this.infoIcon = infoIcon;
        this.priceLabel = priceLabel;
        this.priceSubLabel = priceSubLabel;
        this.priceValue = priceValue;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static CompletedPriceBinding inflate(
        LayoutInflater inflater,
        android.view.ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent without adding the root yet.
        View root = inflater.inflate(R.layout.view_completed_order_detail_price, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompletedPriceBinding bind(View view) {
        int id;
// Lookups run in a fixed order, and id holds the one in progress. The first null breaks out, and
// the code after the block turns that id into its resource name for the exception message.
missingId: {
            id = R.id.completedInfo;
            AppCompatTextView completedInfoText = ViewBindings.findChildViewById(view, id);
            if (completedInfoText == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(view, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            MaterialTextView priceLabel = ViewBindings.findChildViewById(view, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceSubLabel;
            MaterialTextView priceSubLabel = ViewBindings.findChildViewById(view, id);
            if (priceSubLabel == null) {
                break missingId;
            }

            id = R.id.priceValue;
            MaterialTextView priceValue = ViewBindings.findChildViewById(view, id);
            if (priceValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even
            // though all five children were found.
            return new CompletedPriceBinding((ConstraintLayout) view, completedInfoText, infoIcon,
                    priceLabel, priceSubLabel, priceValue);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
