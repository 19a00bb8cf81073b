/*
 * Abstract data-binding base for the onboarding landing screen, holding two buttons, two images, a
 * scroll view and the top app bar passed in by a subclass. Only the view model is bindable here:
 * subclasses implement setViewModel. getViewModel returns the protected field, which stays null
 * until a subclass assigns it.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingLandingBinding extends ViewDataBinding {

    public final CommonButton primaryButton;

    public final CommonButton secondaryButton;

    public final AppCompatImageView imageView;

    public final AppCompatImageView secondaryImageView;

    public final ScrollView scrollView;

    public final CommonTopAppBar toolbar;

    protected OnboardingViewModel viewModel;

    /**
     * Stores the six views as given; none is checked for null.
     */
    protected OnboardingLandingBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton primaryButton, CommonButton secondaryButton, AppCompatImageView imageView, AppCompatImageView secondaryImageView, ScrollView scrollView, CommonTopAppBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OnboardingViewModel viewModel);

    public OnboardingViewModel getViewModel() {
        return viewModel;
    }
}
