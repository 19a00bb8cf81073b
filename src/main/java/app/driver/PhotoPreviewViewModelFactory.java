/*
 * Holds a DriverLogger provider and a coroutine dispatcher provider and combines their values with
 * a SavedStateHandle from the caller to construct PhotoPreviewViewModel. It implements no Provider
 * interface, since the handle must come from the caller. PhotoPreviewViewModelFactoryImpl wraps it
 * to expose the assisted factory interface.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel;

public final class PhotoPreviewViewModelFactory {
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  public PhotoPreviewViewModelFactory(Provider<DriverLogger> appLoggerProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Fetches both providers on every call, so each view model gets whatever instances those
   * bindings yield at that time.
   */
  public PhotoPreviewViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, appLoggerProvider.get(), coroutineDispatchersProvider.get());
  }

  public static PhotoPreviewViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider) {
    return new PhotoPreviewViewModelFactory(appLoggerProvider, coroutineDispatchersProvider);
  }

  public static PhotoPreviewViewModel newInstance(SavedStateHandle savedStateHandle, DriverLogger appLogger,
      AppCoroutineDispatchers coroutineDispatchers) {
    return new PhotoPreviewViewModel(savedStateHandle, appLogger, coroutineDispatchers);
  }
}
