/*
 * Builds the WorkaroundComponent implementation that fills the fields of an SMS PIN receiver, HTML
 * URI utilities, a pickup-distance helper and event, sound and OTP modules. A Builder takes an
 * AppComponent, and build creates a ComponentImpl with a new SmsVerificationPinModule; each public
 * inject method then forwards to a private method that calls the matching MembersInjector setters
 * one by one. Values come from AppComponent accessors, checked non-null at the moment of
 * injection, or from private methods that construct a new helper object per call. The only stored
 * state is the AppComponent, the module and two providers set up once in initialize.
 */
package app.driver;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.app_common.paladin.EventTrackerModule;
import com.garterio.app_common.paladin.PushSoundSettingModule;
import com.garterio.app_common.paladin.module.OTPModule;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.common_android.di.SmsVerificationPinModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.sms.SmsVerificationPinBroadcastReceiver;
import com.garterio.lib_common.di.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsVerificationPinComponentFactory {

    /**
     * Each call returns a new, empty Builder; builders are not shared, so two callers cannot
     * overwrite each other's AppComponent.
     */
    public static WorkaroundComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the AppComponent until build; the private constructor means instances come only from
     * builder().
     */
    static final class Builder implements WorkaroundComponent.Builder {

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public WorkaroundComponent.Builder setComponent(AppComponent component) {
            // Forwards to appComponent so the null check runs whichever of the two setter names is
            // used.
            return appComponent(component);
        }

        /**
         * Calling it again replaces the earlier component; a null argument throws at once rather
         * than later at build.
         */
        public Builder appComponent(AppComponent component) {
            // The stored value goes through Preconditions.checkNotNull before it is kept.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public WorkaroundComponent build() {
            // Fails if no AppComponent was ever set, for example when build is called straight
            // after builder().
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A new SmsVerificationPinModule is made for every build, so separate components never
            // share one module instance.
            return new ComponentImpl(new SmsVerificationPinModule(), appComponent);
        }
    }

    /**
     * Every inject call reads the AppComponent again; only the two providers below are kept as
     * fields, and they too look their values up on each get.
     */
    static final class ComponentImpl implements WorkaroundComponent {

        private final AppComponent appComponent;

        /**
         * Supplies DriverTripInfo through AppConfigProvider; it is set in initialize, which the
         * constructor calls, so it is ready before any inject method runs.
         */
        private Provider<DriverTripInfo> appConfigProvider;

        /**
         * Supplies DeliveryRequest through DriverInfoProvider, also set in initialize.
         */
        private Provider<DeliveryRequest> driverInfoProvider;

        /**
         * Passed to SmsVerificationPinFactory each time an SmsRetrieverHelper is needed.
         */
        private final SmsVerificationPinModule
                smsVerificationPinModule;
        private final ComponentImpl componentImpl = this;

        private ComponentImpl(SmsVerificationPinModule smsVerificationPinModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            this.smsVerificationPinModule = smsVerificationPinModuleParam;
            // Runs after both final fields are assigned; initialize uses only the AppComponent
            // argument, so the two providers exist before the component is handed out.
            initialize(smsVerificationPinModuleParam, appComponentParam);

        }

        /**
         * Builds a new SmsRetrieverHelper from the module and the application context on every
         * call; a null context from AppComponent throws before the factory is reached.
         */
        private SmsRetrieverHelper smsRetrieverHelper() {
            return SmsVerificationPinFactory.providePinFromContext(
                    smsVerificationPinModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
        }

        /**
         * Each call makes a new use case from the pickup-distance repository and logger taken from
         * AppComponent.
         */
        private PickUpDistanceUseCase pickUpDistanceUseCase() {
            return new PickUpDistanceUseCase(
                    Preconditions.checkNotNullFromComponent(appComponent.orderPickUpDistanceRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
        }

        /**
         * Same inputs as pickUpDistanceUseCase, but builds the fallback use case; the helper
         * receives the two as separate fields.
         */
        private PickUpDistanceFallbackUseCase pickUpDistanceFallbackUseCase() {
            return new PickUpDistanceFallbackUseCase(
                    Preconditions.checkNotNullFromComponent(appComponent.orderPickUpDistanceRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
        }

        /**
         * Makes a new HCaptchaMonitor from the argus tracker and the current appConfigProvider and
         * driverInfoProvider values, read directly from AppComponent rather than through the
         * stored Provider fields.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a verifier with its own new HCaptchaMonitor each time, so two injected OTP
         * modules never share a monitor; the other six arguments come from AppComponent and are
         * checked non-null in argument order.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    hCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * New PhoneAuthHandler per call, built from the JWT use case, odokoRepository and the app
         * config value.
         */
        private PhoneAuthHandler phoneAuthHandler() {
            return new PhoneAuthHandler(
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetJwtUseCase()),
                    Preconditions.checkNotNullFromComponent(appComponent.odokoRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()));
        }

        /**
         * New OffBoardingRepository per call; its argument order, repository first and JWT use
         * case second, is the reverse of phoneAuthHandler's.
         */
        private OffBoardingRepository offBoardingRepository() {
            return new OffBoardingRepository(
                    Preconditions.checkNotNullFromComponent(appComponent.odokoRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetJwtUseCase()));
        }

        /**
         * Wraps the AppComponent in two Provider objects; they hold only the component, so
         * creating them reads no values yet.
         */
        private void initialize(final SmsVerificationPinModule smsVerificationPinModuleParam, final AppComponent appComponentParam) {
            this.appConfigProvider = new app.driver.SmsVerificationPinComponentFactory.ComponentImpl.AppConfigProvider(appComponentParam);
            this.driverInfoProvider = new app.driver.SmsVerificationPinComponentFactory.ComponentImpl.DriverInfoProvider(appComponentParam);

        }

        @Override
        public void injectHtmlUriUtils(HtmlUriUtils htmlUriUtils) {
            // Each public inject method forwards to a private one that returns the instance; that
            // return value is dropped here.
            injectHtmlUtils(htmlUriUtils);
        }

        @Override
        public void injectSmsVerificationPinReceiver(
                SmsVerificationPinBroadcastReceiver smsVerificationPinBroadcastReceiver) {
            injectSmsReceiver(smsVerificationPinBroadcastReceiver);
        }

        @Override
        public void injectOrderPickUpDistanceHelper(OrderPickUpDistanceHelper orderPickUpDistanceHelper) {
            injectOrderPickUpDistanceHelperMembers(orderPickUpDistanceHelper);
        }

        @Override
        public void injectEventTrackerModule(EventTrackerModule eventTrackerModule) {
            injectEventTrackerModuleMembers(eventTrackerModule);
        }

        @Override
        public void injectPushSoundSettingModule(PushSoundSettingModule pushSoundSettingModule) {
            injectPushSoundSettingModuleMembers(pushSoundSettingModule);
        }

        @Override
        public void injectOtpModule(OTPModule otpModule) {
            injectOtpModuleMembers(otpModule);
        }

        /**
         * Sets three fields, sensor tracking handler, login session and driver account repository,
         * each read from AppComponent at this moment.
         */
        private HtmlUriUtils injectHtmlUtils(HtmlUriUtils instance) {
            HtmlUtils_MembersInjector.injectSensorTrackHandler(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            HtmlUtils_MembersInjector.injectLoginSession(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            HtmlUtils_MembersInjector.injectDriverAccountRepository(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            return instance;
        }

        /**
         * The SmsRetrieverHelper argument is built before the first setter runs, so a null context
         * fails before any field of the receiver is set.
         */
        private SmsVerificationPinBroadcastReceiver injectSmsReceiver(SmsVerificationPinBroadcastReceiver instance) {
            SmsVerificationPinBroadcastReceiver_MembersInjector.injectSmsVerificationPinProvider(
                    instance, smsRetrieverHelper());
            SmsVerificationPinBroadcastReceiver_MembersInjector.injectAppLogger(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Ten fields are set in a fixed order; if an AppComponent accessor returns null, the
         * fields set before it stay set and the rest are left untouched.
         */
        private OrderPickUpDistanceHelper injectOrderPickUpDistanceHelperMembers(OrderPickUpDistanceHelper instance) {
            OrderPickUpDistanceHelper_MembersInjector.injectCommonConfigProvider(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            OrderPickUpDistanceHelper_MembersInjector.injectLocalLocationTempStoreRepository(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
            OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceRepository(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.orderPickUpDistanceRepository()));
            // Both distance use cases are built fresh here, so this helper gets its own pair
            // rather than instances shared with other helpers.
            OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceUseCase(
                    instance, pickUpDistanceUseCase());
            OrderPickUpDistanceHelper_MembersInjector.injectRhOrderPickUpDistanceUseCase(
                    instance, pickUpDistanceFallbackUseCase());
            OrderPickUpDistanceHelper_MembersInjector.injectAppCoroutineDispatchers(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
            OrderPickUpDistanceHelper_MembersInjector.injectIoScheduler(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.ioScheduler()));
            OrderPickUpDistanceHelper_MembersInjector.injectTimeProvider(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()));
            OrderPickUpDistanceHelper_MembersInjector.injectAndroidMainThreadScheduler(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.androidMainThreadScheduler()));
            OrderPickUpDistanceHelper_MembersInjector.injectGlobalScope(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.coroutineScope()));
            return instance;
        }

        /**
         * Only the sensor tracking handler is injected into this module.
         */
        private EventTrackerModule injectEventTrackerModuleMembers(EventTrackerModule instance) {
            EventTrackerModule_MembersInjector.injectSensorTrackHandler(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));

            return instance;
        }

        /**
         * Seven fields, all straight from AppComponent accessors: sound repository and the two
         * managers come before the tracking handler, update helper, scope and dispatchers.
         */
        private PushSoundSettingModule injectPushSoundSettingModuleMembers(PushSoundSettingModule instance) {
            PushSoundSettingModule_MembersInjector.injectNotificationSoundRepository(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.notificationSoundRepository()));
            PushSoundSettingModule_MembersInjector.injectGlobalNotificationManager(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.globalNotificationManager()));
            PushSoundSettingModule_MembersInjector.injectNotificationSoundManager(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.notificationSoundManager()));
            PushSoundSettingModule_MembersInjector.injectSensorTrackHandler(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            PushSoundSettingModule_MembersInjector.injectSensorDataUpdateHelper(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.sensorDataUpdateHelper()));
            PushSoundSettingModule_MembersInjector.injectGlobalScope(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.coroutineScope()));
            PushSoundSettingModule_MembersInjector.injectAppCoroutineDispatcher(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));

            return instance;
        }

        /**
         * Driver info and app config are passed wrapped by DoubleCheck.lazy around the providers, so they
         * are read when the module uses them rather than now.
         */
        private OTPModule injectOtpModuleMembers(OTPModule instance) {
            // The verifier, auth handler and off-boarding repository are each built new for this
            // module, in that order.
            OTPModule_MembersInjector.injectHCaptchaVerifier(instance, hCaptchaVerifier());
            OTPModule_MembersInjector.injectPhoneAuthHandler(instance, phoneAuthHandler());
            OTPModule_MembersInjector.injectOffBoardingRepository(instance, offBoardingRepository());
            // Each Lazy caches the first value its provider returns, so repeated get calls on it
            // inside the module see one DeliveryRequest; a new Lazy is made per injection.
            OTPModule_MembersInjector.injectLazyDriverInfo(instance, DoubleCheck.lazy(driverInfoProvider));
            OTPModule_MembersInjector.injectLazyAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
            OTPModule_MembersInjector.injectAppCoroutineDispatchers(instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
            OTPModule_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Looks up DriverTripInfo through AppComponent.appConfigProvider on every get, with no
         * caching of its own; caching comes only from the DoubleCheck wrapper.
         */
        static final class AppConfigProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return appConfig();
            }

            /**
             * A null from AppComponent throws here, so the Lazy wrapping this provider never
             * stores null.
             */
            public DriverTripInfo appConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Same pattern as AppConfigProvider, for DeliveryRequest through
         * AppComponent.driverInfoProvider.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfo();
            }

            public DeliveryRequest driverInfo() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }
    }
}
