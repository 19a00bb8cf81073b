/*
 * Adapts a DriverDocumentsPreviewFactory to the DocumentPreviewViewModelFactory interface so a
 * view model can be built from a SavedStateHandle. Both create(SavedStateHandle) and
 * createViewModel forward the handle to the wrapped factory. The static create wraps a new adapter
 * in InstanceFactory, so every get() on the result returns that same adapter.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DocumentPreviewFactoryProvider implements DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory {
    private final DriverDocumentsPreviewFactory factory;

    DocumentPreviewFactoryProvider(DriverDocumentsPreviewFactory factory) {
        this.factory = factory;
    }

    public DriverDocumentsPreviewViewModel createViewModel(SavedStateHandle savedState) {
        return factory.createViewModel(savedState);
    }

    /**
     * Wraps the adapter with InstanceFactory.create so it can be injected as a provider.
     */
    public static Provider<DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory> create(DriverDocumentsPreviewFactory factory) {
        return InstanceFactory.create(new DocumentPreviewFactoryProvider(factory));
    }

    /**
     * Satisfies the interface method, which returns a plain ViewModel, by delegating to the typed
     * createViewModel.
     */
    @Override
    public ViewModel create(SavedStateHandle savedState) {
        return createViewModel(savedState);
    }
}
