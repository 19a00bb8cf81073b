package com.garterio.driver.module_home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.driver.BooleanCallback;
import app.driver.ClickTracker;
import app.driver.DialogEvent;
import app.driver.DialogSelection;
import app.driver.DistrictFilterState;
import app.driver.DriverEvent;
import app.driver.FragmentTracking;
import app.driver.HomeContract;
import app.driver.OneOffEmptyEvent;
import app.driver.OrderActionListener;
import app.driver.OrderCardVisibilityHelper;
import app.driver.ResultLauncher;
import app.driver.SettingsStore;
import app.driver.UiState;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.LocationBlockingPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.filter.OrderFilter;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.mvp.IPresenter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@FragmentTracking(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, BooleanCallback, OrderActionListener {

    private static final byte[] encodedBytes = {};
    // Counters stepped by the control-flow checks below.
    static int dispatchCounterA;
    static int sCycleCounter;
    private OverlayGeneralTooltip tooltip;
    HomeViewModel viewModel;
    private View rootView;
    private ResultLauncher<OrderInfo> orderAdapter;
    private LinearLayoutManager layoutManager;
    private LocationBlockingPage locationBlockingPage;
    private OrderCardVisibilityHelper orderCardVisibilityHelper;
    private AdResult adResult;
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<OrderInfo> orderList = new ArrayList<>();
    private List<OrderInfo> pendingOrders = new ArrayList<>();
    private boolean dataLoaded = false;
    private final String batteryDialogTag;
    private final String orderDialogTag;
    private final String filterDialogTag;
    private final String noticeDialogTag;
    private final String settingsDialogTag;
    private final String locationDialogTag;
    private final String tooltipDialogTag;
    private final String adDialogTag;
    private final String pageTag;
    private int lastVisiblePosition;
    private int retryCount;
    boolean isLoading;
    private SettingsStore settingsStore;
    boolean pendingRefresh;
    private boolean hasPendingRequest;
    private boolean hasSettled;
    private boolean isRefreshing;
    private final Function2<DialogEvent, DialogSelection, Unit> dialogResultHandler;
    ResultLauncher<Intent> intentLauncher;

    // Each of these forwards to the shared dispatcher with its own routing keys.
    private void applyAdResult(AdResult result) {
        dispatch(new Object[]{this, result}, -1038122476, 1038122481, System.identityHashCode(this));
    }

    private void loadOrderHall(OrderHallListArgs.TriggerType type) {
        dispatch(new Object[]{this, type}, 264121587, -264121570, System.identityHashCode(this));
    }

    private void setUpViews() {
        dispatch(new Object[]{this}, -401988503, 401988513, System.identityHashCode(this));
    }

    private void setUpObservers() {
        dispatch(new Object[]{this}, 2117161101, -2117161088, System.identityHashCode(this));
    }

    private void setUpListeners() {
        dispatch(new Object[]{this}, 637772635, -637772613, System.identityHashCode(this));
    }

    private void openOrder(OrderInfo info) {
        dispatch(new Object[]{this, info}, -466635143, 466635171, System.identityHashCode(this));
    }

    private Unit onUiState(UiState state) {
        return (Unit) dispatch(new Object[]{this, state}, -243856360, 243856366, System.identityHashCode(this));
    }

    private Unit handleLoadingState(Boolean value) {
        return (Unit) dispatch(new Object[]{this, value}, -267005166, 267005189, System.identityHashCode(this));
    }

    private void onDialogResult(String requestKey, Bundle bundle) {
        dispatch(new Object[]{this, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(this));
    }

    private Unit onRetry() {
        return (Unit) dispatch(new Object[]{this}, -147758350, 147758371, System.identityHashCode(this));
    }

    private Unit onRefreshEvent(Unit unit) {
        return (Unit) dispatch(new Object[]{this, unit}, -638738449, 638738490, System.identityHashCode(this));
    }

    private Unit onScrollTopEvent(Unit unit) {
        return (Unit) dispatch(new Object[]{this, unit}, -431052216, 431052247, System.identityHashCode(this));
    }

    private Unit onReloadEvent(Unit unit) {
        return (Unit) dispatch(new Object[]{this, unit}, -823935692, 823935749, System.identityHashCode(this));
    }

    private void onFilterResult(String requestKey, Bundle bundle) {
        dispatch(new Object[]{this, requestKey, bundle}, 2029698348, -2029698286, System.identityHashCode(this));
    }

    private void onOrderEvent(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, 1649414212, -1649414176, System.identityHashCode(this));
    }

    private void onOrderUpdate(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, -142783371, 142783415, System.identityHashCode(this));
    }

    private void onOrderError(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, 321012290, -321012275, System.identityHashCode(this));
    }

    private Unit onDismiss() {
        return (Unit) dispatch(new Object[]{this}, -1374914242, 1374914297, System.identityHashCode(this));
    }

    private Unit onPairResult(Pair event) {
        return (Unit) dispatch(new Object[]{this, event}, -1990306187, 1990306238, System.identityHashCode(this));
    }

    private Unit onAdResult(AdResult result) {
        return (Unit) dispatch(new Object[]{this, result}, 1820685173, -1820685161, System.identityHashCode(this));
    }

    private void onTooltipEvent(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, 2096814966, -2096814947, System.identityHashCode(this));
    }

    private void onLocationEvent(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, -1371845068, 1371845126, System.identityHashCode(this));
    }

    private Unit onConfirm() {
        return (Unit) dispatch(new Object[]{this}, -1180844532, 1180844579, System.identityHashCode(this));
    }

    private Unit handleOnlineState(Boolean value) {
        return (Unit) dispatch(new Object[]{this, value}, -665912368, 665912388, System.identityHashCode(this));
    }

    private void onAlphaAnimationUpdate(ValueAnimator animator) {
        dispatch(new Object[]{this, animator}, 1759622926, -1759622902, System.identityHashCode(this));
    }

    private Unit onDistrictFilterState(DistrictFilterState state) {
        return (Unit) dispatch(new Object[]{this, state}, 1312344178, -1312344141, System.identityHashCode(this));
    }

    private void applyDriverData(OrderFilter.DriverData data) {
        dispatch(new Object[]{this, data}, 566029921, -566029891, System.identityHashCode(this));
    }

    private Unit onDialogSelection(DialogSelection result) {
        return (Unit) dispatch(new Object[]{this, result}, 2052222664, -2052222664, System.identityHashCode(this));
    }

    private boolean isPageVisible() {
        return (Boolean) dispatch(new Object[]{this}, 1164513974, -1164513936, System.identityHashCode(this));
    }

    private void reloadOrders() {
        dispatch(new Object[]{this}, -811393338, 811393397, System.identityHashCode(this));
    }

    private void finishRefresh() {
        dispatch(new Object[]{this}, -1937969526, 1937969565, System.identityHashCode(this));
    }

    private void setRefreshing(boolean refreshing) {
        dispatch(new Object[]{this, Boolean.valueOf(refreshing)}, -1080192451, 1080192511, System.identityHashCode(this));
    }

    private void updatePageState() {
        dispatch(new Object[]{this}, -1475011242, 1475011253, System.identityHashCode(this));
    }

    private void handleMessage(String message) {
        dispatch(new Object[]{this, message}, -1094338310, 1094338360, System.identityHashCode(this));
    }

    private void onHelpCenterClick(View view) {
        int zero = 2 % 2;
        int next = sCycleCounter + 81;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        ClickTracker.trackClick(view);
        openHelpCenter(view);
        int after = dispatchCounterA + 103;
        sCycleCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    private void handleRefreshClick(View view) {
        int zero = 2 % 2;
        int next = dispatchCounterA + 41;
        sCycleCounter = next % 128;
        int parity = next % 2;
        ClickTracker.trackClick(view);
        onRefreshClick(view);
        int after = sCycleCounter + 83;
        dispatchCounterA = after % 128;
        if (after % 2 != 0) {
            int crash = 8 / 0;
        }
    }

    private void trackView(View view) {
        dispatch(new Object[]{this, view}, -1536710902, 1536710911, System.identityHashCode(this));
    }

    private static void handleFeedbackClick(View view) {
        int zero = 2 % 2;
        int next = sCycleCounter + 101;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        ClickTracker.trackClick(view);
        openDriverFeedbackDetails(view);
        int after = dispatchCounterA + 53;
        sCycleCounter = after % 128;
        int afterParity = after % 2;
    }

    private void onOrderShown(OrderInfo info) {
        dispatch(new Object[]{this, info}, -1870231518, 1870231532, System.identityHashCode(this));
    }

    static IPresenter getPresenterOf(HomeMainFragment fragment) {
        return (IPresenter) dispatch(new Object[]{fragment}, 1932845190, -1932845188, (int) System.currentTimeMillis());
    }

    static void callApplyAdResult(HomeMainFragment fragment, AdResult result) {
        int zero = 2 % 2;
        int next = sCycleCounter + 5;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        dispatch(new Object[]{fragment, result}, -1038122476, 1038122481, System.identityHashCode(fragment));
        int after = dispatchCounterA + 15;
        sCycleCounter = after % 128;
        int afterParity = after % 2;
    }

    static void callHandlePendingAction(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int next = dispatchCounterA + 53;
        sCycleCounter = next % 128;
        int parity = next % 2;
        fragment.handlePendingAction();
        if (parity == 0) {
            throw null;
        }
    }

    static void applyLayoutManager(HomeMainFragment fragment, LinearLayoutManager manager) {
        dispatch(new Object[]{fragment, manager}, -646085315, 646085367, (int) System.currentTimeMillis());
    }

    static void setLoading(HomeMainFragment fragment, boolean loading) {
        int zero = 2 % 2;
        int next = sCycleCounter + 91;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        fragment.isLoading = loading;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void setIsRefreshing(HomeMainFragment fragment, boolean value) {
        int zero = 2 % 2;
        int counter = dispatchCounterA;
        int next = counter + 51;
        sCycleCounter = next % 128;
        int parity = next % 2;
        fragment.isRefreshing = value;
        int after = counter + 3;
        sCycleCounter = after % 128;
        int afterParity = after % 2;
    }

    static Handler getHandler(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int counter = HomeMainFragment.sCycleCounter;
        int next = counter + 35;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        Handler handler = fragment.handler;
        int after = counter + 55;
        dispatchCounterA = after % 128;
        int afterParity = after % 2;
        return handler;
    }

    static SettingsStore getSettingsStore(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int next = dispatchCounterA + 1;
        int counter = sCycleCounter = next % 128;
        int parity = next % 2;
        SettingsStore settingsStore = fragment.settingsStore;
        int after = counter + 51;
        dispatchCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return settingsStore;
    }

    static AdResult getAdResult(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int counter = HomeMainFragment.sCycleCounter;
        int next = counter + 67;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        AdResult adResult = fragment.adResult;
        int after = counter + 11;
        dispatchCounterA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return adResult;
    }

    static LinearLayoutManager getLayoutManager(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int counter = HomeMainFragment.sCycleCounter;
        int next = counter + 31;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        LinearLayoutManager layoutManager = fragment.layoutManager;
        if (parity != 0) {
            throw null;
        }
        counter += 121;
        dispatchCounterA = counter % 128;
        if (counter % 2 != 0) {
            int crash = 61 / 0;
        }
        return layoutManager;
    }

    static int getRetryCount(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int counter = HomeMainFragment.sCycleCounter;
        int next = counter + 113;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        int retryCount = fragment.retryCount;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 7;
        dispatchCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return retryCount;
    }

    static boolean isRefreshingOf(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int counter = dispatchCounterA;
        int next = counter + 11;
        sCycleCounter = next % 128;
        int parity = next % 2;
        boolean loading = fragment.isLoading;
        int after = counter + 93;
        sCycleCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return loading;
    }

    static int getPageCount(HomeMainFragment fragment) {
        int zero = 2 % 2;
        int next = sCycleCounter + 19;
        dispatchCounterA = next % 128;
        int parity = next % 2;
        int position = fragment.lastVisiblePosition;
        if (parity != 0) {
            throw null;
        }
        return position;
    }

    public static void handleStatus(HomeMainFragment fragment, DriverEvent event) {
        dispatch(new Object[]{fragment, event}, 1463693936, -1463693887, (int) System.currentTimeMillis());
    }

    public static void onViewAttached(HomeMainFragment fragment, View view) {
        dispatch(new Object[]{fragment, view}, -1622855745, 1622855801, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderEvent(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{fragment, oneOffEvent}, -898002081, 898002144, (int) System.currentTimeMillis());
    }

    public static Unit onUnitResult(HomeMainFragment fragment, Unit unit) {
        return (Unit) dispatch(new Object[]{fragment, unit}, 280486180, -280486179, (int) System.currentTimeMillis());
    }

    public static void dispatchSetResult(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        dispatch(new Object[]{fragment, requestKey, bundle}, 678224717, -678224677, (int) System.currentTimeMillis());
    }

    public static Unit dispatchPairResult(HomeMainFragment fragment, Pair event) {
        return (Unit) dispatch(new Object[]{fragment, event}, 946680784, -946680776, (int) System.currentTimeMillis());
    }

    public static Unit dispatchDriverStatus(HomeMainFragment fragment, DialogSelection result) {
        return (Unit) dispatch(new Object[]{fragment, result}, -372178020, 372178081, (int) System.currentTimeMillis());
    }

    public static Unit dispatchViewState(HomeMainFragment fragment, HomeViewModel.ViewState viewState) {
        return (Unit) dispatch(new Object[]{fragment, viewState}, -97257007, 97257025, (int) System.currentTimeMillis());
    }

    public static Unit dispatchNotifyAdapter(HomeMainFragment fragment) {
        return (Unit) dispatch(new Object[]{fragment}, -127687492, 127687540, (int) System.currentTimeMillis());
    }

    public static void dispatchFragmentResult(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        dispatch(new Object[]{fragment, requestKey, bundle}, 1770359233, -1770359169, (int) System.currentTimeMillis());
    }

    public static Unit dispatchStatusEvent(HomeMainFragment fragment, HomeViewModel.StateChange event) {
        return (Unit) dispatch(new Object[]{fragment, event}, -776444491, 776444520, (int) System.currentTimeMillis());
    }

    public static Unit dispatchHallState(HomeMainFragment fragment, HomeViewModel.OrderHallState state) {
        return (Unit) dispatch(new Object[]{fragment, state}, -760439445, 760439477, (int) System.currentTimeMillis());
    }

    public static Unit dispatchOrderInfo(HomeMainFragment fragment, OrderInfo event) {
        return (Unit) dispatch(new Object[]{fragment, event}, 1816929767, -1816929751, (int) System.currentTimeMillis());
    }

    public static void dispatchStatus(HomeMainFragment fragment, DriverEvent event) {
        dispatch(new Object[]{fragment, event}, 1617299712, -1617299686, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderUpdate(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{fragment, oneOffEvent}, 280167278, -280167274, (int) System.currentTimeMillis());
    }

    public static void dispatchDriverEvent(HomeMainFragment fragment, DriverEvent event) {
        dispatch(new Object[]{fragment, event}, -287629644, 287629698, (int) System.currentTimeMillis());
    }

    public static Unit dispatchReset(HomeMainFragment fragment) {
        return (Unit) dispatch(new Object[]{fragment}, -1627063263, 1627063308, (int) System.currentTimeMillis());
    }

    public static void dispatchViewAction(HomeMainFragment fragment, View view) {
        dispatch(new Object[]{fragment, view}, 1038004531, -1038004498, (int) System.currentTimeMillis());
    }

    public static void dispatchFragmentResultListener(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        dispatch(new Object[]{fragment, requestKey, bundle}, 202723314, -202723287, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderError(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{fragment, oneOffEvent}, 1984412952, -1984412949, (int) System.currentTimeMillis());
    }

    private static String decodeString(byte b, short s, short s2) {
        int value = s * 2 + 117;
        byte[] source = encodedBytes;
        int index = 4 - s2 * 4;
        int lengthOffset = b * 3;
        byte[] result = new byte[1 - lengthOffset];
        int last = 0 - lengthOffset;
        int position;
        if (source == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            byte current = source[index];
            position++;
            value += -current;
            index++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ActionListener {
        void onAction();
    }

}
