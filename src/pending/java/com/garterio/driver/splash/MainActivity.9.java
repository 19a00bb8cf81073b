package com.garterio.driver.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.tooltip.CommonTooltip;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.common_android.push.clickaction.data.OrderSignPickupSuccessPCData;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.mvp.IPresenter;

import app.driver.ActivityMainBinding;
import app.driver.ActivityStringConsumer;
import app.driver.ApiResult;
import app.driver.AppLogger;
import app.driver.CaptureListener;
import app.driver.ContentHolder;
import app.driver.FleetNotificationRepository;
import javax.inject.Inject;
import app.driver.LocationCheckResultLauncher;
import app.LocationDialogHelper;
import app.driver.LocationDialogResult;
import app.driver.MainActivityContract;
import app.driver.OnPauseListener;
import app.Router;
import app.driver.VerificationState;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract, OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {

    public static boolean sLaunchFlag;
    private static int callCounter2;
    private static int decodeStateB;

    private String pendingRoute;
    private ActivityMainBinding binding;
    CommonTooltip mainTooltip;
    private ContentHolder contentHolder;
    MainActivityViewModel viewModel;
    private boolean isResumed;
    private LocationDialogHelper dataProvider;

    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;

    @Inject
    public AppLogger appLogger;

    @IoScheduler
    @Inject
    public Scheduler ioScheduler;

    @Inject
    public FleetNotificationRepository notificationRepository;

    private boolean isFromDeepLink;
    private final String eventTag;
    private final String clickTag;
    private final CompositeDisposable disposables;
    private String missionRef;
    private final LocationCheckResultLauncher activityLauncher;
    private final Function2<VerificationState, LocationDialogResult, Unit> eventHandler;

    @Subscriber(tag = "push_vehicle_change_review_result_update")
    public void onVehicleChangeResultUpdate(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 21;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        showVehicleInfoChangeDialogs();
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = callCounter2 + 75;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Target of dispatch(): asks the presenter to refresh the driver info
    private static Object callRefreshDriverInfo(Object[] os) {
        MainActivity activity = (MainActivity) os[0];
        boolean booleanValue = (Boolean) os[1];
        int i = 2 % 2;
        int i2 = callCounter2 + 57;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter mPresenter = activity.mPresenter;
            ((Object) null).hashCode();
            throw null;
        }
        if (activity.mPresenter != null) {
            activity.mPresenter.refreshDriverInfo(booleanValue);
            int i3 = callCounter2 + 83;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = callCounter2 + 69;
        decodeStateB = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    @Subscriber(tag = "event_car_sticker_update")
    public void onCarStickerUpdate(String s) {
        try {
            int i = 2 % 2;
            int i2 = callCounter2 + 21;
            decodeStateB = i2 % 128;
            int i3 = i2 % 2;
            dispatch(new Object[]{this, Boolean.valueOf(true)}, 459546047, -459546018,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
            int i4 = decodeStateB + 75;
            callCounter2 = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Subscriber(tag = "push_notification")
    public void onRecivePushNotification(HashMap<String, Object> hashMap) {
        int i = 2 % 2;
        int i2 = decodeStateB + 17;
        callCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            String str = (String) hashMap.get("message");
            String str2 = (String) hashMap.get("title");
            FragmentActivity activity = (FragmentActivity) dispatch(new Object[]{this}, -1723221382, 1723221388,
                    System.identityHashCode(this));
            if (activity != null) {
                int i3 = callCounter2 + 73;
                decodeStateB = i3 % 128;
                int i4 = i3 % 2;
                if (str != null) {
                    CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
                    int i5 = com.garterio.driver.main.R.string.cashout_page_dialog_positive_button;
                    factory.newInstance(new DialogData(str2, str, getString(i5), null, true, -1), "").showNow(activity.getSupportFragmentManager(), null);
                }
            }
            return;
        }
        String str3 = (String) hashMap.get("message");
        String str4 = (String) hashMap.get("title");
        FragmentActivity activity2 = (FragmentActivity) dispatch(new Object[]{this}, -1723221382, 1723221388,
                System.identityHashCode(this));
        ((Object) null).hashCode();
        throw null;
    }

    @Subscriber(tag = "push_order_complete")
    public void onRecivePushOrderComplete(final String str) {
        int i = 2 % 2;
        Disposable subscribe = this.notificationRepository.fetchNotificationQueueRx().subscribeOn(this.ioScheduler).observeOn(this.androidScheduler).subscribe(new ActivityStringConsumer(this, str));
        this.disposables.add(subscribe);
        int i2 = callCounter2 + 51;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
    }

    private void handleOrderCompleteQueue(final String str, ApiResult apiResult) throws Exception {
        int i = 2 % 2;
        int i2 = callCounter2 + 45;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        NotificationQueue dataOrNull = (NotificationQueue) apiResult.getDataOrNull();
        if (dataOrNull == null || dataOrNull.getNotifications().size() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    int i4 = 2 % 2;
                    int i5 = callCounter2 + 101;
                    decodeStateB = i5 % 128;
                    int i6 = i5 % 2;
                    openOrderDetail(str);
                    if (i6 == 0) {
                        throw null;
                    }
                });
            }
        }
        int i4 = callCounter2 + 87;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void openOrderDetail(String str) {
        try {
            int i = 2 % 2;
            Bundle bundle = new Bundle();
            int i2 = 111 - TextUtils.indexOf("", "", 0);
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.record_you_dont_open_take_phot_permission)
                    .substring(38, 39).length() + 7;
            char[] cs = {};
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
            Object[] objArr = new Object[1];
            decodeString(i2, i3, cs, false, i4, objArr);
            bundle.putString(((String) objArr[0]).intern(), str);
            bundle.putBoolean("order_detail_launch_from_dialog", true);
            Router.getInstance().build("/record/RecordOrderDetailRoutingActivity").with(bundle)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                    getClass().getSimpleName() + " push order complete: " + str).navigation(this);
            MainActivityViewModel model = viewModel;
            MainActivityViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1898294731, -1898294714,
                    System.identityHashCode(model));
            int i5 = decodeStateB + 81;
            callCounter2 = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Subscriber(tag = "event_order_complete_reared")
    public void onOrderCompleteReared(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 65;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        observeNotificationCount(false);
        int i4 = decodeStateB + 5;
        callCounter2 = i4 % 128;
        int i5 = i4 % 2;
    }

    @Subscriber(tag = "event_order_complete")
    public void onOrderComplete(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 59;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        observeNotificationCount(false);
    }

    @Subscriber(tag = "event_order_cancel")
    public void onOrderCancel(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 125;
        decodeStateB = i2 % 128;
        observeNotificationCount(i2 % 2 == 0);
    }

    @Subscriber(tag = "account_complete")
    public void onReciveAccountComplete(DriverAccountInfoResult driverAccountInfoResult) {
        int i = 2 % 2;
        int i2 = callCounter2 + 81;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        initPresenterOnce();
        if (i3 == 0) {
            int i4 = 21 / 0;
        }
    }

    @Subscriber(tag = "push_take_reward")
    public void onRecivePushTakeReward(String s) {
        int i = 2 % 2;
        if (binding.mainTab.getSelectedTabTag().equals(MainActivityViewModel.MainTabs.MISSION.getTag())) {
            int i2 = callCounter2 + 55;
            decodeStateB = i2 % 128;
            if (i2 % 2 == 0) {
                EventBus.getDefault().post("onRadioTaskClicked", "clickTask");
                ((Object) null).hashCode();
                throw null;
            }
            EventBus.getDefault().post("onRadioTaskClicked", "clickTask");
        } else {
            showRewardTooltip();
            int i3 = decodeStateB + 29;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = callCounter2 + 41;
        decodeStateB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    @Subscriber(tag = "push_dimission_new")
    public void onRecivePushDmissionNew(Object obj) {
        int i = 2 % 2;
        int i2 = callCounter2 + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        showMissionTooltip();
        int i4 = callCounter2 + 11;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Subscriber(tag = "push_rear_pay")
    public void onReceivePushRearPay(final String str) {
        try {
            int i = 2 % 2;
            int i2 = decodeStateB + 71;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            if (!this.isResumed) {
                return;
            }
            Bundle bundle = new Bundle();
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 87;
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
            char[] cs = {};
            int i6 = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] objArr = new Object[1];
            decodeString(i4, i5, cs, false, i6, objArr);
            bundle.putString(((String) objArr[0]).intern(), str);
            Router.getInstance().build("/record/RecordOrderDetailRoutingActivity").with(bundle)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                    getClass().getSimpleName() + " push rear pay: " + str).navigation(this);
            int i7 = callCounter2 + 61;
            decodeStateB = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 20 / 0;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Subscriber(tag = "order_pickup_success")
    public void onEventOrderPickupSuccess(String str) {
        int i = 2 % 2;
        int i2 = decodeStateB;
        int i3 = i2 + 75;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
        this.pendingRoute = str;
        int i5 = i2 + 11;
        callCounter2 = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 61 / 0;
        }
    }

    @Subscriber(tag = "order_sign_pickup_success")
    public void onEventPkOrderSuccess(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        int i = 2 % 2;
        Disposable subscribe = this.notificationRepository.fetchNotificationQueueRx().subscribeOn(this.ioScheduler).observeOn(this.androidScheduler).subscribe(apiResult -> {
            int i2 = 2 % 2;
            int i3 = decodeStateB + 19;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
            handlePickupQueue(orderSignPickupSuccessPCData, apiResult);
            if (i4 != 0) {
                throw null;
            }
        });
        this.disposables.add(subscribe);
        int i2 = decodeStateB + 91;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
    }

    private void handlePickupQueue(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData, ApiResult apiResult) throws Exception {
        int i = 2 % 2;
        int i2 = decodeStateB + 119;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        NotificationQueue dataOrNull = (NotificationQueue) apiResult.getDataOrNull();
        if (dataOrNull != null) {
            int i4 = callCounter2 + 65;
            decodeStateB = i4 % 128;
            int i5 = i4 % 2;
            if (dataOrNull.getNotifications().size() != 0) {
                return;
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    int i6 = 2 % 2;
                    int i7 = callCounter2 + 105;
                    decodeStateB = i7 % 128;
                    int i8 = i7 % 2;
                    dispatch(new Object[]{this, orderSignPickupSuccessPCData}, 2071015355, -2071015324,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 1104299849);
                    int i9 = decodeStateB + 15;
                    callCounter2 = i9 % 128;
                    if (i9 % 2 != 0) {
                        throw null;
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            });
            int i6 = decodeStateB + 19;
            callCounter2 = i6 % 128;
            int i7 = i6 % 2;
        }
    }

    // Target of dispatch(): runs the location check before opening the order detail
    private static Object callCheckLocationAndJump(Object[] os) {
        MainActivity activity = (MainActivity) os[0];
        OrderSignPickupSuccessPCData orderSignPickupSuccessPCData = (OrderSignPickupSuccessPCData) os[1];
        int i = 2 % 2;
        int i2 = decodeStateB + 5;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        activity.checkLocationAndJump(orderSignPickupSuccessPCData);
        int i4 = decodeStateB + 41;
        callCounter2 = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void checkLocationAndJump(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        int i = 2 % 2;
        int i2 = decodeStateB + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.activityLauncher.checkLocation(this, dialogResult -> {
                int i3 = 2 % 2;
                int i4 = decodeStateB + 1;
                callCounter2 = i4 % 128;
                if (i4 % 2 != 0) {
                    showLocationDialog(dialogResult);
                    ((Object) null).hashCode();
                    throw null;
                }
                Unit result = showLocationDialog(dialogResult);
                int i5 = callCounter2 + 93;
                decodeStateB = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return result;
            }, () -> {
                int i3 = 2 % 2;
                int i4 = callCounter2 + 29;
                decodeStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    jumpToOrderDetail(orderSignPickupSuccessPCData);
                    throw null;
                }
                Unit result = jumpToOrderDetail(orderSignPickupSuccessPCData);
                int i5 = decodeStateB + 77;
                callCounter2 = i5 % 128;
                int i6 = i5 % 2;
                return result;
            });
            int i3 = decodeStateB + 79;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private Unit showLocationDialog(LocationDialogResult dialogResult) {
        int i = 2 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (dataProvider == null) {
                dataProvider = new LocationDialogHelper();
            }
            dataProvider.show(getApplicationContext(), getSupportFragmentManager(), dialogResult, eventHandler);
            int i2 = decodeStateB + 27;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = callCounter2 + 83;
        decodeStateB = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    private Unit jumpToOrderDetail(OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        try {
            int i = 2 % 2;
            int i2 = decodeStateB + 25;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            if (!TextUtils.equals(this.pendingRoute, orderSignPickupSuccessPCData.getUuid())) {
                Postcard withBoolean = Router.getInstance().build("/record/RecordOrderDetailRoutingActivity")
                        .withBoolean("order_detail_launch_from_dialog", true);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.personal_payment_method_center_add_payment)
                        .substring(11, 12).length() + 110;
                int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(18) - 92;
                char[] cs = {};
                int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.record_chat_file_not_exist).substring(19, 21)
                        .length() + 8;
                Object[] objArr = new Object[1];
                decodeString(i4, i5, cs, false, i6, objArr);
                withBoolean.withString(((String) objArr[0]).intern(), orderSignPickupSuccessPCData.getUuid())
                        .withString("pick_up_success_message", orderSignPickupSuccessPCData.getPkOrderStatusMessage())
                        .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                        getClass().getSimpleName() + " jump to: " + orderSignPickupSuccessPCData.getUuid()).navigation();
            }
            this.pendingRoute = null;
            appLogger.debug("MainActivity jumpToOrderDetailActivityAfterCheckLocation uuid:" + orderSignPickupSuccessPCData.getUuid());
            int i7 = decodeStateB + 5;
            callCounter2 = i7 % 128;
            if (i7 % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Subscriber(tag = "event_token_invalid")
    public void onEventNoticeTokenInvalid(String s) {
        int i = 2 % 2;
        int i2 = decodeStateB + 107;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        showTokenInvalidMessage();
        int i4 = callCounter2 + 7;
        decodeStateB = i4 % 128;
        int i5 = i4 % 2;
    }
}
