/*
 * Abstract data-binding class for the off-boarding withdrawal deposit confirmation layout. It
 * holds final references to its text, button, card, app bar and scroll views. It declares no
 * binding variables. A subclass passes the views to the constructor, and instances are created
 * through inflate.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public abstract class OffBoardingDepositConfirmationBinding extends ViewDataBinding {
    public final CardView confirmCard;
    public final CommonButton confirmButton;
    public final CommonButton cancelButton;

    public final TextView messageText;

    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final TopAppBar topAppBar;
    public final TextView titleText;

    /**
     * Arguments are positional. The three TextViews become title, subtitle and message in that
     * order. The first CommonButton becomes confirmButton and the second becomes cancelButton, so
     * swapping same-typed arguments still compiles.
     */
    protected OffBoardingDepositConfirmationBinding(Object obj, View view, int i,
                                                    TextView textView, TextView textView2, TextView textView3,
                                                    CommonButton commonButton, CommonButton commonButton2,
                                                    CardView cardView, TopAppBar topAppBar, NestedScrollView nestedScrollView) {
        super(obj, view, i);
            this.titleText = textView;
            this.subtitleText = textView2;
            this.messageText = textView3;
            this.confirmButton = commonButton;
            this.cancelButton = commonButton2;
            this.confirmCard = cardView;
            this.topAppBar = topAppBar;
            this.scrollView = nestedScrollView;
    }

    public static OffBoardingDepositConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component from DataBindingUtil. z decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OffBoardingDepositConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The inflated binding is cast, so a layout whose binding has a different type throws
        // ClassCastException here.
        return (OffBoardingDepositConfirmationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_fragment_offboarding_withdrawal_deposit_confirmation, viewGroup, z, obj);
    }
}
