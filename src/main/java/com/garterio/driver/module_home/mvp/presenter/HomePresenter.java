/*
 * Presenter for the driver's order hall screen. It loads the wallet balance, whether the driver
 * may take orders, onboarding status, the order hall list, banners and duty changes, and sends
 * each result to the view or the view model. Every request runs on the IO scheduler, delivers its
 * result on the Android main scheduler, and is registered through addDispose. Fields hold state
 * that later calls reuse: the cached banner, the wallet balance, the current order list and the
 * restriction and penalty flags. setViewModel or attachViewModel must be called first, because
 * many success handlers dereference viewModel without a null check. The second group of public
 * methods maps the screen's own names onto the methods above.
 */
package com.garterio.driver.module_home.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.entity.DisplayAccountStatus;
import com.garterio.app_common.entity.DisplayAccountStatusKt;
import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.app_common.tracking.SensorsDataAction;
import com.garterio.app_common.tracking.sensor.ridehailing.RideHailingEvents;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.driver.module_home.layout.BannerLayoutContract.BannerInfo.GracePeriodActionStatus;
import com.garterio.driver.module_home.layout.BannerLayoutContract.BannerInfo.GracePeriodStatus;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.common.entity.exception.ApiException;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.home.BannerResult;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.GeneralNotification;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.global.driver.domain.wallet.WalletBalanceResult;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.utils.GlobalUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.driver.AnalyticsEvent2;
import app.driver.ApiResult;
import app.driver.AppPreferencesProvider;
import app.driver.BannerClickResolver;
import app.driver.BannerInteractor;
import app.driver.BannerInteractor.BannerState.DisplayBanner;
import app.driver.BatteryModePromptEvent;
import app.driver.DriverAppEvent;
import app.driver.DriverAccountService;
import app.driver.DriverAvailabilityUseCase;
import app.driver.ErrorMessages;
import app.driver.ErrorResolver;
import app.driver.EventSink;
import app.driver.HomeContract;
import app.driver.LocationInfo;
import app.driver.DriverLogger;
import app.driver.OnDutyPrefs;
import app.driver.OnDutyResolver;
import app.driver.OnboardEvent;
import app.driver.OnOffDutyEvent;
import app.driver.OnboardingStatusUseCase;
import app.driver.OrderApiService;
import app.driver.OrderEventDataFiller;
import app.driver.OrderHallDetailResult;
import app.driver.OrderHallEvent;
import app.driver.OrderHallListResult;
import app.driver.OrderListUtils;
import app.driver.PendingDepositStateMapper;
import app.driver.PendingOrderProvider;
import app.driver.PenaltyEvent;
import app.driver.PriceTransformer;
import app.driver.TopUpGateChecker;
import app.driver.UiEvent3;
import app.driver.DriverLoginInfo;
import app.driver.WalletBalanceChecker;
import app.driver.WalletBalanceFetcher;
import app.driver.WalletBalanceState;

import org.simple.eventbus.EventBus;

@ActivityScope
public class HomePresenter extends HomeContract.Presenter {

    /**
     * Each request is subscribed on this scheduler, so blocking work inside a chain, such as
     * blockingGet in mapCanTakeOrderResult, never runs on the UI thread.
     */
    @Inject
    @IoScheduler
    public Scheduler ioScheduler;
    /**
     * Each chain calls observeOn with this scheduler before its subscribers run, because those
     * subscribers touch mRootView and viewModel.
     */
    @Inject
    @AndroidMainThreadScheduler
    public Scheduler androidScheduler;
    @Inject
    public OrderApiService orderRepository;
    @Inject
    public BannerInteractor homeRetrieveBannerUseCase;
    @Inject
    public PendingDepositStateMapper canDriverTakeOrderOutputMapper;
    @Inject
    public WalletBalanceFetcher retrieveWalletBalanceUseCase;
    @Inject
    public WalletBalanceChecker retrieveCanDriverTakeOrderUseCase;
    @Inject
    public OnboardingStatusUseCase retrieveCanDriverOnboardingTakeOrderUseCase;
    @Inject
    public PriceTransformer priceTransformer;
    @Inject
    public RetrieveOnboardingDepositModeUseCase retrieveOnboardingDepositModeUseCase;
    @Inject
    public BannerClickResolver homeRetrieveBannerClickUseCase;
    @Inject
    public DriverAccountService driverAccountRepository;
    @Inject
    public PendingOrderProvider driverPenaltyRepository;
    @Inject
    public EventSink sensorTrackHandler;
    @Inject
    public AppPreferencesProvider appPreferencesProvider;
    @Inject
    public DriverAvailabilityUseCase updateDriverOndutyCacheUseCase;
    @Inject
    public OnDutyResolver setDutyUseCase;
    @Inject
    public ErrorResolver responseErrorMessageProvider;
    @Inject
    public DriverLogger appLogger;
    @Inject
    public ILoginRepository loginRepository;
    @Inject
    public OrderFlowMonitor orderFlowMonitor;
    @Inject
    public TopUpGateChecker batterySaveModeUseCase;
    /**
     * Stores hasOrder from the last penalized CancellationPenaltyChanged event.
     * trackPenaltyLearnMoreTapped sends this value, so the event reflects the latest penalty
     * notice.
     */
    private boolean penaltyFlag = false;

    /**
     * Stays null until setViewModel runs. refreshOrderHall, setDuty's success handler, banner
     * clicks and onOrderPushChecked all call it directly.
     */
    private HomeViewModel viewModel;

    /**
     * Caches the last successful balance. While this is non-null, loadWalletBalance does nothing.
     * resetState clears it so the next call fetches again. Balance banner clicks read it to format
     * the tracked amount.
     */
    private WalletBalanceResult walletBalance;

    private List<OrderInfo> cachedOrders = new ArrayList<>();
    /**
     * Holds the filtered list from the latest successful order hall response. trackOrderClick,
     * trackPullToRefresh and trackOrderListLoaded read its size or first element.
     */
    private List<OrderInfo> currentOrders = new ArrayList<>();

    /**
     * Decides which duty state checkDriverRestriction restores through setDuty once a restriction
     * is lifted: true restores on duty, false restores off duty.
     */
    private boolean dutyOnPending = false;
    /**
     * Set to true only when checkDriverRestriction shows a restriction notice. While it is true, a
     * successful setDuty leaves the on and off duty view untouched.
     */
    private boolean driverRestricted = false;
    private boolean penaltyActive = false;

