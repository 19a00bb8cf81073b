/*
 * Abstract data-binding class for the off-boarding withdrawal deposit layout. It keeps final
 * references to two CommonButtons, a card, a back icon, a scroll view and a RecyclerView. It has
 * no binding variables, and instances come from inflate.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_personal_center.R;

public abstract class OffBoardingWithdrawalDepositBinding extends ViewDataBinding {
    public final CommonButton deletionButton;
    public final CommonButton withdrawInsteadButton;
    public final NestedScrollView scrollView;

    public final RecyclerView pointList;
    public final CardView nextButtonCard;
    public final ImageView backIcon;

    /**
     * Arguments are positional. The first CommonButton becomes deletionButton and the last becomes
     * withdrawInsteadButton, with the card, icon, scroll view and RecyclerView between them.
     * Swapping the two buttons still compiles.
     */
    protected OffBoardingWithdrawalDepositBinding(Object obj, View view, int i,
                                                  CommonButton commonButton,
                                                  CardView cardView, ImageView imageView, NestedScrollView nestedScrollView, RecyclerView recyclerView,
                                                  CommonButton commonButton2) {
        super(obj, view, i);
            this.deletionButton = commonButton;
            this.nextButtonCard = cardView;
            this.backIcon = imageView;
            this.scrollView = nestedScrollView;
            this.pointList = recyclerView;
            this.withdrawInsteadButton = commonButton2;
    }

    public static OffBoardingWithdrawalDepositBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. When z is true the view is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OffBoardingWithdrawalDepositBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Casts the binding created for personal_fragment_offboarding_withdrawal_deposit. A
        // different binding type throws ClassCastException.
        return (OffBoardingWithdrawalDepositBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_fragment_offboarding_withdrawal_deposit, viewGroup, z, obj);
    }
}
