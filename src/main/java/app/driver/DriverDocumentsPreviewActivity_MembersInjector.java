package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverDocumentsPreviewActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel;

/**
 * Takes the preview view model's own factory type, not the generic ViewModelProvider.Factory.
 * Callers must supply that concrete type.
 */
public final class DriverDocumentsPreviewActivity_MembersInjector {
  public static void injectViewModelFactory(DriverDocumentsPreviewActivity instance,
      DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