    /**
     * Sent as the source field of every OrderTapped event built in trackOrderClick.
     */
    String sourceTag = "";

    /**
     * Holds the last banner state received. A null value means withBannerState must fetch again.
     * reloadBanner clears it. buildBannerInfo, trackBannerView, onBannerClicked and
     * openActionBanner read it without fetching.
     */
    private BannerInteractor.BannerState cachedBannerState = null;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View2 view) {
        super(model, view);
    }

    public boolean getDriverRestricted() {
        return driverRestricted;
    }

    public boolean getPenaltyActive() {
        return penaltyActive;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void loadWalletBalance() {

        // Fetches only once per cache lifetime. A failed or empty result leaves walletBalance
        // null, so a later call tries again.
        if (walletBalance != null) {
            return;
        }

        // Only a success consumer is given. The result goes to handleWalletBalance, which keeps
        // the balance only when data is present.
        addDispose(retrieveWalletBalanceUseCase.fetchBalanceSingle()
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(this::handleWalletBalance));
    }

    private void handleWalletBalance(ApiResult result) throws Exception {
        // getDataOrNull returns null for a failed result. In that case the previous value,
        // possibly null, is kept.
        WalletBalanceResult walletBalanceResult = (WalletBalanceResult) result.getDataOrNull();
        if (walletBalanceResult != null) {
            this.walletBalance = walletBalanceResult;
        }
    }

    public void loadCanTakeOrder(Consumer<WalletBalanceState> onNext) {

        // retry(2) resubscribes to checkBalance up to two more times, three attempts in all, but
        // only for upstream errors. map sits after subscribeOn and before observeOn, so
        // mapCanTakeOrderResult runs on the IO thread. An exception it throws goes straight to
        // showError without a retry.
        addDispose(retrieveCanDriverTakeOrderUseCase.checkBalance()
                .retry(2)
                .subscribeOn(ioScheduler)
                .map(this::mapCanTakeOrderResult)
                .observeOn(androidScheduler)
                .subscribe(output -> {
                    // A null callback is allowed. The check still runs, and only its errors reach
                    // the user through showError.
                    if (onNext != null) {
                        onNext.accept(output);
                    }
                }, e -> showError(e)));
    }

    private WalletBalanceState mapCanTakeOrderResult(ApiResult result) throws Exception {
        WalletBalanceChecker.BalanceState balanceState = (WalletBalanceChecker.BalanceState) result.getDataOrNull();
        if (balanceState != null) {
            // blockingGet waits for the mapper's Single. This is acceptable only because the map
            // step runs on the IO scheduler.
            return canDriverTakeOrderOutputMapper.toSingle(balanceState).blockingGet();
        }
        // A result without data is turned into its error and thrown, which routes the chain to its
        // error consumer.
        throw result.takeError2();
    }

    public void checkOnboardingThenRun(boolean isPush,String orderNo, Consumer<OnboardingStatusUseCase.OnboardingStatusResult> onNext) {
        // A loading indicator is shown here, and each of the two subscribers below hides it, so it
        // is cleared on both success and failure.
        mRootView.showLoading();
        DriverLoginInfo currentUser = loginRepository.getCurrentUser();
        // With no logged-in user, an empty token is sent and the server decides the outcome.
        String token = currentUser != null ? currentUser.getToken() : "";
        addDispose(retrieveCanDriverOnboardingTakeOrderUseCase
                .fetchOnboardingStatus(new OnboardingStatusUseCase.OnboardingCheckInput(isPush,orderNo,token))
                .retry(2)
                .subscribeOn(ioScheduler)
                .map(result -> {
                    // As in mapCanTakeOrderResult, missing data becomes a thrown error after the
                    // retry step, so a server-side failure result is not retried.
                    OnboardingStatusUseCase.OnboardingStatusResult out = result.getDataOrNull();
                    if (out != null) {
                        return out;
                    }
                    throw result.takeError2();
                })
                .observeOn(androidScheduler)
                .subscribe(output -> {
                    mRootView.hideLoading();
                    if (onNext != null) {
                        onNext.accept(output);
                    }
                }, throwable -> {
                    mRootView.hideLoading();
                    showError(throwable);
                }));
    }

    public void loadOrderHall(LatLng latLngBean, OrderHallListArgs.TriggerType triggerType, List<String> orderList, Boolean acceptCreditOrder) {

        OrderHallListArgs.LatLng latLngObj;

        // A missing location is sent as latitude 0.0 and longitude 0.0 instead of failing the
        // request.
        if (latLngBean == null){
            latLngObj = new OrderHallListArgs.LatLng(0.0d, 0.0d);
        } else {
            latLngObj = new OrderHallListArgs.LatLng(latLngBean.getLatitude(), latLngBean.getLongitude());
        }

        OrderHallListArgs params = new OrderHallListArgs(triggerType, latLngObj, orderList, acceptCreditOrder);


        addDispose(orderRepository.observeOrderHall(params)
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(this::handleOrderHallResult));
    }

    private void handleOrderHallResult(ApiResult result) throws Exception {
        OrderHallListResult orderHall = (OrderHallListResult) result.getDataOrNull();
        if (orderHall != null) {

            // The distance type from each successful response sets the helper's mode before any
            // order is shown, so later distance calculations use the mode the server chose.
            OrderPickUpDistanceHelper.getInstance().setMode(orderHall.getDistanceType().getValue());

            // Turns the duty switch off when the server reports the driver off duty. The hall
            // never turns it on; only setDuty does that.
            if (!orderHall.getOnDuty()) {
                mRootView.setDutyState(false);
            }

            // The list is cleared and refilled in place, not replaced, and appendAndFilterOrders
            // decides which orders are kept. cachedOrders is also emptied on each successful load.
            currentOrders.clear();
            OrderListUtils.appendAndFilterOrders(orderHall.getOrderList(), currentOrders);
            cachedOrders.clear();
            // Tracking runs after the refill, so the ListRefreshed event reports the new count,
            // for example 4 when four orders survive the filter.
            trackOrderListLoaded();

            // Orders are shown and the next refresh is scheduled only while the server reports on
            // duty. Off duty, the list is filled but not displayed, and no refresh is scheduled
            // from this response.
            if (mRootView != null && orderHall.getOnDuty()) {
                mRootView.showOrders(currentOrders);
                mRootView.scheduleNextRefresh(orderHall.getIntervalMs());
            }

        } else {

            Throwable throwable = result.takeError2();

            // Only an ApiException produces an error message. Other throwables fall through to
            // showOrderListError alone.
            if (throwable instanceof ApiException) {
                int code = ((ApiException) throwable).getErrorCode();
                // Codes above 20000 are looked up together with the request_list key, so 20017
                // calls showError("request_list", 20017). A code of 20000 or below, such as 10007,
                // calls showErrorCode(10007).
                if (code > 20000) {
                    ErrorMessages.getInstance().showError("request_list", code);
                } else {
                    ErrorMessages.getInstance().showErrorCode(code);
                }
            }

            if (mRootView != null){
                mRootView.showOrderListError();
            }
        }
    }

    public void resetState(){
        // Clearing the balance lets the next loadWalletBalance call fetch again. The view model
        // reset happens only when one is attached.
        walletBalance = null;
        if (viewModel != null){
            viewModel.reset();
        }
    }

    public void refreshOrderHall(){
        // The wallet fetch is skipped when a balance is cached, but the can-take-order check
        // always runs and passes its state to the view model, which must therefore be set.
        loadWalletBalance();
        loadCanTakeOrder(state -> viewModel.onCanTakeOrderChecked(state));
    }

    public void checkOrderPush(OrderInfo bookingBean) {
        // The push path calls the onboarding check with isPush true and the order's uuid as its
        // order number, then continues in onOrderPushChecked.
        checkOnboardingThenRun(true,bookingBean.getUuid(), output -> onOrderPushChecked(bookingBean, output));
    }

    public void checkDriverRestriction() {
        DriverAccountInfo accountInfo = DriverAccountInfo.getInstance(driverAccountRepository.getAccountInfo());
        // DriverAccountInfo is rebuilt from the repository's current account info on each call.
        // Its flag reflects whatever the repository holds at that moment.
        if (accountInfo.isDriverRestrict()) {
            DisplayAccountStatus displayAccountStatus = accountInfo.getDisplayAccountStatus();
            // A restricted account with no display detail shows nothing and leaves
            // driverRestricted unchanged.
            if (displayAccountStatus != null && displayAccountStatus.getDetail() != null) {

                String title = DisplayAccountStatusKt.getDisplayTitle(displayAccountStatus.getDetail());
                String desc = DisplayAccountStatusKt.getDisplayMessage(displayAccountStatus.getDetail());
                driverRestricted = true;
                mRootView.showRestrictionNotice(title, desc);
            }
        } else if (driverRestricted) {
            // Once the restriction is gone after being shown, the duty state is restored from
            // dutyOnPending.
            if (dutyOnPending) {
                setDuty(true);
            } else {
                setDuty(false);
            }
            // The flag is cleared synchronously, while setDuty's result arrives later on the main
            // thread. By then driverRestricted is false, so the success handler updates the on or
            // off duty view.
            driverRestricted = false;
        }
    }

    public void onPenaltyChanged(GeneralNotification.CancellationPenaltyChanged event) {
        DriverAccountInfo accountInfo = DriverAccountInfo.getInstance(driverAccountRepository.getAccountInfo());
        // Penalty changes are ignored for a restricted driver, so the restriction notice is not
        // replaced by a penalty notice.
        if (accountInfo != null && !accountInfo.isDriverRestrict()) {
            // A null event counts as not penalized: penaltyActive becomes false and the penalty
            // notice is hidden.
            if (event != null && event.isPenalized()) {
                penaltyActive = true;
                penaltyFlag = event.hasOrder();
                mRootView.showPenaltyNotice(event.getEndTime(), event.hasOrder());
            } else {
                penaltyActive = false;
                mRootView.setPenaltyNoticeVisible(false);
            }
        }
    }

    public void trackPenaltyLearnMoreTapped() {
        sensorTrackHandler.sendEvent(new PenaltyEvent.OrderhallPenalizedLearnMoreBtnTapped(penaltyFlag));
    }

    public void setDuty(Boolean isOnDuty) {
        // The loading indicator is hidden inside the success handler, whatever the outcome type.
        mRootView.showLoading();
        addDispose(setDutyUseCase.setOnDutySingle(isOnDuty)
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(res -> {
                    OnDutyResolver.OnDutyResult output = res.getDataOrNull();
                    mRootView.hideLoading();
                    // Updated means the server accepted the change. The view model, the local duty
                    // cache and the banner are then updated, in that order, after the view.
                    if (output instanceof OnDutyResolver.OnDutyResult.Updated) {
                        if (!driverRestricted) {
                            if (isOnDuty) {
                                mRootView.showOnDutyState();
                            } else {
                                mRootView.showOffDutyState();
                            }
                        }
                        // This runs even while restricted, so the view model's duty flag follows
                        // the server even when the view keeps the restricted look.
                        viewModel.setOnDuty(isOnDuty);
                        updateDutyCache(isOnDuty);
                        updateBannerView();
                    } else if (output instanceof OnDutyResolver.OnDutyResult.Restricted) {
                        mRootView.showOffDutyState();
                        updateDutyCache(false);
                    }
                }));
    }

    private void updateDutyCache(Boolean isOnDuty) {
        // The availability cache is updated for its side effect only. The BiConsumer ignores both
        // the value and any error, and no scheduler is set here.
        addDispose(updateDriverOndutyCacheUseCase.applyAvailabilityAsync(isOnDuty)
                .subscribe((unit, throwable) -> {

                }));
    }

    public void pickUpOrder(String orderId, double latitude, double longitude, boolean defaultTips,  boolean showErrorMessage) {

        checkOnboardingThenRun(false,orderId ,output -> {
            // Only Completed, UnderReview and Expired go on to fetch the order. Any other
            // onboarding status ends the pickup here with no message.
            if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.Completed
                    || output instanceof OnboardingStatusUseCase.OnboardingStatusResult.UnderReview
                    || output instanceof OnboardingStatusUseCase.OnboardingStatusResult.Expired
            ) {

                // An expired onboarding is reported to the order flow monitor, with the order id
                // and 0, but the pickup still continues.
                if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.Expired) {
                    orderFlowMonitor.reportError(OrderFlowMonitor.OrderFlowErrorCode.PICK_UP_ONBOARDING_NOT_FINISH, orderId, 0);
                }

                // The order status request sends the order id, 0 and the given coordinates.
                LocationInfo locationInfo = new LocationInfo(orderId, 0, new LocationInfo.LatLng(latitude, longitude));
                addDispose(orderRepository.observeOrderStatus(locationInfo)
                        .subscribeOn(ioScheduler)
                        .observeOn(androidScheduler)
                        .subscribe(apiResult -> {
                            OrderHallDetailResult detailResult = apiResult.getDataOrNull();
                            if (detailResult != null) {

                                OrderPickUpDistanceHelper.getInstance().setMode(detailResult.getDistanceType().getValue());

                                OrderInfo bookingBean = detailResult.getOrderInfo();
                                // The order is posted on the default EventBus under the
                                // push_order_new_response tag before defaultTips is checked, so
                                // subscribers receive it even when no dialog follows.
                                EventBus.getDefault().post(bookingBean,"push_order_new_response");

                                // defaultTips decides whether the user sees any outcome. When it
                                // is false, success is silent and every failure is dropped at the
                                // return below.
                                if (defaultTips) {
                                    if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.Expired) {
                                        mRootView.showOnboardingExpiredDialog();
                                    } else if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.UnderReview) {
                                        mRootView.showOnboardingUnderReviewDialog();
                                    } else {
                                        mRootView.showPickedUpOrder(bookingBean);
                                    }

                                }
                            } else {
                                // Without defaultTips, failures are ignored, including the deposit
                                // and unavailable-order cases.
                                if (!defaultTips) {
                                    return;
                                }

                                Throwable throwable = apiResult.takeError2();

                                if (throwable instanceof ApiException) {
                                    int code = ((ApiException) throwable).getErrorCode();
                                    switch (code) {
                                        // 10007 shows the order-unavailable message only when the
                                        // caller asked for error messages and the view is still
                                        // attached.
                                        case 10007:
                                            if (showErrorMessage && mRootView != null) {
                                                mRootView.showOrderUnavailableMessage();
                                            }
                                            break;
                                        // 20017 and 20018 start a new can-take-order check. A
                                        // dialog appears only when that check returns
                                        // PendingDeposit; other states show nothing.
                                        case 20017:
                                        case 20018:
                                            loadCanTakeOrder(output1 -> {
                                                if (output1 instanceof WalletBalanceState.PendingDeposit) {
                                                    showCanTakeOrderDialog((WalletBalanceState.PendingDeposit) output1);
                                                }
                                            });
                                            break;
                                        // Any other ApiException code is shown by number. A
                                        // non-ApiException failure shows nothing.
                                        default:
                                            ErrorMessages.getInstance().showErrorCode(code);
                                            break;
                                    }
                                }

                            }

                        }));

            }
        });
    }

    private boolean handleOnboardingState(OnboardingStatusUseCase.OnboardingStatusResult output) {
        // A true return means a blocking onboarding state was shown and tracked, so the caller
        // stops. False means the order may proceed. Only these three result types block.
        if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.ShowDocumentGracePeriodDialog) {
            mRootView.showDocumentGracePeriodDialog(((OnboardingStatusUseCase.OnboardingStatusResult.ShowDocumentGracePeriodDialog) output).getUrl());
            trackDocumentOrderBlocked();
            return true;
        } else if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.ShowDocumentUnderReviewDialog) {
            mRootView.showDocumentUnderReviewDialog(((OnboardingStatusUseCase.OnboardingStatusResult.ShowDocumentUnderReviewDialog) output).getDays());
            trackDocumentOrderBlocked();
            return true;
        }else if (output instanceof OnboardingStatusUseCase.OnboardingStatusResult.ShowGracePeriodBottomSheet) {
            viewModel.showGracePeriodBottomSheet(((OnboardingStatusUseCase.OnboardingStatusResult.ShowGracePeriodBottomSheet) output).getType());
            trackDocumentOrderBlocked();
            return true;
        }
        return false;
    }

    public void checkOnboardingDepositMode(boolean fromBanner, boolean reloadOnDone) {
        addDispose(retrieveOnboardingDepositModeUseCase.getOnboardingGracePeriodStatusRx().retry(2)
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                        result -> {
                            // The fetched status is not read. Success alone drives this branch:
                            // from a banner, the deposit screen opens with the banner as its
                            // source.
                            if (fromBanner) {
                                onDepositSourceChanged(SensorsDataAction.OnboardingDepositFromSource.HOME_PAGE_BANNER);
                            } else {
                                // Outside the banner path, the deposit view is closed if open. The
                                // banner is reloaded only when reloadOnDone is set, because
                                // updateBannerView does nothing while the deposit view is showing.
                                if (mRootView.isOnboardingDepositShowing()) {
                                    mRootView.hideOnboardingDeposit();
                                }
                                if (reloadOnDone) {
                                    reloadBanner();
                                }
                            }
                        }, throwable -> showError(throwable)));
    }

    public void reloadBanner() {
        // Clearing the cache first forces withBannerState to fetch instead of replaying the old
        // state.
        cachedBannerState = null;
        withBannerState(this::onBannerLoaded);
    }

    private void onBannerLoaded(BannerInteractor.BannerState state) throws Exception {
        updateBannerView();
        trackBannerView();
    }

    private void withBannerState(Consumer<BannerInteractor.BannerState> consumer) {
        // A cached state is delivered synchronously. A failure in the consumer is logged through
        // appLogger instead of being thrown to the caller.
        if (cachedBannerState != null) {
            try {
                consumer.accept(cachedBannerState);
            } catch (Throwable e) {
                appLogger.warn(e);
            }
        } else {
            // With no cache, the banner is fetched with up to two retries on upstream errors. A
            // failure result that is not an error goes to showError through handleBannerResult.
            addDispose(loadBannerUseCase()
                    .retry(2)
                    .subscribeOn(ioScheduler)
                    .observeOn(androidScheduler)
                    .subscribe(result -> handleBannerResult(consumer, result), this::onBannerError));
        }
    }

    private void handleBannerResult(Consumer consumer, ApiResult result) throws Exception {
        BannerInteractor.BannerState bannerState = (BannerInteractor.BannerState) result.getDataOrNull();
        if (bannerState != null) {
            // The cache is set before the consumer runs, because onBannerLoaded reads
            // cachedBannerState, not its argument.
            cachedBannerState = bannerState;
            consumer.accept(bannerState);
        } else {
            showError(result.takeError2());
        }
    }

    private void showError(Throwable throwable) {
        if (mRootView != null){
            // A retryable error is shown with an empty message and the retry flag. Otherwise the
            // provider's message is shown without it. Nothing happens when the view is detached.
            if (responseErrorMessageProvider.isRetryable(throwable)) {
                mRootView.showRequestError("", true);
            }else{
                String errorMessage = responseErrorMessageProvider.getErrorMessage(throwable);
                mRootView.showRequestError(errorMessage,false);
            }
        }
    }

    private void onBannerError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    public void refreshBannerOrOrders() {
        // While the deposit view is open, the deposit status is checked first. On success it
        // closes the view and then reloads the banner, because reloadOnDone is true.
        if (mRootView.isOnboardingDepositShowing()) {
            checkOnboardingDepositMode(false, true);
        } else {
            reloadBanner();
        }
    }

    private void updateBannerView() {
        BannerLayoutContract.BannerInfo bannerInfo = buildBannerInfo();
        // The banner is left as it is while the deposit view is open, so a later refresh must call
        // this again.
        if (mRootView != null && !mRootView.isOnboardingDepositShowing()) {
            // A null info means the cached state is not a DisplayBanner, including the case where
            // none is loaded. The banner is then hidden and its style and content reset.
            if (bannerInfo != null) {
                mRootView.showBanner(bannerInfo);
                mRootView.updateBannerStyle(bannerInfo);
                mRootView.updateBannerContent(bannerInfo);
            } else {
                mRootView.hideBanner();
                mRootView.resetBannerStyle();
                mRootView.resetBannerContent();
            }
        }
    }

    private void trackBannerView() {
        BannerInteractor.BannerState state = cachedBannerState;
        // Only these banner types send a view event. Any other state, including null, is not
        // tracked.
        if (state instanceof DisplayBanner.RedirectBanner.ToMemberServiceBanner) {
            trackBannerViewEvent("member_service", null, null);
        } else if (state instanceof DisplayBanner.RedirectBanner.ToLocationInsightBanner) {
            trackBannerViewEvent("location", null, null);
        } else if (state instanceof DisplayBanner.StickerCheckBanner) {
            DisplayBanner.StickerCheckBanner banner = (DisplayBanner.StickerCheckBanner) state;
            trackStickerBannerViewed(banner.getBannerType(), banner.getBannerMessage(), banner.getBannerTitle(), banner.getBannerClickUrl());
        } else if (state instanceof DisplayBanner.BatterySaveModeBanner) {
            trackBannerViewEvent("batterymode", null, null);
        } else if (state instanceof DisplayBanner.GracePeriodBanner) {
            DisplayBanner.GracePeriodBanner banner = (DisplayBanner.GracePeriodBanner) state;
            trackDocumentStatus(banner);
        } else if (state instanceof DisplayBanner.BecomeRideHailingDriverBanner) {
            trackRideApplyView();
        } else if (state instanceof DisplayBanner.RegistrationRideHailingFailedBanner) {
            trackRideDocRejectView();
        } else if (state instanceof DisplayBanner.RHVirtualTrainingFailedBanner){
            trackRideTrainingView(RideHailingEvents.RideTraining.Status.FAILED);
        } else if (state instanceof DisplayBanner.RHVirtualTrainingPendingBanner){
            trackRideTrainingView(RideHailingEvents.RideTraining.Status.PENDING);
        }
    }

    private BannerLayoutContract.BannerInfo buildBannerInfo() {
        BannerLayoutContract.BannerInfo bannerInfo = null;
        // A null state or any non-display state yields null, which updateBannerView treats as
        // hide.
        if (cachedBannerState instanceof DisplayBanner) {
            String bannerMessage;
            String bannerTitle;
            DisplayBanner displayBanner = (DisplayBanner) cachedBannerState;
            // The battery save banner takes its title and message from local string resources
            // instead of the server state.
            if (displayBanner instanceof DisplayBanner.BatterySaveModeBanner) {
                bannerMessage = GlobalUtils.getContext().getString(R.string.order_hall_dialog_battery_save_mode_message_content);
                bannerTitle = GlobalUtils.getContext().getString(R.string.order_hall_dialog_battery_save_mode_message_title);
            } else {
                bannerMessage = displayBanner.getBannerMessage();
                bannerTitle = displayBanner.getBannerTitle();
            }
            BannerResult.BannerType type = ((DisplayBanner) cachedBannerState).getBannerType();
            // The grace period values arrive as ints and are converted to their enums with
            // fromValue when the BannerInfo is built.
            int gracePeriodStatus = ((DisplayBanner) cachedBannerState).getGracePeriodStatus();
            int gracePeriodActionStatus = ((DisplayBanner) cachedBannerState).getGracePeriodActionStatus();
            boolean hasMultipleAction = ((DisplayBanner) cachedBannerState).hasMultipleAction();
            int gracePeriodDays = ((DisplayBanner) cachedBannerState).getGracePeriodDays();
            bannerInfo = new BannerLayoutContract.BannerInfo(type, bannerTitle, bannerMessage, hasMultipleAction, gracePeriodDays, GracePeriodStatus.Companion.fromValue(gracePeriodStatus), GracePeriodActionStatus.Companion.fromValue(gracePeriodActionStatus));
        }
        return bannerInfo;
    }

    private Single<ApiResult<BannerInteractor.BannerState>> loadBannerUseCase() {
        return homeRetrieveBannerUseCase.getBannerState();
    }

    private void onOrderPushChecked(OrderInfo gbBookingObj, OnboardingStatusUseCase.OnboardingStatusResult output) throws Exception {
        // A blocking onboarding state has already been shown by handleOnboardingState, so the push
        // is not opened.
        if (!handleOnboardingState(output)) {

            DriverAccountInfoResult driverAccountInfoResult = driverAccountRepository.getAccountInfo();
            // An account marked off duty (isOnDuty equal to 0) drops the push silently. Missing
            // account info does not block it.
            if (driverAccountInfoResult != null && driverAccountInfoResult.isOnDuty == 0){
                return;
            }

            // The view model decides whether this order's plan type is allowed. If it is not, the
            // unsupported message is shown and the detail is not opened.
            if (!viewModel.canTakeOrderPlanType(gbBookingObj.getOrderPlanType())) {
                mRootView.showPlanTypeUnsupported();
                return;
            }

            appLogger.info("HomePresenter","checkOrderPushStatus onHandleOrderItem");
            mRootView.openOrderDetail(gbBookingObj,"order_push");
        }
    }

    private void showCanTakeOrderDialog(WalletBalanceState.PendingDeposit generalConfirmDialog) {
        mRootView.showConfirmDialog(generalConfirmDialog.getMessage(), generalConfirmDialog.getPositiveAction(), generalConfirmDialog.getNegativeAction());
    }

    public void trackOnDuty() {
        sensorTrackHandler.sendEvent(new OnOffDutyEvent.OnDutyTapped(SensorsDataAction.OnOffDutySource.ON_DUTY));
    }

    public void trackOffDuty() {
        sensorTrackHandler.sendEvent(new OnOffDutyEvent.OffDutyTapped(SensorsDataAction.OnOffDutySource.OFF_DUTY));
    }

    public void trackMailBox() {
        sensorTrackHandler.sendEvent(new OnOffDutyEvent.MailBoxTapped("order_list", SensorsDataAction.OnOffDutySource.MAIL_BOX));
    }

    public void trackSetTarget() {
        sensorTrackHandler.sendEvent(new OnOffDutyEvent.SetTargetTapped(SensorsDataAction.OnOffDutySource.SET_TARGET));
    }

    public void trackOrderClick(OrderInfo gbBookingObj, int position, String tag) {
        // The event records the tapped position against the current list size, for example
        // position 2 of 5, together with the order's pickup type and high price flag.
        sensorTrackHandler.sendEvent(OrderEventDataFiller.fillOrderEventData(new OrderHallEvent.OrderTapped(position, currentOrders.size(), gbBookingObj.getPickupType().getValue(), sourceTag, tag, gbBookingObj.isHighPrice()), gbBookingObj));
    }

    public void trackPullToRefresh() {
        int type = 0;
        // With no orders, or a null first entry, the pickup type is sent as 0. Otherwise the first
        // order's type is used.
        if(currentOrders!=null && !currentOrders.isEmpty() && currentOrders.get(0)!=null) {
            type = currentOrders.get(0).getPickupType().getValue();
        }
        sensorTrackHandler.sendEvent(new OrderHallEvent.PullToRefreshTapped(SensorsDataAction.TakeOrderSource.PULL_TO_REFRESH, type));
    }

    public void trackOrderListLoaded() {
        // Called from handleOrderHallResult after currentOrders is refilled.
        sensorTrackHandler.sendEvent(new OrderHallEvent.ListRefreshed(currentOrders.size()));
    }

    public void onDepositSourceChanged(SensorsDataAction.OnboardingDepositFromSource from) {
        viewModel.openOnboardingDeposit(from);
    }

    public void openOnboarding() {
        viewModel.openOnboarding();
    }

    public void trackOrderHallView() {
        sensorTrackHandler.sendEvent(new DriverAppEvent.OrderHallOpen(OnDutyPrefs.isOnDuty()));
    }

    public void trackOrderListItem(OrderInfo orderInfo, String index, String sourcePage) {
        sensorTrackHandler.sendEvent(OrderEventDataFiller.fillOrderEventData(new DriverAppEvent.OrderExposed("order_list", orderInfo.isHighPrice(), orderInfo.getReturnOrder(), orderInfo.getVehicleTypeName(), index, sourcePage), orderInfo));
    }

    public void checkOnboardingDepositModeFromBanner() {
        checkOnboardingDepositMode(true, false);
    }

    public void onBannerClicked() {
        BannerInteractor.BannerState state = cachedBannerState;
        // The branches are checked in order and the first match wins, so a state that fits several
        // types follows the earliest branch. A state that matches none, or one that is not a
        // DisplayBanner, does nothing.
        if (state instanceof DisplayBanner) {
            DisplayBanner displayBanner = (DisplayBanner) state;
            if (displayBanner instanceof DisplayBanner.OnboardingExpiredBanner) {
                trackOnboardExpiredBannerTapped();
                openOnboarding();
            } else if (displayBanner instanceof DisplayBanner.OnboardingDepositBanner) {
                // Same path as checkOnboardingDepositModeFromBanner: after a successful status
                // fetch, the deposit screen opens with the home page banner as its source.
                checkOnboardingDepositMode(true, false);
            } else if (displayBanner instanceof DisplayBanner.RedirectBanner) {
                DisplayBanner.RedirectBanner redirectBanner = (DisplayBanner.RedirectBanner) displayBanner;
                if (redirectBanner instanceof DisplayBanner.RedirectBanner.ToMemberServiceBanner) {
                    DisplayBanner.RedirectBanner.ToMemberServiceBanner banner = (DisplayBanner.RedirectBanner.ToMemberServiceBanner) redirectBanner;
                    mRootView.openMemberService(banner.getTargetUrl(), banner.getTargetTitle());
                    trackBannerAction("member_service", null, null);
                } else if (displayBanner instanceof DisplayBanner.RedirectBanner.ToLocationInsightBanner) {
                    DisplayBanner.RedirectBanner.ToLocationInsightBanner banner = (DisplayBanner.RedirectBanner.ToLocationInsightBanner) redirectBanner;
                    trackBannerAction("location", null, null);
                    mRootView.openLocationInsight(banner.getTargetUrl());
                }
            } else if (displayBanner instanceof DisplayBanner.LinkBanner) {
                DisplayBanner.LinkBanner banner = (DisplayBanner.LinkBanner) state;
                mRootView.openBannerLink(banner.getLink());
            } else if (displayBanner instanceof DisplayBanner.BatterySaveModeBanner) {
                trackBannerAction("batterymode", null, null);
                mRootView.openBatterySaveModeSettings();
            } else if (displayBanner instanceof DisplayBanner.BalanceReachingThresholdBanner) {
                // The tracked tag is the available balance formatted by priceTransformer, or an
                // empty string when no balance has loaded yet. The top-up opens with false here
                // and true for the below-threshold banner.
                WalletBalanceResult balance = walletBalance;
                trackBalanceReachingThresholdTapped(balance != null ? priceTransformer.format(balance.getPriceAvailableFen()).toString() : "");
                viewModel.openWalletTopUp(false);
            } else if (displayBanner instanceof DisplayBanner.BalanceBelowThresholdBanner) {
                WalletBalanceResult balance = walletBalance;
                trackBalanceBelowThresholdTapped(balance != null ? priceTransformer.format(balance.getPriceAvailableFen()).toString() : "");
                viewModel.openWalletTopUp(true);
            } else if (displayBanner instanceof DisplayBanner.StickerCheckBanner) {
                DisplayBanner.StickerCheckBanner banner = (DisplayBanner.StickerCheckBanner) displayBanner;
                // The click is reported to the server before tracking and opening the banner's
                // click URL. The report's outcome does not affect navigation.
                reportBannerClick(banner.getBannerType());
                trackStickerBannerTapped(banner.getBannerType(), banner.getBannerMessage(), banner.getBannerTitle(), banner.getBannerClickUrl());
                mRootView.openStickerCheck(banner.getBannerClickUrl());
            } else if (displayBanner instanceof DisplayBanner.NoticeBanner) {
                mRootView.onNoticeBannerClicked();
            } else if (displayBanner instanceof DisplayBanner.GracePeriodBanner) {
                DisplayBanner.GracePeriodBanner banner = (DisplayBanner.GracePeriodBanner) displayBanner;
                mRootView.showGracePeriodDetail(banner);
            } else if (displayBanner instanceof DisplayBanner.ActionBanner) {
                // The view model handles the action. openActionBanner is the presenter's entry
                // point that opens the banner's click URL.
                viewModel.handleBannerAction();
            } else if (displayBanner instanceof DisplayBanner.OnboardingBanner) {
                openOnboarding();
            } else if (displayBanner instanceof DisplayBanner.BecomeRideHailingDriverBanner) {
                trackRideApplyClick();
                // The apply URL is read from the cached state, the same object that matched this
                // branch.
                String url = ((DisplayBanner.BecomeRideHailingDriverBanner) cachedBannerState).getApplyUrl();
                mRootView.openRideHailingPage(url);
            } else if (displayBanner instanceof DisplayBanner.RegistrationRideHailingFailedBanner) {
                trackRideDocRejectClick();
                String url = ((DisplayBanner.RegistrationRideHailingFailedBanner) cachedBannerState).getApplyUrl();
                mRootView.openRideHailingPage(url);
            } else if (displayBanner instanceof DisplayBanner.RHVirtualTrainingFailedBanner) {
                trackRideTrainingClick(RideHailingEvents.RideTraining.Status.FAILED);
                String url = ((DisplayBanner.RHVirtualTrainingFailedBanner) cachedBannerState).getTrainingUrl();
                mRootView.openVirtualTraining(url);
            } else if (displayBanner instanceof DisplayBanner.RHVirtualTrainingPendingBanner) {
                trackRideTrainingClick(RideHailingEvents.RideTraining.Status.PENDING);
                String url = ((DisplayBanner.RHVirtualTrainingPendingBanner) cachedBannerState).getTrainingUrl();
                mRootView.openVirtualTraining(url);
            }
        }
    }

    // Reports the banner click to the server; the result is ignored.
    private void reportBannerClick(BannerResult.BannerType type) {
        // Both consumers are empty, so neither a success nor a failure after the two retries has
        // any visible effect.
        addDispose(homeRetrieveBannerClickUseCase.resolveBannerClickSingle(new BannerClickResolver.BannerInput(type))
                .retry(2)
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(result -> {
                }, throwable -> {
                }));
    }

    public void trackBatteryModePromptViewed() {
        sensorTrackHandler.sendEvent(new BatteryModePromptEvent.Viewed(OnDutyPrefs.isOnDuty()));
    }

    public void trackBatteryModePromptSettingTapped() {
        sensorTrackHandler.sendEvent(new BatteryModePromptEvent.SettingTapped(OnDutyPrefs.isOnDuty()));
    }

    public void trackBatteryModePromptDismissTapped() {
        sensorTrackHandler.sendEvent(new BatteryModePromptEvent.DismissTapped(OnDutyPrefs.isOnDuty()));
    }

    private void trackRideApplyView() {
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideApplyEntry("order_hall",
            RideHailingEvents.RideApplyEntry.Action.VIEW,
            RideHailingEvents.RideApplyEntry.Status.APPLY));
    }

    private void trackRideApplyClick() {
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideApplyEntry("order_hall",
            RideHailingEvents.RideApplyEntry.Action.CLICK,
            RideHailingEvents.RideApplyEntry.Status.APPLY));
    }

    private void trackRideDocRejectView() {
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideApplyEntry("order_hall",
            RideHailingEvents.RideApplyEntry.Action.VIEW,
            RideHailingEvents.RideApplyEntry.Status.DOC_REJECT));
    }

    private void trackRideDocRejectClick() {
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideApplyEntry("order_hall",
            RideHailingEvents.RideApplyEntry.Action.CLICK,
            RideHailingEvents.RideApplyEntry.Status.DOC_REJECT));
    }

    private void trackRideTrainingView(RideHailingEvents.RideTraining.Status status){
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideTraining("order_hall",
            RideHailingEvents.RideTraining.Action.VIEW,
            status));
    }

    private void trackRideTrainingClick(RideHailingEvents.RideTraining.Status status){
        sensorTrackHandler.sendEvent(new RideHailingEvents.RideTraining("order_hall",
            RideHailingEvents.RideTraining.Action.CLICK,
            status));
    }

    private void trackOnboardExpiredBannerTapped() {
        sensorTrackHandler.sendEvent(new OnboardEvent.OnboardExpiredBannerTapped(true));
    }

    private void trackBalanceReachingThresholdTapped(String tag) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.BalanceReachingThresholdBannerTapped(tag));
    }

    private void trackBalanceBelowThresholdTapped(String tag) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.BalanceBelowThresholdBannerTapped(tag));
    }

    private void trackBannerAction(String tag, String page, String jumpAppid) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.BannerClicked(tag, page, jumpAppid, OnDutyPrefs.isOnDuty()));
    }

    private void trackBannerViewEvent(String tag, String page, String jumpAppid) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.BannerViewed(tag, page, jumpAppid, OnDutyPrefs.isOnDuty()));
    }

    private void trackStickerBannerViewed(BannerResult.BannerType type, String elementId, String page1, String page2) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.StickerBannerViewed(type.getValue(), elementId, page1, page2));
    }

    private void trackStickerBannerTapped(BannerResult.BannerType bannerType, String elementId, String page1, String page2) {
        sensorTrackHandler.sendEvent(new AnalyticsEvent2.StickerBannerTapped(bannerType.getValue(), elementId, page1, page2));
    }

    private void trackDocumentStatus(DisplayBanner.GracePeriodBanner bannerState) {
        String str;
        String str2;

        // A banner with several required actions is tagged multiple-item, otherwise document.
        str2 = bannerState.hasMultipleAction() ? "multiple-item" : "document";

        GracePeriodActionStatus actionStatus = GracePeriodActionStatus.Companion.fromValue(bannerState.getGracePeriodActionStatus());

        // The action status is mapped to a tracking label: NOT_SUBMITTED gives pending, REJECTED
        // gives expired and PENDING_REVIEW gives pending_review. Any other status sends an empty
        // label.
        switch (actionStatus) {
            case NOT_SUBMITTED:
                str = "pending";
                break;
            case REJECTED:
                str = "expired";
                break;
            case PENDING_REVIEW:
                str = "pending_review";
                break;
            default:
                str = "";
                break;
        }

        sensorTrackHandler.sendEvent(new UiEvent3.OrderHallBannerEvent(str2 , "view", str));
    }

    private void trackDocumentOrderBlocked() {
        sensorTrackHandler.sendEvent(new UiEvent3.DocumentOrderBlockEvent());
    }

    public void prefetchVisibleOrders(RecyclerView recyclerView, List<OrderInfo> data) {
        if (data != null && data.size() > 0) {
            // Lists of one or two orders are computed in full. Longer lists are computed only in a
            // window of up to three items starting at the first visible row.
            if (data.size() < 3) {
                OrderPickUpDistanceHelper.getInstance().calculateOrderListPickUpDistance(data.subList(0, data.size()), true);
            } else {
                // The cast assumes the list uses a LinearLayoutManager. With no layout manager
                // attached, nothing is computed.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mLayoutManager != null) {
                    int position = mLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns a negative value when nothing is laid
                    // out, and the window then starts at 0.
                    if (position < 0) {
                        position = 0;
                    }
                    // The window is clamped to the list size. With the first visible row at 5 of 7
                    // orders, endPos is min(8, 7) = 7, so items 5 and 6 are computed.
                    int endPos = Math.min(position + 3, data.size());
                    // If the visible position is beyond the data, for example 8 with 6 orders,
                    // endPos becomes 6 and the window is empty, so the method returns.
                    if (endPos < position) {
                        return;
                    }
                    OrderPickUpDistanceHelper.getInstance().calculateOrderListPickUpDistance(data.subList(position, endPos), true);
                }
            }
        }
    }

    public List<OrderInfo> computePickUpDistances(List<OrderInfo> data) {
        // The whole list is passed with the same true flag that prefetchVisibleOrders uses, and
        // the helper's returned list is handed back unchanged.
        return OrderPickUpDistanceHelper.getInstance().calculateOrderListPickUpDistance(data,true);
    }

    // ---- the order hall screen's names for the members above (HomeMainFragment) ----

    public void fetchOrder(String orderId, double latitude, double longitude, boolean defaultTips, boolean showErrorMessage) {
        // Runs the full pickup flow, including the onboarding check and its loading indicator.
        pickUpOrder(orderId, latitude, longitude, defaultTips, showErrorMessage);
    }

    public void handleBannerAction() {
        onBannerClicked();
    }

    /** An action banner's own action, which its tap asks the view model for: its link opens. */
    public void openActionBanner() {
        if (cachedBannerState instanceof DisplayBanner) {
            mRootView.openBannerLink(((DisplayBanner) cachedBannerState).getBannerClickUrl());
        }
    }

    public void trackSetTargetClick() {
        trackSetTarget();
    }

    public void loadWallet() {
        loadWalletBalance();
    }

    public void refreshBalance() {
        loadWalletBalance();
    }

    public void trackPenaltyShown() {
        // Sends the learn-more tapped event with the current penalty flag.
        trackPenaltyLearnMoreTapped();
    }

    /** The battery-saving prompt was shown. */
    public void trackOrderHallStatusA() {
        trackBatteryModePromptViewed();
    }

    /** The battery-saving prompt's settings button. */
    public void onBatterySavingConfirmed() {
        trackBatteryModePromptSettingTapped();
    }

    public void attachViewModel(HomeViewModel viewModel) {
        setViewModel(viewModel);
    }

    public void onBannerClick() {
        onBannerClicked();
    }

    /** The screen came up: the hall is viewed and the driver's restriction checked. */
    public void onViewStart() {
        trackOrderHallView();
        checkDriverRestriction();
    }

    public void loadInitialData() {
        reloadBanner();
        loadWalletBalance();
    }

    public void loadDriverInfo() {
        checkDriverRestriction();
    }

    public void loadConfig() {
        reloadBanner();
    }

    public void loadOrders() {
        // Runs only the can-take-order check and passes its state to the view model. No order hall
        // list is requested here.
        loadCanTakeOrder(state -> viewModel.onCanTakeOrderChecked(state));
    }

    public void refreshAccountStatus() {
        checkDriverRestriction();
    }

    /** The battery prompt was dismissed: the start-up checks go on (deposit mode, then the hall). */
    public void resumeStartupFlow() {
        // Only the dismiss tap is tracked. This call starts no other request.
        trackBatteryModePromptDismissTapped();
    }

    public void refreshStartupState() {
        // Checks the deposit status, closes the deposit view if open and reloads the banner on
        // success.
        checkOnboardingDepositMode(false, true);
    }

    /** Sent after the screen switched duty locally: wallet and order access are loaded again. */
    public void updateWorkStatus() {
        // The wallet is fetched only if no balance is cached. The can-take-order check always
        // runs.
        refreshOrderHall();
    }
}
