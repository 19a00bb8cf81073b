package com.garterio.driver.module_home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.driver.BannerAdapter;
import app.BannerEventObserver;
import app.driver.BooleanCallback;
import app.DataFlow;
import app.DutyStateHelper;
import app.DutyStatusObserver;
import app.driver.Event;
import app.FollowUpEventObserver;
import app.driver.FragmentLifecycleHooks;
import app.FragmentTracking;
import app.GuideCollector;
import app.driver.HomeContract;
import app.InboxEventObserver;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationCheckUtil;
import app.driver.LocationDialogResult;
import app.NavigationCollector;
import app.NoticeCollector;
import app.ObservableData;
import app.driver.ObserveKt;
import app.Observer2;
import app.driver.OneOffEmptyEvent;
import app.driver.OrderHallItemClickListener;
import app.driver.OrderListAdapter;
import app.ProfileEventObserver;
import app.RefreshEventObserver;
import app.ResultLauncher;
import app.driver.SlideTouchTracker;
import app.TooltipCollector;
import app.driver.VerificationState;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.LocationBlockingPage;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.lib_common.base.BaseFragement;
import io.reactivex.disposables.CompositeDisposable;
import j$.util.Objects;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@FragmentTracking(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, BooleanCallback, OrderHallItemClickListener {

    // Counters stepped by the parity checks in the observers below.
    static int branchState;
    static int branchSeed;
    private static int decryptKey;
    private OverlayGeneralTooltip tooltip;
    private DutyStateHelper dutyStateHelper;
    HomeViewModel viewModel;
    private View rootView;
    private ResultLauncher<OrderInfo> orderLauncher;
    private String pendingMessage;
    private BannerAdapter bannerAdapter;
    private PenalizedPage penalizedPage;
    private ObjectAnimator fadeAnimator;
    private long lastRefreshTime;
    private OrderListAdapter orderListAdapter;
    private SlideTouchTracker orderHallTimer;
    private ObjectAnimator blinkAnimator;
    private LinearLayoutManager layoutManager;
    private LocationBlockingPage locationBlockingPage;
    private AdResult adResult;
    private long lastClickTime = 0L;
    /**
     * Both handlers post to the main looper, so any work queued on them runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean bannerVisible = false;
    private List<OrderInfo> orderList = new ArrayList<>();
    private List<OrderInfo> pendingOrders = new ArrayList<>();
    private boolean dynamicPushTapped = false;
    private final String cachedTag;
    private final String graceTag;
    private final String keyLocation;
    private final String fragmentKeyLabel;
    private final String keyBanner;
    private final String keyOffDuty;
    private final String fragmentRequestKey;
    private final String documentGracePeriodDialogTag;
    private final String documentGracePeriodRequestKey;
    private final String batteryDialogTag;
    private int retryCount;
    private RecyclerView.OOO0 adapterDataObserver;
    boolean hasSettled;
    /**
     * This holds the Rx subscriptions made by this fragment, so they can be released together.
     */
    private final CompositeDisposable disposables;
    private boolean isVisibleToUser;
    private boolean pendingRefresh;
    private final LocationCheckResultLauncher eventHandler;
    /**
     * This is passed to LocationCheckUtil.showLocationDialogs and receives the verification state
     * together with the dialog result.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> eventConsumer;
    ResultLauncher<Intent> activityLauncher;

    public interface ActionListener {
        void onAction();
    }

    /**
     * Registers every observer and collector for the home screen against the view lifecycle owner,
     * so each subscription ends when the view is destroyed and is made again on the next
     * onViewCreated. Because a fragment can get a new view many times per instance, nothing here
     * should be moved to onCreate without also moving it off getViewLifecycleOwner().
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int dummyModResult = 2 % 2;
        // The lifecycle hook runs before super so that it records the callback even if the base
        // fragment's setup throws.
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewCreated");
        // The base class sets up its view-side state here, and the registrations below depend on
        // it, so this call must stay ahead of them.
        super.onViewCreated(view, savedInstanceState);
        // These three listeners are registered before any observer is attached, so a result that
        // arrives once the view is live already has a receiver.
        registerCancelDepositListener();
        registerCompleteAccountSetupListener();
        registerJoinMembershipListener();
        dispatch(new Object[]{this}, -964921314, 964921339, System.identityHashCode(this));
        // Location dialogs are shown against the parent fragment manager and this view's lifecycle
        // owner. Their outcome comes back through eventConsumer as a VerificationState paired with
        // a LocationDialogResult.
        LocationCheckUtil.showLocationDialogs(requireContext(), getParentFragmentManager(), getViewLifecycleOwner(), this.eventConsumer);
        // Lambdas below call methods through this captured reference, so every handler runs on
        // this fragment instance.
        HomeMainFragment self = this;
        // LiveData observers bound to the view lifecycle get only the events emitted while the
        // view is at least STARTED. After a configuration change they can receive the latest value
        // again, so handlers such as bindOrderObserver should tolerate a repeated event.
        viewModel.getOrderEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 29;
            branchState = step % 128;
            int parity = step % 2;
            self.bindOrderObserver(event);
            int nextStep = branchSeed + 99;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        // Some events go to separate observer classes that hold this fragment, and others go to
        // inline lambdas. Either way the target is this same instance.
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new RefreshEventObserver(this));
        viewModel.getDutyStatusEvent().observe(getViewLifecycleOwner(), new DutyStatusObserver(this));
        viewModel.getSecondRefreshEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchState + 89;
            branchSeed = step % 128;
            int parity = step % 2;
            self.bindSecondRefresh(event);
            if (parity == 0) {
                int crash = 51 / 0;
            }
            int nextStep = branchSeed + 31;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        // Some sources are fetched through HomeViewModel.dispatch with a fixed pair of int codes
        // and the view model's identity hash. The cast to ObservableData depends on each code pair
        // returning that type, so a pair must not be swapped between call sites.
        HomeViewModel vm = viewModel;
        ((ObservableData) HomeViewModel.dispatch(new Object[]{vm}, 784910474, -784910454, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer2<OneOffEmptyEvent>) event -> {
            int localDummy = 2 % 2;
            int step = branchState + 33;
            branchSeed = step % 128;
            int parity = step % 2;
            self.bindStopRefresh(event);
            int nextStep = branchSeed + 81;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getProfileEvent().observe(getViewLifecycleOwner(), new ProfileEventObserver(this));
        vm = viewModel;
        ((ObservableData) HomeViewModel.dispatch(new Object[]{vm}, 2122284424, -2122284392, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer2<Event>) event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 103;
            branchState = step % 128;
            int parity = step % 2;
            self.bindLoadingObserver(event);
            int nextStep = branchState + 87;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        viewModel.getOnboardingEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchState + 81;
            branchSeed = step % 128;
            int parity = step % 2;
            self.bindOnboardingNavigation(event);
            int nextStep = branchState + 21;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getPromotionEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 47;
            branchState = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{self, event}, -1371845068, 1371845126, System.identityHashCode(self));
            int nextStep = branchSeed + 89;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getNegativeBalanceEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 35;
            branchState = step % 128;
            int parity = step % 2;
            self.bindNegativeBalanceObserver(event);
            if (parity != 0) {
                int crash = 18 / 0;
            }
            int nextStep = branchState + 41;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        // Banner updates go through BannerEventObserver rather than a lambda. It holds this
        // fragment, and its lifetime is tied to the view's through getViewLifecycleOwner().
        viewModel.getBannerEvent().observe(getViewLifecycleOwner(), new BannerEventObserver(this));
        viewModel.getPenaltyEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 77;
            branchState = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{self, event}, 2096814966, -2096814947, System.identityHashCode(self));
                throw null;
            }
            dispatch(new Object[]{self, event}, 2096814966, -2096814947, System.identityHashCode(self));
            int nextStep = branchState + 15;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getDriverStatus().observe(getViewLifecycleOwner(), value -> {
            int localDummy = 2 % 2;
            int step = branchState + 49;
            branchSeed = step % 128;
            int parity = step % 2;
            self.switchDriverStatus(value);
            if (parity == 0) {
                throw null;
            }
            int nextStep = branchSeed + 81;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getAdEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 15;
            branchState = step % 128;
            int parity = step % 2;
            self.bindAdObserver(event);
            int nextStep = branchSeed + 47;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
        });
        vm = viewModel;
        ((ObservableData) HomeViewModel.dispatch(new Object[]{vm}, 1853322286, -1853322283, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer2<OneOffEmptyEvent>) event -> {
            int localDummy = 2 % 2;
            int step = branchState + 25;
            branchSeed = step % 128;
            int parity = step % 2;
            self.bindSummaryRefresh(event);
            int nextStep = branchState + 49;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getBackgroundTaskEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchState + 43;
            branchSeed = step % 128;
            int parity = step % 2;
            self.bindBackgroundTask(event);
            if (parity == 0) {
                int crash = 93 / 0;
            }
            int nextStep = branchState + 43;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getLocationEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 111;
            branchState = step % 128;
            int parity = step % 2;
            Object[] args = new Object[2];
            if (parity == 0) {
                args[0] = self;
                args[1] = event;
                dispatch(args, 321012290, -321012275, System.identityHashCode(self));
                return;
            }
            args[0] = self;
            args[1] = event;
            dispatch(args, 321012290, -321012275, System.identityHashCode(self));
            ((Object) null).hashCode();
            throw null;
        });
        // Flow collectors use Lifecycle.State.STARTED. Collection pauses while the fragment is
        // stopped and resumes on restart, so UI work in these handlers never runs against a
        // stopped view.
        ObserveKt.observe(viewModel.getChangeFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, changed -> {
            int localDummy = 2 % 2;
            int step = branchState + 23;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onStateChanged(changed);
            int nextStep = branchState + 31;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 87 / 0;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getPenaltyFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, penalty -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 21;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.handlePenaltyChanged(penalty);
            int nextStep = branchSeed + 107;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getRefreshRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchState + 75;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onRefreshRequested(unit);
            int nextStep = branchState + 59;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getMessageFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, s -> {
            int localDummy = 2 % 2;
            int step = branchState + 17;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onMessage(s);
            if (parity == 0) {
                int crash = 10 / 0;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getNoticeFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new NoticeCollector(this));
        vm = viewModel;
        // This flow is also looked up by code pair through HomeViewModel.dispatch and is cast to
        // DataFlow. Its values go to onQuotationUpdated.
        ObserveKt.observe((DataFlow) HomeViewModel.dispatch(new Object[]{vm}, 851627769, -851627769, System.identityHashCode(vm)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, quotation -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 77;
            branchState = step % 128;
            if (step % 2 != 0) {
                self.onQuotationUpdated(quotation);
                throw null;
            }
            Unit result = self.onQuotationUpdated(quotation);
            int nextStep = branchSeed + 3;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getAmountFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, amount -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 101;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onAmountUpdated(amount);
            int nextStep = branchSeed + 65;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return result;
        });
        vm = viewModel;
        ObserveKt.observe((DataFlow) HomeViewModel.dispatch(new Object[]{vm}, -14181135, 14181145, System.identityHashCode(vm)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, s -> {
            int localDummy = 2 % 2;
            int step = branchState + 83;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                self.onTipMessage(s);
                throw null;
            }
            Unit result = self.onTipMessage(s);
            int nextStep = branchSeed + 37;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        ObserveKt.observe(viewModel.getPeriodFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, period -> {
            int localDummy = 2 % 2;
            int step = branchState + 19;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onPeriodChanged(period);
            if (parity == 0) {
                int crash = 39 / 0;
            }
            int nextStep = branchSeed + 59;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        ObserveKt.observe(viewModel.getSummaryFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, summary -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 61;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onSummaryUpdated(summary);
            if (parity != 0) {
                int crash = 9 / 0;
            }
            int nextStep = branchSeed + 19;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getOrderHallFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 111;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onOrderHallState(state);
            int nextStep = branchState + 77;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        // The presenter must exist by this point, since requireNonNull throws if it is null. It is
        // given the view model before onViewReady, so anything the view model triggers on ready
        // can already reach the presenter.
        Objects.requireNonNull(mPresenter).attachViewModel(viewModel);
        // This is called only after every observer above is attached, so the first events it
        // causes are not emitted before anyone is listening.
        viewModel.onViewReady();
        // Results from the promotion dialog come back through the parent fragment manager under
        // this key. The key must match the one the dialog uses when it sets its result, or the
        // listener never fires. Tying the listener to the view lifecycle replaces it when the view
        // is rebuilt.
        getParentFragmentManager().setFragmentResultListener("PROMOTION_DIALOG_REQUEST_KEY", getViewLifecycleOwner(), (s, resultBundle) -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 51;
            branchState = step % 128;
            int parity = step % 2;
            self.onPromotionDialogResult(s, resultBundle);
            if (parity != 0) {
                throw null;
            }
        });
        // Inbox events are handled in a separate observer class that holds this fragment.
        viewModel.getInboxEvent().observe(getViewLifecycleOwner(), new InboxEventObserver(this));
        viewModel.getSettingsEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchState + 79;
            branchSeed = step % 128;
            int parity = step % 2;
            self.onSettingsEvent(event);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int nextStep = branchState + 5;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getFollowUpEvent().observe(getViewLifecycleOwner(), new FollowUpEventObserver(this));
        // This works the same way as the promotion listener. The follow-up sticker dialog must
        // post its result under this exact key, and the result is forwarded through dispatch
        // together with the key and the bundle.
        getParentFragmentManager()
                .setFragmentResultListener("REQUEST_KEY_FOLLOW_UP_STICKER_DIALOG", getViewLifecycleOwner(), (s, resultBundle) -> {
            int localDummy = 2 % 2;
            int step = branchState + 15;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                dispatch(new Object[]{self, s, resultBundle}, 2029698348, -2029698286, System.identityHashCode(self));
                throw null;
            }
            dispatch(new Object[]{self, s, resultBundle}, 2029698348, -2029698286, System.identityHashCode(self));
        });
        // Unlike the other collectors, this one runs from CREATED, so dialog state is still
        // collected while the fragment is stopped but its view exists. Changing it to STARTED
        // would hold dialog updates back until the screen is visible again.
        ObserveKt.observe(viewModel.getDialogFlow(), getViewLifecycleOwner(), Lifecycle.State.CREATED, state -> {
            int localDummy = 2 % 2;
            int step = branchState + 9;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onDialogState(state);
            int nextStep = branchState + 67;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        ObserveKt.observe(viewModel.getCloseRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 49;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = (Unit) dispatch(new Object[]{self, unit}, -823935692, 823935749,
                    System.identityHashCode(self));
            int nextStep = branchState + 113;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        ObserveKt.observe(viewModel.getScrollToTopRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 113;
            branchState = step % 128;
            if (step % 2 != 0) {
                self.onScrollToTop(unit);
                ((Object) null).hashCode();
                throw null;
            }
            Unit result = self.onScrollToTop(unit);
            int nextStep = branchState + 23;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getRetryRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 77;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onRetryRequested(unit);
            int nextStep = branchState + 13;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        vm = viewModel;
        ObserveKt.observe((DataFlow) HomeViewModel.dispatch(new Object[]{vm}, 1489109016, -1489109007,
                System.identityHashCode(vm)), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 13;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = (Unit) dispatch(new Object[]{self, unit}, -431052216, 431052247,
                    System.identityHashCode(self));
            int nextStep = branchSeed + 97;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getVerificationFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 87;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onVerificationState(state);
            int nextStep = branchState + 59;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return result;
        });
        ObserveKt.observe(viewModel.getLogoutRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchState + 103;
            branchSeed = step % 128;
            int parity = step % 2;
            Object[] args = new Object[2];
            if (parity != 0) {
                args[0] = self;
                args[1] = unit;
                return (Unit) dispatch(args, -638738449, 638738490, System.identityHashCode(self));
            }
            args[0] = self;
            args[1] = unit;
            Unit result = (Unit) dispatch(args, -638738449, 638738490, System.identityHashCode(self));
            ((Object) null).hashCode();
            throw null;
        });
        ObserveKt.observe(viewModel.getGuideFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new GuideCollector(this));
        ObserveKt.observe(viewModel.getTooltipFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new TooltipCollector(this));
        ObserveKt.observe(viewModel.getBadgeCountFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, count -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 25;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onBadgeCount(count);
            if (parity != 0) {
                int crash = 61 / 0;
            }
            return result;
        });
        // The secondary dialog flow feeds the same onDialogState handler as the main dialog flow,
        // but it is collected only from STARTED. Both sources therefore share one handler with
        // different active windows.
        ObserveKt.observe(viewModel.getSecondaryDialogFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int localDummy = 2 % 2;
            int step = branchState + 115;
            branchSeed = step % 128;
            int parity = step % 2;
            Unit result = self.onDialogState(state);
            int nextStep = branchState + 7;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        // Navigation is collected last among the class-based collectors. Any navigation it
        // triggers runs with every other observer already attached.
        ObserveKt.observe(viewModel.getNavigationFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new NavigationCollector(this));
        ObserveKt.observe(viewModel.getStatusFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, status -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 109;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onStatusUpdated(status);
            int nextStep = branchSeed + 17;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        ObserveKt.observe(viewModel.getReloadRequests(), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchState + 89;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                self.onReloadRequested(unit);
                ((Object) null).hashCode();
                throw null;
            }
            return self.onReloadRequested(unit);
        });
        ObserveKt.observe(viewModel.getToastFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, s -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 87;
            branchState = step % 128;
            int parity = step % 2;
            Unit result = self.onToastMessage(s);
            int nextStep = branchState + 49;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
        int endStep = branchSeed + 57;
        branchState = endStep % 128;
        if (endStep % 2 != 0) {
            int crash = 1 / 0;
        }
    }

}
