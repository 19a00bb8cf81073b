package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment;
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.ContactBottomSheetFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.ui.CancelStopListFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui.PooledOrderCancelFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.ui.CompleteStopListFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui.PooledOrderCompleteFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui.ConfirmCompletionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui.FloatCurrentStopCardFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui.MapFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.ui.OverviewButtonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped parent for every pooled order screen. Fragments injected here share the
 * activity's scoped objects.
 */
@ActivityScope
public interface PooledOrderActivityComponent {
    /**
     * Returns a builder for the fragment-scoped POD subcomponent, which inherits this graph.
     */
    SameDayPODComponent.SameDayPODComponentBuilder podComponent();

    void injectFloatCard(final FloatCurrentStopCardFragment floatCurrentStopCardFragment);

    void injectMap(final MapFragment mapFragment);

    void injectOrderSummary(final OrderSummaryFragment orderSummaryFragment);

    /**
     * The ongoing flow, scroll view and card fragments are all injected from the same scope, so
     * they observe shared scoped state.
     */
    void injectOngoingFlow(final PooledOrderOngoingFlowFragment pooledOrderOngoingFlowFragment);

    void injectConfirmCompletion(final ConfirmCompletionFragment confirmCompletionFragment);

    void injectCurrentStopCard(final CurrentStopCardFragment currentStopCardFragment);

    void injectScrollView(final PooledOrderScrollViewFragment pooledOrderScrollViewFragment);

    void injectCompleteStopList(final CompleteStopListFragment completeStopListFragment);

    void injectPooledOrder(final PooledOrderFragment pooledOrderFragment);

    void injectActivity(final PooledOrderActivity pooledOrderActivity);

    void injectContactSheet(final ContactBottomSheetFragment contactBottomSheetFragment);

    void injectCancelStopList(final CancelStopListFragment cancelStopListFragment);

    void injectCancel(final PooledOrderCancelFragment pooledOrderCancelFragment);

    void injectOngoingPrice(final OngoingPriceFragment ongoingPriceFragment);

    void injectOngoing(final PooledOrderOngoingFragment pooledOrderOngoingFragment);

    /**
     * Returns a builder for the fragment-scoped POP subcomponent. Each build7() call yields a
     * separate fragment scope.
     */
    SameDayPOPComponent.SameDayPOPComponentBuilder popComponent();

    void injectBundleOrderView(final BundleOrderViewFragment bundleOrderViewFragment);

    void injectComplete(final PooledOrderCompleteFragment pooledOrderCompleteFragment);

    void injectOverviewButton(final OverviewButtonFragment overviewButtonFragment);

    /**
     * Both the ActivityModule and the AppComponent are bound before build9().
     */
    interface Builder {
        Builder bindActivityModule(final ActivityModule p0);

        Builder bindAppComponent(final AppComponent p0);

        PooledOrderActivityComponent build();
    }
}
