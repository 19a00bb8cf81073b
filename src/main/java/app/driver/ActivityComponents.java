/*
 * Builds the per-screen dependency graph that fills the injected fields of the app's web, payment,
 * dialog and sticker-camera screens. A caller gets a builder from ActivityComponents, binds an
 * AppComponent and an ActivityModule, and calls build(). The constructor then wires every provider
 * in two passes, initialize and initializeSecondary, in that order. Each inject overload delegates
 * to a private method that hands values to the screen's members injectors, either from the
 * app-wide AppComponent or from providers scoped to this component. Push notifications are routed
 * by two maps keyed on PushNotificationType, one of handlers and one of displayers.
 * AutoDebitRepositoryProvider also carries a static reflective helper, computeState.
 */
package app.driver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ellenia.wp.ai.wrapper.output.StickerOutput;
import com.garterio.app_common.activity.BasePaymentActivity;
import com.garterio.app_common.activity.TopUpWebViewActivity;
import com.garterio.app_common.activity.sticker.StickerAiCameraActivity;
import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;
import com.garterio.app_common.activity.sticker.StickerInstructionActivity;
import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;
import com.garterio.app_common.browser.SimpleWebBrowserActivity;
import com.garterio.app_common.browser.SimpleWebBrowserFragment;
import com.garterio.app_common.browser.SimpleWebBrowserViewModel;
import com.garterio.app_common.di.AiServiceModule;
import com.garterio.app_common.di.FlavorSpecificPaymentCheckModule;
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;
import com.garterio.app_common.dialog.advertising.AdvertisementViewModel;
import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment;
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel;
import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog;
import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodViewModel;
import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog;
import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingDialogFragment;
import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingViewModel;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpAmountViewModel;
import com.garterio.app_common.manager.LocalLocationDialog;
import com.garterio.app_common.maskAddress.BottomMaskingDialog;
import com.garterio.app_common.maskAddress.DialogBottomMaskingViewModel;
import com.garterio.app_common.web.WebViewActivity;
import com.garterio.app_common.web.WebviewCarStickerActivity;
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserActivity;
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel;
import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity;
import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebViewModel;
import com.garterio.app_common.web.genesys.CsChatUrlHelper;
import com.garterio.app_common.web.genesys.GenesysWebActivity;
import com.garterio.app_common.web.genesys.GenesysWebViewModel;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebViewModel;
import com.garterio.app_common.web.helpcenter.HelpCenterWebActivity;
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel;
import com.garterio.app_common.web.membership.MembershipWebActivity;
import com.garterio.app_common.web.membership.MembershipWebViewModel;
import com.garterio.app_common.web.news.NewsDetailWebActivity;
import com.garterio.app_common.web.news.NewsDetailWebViewModel;
import com.garterio.app_common.web.referral.ReferralProgramWebActivity;
import com.garterio.app_common.web.referral.ReferralProgramWebViewModel;
import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingActivity;
import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingViewModel;
import com.garterio.app_common.web.vehicle.VehicleChangeWebActivity;
import com.garterio.app_common.web.vehicle.VehicleChangeWebViewModel;
import com.garterio.common_android.activity.AppCompatNotificationActivity;
import com.garterio.common_android.activity.GlobalWebViewNotificationActivity;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.di.SmsVerificationPinModule;
import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.dialog.PenalizedDialogFragment;
import com.garterio.lib_common.dialog.PenalizedDialogFragmentViewModel;
import com.garterio.lib_common.dialog.PenalizedDialogFragmentViewModel_Factory;
import com.garterio.lib_common.dialog.PenalizedDialogFragment_MembersInjector;
import com.garterio.lib_common.utils.img.ImageCompressor;
import com.garterio.lib_common.utils.img.ImageCompressor_Factory;
import com.google.common.collect.ImmutableMap;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import org.simple.eventbus.EventBus;
import app.driver.DriverAccountService;
import app.driver.PriceFormatter;

/**
 * Holds no state of its own; the static methods only hand out builders, and all wiring lives in
 * the nested ActivityComponentImpl.
 */
public final class ActivityComponents {
	/**
	 * Each call returns a new, empty ActivityComponentBuilder, so two callers never share bindings
	 * and each build() yields an independent component with its own scoped instances.
	 */
	public static ActivityInjector.Factory builder() {
		return new ActivityComponentBuilder();
	}

	/** The builder under the name some screens call. */
	public static ActivityInjector.Factory factory() {
		return builder();
	}

	/** The builder under SimpleWebBrowserFragment's name. */
	public static ActivityInjector.Factory injectorFactory() {
		return builder();
	}

	/** The builder's type under the name StickerInstructionActivity gives it (ActivityInjector.builder()). */
	public interface Builder extends ActivityInjector.Factory {
	}

	/**
	 * Only ActivityComponentBuilder.build() creates this class, through the private constructor.
	 * Providers wrapped in DoubleCheck are memoized per instance, so objects such as the push
	 * notification consumer or the fragment manager are shared by everything injected from one
	 * component, but never across components.
	 */
	static final class ActivityComponentImpl implements ActivityInjector {
		/**
		 * Every provider field below is written only by initialize or initializeSecondary, and
		 * most are written exactly once. A field passed to a factory must already be assigned at
		 * that moment, because the factory keeps the value it was given, not the field.
		 */
		private Provider<FleetNotificationRepository> notificationRepositoryProvider;
		private Provider<Map<PushNotificationType, NotificationDisplayer>> displayerMapProvider;
		private Provider<ImageCompressHelper> imageCompressHelperProvider;
		private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
		private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;
		private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
		private Provider<InboxDataSource> imageRepositoryProvider;
		private Provider<OrderNavigator> penaltyChangedNotifierProvider;
		private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;
		private Provider<PushNotificationConsumer> pushNotificationConsumerProvider;
		private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
		private Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider;
		private Provider<CommonConfigStore> commonConfigProviderProvider;
		/**
		 * Holds the CameraXHelper instance factory so that initializeSecondary can wrap it in
		 * CameraXHelperFactory.createFactory; the wrapped result is what StickerAiCameraActivity
		 * receives.
		 */
		private CameraXHelper_Factory cameraXHelperInstanceFactory;
		private Provider<NetworkStatusMonitor> networkStatusUtilProvider;
		private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
		private Provider<Triple3Holder> appCoroutineDispatchersProvider;
		private Provider<OrderDetailNavigator> autoCompleteNotifierProvider;
		private Provider<LocationCheckResultLauncher> activityNavigatorProvider;
		private Provider<NotificationResources> notificationResourcesProvider;
		private Provider<NotificationDisplayManagerImpl> notificationDisplayManagerImplProvider;
		/**
		 * Memoized through DoubleCheck, so the notification display manager and the
		 * bundle-order-cancel notifier share one FragmentManager taken from the ActivityModule.
		 */
		private Provider<FragmentManager> fragmentManagerProvider;
		private Provider<PaymentWaitingViewModel> paymentWaitingViewModelProvider;
		private Provider<DriverTripInfo> appConfigProviderProvider;
		private Provider<ImageProcessor<StickerThresholds, List<StickerOutput>>> stickerAiServiceProvider;
		private Provider<PushNotificationConsumerImpl> pushNotificationConsumerImplProvider;
		private Provider<NotificationEventChannel> notificationEventChannelProvider;
		private Provider<KeyValueStore> firebaseRemoteConfigProviderProvider;
		private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
		private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;
		private Provider<OrderEditNotifier> orderEditRepositoryProvider;
		private Provider<OrderFilterDataSource> orderFilterDataSourceRepositoryProvider;
		private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;
		private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;
		private Provider<OpenCsChatEventReporter> genesysChatMonitorProvider;
		private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
		private Provider<OrderEditReminderViewModel> orderEditReminderViewModelProvider;
		private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;
		private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;
		private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
		private Provider<FlagStore> appPreferencesProviderProvider;
		private Provider<PenalizedDialogFragmentViewModel> penalizedDialogFragmentViewModelProvider;
		private Provider<FragmentActivity> fragmentActivityProvider;
		private Provider<PriceTransformer> priceTransformerProvider;
		private Provider<AdvertisementViewModel> advertisementViewModelProvider;
		private Provider<OrderApiService> orderRepositoryProvider;
		private Provider<OrderEditPushHandler> orderEditByUserNotifierProvider;
		private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
		private Provider<AddPaymentMethodViewModel> addPaymentMethodViewModelProvider;
		private Provider<PaymentPoller> paymentWaitingUseCaseProvider;
		private Provider<PaymentDriverService> paymentRepositoryProvider;
		private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;
		private Provider<MembershipWebViewModel> membershipWebViewModelProvider;
		private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotifierProvider;
		private Provider<CameraXHelper.CameraXHelperFactory> cameraXHelperFactoryProvider;
		private Provider<ActivityNotificationPresenter> activityNotificationPresenterProvider;
		private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
		private Provider<WebviewRideHailingOnboardingViewModel> rideHailingOnboardingViewModelProvider;
		private Provider<GracePeriodDocWebViewModel> gracePeriodDocWebViewModelProvider;
		private Provider<AutoDebitStateProvider> autoDebitRepositoryProvider;
		private Provider<StickerCheckAnalytics> stickerCheckAnalyticsProvider;
		private Provider<SimpleWebBrowserViewModel> simpleWebBrowserViewModelProvider;
		private Provider<EventSink> sensorTrackerHandlerProvider;
		private Provider<DriverLogger> appLoggerProvider;
		private Provider<DriverAccountInfoUseCase> driverOrderFilterRepositoryProvider;
		private Provider<OrderDetailLauncher> bundleOrderCancelNotifierProvider;
		/**
		 * The four factory fields at this line and at 191, 193 and 195, and the two at 201 and
		 * 210, keep the raw factory that is wrapped into the matching ...ViewModelFactoryProvider
		 * field. Only the wrapped provider is read by the inject methods.
		 */
		private ReferralProgramWebViewModelFactory referralProgramWebViewModelFactory;
		private Provider<AssignOrderHandler> assignOrderHandlerProvider;
		private StickerAiCameraViewModelFactoryModule stickerAiCameraViewModelFactory;
		private Provider<OrderDetailNavigator> orderCancelNotifierProvider;
		private HelpCenterWebViewModelFactory helpCenterWebViewModelFactory;
		private Provider<AnalyticsTracker> argusProvider;
		private TopUpAmountViewModelFactoryProvider topUpAmountViewModelFactory;
		private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
		private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
		private Provider<NotificationDisplayManager> notificationDisplayManagerProvider;
		private Provider<TaskExecutor> threadPoolHelperProvider;
		private Provider<TimedStickerDetector> stickerDetectorProvider;
		private StickerInstructionViewModelFactory stickerInstructionViewModelFactory;
		private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;
		private Provider<DriverRatingsNavigator> vehicleChangeApprovedNotifierProvider;
		private Provider<StickerEventReporter> stickerArgusReporterProvider;
		private Provider<VehicleChangeWebViewModel> vehicleChangeWebViewModelProvider;
		private Provider<NewsDetailWebViewModel> newsDetailWebViewModelProvider;
		private Provider<NotificationSource> notificationSourceProvider;
		private Provider<MaskBottomSheetShowTimesRepository> maskBottomSheetShowTimesRepositoryProvider;
		private Provider<FraudOrderAppealWebViewModel> fraudOrderAppealWebViewModelProvider;
		private GenesysWebViewModelFactory genesysWebViewModelFactory;
		private Provider<ILoginRepository> loginRepositoryProvider;
		private Provider<HelpCenterWebViewModel.Factory> helpCenterViewModelFactoryProvider;
		private Provider<StickerAiCameraViewModel.Factory> stickerAiCameraViewModelFactoryProvider;
		private Provider<ReferralProgramWebViewModel.Factory> referralProgramViewModelFactoryProvider;
		private Provider<MaskBottomSheetShowTimesUseCase> maskBottomSheetShowTimesUseCaseProvider;
		private Provider<FleetAssignHandler> driverFleetHandlerProvider;
		private Provider<StickerInstructionViewModel.ViewModelFactory> stickerInstructionViewModelFactoryProvider;
		private Provider<GenesysWebViewModel.Factory> genesysViewModelFactoryProvider;
		private Provider<PushNotificationProxy> pushNotificationProxyProvider;
		private Provider<LocationStore> locationTempStoreRepositoryProvider;
		private Provider<DeliveryRequest> driverInfoProviderProvider;
		private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
		private Provider<CsChatUrlHelper> csChatUrlHelperProvider;
		private Provider<OrderPushNavigator> assignOrderNotifierProvider;
		private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
		private Provider<TextFormat> constantsProviderProvider;
		private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
		private Provider<ImageCompressor> imageCompressorProvider;
		private Provider<TimeProvider> currentTimeProviderProvider;
		private Provider<PriceFormatter> currencyConfigHelperProvider;
		private Provider<Context> contextProvider;
		private Provider<ActivityNotificationPresenterImpl> activityNotificationPresenterImplProvider;
		private Provider<OrderDetailLocationNavigator> orderEditByCsNotifierProvider;
		private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;
		private Provider<TopUpAmountViewModel.Factory> topUpAmountViewModelFactoryProvider;
		private Provider<DriverKitWebBrowserViewModel> driverKitWebBrowserViewModelProvider;
		private Provider<ImageUploadRepository> imageUploaderProvider;
		private Provider<DriverAccountService> driverAccountRepositoryProvider;
		private Provider<DialogBottomMaskingViewModel> bottomMaskingViewModelProvider;
		private Provider<NotificationQueue> notificationQueueProvider;
		private Provider<Map<PushNotificationType, NotificationHandler>> handlerMapProvider;
		private Provider<EventBus> eventBusProvider;
		private Provider<PushNotificationHandler> accountStatusHandlerProvider;
		private Provider<FlagRepository> driverProfileTooltipsFlagRepositoryProvider;
		/**
		 * Self reference kept as a final field. Nothing in the methods shown here reads it.
		 */
		private final ActivityComponents.ActivityComponentImpl componentImpl = this;
		/**
		 * Kept because the helper builders and every inject method read AppComponent on each call
		 * rather than caching its values.
		 */
		private final AppComponent appComponent;
		/**
		 * Read by the three payment-screen injections, which pass it to FlavorPaymentCheckFactory
		 * each time they run.
		 */
		private final FlavorSpecificPaymentCheckModule flavorPaymentCheckModule;
		private final SmsVerificationPinModule smsVerificationPinModule;

