package app.driver;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.driver.login.registration.DocumentAiCameraViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * The document camera view model's Factory that DocumentAiCameraActivity receives; it hands each
 * SavedStateHandle to DocumentAiCameraViewModel_Factory.
 */
public final class DocumentAiCameraViewModel_Factory_Impl implements DocumentAiCameraViewModel.Factory {
  private final DocumentAiCameraViewModel_Factory delegateFactory;

  DocumentAiCameraViewModel_Factory_Impl(DocumentAiCameraViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  @Override
  public ViewModel createBaseViewModel(SavedStateHandle handle) {
    return create(handle);
  }

  public static Provider<DocumentAiCameraViewModel.Factory> create(DocumentAiCameraViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentAiCameraViewModel_Factory_Impl(delegateFactory));
  }
}
