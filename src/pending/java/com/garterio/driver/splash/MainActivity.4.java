package com.garterio.driver.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import app.driver.AccessChecker;
import app.driver.ActivityAdResultHandler;
import app.driver.ActivityDpdChangeObserver;
import app.driver.ActivityDpdEventObserver;
import app.driver.ActivityDpdUpdateObserver;
import app.driver.ActivityMainBinding;
import app.driver.ActivityViewModelStateHandler;
import app.driver.CaptureListener;
import app.driver.ContentHolder;
import app.driver.DataObserver;
import app.driver.DeepLinkHandler;
import app.driver.DeviceInfoHelper;
import app.driver.Event;
import app.driver.EventFlow;
import app.driver.Injected;
import app.driver.Logger5;
import app.driver.MainActivityContract;
import app.driver.ObservableData;
import app.driver.ObserveKt;
import app.driver.OneOffEmptyEvent;
import app.driver.OnPauseListener;
import app.driver.ResultLauncher;
import app.driver.Router;
import app.driver.WebNavigator;
import com.components.tooltip.CommonTooltip;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.entity.LoadingState;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.onboarding.DriverOnboarding;
import com.garterio.lib_common.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract,
        OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {
    public static boolean sLaunchFlag;
    // Counters that decide which branch runs at the start and end of most methods.
    private static int sBranchSeed;
    private static int sBranchState;
    private ResultLauncher<Intent> settingsLauncher;
    private AudioManager audioManager;
    private CommonTooltip tooltip;
    private ActivityMainBinding binding;
    CommonTooltip activeTooltip;
    private ContentHolder contentHolder;
    MainActivityViewModel viewModel;
    private DeepLinkHandler deepLinkHandler;
    private DeviceInfoHelper deviceInfoHelper;
    @Injected
    public Logger5 appLogger;
    private final int requestCode;
    private final String clickTag;
    private final String eventTag;
    private DeliveryMode deliveryMode;
    private final Handler mainHandler;
    private boolean isInitialized;
    private boolean isAppLaunching;
    private int retryCount;
    private boolean isPermissionGranted;

    private void observeViewModel() {
        int zero = 2 % 2;
        MainActivityViewModel model = viewModel;
        ((ObservableData) MainActivityViewModel.dispatch(new Object[]{model}, 1450432648, -1450432638,
                System.identityHashCode(model))).observe(this, new ActivityDpdEventObserver(this));
        MainActivity activity = this;

        viewModel.getSessionState().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 91;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            activity.observeSessionState(event);
            int second = sBranchState + 53;
            sBranchSeed = second % 128;
            if (second % 2 != 0) {
                throw null;
            }
        });

        ObserveKt.observe(viewModel.getQualityTooltipState(), this, Lifecycle.State.RESUMED,
                u -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 117;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.showQualityTooltip(u);
                    int second = sBranchSeed + 11;
                    sBranchState = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        ObserveKt.observe(viewModel.getLoadingState(), this, Lifecycle.State.STARTED,
                s -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 1;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.handleLoadingState(s);
                    int second = sBranchState + 97;
                    sBranchSeed = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        MainActivityViewModel model1 = viewModel;
        ObserveKt.observe((EventFlow) MainActivityViewModel.dispatch(new Object[]{model1}, -1622966388, 1622966402,
                System.identityHashCode(model1)), this, Lifecycle.State.CREATED,
                b -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 31;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.handleToggleState(b);
                    int second = sBranchState + 57;
                    sBranchSeed = second % 128;
                    if (second % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });

        ObserveKt.observe(viewModel.getAdResultEvents(), this, Lifecycle.State.STARTED,
                new ActivityAdResultHandler(this));

        viewModel.getTogglePauseChangeEvent().observe(this, new ActivityDpdChangeObserver(this));

        viewModel.getOnboardingRequiredEvent().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 35;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            activity.navigateToOnboarding(event);
            if (firstParity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int second = sBranchState + 81;
            sBranchSeed = second % 128;
            if (second % 2 != 0) {
                int fault = 35 / 0;
            }
        });

        viewModel.getReferralProgramPageEvent().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 89;
            sBranchState = first % 128;
            int firstParity = first % 2;
            activity.showReferralProgram(event);
            if (firstParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int second = sBranchState + 41;
            sBranchSeed = second % 128;
            int secondParity = second % 2;
        });

        viewModel.getUpdateEvent().observe(this, new ActivityDpdUpdateObserver(this));

        ObserveKt.observe(viewModel.getOrderDetailEvent(), this, Lifecycle.State.STARTED,
                s -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchState + 107;
                    sBranchSeed = first % 128;
                    if (first % 2 != 0) {
                        activity.onOrderDetailRequested(s);
                        throw null;
                    }
                    Unit result = activity.onOrderDetailRequested(s);
                    int second = sBranchSeed + 5;
                    sBranchState = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        viewModel.getRegionConfigEvent().observe(this, this::showLocalLocationDialog);

        MainActivityViewModel model2 = viewModel;
        ((ObservableData) MainActivityViewModel.dispatch(new Object[]{model2}, -1222204308, 1222204332,
                System.identityHashCode(model2))).observe(this, (DataObserver<OneOffEmptyEvent>) event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 33;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            dispatch(new Object[]{activity, event}, -1061494047, 1061494051, System.identityHashCode(activity));
            int second = sBranchState + 33;
            sBranchSeed = second % 128;
            int secondParity = second % 2;
        });
        int last = sBranchSeed + 63;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    private void observePolicyState(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.PolicyState, Unit>) state -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 5;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            Unit result = activity.handlePolicyState(state);
            int second = sBranchSeed + 81;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                int fault = 83 / 0;
            }
            return result;
        });
        int last = sBranchState + 23;
        sBranchSeed = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    private Unit handlePolicyState(MainActivityViewModel.PolicyState state) {
        int zero = 2 % 2;
        int first = sBranchSeed + 15;
        sBranchState = first % 128;
        int firstParity = first % 2;
        handlePolicyResult(state.isRequired(), state.isUpdated());
        Unit result = Unit.INSTANCE;
        int second = sBranchState + 75;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
        return result;
    }

    private void observeSessionState(Event event) {
        int zero = 2 % 2;
        event.handleIfUnconsumed(new ActivityViewModelStateHandler(this));
        int last = sBranchSeed + 7;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    private Unit handleTabState(MainActivityViewModel.ViewState viewState) {
        int zero = 2 % 2;
        int first = sBranchSeed + 59;
        sBranchState = first % 128;
        Unit result;
        if (first % 2 == 0) {
            handleErrorResult(viewState.isError(), viewState.getAction());
            result = Unit.INSTANCE;
            int fault = 17 / 0;
        } else {
            handleErrorResult(viewState.isError(), viewState.getAction());
            result = Unit.INSTANCE;
        }
        int second = sBranchSeed + 5;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            int fault = 26 / 0;
        }
        return result;
    }

    private Unit showQualityTooltip(Unit u) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 31;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            dispatch(new Object[]{this}, -1960031705, 1960031715,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.personal_driver_profile_driver_quality_tooltips)
                    .substring(12, 13).length() + 2111779523);
            Unit result = Unit.INSTANCE;
            int second = sBranchSeed + 73;
            sBranchState = second % 128;
            int secondParity = second % 2;
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private Unit handleLoadingState(LoadingState loadingState) {
        int zero = 2 % 2;
        int first = sBranchSeed + 35;
        sBranchState = first % 128;
        if (first % 2 == 0) {
            updateLoadingState(loadingState);
            Unit result = Unit.INSTANCE;
            throw null;
        }
        updateLoadingState(loadingState);
        return Unit.INSTANCE;
    }

    private Unit handleToggleState(Boolean value) {
        int zero = 2 % 2;
        int first = sBranchSeed + 75;
        sBranchState = first % 128;
        int firstParity = first % 2;
        stopBackgroundServices();
        Unit result = Unit.INSTANCE;
        int second = sBranchSeed + 41;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private Unit handleAdResult(AdResult advertisement) {
        int zero = 2 % 2;
        int first = sBranchState + 105;
        sBranchSeed = first % 128;
        if (first % 2 != 0) {
            showAdvertisementDialog(advertisement);
            Unit result = Unit.INSTANCE;
            throw null;
        }
        showAdvertisementDialog(advertisement);
        Unit result = Unit.INSTANCE;
        int second = sBranchSeed + 9;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private void observePermissionState(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.PermissionState, Unit>) permission -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 123;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            Unit result = activity.handlePermissionState(permission);
            int second = sBranchSeed + 97;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                throw null;
            }
            return result;
        });
        int last = sBranchSeed + 85;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            int fault = 89 / 0;
        }
    }

    private Unit handlePermissionState(MainActivityViewModel.PermissionState permission) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 33;
            sBranchSeed = first % 128;
            Unit result;
            if (first % 2 != 0) {
                dispatch(new Object[]{this, Boolean.valueOf(permission.isGranted())}, -647196812, 647196834,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
                result = Unit.INSTANCE;
                int fault = 18 / 0;
            } else {
                dispatch(new Object[]{this, Boolean.valueOf(permission.isGranted())}, -647196812, 647196834,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
                result = Unit.INSTANCE;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void navigateToOnboarding(OneOffEmptyEvent event) {
        int zero = 2 % 2;
        int first = sBranchState + 65;
        sBranchSeed = first % 128;
        Postcard postcard;
        int navigationCode;
        if (first % 2 != 0) {
            postcard = Router.instance().postcardFor("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/main/MainActivity");
            navigationCode = 0;
        } else {
            postcard = Router.instance().postcardFor("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/main/MainActivity");
            navigationCode = 1;
        }
        postcard.navigation(this, navigationCode);
        int second = sBranchState + 41;
        sBranchSeed = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
    }

    private void showReferralProgram(Event event) {
        int zero = 2 % 2;
        int first = sBranchState + 27;
        sBranchSeed = first % 128;
        int firstParity = first % 2;
        DriverOnboarding.ReferralInfo referralInfo = (DriverOnboarding.ReferralInfo) event.consume();
        if (referralInfo != null) {
            appLogger.debug("MainActivity getShowReferralProgram referralInfo:" + referralInfo);
            WebNavigator.openReferralProgram(this, referralInfo);
        }
        int second = sBranchState + 49;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
    }

    private void observeNavigationEvent(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.Effect, Unit>) effect -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 33;
            sBranchState = first % 128;
            int firstParity = first % 2;
            Object[] args = new Object[2];
            if (firstParity == 0) {
                args[0] = activity;
                args[1] = effect;
                Unit result = (Unit) dispatch(args, 1639575953, -1639575935, System.identityHashCode(activity));
                throw null;
            }
            args[0] = activity;
            args[1] = effect;
            return (Unit) dispatch(args, 1639575953, -1639575935, System.identityHashCode(activity));
        });
        int last = sBranchState + 5;
        sBranchSeed = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    private static Object handleEffect(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        MainActivityViewModel.Effect effect = (MainActivityViewModel.Effect) args[1];
        int zero = 2 % 2;
        if (effect instanceof MainActivityViewModel.Effect.TabSelect) {
            MainActivityViewModel.Effect.TabSelect tabSelect = (MainActivityViewModel.Effect.TabSelect) effect;
            activity.binding.mainTab.setCurrentTag(activity.resolveTabTag(tabSelect.getTabs()));
        } else if (effect instanceof MainActivityViewModel.Effect.OpenWebWithClose) {
            int first = sBranchSeed + 81;
            sBranchState = first % 128;
            int firstParity = first % 2;
            MainActivityViewModel.Effect.OpenWebWithClose o = (MainActivityViewModel.Effect.OpenWebWithClose) effect;
            WebNavigator.openHelpCenter(activity, o.getUrl(), "", false);
        } else if (effect instanceof MainActivityViewModel.Effect.OpenWeb) {
            MainActivityViewModel.Effect.OpenWeb o2 = (MainActivityViewModel.Effect.OpenWeb) effect;
            WebNavigator.openWebView(activity, o2.getUrl(), "");
        }
        Unit result = Unit.INSTANCE;
        int last = sBranchSeed + 21;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            int fault = 4 / 0;
        }
        return result;
    }

    private Unit onOrderDetailRequested(String orderId) {
        int zero = 2 % 2;
        int first = sBranchState + 99;
        sBranchSeed = first % 128;
        int firstParity = first % 2;
        navigateToOrderDetail(orderId);
        Unit result = Unit.INSTANCE;
        int second = sBranchState + 67;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
        return result;
    }

    private static Object handleDepositAction(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        OneOffEmptyEvent event = (OneOffEmptyEvent) args[1];
        int zero = 2 % 2;
        event.consumeIfNotConsumed(() -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 19;
            sBranchState = first % 128;
            if (first % 2 == 0) {
                activity.showDepositTransferred();
                ((Object) null).hashCode();
                throw null;
            }
            return activity.showDepositTransferred();
        });
        int last = sBranchSeed + 117;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private Unit showDepositTransferred() {
        try {
            int zero = 2 % 2;
            int first = sBranchSeed + 85;
            sBranchState = first % 128;
            Unit result;
            if (first % 2 == 0) {
                dispatch(new Object[]{this, getString(com.garterio.driver.main.R.string.order_hall_deposit_transferred)},
                        -327296853, 327296864,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label)
                        .substring(10, 11).codePointAt(0) - 565449092);
                result = Unit.INSTANCE;
                int fault = 11 / 0;
            } else {
                dispatch(new Object[]{this, getString(com.garterio.driver.main.R.string.order_hall_deposit_transferred)},
                        -327296853, 327296864,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label)
                        .substring(10, 11).codePointAt(0) - 565449092);
                result = Unit.INSTANCE;
            }
            int second = sBranchSeed + 93;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                int fault = 15 / 0;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void navigateToOrderDetail(String orderId) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 89;
            sBranchSeed = first % 128;
            if (first % 2 != 0) {
                AccessChecker.hasLocationAccess();
                throw null;
            }
            if (AccessChecker.hasLocationAccess()) {
                Intent intent = getIntent();
                Postcard postcard = Router.instance().postcardFor("/record/RecordOrderDetailRoutingActivity");
                int packageCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) + 6;
                int sdkCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
                char[] encoded = {};
                int greenOffset = 10 - Color.green(0);
                // The bundle key for the order id is decoded at runtime.
                Object[] decoded = new Object[1];
                decodeString(packageCode, sdkCode, encoded, false, greenOffset, decoded);
                postcard.withString(((String) decoded[0]).intern(), orderId)
                        .withString("order_detail_start_source", intent.getStringExtra("order_detail_start_source"))
                        .withBoolean("order_detail_force_update", intent.getBooleanExtra("order_detail_force_update", false))
                        .withBoolean("go_to_send_bill", intent.getBooleanExtra("go_to_send_bill", false))
                        .withBoolean("order_detail_launch_from_dialog", true)
                        .withBoolean("order_pickup", false)
                        .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                                getClass().getSimpleName() + " switchTo: " + orderId)
                        .navigation(this, 3);
                int second = sBranchSeed + 49;
                sBranchState = second % 128;
                int secondParity = second % 2;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

}
