/*
 * Builds TakePhotoViewModel objects from three providers: a Triple3Holder, the DriverLogger and a
 * CameraEventTracker. get delegates to provide, which reads each provider once per call and passes
 * the values, in that order, to newInstance. newInstance constructs a new view model every time,
 * so whether the logger or tracker is shared depends on how the providers are bound.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.camera.viewModel.TakePhotoViewModel;

public final class TakePhotoViewModelFactory implements Factory {
    private final Provider<Triple3Holder> resolverProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    /**
     * Named presenterProvider, but it yields a CameraEventTracker, the type that
     * TakePhotoPresenterFactory creates.
     */
    private final Provider<CameraEventTracker> presenterProvider;

    public TakePhotoViewModelFactory(Provider<Triple3Holder> resolverProvider, Provider<DriverLogger> appLoggerProvider, Provider<CameraEventTracker> presenterProvider) {
        this.resolverProvider = resolverProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Creates a new creator.
     */
    public static TakePhotoViewModelFactory create(
            Provider<Triple3Holder> resolverProvider, Provider<DriverLogger> appLoggerProvider, Provider<CameraEventTracker> presenterProvider) {
        return new TakePhotoViewModelFactory(resolverProvider, appLoggerProvider, presenterProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public TakePhotoViewModel provide() {
        return newInstance(
                resolverProvider.get(),
                appLoggerProvider.get(),
                presenterProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static TakePhotoViewModel newInstance(
            Triple3Holder resolver, DriverLogger appLogger,
            CameraEventTracker presenter) {
        return new TakePhotoViewModel(resolver, appLogger, presenter);
    }
}
