/*
 * Static setters that put dependencies straight into fields of a RecordOrderDetailNewActivity.
 * Each method writes exactly one field and returns nothing, so they can be called in any order and
 * none depends on another. Because the activity is in another package, every target field has to
 * stay public; renaming or narrowing one breaks the matching setter at compile time. No argument
 * is checked, so a null passed in is stored as it is.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceViewStateMapper;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailInjector {
    /**
     * Accepts any ViewModelProvider.Factory, not one specific factory class.
     */
    public static void injectViewModelFactory(RecordOrderDetailNewActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * sensorTrackHandler, commonConfigProvider and appLogger take the same types that this
     * package's category injector and ContactOrderUserViewModelFactory also supply.
     */
    public static void injectSensorTrackHandler(RecordOrderDetailNewActivity instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectCommonConfigProvider(RecordOrderDetailNewActivity instance, CommonConfigStore commonConfigProvider) {
        instance.commonConfigProvider = commonConfigProvider;
    }

    public static void injectAppLogger(RecordOrderDetailNewActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectReceiveOrderCancelNotificationUseCase(RecordOrderDetailNewActivity instance, ReceiveOrderCancelNotificationUseCase receiveOrderCancelNotificationUseCase) {
        instance.receiveOrderCancelNotificationUseCase = receiveOrderCancelNotificationUseCase;
    }

    public static void injectOrderFlowMonitor(RecordOrderDetailNewActivity instance, OrderFlowMonitor orderFlowMonitor) {
        instance.orderFlowMonitor = orderFlowMonitor;
    }

    public static void injectOrderPerfectRateMonitor(RecordOrderDetailNewActivity instance, OrderFlowReporter orderPerfectRateMonitor) {
        instance.orderPerfectRateMonitor = orderPerfectRateMonitor;
    }

    public static void injectDeliveryPerfectRateRepository(RecordOrderDetailNewActivity instance, FlagAdapter deliveryPerfectRateRepository) {
        instance.deliveryPerfectRateRepository = deliveryPerfectRateRepository;
    }

    public static void injectSigRepository(RecordOrderDetailNewActivity instance, SignatureTokenStore sigRepository) {
        instance.sigRepository = sigRepository;
    }

    /**
     * currentTime holds a TimeProvider object rather than a time value.
     */
    public static void injectCurrentTime(RecordOrderDetailNewActivity instance, TimeProvider currentTime) {
        instance.currentTime = currentTime;
    }

    public static void injectPushNotificationPreChecker(RecordOrderDetailNewActivity instance, NotificationThrottle pushNotificationPreChecker) {
        instance.pushNotificationPreChecker = pushNotificationPreChecker;
    }

    public static void injectPriceTransformer(RecordOrderDetailNewActivity instance, PriceTransformer priceTransformer) {
        instance.priceTransformer = priceTransformer;
    }

    /**
     * The in-progress, completed and cancelled price mappers each have their own setter and field;
     * setting one leaves the other two as they were.
     */
    public static void injectInProgressDetailPriceViewStateMapper(RecordOrderDetailNewActivity instance, PriceStateMapper inProgressDetailPriceViewStateMapper) {
        instance.inProgressDetailPriceViewStateMapper = inProgressDetailPriceViewStateMapper;
    }

    public static void injectCompletedDetailPriceViewStateMapper(RecordOrderDetailNewActivity instance, CompletedDetailPriceViewStateMapper completedDetailPriceViewStateMapper) {
        instance.completedDetailPriceViewStateMapper = completedDetailPriceViewStateMapper;
    }

    public static void injectCancelledDetailPriceViewStateMapper(RecordOrderDetailNewActivity instance, CancelFeeStateMapper cancelledDetailPriceViewStateMapper) {
        instance.cancelledDetailPriceViewStateMapper = cancelledDetailPriceViewStateMapper;
    }

    public static void injectAdjustPriceBreakdownEarningTitleUseCase(RecordOrderDetailNewActivity instance, FraudRefundStatusUseCase adjustPriceBreakdownEarningTitleUseCase) {
        instance.adjustPriceBreakdownEarningTitleUseCase = adjustPriceBreakdownEarningTitleUseCase;
    }

    public static void injectCashPayerOrderInfoRepository(RecordOrderDetailNewActivity instance, ValueProvider cashPayerOrderInfoRepository) {
        instance.cashPayerOrderInfoRepository = cashPayerOrderInfoRepository;
    }

    /**
     * Takes the same Triple3Holder type that ContactOrderUserViewModelFactory passes into its view
     * model.
     */
    public static void injectAppCoroutineDispatchers(RecordOrderDetailNewActivity instance, Triple3Holder appCoroutineDispatchers) {
        instance.appCoroutineDispatchers = appCoroutineDispatchers;
    }

    public static void injectFirebaseRemoteConfigProvider(RecordOrderDetailNewActivity instance, KeyValueStore firebaseRemoteConfigProvider) {
        instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    }
}
