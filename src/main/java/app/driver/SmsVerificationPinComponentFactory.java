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

import app.driver.lqj;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds the component that fills in fields of objects it does not create, such as the SMS
 * receiver, OTP module and pick-up distance helper.
 */
public final class SmsVerificationPinComponentFactory {

    public static WorkaroundComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the parent component until build; only the app component is required.
     */
    static final class Builder implements WorkaroundComponent.Builder {

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public WorkaroundComponent.Builder setComponent(AppComponent component) {
            return appComponent(component);
        }

        public Builder appComponent(AppComponent component) {
            // The stored value goes through lqo.OOO0 before it is kept.
            this.appComponent = lqo.OOO0(component);
            return this;
        }

        @Override
        public WorkaroundComponent build() {
            // Checked again at build time, so building without ever calling a setter goes through
            // this check before any object is made.
            lqo.OOO0(appComponent, AppComponent.class);
            // A fresh module instance is made for every component built here.
            return new ComponentImpl(new SmsVerificationPinModule(), appComponent);
        }
    }

    /**
     * Every method below asks the app component again on each call, so each injection gets
     * whatever that component returns at that moment.
     */
    static final class ComponentImpl implements WorkaroundComponent {

        private final AppComponent appComponent;

        /**
         * Despite the name, this supplies DriverTripInfo from the app component's app config
         * source.
         */
        private lty<DriverTripInfo> appConfigProvider;

        /**
         * Despite the name, this supplies DeliveryRequest from the app component's driver info
         * source.
         */
        private lty<DeliveryRequest> driverInfoProvider;

        private final SmsVerificationPinModule
                smsVerificationPinModule;
        /**
         * Self-reference kept as its own field.
         */
        private final ComponentImpl componentImpl = this;

        private ComponentImpl(SmsVerificationPinModule smsVerificationPinModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            this.smsVerificationPinModule = smsVerificationPinModuleParam;
            // Must run after both fields are set, since the providers made there capture the app
            // component.
            initialize(smsVerificationPinModuleParam, appComponentParam);

        }

        /**
         * Built on each call from the module and the app context; it is not cached.
         */
        private SmsRetrieverHelper smsRetrieverHelper() {
            return SmsVerificationPinFactory.providePinFromContext(
                    smsVerificationPinModule, lqo.OOoO(appComponent.context()));
        }

        /**
         * A new use case per call; the distance helper gets its own instance.
         */
        private PickUpDistanceUseCase pickUpDistanceUseCase() {
            return new PickUpDistanceUseCase(
                    lqo.OOoO(appComponent.orderPickUpDistanceRepository()),
                    lqo.OOoO(appComponent.appLogger()));
        }

        /**
         * Same inputs as the main distance use case, but a separate type, injected into a
         * different field of the helper.
         */
        private PickUpDistanceFallbackUseCase pickUpDistanceFallbackUseCase() {
            return new PickUpDistanceFallbackUseCase(
                    lqo.OOoO(appComponent.orderPickUpDistanceRepository()),
                    lqo.OOoO(appComponent.appLogger()));
        }

        /**
         * Rebuilt each time a verifier is made, so every verifier has its own monitor.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(
                    lqo.OOoO(appComponent.argus()),
                    lqo.OOoO(appComponent.appConfigProvider()),
                    lqo.OOoO(appComponent.driverInfoProvider()));
        }

        /**
         * The argument order must match the verifier's constructor; the monitor is the only
         * dependency built locally.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(
                    lqo.OOoO(appComponent.appLogger()),
                    lqo.OOoO(appComponent.appPreferencesProvider()),
                    lqo.OOoO(appComponent.commonConfigProvider()),
                    lqo.OOoO(appComponent.otpGetConfigUseCase()),
                    hCaptchaMonitor(),
                    lqo.OOoO(appComponent.currentTimeProvider()),
                    lqo.OOoO(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Uses the same JWT use case and repository that the off-boarding repository gets.
         */
        private PhoneAuthHandler phoneAuthHandler() {
            return new PhoneAuthHandler(
                    lqo.OOoO(appComponent.otpGetJwtUseCase()),
                    lqo.OOoO(appComponent.odokoRepository()),
                    lqo.OOoO(appComponent.appConfigProvider()));
        }

        private OffBoardingRepository offBoardingRepository() {
            return new OffBoardingRepository(
                    lqo.OOoO(appComponent.odokoRepository()),
                    lqo.OOoO(appComponent.otpGetJwtUseCase()));
        }

        /**
         * Only the two lazily read values get provider objects; everything else is fetched
         * directly when it is injected.
         */
        private void initialize(final SmsVerificationPinModule smsVerificationPinModuleParam, final AppComponent appComponentParam) {
            this.appConfigProvider = new app.driver.SmsVerificationPinComponentFactory.ComponentImpl.AppConfigProvider(appComponentParam);
            this.driverInfoProvider = new app.driver.SmsVerificationPinComponentFactory.ComponentImpl.DriverInfoProvider(appComponentParam);

        }

