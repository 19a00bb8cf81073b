package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Six providers, resolved in constructor order each time a view model is built.
 */
public final class CpfStatementViewModelFactory implements lqh {
    private final lty<CpfStatementRepository3> statementProvider;
    private final lty<SettingsStore2> settingsProvider;
    private final lty<Logger5> userProvider;
    private final lty<CoroutineContextProvider> resourceProvider;
    private final lty<PdfDownloader> documentProvider;
    private final lty<DriverAccountService> taxProvider;

    public CpfStatementViewModelFactory(lty<CpfStatementRepository3> statementProvider, lty<SettingsStore2> settingsProvider, lty<Logger5> userProvider, lty<CoroutineContextProvider> resourceProvider, lty<PdfDownloader> documentProvider, lty<DriverAccountService> taxProvider) {
        this.statementProvider = statementProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
        this.documentProvider = documentProvider;
        this.taxProvider = taxProvider;
    }

    /**
     * Every call resolves all six providers; none are cached by this factory, so repeated calls
     * may receive new dependency instances.
     */
    public CpfStatementViewModel createViewModel() {
        return newViewModel(
                this.statementProvider.get(),
                this.settingsProvider.get(),
                this.userProvider.get(),
                this.resourceProvider.get(),
                this.documentProvider.get(),
                this.taxProvider.get()
        );
    }

    public static CpfStatementViewModelFactory create(lty<CpfStatementRepository3> statementProvider, lty<SettingsStore2> settingsProvider, lty<Logger5> userProvider, lty<CoroutineContextProvider> resourceProvider, lty<PdfDownloader> documentProvider, lty<DriverAccountService> taxProvider) {
        return new CpfStatementViewModelFactory(statementProvider, settingsProvider, userProvider, resourceProvider, documentProvider, taxProvider);
    }

    /**
     * Argument order must match the CpfStatementViewModel constructor; several parameters are
     * named as repositories though their types differ.
     */
    public static CpfStatementViewModel newViewModel(CpfStatementRepository3 statementRepository, SettingsStore2 settingsRepository, Logger5 userRepository, CoroutineContextProvider resourceProvider, PdfDownloader documentRepository, DriverAccountService taxRepository) {
        return new CpfStatementViewModel(statementRepository, settingsRepository, userRepository, resourceProvider, documentRepository, taxRepository);
    }

    /**
     * Returns a new view model per call through the provider interface.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
