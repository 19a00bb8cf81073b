package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the payment method screen: a card list and an empty state grouped for
 * toggling together.
 */
public abstract class PersonalActivityPaymentMethodBinding extends ViewDataBinding {

    public final CommonButton btnAddPaymentMethod;

    /**
     * Group lets the empty-state illustration, title, tips and button be shown or hidden as one.
     */
    public final Group groupNoPaymentMethod;

    public final CommonTopAppBar topAppBar;

    public final AppCompatImageView ivIllustration;

    public final RecyclerView rvPaymentCardList;

    public final MaterialTextView tvNoPaymentMethodTips;

    public final MaterialTextView tvNoPaymentMethodTitle;

    /**
     * Argument order must match the subclass call, which takes the views from fixed array slots.
     */
    protected PersonalActivityPaymentMethodBinding(Object dataBindingComponent,
                                     View view,
                                     int i,
                                     CommonButton btnAddPaymentMethod,
                                     Group groupNoPaymentMethod,
                                     CommonTopAppBar topAppBar,
                                     AppCompatImageView ivIllustration,
                                     RecyclerView rvPaymentCardList,
                                     MaterialTextView tvNoPaymentMethodTips,
                                     MaterialTextView tvNoPaymentMethodTitle) {
        // Super call first; the int is the observed local field count, passed through.
        super(dataBindingComponent, view, i);
        this.btnAddPaymentMethod = btnAddPaymentMethod;
        this.groupNoPaymentMethod = groupNoPaymentMethod;
        this.topAppBar = topAppBar;
        this.ivIllustration = ivIllustration;
        this.rvPaymentCardList = rvPaymentCardList;
        this.tvNoPaymentMethodTips = tvNoPaymentMethodTips;
        this.tvNoPaymentMethodTitle = tvNoPaymentMethodTitle;
    }

    /**
     * Uses the default binding component.
     */
    public static PersonalActivityPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated with no parent and not attached; the caller attaches the root.
     */
    @Deprecated
    public static PersonalActivityPaymentMethodBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only if this layout resolves to a binding of this type.
        return (PersonalActivityPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_payment_method, null, false, component);
    }
}
