package app.driver;

import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.mvp.BasePresenter;
import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

import java.util.List;

/**
 * MVP contract for the home screen: the presenter gets its model and view through the constructor.
 */
public interface HomeContract {

    public static abstract class Presenter extends BasePresenter<Model, View2> {

        public Presenter(Model model, View2 view) {
            super(model, view);
        }
    }

    public interface Model extends IModel{

    }

    /**
     * Methods that take a Boolean or Long accept null. Implementations should treat a null value
     * as unknown, not as false or zero.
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

        /**
         * The boxed Boolean allows null, so implementations must handle null before unboxing.
         */
        void setDutyChecked(Boolean aBoolean);

        /**
         * The value is a count of seconds, not milliseconds.
         */
        void setCountdown(long seconds);

        void showOrders(List<OrderInfo> orderInfo);

        void setOrderCount(int i);

        /**
         * The count is passed separately from the text so the view can show both.
         */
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
         * The amount is a boxed Long and may be null, as may showError.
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

        void showOnDutyState();

        void showOffDutyState();

        void setDutyState(boolean onDuty);

        void showOrders(List<OrderInfo> orders);

        void scheduleNextRefresh(int intervalMs);

        void showOrderListError();

        void showRequestError(String message, boolean retryable);

        void showRestrictionNotice(String title, String description);

        void showPenaltyNotice(Long endTime, boolean hasOrder);

        void setPenaltyNoticeVisible(boolean visible);

        boolean isOnboardingDepositShowing();

        void hideOnboardingDeposit();

        void showOnboardingExpiredDialog();

        void showOnboardingUnderReviewDialog();

        void showDocumentGracePeriodDialog(String url);

        void showDocumentUnderReviewDialog(int days);

        void showPickedUpOrder(OrderInfo orderInfo);

        void showOrderUnavailableMessage();

        void showPlanTypeUnsupported();

        void openOrderDetail(OrderInfo orderInfo, String source);

        void showConfirmDialog(String message, String positiveAction, String negativeAction);

        void showBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void updateBannerStyle(BannerLayoutContract.BannerInfo bannerInfo);

        void updateBannerContent(BannerLayoutContract.BannerInfo bannerInfo);

        void hideBanner();

        void resetBannerStyle();

        void resetBannerContent();

        void openMemberService(String url, String title);

        void openLocationInsight(String url);

        void openBannerLink(String link);

        void openBatterySaveModeSettings();

        void openStickerCheck(String url);

        void onNoticeBannerClicked();

        void showGracePeriodDetail(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner banner);

        void openRideHailingPage(String url);

        void openVirtualTraining(String url);
    }
}
