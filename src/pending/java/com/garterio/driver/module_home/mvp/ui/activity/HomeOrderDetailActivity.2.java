package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.Unbinder;
import com.components.slidebutton.CommonSlideButton;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.activity.TopUpWebViewActivity;
import com.garterio.app_common.maskAddress.BottomMaskingDialog;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.global.driver.common.enums.SnackBarType;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.driver.CountdownTimerBuilder;
import app.DriverEvent;
import app.driver.HomeOrderDetailResultFunction;
import app.driver.HomeOrderDetailViewModelFunction;
import app.driver.HomeOrderRefreshAction;
import app.driver.HomeOrderResultHandler;
import app.driver.HomeOrderStateCallback;
import app.driver.HomeOrderTopUpHandler;
import app.driver.LifecycleFlowKt;
import app.driver.LocationDialogResult;
import app.Modified;
import app.driver.ObserveKt;
import app.driver.OneOffEmptyEvent;
import app.driver.PickUpFooterMapper;
import app.Router;
import app.driver.StringPair;
import app.driver.VerificationState;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Modified(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity
        implements CommonSlideButton.OnActiveListener,
        CommonSlideButton.OnTouchDownListener {

    private static int dispatchSlot;
    private static int dispatchCursor;
    private static long dispatchSeed;
    private Handler handler;
    private CountdownTimerBuilder pollingHelper;
    private TimerTask refreshTimerTask;
    private Timer refreshTimer;
    private Unbinder unbinder;
    HomeOrderDetailViewModel viewModel;
    protected CompositeDisposable disposables;
    @BindView(5645)
    TextView distanceDisplay;
    @BindView(6447)
    Toolbar toolbar;
    @BindView(6581)
    View viewMask;
    private final String orderIdTag;
    private final String driverIdKey;
    private final String eventName;
    private final String pageNameKey;
    private final String sourceKey;
    private final String trackingTag;
    private boolean hasShownDialog;
    private final StringBuilder logBuilder;
    private boolean hasNavigatedToPickup;
    private BottomSheetDialog bottomSheetDialog;
    private final String outstandingOrderNewDialogTag;
    private final String logTag;
    private final String dialogTag;
    private final Rect visibleRect;
    private boolean layoutChanged;
    private final Function2<VerificationState, LocationDialogResult, Unit> dialogResultHandler;
    private final View.OnLayoutChangeListener layoutChangeListener;
    boolean isPageActive;

    private void setUpObservers() {
        int i = 2 % 2;
        HomeOrderDetailActivity homeOrderDetailActivity = this;
        ObserveKt.observe(viewModel.getUiState(), this, Lifecycle.State.CREATED, state -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 47;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = homeOrderDetailActivity.handleUiState(state);
            if (i4 == 0) {
                int i5 = 49 / 0;
            }
            int i6 = dispatchCursor + 57;
            dispatchSlot = i6 % 128;
            if (i6 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        });
        ObserveKt.observe(viewModel.getDistanceText(), this, Lifecycle.State.STARTED, s -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 61;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = homeOrderDetailActivity.showDistance(s);
            int i5 = dispatchSlot + 125;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 37 / 0;
            }
            return unit;
        });
        ObserveKt.observe(viewModel.getResultFlow(), this, Lifecycle.State.STARTED, new HomeOrderDetailResultFunction(this));
        ObserveKt.observe(viewModel.getFunctionFlow(), this, Lifecycle.State.STARTED, new HomeOrderDetailViewModelFunction(this));
        ObserveKt.observe(viewModel.getNavigationIconFlow(), this, Lifecycle.State.STARTED, flag -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 99;
            dispatchSlot = i3 % 128;
            if (i3 % 2 != 0) {
                homeOrderDetailActivity.updateNavigationIcon(flag);
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = homeOrderDetailActivity.updateNavigationIcon(flag);
            int i4 = dispatchCursor + 19;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
            return unit;
        });
        ObserveKt.observe(viewModel.getAppealSubmittedFlow(), this, Lifecycle.State.STARTED, unit -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 93;
                dispatchSlot = i3 % 128;
                if (i3 % 2 != 0) {
                    Unit result = (Unit) dispatch(new Object[]{homeOrderDetailActivity, unit}, -744946533, 744946543,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.module_home.R.string.record_order_appeal_submitted_btn_desc)
                            .substring(8, 9).codePointAt(0) - 2126039093);
                    throw null;
                }
                Unit result = (Unit) dispatch(new Object[]{homeOrderDetailActivity, unit}, -744946533, 744946543,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.module_home.R.string.record_order_appeal_submitted_btn_desc)
                        .substring(8, 9).codePointAt(0) - 2126039093);
                int i4 = dispatchCursor + 57;
                dispatchSlot = i4 % 128;
                int i5 = i4 % 2;
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        });
        viewModel.getDriverEvents().observe(this, event -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchSlot + 15;
                dispatchCursor = i3 % 128;
                int i4 = i3 % 2;
                dispatch(new Object[]{homeOrderDetailActivity, event}, 737209802, -737209781,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 1425931488);
                int i5 = dispatchCursor + 7;
                dispatchSlot = i5 % 128;
                int i6 = i5 % 2;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        });
        viewModel.getRefreshEvents().observe(this, event -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 105;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.handleTopUpEvent(event);
            if (i4 == 0) {
                throw null;
            }
            int i5 = dispatchCursor + 27;
            dispatchSlot = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 76 / 0;
            }
        });
        viewModel.getOrderEvents().observe(this, event -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 23;
            dispatchCursor = i3 % 128;
            if (i3 % 2 == 0) {
                dispatch(new Object[]{homeOrderDetailActivity, event}, -718535157, 718535172, System.identityHashCode(homeOrderDetailActivity));
                throw null;
            }
            dispatch(new Object[]{homeOrderDetailActivity, event}, -718535157, 718535172, System.identityHashCode(homeOrderDetailActivity));
            int i4 = dispatchCursor + 93;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
        });
        viewModel.getOneOffEvents().observe(this, event -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 119;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.handleRefreshEvent(event);
            if (i4 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i5 = dispatchSlot + 41;
            dispatchCursor = i5 % 128;
            int i6 = i5 % 2;
        });
        viewModel.getErrorEvents().observe(this, event -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 115;
                dispatchSlot = i3 % 128;
                if (i3 % 2 != 0) {
                    dispatch(new Object[]{homeOrderDetailActivity, event}, -1263462524, 1263462552,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 1095549454);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{homeOrderDetailActivity, event}, -1263462524, 1263462552,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 1095549454);
                int i4 = dispatchSlot + 25;
                dispatchCursor = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 15 / 0;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        });
        viewModel.getToastEvents().observe(this, event -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 93;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.observeToastEvents(event);
            int i5 = dispatchCursor + 35;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        viewModel.getDetailEvents().observe(this, event -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 69;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.observeDetailEvents(event);
            int i5 = dispatchCursor + 57;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        ObserveKt.observe(viewModel.getErrorFlow(), this, Lifecycle.State.STARTED, error -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 109;
            dispatchSlot = i3 % 128;
            if (i3 % 2 != 0) {
                homeOrderDetailActivity.showOrderDetailError(error);
                throw null;
            }
            return homeOrderDetailActivity.showOrderDetailError(error);
        });
        ObserveKt.observe(viewModel.getDetailStateFlow(), this, Lifecycle.State.STARTED, detailState -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 59;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = homeOrderDetailActivity.handleNavigationEvent(detailState);
            if (i4 == 0) {
                int i5 = 80 / 0;
            }
            return unit;
        });
        ObserveKt.observe(viewModel.getStateCallbackFlow(), this, Lifecycle.State.STARTED, new HomeOrderStateCallback(this));
        ObserveKt.observe(viewModel.getPriceDetailFlow(), this, Lifecycle.State.STARTED, orderInfo -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 45;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            Router.getInstance().build("/home/PriceDetailActivity").withSerializable("order_info", orderInfo).navigation();
            Unit unit = Unit.INSTANCE;
            int i5 = dispatchCursor + 125;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
            return unit;
        });
        ObserveKt.observe(viewModel.getResultHandlerFlow(), this, Lifecycle.State.STARTED, new HomeOrderResultHandler(this));
        addDisposable(viewModel.getStateObservable().subscribe(errorEvent -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 39;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.observeStateOnUiThread(errorEvent);
            if (i4 == 0) {
                int i5 = 14 / 0;
            }
        }));
        addDisposable(viewModel.getRefreshStateObservable().subscribe(shouldRefresh -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 107;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.updateRefreshState(shouldRefresh);
            int i5 = dispatchSlot + 75;
            dispatchCursor = i5 % 128;
            if (!(i5 % 2 == 0)) {
                return;
            }
            ((Object) null).hashCode();
            throw null;
        }));
        addDisposable(viewModel.getLoadingObservable().subscribe(flag -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 125;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.updateLoadingFlag(flag);
            if (i4 != 0) {
                throw null;
            }
        }));
        LifecycleFlowKt.asLiveData(viewModel.getLoadingFlow()).observe(this, flag -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 57;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.toggleLoadingDialog(flag);
            int i5 = dispatchCursor + 31;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        LifecycleFlowKt.asLiveData(viewModel.getButtonStateFlow()).observe(this, buttonState -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 21;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.handleActionEvent(buttonState);
            if (i4 != 0) {
                throw null;
            }
            int i5 = dispatchSlot + 47;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 14 / 0;
            }
        });
        ObserveKt.observe(viewModel.getStaticInfoFlow(), this, Lifecycle.State.STARTED, visible -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 1;
            dispatchSlot = i3 % 128;
            if (!(!(i3 % 2 == 0))) return homeOrderDetailActivity.setStaticInfoVisible(visible);
            homeOrderDetailActivity.setStaticInfoVisible(visible);
            throw null;
        });
        ObserveKt.observe(viewModel.getRouteFlow(), this, Lifecycle.State.STARTED, route -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 105;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            Postcard postcard = Router.getInstance().build("/home/DriveRouteSDKActivity")
                    .withSerializable("order_info", route.getOrderInfo());
            // the extra key is resolved at runtime
            int i5 = (android.os.Process.myPid() >> 22) + 22699;
            char[] chars = {};
            Object[] decoded = new Object[1];
            decodeString(i5, chars, decoded);
            postcard.withInt(((String) decoded[0]).intern(), route.getAddressIndex())
                    .withSerializable("road_restrction_info", route.getRoadRestrictionInfo())
                    .navigation();
            Unit unit = Unit.INSTANCE;
            int i6 = dispatchCursor + 43;
            dispatchSlot = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        int i1 = dispatchCursor + 45;
        dispatchSlot = i1 % 128;
        if (!(i1 % 2 != 0)) return;
        throw null;
    }

    private Unit handleUiState(HomeOrderDetailViewModel.UiState state) {
        int i = 2 % 2;
        if (!(state instanceof HomeOrderDetailViewModel.UiState.Loaded)) {
            viewMask.setVisibility(View.VISIBLE);
            int i2 = dispatchSlot + 111;
            dispatchCursor = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int i4 = dispatchCursor + 69;
            dispatchSlot = i4 % 128;
            HomeOrderDetailViewModel.UiState.Loaded loaded;
            HomeOrderDetailViewModel.DetailState detail;
            if (i4 % 2 != 0) {
                viewMask.setVisibility(View.INVISIBLE);
                loaded = (HomeOrderDetailViewModel.UiState.Loaded) state;
                detail = loaded.getDetail();
            } else {
                viewMask.setVisibility(View.GONE);
                loaded = (HomeOrderDetailViewModel.UiState.Loaded) state;
                detail = loaded.getDetail();
            }
            bindDetailData(detail, loaded.getItems());
        }
        return Unit.INSTANCE;
    }

    private Unit showDistance(String s) {
        int i = 2 % 2;
        int i2 = dispatchSlot + 57;
        dispatchCursor = i2 % 128;
        int i3 = i2 % 2;
        distanceDisplay.setText(s);
        Unit unit = Unit.INSTANCE;
        int i4 = dispatchCursor + 77;
        dispatchSlot = i4 % 128;
        if (i4 % 2 == 0) {
            return unit;
        }
        ((Object) null).hashCode();
        throw null;
    }

    private Unit handleFooterState(PickUpFooterMapper.FooterState footerState) {
        try {
            int i = 2 % 2;
            int i1 = dispatchCursor + 67;
            dispatchSlot = i1 % 128;
            int i2 = i1 % 2;
            dispatch(new Object[]{this, footerState}, -1124943878, 1124943909,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.home_document_grace_period_dialog_under_review_positive_button)
                    .substring(3, 4).length() + 819566879);
            Unit unit = Unit.INSTANCE;
            int i3 = dispatchSlot + 77;
            dispatchCursor = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 94 / 0;
            }
            return unit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Unit checkTargetSdkVersion(HomeOrderDetailViewModel.AppealResult result) {
        try {
            int i = 2 % 2;
            int i1 = dispatchSlot + 47;
            dispatchCursor = i1 % 128;
            if (i1 % 2 == 0) {
                dispatch(new Object[]{this, result}, -549101436, 549101466,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1001981344);
                Unit unit = Unit.INSTANCE;
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{this, result}, -549101436, 549101466,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1001981344);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Unit updateNavigationIcon(Boolean bool) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 41;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        if (!bool) {
            toolbar.setNavigationIcon(null);
            this.hasShownDialog = true;
        } else {
            int i4 = dispatchCursor + 111;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
            this.hasShownDialog = false;
        }
        return Unit.INSTANCE;
    }

    private static Object showMaskingDialog(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        Unit unit = (Unit) args[1];
        int i = 2 % 2;
        int i2 = dispatchCursor + 37;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            BottomMaskingDialog.Companion.showDialog(activity.getSupportFragmentManager(), true, "BOTTOM_MASKING_DIALOG");
        } else {
            BottomMaskingDialog.Companion.showDialog(activity.getSupportFragmentManager(), false, "BOTTOM_MASKING_DIALOG");
        }
        return Unit.INSTANCE;
    }

    private Unit openTopUpWebView(StringPair pair) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 57;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        TopUpWebViewActivity.startFromActivity(this, pair, true, i3 != 0 ? TopUpWebViewActivity.FromSource.PICKUP : TopUpWebViewActivity.FromSource.PICKUP);
        Unit unit = Unit.INSTANCE;
        int i4 = dispatchCursor + 13;
        dispatchSlot = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private void handleTopUpEvent(DriverEvent event) {
        int i = 2 % 2;
        event.handleIfUnconsumed(new HomeOrderTopUpHandler(this));
        int i1 = dispatchCursor + 79;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
    }

    private Unit finishWithSettleBalance(TopUpResult result) {
        int i = 2 % 2;
        Intent intent = new Intent();
        // the extra key is resolved at runtime
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 53047;
        char[] chars = {};
        Object[] decoded = new Object[1];
        decodeString(i1, chars, decoded);
        intent.putExtra(((String) decoded[0]).intern(), new HomeOrderDetailResult.SettleBalance(result));
        setResult(-1, intent);
        finish();
        Unit unit = Unit.INSTANCE;
        int i2 = dispatchCursor + 33;
        dispatchSlot = i2 % 128;
        if (!(i2 % 2 != 0)) return unit;
        throw null;
    }

    private Unit finishWithGenericError() {
        int i = 2 % 2;
        int i1 = dispatchCursor + 69;
        dispatchSlot = i1 % 128;
        Unit unit;
        if (i1 % 2 != 0) {
            dispatch(new Object[]{this,
                    getString(com.garterio.driver.module_home.R.string.app_common_generic_error_message),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
            unit = Unit.INSTANCE;
            int i2 = 30 / 0;
        } else {
            dispatch(new Object[]{this,
                    getString(com.garterio.driver.module_home.R.string.app_common_generic_error_message),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
            unit = Unit.INSTANCE;
        }
        int i2 = dispatchCursor + 31;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    private void handleRefreshEvent(OneOffEmptyEvent event) {
        int i = 2 % 2;
        event.consumeIfNotConsumed(new HomeOrderRefreshAction(this));
        int i1 = dispatchSlot + 81;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
