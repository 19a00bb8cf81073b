/*
 * Abstract data-binding base for a dated onboarding row. A subclass passes in the root layout and
 * two text views. It implements setItem and setViewModel to store into the protected fields below,
 * which its binding pass then reads.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterio.global.driver.domain.onboarding.OnboardingStatus;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;

public abstract class AbstractOnboardingDateItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    protected OnboardingStatus.OnboardingItem item;

    protected OnboardingViewModel viewModel;

    /**
     * Only stores the three views handed over by the subclass. This base does no lookup or null
     * check of its own.
     */
    protected AbstractOnboardingDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(OnboardingViewModel viewModel);

    public abstract void setItem(OnboardingStatus.OnboardingItem item);
}
