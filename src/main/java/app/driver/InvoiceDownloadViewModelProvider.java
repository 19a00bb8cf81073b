/*
 * Supplies InvoiceDownloadWebViewModel instances through Dagger's Factory interface from six
 * providers. Each get() call resolves every provider once and builds a new view model through
 * newInstance, so whether dependencies are shared between view models is decided by the providers,
 * not here. create is the static entry point for wiring, and newInstance lets callers skip
 * providers entirely when the dependencies are already in hand.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel;

public final class InvoiceDownloadViewModelProvider implements Factory {
    private final Provider<DriverLogger> loggerProvider;

    private final Provider<DriverWalletRepository> walletRepositoryProvider;

    private final Provider<PdfDownloader> pdfDownloaderProvider;

    /**
     * Named fileUriProvider although it holds a Provider of FileUriProvider; its get() yields the
     * FileUriProvider passed to the view model.
     */
    private final Provider<FileUriProvider> fileUriProvider;

    /**
     * The CommonConfigStore is called the settings store throughout, including in the view model
     * argument name.
     */
    private final Provider<CommonConfigStore> settingsStoreProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    public InvoiceDownloadViewModelProvider(Provider<DriverLogger> loggerProvider,
            Provider<DriverWalletRepository> walletRepositoryProvider,
            Provider<PdfDownloader> pdfDownloaderProvider,
            Provider<FileUriProvider> fileUriProvider,
            Provider<CommonConfigStore> settingsStoreProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        this.loggerProvider = loggerProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.pdfDownloaderProvider = pdfDownloaderProvider;
        this.fileUriProvider = fileUriProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    public InvoiceDownloadWebViewModel newViewModel() {
        // Java evaluates these get() calls left to right, so the providers are asked in
        // constructor-parameter order. If one throws, the providers after it are never asked and
        // no view model is built.
        return newInstance(this.loggerProvider.get(), this.walletRepositoryProvider.get(), this.pdfDownloaderProvider.get(), this.fileUriProvider.get(), this.settingsStoreProvider.get(), this.triple3HolderProvider.get());
    }

    public static InvoiceDownloadViewModelProvider create(Provider<DriverLogger> loggerProvider,
            Provider<DriverWalletRepository> walletRepositoryProvider,
            Provider<PdfDownloader> pdfDownloaderProvider,
            Provider<FileUriProvider> fileUriProvider,
            Provider<CommonConfigStore> settingsStoreProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        return new InvoiceDownloadViewModelProvider(loggerProvider, walletRepositoryProvider, pdfDownloaderProvider, fileUriProvider, settingsStoreProvider, triple3HolderProvider);
    }

    public static InvoiceDownloadWebViewModel newInstance(DriverLogger logger,
            DriverWalletRepository walletRepository, PdfDownloader pdfDownloader,
            FileUriProvider fileUriProvider, CommonConfigStore settingsStore,
            Triple3Holder triple3Holder) {
        return new InvoiceDownloadWebViewModel(logger, walletRepository, pdfDownloader, fileUriProvider, settingsStore, triple3Holder);
    }
}