		/**
		 * Stores the three references first and then runs the two wiring passes. The helper
		 * methods that read the appComponent field are only called later, from inject methods.
		 */
		private ActivityComponentImpl(FlavorSpecificPaymentCheckModule flavorModule, SmsVerificationPinModule smsModule, ActivityModule module, AiServiceModule serviceModule, AppComponent component) {
			this.appComponent = component;
			this.flavorPaymentCheckModule = flavorModule;
			this.smsVerificationPinModule = smsModule;
			// initialize must run before initializeSecondary. The second pass reads providers set
			// by the first, for example maskBottomSheetShowTimesRepositoryProvider,
			// appLoggerProvider, contextProvider, imageCompressorProvider and
			// currentTimeProviderProvider. Reversing the calls would hand null to those factories.
			initialize(flavorModule, smsModule, module, serviceModule, component);
			initializeSecondary(flavorModule, smsModule, module, serviceModule, component);
		}

		/**
		 * Builds a new monitor on every call. Its only caller is hCaptchaVerifier, so each
		 * verifier gets its own monitor. Any dependency that AppComponent returns as null throws
		 * through checkNotNullFromComponent.
		 */
		private HCaptchaMonitor hCaptchaMonitor() {
			return new HCaptchaMonitor(
					Preconditions.checkNotNullFromComponent(appComponent.argus()),
					Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
		}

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
		 * Builds a new tracking policy per call from five AppComponent values. It is injected as
		 * the location upload helper of each AppCompatNotification-based screen.
		 */
		private LbsTrackingPolicy lbsTrackingPolicy() {
			return new LbsTrackingPolicy(
					Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
					Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
					Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
		}

		/**
		 * Builds a new monitor per call. Its only caller is webContext, which embeds it in a
		 * WebViewTracker.
		 */
		private WebViewMonitor webViewMonitor() {
			return new WebViewMonitor(
					Preconditions.checkNotNullFromComponent(appComponent.argus()),
					Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
		}

		/**
		 * Builds the web view track handler from the logger, the sensor tracker and a new
		 * WebViewMonitor. Each screen or fragment that is injected gets its own tracker.
		 */
		private WebViewTracker webContext() {
			return new WebViewTracker(
					Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
					Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
					webViewMonitor());
		}

		/**
		 * Fourteen view model classes, each mapped to its provider field, so every field used here
		 * must already be set by initialize or initializeSecondary. Guava's ImmutableMap.build
		 * rejects duplicate keys, so a second put for the same class fails when an inject method
		 * first runs. The expected size only presizes the builder.
		 */
		private Map mapOfClassOfAndProviderOfViewModel() {
			return ImmutableMap.builderWithExpectedSize(14).put(SimpleWebBrowserViewModel.class, simpleWebBrowserViewModelProvider)
					.put(DriverKitWebBrowserViewModel.class, driverKitWebBrowserViewModelProvider)
					.put(FraudOrderAppealWebViewModel.class, fraudOrderAppealWebViewModelProvider)
					.put(GracePeriodDocWebViewModel.class, gracePeriodDocWebViewModelProvider)
					.put(NewsDetailWebViewModel.class, newsDetailWebViewModelProvider)
					.put(VehicleChangeWebViewModel.class, vehicleChangeWebViewModelProvider)
					.put(MembershipWebViewModel.class, membershipWebViewModelProvider)
					.put(WebviewRideHailingOnboardingViewModel.class, rideHailingOnboardingViewModelProvider)
					.put(AddPaymentMethodViewModel.class, addPaymentMethodViewModelProvider)
					.put(PaymentWaitingViewModel.class, paymentWaitingViewModelProvider)
					.put(OrderEditReminderViewModel.class, orderEditReminderViewModelProvider)
					.put(PenalizedDialogFragmentViewModel.class, penalizedDialogFragmentViewModelProvider)
					.put(DialogBottomMaskingViewModel.class, bottomMaskingViewModelProvider)
					.put(AdvertisementViewModel.class, advertisementViewModelProvider).build();
		}

		private MapViewModelFactory viewModelProviders() {
			return new MapViewModelFactory(mapOfClassOfAndProviderOfViewModel());
		}

		/**
		 * New StickerSubmissionHandler per call, built only from the app logger. It is injected
		 * into WebviewCarStickerActivity.
		 */
		private StickerSubmissionHandler carStickerLogHelper() {
			return new StickerSubmissionHandler(Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
		}

		private ImageCompressor imageCompressor() {
			return new ImageCompressor(
					Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.context()));
		}

		/**
		 * Wraps the application context. It is used only inside bottomFileSelectorUtil.
		 */
		private PermissionChecker contextFileHelper() {
			return new PermissionChecker(Preconditions.checkNotNullFromComponent(appComponent.context()));
		}

		/**
		 * Each call builds a fresh compressor and a fresh permission checker. The result goes to
		 * VehicleChangeWebActivity and GracePeriodDocWebActivity.
		 */
		private BottomFileSelectorUtil bottomFileSelectorUtil() {
			return new BottomFileSelectorUtil(
					Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
					Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
					imageCompressor(),
					contextFileHelper());
		}

		/**
		 * New reporter per call over the analytics tracker. Its only caller is
		 * stickerCheckAnalytics.
		 */
		private StickerEventReporter stickerArgusReporter() {
			return new StickerEventReporter(Preconditions.checkNotNullFromComponent(appComponent.argus()));
		}

		private StickerCheckAnalytics stickerCheckAnalytics() {
			return new StickerCheckAnalytics(
					Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
					stickerArgusReporter());
		}

		/**
		 * First wiring pass. Order matters throughout: a provider is assigned before any factory
		 * that takes it, and several assignments happen inline inside a factory call so that the
		 * field and the argument are set together. The parameter appComponent shadows the field
		 * but refers to the same object.
		 */
		private void initialize(FlavorSpecificPaymentCheckModule flavorSpecificPaymentCheckModule, SmsVerificationPinModule smsVerificationPinModule, ActivityModule activityModule, AiServiceModule aiServiceModule, AppComponent appComponent) {
			paymentRepositoryProvider = new PaymentRepositoryProvider(appComponent);
			eventBusProvider = new EventBusProvider(appComponent);
			sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
			commonConfigProviderProvider = new CommonConfigProviderProvider(appComponent);
			appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
			priceTransformerProvider = new PriceTransformerProvider(appComponent);
			appLoggerProvider = new AppLoggerProvider(appComponent);
			// The top-up view model factory takes ten providers, three of them no-argument
			// factories cast to raw Provider. The raw factory is kept in
			// topUpAmountViewModelFactory, and the wrapped provider is what
			// TopUpAmountDialogFragment receives.
			topUpAmountViewModelFactoryProvider = TopUpAmountViewModelFactoryImpl.create(topUpAmountViewModelFactory = TopUpAmountViewModelFactoryProvider.create(paymentRepositoryProvider, (Provider) TopUpAmountHelperFactory.create(), eventBusProvider, sensorTrackerHandlerProvider, commonConfigProviderProvider, (Provider) PaymentHelperFactory.create(),
					(Provider) PaymentMethodMapperFactory.create(), appCoroutineDispatchersProvider, priceTransformerProvider, appLoggerProvider));
			// Memoized, so one proxy per component is shared by the notification event channel and
			// by every activity that injects it.
			pushNotificationProxyProvider = DoubleCheck.provider(PushNotificationProxyFactory.create());
			notificationRepositoryProvider = new NotificationRepositoryProvider(appComponent);
			Provider notificationQueue = notificationQueueProvider = DoubleCheck.provider(NotificationQueueFactory.create());
			notificationSourceProvider = NotificationSourceFactory.create(notificationRepositoryProvider, notificationQueue);
			// Memoized channel built on the proxy provider. The display manager and the consumer
			// both depend on it.
			notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create((Provider) pushNotificationProxyProvider));
			// Sets contextProvider and notificationResourcesProvider inline. The resources
			// provider feeds the bundle-cancel, auto-complete and Avira-error displayers, and
			// contextProvider is reused later for the compressor, the driver-kit view model and
			// CameraX.
			bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayerFactory.create(notificationResourcesProvider = NotificationResourcesFactory.create(contextProvider = new ContextProvider(appComponent)));
			autoCompleteDisplayerProvider = AutoCompleteDisplayerFactory.create(notificationResourcesProvider);
			aviraErrorDisplayerProvider = AviraErrorDisplayerFactory.create(notificationResourcesProvider);
			displayerMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
					.put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
					.put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
					.put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create())
					.put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
			// Memoized FragmentManager taken from the ActivityModule, stored and kept in a local
			// for the display manager on the next line.
			Provider fragmentManager = fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
			// The display manager reads from the notification source and channel, picks a
			// displayer from the map by type, and shows it through the shared fragment manager. It
			// is memoized, so the consumer and every injected screen see one manager.
			notificationDisplayManagerProvider = DoubleCheck.provider((Provider) (notificationDisplayManagerImplProvider = NotificationDisplayManagerImplFactory.create((Provider) notificationSourceProvider, (Provider) notificationEventChannelProvider, displayerMapProvider, appLoggerProvider, fragmentManager)));
			activityNotificationPresenterProvider = DoubleCheck.provider((Provider) (this.activityNotificationPresenterImplProvider = ActivityNotificationPresenterImplFactory.create(fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule)))));
			// One order push use case feeds six handlers: assign order, order cancel, edit by
			// user, edit by CS, auto complete and paired order cancel.
			consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponent);
			// Memoized navigator taken from the ActivityModule. It is shared by the assign-order,
			// edit-by-user and edit-by-CS notifiers.
			activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
			ConstantsProviderProvider constantsProvider = (ConstantsProviderProvider) (constantsProviderProvider = new ConstantsProviderProvider(appComponent));
			// From here on each push type gets a notifier and a handler that pairs a consume use
			// case with that notifier. The field is assigned and the same object is kept in a
			// typed local so that the handler factory on the next line receives it.
			AssignOrderNotifierFactory assignOrderNotifierFactory = (AssignOrderNotifierFactory) (assignOrderNotifierProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider));
			assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNotifierFactory);
			consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponent);
			// The bundle-cancel notifier only needs the memoized fragment manager. Its handler
			// uses a separate bundle-specific consume use case.
			BundleOrderCancelNotifierFactory bundleOrderCancelNotifierFactory = (BundleOrderCancelNotifierFactory) (bundleOrderCancelNotifierProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider));
			bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNotifierFactory);
			OrderCancelNotifierFactory orderCancelNotifierFactory = (OrderCancelNotifierFactory) (orderCancelNotifierProvider = OrderCancelNotifierFactory.create(constantsProviderProvider, appLoggerProvider));
			orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNotifierFactory);
			OrderEditByUserNotifierFactory orderEditByUserNotifierFactory = (OrderEditByUserNotifierFactory) (orderEditByUserNotifierProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider));
			orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNotifierFactory);
			OrderEditByCsNotifierFactory orderEditByCsNotifierFactory = (OrderEditByCsNotifierFactory) (orderEditByCsNotifierProvider = OrderEditByCsNotifierFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider));
			orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotifierFactory);
			consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponent);
			ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCase = (ConsumeAviraErrorUseCaseProvider) (consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponent));
			// One handler combines the SBC account-status use case and the Avira-error use case.
			// The handler map registers this same provider for both notification types.
			accountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCase);
			consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponent);
			PenaltyChangedNotifierFactory penaltyChangedNotifierFactory = (PenaltyChangedNotifierFactory) (penaltyChangedNotifierProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider));
			penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNotifierFactory);
			AutoCompleteNotifierFactory autoCompleteNotifierFactory = (AutoCompleteNotifierFactory) (autoCompleteNotifierProvider = AutoCompleteNotifierFactory.create(constantsProviderProvider));
			autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNotifierFactory);
			// The paired-cancel notifier comes from a no-argument factory, and the handler also
			// reports through the sensor tracker.
			pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
			acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponent);
			VehicleChangeApprovedNotifierFactory vehicleChangeApprovedNotifierFactory = (VehicleChangeApprovedNotifierFactory) (vehicleChangeApprovedNotifierProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider));
			vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNotifierFactory);
			appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponent);
			otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponent);
			argusProvider = new ArgusProvider(appComponent);
			appConfigProviderProvider = new AppConfigProviderProvider(appComponent);
			DriverInfoProviderProvider driverInfoProvider = (DriverInfoProviderProvider) (driverInfoProviderProvider = new DriverInfoProviderProvider(appComponent));
			hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProvider);
			CurrentTimeProviderProvider currentTimeProvider = (CurrentTimeProviderProvider) (currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponent));
			HCaptchaHandlerFactory hCaptchaVerifierFactory = (HCaptchaHandlerFactory) (hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider));
			VehicleChangeRejectedNotifierFactory vehicleChangeRejectedNotifierFactory = (VehicleChangeRejectedNotifierFactory) (vehicleChangeRejectedNotifierProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifierFactory));
			vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNotifierFactory);
			// Sets the vehicle pairing use case provider inline and builds the driver fleet
			// handler on it.
			driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponent));
			MapFactory handlerMap = (MapFactory) (this.handlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
					.put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider).build());
			// The consumer ties the display manager, presenter, queue, event channel, handler map,
			// activity and logger together. It is memoized, so every screen injected from this
			// component receives the same consumer.
			pushNotificationConsumerProvider = DoubleCheck.provider((Provider) (pushNotificationConsumerImplProvider = PushNotificationConsumerImplFactory.create(notificationDisplayManagerProvider, activityNotificationPresenterProvider, (Provider) notificationQueueProvider, (Provider) notificationEventChannelProvider, handlerMap, fragmentActivityProvider, appLoggerProvider)));
			DriverAccountRepositoryProvider driverAccountRepository = (DriverAccountRepositoryProvider) (driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponent));
			// The chat URL helper reads the app config, the driver account and the driver info. It
			// is unscoped and feeds only the Genesys view model factory.
			csChatUrlHelperProvider = CsChatUrlHelperFactory.create(appConfigProviderProvider, driverAccountRepository, driverInfoProviderProvider);
			imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProviderProvider = new FirebaseRemoteConfigProviderProvider(appComponent), contextProvider);
			ActivityMonitorFactory genesysChatMonitorFactory = (ActivityMonitorFactory) (genesysChatMonitorProvider = ActivityMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider));
			// The Genesys view model factory gets the chat URL helper, the compressor, the logger,
			// the dispatchers and the CS chat monitor built on the previous line.
			// GenesysWebActivity receives the wrapped form.
			genesysViewModelFactoryProvider = GenesysWebViewModelFactoryImpl.create(genesysWebViewModelFactory = GenesysWebViewModelFactory.create(csChatUrlHelperProvider, imageCompressorProvider, appLoggerProvider, appCoroutineDispatchersProvider, genesysChatMonitorFactory));
			networkStatusUtilProvider = new NetworkStatusUtilProvider(appComponent);
			// The help center view model factory also takes a no-argument helper factory and the
			// network status provider set on the line before.
			helpCenterViewModelFactoryProvider = HelpCenterWebViewModelFactoryImpl.create(helpCenterWebViewModelFactory = HelpCenterWebViewModelFactory.create(appLoggerProvider, sensorTrackerHandlerProvider, commonConfigProviderProvider, HelpCenterHelperFactory.create(), appCoroutineDispatchersProvider, networkStatusUtilProvider));
			simpleWebBrowserViewModelProvider = SimpleWebBrowserViewModelFactory.create(sensorTrackerHandlerProvider);
			this.driverKitWebBrowserViewModelProvider = DriverKitWebBrowserViewModelFactory.create(contextProvider, sensorTrackerHandlerProvider, appLoggerProvider);
			fraudOrderAppealWebViewModelProvider = FraudOrderAppealWebViewModelFactory.create(appLoggerProvider);
			gracePeriodDocWebViewModelProvider = GracePeriodDocWebViewModelFactory.create(appLoggerProvider, sensorTrackerHandlerProvider);
			newsDetailWebViewModelProvider = NewsDetailWebViewModelFactory.create(driverOrderFilterRepositoryProvider = DriverAccountInfoUseCaseFactory.create(orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponent), driverAccountRepositoryProvider));
			vehicleChangeWebViewModelProvider = VehicleChangeWebViewModelFactory.create(appLoggerProvider, (Provider) sensorTrackerHandlerProvider);
			CurrencyConfigHelperProvider currencyConfigHelper = (CurrencyConfigHelperProvider) (currencyConfigHelperProvider = new CurrencyConfigHelperProvider(appComponent));
			// The membership view model reads the dispatchers, the driver account and the currency
			// config helper, the last being kept in a typed local.
			membershipWebViewModelProvider = MembershipWebViewModelFactory.create((Provider) appCoroutineDispatchersProvider, driverAccountRepositoryProvider, currencyConfigHelper);
			campaignEventTrackerHandlerProvider = new CampaignEventTrackerHandlerProvider(appComponent);
			DriverProfileTooltipsFlagRepositoryProvider tooltipsFlagRepository = (DriverProfileTooltipsFlagRepositoryProvider) (driverProfileTooltipsFlagRepositoryProvider = new DriverProfileTooltipsFlagRepositoryProvider(appComponent));
			// The ride-hailing onboarding view model mixes tracking, the campaign event tracker,
			// the driver account, the tooltip flag repository and the dispatchers.
			rideHailingOnboardingViewModelProvider = WebviewRideHailingOnboardingViewModelFactory.create(appLoggerProvider, (Provider) sensorTrackerHandlerProvider, campaignEventTrackerHandlerProvider, driverAccountRepositoryProvider, tooltipsFlagRepository, (Provider) appCoroutineDispatchersProvider);
			AutoDebitRepositoryProvider autoDebitRepository = (AutoDebitRepositoryProvider) (autoDebitRepositoryProvider = new AutoDebitRepositoryProvider(appComponent));
			// The add-payment view model uses the auto-debit provider created on the previous line
			// together with the payment repository and a no-argument payment helper factory.
			addPaymentMethodViewModelProvider = AddPaymentMethodViewModelFactory.create(paymentRepositoryProvider, autoDebitRepository, (Provider) PaymentHelperFactory.create(), sensorTrackerHandlerProvider, appCoroutineDispatchersProvider);
			// The payment poller sits on the payment repository and is passed with it to the
			// payment-waiting view model two lines down.
			paymentWaitingUseCaseProvider = PaymentPollerFactory.create(paymentRepositoryProvider);
			LocationTempStoreRepositoryProvider locationTempStoreRepository = (LocationTempStoreRepositoryProvider) (locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponent));
			paymentWaitingViewModelProvider = PaymentWaitingViewModelFactory.create(paymentRepositoryProvider, paymentWaitingUseCaseProvider, locationTempStoreRepository, appCoroutineDispatchersProvider);
			orderRepositoryProvider = new OrderRepositoryProvider(appComponent);
			OrderEditRepositoryProvider orderEditRepository = (OrderEditRepositoryProvider) (orderEditRepositoryProvider = new OrderEditRepositoryProvider(appComponent));
			orderEditReminderViewModelProvider = OrderEditReminderViewModelFactory.create(orderRepositoryProvider, orderEditRepository, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, currentTimeProviderProvider, appLoggerProvider);
			penalizedDialogFragmentViewModelProvider = PenalizedDialogFragmentViewModel_Factory.create(commonConfigProviderProvider, sensorTrackerHandlerProvider, currentTimeProviderProvider);
			maskBottomSheetShowTimesRepositoryProvider = new MaskBottomSheetShowTimesRepositoryProvider(appComponent);
		}

		/**
		 * Second wiring pass. It relies on fields set by initialize and uses aiServiceModule,
		 * which the first pass never touches.
		 */
		private void initializeSecondary(FlavorSpecificPaymentCheckModule flavorSpecificPaymentCheckModule, SmsVerificationPinModule smsVerificationPinModule, ActivityModule activityModule, AiServiceModule aiServiceModule, AppComponent appComponent) {
			// Builds the mask bottom-sheet use case through PaymentFactory.of from the repository
			// and the logger, then the bottom-masking view model on top of it.
			bottomMaskingViewModelProvider = DialogBottomMaskingViewModelFactory.create(maskBottomSheetShowTimesUseCaseProvider = PaymentFactory.of(maskBottomSheetShowTimesRepositoryProvider, appLoggerProvider), appCoroutineDispatchersProvider);
			advertisementViewModelProvider = AdvertisementViewModelFactory.create(sensorTrackerHandlerProvider);
			driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponent);
			LoginRepositoryProvider loginRepository = (LoginRepositoryProvider) (loginRepositoryProvider = new LoginRepositoryProvider(appComponent));
			// Referral view model factory over the logger, the onboarding repository and the login
			// repository. It is wrapped for ReferralProgramWebActivity.
			referralProgramViewModelFactoryProvider = ReferralProgramWebViewModelFactoryImpl.create(referralProgramWebViewModelFactory = ReferralProgramWebViewModelFactory.create(appLoggerProvider, driverOnboardingRepositoryProvider, loginRepository));
			imageRepositoryProvider = new ImageRepositoryProvider(appComponent);
			imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
			ImageUploadMonitor_Factory imageUploadMonitorFactory = (ImageUploadMonitor_Factory) (imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider));
			// The image upload task combines the image repository, the compress helper, the clock
			// and the upload monitor factory from the previous line. It feeds only the sticker
			// camera view model factory.
			imageUploaderProvider = ImageUploadTaskFactory.create(imageRepositoryProvider, imageCompressHelperProvider, currentTimeProviderProvider, imageUploadMonitorFactory);
			// The sticker AI service provider comes from the AiServiceModule that build() creates
			// fresh. The detector on the next line adds the clock and the logger.
			StickerProvider stickerAiServiceFactory = (StickerProvider) (stickerAiServiceProvider = StickerProvider.create(aiServiceModule));
			stickerDetectorProvider = StickerAiCameraOutputRepositoryProvider.create(currentTimeProviderProvider, appLoggerProvider, stickerAiServiceFactory);
			StickerEventReporterFactory stickerArgusReporterFactory = (StickerEventReporterFactory) (stickerArgusReporterProvider = StickerEventReporterFactory.create(argusProvider));
			StickerAiTrackEventsHandlerProvider stickerCheckAnalyticsFactory = (StickerAiTrackEventsHandlerProvider) (stickerCheckAnalyticsProvider = StickerAiTrackEventsHandlerProvider.create(sensorTrackerHandlerProvider, stickerArgusReporterFactory));
			stickerAiCameraViewModelFactoryProvider = StickerAiCameraViewModelFactoryAdapter.create(stickerAiCameraViewModelFactory = StickerAiCameraViewModelFactoryModule.create(currentTimeProviderProvider, imageUploaderProvider, (Provider) appCoroutineDispatchersProvider, stickerDetectorProvider, imageCompressorProvider, stickerCheckAnalyticsFactory));
			ThreadPoolHelperProvider threadPoolHelper = (ThreadPoolHelperProvider) (threadPoolHelperProvider = new ThreadPoolHelperProvider(appComponent));
			// CameraX helper instances need the application context and the thread pool helper.
			// The factory built here is what StickerAiCameraActivity receives.
			cameraXHelperFactoryProvider = CameraXHelperFactory.createFactory(cameraXHelperInstanceFactory = CameraXHelper_Factory.create(contextProvider, threadPoolHelper));
			// The sticker instruction view model factory takes no dependencies.
			stickerInstructionViewModelFactoryProvider = StickerInstructionViewModelFactoryAdapter.create(stickerInstructionViewModelFactory = StickerInstructionViewModelFactory.create());
		}

		/**
		 * The inject overloads are chosen by the compile-time type of the argument. Passing a
		 * subclass through a reference typed as a base screen, such as BaseMvvmActivity, fills
		 * only the fields that overload sets.
		 */
		@Override
		public void inject(TopUpAmountDialogFragment fragment) {
			injectTopUpAmountDialogFragment(fragment);
		}

		@Override
		public void inject(GenesysWebActivity activity) {
			injectGenesysWebActivity(activity);
		}

		@Override
		public void inject(WebViewActivity activity) {
			injectWebViewActivity(activity);
		}

		@Override
		public void inject(HelpCenterWebActivity activity) {
			injectHelpCenterWebActivity(activity);
		}

		@Override
		public void inject(MembershipWebActivity activity) {
			injectMembershipWebActivity(activity);
		}

		@Override
		public void inject(SimpleWebBrowserActivity activity) {
			injectSimpleWebBrowserActivity(activity);
		}

		@Override
		public void inject(WebviewCarStickerActivity activity) {
			injectWebviewCarStickerActivity(activity);
		}

		@Override
		public void inject(DriverKitWebBrowserActivity activity) {
			injectDriverKitWebBrowserActivity(activity);
		}

		@Override
		public void inject(FraudOrderAppealWebActivity activity) {
			injectFraudOrderAppealWebActivity(activity);
		}

		@Override
		public void inject(VehicleChangeWebActivity activity) {
			injectVehicleChangeWebActivity(activity);
		}

		@Override
		public void inject(WebviewRideHailingOnboardingActivity activity) {
			injectWebviewRideHailingOnboardingActivity(activity);
		}

		@Override
		public void inject(SimpleWebBrowserFragment fragment) {
			injectSimpleWebBrowserFragment(fragment);
		}

		@Override
		public void inject(LocalLocationDialog dialog) {
			injectLocalLocationDialog(dialog);
		}

		@Override
		public void inject(BaseMvvmActivity activity) {
			injectBaseMvvmActivity(activity);
		}

		@Override
		public void inject(BasePaymentActivity activity) {
			injectBasePaymentActivity(activity);
		}

		@Override
		public void inject(NewsDetailWebActivity activity) {
			injectNewsDetailWebActivity(activity);
		}

		@Override
		public void inject(GracePeriodDocWebActivity activity) {
			injectGracePeriodDocWebActivity(activity);
		}

		@Override
		public void inject(ReferralProgramWebActivity activity) {
			injectReferralProgramWebActivity(activity);
		}

		@Override
		public void inject(TopUpWebViewActivity activity) {
			injectTopUpWebViewActivity(activity);
		}

		@Override
		public void inject(AddPaymentMethodDialog dialog) {
			injectAddPaymentMethodDialog(dialog);
		}

		@Override
		public void inject(PaymentMethodDialog dialog) {
			injectPaymentMethodDialog(dialog);
		}

		@Override
		public void inject(PaymentWaitingDialogFragment fragment) {
			injectPaymentWaitingDialogFragment(fragment);
		}

		@Override
		public void inject(OrderEditReminderDialogFragment fragment) {
			injectOrderEditReminderDialogFragment(fragment);
		}

		@Override
		public void inject(PenalizedDialogFragment fragment) {
			injectPenalizedDialogFragment(fragment);
		}

		@Override
		public void inject(AdvertisementDialogFragment fragment) {
			injectAdvertisementDialogFragment(fragment);
		}

		@Override
		public void inject(AppCompatNotificationActivity activity) {
			injectAppCompatNotificationActivity(activity);
		}

		@Override
		public void inject(GlobalWebViewNotificationActivity activity) {
			injectGlobalWebViewNotificationActivity(activity);
		}

		@Override
		public void inject(BottomMaskingDialog dialog) {
			injectBottomMaskingDialog(dialog);
		}

		@Override
		public void inject(StickerAiCameraActivity activity) {
			injectStickerAiCameraActivity(activity);
		}

		@Override
		public void inject(StickerInstructionActivity activity) {
			injectStickerInstructionActivity(activity);
		}

		/**
		 * Gives the fragment the wrapped top-up factory plus the logger and price transformer read
		 * directly from AppComponent.
		 */
		private TopUpAmountDialogFragment injectTopUpAmountDialogFragment(TopUpAmountDialogFragment fragment) {
			TopUpAmountDialogFragmentMembersInjector.setViewModelFactory(fragment, topUpAmountViewModelFactoryProvider.get());
			TopUpAmountDialogFragmentMembersInjector.setAppLogger(fragment, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			TopUpAmountDialogFragmentMembersInjector.setPriceTransformer(fragment, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
			return fragment;
		}

		/**
		 * Sets the eight AppCompatNotificationActivity members first, with a new verifier and
		 * tracking policy each time, then the Genesys-specific factory, logger and web view
		 * tracker.
		 */
		private GenesysWebActivity injectGenesysWebActivity(GenesysWebActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			GenesysWebActivityMembersInjector.injectViewModelFactory(activity, genesysViewModelFactoryProvider.get());
			GenesysWebActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			GenesysWebActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			return activity;
		}

		/**
		 * Sets the GlobalWebViewNotificationActivity layer first and the WebViewActivity layer
		 * second. The sensor tracker is handed to both layers because each injector sets its own
		 * member.
		 */
		private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			return activity;
		}

		/**
		 * Same base layer as the Genesys screen, then the help center factory, logger, tracker and
		 * sensor tracker.
		 */
		private HelpCenterWebActivity injectHelpCenterWebActivity(HelpCenterWebActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			HelpCenterWebActivityMembersInjector.injectViewModelFactory(activity, helpCenterViewModelFactoryProvider.get());
			HelpCenterWebActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			HelpCenterWebActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			HelpCenterWebActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			return activity;
		}

		/**
		 * Sets three layers: the global web view notification members, then the
		 * BasePaymentActivity members with a flavor payment check built from the stored module,
		 * then the membership members, including a new map-based view model factory.
		 */
		private MembershipWebActivity injectMembershipWebActivity(MembershipWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			BasePaymentActivityMembersInjector.injectFlavorSpecificPaymentCheckUtil(activity, FlavorPaymentCheckFactory.providePaymentCheckFromModule(flavorPaymentCheckModule));
			BasePaymentActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			BasePaymentActivityMembersInjector.injectAppCoroutineDispatchers(activity, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
			MembershipWebActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			MembershipWebActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			MembershipWebActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			MembershipWebActivityMembersInjector.injectCurrencyConfigHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()));
			return activity;
		}

		/**
		 * The AppCompatNotification layer plus a new map-based factory that resolves
		 * SimpleWebBrowserViewModel.
		 */
		private SimpleWebBrowserActivity injectSimpleWebBrowserActivity(SimpleWebBrowserActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			SimpleWebBrowserActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			return activity;
		}

		/**
		 * The same two web layers as WebViewActivity, then the car sticker members, including a
		 * new StickerSubmissionHandler.
		 */
		private WebviewCarStickerActivity injectWebviewCarStickerActivity(WebviewCarStickerActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			WebviewCarStickerActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebviewCarStickerActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			WebviewCarStickerActivityMembersInjector.injectCarStickerLogHelper(activity, carStickerLogHelper());
			return activity;
		}

		/**
		 * The two web layers plus a map-based factory for DriverKitWebBrowserViewModel.
		 */
		private DriverKitWebBrowserActivity injectDriverKitWebBrowserActivity(DriverKitWebBrowserActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			DriverKitWebBrowserActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			return activity;
		}

		/**
		 * The two web layers plus a map-based factory for FraudOrderAppealWebViewModel.
		 */
		private FraudOrderAppealWebActivity injectFraudOrderAppealWebActivity(FraudOrderAppealWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			FraudOrderAppealWebActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			return activity;
		}

		/**
		 * The two web layers, then a fresh file selector with its own compressor, the logger, and
		 * a map-based factory.
		 */
		private VehicleChangeWebActivity injectVehicleChangeWebActivity(VehicleChangeWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			VehicleChangeWebActivityMembersInjector.injectBottomFileSelectorUtil(activity, bottomFileSelectorUtil());
			VehicleChangeWebActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			VehicleChangeWebActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			return activity;
		}

		/**
		 * The two web layers plus a map-based factory for the ride-hailing onboarding view model.
		 */
		private WebviewRideHailingOnboardingActivity injectWebviewRideHailingOnboardingActivity(WebviewRideHailingOnboardingActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			WebviewRideHailingOnboardingActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			return activity;
		}

		/**
		 * The fragment gets no notification members, only the map-based factory, the logger and a
		 * fresh web view tracker.
		 */
		private SimpleWebBrowserFragment injectSimpleWebBrowserFragment(SimpleWebBrowserFragment fragment) {
			SimpleWebBrowserFragmentMembersInjector.injectViewModelFactory(fragment, viewModelProviders());
			SimpleWebBrowserFragmentMembersInjector.injectAppLogger(fragment, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			SimpleWebBrowserFragmentMembersInjector.injectWebViewTrackHandler(fragment, webContext());
			return fragment;
		}

		/**
		 * Only the performance tracker and the sensor tracker, both read from AppComponent.
		 */
		private LocalLocationDialog injectLocalLocationDialog(LocalLocationDialog dialog) {
			LocalLocationDialogMembersInjector.injectFirebasePerformanceTrack(dialog, Preconditions.checkNotNullFromComponent(appComponent.firebasePerformanceTrack()));
			LocalLocationDialogMembersInjector.injectSensorTrackHandler(dialog, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			return dialog;
		}

		private BaseMvvmActivity injectBaseMvvmActivity(BaseMvvmActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			return activity;
		}

		/**
		 * The global web view notification layer plus the payment layer, matching the first two
		 * layers of the membership and top-up screens.
		 */
		private BasePaymentActivity injectBasePaymentActivity(BasePaymentActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			BasePaymentActivityMembersInjector.injectFlavorSpecificPaymentCheckUtil(activity, FlavorPaymentCheckFactory.providePaymentCheckFromModule(flavorPaymentCheckModule));
			BasePaymentActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			BasePaymentActivityMembersInjector.injectAppCoroutineDispatchers(activity, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
			return activity;
		}

		/**
		 * The two web layers plus the news view model factory and the logger.
		 */
		private NewsDetailWebActivity injectNewsDetailWebActivity(NewsDetailWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			NewsDetailWebActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			NewsDetailWebActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			return activity;
		}

		/**
		 * The two web layers, then the factory, the logger and a fresh file selector.
		 */
		private GracePeriodDocWebActivity injectGracePeriodDocWebActivity(GracePeriodDocWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			GracePeriodDocWebActivityMembersInjector.injectViewModelFactory(activity, viewModelProviders());
			GracePeriodDocWebActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			GracePeriodDocWebActivityMembersInjector.injectBottomFileSelectorUtil(activity, bottomFileSelectorUtil());
			return activity;
		}

		/**
		 * The two web layers plus the wrapped referral factory. Unlike most web screens, it does
		 * not use the map-based factory.
		 */
		private ReferralProgramWebActivity injectReferralProgramWebActivity(ReferralProgramWebActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			WebViewActivityInjector.injectLocationTempStoreRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
			WebViewActivityInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			WebViewActivityInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			WebViewActivityInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			ReferralProgramWebActivityMembersInjector.injectViewModelFactory(activity, referralProgramViewModelFactoryProvider.get());
			return activity;
		}

		/**
		 * The notification and payment layers, then the auto-debit repository and the sensor
		 * tracker, both read directly from AppComponent.
		 */
		private TopUpWebViewActivity injectTopUpWebViewActivity(TopUpWebViewActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			BasePaymentActivityMembersInjector.injectFlavorSpecificPaymentCheckUtil(activity, FlavorPaymentCheckFactory.providePaymentCheckFromModule(flavorPaymentCheckModule));
			BasePaymentActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			BasePaymentActivityMembersInjector.injectAppCoroutineDispatchers(activity, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
			TopUpWebViewActivityMembersInjector.injectAutoDebitRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.autoDebitRepository()));
			TopUpWebViewActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			return activity;
		}

		private AddPaymentMethodDialog injectAddPaymentMethodDialog(AddPaymentMethodDialog dialog) {
			AddPaymentMethodDialogMembersInjector.setViewModelFactory(dialog, viewModelProviders());
			return dialog;
		}

		private PaymentMethodDialog injectPaymentMethodDialog(PaymentMethodDialog dialog) {
			PaymentMethodDialogMembersInjector.injectViewModelFactory(dialog, viewModelProviders());
			PaymentMethodDialogMembersInjector.injectPriceTransformer(dialog, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
			return dialog;
		}

		private PaymentWaitingDialogFragment injectPaymentWaitingDialogFragment(PaymentWaitingDialogFragment fragment) {
			PaymentWaitingDialogFragmentMembersInjector.setViewModelFactory(fragment, viewModelProviders());
			PaymentWaitingDialogFragmentMembersInjector.setAppLogger(fragment, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			return fragment;
		}

		private OrderEditReminderDialogFragment injectOrderEditReminderDialogFragment(OrderEditReminderDialogFragment fragment) {
			OrderEditReminderDialogMembersInjector.injectViewModelFactory(fragment, viewModelProviders());
			OrderEditReminderDialogMembersInjector.injectAppLogger(fragment, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			return fragment;
		}

		private PenalizedDialogFragment injectPenalizedDialogFragment(PenalizedDialogFragment fragment) {
			PenalizedDialogFragment_MembersInjector.injectViewModelFactory(fragment, viewModelProviders());
			return fragment;
		}

		private AdvertisementDialogFragment injectAdvertisementDialogFragment(AdvertisementDialogFragment fragment) {
			AdvertisementDialogMembersInjector.injectViewModelFactory(fragment, viewModelProviders());
			return fragment;
		}

		/**
		 * The eight base members that every AppCompatNotification-based screen above also
		 * receives. Each call creates a new verifier and tracking policy but shares the memoized
		 * proxy and consumer.
		 */
		private AppCompatNotificationActivity injectAppCompatNotificationActivity(AppCompatNotificationActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			return activity;
		}

		/**
		 * The six base members shared by all GlobalWebViewNotification-based screens. Each call
		 * creates a fresh web view tracker.
		 */
		private GlobalWebViewNotificationActivity injectGlobalWebViewNotificationActivity(GlobalWebViewNotificationActivity activity) {
			GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(activity, webContext());
			GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			GlobalWebViewNotificationActivityMembersInjector.injectArgus(activity, Preconditions.checkNotNullFromComponent(appComponent.argus()));
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			return activity;
		}

		private BottomMaskingDialog injectBottomMaskingDialog(BottomMaskingDialog dialog) {
			BottomMaskingDialogInjector.injectViewModelFactory(dialog, viewModelProviders());
			return dialog;
		}

		/**
		 * The AppCompatNotification layer, then the sticker camera members: the wrapped view model
		 * factory, the CameraX factory, the context, the logger, the dispatchers and fresh sticker
		 * analytics.
		 */
		private StickerAiCameraActivity injectStickerAiCameraActivity(StickerAiCameraActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			StickerAiCameraActivityMembersInjector.injectViewModelFactory(activity, stickerAiCameraViewModelFactoryProvider.get());
			StickerAiCameraActivityMembersInjector.injectCameraXFactory(activity, cameraXHelperFactoryProvider.get());
			StickerAiCameraActivityMembersInjector.injectAppContext(activity, Preconditions.checkNotNullFromComponent(appComponent.context()));
			StickerAiCameraActivityMembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
			StickerAiCameraActivityMembersInjector.injectAppCoroutineDispatchers(activity, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
			StickerAiCameraActivityMembersInjector.injectStickerAiTrackEventsHandler(activity, stickerCheckAnalytics());
			return activity;
		}

		/**
		 * The AppCompatNotification layer plus the dependency-free sticker instruction view model
		 * factory.
		 */
		private StickerInstructionActivity injectStickerInstructionActivity(StickerInstructionActivity activity) {
			AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
			AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
			AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
			AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
			AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, pushNotificationProxyProvider.get());
			AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationConsumerProvider.get());
			AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, lbsTrackingPolicy());
			StickerInstructionActivityMembersInjector.injectViewModelFactory(activity, stickerInstructionViewModelFactoryProvider.get());
			return activity;
		}

		/**
		 * All the nested ...Provider classes follow one pattern: get() returns provide(), which
		 * asks AppComponent again on every call and caches nothing. A null from AppComponent
		 * throws through checkNotNullFromComponent at that point, not at wiring time.
		 */
		static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public AcknowledgeVehicleChangeReviewResultUseCase provide() {
				// Shared by the vehicle-change-approved and vehicle-change-rejected handlers.
				return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
			}
		}

		static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public VehiclePairingUseCase provide() {
				// Consumed only by the driver fleet handler.
				return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
			}
		}

		static final class AppConfigProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AppConfigProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public DriverTripInfo provide() {
				// Read by the hCaptcha monitor, the CS chat URL helper, the Genesys chat monitor
				// and the image upload monitor.
				return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
			}
		}

		static final class AppCoroutineDispatchersProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AppCoroutineDispatchersProvider(AppComponent component) {
				appComponent = component;
			}

			public Triple3Holder provide() {
				// Passed to most view model factories as their coroutine dispatchers.
				return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
			}
		}

		static final class AppLoggerProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AppLoggerProvider(AppComponent component) {
				appComponent = component;
			}

			public DriverLogger provide() {
				// The most widely shared adapter: the top-up, notification, order, hCaptcha, web
				// and sticker factories all take it.
				return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
			}
		}

		static final class AppPreferencesProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			AppPreferencesProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public FlagStore provide() {
				// Consumed only by the hCaptcha verifier chain.
				return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
			}
		}

		static final class ArgusProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ArgusProvider(AppComponent component) {
				appComponent = component;
			}

			public AnalyticsTracker provide() {
				// Read by the hCaptcha, chat, upload and sticker reporting monitors.
				return Preconditions.checkNotNullFromComponent(appComponent.argus());
			}
		}

		/**
		 * Besides the adapter methods, this public class carries a static reflective helper whose
		 * static state is shared by every call in the process.
		 */
		public static final class AutoDebitRepositoryProvider implements Provider {
			/**
			 * The table that decode reads bytes from. Every lookup in computeState first reads its
			 * element at index 4.
			 */
			private static final byte[] encodedBytes = {};
			private static final int encodedSeed;
			/**
			 * flowIndex and flowCursor are static counters. Every computeState call reads and
			 * advances them, so which array layout a call builds depends on the calls made before
			 * it. They are updated without locking.
			 */
			private static int flowIndex;
			private static int flowCursor;
			private final AppComponent appComponent;

			static {
				// Sets the starting values: flowIndex 0 and flowCursor 1.
				encodedSeed = 47;
				flowIndex = 0;
				flowCursor = 1;
			}

			@Override
			public Object get() {
				return provide();
			}

			AutoDebitRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public AutoDebitStateProvider provide() {
				return Preconditions.checkNotNullFromComponent(appComponent.autoDebitRepository());
			}

			// Resolves helper methods reflectively (cached by key) and packs the input and their results into int slots.
			public static Object[] computeState(Context context, int value, int extra) {
				try {
					int unusedRemainder = 2 % 2;
					Throwable error;
					failure: {
						Object[] result;
						if (context == null) {
							int cursor = flowCursor;
							int step = cursor + 9;
							flowIndex = step % 128;
							int[] firstSlot;
							int firstIndex;
							// Layout choice from the counters. On the first call, flowCursor 1
							// gives step 10, which is even, so a three-element result is built and
							// firstIndex is 0.
							if (step % 2 != 0) {
								result = new Object[5];
								firstSlot = new int[1];
								firstIndex = 1;
							} else {
								result = new Object[3];
								firstSlot = new int[1];
								firstIndex = 0;
							}
							result[firstIndex] = firstSlot;
							// result[1] and result[2] are always set here. secondSlot receives a
							// copy of the input value at the unnumbered line below.
							int[] secondSlot = (int[]) (result[1] = new int[1]);
							result[2] = new int[1];
							cursor += 105;
							int index = flowIndex = cursor % 128;
							int parity = cursor % 2;
							int[] valueSlot = (int[]) result[0];
							int nextStep = index + 117;
							flowCursor = nextStep % 128;
							// Continuing the first-call trace: cursor becomes 106, nextStep is 106
							// + 117 = 223, which sets flowCursor to 95, and 223 is odd, so the
							// value goes into valueSlot[0].
							if (nextStep % 2 == 0) {
								valueSlot[1] = value;
							} else {
								valueSlot[0] = value;
							}
							((int[]) secondSlot)[0] = value;
							int intValue;
							try {
								int inverted = ~value;
								Object[] args = new Object[3];
								// The third argument mixes the input with fixed masks. Because ~
								// and | are plain int operations, the sum wraps silently on
								// overflow.
								args[2] = 340801563 + (~(0xdcc207e8 | value) | ~(0x3f7df91f | inverted)) * -406
										+ ~(0xdcebb7fe | inverted) * -406 + (~(value | 0xe3964ee1) | ~(0x233df817 | inverted)) * 406;
								args[1] = 0;
								args[0] = extra;
								// The Method object is looked up in ReflectionCache.methodCache
								// under a fixed int key. Only when the cache returns null are the
								// class and name resolved and the Method stored, so later calls
								// reuse it.
								Object method = ReflectionCache.methodCache.get(-516063413);
								if (method == null) {
									char classKey = (char) (7862 - Color.green(0));
									int classLength = TextUtils.indexOf("", '0') + 6;
									float minVolume = AudioTrack.getMinVolume();
									Class targetClass = (Class) ReflectionCache.loadClass(classKey, classLength,
											(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 165);
									byte nameByte = (byte) encodedBytes[4];
									byte nameLength = (byte) nameByte;
									Object[] nameHolder = new Object[1];
									decode(nameByte, nameLength, (byte) nameLength, nameHolder);
									// The target must be a public method taking three int
									// parameters. A missing method makes getMethod throw, which
									// lands in the catch and then the failure label.
									method = targetClass.getMethod((String) nameHolder[0], int.class, int.class, int.class);
									ReflectionCache.methodCache.put(-516063413, method);
								}
								// Invoked with a null receiver, so the target has to be static.
								// Its Integer result is unboxed into intValue.
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failure;
							}
							int cursorAfter = flowCursor;
							// The term (a & b) + (a | b) equals a + b, so stepAfter is flowCursor
							// + 111. In the first-call trace that is 95 + 111 = 206, which is
							// even, so the result is stored in result[2][0] at the unnumbered line
							// below.
							int stepAfter = (cursorAfter & 0x6f) + (cursorAfter | 0x6f);
							flowIndex = stepAfter % 128;
							if (stepAfter % 2 != 0) {
								((int[]) result[3])[1] = intValue;
								return result;
							}
							((int[]) result[2])[0] = intValue;
							return result;
						}
						long currentTimeMillis = System.currentTimeMillis();
						int mask;
						int slotFlag;
						long longValue;
						try {
							int timeLow = (int) currentTimeMillis;
							// Selects each bit of the constant where the time bit is 1 and of the
							// complementary constant where it is 0. Since the two constants are
							// bitwise complements, this equals the time XOR the second constant.
							mask = 0xeb8916a3 & timeLow | ~timeLow & 0x1476e95c;
							Object[] args = new Object[2];
							args[1] = new int[]{};
							args[0] = value ^ mask;
							Object method = ReflectionCache.methodCache.get(-1276302942);
							slotFlag = 16;
							if (method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								Class targetClass = (Class) ReflectionCache.loadClass((char) (39964
										- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
										5 - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.red(0) + 125);
								byte nameByte = (byte) encodedBytes[4];
								byte nameLength = (byte) nameByte;
								Object[] nameHolder = new Object[1];
								decode(nameByte, nameLength, (byte) nameLength, nameHolder);
								// The second cached method takes an int and an int[] and returns a
								// Long. It receives the masked value and an empty array.
								method = targetClass.getMethod((String) nameHolder[0], int.class, int[].class);
								ReflectionCache.methodCache.put(-1276302942, method);
							}
							longValue = (Long) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break failure;
						}
						long constant = 452522602;
						long allBits = -1;
						long invertedConstant = constant ^ allBits;
						long wideValue = value;
						long combined = (invertedConstant | wideValue ^ allBits) ^ allBits;
						long factor = 338;
						// Combines the returned long, the input and a fixed constant using fixed
						// multipliers and bitwise terms. All of it is long arithmetic, so overflow
						// wraps without error.
						long mixed = -337 * constant + 339 * longValue + -338 * (combined | (longValue ^ allBits | constant) ^ allBits | (constant | wideValue) ^ allBits)
								+ ((invertedConstant | longValue) ^ allBits) * factor + factor * (combined | (wideValue | (longValue | constant)) ^ allBits) + 1016780817;
						// Moves both counters forward by 123, and the parity of the sum decides
						// which high and low formulas apply.
						int step = flowIndex + 123;
						int index = step % 128;
						flowCursor = index;
						int high;
						int low;
						if (step % 2 == 0) {
							int inverted = ~value;
							// Java masks a long shift distance to its low six bits, so << 121
							// shifts by 57. Because + binds tighter than &, the shifted value is
							// ANDed with the whole sum that follows, and the same holds for low
							// and for both lines in the else branch.
							high = (int) (mixed << 121) & 1871737038 + (~(0x6ca0992e | inverted) | ~(0x3db51126 | value)) * 1900
									+ (~(inverted | 0xc24aeed9) | ~(0x935f66d1 | value)) * -950
									+ (~(0xc24aeed9 | value) | ~(inverted | 0x935f66d1)) * 950;
							low = (int) mixed & -635053777 + (~(0x545306a1 | inverted) | ~(0x1574f08 | value)) * -370
									+ (~(0x545306a1 | value) | ~(inverted | 0x1574f08) | 0x530600) * -370 + 2013178880;
						} else {
							int inverted = ~value;
							// mixed >> 32 is an arithmetic shift that keeps the sign, and the cast
							// keeps the upper 32 bits of mixed as high.
							high = (int) (mixed >> 32) & -1179656790 + (~(inverted | 0xfed7d3d5) | 0x56d281d5) * 220
									+ (~(0xd6d2d3d5 | inverted) | 0x7ed781d5) * -440 + (0xfed7d3d5 | value) * 220;
							low = (int) mixed & -887673639 + ~(0xa7bfaa3d | inverted) * 52
									+ (~(0x239f2038 | inverted) | (~(0x794975e2 | inverted) | 0x84208a05)) * -52
									+ (~(0xdc60dfc7 | inverted) | 0x21092020) * 52;
						}
						// The expression (high & low) | (high ^ low) equals high | low.
						int merged = (int) (long) (high & low | high ^ low);
						// The expression (~merged & mask) | (~mask & merged) equals merged ^ mask.
						// For example, merged 1100 and mask 1010 give 0110.
						int decoded = ~merged & mask | ~mask & merged;
						// Mismatch path, taken when removing the mask does not give back the
						// input. It records the input and the decoded value, makes one more
						// reflective call with second argument 16, and returns.
						if (decoded != value) {
							// (a ^ b) + ((a & b) << 1) is another form of a + b, so checkStep is
							// index + 67. The layout and store steps below are index + 63 and
							// layoutIndex + 29 in the same way.
							int checkStep = (index ^ 0x43) + ((index & 0x43) << 1);
							flowIndex = checkStep % 128;
							int checkParity = checkStep % 2;
							result = new Object[3];
							int layoutStep = (index & 0x3f) + (index | 0x3f);
							int layoutIndex = layoutStep % 128;
							flowIndex = layoutIndex;
							int[] thirdSlot;
							int thirdIndex;
							// Parity picks between a shape whose second and third slots have
							// length zero and one whose slots all hold one int. The third slot
							// goes to index 3 or index 2.
							if (layoutStep % 2 != 0) {
								result[0] = new int[1];
								result[1] = new int[0];
								thirdSlot = new int[0];
								thirdIndex = 3;
							} else {
								result[0] = new int[1];
								result[1] = new int[1];
								thirdSlot = new int[1];
								thirdIndex = 2;
							}
							result[thirdIndex] = thirdSlot;
							((int[]) result[0])[0] = value;
							int storeStep = ((layoutIndex | 0x1d) << 1) - (layoutIndex ^ 0x1d);
							int storeIndex = storeStep % 128;
							flowCursor = storeIndex;
							// Parity picks whether decoded is written at index 1 or index 0 of
							// result[1].
							if (storeStep % 2 == 0) {
								((int[]) result[1])[1] = decoded;
							} else {
								((int[]) result[1])[0] = decoded;
							}
							// The parity of storeIndex + 101 chooses between two argument formulas
							// for the same three-int method. Both send extra and 16 and differ
							// only in the masked third argument.
							int branchStep = (storeIndex ^ 0x65) + ((storeIndex & 0x65) << 1);
							flowIndex = branchStep % 128;
							int branchParity = branchStep % 2;
							int intValue;
							int[] targetSlot;
							store: {
								highSlot: {
									try {
										if (branchParity != 0) {
											int inverted = ~value;
											Object[] args = new Object[3];
											args[2] = -85073053 + (~(0xe87447b2 | value) | ~(0x3f9bf8ed | inverted)) * -406
													+ ~(0xe87ff7fa | inverted) * -406
													+ (~(value | 0xd7e40f17) | ~(0x178bb84d | inverted)) * 406;
											args[1] = 16;
											args[0] = extra;
											Object method = ReflectionCache.methodCache.get(-516063413);
											if (method == null) {
												char classKey = (char) (7862 - Color.alpha(0));
												long elapsedRealtime = SystemClock.elapsedRealtime();
												Class targetClass = (Class) ReflectionCache.loadClass(classKey,
														6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
														(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 165);
												byte nameByte = (byte) encodedBytes[4];
												byte nameLength = (byte) nameByte;
												Object[] nameHolder = new Object[1];
												decode(nameByte, nameLength, (byte) nameLength, nameHolder);
												method = targetClass.getMethod((String) nameHolder[0], int.class, int.class, int.class);
												ReflectionCache.methodCache.put(-516063413, method);
											}
											intValue = (Integer) ((Method) method).invoke(null, args);
											break highSlot;
										}
										Object[] args = new Object[3];
										args[2] = 458224133 + (~(0xffb7afc7 | ~value) | ~(0x3f5f58fd | value)) * -272
												+ (~(0xd9a6af06 | value) | 0x261100c1) * -272
												+ (~(value | 0x265950f9) | 0x194e583c) * 272;
										args[1] = 16;
										args[0] = extra;
										Object method = ReflectionCache.methodCache.get(-516063413);
										if (method == null) {
											Class targetClass = (Class) ReflectionCache.loadClass((char) (7862
													- (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
													(android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
													165 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
											byte nameByte = (byte) encodedBytes[4];
											byte nameLength = (byte) nameByte;
											Object[] nameHolder = new Object[1];
											decode(nameByte, nameLength, (byte) nameLength, nameHolder);
											method = targetClass.getMethod((String) nameHolder[0], int.class, int.class, int.class);
											ReflectionCache.methodCache.put(-516063413, method);
										}
										intValue = (Integer) ((Method) method).invoke(null, args);
									} catch (Throwable thrown) {
										error = thrown;
										break failure;
									}
									// Writes the call's result into result[2] on the even-parity
									// path, or into result[5] when control leaves through the
									// highSlot label.
									targetSlot = (int[]) result[2];
									break store;
								}
								targetSlot = (int[]) result[5];
							}
							targetSlot[0] = intValue;
							int finalStep = flowCursor + 119;
							flowIndex = finalStep % 128;
							int finalParity = finalStep % 2;
							return result;
						}
						// Matching path. It loads a class and reads one of its public static int
						// fields by a name that decode rebuilds. getInt(null) requires a static
						// field.
						Class fieldClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
								5 - (android.os.Process.myTid() >> 22),
								55 - (ViewConfiguration.getJumpTapTimeout() >> 16));
						byte[] bytes = encodedBytes;
						byte nameByte = (byte) bytes[4];
						byte nameLength = (byte) nameByte;
						Object[] nameHolder = new Object[1];
						decode(nameByte, nameLength, (byte) nameLength, nameHolder);
						int adjusted;
						// A non-zero field flips two bits of the input: adjusted = value ^ 9, so 5
						// (0101) becomes 12 (1100). A zero field leaves the value unchanged.
						if (fieldClass.getField((String) nameHolder[0]).getInt(null) != 0) {
							adjusted = value ^ 9;
							int current = flowIndex;
							int toggleStep = ((current | 0x27) << 1) - (current ^ 0x27);
							flowCursor = toggleStep % 128;
							int toggleParity = toggleStep % 2;
						} else {
							int toggleStep = flowCursor + 63;
							flowIndex = toggleStep % 128;
							int toggleParity = toggleStep % 2;
							adjusted = value;
						}
						Class flagClass = (Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 1),
								Gravity.getAbsoluteGravity(0, 0) + 5,
								55 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
						byte flagNameByte = (byte) bytes[4];
						byte flagNameLength = (byte) flagNameByte;
						Object[] flagNameHolder = new Object[1];
						decode(flagNameByte, flagNameLength, (byte) flagNameLength, flagNameHolder);
						// A second static int field decides the flag sent to the last call. A
						// non-zero field keeps 16, and zero sets it to 0.
						if (flagClass.getField((String) flagNameHolder[0]).getInt(null) != 0) {
							int toggleStep = flowIndex + 113;
							flowCursor = toggleStep % 128;
							int toggleParity = toggleStep % 2;
						} else {
							slotFlag = 0;
						}
						int base = flowIndex;
						// layoutStep is flowIndex + 41. When it is even, result has five elements
						// and the adjusted value goes into a zero-length slot; when odd, it has
						// three elements and a one-int slot.
						int layoutStep = (base & 0x29) + (base | 0x29);
						flowCursor = layoutStep % 128;
						int[] slot;
						if (layoutStep % 2 == 0) {
							result = new Object[5];
							result[1] = new int[1];
							slot = new int[0];
						} else {
							result = new Object[3];
							result[0] = new int[1];
							slot = new int[1];
						}
						// result[1] is overwritten with the adjusted slot in both layouts, and
						// result[2] always holds a one-int slot for the call's result.
						result[1] = slot;
						result[2] = new int[1];
						((int[]) result[0])[0] = value;
						int[] adjustedSlot = (int[]) slot;
						int storeStep = (base & 0x5d) + (base | 0x5d);
						flowCursor = storeStep % 128;
						int storeParity = storeStep % 2;
						adjustedSlot[0] = adjusted;
						int intValue;
						try {
							int inverted = ~value;
							Object[] args = new Object[3];
							args[2] = 886596831 + (~(0xfe22f775 | value) | ~(0x3ddfa8ab | inverted)) * -406
									+ ~(0xffeaf7ff | inverted) * -406 + (~(value | 0xc2355f54) | ~(0x1dd088a | inverted)) * 406;
							args[1] = slotFlag;
							args[0] = extra;
							Object method = ReflectionCache.methodCache.get(-516063413);
							if (method == null) {
								Class targetClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 7862),
										View.combineMeasuredStates(0, 0) + 5, Color.red(0) + 165);
								byte methodNameByte = (byte) bytes[4];
								byte methodNameLength = (byte) methodNameByte;
								Object[] methodNameHolder = new Object[1];
								decode(methodNameByte, methodNameLength, (byte) methodNameLength, methodNameHolder);
								method = targetClass.getMethod((String) methodNameHolder[0], int.class, int.class, int.class);
								ReflectionCache.methodCache.put(-516063413, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break failure;
						}
						int tail = flowIndex;
						// ((a | b) << 1) - (a ^ b) also equals a + b, so flowCursor becomes
						// flowIndex + 11 modulo 128 before returning.
						int tailStep = ((tail | 0xb) << 1) - (tail ^ 0xb);
						flowCursor = tailStep % 128;
						int tailParity = tailStep % 2;
						((int[]) result[2])[0] = intValue;
						return result;
					}
					// Method.invoke wraps any exception thrown by the target method in an
					// InvocationTargetException. Throwing the cause gives the caller the original
					// exception, while lookup failures that have no cause are thrown as they are.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				} catch (Throwable undeclared) {
					// Every Throwable, including checked ones, leaves through rethrow, so
					// computeState declares no checked exceptions while still passing them on
					// unchanged.
					throw rethrow(undeclared);
				}
			}

			// Rebuilds a name from the encoded byte table into out[0].
			private static void decode(int base, int lengthSeed, int offsetSeed, Object[] out) {
				// The output holds 4 - 2 × lengthSeed bytes, so a lengthSeed of -1 gives six bytes
				// and a last index of 5. The first byte is base × 2 + 79, and reading starts at
				// table position 4 - 2 × offsetSeed.
				int doubledLength = lengthSeed * 2;
				int position = 4 - offsetSeed * 2;
				int current = base * 2 + 79;
				byte[] source = encodedBytes;
				byte[] output = new byte[4 - doubledLength];
				int last = 3 - doubledLength;
				int index;
				// When the table reference is null, the start value is first raised by the
				// starting position, which is also moved forward by one.
				if (source == null) {
					int previous = position;
					position++;
					current += previous;
					index = 0;
				} else {
					index = 0;
				}
				while (true) {
					// Each output byte is the running value. The loop stops after writing index
					// last; otherwise it adds the next table byte to the running value and moves
					// on.
					output[index] = (byte) current;
					int next = index + 1;
					if (index == last) {
						// The hibyte constructor of String makes each char from a byte with a zero
						// high byte.
						out[0] = new String(output, 0);
						return;
					}
					byte delta = source[position];
					position++;
					current = delta + current;
					index = next;
				}
			}

			/**
			 * The unchecked cast to T is erased at run time, so the throw passes any Throwable
			 * without declaring it. The RuntimeException return type only lets callers write throw
			 * rethrow(...), because the method never returns normally.
			 */
			private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}

		static final class CampaignEventTrackerHandlerProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			CampaignEventTrackerHandlerProvider(AppComponent component) {
				appComponent = component;
			}

			public CampaignEventTrackerHandler provide() {
				// Consumed only by the ride-hailing onboarding view model.
				return Preconditions.checkNotNullFromComponent(appComponent.campaignEventTrackerHandler());
			}
		}

		static final class CommonConfigProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			CommonConfigProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public CommonConfigStore provide() {
				// Read by the top-up, help center and penalized view models and by the hCaptcha
				// verifier chain.
				return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
			}
		}

		static final class ConstantsProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConstantsProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public TextFormat provide() {
				// Shared by the assign-order, order-cancel, edit-by-CS and auto-complete
				// notifiers.
				return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
			}
		}

		static final class ConsumeAviraErrorUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConsumeAviraErrorUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public ConsumeAviraErrorUseCase provide() {
				// Feeds the account status handler, together with the SBC use case.
				return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
			}
		}

		static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public ConsumeBundleOrderCancelPushUseCase provide() {
				// Consumed only by the bundle-order-cancel handler.
				return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
			}
		}

		static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public CancellationPenaltyUseCase provide() {
				// Consumed only by the penalty-changed handler.
				return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
			}
		}

		static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public ConsumeOrderPushNotificationUseCase provide() {
				// Shared by the six order push handlers wired in initialize.
				return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
			}
		}

		static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
				// Feeds the account status handler, which the handler map registers for two
				// notification types.
				return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
			}
		}

		static final class ContextProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ContextProvider(AppComponent component) {
				appComponent = component;
			}

			public Context provide() {
				return Preconditions.checkNotNullFromComponent(appComponent.context());
			}
		}

		static final class CurrencyConfigHelperProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			CurrencyConfigHelperProvider(AppComponent component) {
				appComponent = component;
			}

			public PriceFormatter provide() {
				// Only the membership view model uses this adapter. MembershipWebActivity reads
				// the helper from AppComponent directly.
				return Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper());
			}
		}

		static final class CurrentTimeProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			CurrentTimeProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public TimeProvider provide() {
				// Shared by the hCaptcha chain, the order-edit reminder and penalized view models,
				// and the sticker upload and detection factories.
				return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
			}
		}

		static final class DriverAccountRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			DriverAccountRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public DriverAccountService provide() {
				// Consumed by the CS chat URL helper and the account-info use case, and by the
				// membership and ride-hailing view models.
				return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
			}
		}

		static final class DriverInfoProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			DriverInfoProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public DeliveryRequest provide() {
				// Read by the monitors built in initialize and initializeSecondary and by the CS
				// chat URL helper.
				return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
			}
		}

		static final class DriverOnboardingRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			DriverOnboardingRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public OnboardingRepository provide() {
				// Consumed only by the referral view model factory.
				return Preconditions.checkNotNullFromComponent(appComponent.driverOnboardingRepository());
			}
		}

		static final class DriverProfileTooltipsFlagRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			DriverProfileTooltipsFlagRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public FlagRepository provide() {
				// Consumed only by the ride-hailing onboarding view model.
				return Preconditions.checkNotNullFromComponent(appComponent.driverProfileTooltipsFlagRepository());
			}
		}

		static final class EventBusProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			EventBusProvider(AppComponent component) {
				appComponent = component;
			}

			public EventBus provide() {
				// Consumed only by the top-up view model factory.
				return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
			}
		}

		static final class FirebaseRemoteConfigProviderProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			FirebaseRemoteConfigProviderProvider(AppComponent component) {
				appComponent = component;
			}

			public KeyValueStore provide() {
				return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
			}
		}

		static final class ImageRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ImageRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public InboxDataSource provide() {
				// Passed to the image upload task as its image repository.
				return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
			}
		}

		static final class LocationTempStoreRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			LocationTempStoreRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public LocationStore provide() {
				// Consumed only by the payment-waiting view model.
				return Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository());
			}
		}

		static final class LoginRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			LoginRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public ILoginRepository provide() {
				// Consumed only by the referral view model factory.
				return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
			}
		}

		static final class MaskBottomSheetShowTimesRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			MaskBottomSheetShowTimesRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public MaskBottomSheetShowTimesRepository provide() {
				// Feeds the mask bottom-sheet use case built at the start of initializeSecondary.
				return Preconditions.checkNotNullFromComponent(appComponent.maskBottomSheetShowTimesRepository());
			}
		}

		static final class NetworkStatusUtilProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			NetworkStatusUtilProvider(AppComponent component) {
				appComponent = component;
			}

			public NetworkStatusMonitor provide() {
				// Consumed only by the help center view model factory.
				return Preconditions.checkNotNullFromComponent(appComponent.networkStatusUtil());
			}
		}

		static final class NotificationRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			NotificationRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public FleetNotificationRepository provide() {
				// Feeds the notification source, together with the memoized queue.
				return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
			}
		}

		static final class OrderEditRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			OrderEditRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public OrderEditNotifier provide() {
				// Consumed by the order-edit reminder view model.
				return Preconditions.checkNotNullFromComponent(appComponent.orderEditRepository());
			}
		}

		static final class OrderFilterDataSourceRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			OrderFilterDataSourceRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public OrderFilterDataSource provide() {
				// Feeds the account-info use case behind the news view model.
				return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
			}
		}

		static final class OrderRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			OrderRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public OrderApiService provide() {
				// Consumed by the order-edit reminder view model.
				return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
			}
		}

		static final class OtpGetConfigUseCaseProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			OtpGetConfigUseCaseProvider(AppComponent component) {
				appComponent = component;
			}

			public OtpCodeRequester provide() {
				// Consumed only by the hCaptcha verifier chain.
				return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
			}
		}

		static final class PaymentRepositoryProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			PaymentRepositoryProvider(AppComponent component) {
				appComponent = component;
			}

			public PaymentDriverService provide() {
				// Shared by the top-up, add-payment and payment-waiting view models and by the
				// payment poller.
				return Preconditions.checkNotNullFromComponent(appComponent.paymentRepository());
			}
		}

		static final class PriceTransformerProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			PriceTransformerProvider(AppComponent component) {
				appComponent = component;
			}

			public PriceTransformer provide() {
				// Consumed only by the top-up view model factory. The screens receive the
				// transformer straight from AppComponent.
				return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
			}
		}

		static final class SensorTrackerHandlerProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			SensorTrackerHandlerProvider(AppComponent component) {
				appComponent = component;
			}

			public EventSink provide() {
				// Passed to most notifiers, handlers and view models as their event sink.
				return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
			}
		}

		static final class ThreadPoolHelperProvider implements Provider {
			private final AppComponent appComponent;

			@Override
			public Object get() {
				return provide();
			}

			ThreadPoolHelperProvider(AppComponent component) {
				appComponent = component;
			}

			public TaskExecutor provide() {
				// Consumed only by the CameraX helper factory.
				return Preconditions.checkNotNullFromComponent(appComponent.threadPoolHelper());
			}
		}
	}

	/**
	 * Collects the two required bindings. build() may be called more than once, and each call
	 * creates a new component with its own module instances.
	 */
	static final class ActivityComponentBuilder implements Builder {
		private AppComponent appComponent;
		private ActivityModule activityModule;

		private ActivityComponentBuilder() {
		}

		@Override
		public ActivityInjector.Factory bindComponent(AppComponent component) {
			return setAppComponent(component);
		}

		@Override
		public ActivityInjector.Factory bindModule(ActivityModule module) {
			return setActivityModule(module);
		}

		public ActivityComponentBuilder setAppComponent(AppComponent component) {
			// A null component throws right away through Preconditions.checkNotNull instead of
			// failing later in build().
			appComponent = Preconditions.checkNotNull(component);
			return this;
		}

		public ActivityComponentBuilder setActivityModule(ActivityModule module) {
			activityModule = Preconditions.checkNotNull(module);
			return this;
		}

		@Override
		public ActivityInjector build() {
			// Both bindings are required. If either was never set, checkBuilderRequirement throws
			// an IllegalStateException that names the missing type.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
			// The flavor payment check, SMS verification and AI service modules are created fresh
			// for each component. Only the ActivityModule and the AppComponent come from the
			// caller.
			return new ActivityComponentImpl(new FlavorSpecificPaymentCheckModule(), new SmsVerificationPinModule(), activityModule,
					new AiServiceModule(), appComponent);
		}
	}
}
