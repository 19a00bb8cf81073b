package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import app.driver.CountdownTimerBuilder;
import app.driver.DocumentGraceDialog;
import app.driver.FragmentLifecycleHooks;
import app.driver.LocationDialogResult;
import app.driver.OrderStateEvent;
import app.driver.OrderUpdateEvent;
import app.driver.ScreenConfig;
import app.driver.SnackBarData;
import butterknife.Unbinder;
import com.components.slidebutton.CommonSlideButton;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.global.driver.common.enums.SnackBarType;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;
import java.util.TimerTask;
import kotlin.Unit;

@ScreenConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity
        implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {

    private static final byte[] encodedBytes = {};
    // Rolling counters that drive the branch parity checks below.
    private static int dispatchCounter;
    private static int dispatchIndex;
    private Handler handler;
    private CountdownTimerBuilder pollingHelper;
    private TimerTask refreshTimerTask;
    private Unbinder unbinder;
    HomeOrderDetailViewModel viewModel;
    protected CompositeDisposable disposables;
    private final String trackKey;
    private final String labelSecondary;
    private final String extraKey;
    private BottomSheetDialog bottomSheetDialog;
    private final String driverIdKey;
    private final String orderKey;
    private final Rect visibleRect;
    private final View.OnLayoutChangeListener layoutChangeListener;
    boolean canNavigate;

    private static Object dispatchTopUpResult(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        TopUpResult topUpResult = (TopUpResult) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 3;
        dispatchCounter = step % 128;
        int parity = step % 2;
        Unit unit = instance.finishWithSettleBalance(topUpResult);
        int next = dispatchCounter + 121;
        dispatchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return unit;
    }

    private static Object dispatchAppealResult(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        HomeOrderDetailViewModel.DispatchAppealResult appealResult =
                (HomeOrderDetailViewModel.DispatchAppealResult) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 121;
        dispatchCounter = step % 128;
        int parity = step % 2;
        Unit unit = instance.checkTargetSdkVersion(appealResult);
        if (parity != 0) {
            int trap = 80 / 0;
        }
        int next = dispatchIndex + 119;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private static Object dispatchPackageCheck(Object[] args) {
        try {
            HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
            String screen = (String) args[1];
            Bundle extras = (Bundle) args[2];
            int base = 2 % 2;
            int step = dispatchIndex + 81;
            dispatchCounter = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{instance, screen, extras}, 635599913, -635599893,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 32670843);
            int next = dispatchIndex + 93;
            dispatchCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static Object dispatchDialogResult(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        DocumentGraceDialog.Result dialogResult = (DocumentGraceDialog.Result) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 119;
        dispatchCounter = step % 128;
        int parity = step % 2;
        Unit unit = instance.showDocumentUnderReviewDialog(dialogResult);
        int next = dispatchCounter + 39;
        dispatchIndex = next % 128;
        int nextParity = next % 2;
        return unit;
    }

    private static Object dispatchPageEvent(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        LocationDialogResult pageEvent = (LocationDialogResult) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 91;
        dispatchCounter = step % 128;
        int parity = step % 2;
        Unit unit = instance.showStateDialog(pageEvent);
        int next = dispatchCounter + 19;
        dispatchIndex = next % 128;
        int nextParity = next % 2;
        return unit;
    }

    private static Object dispatchActionEvent(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        SnackBarData snackData = (SnackBarData) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 105;
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            instance.showSnackBar(snackData);
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = instance.showSnackBar(snackData);
        int next = dispatchIndex + 111;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    private static Object dispatchTouchEvent(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        View view = (View) args[1];
        MotionEvent event = (MotionEvent) args[2];
        int base = 2 % 2;
        int step = dispatchCounter + 45;
        dispatchIndex = step % 128;
        boolean result;
        if (step % 2 == 0) {
            result = (Boolean) dispatch(new Object[]{instance, view, event}, -1317256297, 1317256326,
                    System.identityHashCode(instance));
            int trap = 75 / 0;
        } else {
            result = (Boolean) dispatch(new Object[]{instance, view, event}, -1317256297, 1317256326,
                    System.identityHashCode(instance));
        }
        int next = dispatchCounter + 5;
        dispatchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object dispatchStatusResult(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        HomeOrderDetailViewModel.DispatchStatusResult status =
                (HomeOrderDetailViewModel.DispatchStatusResult) args[1];
        int base = 2 % 2;
        int step = dispatchCounter + 77;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            instance.showDialogEvent(status);
            ((Object) null).hashCode();
            throw null;
        }
        return instance.showDialogEvent(status);
    }

    @Override
    public void attachBaseContext(Context base) {
        int zero = 2 % 2;
        int step = dispatchIndex + 119;
        dispatchCounter = step % 128;
        int parity = step % 2;
        super.attachBaseContext(base);
        int next = dispatchCounter + 31;
        dispatchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int base = 2 % 2;
        int step = dispatchCounter + 47;
        dispatchIndex = step % 128;
        int parity = step % 2;
        super.onPause();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = dispatchIndex + 51;
        dispatchCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void onResume() {
        int base = 2 % 2;
        int step = dispatchIndex + 115;
        dispatchCounter = step % 128;
        int parity = step % 2;
        super.onResume();
        if (parity != 0) {
            int trap = 60 / 0;
        }
    }

    @Override
    public void onStart() {
        int base = 2 % 2;
        int step = dispatchIndex + 23;
        dispatchCounter = step % 128;
        int parity = step % 2;
        super.onStart();
        int next = dispatchIndex + 69;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void showSnackBar(String str, SnackBarType type) {
        dispatch(new Object[]{this, str, type}, 1375123163, -1375123144, System.identityHashCode(this));
    }

    private void showPermissionToast(String title, String message) {
        try {
            dispatch(new Object[]{this, title, message}, 1220391004, -1220391000,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.login_go_to_setting_allow_persmission)
                    .substring(23, 24).length() - 1301082942);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void handleExpireEvent(HomeOrderDetailViewModel.DispatchExpireEvent expireEvent) {
        try {
            dispatch(new Object[]{this, expireEvent}, 1901915851, -1901915838,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.app_common_10).substring(4, 5).length()
                    + 1748126269);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void showFacialRecognitionHint() {
        try {
            dispatch(new Object[]{this}, 303865558, -303865550,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.facial_recognition_subtitle_education)
                    .substring(2, 3).length() - 1178134651);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void showOrderExpireTime() {
        try {
            dispatch(new Object[]{this}, 1759397577, -1759397566,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.record_order_expire_time).substring(5, 6)
                    .codePointAt(0) - 336370137);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void refreshOrderDetail2() {
        dispatch(new Object[]{this}, 817708201, -817708196, System.identityHashCode(this));
    }

    private void handleOrderState(OrderStateEvent state) {
        try {
            dispatch(new Object[]{this, state}, 737209802, -737209781,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 1425931488);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private Unit onUnitResult(Unit unit) {
        try {
            return (Unit) dispatch(new Object[]{this, unit}, -744946533, 744946543,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.record_order_appeal_submitted_btn_desc)
                    .substring(8, 9).codePointAt(0) - 2126039093);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void handlePackageCheck(Boolean aBoolean) {
        try {
            dispatch(new Object[]{this, aBoolean}, -1837578320, 1837578346,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) + 1097724779);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void checkTargetSdk(Boolean driver) {
        try {
            dispatch(new Object[]{this, driver}, 1492574348, -1492574326,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void openOrderScreen(HomeOrderDetailViewModel.DispatchStatusResult status, String activeOrderScreen,
                                 Bundle bundle) {
        dispatch(new Object[]{this, status, activeOrderScreen, bundle}, -1036640760, 1036640783,
                System.identityHashCode(this));
    }

    private void handleOrderEvent(OrderUpdateEvent orderUpdateEvent) {
        try {
            dispatch(new Object[]{this, orderUpdateEvent}, -1263462524, 1263462552,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1095549454);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private Unit observeState() {
        return (Unit) dispatch(new Object[]{this}, 1481035095, -1481035079, System.identityHashCode(this));
    }

    private void onOrderEventUpdate(OrderUpdateEvent orderUpdateEvent) {
        dispatch(new Object[]{this, orderUpdateEvent}, -718535157, 718535172, System.identityHashCode(this));
    }

    private void navigateWithBundle(String screen, Bundle options) {
        try {
            dispatch(new Object[]{this, screen, options}, 635599913, -635599893,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 32670843);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void navigateToWebView(String url, Bundle bundle) {
        try {
            dispatch(new Object[]{this, url, bundle}, -645297582, 645297589,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.module_home.R.string.webkit_activity_not_found).substring(11, 12)
                    .codePointAt(0) + 2079914448);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private boolean onSlideTouch(View view, MotionEvent motionEvent) {
        return (Boolean) dispatch(new Object[]{this, view, motionEvent}, -1317256297, 1317256326,
                System.identityHashCode(this));
    }

    private void showGraceDialog(DocumentGraceDialog.Result dialogResult) {
        try {
            dispatch(new Object[]{this, dialogResult}, -1124943878, 1124943909,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.home_document_grace_period_dialog_under_review_positive_button)
                    .substring(3, 4).length() + 819566879);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void handleAppealResult(HomeOrderDetailViewModel.DispatchAppealResult appealResult) {
        try {
            dispatch(new Object[]{this, appealResult}, -549101436, 549101466,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1001981344);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void checkTargetSdkVersion() {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void refreshDataAndUi() {
        dispatch(new Object[]{this}, 60996302, -60996290, System.identityHashCode(this));
    }

    private void onCancelClick(View view) {
        int base = 2 % 2;
        int step = dispatchCounter + 91;
        dispatchIndex = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        showBottomSheet(view);
        if (parity == 0) {
            int trap = 65 / 0;
        }
        int next = dispatchCounter + 111;
        dispatchIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    private void onConfirmClick(View view) {
        int base = 2 % 2;
        int step = dispatchIndex + 95;
        dispatchCounter = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        onQuitButtonClick(view);
        int next = dispatchCounter + 5;
        dispatchIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void onBackClick(View view) {
        int base = 2 % 2;
        int step = dispatchCounter + 69;
        dispatchIndex = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        recheckTargetSdkVersion(view);
        if (parity == 0) {
            throw null;
        }
    }

    private void onSubmitClick(View view) {
        int base = 2 % 2;
        int step = dispatchCounter + 109;
        dispatchIndex = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        checkTargetSdkVersion(view);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void updateViewEnabled(View view, Boolean enabled) {
        dispatch(new Object[]{this, view, enabled}, -74656514, 74656528, System.identityHashCode(this));
    }

    public static boolean onTouchStatic(HomeOrderDetailActivity activity, View view, MotionEvent motionEvent) {
        return (Boolean) dispatch(new Object[]{activity, view, motionEvent}, -178498908, 178498909,
                (int) System.currentTimeMillis());
    }

    public static Unit handleOrderStatusResult(HomeOrderDetailActivity homeOrderDetailActivity,
                                               HomeOrderDetailViewModel.DispatchStatusResult statusResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, statusResult}, 1308912887, -1308912887,
                (int) System.currentTimeMillis());
    }

    public static void openStaticScreen(HomeOrderDetailActivity homeOrderDetailActivity, String screen,
                                        Bundle bundle) {
        dispatch(new Object[]{homeOrderDetailActivity, screen, bundle}, -1496631513, 1496631537,
                (int) System.currentTimeMillis());
    }

    public static Unit handleActionEvent(HomeOrderDetailActivity homeOrderDetailActivity, SnackBarData snackBarData) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, snackBarData}, 1370428128, -1370428126,
                (int) System.currentTimeMillis());
    }

    public static Unit handleAppealStatic(HomeOrderDetailActivity homeOrderDetailActivity,
                                          HomeOrderDetailViewModel.DispatchAppealResult appealResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, appealResult}, 1371092643, -1371092618,
                (int) System.currentTimeMillis());
    }

    public static Unit handlePageEvent(HomeOrderDetailActivity homeOrderDetailActivity,
                                       LocationDialogResult locationDialogResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, locationDialogResult}, 676598282, -676598279,
                (int) System.currentTimeMillis());
    }

    public static Unit handleDialogResult(HomeOrderDetailActivity homeOrderDetailActivity,
                                          DocumentGraceDialog.Result dialogResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, dialogResult}, -759889222, 759889228,
                (int) System.currentTimeMillis());
    }

    public static Unit handleTopUpResult(HomeOrderDetailActivity homeOrderDetailActivity, TopUpResult topUpResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, topUpResult}, 495795768, -495795741,
                (int) System.currentTimeMillis());
    }

    public static Unit handleInitEvent(HomeOrderDetailActivity homeOrderDetailActivity) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity}, 1781155184, -1781155167,
                (int) System.currentTimeMillis());
    }

    // Rebuilds a string from the encoded byte table, starting at the given offsets.
    private static String decryptString(int watermark, short mask, short offset) {
        int keyIndex = 4 - mask * 3;
        int key = 110 - watermark;
        int length = offset * 3;
        byte[] data = encodedBytes;
        byte[] decoded = new byte[length + 1];
        int index;
        if (data == null) {
            int previous = keyIndex;
            index = 0;
            keyIndex++;
            key += previous;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) key;
            if (index == length) {
                return new String(decoded, 0);
            }
            byte delta = data[keyIndex];
            index++;
            keyIndex++;
            key += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
