/*
 * Contract for the home screen's MVP pieces. View lists what a presenter may ask of the screen:
 * errors and messages, network and loading indicators, the order list and single orders, banners,
 * timers, online state and dialogs. Model adds nothing to IModel, and Presenter is an abstract
 * BasePresenter bound to this Model and View.
 */
package com.garterio.driver.module_home.mvp.contract;

import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.mvp.BasePresenter;
import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

import java.util.List;

import o.PopupLayout;

public interface HomeContract {
    interface View extends IView {
        void showError(String message);

        void showMessage(String message);

        void setBadgeCount(int count);

        void enableButtons();

        void disableButtons();

        void showNoNetwork();

        void hideNoNetwork();

        void startAnimation();

        void stopAnimation();

        void showRefreshing();

        void hideRefreshing();

        void clearOrders();

        void showOrders(List<OrderInfo> orders);

        void showEmptyState();

        void updateTimer(Long time, Boolean flag);

        void showLoading();

        void hideLoading();

        void showOrder(OrderInfo order);

        void updateStatus(int status, String text);

        void updateBanner(BannerLayoutContract.BannerInfo banner);

        void removeOrder(OrderInfo order);

        void showBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void hideBanner(BannerLayoutContract.BannerInfo bannerInfo);

        void setRefreshEnabled(boolean enabled);

        void setTitle(String title);

        void setAddress(String address);

        void setFlag(Boolean flag);

        void setOnlineState(String state, Boolean online);

        void setCountdown(long time);

        boolean isActive();

        void showToast(String message);

        void showPopup(PopupLayout.Builder.Options.Config config);

        void showConfirmDialog(String title, String message, String confirmText);

        void showDialog(String title, String message);
    }

    /**
     * Declares no methods, so a home model needs only what IModel declares.
     */
    interface Model extends IModel {
    }

    /**
     * Concrete presenters extend this class and pass their model and view through this constructor
     * to BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public Presenter(Model model, View view) {
            super(model, view);
        }
    }
}
