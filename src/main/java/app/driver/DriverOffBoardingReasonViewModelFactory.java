/*
 * Creates DriverOffBoardingReasonViewModel for Dagger: get() calls createViewModel(), which takes
 * one EventSink from the stored provider and passes it to newViewModel, the wrapper around the
 * view model's constructor.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverOffBoardingReasonViewModelFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;

    public DriverOffBoardingReasonViewModelFactory(Provider<EventSink> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    public DriverOffBoardingReasonViewModel createViewModel() {
        // The provider is read on every call, so each new view model gets whatever EventSink it
        // yields at that moment.
        return newViewModel(this.eventSinkProvider.get());
    }

    public static DriverOffBoardingReasonViewModelFactory create(Provider<EventSink> eventSinkProvider) {
        return new DriverOffBoardingReasonViewModelFactory(eventSinkProvider);
    }

    public static DriverOffBoardingReasonViewModel newViewModel(EventSink eventSinkRepository) {
        return new DriverOffBoardingReasonViewModel(eventSinkRepository);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
