/*
 * Defines the contracts of the home screen's model, view and presenter. Presenter is bound to
 * Model and View2, so HomePresenter talks to the screen only through View2; View is a separate
 * contract with its own method set. Most View2 methods are defaults that forward to an abstract
 * method with the screen's own name, often converting arguments on the way, such as widening int
 * to long or boxing boolean into Boolean. An implementer of View2 therefore only has to supply the
 * abstract methods; overriding a default replaces its forwarding.
 */
package app.driver;

import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.mvp.BasePresenter;
import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

import java.util.List;

public interface HomeContract {

    /**
     * Subclasses must hand their model and view to BasePresenter through this constructor; no
     * other constructor exists.
     */
    public static abstract class Presenter extends BasePresenter<Model, View2> {

        public Presenter(Model model, View2 view) {
            super(model, view);
        }
    }

    /**
     * Declares nothing beyond IModel; HomeModel implements it and Presenter is typed on it.
     */
    public interface Model extends IModel{

    }

    /**
     * Presenter's view type is View2, not this interface, and an implementer of one contract gets
     * none of the other's methods.
     */
    public interface View extends IView {

        boolean isDutyOn();

        void showRideTraining ();

        void hideLoadingIndicator();

        void showOrderHallLoading();

        void resetOrderHall();

        void showTopMessage(String message);

        void showBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void hideBannerView();

        void showErrorMessage(String message);

        void addOrder(OrderInfo orderInfo);

        void clearOrders();

        void showToast(String message);

        void showErrorTip(String message);

        void showGracePeriodBanner(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner gracePeriodBanner);

        void showPenaltyView();

        void showDutyText(String message);

        void showAlert(String body, String title);

        void setDutyChecked(Boolean aBoolean);

        void setCountdown(long seconds);

        void showOrders(List<OrderInfo> orderInfo);

        void setOrderCount(int i);

        void setOrderCountText(int count, String orderHallOrdersText);

        void showOrderListEmpty();

        void showStatus(String message, Boolean isSuccess);

        void showOrderDetail(OrderInfo orderInfo, String orderUuid);

        void showEmptyState();

        void hideEmptyState();

        void showNoNetwork();

        void hideNoNetwork();

        void hideOrderList();

        void setOrderHallEnabled(boolean enabled);

        void updateBanner(BannerLayoutContract.BannerInfo bannerInfo);

        /**
         * Both arguments are boxed types and so can carry null, unlike most parameters in this
         * interface.
         */
        void updateWalletBalance(Long amount, Boolean showError);

        void showPromotionBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void showWalletBalance(String amount);

        void showTrainingDialog(String title, String message, String confirmButtonText);
    }

    /**
     * The order hall's screen as HomePresenter drives it (HomeMainFragment): duty state, the
     * banner, the order list's refresh and the dialogs and pages the presenter opens.
     */
    public interface View2 extends IView {

        /**
         * Pairs with showOffDutyState; each side maps to its own screen method, so the screen must
         * implement both onDutyStateChanged and resetOffDutyState.
         */
        default void showOnDutyState() {
            onDutyStateChanged();
        }

        default void showOffDutyState() {
            resetOffDutyState();
        }

        /**
         * The boolean reaches onWorkStatusChanged as its online flag, so true means on duty.
         */
        default void setDutyState(boolean onDuty) {
            onWorkStatusChanged(onDuty);
        }

        default void showOrders(List<OrderInfo> orders) {
            onOrderListLoaded(orders);
        }

        /**
         * intervalMs is an int widened to long for onRefreshIntervalChanged, so this path can pass
         * at most 2,147,483,647, about 24.8 days if counted in milliseconds; longer values need
         * onRefreshIntervalChanged directly.
         */
        default void scheduleNextRefresh(int intervalMs) {
            onRefreshIntervalChanged(intervalMs);
        }

        void showOrderListError();

        /** A retryable failure shows the network error; any other shows the message. */
        default void showRequestError(String message, boolean retryable) {
            // Autoboxing the primitive means the screen's Boolean never arrives null through this
            // path.
            showPaymentResult(message, retryable);
        }

        default void showRestrictionNotice(String title, String description) {
            showPickUpSuspended(title, description);
        }

        /**
         * endTime is forwarded as is, null included, and becomes showPenalizedPage's duration;
         * hasOrder is boxed and becomes its navigateToHome flag.
         */
        default void showPenaltyNotice(Long endTime, boolean hasOrder) {
            showPenalizedPage(endTime, hasOrder);
        }

        default void setPenaltyNoticeVisible(boolean visible) {
            setPenalizedVisible(visible);
        }

