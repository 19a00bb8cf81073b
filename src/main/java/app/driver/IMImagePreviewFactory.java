/*
 * Adapts IMImagePreviewModule to the IMImagePreviewViewModel.ViewModelFactory interface, so code
 * holding only that interface can build preview view models; create forwards the SavedStateHandle
 * through createImagePreviewViewModel to the module's createViewModel.
 */
package app.driver;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel;

public final class IMImagePreviewFactory implements IMImagePreviewViewModel.ViewModelFactory {
  private final IMImagePreviewModule imagePreviewModule;

  IMImagePreviewFactory(IMImagePreviewModule imagePreviewModule) {
    this.imagePreviewModule = imagePreviewModule;
  }

  @Override
public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return createImagePreviewViewModel(savedStateHandle);
  }

  public IMImagePreviewViewModel createImagePreviewViewModel(SavedStateHandle savedStateHandle) {
    return imagePreviewModule.createViewModel(savedStateHandle);
  }

  /**
   * Returns a provider that always hands out this one factory object, built around the given
   * module.
   */
  public static Provider<IMImagePreviewViewModel.ViewModelFactory> provide(IMImagePreviewModule imagePreviewModule) {
    return InstanceFactory.create(new IMImagePreviewFactory(imagePreviewModule));
  }
}
