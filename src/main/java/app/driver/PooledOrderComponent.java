/*
 * Builds the object graph for the pooled-order screen. A Builder collects an AppComponent and an
 * ActivityModule, and build() creates PooledOrderComponentImpl, whose constructor wires every
 * provider in two ordered passes before any injection runs. Providers wrapped in DoubleCheck keep
 * one instance per component, so the activity, its fragments and their view models share one order
 * store, event bus, session and set of UI-state objects. The inject methods fill fields, most of
 * them with a fresh MapViewModelFactory keyed by view model class. The POD and POP subcomponents
 * are made from the parent, read its providers directly and add their own view models to a larger
 * map.
 */
package app.driver;

import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.ContactBottomSheetFragment;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.BundleOrderViewModel;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.ContactBottomSheetViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.ui.CancelStopListFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.viewmodel.CancelStopListViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui.PooledOrderCancelFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.ui.CompleteStopListFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel.CompleteStopListViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui.PooledOrderCompleteFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel.PooledOrderCompleteViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui.ConfirmCompletionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.viewmodel.ConfirmCompletionViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui.FloatCurrentStopCardFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel.FloatCurrentStopCardViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui.MapFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel.MapViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.ui.OverviewButtonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.viewmodel.OverviewButtonViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel.CurrentStopCardViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel.OngoingPriceViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel.OrderSummaryViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.viewmodel.BottomSheetViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingViewModel;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel.PooledOrderViewModel;
import com.garterio.driver.module_record.mvvm.sameday.viewmodel.PooledOrderMasterViewModel;
import com.garterio.driver.module_record.proof.failedreason.FailedReasonViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Top-level holder for the builder and the component classes; it carries no state of its own, and
 * builder() is its public entry point.
 */
public final class PooledOrderComponent {

    /**
     * Each call returns a new, empty Builder, so values set on one builder never leak into a
     * component built from another call.
     */
    public static PooledOrderActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two required inputs; both fields stay null until set, and build() checks them
     * before it constructs the graph.
     */
    static final class Builder implements PooledOrderActivityComponent.Builder {

        /**
         * Activity-level module that initialize turns into the scoped FragmentManager,
         * FragmentActivity and dialog navigator providers.
         */
        private ActivityModule activityModule;

        /**
         * Parent component; every adapter provider and every direct provision call in the
         * component goes back to this object.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Forwards to activityModule_, so the interface method and the public setter share one
         * null check and one field.
         */
        @Override
        public PooledOrderActivityComponent.Builder bindActivityModule(ActivityModule module) {
            return activityModule_(module);
        }

        /**
         * Forwards to appComponent_, for the same reason bindActivityModule forwards to
         * activityModule_.
         */
        @Override
        public PooledOrderActivityComponent.Builder bindAppComponent(AppComponent component) {
            return appComponent_(component);
        }