        /**
         * Paired with hideOnboardingDeposit; both are abstract, so the screen answers and acts
         * under these exact names.
         */
        boolean isOnboardingDepositShowing();

        void hideOnboardingDeposit();

        default void showOnboardingExpiredDialog() {
            showGracePeriodExpiredDialog();
        }

        void showOnboardingUnderReviewDialog();

        void showDocumentGracePeriodDialog(String url);

        /**
         * days passes unchanged as remainingDays; there is no bounds check, so zero or negative
         * values reach the dialog as given.
         */
        default void showDocumentUnderReviewDialog(int days) {
            showUnderReviewDialog(days);
        }

        void showPickedUpOrder(OrderInfo orderInfo);

        default void showOrderUnavailableMessage() {
            showOrderUnavailable();
        }

        /** A membership-only order for a driver without membership. */
        default void showPlanTypeUnsupported() {
            showJoinMembershipDialog();
        }

        /**
         * source arrives as onOrderActionSelected's eventName, so the one string serves both
         * meanings.
         */
        default void openOrderDetail(OrderInfo orderInfo, String source) {
            onOrderActionSelected(orderInfo, source);
        }

        /** The pending-deposit dialog: its message and two button labels. */
        default void showConfirmDialog(String message, String positiveAction, String negativeAction) {
            showCannotTakeOrderForPendingDeposit(message, positiveAction, negativeAction);
        }

        /** The banner at the head of the order list, on the off-duty card and on the filter layout. */
        default void showBanner(BannerLayoutContract.BannerInfo bannerInfo) {
            showOffDutyBanner(bannerInfo);
        }

        /**
         * The style calls target the off-duty card and the content calls the filter layout; each
         * has a reset twin, resetBannerStyle and resetBannerContent, mapped to clearOffDutyBanner
         * and hideFilterBanner.
         */
        default void updateBannerStyle(BannerLayoutContract.BannerInfo bannerInfo) {
            setOffDutyBanner(bannerInfo);
        }

        default void updateBannerContent(BannerLayoutContract.BannerInfo bannerInfo) {
            setFilterBanner(bannerInfo);
        }

        /**
         * Takes no BannerInfo; the banner's removal rests on the screen's notifyAdapterChanged
         * alone.
         */
        default void hideBanner() {
            notifyAdapterChanged();
        }

        default void resetBannerStyle() {
            clearOffDutyBanner();
        }

        default void resetBannerContent() {
            hideFilterBanner();
        }

        default void openMemberService(String url, String title) {
            openMembershipPage(url);
        }

        void openLocationInsight(String url);

        default void openBannerLink(String link) {
            openWebLink(link);
        }

        void openBatterySaveModeSettings();

        void openStickerCheck(String url);

        void onNoticeBannerClicked();

        void showGracePeriodDetail(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner banner);

        void openRideHailingPage(String url);

        void openVirtualTraining(String url);
    

        // ---- the screen's own names (HomeMainFragment) ----

        void onDutyStateChanged();

        void resetOffDutyState();

        void onWorkStatusChanged(boolean online);

        void onOrderListLoaded(List<OrderInfo> orderInfoList);

        /**
         * Receives a long, though the scheduleNextRefresh default only ever widens an int into it.
         */
        void onRefreshIntervalChanged(long refreshIntervalMs);

        /**
         * The same method backs showRequestError, so retryable here selects the network-error
         * branch described there.
         */
        void showPaymentResult(String message, Boolean retryable);

        void showPickUpSuspended(String title, String message);

        /**
         * Both parameters are boxed; via showPenaltyNotice the duration may be null, while
         * navigateToHome never is.
         */
        void showPenalizedPage(Long duration, Boolean navigateToHome);

        void setPenalizedVisible(Boolean visible);

        void showGracePeriodExpiredDialog();

        void showUnderReviewDialog(int remainingDays);

        void showOrderUnavailable();

        void showJoinMembershipDialog();

        void onOrderActionSelected(OrderInfo order, String eventName);

        void showCannotTakeOrderForPendingDeposit(String message, String positiveAction, String negativeAction);

        void showOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void setOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void setFilterBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void notifyAdapterChanged();

        void clearOffDutyBanner();

        void hideFilterBanner();

        void openMembershipPage(String url);

        void openWebLink(String url);

        void showAccountRestrictedDialog();

        void observeNotificationQueue(OrderInfo orderInfo);

        void onBatteryDialogDismissed();

        void openVipLevelPage(int vipLevel, String url);

        void openUrl(String url);

        void openFeedbackDetails();

        void showWarningSnackBar(String message);

        void setupViews();

        void onNavigationEvent(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner banner);

        void onMessageReceived(String message);

        boolean isNotHidden();
    }
}
