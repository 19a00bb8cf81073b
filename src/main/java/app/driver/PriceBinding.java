/*
 * Typed handle on the price row views. bind checks that three icons and the price text exist under
 * a ConstraintLayout root and stores them together with that root. A missing child makes bind
 * throw a NullPointerException naming that child's resource. The root is stored twice, as the
 * private rootLayout returned by getRoot and as the public priceContainer. No inflate method is
 * declared, so the view must already exist.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class PriceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final AppCompatImageView commissionFreeIcon;

    @NonNull
    public final AppCompatImageView priceChangeIcon;

    @NonNull
    public final AppCompatImageView priceImage;

    @NonNull
    public final MaterialTextView priceText;

    private PriceBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout priceContainer,
            @NonNull AppCompatImageView commissionFreeIcon,
            @NonNull AppCompatImageView priceChangeIcon, @NonNull AppCompatImageView priceImage,
            @NonNull MaterialTextView priceText) {
        this.rootLayout = rootLayout;
        this.priceContainer = priceContainer;
        this.commissionFreeIcon = commissionFreeIcon;
        this.priceChangeIcon = priceChangeIcon;
        this.priceImage = priceImage;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PriceBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the return and falls through to the throw, with id still holding
        // the ID that was not found.
        missingId: {
            id = R.id.icon_order_commission_free;
            AppCompatImageView commissionFreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (commissionFreeIcon == null) {
                break missingId;
            }
            id = R.id.price_change;
            AppCompatImageView priceChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceChangeIcon == null) {
                break missingId;
            }
            id = R.id.price_img;
            AppCompatImageView priceImage = ViewBindings.findChildViewById(rootView, id);
            if (priceImage == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here; the cast comes
            // after the three icon lookups, so a missing icon is reported first.
            ConstraintLayout priceContainer = (ConstraintLayout) rootView;
            id = R.id.price_text;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            return new PriceBinding((ConstraintLayout) rootView, priceContainer, commissionFreeIcon,
                    priceChangeIcon, priceImage, priceText);
        }
        // For example, a missing price_text gives a message ending in ":id/price_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
