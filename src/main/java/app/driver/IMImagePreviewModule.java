/*
 * Builds IMImagePreviewViewModel instances from a SavedStateHandle and a DriverLogger, reading the
 * logger from its provider anew on each createViewModel call and passing both values to
 * newViewModel, which calls the constructor; create is a static alias for the constructor.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel;

public final class IMImagePreviewModule {
  private final Provider<DriverLogger> loggerProvider;

  public IMImagePreviewModule(Provider<DriverLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public IMImagePreviewViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, loggerProvider.get());
  }

  public static IMImagePreviewModule create(Provider<DriverLogger> loggerProvider) {
    return new IMImagePreviewModule(loggerProvider);
  }

  public static IMImagePreviewViewModel newViewModel(SavedStateHandle savedStateHandle,
      DriverLogger logger) {
    return new IMImagePreviewViewModel(savedStateHandle, logger);
  }
}