        /**
         * checkNotNull throws NullPointerException on null right away, so a bad argument fails
         * here rather than later during injection. A second call replaces the stored value, and
         * returning this allows chained calls.
         */
        public Builder appComponent_(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Same contract as appComponent_: null fails at once, a repeat call overwrites the earlier
         * module, and the builder is returned for chaining.
         */
        public Builder activityModule_(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Checks appComponent before activityModule, so when both are missing the
         * IllegalStateException from checkBuilderRequirement names AppComponent. Every call
         * creates a new PooledOrderComponentImpl from the stored values, so two build() calls give
         * two graphs whose DoubleCheck singletons are not shared.
         */
        @Override
        public PooledOrderActivityComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new PooledOrderComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Root graph for one pooled-order activity. The constructor assigns the provider fields, and
     * the injection methods only read them afterwards. DoubleCheck-wrapped providers give back one
     * instance for the life of this object, while unwrapped providers give whatever their factory
     * yields on each get().
     */
    static final class PooledOrderComponentImpl implements PooledOrderActivityComponent {
        /**
         * Self reference handed to the POD and POP subcomponent factories. Those nested classes
         * read this instance's private provider fields directly, which Java allows inside one
         * top-level class.
         */
        private final PooledOrderComponentImpl componentImpl = this;

        /**
         * Kept for direct provision calls made after construction: hCaptchaVerifier(),
         * locationUploadHelper() and several inject methods ask the parent again each time, and a
         * null answer fails through checkNotNullFromComponent.
         */
        private final AppComponent appComponent;

        /**
         * Scoped in initialize. The same instance backs the notification filter and is injected
         * into the activity as its NotificationSettings, so both observe one state.
         */
        private Provider<NotificationSettings> pushNotificationStoreProvider;

        /**
         * Adapter to the parent's notification repository; the notification recorder provider is
         * its only consumer here.
         */
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        /**
         * Scoped queue declared without a type argument. The recorder and the notification manager
         * both take it, so they work on the same instance.
         */
        private Provider pushNotificationQueueProvider;

        /**
         * Unscoped recorder; it reaches the rest of the graph only through the displayer provider
         * built from it.
         */
        private Provider pushNotificationRecorderProvider;

        /**
         * Scoped filter over the notification store, passed to both the displayer and the
         * notification manager, which therefore share its state.
         */
        private Provider pushNotificationFilterProvider;

        /**
         * Adapter to the parent's Context. The resource resolver, proof photo storage, price
         * formatter, completion dialog builder, navigation helper and contact intent helper are
         * all built from it.
         */
        private Provider<Context> contextProvider;

        /**
         * Resource resolver built from the Context adapter. Dialog handlers, the help center
         * navigator and many view models take it, including those in both subcomponents.
         */
        private Provider<ResourceResolver> resourceProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelContentBuilderProvider;

        private Provider<OrderAutoCompleteDialogHandler> autoCompleteContentBuilderProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorContentBuilderProvider;

        /**
         * Maps each notification type to a displayer provider; it uses the same thirteen keys as
         * pushNotificationHandlersProvider and is consumed by the displayer implementation.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationContentBuildersProvider;

        /**
         * Adapter to the parent's logger, passed to most presenters, submitters and view models;
         * nothing here caches its result.
         */
        private Provider<DriverLogger> appLoggerProvider;

        /**
         * Scoped FragmentManager from the ActivityModule, shared by the notification displayer and
         * the bundle-order cancel presenter.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        /**
         * Unscoped construction of the displayer. Only its DoubleCheck wrapper below is handed to
         * the manager, so the component holds a single displayer.
         */
        private Provider pushNotificationDisplayerImplProvider;

        /**
         * Scoped displayer; the notification manager receives this wrapper rather than the
         * unscoped implementation.
         */
        private Provider pushNotificationDisplayerProvider;

        /**
         * Scoped FragmentActivity from the ActivityModule. The activity helper, several presenters
         * and the notification manager all receive this one instance.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        /**
         * Unscoped helper built from the activity; like the displayer, it is exposed only through
         * the scoped wrapper below.
         */
        private Provider pushNotificationActivityHelperImplProvider;

        /**
         * Scoped activity helper passed to the notification manager.
         */
        private Provider pushNotificationActivityHelperProvider;

        /**
         * Shared by six order-related handlers: assign, order cancel, edit by user, edit by CS,
         * auto complete and paired-order cancel.
         */
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        /**
         * Scoped navigator from the ActivityModule used by the assign, edit-by-user and edit-by-CS
         * presenters.
         */
        private Provider<LocationCheckResultLauncher> dialogNavigatorProvider;

        /**
         * Adapter to the parent's constants provider, read by the assign, order cancel, edit-by-CS
         * and auto-complete presenters.
         */
        private Provider<TextFormat> constantsProviderProvider;

        /**
         * Adapter to the parent's sensorTrackerHandler. It reaches notification handlers, the
         * image compress helper, the event tracker, the help center navigator, the stop action
         * helpers and many view models in this graph and both subcomponents.
         */
        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> assignOrderNotificationPresenterProvider;

        private Provider<AssignOrderHandler> assignOrderPushHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelNotificationPresenterProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelPushHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelNotificationPresenterProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserNotificationPresenterProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsNotificationPresenterProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        /**
         * A single handler built from both the SBC account-status use case and the error use case
         * beside it; the handler map registers it under two notification types.
         */
        private Provider<PushNotificationHandler> accountStatusPushHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

        private Provider<OrderNavigator> penaltyChangedNotificationPresenterProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedPushHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteNotificationPresenterProvider;

        private Provider<OrderAutoCompleteHandler> autoCompletePushHandlerProvider;

        /**
         * Paired-order cancel handler, built from the order push use case, the tracker and a
         * payload factory rather than from a dedicated presenter.
         */
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNotificationPresenterProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedPushHandlerProvider;

        /**
         * Adapter to the parent's preferences; the HCaptchaVerifier provider is its only consumer.
         */
        private Provider<FlagStore> appPreferencesProviderProvider;

        private Provider<CommonConfigStore> commonConfigProviderProvider;

        /**
         * Adapter to the parent's OTP config use case, read only by the HCaptchaVerifier provider.
         */
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        /**
         * Adapter to the parent's argus tracker, used by the HCaptchaMonitor provider and the
         * image upload monitor.
         */
        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProviderProvider;

        private Provider<DeliveryRequest> driverInfoProviderProvider;

        /**
         * Unscoped monitor provider built from the argus, app config and driver info adapters; it
         * feeds hCaptchaVerifierProvider.
         */
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        /**
         * Adapter to the parent's time source. The verifier, the pickup photo submitter, the
         * signature uploader, the delivery photo submitter and the help center navigator take it.
         */
        private Provider<TimeProvider> currentTimeProviderProvider;

        /**
         * Adapter to the parent's coroutine dispatchers, passed to the verifier and to almost
         * every view model factory here and in both subcomponents.
         */
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        /**
         * Unscoped verifier provider whose only consumer is the vehicle-change-rejected presenter.
         * The activity gets a separately built verifier from hCaptchaVerifier().
         */
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotificationPresenterProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedPushHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> driverFleetPushHandlerProvider;

        /**
         * Maps each notification type to a handler provider; the notification manager receives it
         * and through it every handler built in initialize.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlersProvider;

        /**
         * Unscoped manager construction, exposed only through the scoped wrapper below.
         */
        private Provider pushNotificationManagerImplProvider;

        /**
         * Scoped manager; the activity receives it as its push notification proxy, so the
         * component holds one manager and one set of handlers.
         */
        private Provider<NotificationObserver> pushNotificationManagerProvider;

        /**
         * Adapter to the parent's order repository; the pooled order loader is its only consumer.
         */
        private Provider<OrderApiService> orderRepositoryProvider;

        /**
         * Cache built from a drop-off proof repository and the logger; it is an input to the
         * pooled order data repository.
         */
        private Provider<CurrentNextStopFinder> pooledOrderCacheProvider;

        /**
         * Central scoped store. It is declared as DriverDataSource but passed raw to many
         * factories, so every consumer in this graph and in both subcomponents shares one instance
         * of it.
         */
        private Provider<DriverDataSource> pooledOrderStoreProvider;

        /**
         * Adapter to the parent's stop repository; only the pooled order data repository takes it.
         */
        private Provider<OrderRemoteDataSource> pooledOrderStopRepositoryProvider;

        /**
         * Data repository consumed by the order loader, the pickup and delivery stop updaters, and
         * the bundle order loader.
         */
        private Provider<OrderJourneyUpdater> pooledOrderDataRepositoryProvider;

        private Provider<StopBuilder> stopStatusResolverProvider;

        private Provider<OrderDetailMapper> stopListBuilderProvider;

        /**
         * Scoped event bus; most view models, the event tracker and the stop action handler read
         * this same instance.
         */
        private Provider<OrderInfoStore> pooledOrderEventBusProvider;

        /**
         * Loader combining the order repository, data repository, stop list builder and event bus.
         * The master, pooled-order and ongoing view models take it.
         */
        private Provider<OrderDetailQuery> pooledOrderLoaderProvider;

        /**
         * Scoped; the master view model, the activity and PooledOrderFragment all receive this one
         * RefreshStateHolder.
         */
        private Provider<RefreshStateHolder> pooledOrderEventProvider;

        private Provider<PooledOrderMasterViewModel> pooledOrderMasterViewModelProvider;

        /**
         * Scoped session shared by the pooled-order, ongoing and confirm-completion view models
         * and by the proof view models of both subcomponents.
         */
        private Provider<LoadingStateHolder> pooledOrderSessionProvider;

        private Provider<PooledOrderViewModel> pooledOrderViewModelProvider;

        /**
         * Package checker built from the Context; it only feeds proofPhotoFileManagerProvider.
         */
        private Provider<PackageChecker> proofPhotoStorageProvider;

        /**
         * Proof photo file manager built from the storage provider and passed to the pickup proof
         * handler.
         */
        private Provider<ProofStatusResolver> proofPhotoFileManagerProvider;

        /**
         * Adapter to the parent's pooled order repository. The pickup, failure, photo, signature,
         * delivery photo and completion remote sources are all built from it.
         */
        private Provider<OrderBonusApiService> pooledOrderRepositoryProvider;

        private Provider<ProofGateway> pickupProofRemoteSourceProvider;

        private Provider<PickUpProofFetcher> pickupProofSubmitterProvider;

        /**
         * Adapter to the parent's location store, given to five remote sources alongside the
         * pooled order repository.
         */
        private Provider<LocationStore> locationTempStoreRepositoryProvider;

        private Provider<ArrivalRequester> pickupFailureRemoteSourceProvider;

        private Provider<StopArrivalReporter> pickupFailureSubmitterProvider;

        /**
         * Adapter to the parent's image repository, used by the proof image uploader and the
         * signature image uploader.
         */
        private Provider<InboxDataSource> imageRepositoryProvider;

        /**
         * Compress helper built from the tracker and shared by the two image uploaders.
         */
        private Provider<ImageCompressHelper> imageCompressHelperProvider;

        /**
         * Proof image uploader shared by the pickup photo submitter and the delivery photo
         * submitter.
         */
        private Provider<FileImageUploader> proofImageUploaderProvider;

        private Provider<PickUpProofSubmitter> pickupPhotoRemoteSourceProvider;

        /**
         * Upload monitor shared by the pickup photo submitter, the signature uploader and the
         * delivery photo submitter.
         */
        private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

        private Provider<PickUpProofHandler> pickupPhotoSubmitterProvider;

        private Provider<PickUpProofReducer> pickupStatusMapperProvider;

        private Provider<StopEventHandler> pickupStopUpdaterProvider;

        /**
         * Pickup-side proof handler combining the store, photo file manager, proof, failure and
         * photo submitters and the stop updater. The ongoing, float card, current stop card and
         * contact sheet view models take it, as do both POP view models that submit proof.
         */
        private Provider<DriverApi> pickupProofHandlerProvider;

        private Provider<CheckInRequester> deliverySignatureRemoteSourceProvider;

        private Provider<ArriveAtStopUseCase> deliverySignatureSubmitterProvider;

        private Provider<PodSignImageUploader> signatureImageUploaderProvider;

        private Provider<ArrivalSubmitter> deliveryPhotoRemoteSourceProvider;

        private Provider<DropOffProofUseCase> deliveryPhotoSubmitterProvider;

        private Provider<DropOffProofReducer> deliveryStatusMapperProvider;

        private Provider<RequestProcessor> deliveryStopUpdaterProvider;

        /**
         * Drop-off counterpart of pickupProofHandlerProvider, combining the signature and photo
         * submitters with the delivery stop updater. It goes to the ongoing view model and to
         * three POD view models.
         */
        private Provider<DriverTripApi> deliveryProofHandlerProvider;

        /**
         * Scoped result event flow shared by PooledOrderOngoingFragment and by the ongoing, float
         * card, current stop card and order summary view models.
         */
        private Provider<OngoingFlowEventBus> ongoingInternalResultEventFlowProvider;

        /**
         * Injected into PooledOrderFragment, PooledOrderOngoingFragment, MapFragment and
         * PooledOrderScrollViewFragment.
         */
        private Provider<CounterState> ctaButtonUiPropertyProvider;

        /**
         * Unscoped tracker; each get() yields the factory's result, but its inputs include the
         * scoped bottom sheet state, event bus and store.
         */
        private Provider<PooledOrderEventTracker> pooledOrderEventTrackerProvider;

        private Provider<StringStore> apiRouteProviderProvider;

        private Provider<RegionRepository> regionConfigRepositoryProvider;

        /**
         * Help menu builder taken by the ongoing, confirm-completion, cancel and complete view
         * models, by two POD view models and by the POP submit-photo view model.
         */
        private Provider<HelpMenuBuilder> helpCenterNavigatorProvider;

        private Provider<PooledOrderOngoingViewModel> pooledOrderOngoingViewModelProvider;

        private Provider<SignSubmitter> orderCompletionRemoteSourceProvider;

        private Provider<TripHistoryApi> orderCompletionSubmitterProvider;

        private Provider<RecordStyleFactory> priceFormatterProvider;

        private Provider<BundleStopResolver> stopAddressFormatterProvider;

        /**
         * Summary builder combining the price and stop-address formatters; the confirm-completion
         * and order summary view models share this provider.
         */
        private Provider<ProofStopMapper> orderSummaryBuilderProvider;

        private Provider<ConfirmCompletionViewModel> confirmCompletionViewModelProvider;

        private Provider<PooledOrderCancelViewModel> pooledOrderCancelViewModelProvider;

        private Provider<OrderLabels> completionDialogBuilderProvider;

        private Provider<PriceTransformer> priceTransformerProvider;

        private Provider<PooledOrderCompleteViewModel> pooledOrderCompleteViewModelProvider;

        /**
         * Navigation helper used by the float card and current stop card view models.
         */
        private Provider<MapNavigator> navigationHelperProvider;

        private Provider<NavigationTracker> contactActionHelperProvider;

        /**
         * Stop action handler, built from the tracker, contact helper, bottom sheet state, event
         * bus and store, and shared by the two stop card view models.
         */
        private Provider<OrderDetailTracker> stopActionHandlerProvider;

        private Provider<FloatCurrentStopCardViewModel> floatCurrentStopCardViewModelProvider;

        private Provider<ValueProvider> cashPayerOrderInfoRepositoryProvider;

        private Provider<OngoingPriceViewModel> ongoingPriceViewModelProvider;

        private Provider<MapViewModel> mapViewModelProvider;

        private Provider<SwitchStore> sameDayToolTipRepositoryProvider;

        private Provider<OverviewButtonViewModel> overviewButtonViewModelProvider;

        private Provider<CurrentStopCardViewModel> currentStopCardViewModelProvider;

        private Provider<OrderSummaryViewModel> orderSummaryViewModelProvider;

        private Provider<SameDayOrderLabels> cancelReasonFormatterProvider;

        private Provider<CancelStopListViewModel> cancelStopListViewModelProvider;

        private Provider<CompleteStopListViewModel> completeStopListViewModelProvider;

        private Provider<BundleOrderRemoteSource> bundleOrderLoaderProvider;

        private Provider<ZonedDateFormatter> contactIntentHelperProvider;

        private Provider<BundleOrderViewModel> bundleOrderViewModelProvider;

        private Provider<ContactBottomSheetViewModel> contactBottomSheetViewModelProvider;

        private Provider<FailedReasonViewModel> failedReasonViewModelProvider;

        /**
         * Scoped bottom sheet state shared with seven fragments and read by the event tracker and
         * the stop action handler.
         */
        private Provider<MapZoomState> bottomSheetUiPropertyProvider;

        /**
         * Scoped scroll event injected into the ongoing, scroll view and overview button
         * fragments.
         */
        private Provider<SelectionStateHolder> scrollToAnchorEventProvider;

        /**
         * Scoped card state injected into the ongoing, map and current stop card fragments.
         */
        private Provider<ViewportState> currentStopCardUiPropertyProvider;

        /**
         * Held as a plain object rather than a Provider; mapLayoutFactoryProvider wraps it, and
         * MapFragment receives the wrapped value.
         */
        private MapLayoutCreator mapLayoutProvider;

        private Provider<ViewHolderFactory> mapLayoutFactoryProvider;

        /**
         * Scoped state injected into the scroll view, overview button and current stop card
         * fragments.
         */
        private Provider<ScrollViewUiProperty> scrollViewUiPropertyProvider;

        /**
         * Scoped state injected into the overview button and order summary fragments.
         */
        private Provider<IntStateHolder> orderSummaryUiPropertyProvider;

        /**
         * Parent adapter read only by the POD subcomponent, which builds its failed reason source
         * from it.
         */
        private Provider<ReasonSource> podFailedReasonRepositoryProvider;

        /**
         * Parent adapter read only by the POP subcomponent, which builds its failed reason source
         * from it.
         */
        private Provider<PopFailedReasonRepository> popFailedReasonRepositoryProvider;

        /**
         * Stores appComponent before wiring, then runs initialize and initialize2 in that order.
         * initialize2 passes fields such as pooledOrderStoreProvider, pickupProofHandlerProvider
         * and resourceProvider into its factories, so reversing the calls would hand those
         * factories null providers.
         */
        private PooledOrderComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
            initialize2(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a new HCaptchaMonitor from three parent provisions on each call;
         * hCaptchaVerifier() is its only caller.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier, with its own new monitor, every time it is called. Only activity
         * injection uses it, so the activity's verifier is a separate object from the ones
         * hCaptchaVerifierProvider supplies to the vehicle-change-rejected presenter. A null
         * parent provision throws NullPointerException before construction.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy from five parent provisions on each call, so every
         * activity injection receives its own instance.
         */
        private LbsTrackingPolicy locationUploadHelper() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Maps each view model class to the provider that creates it. There are 18 entries,
         * matching the expected size, and a class absent here cannot be created by the
         * ViewModelFactory of this component. The raw Provider casts are needed because the map's
         * value type is Provider<ViewModel>.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfAndBaseViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PooledOrderMasterViewModel.class, (Provider) pooledOrderMasterViewModelProvider).put(PooledOrderViewModel.class, (Provider) pooledOrderViewModelProvider).put(PooledOrderOngoingViewModel.class, (Provider) pooledOrderOngoingViewModelProvider).put(ConfirmCompletionViewModel.class, (Provider) confirmCompletionViewModelProvider).put(PooledOrderCancelViewModel.class, (Provider) pooledOrderCancelViewModelProvider).put(PooledOrderCompleteViewModel.class, (Provider) pooledOrderCompleteViewModelProvider).put(BottomSheetViewModel.class, (Provider) BottomSheetViewModelFactory.create()).put(FloatCurrentStopCardViewModel.class, (Provider) floatCurrentStopCardViewModelProvider).put(OngoingPriceViewModel.class, (Provider) ongoingPriceViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(OverviewButtonViewModel.class, (Provider) overviewButtonViewModelProvider).put(CurrentStopCardViewModel.class, (Provider) currentStopCardViewModelProvider).put(OrderSummaryViewModel.class, (Provider) orderSummaryViewModelProvider).put(CancelStopListViewModel.class, (Provider) cancelStopListViewModelProvider).put(CompleteStopListViewModel.class, (Provider) completeStopListViewModelProvider).put(BundleOrderViewModel.class, (Provider) bundleOrderViewModelProvider).put(ContactBottomSheetViewModel.class, (Provider) contactBottomSheetViewModelProvider).put(FailedReasonViewModel.class, (Provider) failedReasonViewModelProvider).build();
        }

        /**
         * Wraps a newly built class-to-provider map on each call, so every injected fragment gets
         * its own factory object. All those factories still hold the same provider fields and
         * therefore resolve the same scoped dependencies.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(mapOfClassOfAndProviderOfAndBaseViewModel());
        }

        /**
         * First wiring pass: notification display and handling, then order loading, then pickup
         * and drop-off proof submission. Each assignment captures the current value of the fields
         * it passes, so a field must be set before any later line reads it; resourceProvider, for
         * example, has to exist before the three dialog handlers built from it.
         */
        private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
            // Scoped so the filter below and the activity's NotificationSettings share one store.
            this.pushNotificationStoreProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Scoped queue; the recorder on the next line and the manager at the end of the
            // notification section receive the same instance.
            this.pushNotificationQueueProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Left unscoped; it reaches consumers only through the scoped displayer built from it.
            this.pushNotificationRecorderProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, pushNotificationQueueProvider);
            // The raw cast passes the typed store provider to a factory parameter that needs a
            // different generic type; the filter is scoped, so the displayer and the manager share
            // it.
            this.pushNotificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) pushNotificationStoreProvider));
            this.contextProvider = new ContextProvider(appComponentParam);
            // Each ResourceResolver get() builds a new wrapper around the application Context.
            this.resourceProvider = ContextHelperFactory.create(contextProvider);
            // Bundle-order cancel, auto-complete and error dialog handlers all take the resolver,
            // which is why it is assigned first.
            this.bundleOrderCancelContentBuilderProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.autoCompleteContentBuilderProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorContentBuilderProvider = StoreFactory.create(resourceProvider);
            // Thirteen entries, matching the size hint. Three use the resource-based handlers
            // built just above; the other ten come from getInstance() factories that take no
            // inputs.
            this.pushNotificationContentBuildersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelContentBuilderProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteContentBuilderProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorContentBuilderProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
            // Each get() asks the parent for its logger again; no caching is added here.
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Scoped, so every consumer gets the FragmentManager from the first get() for the life
            // of this component.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Combines the recorder, filter, displayer map, logger and FragmentManager into the
            // displayer implementation.
            this.pushNotificationDisplayerImplProvider = NotificationPresenterFactory.createInstance(pushNotificationRecorderProvider, pushNotificationFilterProvider, pushNotificationContentBuildersProvider, appLoggerProvider, fragmentManagerProvider);
            // Scoped wrapper; only this provider is passed on to the notification manager.
            this.pushNotificationDisplayerProvider = DoubleCheck.provider(pushNotificationDisplayerImplProvider);
            // Scoped activity; eight later assignments capture this provider, so presenters and
            // the manager share one activity reference.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.pushNotificationActivityHelperImplProvider = DialogFactory.create(fragmentActivityProvider);
            this.pushNotificationActivityHelperProvider = DoubleCheck.provider(pushNotificationActivityHelperImplProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // Scoped navigator, assigned before the three presenters that take it.
            this.dialogNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // The assign presenter takes the navigator, activity, logger, constants and tracker
            // adapters assigned above.
            this.assignOrderNotificationPresenterProvider = NotificationCoordinatorFactory.create(dialogNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
            // Each handler from here on pairs a consume use case with a presenter; the order push
            // use case provider is reused across handlers, while each presenter is built for its
            // own type.
            this.assignOrderPushHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNotificationPresenterProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            // Presenter for bundle-order cancel, built from the scoped FragmentManager rather than
            // the activity.
            this.bundleOrderCancelNotificationPresenterProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelPushHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNotificationPresenterProvider);
            this.orderCancelNotificationPresenterProvider = NotificationTrackerFactory.create(constantsProviderProvider, appLoggerProvider);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNotificationPresenterProvider);
            this.orderEditByUserNotificationPresenterProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, dialogNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNotificationPresenterProvider);
            this.orderEditByCsNotificationPresenterProvider = NotificationScreenFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, dialogNavigatorProvider, fragmentActivityProvider);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotificationPresenterProvider);
            this.consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // Built from two use cases rather than a use case and a presenter; the handler map
            // below points two notification types at it.
            this.accountStatusPushHandlerProvider = NotificationSyncFactory.create(consumeSBCAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.penaltyChangedNotificationPresenterProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedPushHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNotificationPresenterProvider);
            this.autoCompleteNotificationPresenterProvider = AutoCompleteNotifierFactory.create(constantsProviderProvider);
            this.autoCompletePushHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNotificationPresenterProvider);
            // Unlike the other order handlers, this one gets the tracker and a payload factory in
            // place of a presenter.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedNotificationPresenterProvider = NotificationBadgeFactory.create(fragmentActivityProvider);
            // Approved and rejected vehicle-change handlers share the acknowledgement use case and
            // the tracker but get different presenters.
            this.vehicleChangeApprovedPushHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNotificationPresenterProvider);
            this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
            // Each get() builds a monitor from the argus, app config and driver info adapters;
            // nothing caches it here.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Seven inputs: logger, preferences, common config, OTP config use case, monitor, time
            // source and dispatchers, all adapters or providers assigned above.
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            // The rejected presenter is the only consumer of the verifier provider, combining it
            // with the scoped activity.
            this.vehicleChangeRejectedNotificationPresenterProvider = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
            this.vehicleChangeRejectedPushHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNotificationPresenterProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The driver fleet handler depends only on the pairing acknowledgement use case.
            this.driverFleetPushHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
            // the account status handler serves both SBC status changes and Avira errors
            this.pushNotificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompletePushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetPushHandlerProvider).build();
            // Manager implementation combining the scoped displayer, activity helper, queue and
            // filter with the handler map, activity and logger.
            this.pushNotificationManagerImplProvider = NotificationDialogFactory.create(pushNotificationDisplayerProvider, pushNotificationActivityHelperProvider, pushNotificationQueueProvider, pushNotificationFilterProvider, pushNotificationHandlersProvider, fragmentActivityProvider, appLoggerProvider);
            // Scoped wrapper; the activity's push notification proxy comes from this provider.
            this.pushNotificationManagerProvider = DoubleCheck.provider(pushNotificationManagerImplProvider);
            this.orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
            // Built from a drop-off proof repository factory and the logger; the data repository
            // below takes it.
            this.pooledOrderCacheProvider = FailedOrderProviderFactory.create(DropOffProofRepositoryFactory.create(), appLoggerProvider);
            // Scoped store; every raw cast below passes this same provider, so all consumers share
            // one store.
            this.pooledOrderStoreProvider = DoubleCheck.provider(DriverStatusStoreProvider.getInstance());
            this.pooledOrderStopRepositoryProvider = new PooledOrderStopRepositoryProvider(appComponentParam);
            // The scoped store fills two parameters of the data repository, so both roles work on
            // one object.
            this.pooledOrderDataRepositoryProvider = DriverControllerFactory.create(pooledOrderCacheProvider, (Provider) pooledOrderStoreProvider, (Provider) pooledOrderStoreProvider, DropOffProofRepositoryFactory.create(), SecondaryStoreProvider.getInstance(), pooledOrderStopRepositoryProvider, appLoggerProvider);
            // Resolves stop status from a pickup proof repository and a status mapper; the stop
            // list builder takes it.
            this.stopStatusResolverProvider = TripStoreFactory.create(PickUpProofRepositoryFactory.create(), ProofStatusMapperFactory.create());
            this.stopListBuilderProvider = DriverRepoFactory.create(DropOffProofRepositoryFactory.create(), stopStatusResolverProvider, SecondaryStoreProvider.getInstance());
            // Scoped event bus, assigned before the loader and every view model that reads it.
            this.pooledOrderEventBusProvider = DoubleCheck.provider(OrderInfoStoreFactory.getInstance());
            // Loader built from the order repository, data repository, stop list builder and event
            // bus; three view models take it.
            this.pooledOrderLoaderProvider = SessionUseCaseFactory.create(orderRepositoryProvider, pooledOrderDataRepositoryProvider, stopListBuilderProvider, (Provider) pooledOrderEventBusProvider);
            // Scoped, so the master view model, the activity and PooledOrderFragment share one
            // instance.
            this.pooledOrderEventProvider = DoubleCheck.provider(PooledOrderEventProvider.create());
            // Master view model provider built from the dispatchers, loader and the scoped event
            // just created.
            this.pooledOrderMasterViewModelProvider = PooledOrderMasterViewModelFactory.create(appCoroutineDispatchersProvider, (Provider) pooledOrderLoaderProvider, pooledOrderEventProvider);
            // Scoped session, shared later by view models in this graph and both subcomponents.
            this.pooledOrderSessionProvider = DoubleCheck.provider(OngoingFlowStateFactory.create());
            // Pooled-order view model provider combining store, loader, dispatchers, logger and
            // session.
            this.pooledOrderViewModelProvider = PooledOrderViewModelFactory.create((Provider) pooledOrderStoreProvider, (Provider) pooledOrderLoaderProvider, appCoroutineDispatchersProvider, appLoggerProvider, pooledOrderSessionProvider);
            // The photo storage is derived from the Context and feeds only the file manager on the
            // next line.
            this.proofPhotoStorageProvider = PackageCheckerFactory.create(contextProvider);
            this.proofPhotoFileManagerProvider = TripAddressFactory.create(proofPhotoStorageProvider);
            this.pooledOrderRepositoryProvider = new PooledOrderRepositoryProvider(appComponentParam);
            // The pickup proof chain: the remote source takes the pooled order repository, and the
            // submitter wraps the remote source.
            this.pickupProofRemoteSourceProvider = TripRouteFactory.create(pooledOrderRepositoryProvider);
            this.pickupProofSubmitterProvider = TripFareFactory.create(pickupProofRemoteSourceProvider);
            this.locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponentParam);
            // The failure remote source also takes the location store; the submitter on the next
            // line wraps it.
            this.pickupFailureRemoteSourceProvider = ProofUploadHelperFactory.create(pooledOrderRepositoryProvider, locationTempStoreRepositoryProvider);
            this.pickupFailureSubmitterProvider = ProofUploadPresenterFactory.create(pickupFailureRemoteSourceProvider);
            this.imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
            // Compress helper built from the tracker, assigned before the two uploaders that take
            // it.
            this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
            // Proof uploader shared by the pickup and delivery photo paths.
            this.proofImageUploaderProvider = ImageUploadStoreFactory.create(imageRepositoryProvider, imageCompressHelperProvider);
            // Pickup photo remote source, combining the pooled order repository and location
            // store.
            this.pickupPhotoRemoteSourceProvider = TripMessageFactory.create(pooledOrderRepositoryProvider, locationTempStoreRepositoryProvider);
            // A new MonitorModule object is created once here, during construction, and the
            // monitor factory receives it with the argus, app config and driver info adapters.
            this.imageUploadMonitorProvider = ImageUploadMonitorFactory.create(new MonitorModule(), argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            // Pickup photo submitter combining the proof uploader, remote source, time source and
            // upload monitor.
            this.pickupPhotoSubmitterProvider = ImageUploadControllerFactory.create(proofImageUploaderProvider, pickupPhotoRemoteSourceProvider, currentTimeProviderProvider, imageUploadMonitorProvider);
            // Pickup status mapper, built from a status mapper and a pickup proof repository.
            this.pickupStatusMapperProvider = PickUpProofHandlerFactory.create(ProofStatusMapperFactory.create(), PickUpProofRepositoryFactory.create());
            // Pickup stop updater; it writes through the data repository and reads the scoped
            // store.
            this.pickupStopUpdaterProvider = TripPricingFactory.create(pooledOrderDataRepositoryProvider, pickupStatusMapperProvider, (Provider) pooledOrderStoreProvider);
            // Assembles the pickup proof handler from the store, file manager, three submitters, a
            // place factory and the stop updater; later view models receive this provider.
            this.pickupProofHandlerProvider = DriverApiImplFactory.create((Provider) pooledOrderStoreProvider, proofPhotoFileManagerProvider, pickupProofSubmitterProvider, pickupFailureSubmitterProvider, pickupPhotoSubmitterProvider, TripPlaceFactory.getInstance(), pickupStopUpdaterProvider);
            // Signature remote source for drop-off, wrapped by the submitter on the next line.
            this.deliverySignatureRemoteSourceProvider = TripMapFactory.create(pooledOrderRepositoryProvider, locationTempStoreRepositoryProvider);
            this.deliverySignatureSubmitterProvider = TripMapStateFactory.create(deliverySignatureRemoteSourceProvider);
            // Signature uploader; unlike the proof uploader, it takes the time source and monitor
            // directly.
            this.signatureImageUploaderProvider = ImageUploadUseCaseFactory.create(imageRepositoryProvider, currentTimeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
            this.deliveryPhotoRemoteSourceProvider = TripViewFactory.create(pooledOrderRepositoryProvider, locationTempStoreRepositoryProvider);
            // Delivery photo submitter combining both uploaders, its remote source, the time
            // source and the monitor.
            this.deliveryPhotoSubmitterProvider = TripSyncFactory.create(proofImageUploaderProvider, signatureImageUploaderProvider, deliveryPhotoRemoteSourceProvider, currentTimeProviderProvider, imageUploadMonitorProvider);
            // Drop-off status mapper; its two inputs are passed in the opposite order from the
            // pickup status mapper.
            this.deliveryStatusMapperProvider = DropOffProofHandlerFactory.create(PickUpProofRepositoryFactory.create(), ProofStatusMapperFactory.create());
            // Delivery stop updater, writing through the data repository and reading the scoped
            // store.
            this.deliveryStopUpdaterProvider = TripPlanFactory.create(pooledOrderDataRepositoryProvider, deliveryStatusMapperProvider, (Provider) pooledOrderStoreProvider);
            // Assembles the drop-off proof handler that the ongoing view model and the POD view
            // models read.
            this.deliveryProofHandlerProvider = TripCoordinatorFactory.create((Provider) pooledOrderStoreProvider, deliverySignatureSubmitterProvider, deliveryPhotoSubmitterProvider, TripRouterFactory.getInstance(), deliveryStopUpdaterProvider);
        }

        /**
         * Second wiring pass: shared UI state, the ongoing and completion view models, the card,
         * map and list view models, then the inputs for the subcomponents. It relies on fields set
         * by initialize, such as the store, event bus and proof handlers.
         */
        private void initialize2(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
            // Scoped, so the seven fragments that take it share one state object.
            this.bottomSheetUiPropertyProvider = DoubleCheck.provider(BottomSheetUiPropertyFactory.create());
            // Scoped result event flow, assigned before the view models and the ongoing fragment
            // that read it.
            this.ongoingInternalResultEventFlowProvider = DoubleCheck.provider(OngoingInternalResultEventFlowFactory.create());
            // Scoped CTA button state, shared by several fragments. The tracker and the stop action
            // handler read the scoped bottom-sheet state assigned above.
            this.ctaButtonUiPropertyProvider = DoubleCheck.provider(CtaButtonUiPropertyFactory.create());
            // The tracker is unscoped but takes the scoped bottom sheet state, event bus and
            // store.
            this.pooledOrderEventTrackerProvider = OrderSummaryDataFactory.create(sensorTrackerHandlerProvider, bottomSheetUiPropertyProvider, pooledOrderEventBusProvider, (Provider) pooledOrderStoreProvider);
            this.apiRouteProviderProvider = new ApiRouteProviderProvider(appComponentParam);
            this.regionConfigRepositoryProvider = new RegionConfigRepositoryProvider(appComponentParam);
            // Help menu builder combining resources, API routes, common config, tracker, time
            // source and region config.
            this.helpCenterNavigatorProvider = HelpMenuBuilderFactory.create(resourceProvider, apiRouteProviderProvider, commonConfigProviderProvider, sensorTrackerHandlerProvider, currentTimeProviderProvider, regionConfigRepositoryProvider);
            // Ongoing view model with twelve inputs, including both proof handlers, the loader,
            // the result flow, the session and the help menu builder.
            this.pooledOrderOngoingViewModelProvider = PooledOrderOngoingViewModelFactory.create(appCoroutineDispatchersProvider, (Provider) pooledOrderStoreProvider, pooledOrderEventBusProvider, (Provider) pickupProofHandlerProvider, (Provider) deliveryProofHandlerProvider, (Provider) pooledOrderLoaderProvider, ongoingInternalResultEventFlowProvider, pooledOrderEventTrackerProvider, commonConfigProviderProvider, resourceProvider,
                    pooledOrderSessionProvider, helpCenterNavigatorProvider);
            // Completion chain: the remote source uses the pooled order repository and location
            // store, and the submitter adds a use case factory.
            this.orderCompletionRemoteSourceProvider = TripDataFactory.create(pooledOrderRepositoryProvider, locationTempStoreRepositoryProvider);
            this.orderCompletionSubmitterProvider = TripStateFactory.create(orderCompletionRemoteSourceProvider, TripUseCaseFactory.getInstance());
            // The price formatter and stop address formatter are combined into the order summary
            // builder.
            this.priceFormatterProvider = AppContextFactory.create(contextProvider);
            this.stopAddressFormatterProvider = OrderRecordSourceFactory.create((Provider) pooledOrderStoreProvider, resourceProvider);
            this.orderSummaryBuilderProvider = OrderSummaryUseCaseFactory.create(priceFormatterProvider, stopAddressFormatterProvider);
            // The confirm-completion view model shares the store, event bus, session and tracker
            // with the ongoing view model.
            this.confirmCompletionViewModelProvider = ConfirmCompletionViewModelFactory.create((Provider) orderCompletionSubmitterProvider, (Provider) pooledOrderStoreProvider, pooledOrderEventBusProvider, appCoroutineDispatchersProvider, commonConfigProviderProvider, resourceProvider, pooledOrderEventTrackerProvider, pooledOrderSessionProvider, orderSummaryBuilderProvider, appLoggerProvider, helpCenterNavigatorProvider);
            // The cancel view model reads the event bus but not the store.
            this.pooledOrderCancelViewModelProvider = PooledOrderCancelViewModelFactory.create((Provider) pooledOrderEventBusProvider, appCoroutineDispatchersProvider, commonConfigProviderProvider, resourceProvider, pooledOrderEventTrackerProvider, helpCenterNavigatorProvider);
            // Completion dialog builder built from resources and the Context; only the complete
            // view model takes it.
            this.completionDialogBuilderProvider = PooledOrderCompleteRouterFactory.create(resourceProvider, contextProvider);
            this.priceTransformerProvider = new PriceTransformerProvider(appComponentParam);
            // Complete view model combining the store, event bus, tracker, dialog builder, config,
            // event tracker, price transformer and help menu builder.
            this.pooledOrderCompleteViewModelProvider = PooledOrderCompleteViewModelFactory.create((Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider, (Provider) pooledOrderEventBusProvider, (Provider) sensorTrackerHandlerProvider, completionDialogBuilderProvider, commonConfigProviderProvider, pooledOrderEventTrackerProvider, priceTransformerProvider, helpCenterNavigatorProvider);
            // Navigation helper built from the Context, three default providers, an intent helper
            // and the logger.
            this.navigationHelperProvider = MultiDependencyFactory.create(contextProvider, DefaultStoreProvider.create(), DefaultRepoProvider.create(), DefaultHelperProvider.create(), IntentHelperFactory.getInstance(), appLoggerProvider);
            // Contact helper combining the tracker and the shared intent helper factory.
            this.contactActionHelperProvider = SensorDependencyFactory.create(sensorTrackerHandlerProvider, IntentHelperFactory.getInstance());
            // Stop action handler reading the scoped bottom sheet state, event bus and store; both
            // stop card view models take it.
            this.stopActionHandlerProvider = CtaButtonViewModelFactory.create(sensorTrackerHandlerProvider, contactActionHelperProvider, bottomSheetUiPropertyProvider, pooledOrderEventBusProvider, (Provider) pooledOrderStoreProvider);
            // Float card view model using the pickup proof handler, navigation helper, result flow
            // and stop action handler.
            this.floatCurrentStopCardViewModelProvider = FloatCurrentStopCardViewModelFactory.create((Provider) pooledOrderStoreProvider, (Provider) pooledOrderEventBusProvider, (Provider) pickupProofHandlerProvider, navigationHelperProvider, appCoroutineDispatchersProvider, ongoingInternalResultEventFlowProvider, stopActionHandlerProvider, resourceProvider);
            this.cashPayerOrderInfoRepositoryProvider = new CashPayerOrderInfoRepositoryProvider(appComponentParam);
            // Ongoing price view model combining the cash payer repository with the event bus,
            // tracker and price transformer.
            this.ongoingPriceViewModelProvider = OngoingPriceViewModelFactory.create(appCoroutineDispatchersProvider, cashPayerOrderInfoRepositoryProvider, (Provider) pooledOrderEventBusProvider, sensorTrackerHandlerProvider, priceTransformerProvider);
            // Map view model reading only the event bus, store, dispatchers and common config.
            this.mapViewModelProvider = MapViewModel_Factory.create((Provider) pooledOrderEventBusProvider, (Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider, commonConfigProviderProvider);
            this.sameDayToolTipRepositoryProvider = new SameDayToolTipRepositoryProvider(appComponentParam);
            // Overview button view model using the tooltip repository, tracker, store and event
            // bus.
            this.overviewButtonViewModelProvider = OverviewButtonViewModel_Factory.create(sameDayToolTipRepositoryProvider, appCoroutineDispatchersProvider, sensorTrackerHandlerProvider, (Provider) pooledOrderStoreProvider, pooledOrderEventBusProvider);
            // Current stop card view model; it shares the stop address formatter with the summary
            // builder and the bundle order view model.
            this.currentStopCardViewModelProvider = CurrentStopCardViewModelFactory.create((Provider) pooledOrderStoreProvider, (Provider) pooledOrderEventBusProvider, (Provider) pickupProofHandlerProvider, ongoingInternalResultEventFlowProvider, navigationHelperProvider, appCoroutineDispatchersProvider, resourceProvider, stopActionHandlerProvider, stopAddressFormatterProvider);
            // Order summary view model using the result flow and the summary builder shared with
            // confirm completion.
            this.orderSummaryViewModelProvider = OrderSummaryViewModelFactory.create((Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider, resourceProvider, sensorTrackerHandlerProvider, pooledOrderEventBusProvider, ongoingInternalResultEventFlowProvider, orderSummaryBuilderProvider, appLoggerProvider);
            // The cancel reason formatter is built from resources; only the cancel stop list view
            // model takes it.
            this.cancelReasonFormatterProvider = CancelStopListRouterFactory.create(resourceProvider);
            this.cancelStopListViewModelProvider = CancelStopListViewModelFactory.create((Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider, cancelReasonFormatterProvider);
            // Complete stop list view model, needing only the store and dispatchers.
            this.completeStopListViewModelProvider = CompleteStopListViewModelFactory.create((Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider);
            // Bundle order loader wraps the pooled order data repository.
            this.bundleOrderLoaderProvider = HistoryUseCaseFactory.create(pooledOrderDataRepositoryProvider);
            // Built from the Context; the bundle order view model is its only consumer.
            this.contactIntentHelperProvider = ZonedDateFormatterFactory.create(contextProvider);
            // Bundle order view model with eleven inputs, including the loader, tooltip
            // repository, API routes and stop address formatter.
            this.bundleOrderViewModelProvider = BundleOrderViewModelProvider.create((Provider) bundleOrderLoaderProvider, (Provider) pooledOrderStoreProvider, appCoroutineDispatchersProvider, sameDayToolTipRepositoryProvider, sensorTrackerHandlerProvider, resourceProvider, apiRouteProviderProvider, pooledOrderEventBusProvider, contactIntentHelperProvider, stopAddressFormatterProvider, commonConfigProviderProvider);
            // Contact sheet view model that also receives the pickup proof handler.
            this.contactBottomSheetViewModelProvider = ContactBottomSheetViewModelProvider.create(appCoroutineDispatchersProvider, (Provider) pooledOrderStoreProvider, (Provider) pickupProofHandlerProvider, sensorTrackerHandlerProvider, pooledOrderEventBusProvider, resourceProvider);
            // The failed reason view model reads the event bus and the store.
            this.failedReasonViewModelProvider = FailedReasonViewModelFactory.create(sensorTrackerHandlerProvider, appLoggerProvider, pooledOrderEventBusProvider, appCoroutineDispatchersProvider, (Provider) pooledOrderStoreProvider);
            // Scoped UI state objects follow; each is injected into fragments later and keeps one
            // instance for the component.
            this.scrollToAnchorEventProvider = DoubleCheck.provider(ScrollToAnchorEventFactory.create());
            this.currentStopCardUiPropertyProvider = DoubleCheck.provider(CurrentStopCardUiPropertyFactory.create());
            // The map layout object is built once here from a payment transformer factory and the
            // logger.
            this.mapLayoutProvider = MapLayoutCreator.create(PaymentTransformerFactory.getInstance(), appLoggerProvider);
            // Unscoped wrapper around the layout object; MapFragment gets the result of a get() on
            // each injection.
            this.mapLayoutFactoryProvider = MapLayoutFactoryImpl.create(mapLayoutProvider);
            this.scrollViewUiPropertyProvider = DoubleCheck.provider(ScrollViewUiPropertyFactory.create());
            this.orderSummaryUiPropertyProvider = DoubleCheck.provider(OrderSummaryUiPropertyFactory.create());
            // These two adapters are read only by the POD and POP subcomponents when they
            // initialize.
            this.podFailedReasonRepositoryProvider = new PodFailedReasonRepositoryProvider(appComponentParam);
            this.popFailedReasonRepositoryProvider = new PopFailedReasonRepositoryProvider(appComponentParam);
        }

        /**
         * Each interface method from here to injectContactSheet forwards to a private inject
         * method that sets fields and returns the instance; the returned value is discarded.
         */
        @Override
        public void injectActivity(PooledOrderActivity activity) {
            injectPooledOrderActivity(activity);
        }

        @Override
        public void injectPooledOrder(PooledOrderFragment fragment) {
            injectPooledOrderFragment(fragment);
        }

        @Override
        public void injectConfirmCompletion(ConfirmCompletionFragment fragment) {
            injectConfirmCompletionFragment(fragment);
        }

        @Override
        public void injectOngoingFlow(PooledOrderOngoingFlowFragment fragment) {
            injectPooledOrderOngoingFlowFragment(fragment);
        }

        @Override
        public void injectOngoing(PooledOrderOngoingFragment fragment) {
            injectPooledOrderOngoingFragment(fragment);
        }

        @Override
        public void injectComplete(PooledOrderCompleteFragment fragment) {
            injectPooledOrderCompleteFragment(fragment);
        }

        @Override
        public void injectCancel(PooledOrderCancelFragment fragment) {
            injectPooledOrderCancelFragment(fragment);
        }

        @Override
        public void injectBundleOrderView(BundleOrderViewFragment fragment) {
            injectBundleOrderViewFragment(fragment);
        }

        @Override
        public void injectFloatCard(FloatCurrentStopCardFragment fragment) {
            injectFloatCurrentStopCardFragment(fragment);
        }

        @Override
        public void injectOngoingPrice(OngoingPriceFragment fragment) {
            injectOngoingPriceFragment(fragment);
        }

        @Override
        public void injectMap(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        @Override
        public void injectScrollView(PooledOrderScrollViewFragment fragment) {
            injectPooledOrderScrollViewFragment(fragment);
        }

        @Override
        public void injectOverviewButton(OverviewButtonFragment fragment) {
            injectOverviewButtonFragment(fragment);
        }

        @Override
        public void injectCurrentStopCard(CurrentStopCardFragment fragment) {
            injectCurrentStopCardFragment(fragment);
        }

        @Override
        public void injectOrderSummary(OrderSummaryFragment fragment) {
            injectOrderSummaryFragment(fragment);
        }

        @Override
        public void injectCancelStopList(CancelStopListFragment fragment) {
            injectCancelStopListFragment(fragment);
        }

        @Override
        public void injectCompleteStopList(CompleteStopListFragment fragment) {
            injectCompleteStopListFragment(fragment);
        }

        @Override
        public void injectContactSheet(ContactBottomSheetFragment fragment) {
            injectContactBottomSheetFragment(fragment);
        }

        /**
         * Returns a new builder on each call; each build8 on it creates a separate POD
         * subcomponent with its own remark holder while sharing this component's scoped objects.
         */
        @Override
        public SameDayPODComponent.SameDayPODComponentBuilder podComponent() {
            return new SameDayPodSubcomponentFactory(componentImpl);
        }

        /**
         * Returns a new builder on each call; each build7 creates a separate POP subcomponent over
         * this component's providers.
         */
        @Override
        public SameDayPOPComponent.SameDayPOPComponentBuilder popComponent() {
            return new SameDayPopSubcomponentFactory(componentImpl);
        }

        /**
         * Sets the base class fields first, then the activity's own. NotificationSettings and the
         * push proxy come from scoped providers, so they are the instances behind the filter and
         * manager; the verifier and location helper are built new on each call.
         */
        private PooledOrderActivity injectPooledOrderActivity(PooledOrderActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
            AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, pushNotificationStoreProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationManagerProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, locationUploadHelper());
            // The factory here and the event on the next line share providers with the master view
            // model, so the activity and that view model see one RefreshStateHolder.
            PooledOrderActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PooledOrderActivity_MembersInjector.injectPooledOrderEvent(instance, pooledOrderEventProvider.get());
            return instance;
        }

        /**
         * The bottom sheet state, event and CTA button state come from scoped providers shared
         * with the other fragments; config and logger come straight from the parent.
         */
        private PooledOrderFragment injectPooledOrderFragment(PooledOrderFragment instance) {
            PooledOrderFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PooledOrderFragmentMembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            PooledOrderFragmentMembersInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            PooledOrderFragmentMembersInjector.injectPooledOrderEvent(instance, pooledOrderEventProvider.get());
            PooledOrderFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            PooledOrderFragmentMembersInjector.injectCtaButtonUiProperty(instance, ctaButtonUiPropertyProvider.get());
            return instance;
        }

        /**
         * Needs only the view model factory; the confirm-completion view model gets its
         * dependencies from the providers in that map.
         */
        private ConfirmCompletionFragment injectConfirmCompletionFragment(ConfirmCompletionFragment instance) {
            ConfirmCompletionFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * A new PooledOrderNavigator is created per injection; nothing else in this graph holds
         * it.
         */
        private PooledOrderOngoingFlowFragment injectPooledOrderOngoingFlowFragment(PooledOrderOngoingFlowFragment instance) {
            PooledOrderOngoingFlowFragmentMembersInjector.injectNavigationHandler(instance, new PooledOrderNavigator());
            return instance;
        }

        /**
         * Receives five scoped objects, which are the same instances injected into the scroll
         * view, map and card fragments.
         */
        private PooledOrderOngoingFragment injectPooledOrderOngoingFragment(PooledOrderOngoingFragment instance) {
            PooledOrderOngoingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PooledOrderOngoingFragmentMembersInjector.injectScrollToAnchorEvent(instance, scrollToAnchorEventProvider.get());
            PooledOrderOngoingFragmentMembersInjector.injectCtaButtonUiProperty(instance, ctaButtonUiPropertyProvider.get());
            PooledOrderOngoingFragmentMembersInjector.injectCurrentStopCardUiProperty(instance, currentStopCardUiPropertyProvider.get());
            PooledOrderOngoingFragmentMembersInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            PooledOrderOngoingFragmentMembersInjector.injectOngoingInternalResultEventFlow(instance, ongoingInternalResultEventFlowProvider.get());
            return instance;
        }

        private PooledOrderCompleteFragment injectPooledOrderCompleteFragment(PooledOrderCompleteFragment instance) {
            PooledOrderCompleteFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private PooledOrderCancelFragment injectPooledOrderCancelFragment(PooledOrderCancelFragment instance) {
            PooledOrderCancelFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Common config is read directly from the parent rather than through the adapter provider.
         */
        private BundleOrderViewFragment injectBundleOrderViewFragment(BundleOrderViewFragment instance) {
            BundleOrderViewFragment_MembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            BundleOrderViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * The bottom sheet state here is the same instance the float card's stop action handler
         * reads.
         */
        private FloatCurrentStopCardFragment injectFloatCurrentStopCardFragment(FloatCurrentStopCardFragment instance) {
            FloatCurrentStopCardFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            FloatCurrentStopCardFragmentInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            return instance;
        }

        private OngoingPriceFragment injectOngoingPriceFragment(OngoingPriceFragment instance) {
            OngoingPriceFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * mapLayoutFactoryProvider is unscoped, so each MapFragment injection receives the result
         * of a separate get() around the single layout object.
         */
        private MapFragment injectMapFragment(MapFragment instance) {
            MapFragmentInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            MapFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            MapFragmentInjector.injectCtaButtonUiProperty(instance, ctaButtonUiPropertyProvider.get());
            MapFragmentInjector.injectCurrentStopCardUiProperty(instance, currentStopCardUiPropertyProvider.get());
            MapFragmentInjector.injectMapLayoutFactory(instance, mapLayoutFactoryProvider.get());
            return instance;
        }

        /**
         * Receives the same scroll event, scroll view state and bottom sheet state as the overview
         * button fragment.
         */
        private PooledOrderScrollViewFragment injectPooledOrderScrollViewFragment(PooledOrderScrollViewFragment instance) {
            PooledOrderScrollViewFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PooledOrderScrollViewFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            PooledOrderScrollViewFragmentMembersInjector.injectCtaButtonUiProperty(instance, ctaButtonUiPropertyProvider.get());
            PooledOrderScrollViewFragmentMembersInjector.injectScrollViewUiProperty(instance, scrollViewUiPropertyProvider.get());
            PooledOrderScrollViewFragmentMembersInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            PooledOrderScrollViewFragmentMembersInjector.injectScrollToAnchorEvent(instance, scrollToAnchorEventProvider.get());
            return instance;
        }

        /**
         * Takes four scoped UI objects, more than any other fragment; view model factory injection
         * sits between them.
         */
        private OverviewButtonFragment injectOverviewButtonFragment(OverviewButtonFragment instance) {
            OverviewButtonFragmentInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            OverviewButtonFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            OverviewButtonFragmentInjector.injectScrollViewUiProperty(instance, scrollViewUiPropertyProvider.get());
            OverviewButtonFragmentInjector.injectOrderSummaryUiProperty(instance, orderSummaryUiPropertyProvider.get());
            OverviewButtonFragmentInjector.injectScrollToAnchorEvent(instance, scrollToAnchorEventProvider.get());
            return instance;
        }

        /**
         * Shares the card state with the ongoing and map fragments and the scroll view state with
         * the scroll view fragment.
         */
        private CurrentStopCardFragment injectCurrentStopCardFragment(CurrentStopCardFragment instance) {
            CurrentStopCardFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            CurrentStopCardFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            CurrentStopCardFragmentMembersInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            CurrentStopCardFragmentMembersInjector.injectCurrentStopCardUiProperty(instance, currentStopCardUiPropertyProvider.get());
            CurrentStopCardFragmentMembersInjector.injectScrollViewUiProperty(instance, scrollViewUiPropertyProvider.get());
            return instance;
        }

        /**
         * The order summary state is also injected into the overview button fragment.
         */
        private OrderSummaryFragment injectOrderSummaryFragment(OrderSummaryFragment instance) {
            OrderSummaryFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            OrderSummaryFragmentMembersInjector.injectBottomSheetUiProperty(instance, bottomSheetUiPropertyProvider.get());
            OrderSummaryFragmentMembersInjector.injectOrderSummaryUiProperty(instance, orderSummaryUiPropertyProvider.get());
            return instance;
        }

        private CancelStopListFragment injectCancelStopListFragment(CancelStopListFragment instance) {
            CancelStopListFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private CompleteStopListFragment injectCompleteStopListFragment(CompleteStopListFragment instance) {
            CompleteStopListFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private ContactBottomSheetFragment injectContactBottomSheetFragment(ContactBottomSheetFragment instance) {
            ContactBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Adapter pattern repeated by every nested class below: each holds the parent
         * AppComponent, and each get() asks the parent again with no caching, throwing
         * NullPointerException through checkNotNullFromComponent if the parent gives null. This
         * one feeds the vehicle-change approved and rejected handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            /**
             * Returns Object because the class implements the raw Provider; the typed accessor
             * below does the actual lookup.
             */
            @Override
            public Object get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds the driver fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Feeds the help menu builder and the bundle order view model.
         */
        static final class ApiRouteProviderProvider implements Provider {
            private final AppComponent appComponent;

            ApiRouteProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return apiRouteProvider();
            }

            public StringStore apiRouteProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
            }
        }

        /**
         * Feeds the HCaptchaMonitor provider and the image upload monitor.
         */
        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return appConfigProvider();
            }

            public DriverTripInfo appConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Feeds the verifier and most view model factories, including those of both subcomponents.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return appCoroutineDispatchers();
            }

            public Triple3Holder appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Feeds presenters, submitters, view models and the map layout object across the graph.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Feeds only the HCaptchaVerifier provider.
         */
        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return appPreferencesProvider();
            }

            public FlagStore appPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Feeds the HCaptchaMonitor provider and the image upload monitor.
         */
        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Feeds only the ongoing price view model.
         */
        static final class CashPayerOrderInfoRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            CashPayerOrderInfoRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return cashPayerOrderInfoRepository();
            }

            public ValueProvider cashPayerOrderInfoRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.cashPayerOrderInfoRepository());
            }
        }

        /**
         * Feeds the verifier, the help menu builder and several view models; some inject methods
         * instead call the parent's commonConfigProvider directly.
         */
        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return commonConfigProvider();
            }

            public CommonConfigStore commonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Feeds the assign, order cancel, edit-by-CS and auto-complete presenters.
         */
        static final class ConstantsProviderProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return constantsProvider();
            }

            public TextFormat constantsProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Feeds the account-status handler together with the SBC use case adapter.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds the bundle-order cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by six handler providers, so every handler built from it asks the parent again
         * when it resolves the use case.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Feeds the account-status handler together with the error use case adapter.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return consumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds the resource resolver and five other Context-based helpers.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Feeds the verifier, the upload-related submitters and the help menu builder.
         */
        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return currentTimeProvider();
            }

            public TimeProvider currentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Feeds the HCaptchaMonitor provider and the image upload monitor.
         */
        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return driverInfoProvider();
            }

            public DeliveryRequest driverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Feeds the proof image uploader and the signature image uploader.
         */
        static final class ImageRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            ImageRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return imageRepository();
            }

            public InboxDataSource imageRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
            }
        }

        /**
         * Feeds five remote sources for pickup, drop-off and completion.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return locationTempStoreRepository();
            }

            public LocationStore locationTempStoreRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Feeds the notification recorder; activity injection reads the parent's repository
         * directly instead.
         */
        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Feeds the pooled order loader.
         */
        static final class OrderRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return orderRepository();
            }

            public OrderApiService orderRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
            }
        }

        /**
         * Feeds only the HCaptchaVerifier provider.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Read by the POD subcomponent to build its failed reason source.
         */
        static final class PodFailedReasonRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            PodFailedReasonRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return podFailedReasonRepository();
            }

            public ReasonSource podFailedReasonRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.podFailedReasonRepository());
            }
        }

        /**
         * Feeds six remote sources for pickup, drop-off and completion.
         */
        static final class PooledOrderRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            PooledOrderRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return pooledOrderRepository();
            }

            public OrderBonusApiService pooledOrderRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.pooledOrderRepository());
            }
        }

        /**
         * Feeds the pooled order data repository.
         */
        static final class PooledOrderStopRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            PooledOrderStopRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return pooledOrderStopRepository();
            }

            public OrderRemoteDataSource pooledOrderStopRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.pooledOrderStopRepository());
            }
        }

        /**
         * Read by the POP subcomponent to build its failed reason source.
         */
        static final class PopFailedReasonRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            PopFailedReasonRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return popFailedReasonRepository();
            }

            public PopFailedReasonRepository popFailedReasonRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.popFailedReasonRepository());
            }
        }

        /**
         * Feeds the complete and ongoing price view models.
         */
        static final class PriceTransformerProvider implements Provider {
            private final AppComponent appComponent;

            PriceTransformerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return priceTransformer();
            }

            public PriceTransformer priceTransformer() {
                return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        /**
         * Feeds the help menu builder.
         */
        static final class RegionConfigRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            RegionConfigRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return regionConfigRepository();
            }

            public RegionRepository regionConfigRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.regionConfigRepository());
            }
        }

        /**
         * Feeds the overview button and bundle order view models.
         */
        static final class SameDayToolTipRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            SameDayToolTipRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return sameDayToolTipRepository();
            }

            public SwitchStore sameDayToolTipRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.sameDayToolTipRepository());
            }
        }

        /**
         * The accessor returns EventTracker while the field holding this adapter is typed for
         * EventSink; the raw Provider lets both compile.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Object get() {
                return sensorTrackerHandler();
            }

            public EventTracker sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }

    /**
     * Holds the parent graph so build8 can hand it to each new POD subcomponent.
     */
    static final class SameDayPodSubcomponentFactory implements SameDayPODComponent.SameDayPODComponentBuilder {
        private final PooledOrderComponentImpl componentImpl;

        private SameDayPodSubcomponentFactory(PooledOrderComponentImpl componentImplParam) {
            this.componentImpl = componentImplParam;
        }

        /**
         * Creates a new subcomponent on each call, so each one initializes its own view model
         * providers and remark holder.
         */
        @Override
        public SameDayPODComponent build8() {
            return new SameDayPodSubcomponentImpl(componentImpl);
        }
    }

    /**
     * POD graph layered on a parent PooledOrderComponentImpl: it adds six proof-of-delivery view
     * models and reuses the parent's providers for everything else.
     */
    static final class SameDayPodSubcomponentImpl implements SameDayPODComponent {
        private Provider<SameDayPODSignatureOptionViewModel> sameDayPODSignatureOptionViewModelProvider;

        private Provider<SameDayPODPhotoOptionViewModel> sameDayPODPhotoOptionViewModelProvider;

        private Provider<FailedReasonApi> podFailedReasonSourceProvider;

        /**
         * Scoped to this subcomponent; only the confirm-photo view model takes it.
         */
        private Provider<PodRemarkHolder> podRemarkHolderProvider;

        private Provider<FailedReasonMapper> failedReasonFetcherProvider;

        private Provider<SameDayPODConfirmPhotoViewModel> sameDayPODConfirmPhotoViewModelProvider;

        private Provider<SameDayPODFailOptionViewModel> sameDayPODFailOptionViewModelProvider;

        private Provider<SameDayPODFlowViewModel> sameDayPODFlowViewModelProvider;

        private Provider<SameDayPODSubmitFailReasonViewModel> sameDayPODSubmitFailReasonViewModelProvider;

        private final SameDayPodSubcomponentImpl componentImpl = this;

        /**
         * Parent graph whose private provider fields initialize and the view model map read
         * directly.
         */
        private final PooledOrderComponentImpl pooledOrderComponent;

        /**
         * Stores the parent before initialize, which reads the parent's fields.
         */
        private SameDayPodSubcomponentImpl(PooledOrderComponentImpl pooledOrderComponentParam) {
            this.pooledOrderComponent = pooledOrderComponentParam;
            initialize();
        }

        /**
         * 24 entries: the parent's 18 plus 6 POD view models. The shared entries use the parent's
         * provider objects, so those view models get the same scoped dependencies in either graph.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfAndBaseViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(24).put(PooledOrderMasterViewModel.class, (Provider) pooledOrderComponent.pooledOrderMasterViewModelProvider).put(PooledOrderViewModel.class, (Provider) pooledOrderComponent.pooledOrderViewModelProvider).put(PooledOrderOngoingViewModel.class, (Provider) pooledOrderComponent.pooledOrderOngoingViewModelProvider).put(ConfirmCompletionViewModel.class, (Provider) pooledOrderComponent.confirmCompletionViewModelProvider).put(PooledOrderCancelViewModel.class, (Provider) pooledOrderComponent.pooledOrderCancelViewModelProvider).put(PooledOrderCompleteViewModel.class, (Provider) pooledOrderComponent.pooledOrderCompleteViewModelProvider).put(BottomSheetViewModel.class, (Provider) BottomSheetViewModelFactory.create()).put(FloatCurrentStopCardViewModel.class, (Provider) pooledOrderComponent.floatCurrentStopCardViewModelProvider).put(OngoingPriceViewModel.class, (Provider) pooledOrderComponent.ongoingPriceViewModelProvider).put(MapViewModel.class, (Provider) pooledOrderComponent.mapViewModelProvider).put(OverviewButtonViewModel.class, (Provider) pooledOrderComponent.overviewButtonViewModelProvider).put(CurrentStopCardViewModel.class, (Provider) pooledOrderComponent.currentStopCardViewModelProvider).put(OrderSummaryViewModel.class, (Provider) pooledOrderComponent.orderSummaryViewModelProvider).put(CancelStopListViewModel.class, (Provider) pooledOrderComponent.cancelStopListViewModelProvider).put(CompleteStopListViewModel.class, (Provider) pooledOrderComponent.completeStopListViewModelProvider).put(BundleOrderViewModel.class, (Provider) pooledOrderComponent.bundleOrderViewModelProvider).put(ContactBottomSheetViewModel.class, (Provider) pooledOrderComponent.contactBottomSheetViewModelProvider).put(FailedReasonViewModel.class, (Provider) pooledOrderComponent.failedReasonViewModelProvider).put(SameDayPODFlowViewModel.class, (Provider) sameDayPODFlowViewModelProvider).put(SameDayPODConfirmPhotoViewModel.class, (Provider) sameDayPODConfirmPhotoViewModelProvider).put(SameDayPODPhotoOptionViewModel.class, (Provider) sameDayPODPhotoOptionViewModelProvider).put(SameDayPODSignatureOptionViewModel.class, (Provider) sameDayPODSignatureOptionViewModelProvider).put(SameDayPODFailOptionViewModel.class, (Provider) sameDayPODFailOptionViewModelProvider).put(SameDayPODSubmitFailReasonViewModel.class, (Provider) sameDayPODSubmitFailReasonViewModelProvider).build();
        }

        /**
         * Builds a new map and factory on each call, as the parent's viewModelFactory does.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(mapOfClassOfAndProviderOfAndBaseViewModel());
        }

        /**
         * Order matters where one provider feeds another: the remark holder precedes the
         * confirm-photo view model, and the failed reason source and fetcher precede the
         * submit-fail-reason view model.
         */
        private void initialize() {
            this.sameDayPODFlowViewModelProvider = SameDayPODFlowViewModel_Factory.create(pooledOrderComponent.appCoroutineDispatchersProvider);
            // One holder per POD subcomponent; a second build8 call gets a different holder.
            this.podRemarkHolderProvider = DoubleCheck.provider(PodRemarkHolder_Factory.create());
            // Confirm-photo view model combining the remark holder with the parent's store, event
            // bus, drop-off proof handler, session and help menu builder.
            this.sameDayPODConfirmPhotoViewModelProvider = SameDayPODConfirmPhotoViewModel_Factory.create(pooledOrderComponent.appCoroutineDispatchersProvider, podRemarkHolderProvider, pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.resourceProvider, pooledOrderComponent.pooledOrderStoreProvider,
                    (Provider) pooledOrderComponent.pooledOrderEventBusProvider, pooledOrderComponent.deliveryProofHandlerProvider, pooledOrderComponent.commonConfigProviderProvider, pooledOrderComponent.appLoggerProvider,
                    pooledOrderComponent.pooledOrderSessionProvider, pooledOrderComponent.helpCenterNavigatorProvider);
            // Photo option and flow view models need only the parent's dispatchers.
            this.sameDayPODPhotoOptionViewModelProvider = SameDayPODPhotoOptionViewModel_Factory.create(pooledOrderComponent.appCoroutineDispatchersProvider);
            // Signature view model using the same drop-off proof handler and session as the
            // confirm-photo view model.
            this.sameDayPODSignatureOptionViewModelProvider = SameDayPODSignatureOptionViewModel_Factory.create(pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.appCoroutineDispatchersProvider, pooledOrderComponent.resourceProvider, pooledOrderComponent.pooledOrderStoreProvider,
                    (Provider) pooledOrderComponent.pooledOrderEventBusProvider, pooledOrderComponent.deliveryProofHandlerProvider, pooledOrderComponent.commonConfigProviderProvider, pooledOrderComponent.helpCenterNavigatorProvider,
                    pooledOrderComponent.appLoggerProvider, pooledOrderComponent.pooledOrderSessionProvider);
            this.sameDayPODFailOptionViewModelProvider = SameDayPODFailOptionViewModel_Factory.create(pooledOrderComponent.appCoroutineDispatchersProvider, pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.pooledOrderStoreProvider);
            // The failed reason chain begins from the parent's POD repository adapter; the fetcher
            // wraps the source.
            this.podFailedReasonSourceProvider = PodOptionFactory.create(pooledOrderComponent.podFailedReasonRepositoryProvider);
            this.failedReasonFetcherProvider = FailedReasonRepositoryProvider.create(podFailedReasonSourceProvider);
            // The submit-fail-reason view model uses the fetcher plus the parent's drop-off proof
            // handler and session.
            this.sameDayPODSubmitFailReasonViewModelProvider = SameDayPODSubmitFailReasonViewModel_Factory.create(failedReasonFetcherProvider, pooledOrderComponent.appCoroutineDispatchersProvider,
                    pooledOrderComponent.pooledOrderStoreProvider, pooledOrderComponent.deliveryProofHandlerProvider, pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.pooledOrderEventBusProvider,
                    pooledOrderComponent.resourceProvider, pooledOrderComponent.appLoggerProvider, pooledOrderComponent.pooledOrderSessionProvider);
        }

        /**
         * Each interface method forwards to a private inject method; returned instances are
         * discarded.
         */
        @Override
        public void injectFlow(SameDayPODFlowFragment fragment) {
            injectSameDayPODFlowFragment(fragment);
        }

        @Override
        public void injectConfirmPhoto(SameDayPODConfirmPhotoFragment fragment) {
            injectSameDayPODConfirmPhotoFragment(fragment);
        }

        @Override
        public void injectPhotoOption(SameDayPODPhotoOptionFragment fragment) {
            injectSameDayPODPhotoOptionFragment(fragment);
        }

        @Override
        public void injectSignature(SameDayPODSignatureOptionFragment fragment) {
            injectSameDayPODSignatureOptionFragment(fragment);
        }

        @Override
        public void injectFailOption(SameDayPODFailOptionFragment fragment) {
            injectSameDayPODFailOptionFragment(fragment);
        }

        @Override
        public void injectFailReason(SameDayPODSubmitFailReasonFragment fragment) {
            injectSameDayPODSubmitFailReasonFragment(fragment);
        }

        /**
         * Besides the view model factory, five new option and navigator objects are created per
         * injection.
         */
        private SameDayPODFlowFragment injectSameDayPODFlowFragment(SameDayPODFlowFragment instance) {
            SameDayPODFlowFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SameDayPODFlowFragment_MembersInjector.injectPodActionOption(instance, new PodInitialOptionsLauncher());
            SameDayPODFlowFragment_MembersInjector.injectPodTypeOption(instance, new PodTypeOptionsLauncher());
            SameDayPODFlowFragment_MembersInjector.injectPodPhotoOption(instance, new PodPhotoOptionDialog());
            SameDayPODFlowFragment_MembersInjector.injectPodSignatureOption(instance, new PodSignatureOptionDialog());
            SameDayPODFlowFragment_MembersInjector.injectPodFailOption(instance, new FailOptionNavigator());
            return instance;
        }

        private SameDayPODConfirmPhotoFragment injectSameDayPODConfirmPhotoFragment(SameDayPODConfirmPhotoFragment instance) {
            SameDayPODConfirmPhotoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * New navigator and photo helper objects are created for each injection.
         */
        private SameDayPODPhotoOptionFragment injectSameDayPODPhotoOptionFragment(SameDayPODPhotoOptionFragment instance) {
            SameDayPODPhotoOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SameDayPODPhotoOptionFragment_MembersInjector.injectPodConfirmPhoto(instance, new ConfirmPhotoNavigator());
            SameDayPODPhotoOptionFragment_MembersInjector.injectTakePhoto(instance, new TakePhotoHelper());
            return instance;
        }

        private SameDayPODSignatureOptionFragment injectSameDayPODSignatureOptionFragment(SameDayPODSignatureOptionFragment instance) {
            SameDayPODSignatureOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * The two navigation helpers are set before the view model factory; each is a new object
         * per injection.
         */
        private SameDayPODFailOptionFragment injectSameDayPODFailOptionFragment(SameDayPODFailOptionFragment instance) {
            SameDayPODFailOptionFragment_MembersInjector.injectPodConfirmProceedFailNavigation(instance, new ConfirmPhotoDialogHelper());
            SameDayPODFailOptionFragment_MembersInjector.injectPodSubmitFailReasonNavigation(instance, new SubmitFailReasonNavigator());
            SameDayPODFailOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private SameDayPODSubmitFailReasonFragment injectSameDayPODSubmitFailReasonFragment(SameDayPODSubmitFailReasonFragment instance) {
            SameDayPODSubmitFailReasonFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    /**
     * Holds the parent graph so build7 can hand it to each new POP subcomponent.
     */
    static final class SameDayPopSubcomponentFactory implements SameDayPOPComponent.SameDayPOPComponentBuilder {
        private final PooledOrderComponentImpl componentImpl;

        private SameDayPopSubcomponentFactory(PooledOrderComponentImpl componentImplParam) {
            this.componentImpl = componentImplParam;
        }

        /**
         * Creates a new subcomponent on each call, each with its own view model providers.
         */
        @Override
        public SameDayPOPComponent build7() {
            return new SameDayPopSubcomponentImpl(componentImpl);
        }
    }

    /**
     * POP graph layered on a parent PooledOrderComponentImpl: it adds three proof-of-pickup view
     * models and reuses the parent's providers.
     */
    static final class SameDayPopSubcomponentImpl implements SameDayPOPComponent {
        private Provider<SameDayPOPFlowViewModel> sameDayPOPFlowViewModelProvider;

        private Provider<FailedReasonMapper> failedReasonFetcherProvider;

        private Provider<SameDayPOPSubmitFailReasonViewModel> sameDayPOPSubmitFailReasonViewModelProvider;

        private Provider<FailedReasonApi> popFailedReasonSourceProvider;

        private Provider<SameDayPOPSubmitPhotoViewModel> sameDayPOPSubmitPhotoViewModelProvider;

        private final SameDayPopSubcomponentImpl componentImpl = this;

        private final PooledOrderComponentImpl pooledOrderComponent;

        private SameDayPopSubcomponentImpl(PooledOrderComponentImpl pooledOrderComponentParam) {
            this.pooledOrderComponent = pooledOrderComponentParam;
            initialize();
        }

        /**
         * 21 entries: the parent's 18 plus 3 POP view models, with the shared entries using the
         * parent's provider objects.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfAndBaseViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(21).put(PooledOrderMasterViewModel.class, (Provider) pooledOrderComponent.pooledOrderMasterViewModelProvider).put(PooledOrderViewModel.class, (Provider) pooledOrderComponent.pooledOrderViewModelProvider).put(PooledOrderOngoingViewModel.class, (Provider) pooledOrderComponent.pooledOrderOngoingViewModelProvider).put(ConfirmCompletionViewModel.class, (Provider) pooledOrderComponent.confirmCompletionViewModelProvider).put(PooledOrderCancelViewModel.class, (Provider) pooledOrderComponent.pooledOrderCancelViewModelProvider).put(PooledOrderCompleteViewModel.class, (Provider) pooledOrderComponent.pooledOrderCompleteViewModelProvider).put(BottomSheetViewModel.class, (Provider) BottomSheetViewModelFactory.create()).put(FloatCurrentStopCardViewModel.class, (Provider) pooledOrderComponent.floatCurrentStopCardViewModelProvider).put(OngoingPriceViewModel.class, (Provider) pooledOrderComponent.ongoingPriceViewModelProvider).put(MapViewModel.class, (Provider) pooledOrderComponent.mapViewModelProvider).put(OverviewButtonViewModel.class, (Provider) pooledOrderComponent.overviewButtonViewModelProvider).put(CurrentStopCardViewModel.class, (Provider) pooledOrderComponent.currentStopCardViewModelProvider).put(OrderSummaryViewModel.class, (Provider) pooledOrderComponent.orderSummaryViewModelProvider).put(CancelStopListViewModel.class, (Provider) pooledOrderComponent.cancelStopListViewModelProvider).put(CompleteStopListViewModel.class, (Provider) pooledOrderComponent.completeStopListViewModelProvider).put(BundleOrderViewModel.class, (Provider) pooledOrderComponent.bundleOrderViewModelProvider).put(ContactBottomSheetViewModel.class, (Provider) pooledOrderComponent.contactBottomSheetViewModelProvider).put(FailedReasonViewModel.class, (Provider) pooledOrderComponent.failedReasonViewModelProvider).put(SameDayPOPFlowViewModel.class, (Provider) sameDayPOPFlowViewModelProvider).put(SameDayPOPSubmitPhotoViewModel.class, (Provider) sameDayPOPSubmitPhotoViewModelProvider).put(SameDayPOPSubmitFailReasonViewModel.class, (Provider) sameDayPOPSubmitFailReasonViewModelProvider).build();
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(mapOfClassOfAndProviderOfAndBaseViewModel());
        }

        /**
         * Builds a new mapper with new photo and fail-reason helpers on each call; only the flow
         * fragment injection uses it.
         */
        private ProofResultMapper proofResultMapper() {
            return new ProofResultMapper(new PopSubmitPhotoHelper(), new PopSubmitFailReasonHelper());
        }

        /**
         * The failed reason source must be assigned before the fetcher, and the fetcher before the
         * submit-fail-reason view model that takes it.
         */
        private void initialize() {
            this.sameDayPOPFlowViewModelProvider = SameDayPOPFlowViewModel_Factory.create(pooledOrderComponent.appCoroutineDispatchersProvider);
            // Unlike the POD view models, this one takes the parent's pickup proof handler, along
            // with its session and help menu builder.
            this.sameDayPOPSubmitPhotoViewModelProvider = SameDayPOPSubmitPhotoViewModel_Factory.create(pooledOrderComponent.pickupProofHandlerProvider, pooledOrderComponent.pooledOrderStoreProvider, pooledOrderComponent.resourceProvider, pooledOrderComponent.commonConfigProviderProvider, pooledOrderComponent.helpCenterNavigatorProvider,
                    pooledOrderComponent.pooledOrderEventBusProvider, pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.appCoroutineDispatchersProvider, pooledOrderComponent.appLoggerProvider, pooledOrderComponent.pooledOrderSessionProvider);
            // Same fetcher factory as the POD graph, but the source comes from the parent's POP
            // repository adapter.
            this.popFailedReasonSourceProvider = PodInnerFactory.create(pooledOrderComponent.popFailedReasonRepositoryProvider);
            this.failedReasonFetcherProvider = FailedReasonRepositoryProvider.create(popFailedReasonSourceProvider);
            this.sameDayPOPSubmitFailReasonViewModelProvider = SameDayPOPSubmitFailReasonViewModel_Factory.create(failedReasonFetcherProvider, pooledOrderComponent.appCoroutineDispatchersProvider, pooledOrderComponent.pooledOrderStoreProvider,
                    pooledOrderComponent.pickupProofHandlerProvider, pooledOrderComponent.sensorTrackerHandlerProvider, pooledOrderComponent.pooledOrderEventBusProvider, pooledOrderComponent.resourceProvider, pooledOrderComponent.appLoggerProvider,
                    pooledOrderComponent.pooledOrderSessionProvider);
        }

        @Override
        public void injectFlow(SameDayPOPFlowFragment fragment) {
            injectSameDayPOPFlowFragment(fragment);
        }

        @Override
        public void injectSubmitPhoto(SameDayPOPSubmitPhotoFragment fragment) {
            injectSameDayPOPSubmitPhotoFragment(fragment);
        }

        @Override
        public void injectFailReason(SameDayPOPSubmitFailReasonFragment fragment) {
            injectSameDayPOPSubmitFailReasonFragment(fragment);
        }

        /**
         * The navigation handler is the mapper built by proofResultMapper, a new one per
         * injection.
         */
        private SameDayPOPFlowFragment injectSameDayPOPFlowFragment(SameDayPOPFlowFragment instance) {
            SameDayPOPFlowFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SameDayPOPFlowFragment_MembersInjector.injectPopFlowNavigationHandler(instance, proofResultMapper());
            return instance;
        }

        /**
         * A new TakePhotoHelper is created for each injection.
         */
        private SameDayPOPSubmitPhotoFragment injectSameDayPOPSubmitPhotoFragment(SameDayPOPSubmitPhotoFragment instance) {
            SameDayPOPSubmitPhotoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SameDayPOPSubmitPhotoFragment_MembersInjector.injectTakePhoto(instance, new TakePhotoHelper());
            return instance;
        }

        private SameDayPOPSubmitFailReasonFragment injectSameDayPOPSubmitFailReasonFragment(SameDayPOPSubmitFailReasonFragment instance) {
            SameDayPOPSubmitFailReasonFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }
}
