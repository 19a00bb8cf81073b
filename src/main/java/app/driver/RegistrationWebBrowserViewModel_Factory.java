package app.driver;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;
import com.garterio.lib_common.utils.img.ImageCompressor;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Builds the registration web page's view model around the SavedStateHandle it is given, from the
 * seventeen inputs RegistrationComponent wires, in the view model's order. The face and licence
 * detectors are handed on lazily: they are made only when a photo is checked.
 */
public final class RegistrationWebBrowserViewModel_Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<ImageCompressor> imageCompressorProvider;
    private final Provider<SmsRetrieverHelper> smsPinRetrieverProvider;
    private final Provider<ChannelCallback> dcrmWebConfigProvider;
    private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
    private final Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider;
    private final Provider<WebUrlDecorator> webAuthHeaderHelperProvider;
    private final Provider<LocalStorage> localFileHelperProvider;
    private final Provider<EventTracker> sensorTrackerHandlerProvider;
    private final Provider<ImageUploadRepository> imageUploadHelperProvider;
    private final Provider<FaceRecognitionProcessor> faceRecognitionHelperProvider;
    private final Provider<DocumentLicenseRecognizer> licenseRecognitionHelperProvider;
    private final Provider<RegistrationTracker> registrationEventTrackerProvider;
    private final Provider<KeyValueStore> firebaseRemoteConfigProvider;
    private final Provider<TimeProvider> currentTimeProvider;
    private final Provider<PermissionChecker> contextHelperProvider;

    public RegistrationWebBrowserViewModel_Factory(Provider<Context> contextProvider, Provider<DriverLogger> appLoggerProvider, Provider<ImageCompressor> imageCompressorProvider, Provider<SmsRetrieverHelper> smsPinRetrieverProvider, Provider<ChannelCallback> dcrmWebConfigProvider, Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider, Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider, Provider<WebUrlDecorator> webAuthHeaderHelperProvider, Provider<LocalStorage> localFileHelperProvider, Provider<EventTracker> sensorTrackerHandlerProvider, Provider<ImageUploadRepository> imageUploadHelperProvider, Provider<FaceRecognitionProcessor> faceRecognitionHelperProvider, Provider<DocumentLicenseRecognizer> licenseRecognitionHelperProvider, Provider<RegistrationTracker> registrationEventTrackerProvider, Provider<KeyValueStore> firebaseRemoteConfigProvider, Provider<TimeProvider> currentTimeProvider, Provider<PermissionChecker> contextHelperProvider) {
        this.contextProvider = contextProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.imageCompressorProvider = imageCompressorProvider;
        this.smsPinRetrieverProvider = smsPinRetrieverProvider;
        this.dcrmWebConfigProvider = dcrmWebConfigProvider;
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.campaignEventTrackerHandlerProvider = campaignEventTrackerHandlerProvider;
        this.webAuthHeaderHelperProvider = webAuthHeaderHelperProvider;
        this.localFileHelperProvider = localFileHelperProvider;
        this.sensorTrackerHandlerProvider = sensorTrackerHandlerProvider;
        this.imageUploadHelperProvider = imageUploadHelperProvider;
        this.faceRecognitionHelperProvider = faceRecognitionHelperProvider;
        this.licenseRecognitionHelperProvider = licenseRecognitionHelperProvider;
        this.registrationEventTrackerProvider = registrationEventTrackerProvider;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.contextHelperProvider = contextHelperProvider;
    }

    public RegistrationWebBrowserViewModel get(SavedStateHandle savedStateHandle) {
        return new RegistrationWebBrowserViewModel(savedStateHandle, contextProvider.get(), appLoggerProvider.get(), imageCompressorProvider.get(), smsPinRetrieverProvider.get(), dcrmWebConfigProvider.get(), appCoroutineDispatchersProvider.get(), campaignEventTrackerHandlerProvider.get(), webAuthHeaderHelperProvider.get(), localFileHelperProvider.get(), sensorTrackerHandlerProvider.get(), imageUploadHelperProvider.get(), DoubleCheck.lazy(faceRecognitionHelperProvider), DoubleCheck.lazy(licenseRecognitionHelperProvider), registrationEventTrackerProvider.get(), firebaseRemoteConfigProvider.get(), currentTimeProvider.get(), contextHelperProvider.get());
    }

    public static RegistrationWebBrowserViewModel_Factory create(Provider<Context> contextProvider, Provider<DriverLogger> appLoggerProvider, Provider<ImageCompressor> imageCompressorProvider, Provider<SmsRetrieverHelper> smsPinRetrieverProvider, Provider<ChannelCallback> dcrmWebConfigProvider, Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider, Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider, Provider<WebUrlDecorator> webAuthHeaderHelperProvider, Provider<LocalStorage> localFileHelperProvider, Provider<EventTracker> sensorTrackerHandlerProvider, Provider<ImageUploadRepository> imageUploadHelperProvider, Provider<FaceRecognitionProcessor> faceRecognitionHelperProvider, Provider<DocumentLicenseRecognizer> licenseRecognitionHelperProvider, Provider<RegistrationTracker> registrationEventTrackerProvider, Provider<KeyValueStore> firebaseRemoteConfigProvider, Provider<TimeProvider> currentTimeProvider, Provider<PermissionChecker> contextHelperProvider) {
        return new RegistrationWebBrowserViewModel_Factory(contextProvider, appLoggerProvider, imageCompressorProvider, smsPinRetrieverProvider, dcrmWebConfigProvider, appCoroutineDispatchersProvider, campaignEventTrackerHandlerProvider, webAuthHeaderHelperProvider, localFileHelperProvider, sensorTrackerHandlerProvider, imageUploadHelperProvider, faceRecognitionHelperProvider, licenseRecognitionHelperProvider, registrationEventTrackerProvider, firebaseRemoteConfigProvider, currentTimeProvider, contextHelperProvider);
    }
}
