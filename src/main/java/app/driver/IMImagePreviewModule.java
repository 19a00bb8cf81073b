package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel;

/**
 * Provides the logger for IMImagePreviewViewModel, which also takes a handle from the caller.
 */
public final class IMImagePreviewModule {
  private final Provider<Logger5> loggerProvider;

  public IMImagePreviewModule(Provider<Logger5> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public IMImagePreviewViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // A new view model is built on every call, with the logger read from its provider each time.
    return newViewModel(savedStateHandle, loggerProvider.get());
  }

  public static IMImagePreviewModule create(Provider<Logger5> loggerProvider) {
    return new IMImagePreviewModule(loggerProvider);
  }

  public static IMImagePreviewViewModel newViewModel(SavedStateHandle savedStateHandle,
      Logger5 logger) {
    return new IMImagePreviewViewModel(savedStateHandle, logger);
  }
}
