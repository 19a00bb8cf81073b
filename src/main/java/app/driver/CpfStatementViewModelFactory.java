/*
 * Assembles CpfStatementViewModel for Dagger from six providers. get() goes to createViewModel(),
 * which reads the statement repository, config store, logger, coroutine context provider, PDF
 * downloader and account service providers in that order. It hands the values to newViewModel, the
 * one place in this class where the view model's constructor is called.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CpfStatementViewModelFactory implements Factory {
    /**
     * The field names differ from the types: userProvider yields a DriverLogger, documentProvider
     * a PdfDownloader and taxProvider a DriverAccountService.
     */
    private final Provider<CpfStatementRepository3> statementProvider;
    private final Provider<CommonConfigStore> settingsProvider;
    private final Provider<DriverLogger> userProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<PdfDownloader> documentProvider;
    private final Provider<DriverAccountService> taxProvider;

    public CpfStatementViewModelFactory(Provider<CpfStatementRepository3> statementProvider, Provider<CommonConfigStore> settingsProvider, Provider<DriverLogger> userProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<PdfDownloader> documentProvider, Provider<DriverAccountService> taxProvider) {
        this.statementProvider = statementProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
        this.documentProvider = documentProvider;
        this.taxProvider = taxProvider;
    }

    public CpfStatementViewModel createViewModel() {
        // Providers are read in field order, once per call, so each new view model is built from
        // whatever they yield at that moment.
        return newViewModel(
                this.statementProvider.get(),
                this.settingsProvider.get(),
                this.userProvider.get(),
                this.resourceProvider.get(),
                this.documentProvider.get(),
                this.taxProvider.get()
        );
    }

    /**
     * The unchecked cast lets create() take a provider of any CoroutineContextProvider subtype
     * while the field stays Provider<CoroutineContextProvider>; only get() is ever called on it.
     */
    @SuppressWarnings("unchecked")
    public static CpfStatementViewModelFactory create(Provider<CpfStatementRepository3> statementProvider, Provider<CommonConfigStore> settingsProvider, Provider<DriverLogger> userProvider, Provider<? extends CoroutineContextProvider> resourceProvider, Provider<PdfDownloader> documentProvider, Provider<DriverAccountService> taxProvider) {
        return new CpfStatementViewModelFactory(statementProvider, settingsProvider, userProvider, (Provider<CoroutineContextProvider>) resourceProvider, documentProvider, taxProvider);
    }

    public static CpfStatementViewModel newViewModel(CpfStatementRepository3 statementRepository, CommonConfigStore settingsRepository, DriverLogger userRepository, CoroutineContextProvider resourceProvider, PdfDownloader documentRepository, DriverAccountService taxRepository) {
        return new CpfStatementViewModel(statementRepository, settingsRepository, userRepository, resourceProvider, documentRepository, taxRepository);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
