/*
 * Drives the income screen: loadIncome shows a loading state, fetches income statistics for a type
 * on the IO scheduler and delivers the result on the main-thread scheduler. There,
 * handleIncomeResult either passes the item list to the view or shows a network-error snackbar.
 * The subscription is handed to the view through addSubscription. Each of the three track methods
 * sends one fixed tap event to the injected EventSink and touches no other state.
 */
package com.garterio.driver.module_personal_center.mvp.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BasePresenter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import app.driver.ApiResult;
import app.driver.ErrorMessages;
import app.driver.EventSink;
import app.driver.IncomeContract;
import app.driver.IncomeStatistic;
import app.driver.IncomeStatisticsApi;
import javax.inject.Inject;
import app.driver.StatsTapEvent;

@ActivityScope
public class IncomeFragmentPresenter extends BasePresenter<IncomeContract.Model, IncomeContract.View> {

    /**
     * Both schedulers are field-injected, so they are set only after the injected constructor has
     * run; loadIncome must not be called before injection completes.
     */
    @Inject @IoScheduler
    public Scheduler ioScheduler;
    @Inject
    @AndroidMainThreadScheduler
    public Scheduler androidScheduler;

    @Inject
    public IncomeStatisticsApi incomeStatisticRepository;
    @Inject
    public EventSink sensorTrackHandler;

    @Inject
    public IncomeFragmentPresenter(IncomeContract.Model model, IncomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * showLoading runs before the request is built, and hideLoading runs only inside
     * handleIncomeResult once a result arrives; the type is passed unchanged to
     * fetchIncomeStatistics.
     */
    public void loadIncome(int type) {
        mRootView.showLoading();
        Disposable disposable = incomeStatisticRepository.fetchIncomeStatistics(type).subscribeOn(ioScheduler)
                .observeOn(androidScheduler).

                        subscribe(ApiResult -> {
            handleIncomeResult(ApiResult);
        });
        mRootView.addSubscription(disposable);
    }

    private void handleIncomeResult(ApiResult ApiResult) throws Exception {
        mRootView.hideLoading();
        // getDataOrNull's result is cast to IncomeStatistic, so a null data value falls to the
        // error branch; that branch casts the host activity to FragmentActivity for the snackbar.
        IncomeStatistic Income = (IncomeStatistic) ApiResult.getDataOrNull();
        if (Income != null) {
            mRootView.showIncomeList(Income.getItems());
        } else {
            ErrorMessages.showSnackBar((FragmentActivity) mRootView.getHostActivity(), mRootView.getHostActivity().getString(R.string.app_commont_network_error));
        }
    }

    public void trackWithdrawClick() {
        sensorTrackHandler.sendEvent(new StatsTapEvent.StatsDailyTapped());
    }

    public void trackDetailClick() {
        sensorTrackHandler.sendEvent(new StatsTapEvent.StatsWeeklyTapped());
    }

    public void trackHelpClick() {
        sensorTrackHandler.sendEvent(new StatsTapEvent.StatsMonthlyTapped());
    }


}