        @Override
        public void injectHtmlUriUtils(HtmlUriUtils htmlUriUtils) {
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
         * Sets three fields and returns the same instance so calls can be chained.
         */
        private HtmlUriUtils injectHtmlUtils(HtmlUriUtils instance) {
            HtmlUtils_MembersInjector.injectSensorTrackHandler(
                    instance, lqo.OOoO(appComponent.sensorTrackerHandler()));
            HtmlUtils_MembersInjector.injectLoginSession(
                    instance, lqo.OOoO(appComponent.loginSession()));
            HtmlUtils_MembersInjector.injectDriverAccountRepository(
                    instance, lqo.OOoO(appComponent.driverAccountRepository()));
            return instance;
        }

        /**
         * The PIN provider is built fresh for each receiver that is injected.
         */
        private SmsVerificationPinBroadcastReceiver injectSmsReceiver(SmsVerificationPinBroadcastReceiver instance) {
            SmsVerificationPinBroadcastReceiver_MembersInjector.injectSmsVerificationPinProvider(
                    instance, smsRetrieverHelper());
            SmsVerificationPinBroadcastReceiver_MembersInjector.injectAppLogger(
                    instance, lqo.OOoO(appComponent.appLogger()));
            return instance;
        }

        /**
         * Both the repository and two use cases built on it are injected; each use case call makes
         * a new instance.
         */
        private OrderPickUpDistanceHelper injectOrderPickUpDistanceHelperMembers(OrderPickUpDistanceHelper instance) {
            OrderPickUpDistanceHelper_MembersInjector.injectCommonConfigProvider(
                    instance, lqo.OOoO(appComponent.commonConfigProvider()));
            OrderPickUpDistanceHelper_MembersInjector.injectLocalLocationTempStoreRepository(
                    instance, lqo.OOoO(appComponent.locationTempStoreRepository()));
            OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceRepository(
                    instance, lqo.OOoO(appComponent.orderPickUpDistanceRepository()));
            // The main and the "Rh" distance use case fields take different classes, so swapping
            // the calls changes behaviour.
            OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceUseCase(
                    instance, pickUpDistanceUseCase());
            OrderPickUpDistanceHelper_MembersInjector.injectRhOrderPickUpDistanceUseCase(
                    instance, pickUpDistanceFallbackUseCase());
            OrderPickUpDistanceHelper_MembersInjector.injectAppCoroutineDispatchers(
                    instance, lqo.OOoO(appComponent.appCoroutineDispatchers()));
            OrderPickUpDistanceHelper_MembersInjector.injectIoScheduler(
                    instance, lqo.OOoO(appComponent.ioScheduler()));
            OrderPickUpDistanceHelper_MembersInjector.injectTimeProvider(
                    instance, lqo.OOoO(appComponent.currentTimeProvider()));
            OrderPickUpDistanceHelper_MembersInjector.injectAndroidMainThreadScheduler(
                    instance, lqo.OOoO(appComponent.androidMainThreadScheduler()));
            OrderPickUpDistanceHelper_MembersInjector.injectGlobalScope(
                    instance, lqo.OOoO(appComponent.coroutineScope()));
            return instance;
        }

        private EventTrackerModule injectEventTrackerModuleMembers(EventTrackerModule instance) {
            EventTrackerModule_MembersInjector.injectSensorTrackHandler(
                    instance, lqo.OOoO(appComponent.sensorTrackerHandler()));

            return instance;
        }

        private PushSoundSettingModule injectPushSoundSettingModuleMembers(PushSoundSettingModule instance) {
            PushSoundSettingModule_MembersInjector.injectNotificationSoundRepository(
                    instance, lqo.OOoO(appComponent.notificationSoundRepository()));
            PushSoundSettingModule_MembersInjector.injectGlobalNotificationManager(
                    instance, lqo.OOoO(appComponent.globalNotificationManager()));
            PushSoundSettingModule_MembersInjector.injectNotificationSoundManager(
                    instance, lqo.OOoO(appComponent.notificationSoundManager()));
            PushSoundSettingModule_MembersInjector.injectSensorTrackHandler(
                    instance, lqo.OOoO(appComponent.sensorTrackerHandler()));
            PushSoundSettingModule_MembersInjector.injectSensorDataUpdateHelper(
                    instance, lqo.OOoO(appComponent.sensorDataUpdateHelper()));
            PushSoundSettingModule_MembersInjector.injectGlobalScope(
                    instance, lqo.OOoO(appComponent.coroutineScope()));
            PushSoundSettingModule_MembersInjector.injectAppCoroutineDispatcher(
                    instance, lqo.OOoO(appComponent.appCoroutineDispatchers()));

            return instance;
        }

        /**
         * Driver info and app config are passed wrapped by lqj.OOoo around the providers, so they
         * are read when the module uses them rather than now.
         */
        private OTPModule injectOtpModuleMembers(OTPModule instance) {
            OTPModule_MembersInjector.injectHCaptchaVerifier(instance, hCaptchaVerifier());
            OTPModule_MembersInjector.injectPhoneAuthHandler(instance, phoneAuthHandler());
            OTPModule_MembersInjector.injectOffBoardingRepository(instance, offBoardingRepository());
            OTPModule_MembersInjector.injectLazyDriverInfo(instance, lqj.OOoo(driverInfoProvider));
            OTPModule_MembersInjector.injectLazyAppConfig(instance, lqj.OOoo(appConfigProvider));
            OTPModule_MembersInjector.injectAppCoroutineDispatchers(instance, lqo.OOoO(appComponent.appCoroutineDispatchers()));
            OTPModule_MembersInjector.injectLogger(instance, lqo.OOoO(appComponent.appLogger()));
            return instance;
        }

        /**
         * Reads the app config from the app component on every get call.
         */
        static final class AppConfigProvider implements lty<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return appConfig();
            }

            public DriverTripInfo appConfig() {
                return lqo.OOoO(appComponent.appConfigProvider());
            }
        }

        /**
         * Reads driver info from the app component on every get call.
         */
        static final class DriverInfoProvider implements lty<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfo();
            }

            public DeliveryRequest driverInfo() {
                return lqo.OOoO(appComponent.driverInfoProvider());
            }
        }
    }
}
