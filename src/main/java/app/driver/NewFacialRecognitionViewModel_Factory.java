/*
 * Builds NewFacialRecognitionViewModel objects from eight providers: a LaunchRepository, a
 * TimeProvider, an OrderSubmitter, an EventSink, an AntiFraudFaceChecker, an
 * ImageUploadRepository, a KeyValueStore and AppCoroutineDispatchers. get delegates to provide,
 * which reads every provider once per call and passes the values to newInstance in constructor
 * order, so each call yields a new view model. create and the constructor only store the
 * providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionViewModel;

public final class NewFacialRecognitionViewModel_Factory implements Factory {
    private final Provider<LaunchRepository> launchRepositoryProvider;

    /**
     * Named without the Provider suffix, yet it is a Provider of TimeProvider; provide calls get()
     * on it like the others.
     */
    private final Provider<TimeProvider> timeProvider;

    private final Provider<OrderSubmitter> orderSubmitterProvider;

    private final Provider<EventSink> eventSinkProvider;

    /**
     * Supplies the same AntiFraudFaceChecker type that FacialRecognitionUseCaseFactory builds.
     */
    private final Provider<AntiFraudFaceChecker> faceCheckerProvider;

    private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

    private final Provider<KeyValueStore> keyValueStoreProvider;

    private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    public NewFacialRecognitionViewModel_Factory(Provider<LaunchRepository> launchRepositoryProvider, Provider<TimeProvider> timeProvider, Provider<OrderSubmitter> orderSubmitterProvider, Provider<EventSink> eventSinkProvider, Provider<AntiFraudFaceChecker> faceCheckerProvider, Provider<ImageUploadRepository> imageUploadRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
        this.launchRepositoryProvider = launchRepositoryProvider;
        this.timeProvider = timeProvider;
        this.orderSubmitterProvider = orderSubmitterProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.faceCheckerProvider = faceCheckerProvider;
        this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Reads the providers in field order, launch repository first, dispatchers last; a throwing
     * provider aborts before any view model exists.
     */
    public NewFacialRecognitionViewModel provide() {
        return newInstance(this.launchRepositoryProvider.get(), this.timeProvider.get(), this.orderSubmitterProvider.get(), this.eventSinkProvider.get(), this.faceCheckerProvider.get(), this.imageUploadRepositoryProvider.get(), this.keyValueStoreProvider.get(), this.appCoroutineDispatchersProvider.get());
    }

    /**
     * Allocates a new factory per call; nothing is read from the providers until get.
     */
    public static NewFacialRecognitionViewModel_Factory create(Provider<LaunchRepository> launchRepositoryProvider, Provider<TimeProvider> timeProvider, Provider<OrderSubmitter> orderSubmitterProvider, Provider<EventSink> eventSinkProvider, Provider<AntiFraudFaceChecker> faceCheckerProvider, Provider<ImageUploadRepository> imageUploadRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
        return new NewFacialRecognitionViewModel_Factory(launchRepositoryProvider, timeProvider, orderSubmitterProvider, eventSinkProvider, faceCheckerProvider, imageUploadRepositoryProvider, keyValueStoreProvider, appCoroutineDispatchersProvider);
    }

    /**
     * Bypasses the providers; arguments go to the constructor unchanged, in this exact order, with
     * no null checks here.
     */
    public static NewFacialRecognitionViewModel newInstance(LaunchRepository launchRepository, TimeProvider timeProvider, OrderSubmitter orderSubmitter, EventSink eventSink, AntiFraudFaceChecker antiFraudFaceChecker, ImageUploadRepository imageUploadRepository, KeyValueStore keyValueStore, AppCoroutineDispatchers appCoroutineDispatchers) {
        return new NewFacialRecognitionViewModel(launchRepository, timeProvider, orderSubmitter, eventSink, antiFraudFaceChecker, imageUploadRepository, keyValueStore, appCoroutineDispatchers);
    }
}
