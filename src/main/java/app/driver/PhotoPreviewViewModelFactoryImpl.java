/*
 * Adapts PhotoPreviewViewModelFactory to PhotoPreviewViewModel.AssistedFactory. createViewModel
 * and createBaseViewModel both forward the SavedStateHandle to the wrapped factory. create()
 * returns an InstanceFactory that hands out the one adapter it was built with.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel;

public final class PhotoPreviewViewModelFactoryImpl implements PhotoPreviewViewModel.AssistedFactory {
  private final PhotoPreviewViewModelFactory factory;

  /**
   * This constructor is package-private, so code outside app.driver obtains the adapter through
   * create().
   */
  PhotoPreviewViewModelFactoryImpl(PhotoPreviewViewModelFactory factory) {
    this.factory = factory;
  }

  public PhotoPreviewViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<PhotoPreviewViewModel.AssistedFactory> create(
      PhotoPreviewViewModelFactory factory) {
    return InstanceFactory.create(new PhotoPreviewViewModelFactoryImpl(factory));
  }

  @Override
  public ViewModel createBaseViewModel(SavedStateHandle savedStateHandle) {
    return createViewModel(savedStateHandle);
  }
}
