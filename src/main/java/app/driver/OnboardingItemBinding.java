/*
 * Abstract data-binding base for an onboarding list row with an image, a title and a description
 * view. Subclasses pass the views through this constructor and implement setItem and setViewModel,
 * which store into the protected fields that their binding pass and click handling read.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterio.global.driver.domain.onboarding.OnboardingStatus;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView descriptionView;

    protected OnboardingStatus.OnboardingItem item;

    protected OnboardingViewModel viewModel;

    protected OnboardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setItem(OnboardingStatus.OnboardingItem item);

    public abstract void setViewModel(OnboardingViewModel viewModel);
}
