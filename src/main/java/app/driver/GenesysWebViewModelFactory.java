package app.driver;

import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.web.genesys.CsChatUrlHelper;
import com.garterio.app_common.web.genesys.GenesysWebViewModel;
import com.garterio.lib_common.utils.img.ImageCompressor;

import javax.inject.Provider;

/**
 * Holds the providers GenesysWebViewModel needs besides its SavedStateHandle. Nothing is resolved
 * until a view model is created; each creation resolves every provider anew.
 */
public final class GenesysWebViewModelFactory {
    private final Provider<CsChatUrlHelper> csChatUrlHelperProvider;
    private final Provider<ImageCompressor> imageCompressorProvider;
    private final Provider<? extends DriverLogger> appLoggerProvider;
    private final Provider<? extends AppCoroutineDispatchers> dispatchersProvider;
    private final Provider<OpenCsChatEventReporter> chatEventReporterProvider;

    public GenesysWebViewModelFactory(Provider<CsChatUrlHelper> csChatUrlHelperProvider,
            Provider<ImageCompressor> imageCompressorProvider, Provider<? extends DriverLogger> appLoggerProvider,
            Provider<? extends AppCoroutineDispatchers> dispatchersProvider,
            Provider<OpenCsChatEventReporter> chatEventReporterProvider) {
        this.csChatUrlHelperProvider = csChatUrlHelperProvider;
        this.imageCompressorProvider = imageCompressorProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.chatEventReporterProvider = chatEventReporterProvider;
    }

    public GenesysWebViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, csChatUrlHelperProvider.get(), imageCompressorProvider.get(),
                appLoggerProvider.get(), dispatchersProvider.get(), chatEventReporterProvider.get());
    }

    public static GenesysWebViewModelFactory create(Provider<CsChatUrlHelper> csChatUrlHelperProvider,
            Provider<ImageCompressor> imageCompressorProvider, Provider<? extends DriverLogger> appLoggerProvider,
            Provider<? extends AppCoroutineDispatchers> dispatchersProvider,
            Provider<OpenCsChatEventReporter> chatEventReporterProvider) {
        return new GenesysWebViewModelFactory(csChatUrlHelperProvider, imageCompressorProvider, appLoggerProvider,
                dispatchersProvider, chatEventReporterProvider);
    }

    public static GenesysWebViewModel newInstance(SavedStateHandle savedStateHandle, CsChatUrlHelper csChatUrlHelper,
            ImageCompressor imageCompressor, DriverLogger logger, AppCoroutineDispatchers dispatchers,
            OpenCsChatEventReporter chatEventReporter) {
        return new GenesysWebViewModel(savedStateHandle, csChatUrlHelper, imageCompressor, logger, dispatchers,
                chatEventReporter);
    }
}
