package com.garterio.driver.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.driver.ActivityMainBinding;
import app.driver.ApiResult;
import app.driver.CaptureListener;
import app.driver.ContentHolder;
import app.driver.Event;
import app.driver.MainActivityContract;
import app.driver.OneOffEmptyEvent;
import app.driver.OnPauseListener;
import app.driver.PlaceholderModule;
import com.components.tooltip.CommonTooltip;
import com.garterio.common_android.push.clickaction.data.OrderSignPickupSuccessPCData;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.mvp.IView$_CC;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import kotlin.Unit;
import app.driver.O0O000;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract, OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {

    // Source bytes for decodeString
    private static final byte[] decodeTable = {};
    private static int callCounter2;
    private static int decodeStateB;

    // Builds a string by running a subtracting accumulator over decodeTable
    private static String decodeString(int count, short seedShift, short startShift) {
        int seed = 119 - seedShift * 2;
        byte[] table = decodeTable;
        int cursor = 4 - startShift * 3;
        int lastIndex = count * 3;
        byte[] out = new byte[lastIndex + 1];
        decode: {
            int next;
            int delta;
            int tableIndex;
            if (table == null) {
                next = 0;
                delta = lastIndex;
                tableIndex = cursor;
            } else {
                int pos = 0;
                out[pos] = (byte) seed;
                next = pos + 1;
                if (pos == lastIndex) {
                    break decode;
                }
                delta = table[cursor];
                tableIndex = cursor;
                cursor = seed;
            }
            while (true) {
                tableIndex++;
                int pos = next;
                cursor += -delta;
                out[pos] = (byte) cursor;
                next = pos + 1;
                if (pos == lastIndex) {
                    break;
                }
                delta = table[tableIndex];
            }
        }
        return new String(out, 0);
    }

    private O0O000<Intent> intentLauncher;
    private ActivityMainBinding binding;
    private ContentHolder contentHolder;
    MainActivityViewModel viewModel;
    private PlaceholderModule dataProvider;
    private AudioManager audioManager;
    private final CompositeDisposable disposables;
    private DeliveryMode deliveryMode;
    private boolean isResumed;
    private boolean isInitialized;
    private boolean isFromDeepLink;
    CommonTooltip mainTooltip;
    private CommonTooltip tooltip;
    public static boolean sLaunchFlag;
    private final String eventTag;
    private final String clickTag;
    private final int requestCode;

    @Override
    public void attachBaseContext(Context context) {
        int guard = 2 % 2;
        int step = callCounter2 + 31;
        decodeStateB = step % 128;
        int parity = step % 2;
        super.attachBaseContext(context);
        if (parity == 0) {
            throw null;
        }
        int step2 = callCounter2 + 45;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public void fitSystemBars() {
        int guard = 2 % 2;
        int step = decodeStateB + 69;
        callCounter2 = step % 128;
        int parity = step % 2;
    }

    public static Unit handleViewModelStatic(MainActivity activity, MainActivityViewModel.ViewState state) {
        return (Unit) dispatchCall(new Object[]{activity, state}, -1146704863, 1146704901, (int) System.currentTimeMillis());
    }

    public static void handleCallbackStatic(MainActivity activity, Event data) {
        dispatchCall(new Object[]{activity, data}, -1067584199, 1067584235, (int) System.currentTimeMillis());
    }

    public static void handleBundleStatic(MainActivity activity, String msg, Bundle data) {
        dispatchCall(new Object[]{activity, msg, data}, 164630897, -164630877, (int) System.currentTimeMillis());
    }

    public static void handleDialogStatic(MainActivity activity, boolean z, ApiResult text) {
        dispatchCall(new Object[]{activity, Boolean.valueOf(z), text}, 785023013, -785022978, (int) System.currentTimeMillis());
    }

    public static Unit handleUnitStatic(MainActivity activity) {
        return (Unit) dispatchCall(new Object[]{activity}, -1504654783, 1504654817, (int) System.currentTimeMillis());
    }

    public static void handleBundleEventStatic(MainActivity activity, String text, Bundle view) {
        dispatchCall(new Object[]{activity, text, view}, -1277406082, 1277406089, (int) System.currentTimeMillis());
    }

    public static void handlePageStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -313816344, 313816352, (int) System.currentTimeMillis());
    }

    public static Unit handleAdStatic(MainActivity activity, AdResult view) {
        return (Unit) dispatchCall(new Object[]{activity, view}, 2013153949, -2013153909, (int) System.currentTimeMillis());
    }

    public static void handleEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, 2004495955, -2004495943, (int) System.currentTimeMillis());
    }

    public static void handleStringDialogStatic(MainActivity activity, String str2, ApiResult view) {
        dispatchCall(new Object[]{activity, str2, view}, 180437570, -180437567, (int) System.currentTimeMillis());
    }

    public static Unit handleStringEventStatic(MainActivity activity, String text) {
        return (Unit) dispatchCall(new Object[]{activity, text}, -803855352, 803855365, (int) System.currentTimeMillis());
    }

    public static void handlePageEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -446059758, 446059760, (int) System.currentTimeMillis());
    }

    public static Unit handleStateStatic(MainActivity activity, MainActivityViewModel.ViewState.ViewAction view) {
        return (Unit) dispatchCall(new Object[]{activity, view}, 1173492153, -1173492130, (int) System.currentTimeMillis());
    }

    public static void handleDataEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -1110981752, 1110981761, (int) System.currentTimeMillis());
    }

    @Override
    public boolean useEventBus() {
        int guard = 2 % 2;
        int step = decodeStateB + 95;
        callCounter2 = step % 128;
        return step % 2 != 0;
    }

    @Override
    public void showMessage(String msg) {
        int guard = 2 % 2;
        int step = decodeStateB + 57;
        callCounter2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void showLoading() {
        int guard = 2 % 2;
        int step = callCounter2 + 11;
        decodeStateB = step % 128;
        int parity = step % 2;
        IView$_CC.$default$showLoading(this);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void hideLoading() {
        int guard = 2 % 2;
        int step = callCounter2 + 33;
        decodeStateB = step % 128;
        int parity = step % 2;
        IView$_CC.$default$hideLoading(this);
        int step2 = decodeStateB + 69;
        callCounter2 = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public Activity getActivity() {
        int guard = 2 % 2;
        int counter = MainActivity.callCounter2;
        int step = counter + 117;
        decodeStateB = step % 128;
        int parity = step % 2;
        int step2 = counter + 59;
        decodeStateB = step2 % 128;
        if (step2 % 2 == 0) {
            int i2 = 35 / 0;
        }
        return this;
    }

    private final void reportDebugFlag(boolean isDebugBuild) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(isDebugBuild)}, 459546047, -459546018, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportSubtitle() {
        try {
            dispatchCall(new Object[]{this}, -478702859, 478702887, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.home_pk_sub_title_after_start).substring(4, 5).codePointAt(0) + 1697857325);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportCancellationLabel(String str) {
        try {
            dispatchCall(new Object[]{this, str}, -327296853, 327296864, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label).substring(10, 11).codePointAt(0) - 565449092);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportPackageList(List<String> text) {
        try {
            dispatchCall(new Object[]{this, text}, -916157035, 916157051, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1828923249);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportSmsError(String str) {
        try {
            dispatchCall(new Object[]{this, str}, 1118590730, -1118590705, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.app_common_sms_code_error).substring(7, 8).codePointAt(0) - 1293319587);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportPackageChar() {
        try {
            dispatchCall(new Object[]{this}, 1903410804, -1903410799, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) + 378628691);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportRestrictedLabel() {
        try {
            dispatchCall(new Object[]{this}, -1162688710, 1162688743, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta).substring(6, 7).length() + 644045023);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportTooltipLabel() {
        try {
            dispatchCall(new Object[]{this}, -1960031705, 1960031715, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.personal_driver_profile_driver_quality_tooltips).substring(12, 13).length() + 2111779523);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportTargetSdk(boolean text) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(text)}, -647196812, 647196834, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportLoginError(View view) {
        try {
            dispatchCall(new Object[]{this, view}, -814962580, 814962580, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.login_login_error_msg).substring(42, 43).codePointAt(0) + 188670807);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void handleViewClick(View view) {
        dispatchCall(new Object[]{this, view}, -1347802436, 1347802453, System.identityHashCode(this));
    }

    private final void handlePickupSuccess(OrderSignPickupSuccessPCData data) {
        try {
            dispatchCall(new Object[]{this, data}, 2071015355, -2071015324, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1104299849);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportResendLabel() {
        try {
            dispatchCall(new Object[]{this}, -1350264464, 1350264488, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.login_forgetpassword_send_sms_instead_in_seconds).substring(14, 15).codePointAt(0) - 952675675);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void handleStringEvent(String event) {
        dispatchCall(new Object[]{this, event}, -507010464, 507010478, System.identityHashCode(this));
    }

    private final void reportBooleanFlag(boolean isDebugBuild) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(isDebugBuild)}, 2051925353, -2051925316, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 579792645);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void handleDataEvent(OneOffEmptyEvent event) {
        dispatchCall(new Object[]{this, event}, -1061494047, 1061494051, System.identityHashCode(this));
    }

    private final Unit handleViewModelEvent(MainActivityViewModel.ViewEvent event) {
        return (Unit) dispatchCall(new Object[]{this, event}, 1639575953, -1639575935, System.identityHashCode(this));
    }

    private final Unit handleUnitEvent() {
        return (Unit) dispatchCall(new Object[]{this}, -1755143165, 1755143180, System.identityHashCode(this));
    }

    private final void reportPictureLabel(String title, Bundle msg) {
        try {
            dispatchCall(new Object[]{this, title, msg}, -1924236473, 1924236492, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.ios_allow_the_access_to_picture).substring(23, 24).codePointAt(0) + 120081139);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void handlePageEvent(Event data) {
        try {
            dispatchCall(new Object[]{this, data}, 642818608, -642818581, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0) - 387009111);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void handleTabSelection(MainActivityViewModel.TabSelection selection, MainActivityViewModel.MainTabs tab) {
        try {
            dispatchCall(new Object[]{this, selection, tab}, -729804690, 729804722, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1109935711);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final boolean isSessionActive() {
        return ((Boolean) dispatchCall(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this))).booleanValue();
    }

    private final boolean handleNetworkResult(String data, Intent view) {
        try {
            return ((Boolean) dispatchCall(new Object[]{this, data, view}, 561728641, -561728615, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.app_common_network_error_dialog_title).substring(10, 11).codePointAt(0) - 896558480)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) dispatchCall(new Object[]{this}, -1723221382, 1723221388, System.identityHashCode(this));
    }

    private final Fragment getTabFragment(MainActivityViewModel.MainTabs tab) {
        return (Fragment) dispatchCall(new Object[]{this, tab}, 161546306, -161546285, System.identityHashCode(this));
    }

    private final CommonTooltip getTooltip(String targetTip) {
        try {
            return (CommonTooltip) dispatchCall(new Object[]{this, targetTip}, 1801877071, -1801877041, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.abc_menu_sym_shortcut_label).substring(0, 4).codePointAt(3) - 846726413);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final void reportTabLabel(Fragment tabFragment, MainActivityViewModel.MainTabs tab) {
        try {
            dispatchCall(new Object[]{this, tabFragment, tab}, 1262066148, -1262066147, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.record_48).substring(8, 9).length() + 1372148253);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static ActivityMainBinding getBinding(MainActivity mainActivity) {
        int guard = 2 % 2;
        int step = decodeStateB + 65;
        int counter = callCounter2 = step % 128;
        int parity = step % 2;
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        int step2 = counter + 101;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return activityMainBinding;
    }

    // Targets reached through dispatchCall
    private static Object invokeStringHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String text = (String) args[1];
        int guard = 2 % 2;
        int step = callCounter2 + 107;
        decodeStateB = step % 128;
        if (step % 2 == 0) {
            activity.onErrorMessage(text);
            throw null;
        }
        return activity.onErrorMessage(text);
    }

    private static Object invokePageEventHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event data = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 43;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.bindNavigation(data);
        int step2 = callCounter2 + 75;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    private static Object invokeDataEventHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event event = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 81;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.observePermissionState(event);
        int step2 = callCounter2 + 17;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    private static Object invokeBundleHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String key = (String) args[1];
        Bundle bundle = (Bundle) args[2];
        int guard = 2 % 2;
        int step = decodeStateB + 47;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.onPermissionAcknowledged(key, bundle);
        int step2 = callCounter2 + 79;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    private static Object invokeDialogHandler(Object[] args) {
        try {
            MainActivity activity = (MainActivity) args[0];
            String title = (String) args[1];
            ApiResult error = (ApiResult) args[2];
            int guard = 2 % 2;
            int step = callCounter2 + 23;
            decodeStateB = step % 128;
            int parity = step % 2;
            activity.handleStringDialog(title, error);
            if (parity == 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object invokePageEventCallback(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event data = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 27;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.observePolicyState(data);
        if (parity != 0) {
            throw null;
        }
        int step2 = decodeStateB + 3;
        callCounter2 = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
