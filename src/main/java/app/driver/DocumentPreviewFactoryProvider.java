package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel;

import app.driver.aqf;
import app.driver.aqq;
import app.driver.lqg;
import app.driver.lty;

/**
 * Adapts DriverDocumentsPreviewFactory to the view model's assisted factory interface, which needs
 * saved state supplied at creation time.
 */
public final class DocumentPreviewFactoryProvider implements DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory {
    private final DriverDocumentsPreviewFactory factory;

    DocumentPreviewFactoryProvider(DriverDocumentsPreviewFactory factory) {
        this.factory = factory;
    }

    public DriverDocumentsPreviewViewModel createViewModel(aqf savedState) {
        return factory.createViewModel(savedState);
    }

    /**
     * Wraps the adapter with lqg.OOOo so it can be injected as a provider.
     */
    public static lty<DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory> create(DriverDocumentsPreviewFactory factory) {
        return lqg.OOOo(new DocumentPreviewFactoryProvider(factory));
    }

    /**
     * Interface method; the returned view model is the one built from this saved state.
     */
    @Override
    public aqq create(aqf savedState) {
        return createViewModel(savedState);
    }
}
