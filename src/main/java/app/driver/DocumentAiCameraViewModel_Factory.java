package app.driver;

import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.login.registration.DocumentAiCameraViewModel;

import javax.inject.Provider;

/**
 * Builds the document camera's view model around the SavedStateHandle it is given, from the two
 * inputs RegistrationComponent wires (dispatchers, logger), in the view model's order.
 */
public final class DocumentAiCameraViewModel_Factory {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;
  private final Provider<DriverLogger> loggerProvider;

  public DocumentAiCameraViewModel_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<DriverLogger> loggerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.loggerProvider = loggerProvider;
  }

  public DocumentAiCameraViewModel get(SavedStateHandle savedStateHandle) {
    return new DocumentAiCameraViewModel(savedStateHandle, dispatchersProvider.get(), loggerProvider.get());
  }

  public static DocumentAiCameraViewModel_Factory create(Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<DriverLogger> loggerProvider) {
    return new DocumentAiCameraViewModel_Factory(dispatchersProvider, loggerProvider);
  }
}
