/*
 * Abstract data-binding type for the app_common_item_payment_card layout. It exposes the card's
 * views and four nullable Boolean variables: enabled, defaultCard, primary and selected. The
 * static bind methods attach to an already inflated view through ViewDataBinding.bind with this
 * layout's resource ID and cast the result to this type.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.button.CommonButton;
import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentCardBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final View divider;

    /**
     * Unlike the other three flags, enabled has no abstract setter here; the subclass declares
     * setEnabled itself.
     */
    protected Boolean enabled;

    @NonNull
    public final MaterialTextView titleText;

    protected Boolean defaultCard;

    protected Boolean primary;

    protected Boolean selected;

    /**
     * Field order and parameter order differ, so the subclass must pass views in exactly this
     * sequence: action button, card layout, card icon, divider, check icon, arrow icon, then
     * title.
     */
    protected PaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton actionButton, ConstraintLayout cardLayout, AppCompatImageView cardIcon,
            View divider, AppCompatImageView checkIcon, AppCompatImageView arrowIcon,
            MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.cardIcon = cardIcon;
        this.divider = divider;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
    }

    public abstract void setDefaultCard(@Nullable Boolean defaultCard);

    public abstract void setPrimary(@Nullable Boolean primary);

    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static PaymentCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout ID tells ViewDataBinding.bind which binding to create for the view; the
        // result is cast to this type.
        return (PaymentCardBinding) bind(bindingComponent, view, R.layout.app_common_item_payment_card);
    }
}
