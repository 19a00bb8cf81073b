/*
 * Field injectors for TakePhotoFragment. Each static method assigns one dependency, either the
 * ViewModel factory or the DriverLogger, straight to the fragment's field, without null checks.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.common_android.camera.ui.TakePhotoFragment;

public final class TakePhotoFragmentInjector {

    public static void injectViewModelFactory(TakePhotoFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(TakePhotoFragment instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
