/*
 * Defines the base binding for the wallet's global balance container and exposes the arrow icon,
 * leading icon, root layout, balance text and title text as fields. The constructor stores the
 * views that a subclass passes in. The static inflate methods inflate the container layout through
 * the data binding runtime and cast the result to this type.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class WalletGlobalBalanceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView icon;
    /**
     * A public field, so callers can reach the root as a ConstraintLayout without casting the
     * result of getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView balanceText;
    @NonNull
    public final MaterialTextView titleText;

    protected WalletGlobalBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon
        , ImageView icon
        , ConstraintLayout rootLayout
        , MaterialTextView balanceText
        , MaterialTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.titleText = titleText;
    }

    @NonNull
    public static WalletGlobalBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default binding component returned by
        // DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletGlobalBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the runtime maps this layout to a subclass of this type.
        return (WalletGlobalBalanceBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.personal_my_wallet_global_balance_container, root, attachToRoot, bindingComponent);
    }

}
