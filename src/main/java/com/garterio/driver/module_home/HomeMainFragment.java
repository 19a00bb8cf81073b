/*
 * Drives the home screen of the driver app: the order hall list, the on-duty switch and off-duty
 * layout, banners, the penalty and suspension pages, and the many dialogs and settings pages
 * opened from it. State comes from HomeViewModel as LiveData events and flows observed in
 * onViewCreated, from HomePresenter through the HomeContract.View2 callbacks, and from EventBus
 * subscriptions registered sticky in onCreate. Many members are reached through the static
 * dispatch method, which picks a member by the sum of two int keys, so key pairs and its switch
 * must change together. The fragment keeps the cached order list, the pending immediate orders and
 * several single-use flags (hasPendingRequest, hasSettled, pendingRefresh, dynamicPushTapped),
 * each set in one callback and consumed in another.
 */
package com.garterio.driver.module_home;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.driver.CharCursor;
import app.driver.EventSink;
import app.FeatureFlag;
import app.driver.GpsFailedDialogEventsKt;
import app.driver.HomeComponents;
import app.driver.HomeContract;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationDialogResult;
import app.driver.OrderHallItemClickListener;
import app.driver.ReflectionCache;
import app.driver.TimerTracker;
import app.driver.VerificationState;
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.entity.CanViewOrderOutput;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.mvp.IPresenter;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.driver.BannerAdapter;
import app.driver.BooleanCallback;
import kotlinx.coroutines.flow.Flow;
import app.driver.Event;
import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;
import app.driver.LocationCheckUtil;
import androidx.lifecycle.LiveData;
import app.driver.ObserveKt;
import androidx.lifecycle.Observer;
import app.driver.OneOffEmptyEvent;
import app.driver.OrderListAdapter;
import app.driver.SlideTouchTracker;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.widget.LocationBlockingPage;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.home.AdResult;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.provider.Settings;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;
import com.garterio.driver.module_home.quitdriverselection.ui.FollowUpStickerBottomSheetDialogFragment;
import com.garterio.global.driver.domain.notification.GeneralNotification;
import com.garterio.global.driver.domain.home.BannerClickResult;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.utils.GlobalUtils;
import com.lantatra.sdk.core.context.PLDJSBundle;
import com.alibaba.android.arouter.launcher.ARouter;
import javax.inject.Provider;
import app.driver.SnackBarManager;
import app.driver.SnackBarData;
import app.driver.WebNavigator;
import app.driver.CountdownTimerBuilder;
import app.driver.PlaceholderModule;
import app.driver.HomeMainFragmentSupplier;
import app.driver.HomeMainFragmentEventHandler;
import app.driver.OrderCardVisibilityHelper;
import app.driver.StringTriple;
import app.driver.PromotionDialogData;
import app.driver.WalletBalanceState;
import app.driver.DriverLogger;
import android.content.ActivityNotFoundException;
import android.os.Build;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import butterknife.BindView;
import com.components.button.CommonButton;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpScenario;
import com.garterio.driver.module_home.layout.FilterAndNoOrderLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import app.driver.AppLogger;
import app.driver.DialogActionParser;
import app.driver.HomeMainFragmentResultListener;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.driver.HomeMainFragmentClickListener;
import app.driver.LocationDialogHelper;
import app.driver.LastKnownLocationUtils;
import app.driver.OrderBadgesBuilder;
import app.driver.OrderHallViewHolder;
import app.driver.CommonConfigStore;
import app.driver.TimeProvider;
import app.driver.Visibility;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.global.driver.domain.filter.OrderFilter;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.StateFlow;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;
import com.garterio.driver.module_home.layout.DriverQuotationLayout;
import com.garterio.lib_common.utils.DataHelper;
import app.driver.DistrictFilterState;
import app.driver.OnPauseListener;
import app.driver.BannerInteractor;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.driver.DeviceInfoHelper;
import app.driver.HomeMainFragmentRefreshAction;
import app.driver.ListFilterKt;
import app.driver.OnDutyPrefs;
import androidx.core.view.ViewCompat;
import com.garterio.common_android.view.GeneralTooltipView;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.garterio.global.driver.common.entity.OnboardingItem;
import app.driver.DensityKt;
import app.driver.LayoutDirectionUtils;
import android.app.Activity;
import android.net.Uri;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.global.driver.common.entity.webview.JsParam;
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import app.driver.ApiResult;
import app.driver.FleetNotificationRepository;
import app.driver.HomeOrderDetailIntentParser;
import app.driver.DriverAccountService;
import app.driver.ReminderScheduler;
import app.driver.Tracked;
import com.garterio.app_common.entity.SBCAccountStatusChangeEvent;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.global.driver.common.entity.LatLng;
import app.driver.UrlDecorator;
import okhttp3.HttpUrl;
import app.HomeCommand;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel.HomeEvent;
import kotlin.Pair;
import app.driver.ClickTracker;
import app.driver.DialogEvent;
import app.driver.SettingsStore;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel.UiState;
import androidx.activity.result.contract.ActivityResultContract;
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;
import java.time.ZoneId;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import app.driver.HomeMainFragmentDpcObserverA;
import app.driver.HomeMainFragmentDpcObserverB;
import app.driver.HomeMainFragmentDpcObserverC;
import app.driver.HomeMainFragmentDpdObserver;
import app.driver.HomeMainFragmentDpdObserverB;
import app.driver.HomeMainFragmentDpdObserverC;
import app.driver.HomeMainFragmentResultListenerB;
import app.driver.HomeMainFragmentResultListenerC;
import app.driver.LocationCheckDialogHandler;
import com.garterio.global.driver.domain.home.BannerResult;

@FeatureFlag(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OnRefreshListener, OrderHallItemClickListener {
    /**
     * decodeMirror and decodeCounter are stepped while unscramble runs; decodeKey is handed to the
     * reflected per-character method as its second int argument.
     */
    private static int decodeMirror;
    private static int decodeCounter;
    /**
     * flowCounter and flowMirror are stepped by the constructor's tracker lambda, presenterOf,
     * trackEvent and the early lifecycle callbacks.
     */
    static int flowCounter;
    static int flowMirror;
    private static int decodeKey;

    /**
     * Times the fragment's creation under the name MainFragmentCreate: initView cancels that timer
     * and initData ends it, so both calls must keep using the same name.
     */
    @Inject
    public TimerTracker firebasePerformanceTrack;
    /**
     * Receives the GPS dialog analytics sent from trackEvent and the location-check event sent in
     * showLocationCheck; it is also handed to the off-duty layout and to the location blocking
     * page.
     */
    @Inject public EventSink sensorTrackHandler;
    /**
     * Injected by setupFragmentComponent before the view model is built with it, so the factory is
     * non-null at that point.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in setupFragmentComponent and scoped to this fragment, so it outlives a view
     * recreation; nearly every observer and handler below reads it.
     */
    HomeViewModel viewModel;
    /**
     * Set by initView; showPickUpSuspended and showPenalizedPage return early while it is still
     * null.
     */
    private View rootView;

    /**
     * Tags and request keys of the dialogs this screen opens. A request key must match the key its
     * result listener is registered under, or the button press never reaches its handler.
     */
    private final String batterySavingDialogTag;
    private final String batterySavingDialogRequestKey;
    private final String settleNegativeBalanceTag;
    private final String settleNegativeBalanceRequestKey;
    private final String insufficientFleetWalletBalanceTag;
    private final String insufficientFleetWalletBalanceRequestKey;
    private final String documentGracePeriodFragment;
    private final String documentGracePeriodDialogTag;
    private final String documentGracePeriodDialogRequestKey;
    private final String underReviewDialogTag;
    private final String underReviewDialogRequestKey;
    private final String promotionDialogTag;
    private final String promotionDialogRequestKey;
    private int lastIndex;
    private int pendingIndex;
    private RecyclerView.ItemDecoration listHelper;
    /**
     * True while a pushed ad waits behind the battery-saving dialog: onAdResult sets it,
     * showAdResult, resetBatteryPrompt and onBatteryDialogDismissed clear it, and
     * showBatteryDialogIfNeeded and onBatterySavingDialogResult read it.
     */
    boolean pendingRefresh;
    /**
     * The advertisement dialog built in showAdResult; dismissPopupImpl, run from onDestroy,
     * dismisses it and drops the reference.
     */
    private AdvertisementDialogFragment homePopup;
    private RecyclerView.OnScrollListener listCallback;
    /**
     * Read by the activityLauncher callback: when it is true and an ad is stored, the ad is shown
     * as soon as a launched settings page returns.
     */
    boolean showAdOnReturn;
    /**
     * Holds the notification queue subscriptions made by observeNotificationQueue; onDestroy
     * clears it so no result reaches a destroyed fragment.
     */
    private final CompositeDisposable disposables;
    private boolean dialogShown;
    private boolean bannerShown;
    private boolean locationChecked;
    private boolean resumedOnce;

    /**
     * Runs the location permission and settings check. checkLocationSettings,
     * checkLocationAndOpenOrder and requestLocationCheckOnDutySwitch all launch through it, each
     * with one callback for a denial and one for readiness.
     */
    private final LocationCheckResultLauncher eventHandler;
    /**
     * Routes GPS dialog state changes to trackEvent; eventConsumer and action are assigned the
     * same function in the constructor.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> dialogEventTracker;
    /**
     * The battery optimisation and app details settings pages are launched through this, so their
     * return reloads the banner and may show a stored ad.
     */
    ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Rebuilds a string from shifted characters, optionally rotating and reversing it,
     * and stores the result in {@code result[0]}.
     */
    private static void unscramble(int offset, int rotation, char[] chars, boolean reverse, int length, Object[] result) {
        try {
            int i = 2 % 2;
            // The cursor carries the current index, the current input char and the rotation amount
            // between this method and the reflected helper it calls.
            CharCursor cursor = new CharCursor();
            // Output buffer of the requested length; chars must hold at least length entries,
            // since the loop reads chars[position] for every position below length.
            char[] decoded = new char[length];

            cursor.position = 0;
            int i1 = decodeCounter + 37;
            decodeMirror = i1 % 128;

            if (i1 % 2 != 0) {
                int i2 = 4 % 2;
            }

            Throwable failure;

            // Each pass of this loop handles one character. Once position reaches length, the
            // buffer is rotated, optionally reversed, and stored in result[0].
            outer:
            while (true) {
                if (cursor.position >= length) {
                    // A positive rotation moves the first rotation characters to the end: with
                    // length 5, rotation 2 and buffer abcde, the two copies give cdeab. A rotation
                    // larger than length would give negative copy lengths and throw.
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        // A fresh array receives the characters back to front; position is reset
                        // to 0 because the main loop left it at length.
                        char[] reversed = new char[length];
                        cursor.position = 0;

                        while (cursor.position < length) {
                            int i2 = decodeMirror + 87;
                            decodeCounter = i2 % 128;

                            if (i2 % 2 == 0) {
                                reversed[cursor.position] = decoded[length >> cursor.position];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // The helper that moves the cursor on is found once by
                                    // reflection and kept in ReflectionCache.cache under a fixed
                                    // int key, so later passes skip the lookup.
                                    Object method = ReflectionCache.cache.get(-1817233185);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.findClass((char) (35622 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 53 - AndroidCharacter.getMirror('0'), 134 - ImageFormat.getBitsPerPixel(0));
                                        method = type.getMethod(decodeString((byte) 0, (byte) 1, (byte) 0), Object.class, Object.class);
                                        ReflectionCache.cache.put(-1817233185, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // A failing reflected call ends both loops at once; the
                                    // failure is rethrown after the outer loop.
                                    failure = e;
                                    break outer;
                                }
                            } else {
                                // Index length-1-i mirrors the buffer, so abcde becomes edcba.
                                reversed[cursor.position] = decoded[length - cursor.position - 1];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-1817233185);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char key = (char) (35622 - (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)));
                                        int size = 5 - View.getDefaultSize(0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) ReflectionCache.findClass(key, size, 136 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
                                        method = type.getMethod(decodeString((byte) 0, (byte) 1, (byte) 0), Object.class, Object.class);
                                        ReflectionCache.cache.put(-1817233185, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break outer;
                                }
                            }

                            int i3 = decodeCounter + 117;
                            decodeMirror = i3 % 128;
                            int i4 = i3 % 2;
                        }

                        // The reversed copy replaces the buffer before the string is built.
                        decoded = reversed;
                    }

                    // The caller reads the string from result[0]; nothing is returned directly.
                    result[0] = new String(decoded);
                    return;
                }

                cursor.current = chars[cursor.position];
                // Each input char is shifted by offset before the per-character helper sees it:
                // with offset 3, an input 'a' enters the helper as 'd'.
                decoded[cursor.position] = (char) (offset + cursor.current);

                int index = cursor.position;
                char c = decoded[index];
                int key = HomeMainFragment.decodeKey;
                char charValue;

                // The shifted char and decodeKey go to a second reflected static method that takes
                // two ints; its Character result replaces the shifted char in the buffer.
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // This method is cached under its own key, separate from the cursor helper's.
                    Object method = ReflectionCache.cache.get(1221436444);

                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass((char) View.resolveSize(0, 0), 5 - TextUtils.indexOf("", "", 0, 0), 94 - ImageFormat.getBitsPerPixel(0));
                        method = type.getMethod(decodeString((byte) 0, (byte) 0, (byte) 0), int.class, int.class);
                        ReflectionCache.cache.put(1221436444, method);
                    }

                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }

                decoded[index] = charValue;

                // The cursor helper is called with the cursor twice after each character. Nothing
                // else in this loop increments position, so the loop's progress depends on that
                // call.
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-1817233185);

                    if (method == null) {
                        char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 35622);
                        int size = Drawable.resolveOpacity(0, 0) + 5;
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        Class type = (Class) ReflectionCache.findClass(classKey, size, 135 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)));
                        method = type.getMethod(decodeString((byte) 0, (byte) 1, (byte) 0), Object.class, Object.class);
                        ReflectionCache.cache.put(-1817233185, method);
                    }

                    ((Method) method).invoke(null, args);
                    // continue starts the next character; only a thrown call falls through to the
                    // break below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }

            // A failure from a reflected call usually wraps the real exception as its cause; that
            // cause is rethrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();

            if (cause != null) {
                throw cause;
            }

            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method, which declares no exceptions.
            throw rethrow(thrown);
        }
    }

    public HomeMainFragment() {
        // These literal values must stay equal to the static constants further down and to the
        // keys that onCreate and onViewCreated register their result listeners under.
        this.batterySavingDialogTag = "BATTERY_SAVING_DIALOG_TAG";
        this.batterySavingDialogRequestKey = "BATTERY_SAVING_DIALOG_REQUEST_KEY";
        this.settleNegativeBalanceTag = "SETTLE_NEGATIVE_BALANCE_TAG";
        this.settleNegativeBalanceRequestKey = "Settle_negative_balance_request_key";
        this.insufficientFleetWalletBalanceTag = "INSUFFICIENT_FLEET_WALLET_BALANCE_TAG";
        this.insufficientFleetWalletBalanceRequestKey = "INSUFFICIENT_FLEET_WALLET_BALANCE_REQUEST_KEY";
        this.documentGracePeriodFragment = "DOCUMENT_GRACE_PERIOD_FRAGMENT";
        this.documentGracePeriodDialogTag = "DOCUMENT_GRACE_PERIOD_DIALOG_TAG";
        this.documentGracePeriodDialogRequestKey = "DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY";
        this.underReviewDialogTag = "UNDER_REVIEW_DIALOG_TAG";
        this.underReviewDialogRequestKey = "UNDER_REVIEW_DIALOG_REQUEST_KEY";
        this.promotionDialogTag = "PROMOTION_DIALOG_TAG";
        this.promotionDialogRequestKey = "PROMOTION_DIALOG_REQUEST_KEY";
        this.lastIndex = -1;
        this.pendingIndex = -1;
        this.listHelper = null;
        this.pendingRefresh = false;
        this.homePopup = null;
        this.listCallback = null;
        this.showAdOnReturn = false;
        this.disposables = new CompositeDisposable();
        this.dialogShown = false;
        this.bannerShown = false;
        this.locationChecked = false;
        this.resumedOnce = false;
        // Created once per fragment instance, so every location check, across view recreations
        // too, goes through the same launcher object.
        this.eventHandler = new LocationCheckResultLauncher(this);
        final HomeMainFragment fragment = this;
        // The tracker only forwards both values to trackEvent and returns the Unit it gives back.
        this.dialogEventTracker = (verificationState, locationDialogResult) -> {
            int i = 2 % 2;
            int i1 = flowCounter + 81;
            flowMirror = i1 % 128;
            int i2 = i1 % 2;
            Unit unit = fragment.trackEvent(verificationState, locationDialogResult);
            if (i2 == 0) {
                int i3 = 52 / 0;
            }
            int i3 = flowCounter + 53;
            flowMirror = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        };
        // The location dialogs report to the same tracker.
        this.eventConsumer = this.dialogEventTracker;
        // The list's scroll and data observers keep the visible-order tracker current.
        this.adapterDataObserver = new HomeMainFragment$3(this);
        this.scrollListener = new HomeMainFragment$2(this);
        this.action = this.dialogEventTracker;
        // registerForActivityResult has to be called before the fragment is created, which the
        // constructor satisfies; the launcher stays usable for the fragment's whole life.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any return from a launched page reloads the banner first, since settings changed
                // there can change which banner applies.
                if (HomeMainFragment.this.mPresenter != null) {
                    HomeMainFragment.this.mPresenter.reloadBanner();
                }

                // A stored ad is shown on return only when showAdOnReturn has been set; otherwise
                // the ad waits for the battery-dialog path.
                if (HomeMainFragment.this.showAdOnReturn && HomeMainFragment.pendingAdResult(HomeMainFragment.this) != null) {
                    HomeMainFragment fragment = HomeMainFragment.this;
                    HomeMainFragment.showAdResult(fragment, HomeMainFragment.pendingAdResult(fragment));
                }
            }
        });
    }

    /**
     * Static route to the fragment's presenter for dispatch key sums of 2, used by getPresenterOf
     * and by the order card attach listener in setupViews.
     */
    private static Object presenterOf(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        int i = 2 % 2;
        int i1 = flowCounter + 85;
        flowMirror = i1 % 128;
        int i2 = i1 % 2;
        IPresenter presenter = fragment.mPresenter;

        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return presenter;
    }

    /**
     * Maps the GPS dialog's state to one of three analytics calls: Done reports the dialog as
     * viewed, Idle as a CTA click, Pending as a dismissal. Any other state sends nothing. TAG
     * names the screen in each report.
     */
    private Unit trackEvent(VerificationState state, LocationDialogResult result) {
        int i = 2 % 2;

        if (state instanceof VerificationState.Done) {
            int i2 = flowCounter + 125;
            flowMirror = i2 % 128;

            if (i2 % 2 == 0) {
                GpsFailedDialogEventsKt.reportGpsDialogViewed(sensorTrackHandler, TAG, result);

                int i3 = 62 / 0;
            } else {
                GpsFailedDialogEventsKt.reportGpsDialogViewed(sensorTrackHandler, TAG, result);
            }
        } else if (state instanceof VerificationState.Idle) {
            GpsFailedDialogEventsKt.reportGpsDialogCtaClicked(sensorTrackHandler, TAG, result);
        } else if (state instanceof VerificationState.Pending) {
            GpsFailedDialogEventsKt.reportGpsDialogDismissed(sensorTrackHandler, TAG, result);

            int i4 = flowMirror + 35;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }

        return Unit.INSTANCE;
    }

    /**
     * Forwards the card click to the view model's dispatcher with only the view model as argument;
     * the item and position are not passed on.
     */
    @Override
    public void onItemClick(OrderHallOrderItem item, int position) {
        int i = 2 % 2;
        int i2 = flowCounter + 41;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;

        HomeViewModel homeViewModel = this.viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel}, -2062658164, 2062658201, System.identityHashCode(homeViewModel));

        int i4 = flowMirror + 111;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 73 / 0;
        }
    }

    /**
     * Listener type with one callback that takes no argument and returns nothing.
     */
    public interface ActionListener {
        void onAction();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        int i = 2 % 2;
        // Dagger injection has to finish first: the view model below is built with the injected
        // factory, which is still null before inject runs.
        HomeComponents.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(HomeViewModel.class);

        int i2 = flowMirror + 105;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = flowCounter + 75;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;

        // Cancels any running MainFragmentCreate timer; initData ends the same timer once the
        // views and listeners are set up.
        this.firebasePerformanceTrack.cancelTimer("MainFragmentCreate");
        // Inflating with a null parent leaves the layout root's own layout params unapplied; the
        // container the fragment is placed in supplies the parameters.
        this.rootView = inflater.inflate(R.layout.home_fragment_home, null);

        int i4 = flowCounter + 41;
        flowMirror = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 3 / 0;
        }
        return this.rootView;
    }

    // Counters stepped by the parity checks in the observers below.
    static int branchState;
    static int branchSeed;

    // The checks' counters start in pairs at 0 and 1 (as MainActivity's and the order detail's do),
    // which keeps every check on its normal path; the merged pieces had lost the 1s.
    static {
        branchCounter = 1;
        branchSeed = 1;
        dispatchCounterB = 1;
        flowMirror = 1;
        guardIndex = 1;
        guardSeed = 1;
        sCycleCounter = 1;
        sequenceB = 1;
        stateCounterPrev = 1;
        stateIndex = 1;
    }
    private static int decryptKey;
    private OverlayGeneralTooltip tooltip;
    private LocationCheckDialogHandler dutyStateHelper;
    private ActivityResultLauncher<OrderInfo> orderLauncher;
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
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean bannerVisible = false;
    private List<OrderInfo> orderList = new ArrayList<>();
    private List<OrderInfo> pendingOrders = new ArrayList<>();
    private boolean dynamicPushTapped = false;
    private String cachedTag;
    private String graceTag;
    private String keyLocation;
    private String fragmentKeyLabel;
    private String keyBanner;
    private String keyOffDuty;
    private String fragmentRequestKey;
    private String documentGracePeriodRequestKey;
    private String batteryDialogTag;
    private int retryCount;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    boolean hasSettled;
    private boolean isVisibleToUser;
    private final Function2<VerificationState, LocationDialogResult, Unit> eventConsumer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int dummyModResult = 2 % 2;
        // The lifecycle hook reports the callback before super runs, matching the other lifecycle
        // overrides in this class.
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The three dialog result listeners are tied to the view's lifecycle, so they are
        // registered again for each new view and removed when it is destroyed.
        registerCancelDepositListener();
        registerCompleteAccountSetupListener();
        registerJoinMembershipListener();
        // The keys sum to 25, which dispatch maps to registerNotificationSyncListener.
        dispatch(new Object[]{this}, -964921314, 964921339, System.identityHashCode(this));
        // Shows any pending location dialogs; their state changes reach trackEvent through
        // eventConsumer.
        LocationCheckUtil.showLocationDialogs(requireContext(), getParentFragmentManager(), getViewLifecycleOwner(), this.eventConsumer);
        HomeMainFragment self = this;
        // The page in each order event picks onboarding, the wallet top-up dialog or the
        // presenter's banner action in bindOrderObserver.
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
        // The Dpc and Dpd observer classes each wrap this fragment; what each forwards to is set
        // in their own code.
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpcObserverA(this));
        viewModel.getDutyStatusEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpcObserverB(this));
        // Each second refresh event has the visible order cards re-notified through
        // onAdapterRefresh.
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
        // and the view model's identity hash. The cast to LiveData depends on each code pair
        // returning that type, so a pair must not be swapped between call sites.
        HomeViewModel vm = viewModel;
        ((LiveData) HomeViewModel.dispatch(new Object[]{vm}, 784910474, -784910454, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer<OneOffEmptyEvent>) event -> {
            int localDummy = 2 % 2;
            int step = branchState + 33;
            branchSeed = step % 128;
            int parity = step % 2;
            // The one-off event lets showBatteryDialogIfNeeded run once, which shows a pending ad
            // when the battery dialog is not on screen.
            self.bindStopRefresh(event);
            int nextStep = branchSeed + 81;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getProfileEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpcObserverC(this));
        vm = viewModel;
        ((LiveData) HomeViewModel.dispatch(new Object[]{vm}, 2122284424, -2122284392, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer<Event>) event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 103;
            branchState = step % 128;
            int parity = step % 2;
            // Any loading event rechecks the location blocking page through
            // updateLastVisiblePosition.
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
            // A deposit prompt in the event opens the onboarding deposit page with the prompt's
            // flags.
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
            // The keys sum to 58: onPromotionEventChanged consumes the event and shows the
            // promotion dialog when it carries PromotionDialogData.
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
            // A TRUE event opens the pending-deposit style dialog with the restricted-account
            // texts; any other value does nothing.
            self.bindNegativeBalanceObserver(event);
            if (parity != 0) {
                int crash = 18 / 0;
            }
            int nextStep = branchState + 41;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getBannerEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpdObserver(this));
        viewModel.getPenaltyEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 77;
            branchState = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{self, event}, 2096814966, -2096814947, System.identityHashCode(self));
                throw null;
            }
            // The keys sum to 19: onPenaltyEventChanged opens the account-restricted dialog when
            // the event carries TRUE.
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
            // Null and FALSE both count as offline in switchDriverStatus, since only Boolean.TRUE
            // switches the work status online.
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
            // An ad with id -1, or one arriving while no activity is attached, is dropped in
            // onAdResult.
            self.bindAdObserver(event);
            int nextStep = branchSeed + 47;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
        });
        vm = viewModel;
        ((LiveData) HomeViewModel.dispatch(new Object[]{vm}, 1853322286, -1853322283, System.identityHashCode(vm)))
                .observe(getViewLifecycleOwner(), (Observer<OneOffEmptyEvent>) event -> {
            int localDummy = 2 % 2;
            int step = branchState + 25;
            branchSeed = step % 128;
            int parity = step % 2;
            // Shows the battery-saving dialog once for each event.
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
            // Starts the LBS controller each time the background task event fires.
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
            // The keys sum to 15: onLocationEventChanged consumes the event and either reruns the
            // location check or opens the system location settings.
            dispatch(args, 321012290, -321012275, System.identityHashCode(self));
            ((Object) null).hashCode();
            throw null;
        });
        // Duty changes from the view model go through onWorkStatusChanged, which reloads or clears
        // the hall.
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
            // The presenter handles the cancellation penalty change; nothing happens while there
            // is no presenter.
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
            // A refresh request reloads the order hall with trigger BY_CODE.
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
            // ShowMessage events become warning snack bars and ShowError events the network error
            // snack bar.
            Unit result = self.onMessage(s);
            if (parity == 0) {
                int crash = 10 / 0;
            }
            return result;
        });
        // A Notice shows the pick-up suspended page with its title and message.
        ObserveKt.observe(viewModel.getNoticeFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::onNoticeCollected);
        vm = viewModel;
        ObserveKt.observe((Flow) HomeViewModel.dispatch(new Object[]{vm}, 851627769, -851627769, System.identityHashCode(vm)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, quotation -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 77;
            branchState = step % 128;
            if (step % 2 != 0) {
                self.onQuotationUpdated(quotation);
                throw null;
            }
            // The quotation value is cast to StringTriple and handed to the quotation layout.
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
            // The snack bar data is shown as given, but only while an activity is attached.
            Unit result = self.onAmountUpdated(amount);
            int nextStep = branchSeed + 65;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return result;
        });
        vm = viewModel;
        ObserveKt.observe((Flow) HomeViewModel.dispatch(new Object[]{vm}, -14181135, 14181145, System.identityHashCode(vm)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, s -> {
            int localDummy = 2 % 2;
            int step = branchState + 83;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                self.onTipMessage(s);
                throw null;
            }
            // The tip is cast to String and shown as a warning snack bar.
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
            // The remaining days fill the content of the under-review dialog.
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
            // The dialog arguments open the pending-deposit style dialog with their content and
            // two button texts.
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
            // The items are flattened into orders and then follow the same path as a list loaded
            // by the presenter.
            Unit result = self.onOrderHallState(state);
            int nextStep = branchState + 77;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        // requireNonNull fails fast if injection left no presenter; the presenter gets the view
        // model before onViewReady runs.
        Objects.requireNonNull(mPresenter).attachViewModel(viewModel);
        // Called only after every observer above has been registered.
        viewModel.onViewReady();
        // The promotion dialog's primary button reloads the hall; this key must equal
        // PROMOTION_DIALOG_REQUEST_KEY, which showPromotionDialog passes to the dialog.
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
        viewModel.getInboxEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpdObserverB(this));
        viewModel.getSettingsEvent().observe(getViewLifecycleOwner(), event -> {
            int localDummy = 2 % 2;
            int step = branchState + 79;
            branchSeed = step % 128;
            int parity = step % 2;
            // A consumed settings event opens the notification sync dialog.
            self.onSettingsEvent(event);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int nextStep = branchState + 5;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        });
        viewModel.getFollowUpEvent().observe(getViewLifecycleOwner(), new HomeMainFragmentDpdObserverC(this));
        // handleFollowUpEvent shows the sticker sheet with this request key; the keys below sum to
        // 62, which routes the sheet's result to onRestoreState.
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
        // This flow is observed with CREATED rather than STARTED, unlike the flows around it, and
        // shares onDialogState with the secondary dialog flow further down.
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
            // The keys sum to 57: invokeReloadPage reloads the view model's data and the
            // presenter's initial data.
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
            // Scrolls the list back to the top with isLoading left false.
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
            // A retry reloads the hall with trigger BY_CODE through onRefreshSignal.
            Unit result = self.onRetryRequested(unit);
            int nextStep = branchState + 13;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        });
        vm = viewModel;
        ObserveKt.observe((Flow) HomeViewModel.dispatch(new Object[]{vm}, 1489109016, -1489109007,
                System.identityHashCode(vm)), getViewLifecycleOwner(), Lifecycle.State.STARTED, unit -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 13;
            branchState = step % 128;
            int parity = step % 2;
            // The keys sum to 31, which leads to onScrollToTop.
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
            // A verification signal opens the complete-account-setup dialog.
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
            // The keys sum to 41: invokeRefreshHomeState refreshes the view model and reloads the
            // banner.
            Unit result = (Unit) dispatch(args, -638738449, 638738490, System.identityHashCode(self));
            ((Object) null).hashCode();
            throw null;
        });
        // Guide events open a document page or the bundled education page.
        ObserveKt.observe(viewModel.getGuideFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::handleNavigationEvent);
        // District filter states show the priority tooltip, but only while the view is resumed.
        ObserveKt.observe(viewModel.getTooltipFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::onFilterStateChanged);
        ObserveKt.observe(viewModel.getBadgeCountFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, count -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 25;
            branchState = step % 128;
            int parity = step % 2;
            // A Visible count shows the filter badge number; anything else hides the badge.
            Unit result = self.onBadgeCount(count);
            if (parity != 0) {
                int crash = 61 / 0;
            }
            return result;
        });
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
        // Navigation arguments are spread into their three parts for the dispatcher.
        ObserveKt.observe(viewModel.getNavigationFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::onDispatchArgs);
        // A tapped push's action, and a checked pushed order the hall opens.
        ObserveKt.observe(viewModel.getPushEventFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::onDispatchEvent);
        ObserveKt.observe(viewModel.getOpenOrderFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, item -> {
            // Opens the order's detail page at the order's index in the cached list, which is -1
            // if the order is not listed.
            self.handleOrderHallItem(item);
            return Unit.INSTANCE;
        });
        ObserveKt.observe(viewModel.getStatusFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, status -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 109;
            branchState = step % 128;
            int parity = step % 2;
            // Off-duty data is pushed into the off-duty layout.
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
            // Reloads the hall with trigger BY_CODE through reloadContent.
            return self.onReloadRequested(unit);
        });
        ObserveKt.observe(viewModel.getToastFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, s -> {
            int localDummy = 2 % 2;
            int step = branchSeed + 87;
            branchState = step % 128;
            int parity = step % 2;
            // The toast string is shown as a warning snack bar.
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
    static int stateCounter;
    static int stateIndex;
    /**
     * Registered in onCreate by registerSettingsLauncher; the web and document pages it opens
     * return to onSettingsResult.
     */
    private ActivityResultLauncher<Intent> intentLauncher;

    /**
     * A second injected event sink, used for the location denial event in
     * handleLocationDialogResult.
     */
    @Inject
    public EventSink mSensorTrackHandler;
    private CountdownTimerBuilder contentBinding;

    /**
     * Supplies the context handed to the location dialog helpers.
     */
    @Inject
    public Provider<Context> contextProvider;
    /**
     * The visible-order tracker built in attachListTracking; onAdapterRefresh asks it to re-notify
     * the visible orders.
     */
    private OrderCardVisibilityHelper adapter;
    private String driverKey;
    private SlideTouchTracker slideTouchTracker;
    /**
     * Launcher for the order detail page, registered in onCreate; navigateToOrderDetail launches
     * it with the order.
     */
    private ActivityResultLauncher<OrderInfo> orderAdapter;

    @Inject
    public DriverLogger appLogger;
    @Inject
    public app.driver.PriceTransformer priceTransformer;

    private long lastCheckTime = 0L;
    /**
     * Stamped when an off-duty banner is shown; onReceiveAccountInfo asks for an account refresh
     * only when more than two minutes have passed since then.
     */
    private long lastAccountSyncTime;

    /**
     * Starts the shared LBS controller for the app context; the Unit argument is not read.
     */
    private Unit startLbsController(Unit location) {
        int step = stateIndex + 121;
        stateCounter = step % 128;
        appLogger.info(TAG, "attempt to start LBS controller");
        LBSController.Companion.getInstance(GlobalUtils.getContext()).start();
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 83;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }


    /**
     * The keys sum to 50: the URL opens in the grace-period document web page through
     * intentLauncher.
     */
    private Unit dispatchUrl(String url) {
        int step = stateCounter + 27;
        stateIndex = step % 128;
        dispatch(new Object[]{this, url}, -1094338310, 1094338360, System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 29;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * CheckRequired reruns the location permission and settings check; OpenSettings opens the
     * system location source settings in a new task. Any other event does nothing.
     */
    private Unit handleLocationEvent(HomeViewModel.LocationEvent locationEvent) {
        if (locationEvent instanceof HomeViewModel.LocationEvent.CheckRequired){
            int step = stateCounter + 97;
            stateIndex = step % 128;
            checkLocationSettings();
            int next = stateIndex + 109;
            stateCounter = next % 128;
        } else if (locationEvent instanceof HomeViewModel.LocationEvent.OpenSettings){
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        Unit result = Unit.INSTANCE;
        int last = stateIndex + 97;
        stateCounter = last % 128;
        return result;
    }

    /**
     * Puts the three quotation strings into the quotation layout.
     */
    private Unit showQuotation(StringTriple quote) {
        int step = stateCounter + 43;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            setQuotationData(quote);
            throw null;
        }
        setQuotationData(quote);
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 29;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 66 / 0;
        }
        return result;
    }

    /**
     * Resolves to the OFF_DUTY_STATE overload of setOffDutyData, which shows the off-duty layout
     * for OFF and hides it otherwise.
     */
    private Unit onOffDutyEvent(HomeViewModel.OFF_DUTY_STATE offState) {
        int step = stateIndex + 81;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            setOffDutyData(offState);
            throw null;
        }
        setOffDutyData(offState);
        return Unit.INSTANCE;
    }

    /**
     * Launches through intentLauncher, so the return lands in onSettingsResult, which reloads the
     * banner when the page ends with RESULT_OK.
     */
    private Unit openGracePeriodDoc(String graceDoc) {
        Intent intent = new Intent(mContext, GracePeriodDocWebActivity.class);
        intent.putExtra("url", graceDoc);
        intentLauncher.launch(intent);
        Unit result = Unit.INSTANCE;
        int step = stateCounter + 95;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 47 / 0;
        }
        return result;
    }

    /**
     * Shows the grace-period detail sheet for the clicked banner's period.
     */
    private Unit handleGracePeriodClick(BannerClickResult.GracePeriod gracePeriod) {
        int step = stateCounter + 51;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            showGracePeriodDetail(gracePeriod);
            throw null;
        }
        showGracePeriodDetail(gracePeriod);

        return Unit.INSTANCE;
    }

    private Unit onPromotionData(PromotionDialogData dialogData) {
        int step = stateCounter + 43;
        stateIndex = step % 128;
        showPromotionDialog(dialogData);
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 123;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Ready opens its document URL, Other does nothing, and OpenEducation opens the bundled
     * education page without back handling or top bar.
     */
    private Unit handleNavigationEvent(HomeViewModel.NavigationEvent event) {
        int step = stateIndex + 97;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 34 / 0;
        }
        if (event instanceof HomeViewModel.NavigationEvent.OpenDocument.Ready) {
            openDocumentPage(((HomeViewModel.NavigationEvent.OpenDocument.Ready) event).getValue());
        } else if (!(event instanceof HomeViewModel.NavigationEvent.OpenDocument.Other)
                && event instanceof HomeViewModel.NavigationEvent.OpenEducation) {
            // The bundle is read from the app's assets, named both as the bundle file and as an
            // assets URL.
            ARouter.getInstance()
                    .build("/appcommon/PaladinBoxActivity")
                    .withSerializable("PaladinPage", new PLDJSBundle("Education-bundle.js", null,
                            "assets:///Education-bundle.js", null))
                    .withBoolean("PaladinPageGoBack", false)
                    .withBoolean("PaladinShowTopBar", false)
                    .navigation();
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 23;
        stateIndex = next % 128;
        return result;
    }

    /**
     * Reached through dispatch key sum 62 for the sticker sheet's result; after the optional
     * confirmation, the view model reloads and refreshes its data whatever the action was.
     */
    private void onRestoreState(String s, Bundle bundle) {
        // The follow-up sticker sheet answers under this key; its yes opens the sticker schedule page.
        if (bundle.get("RESULT_KEY_DS_FOLLOW_UP_STICKER") == FollowUpStickerBottomSheetDialogFragment.Action.POSITIVE) {
            viewModel.onStickerFollowUpConfirmed();
        }
        int step = stateCounter + 69;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            viewModel.loadData();
            viewModel.refreshData();
            throw null;
        }
        viewModel.loadData();
        viewModel.refreshData();

    }

    /**
     * Reached from onActionCallback; the dialog's primary button cancels the deposit withdrawal in
     * onCancelDepositResult.
     */
    private Unit requestCancelDeposit() {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        showCancelDepositDialog(
                getContext().getResources().getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_title),
                getContext().getResources().getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 91;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * consumeIfNotConsumed runs the success snack bar at most once per event, even when the same
     * event is observed again.
     */
    private void observeCancelDeposit(OneOffEmptyEvent e) {
        e.consumeIfNotConsumed(() -> {
            int lambdaStep = stateIndex + 67;
            stateCounter = lambdaStep % 128;
            if (lambdaStep % 2 != 0) {
                showCancelDepositSuccess();
                throw null;
            }
            return showCancelDepositSuccess();
        });
        int step = stateIndex + 117;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The snack bar needs an attached activity; the banner reloads whenever a presenter exists,
     * with or without it.
     */
    private Unit showCancelDepositSuccess() {
        int step = stateCounter + 71;
        stateIndex = step % 128;
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.SUCCESS,
                            getString(R.string.order_hall_deposit_withdrawal_canceled),
                            R.drawable.status_tick_outline_thick,
                            null)).show();
        }
        if (mPresenter != null) {
            int next = stateIndex + 39;
            stateCounter = next % 128;
            mPresenter.reloadBanner();
        }

        return Unit.INSTANCE;
    }

    /**
     * Key sum 3, used by dispatchOrderError, leads here; the one-off event shows the generic
     * warning snack bar once.
     */
    private static Object observeLoadBannerWarning(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        OneOffEmptyEvent e = (OneOffEmptyEvent) os[1];
        e.consumeIfNotConsumed(() -> {
            int lambdaStep = stateIndex + 57;
            stateCounter = lambdaStep % 128;
            int parity = lambdaStep % 2;
            Unit unit = fragment.showWarningSnack();
            if (parity != 0) {
                int crash = 54 / 0;
            }
            int lambdaNext = stateIndex + 7;
            stateCounter = lambdaNext % 128;
            if (lambdaNext % 2 != 0) {
                int crash = 72 / 0;
            }
            return unit;
        });
        int step = stateIndex + 75;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 59 / 0;
        }
        return null;
    }


    /**
     * Shows the generic error as a warning snack bar while an activity is attached.
     */
    private Unit showWarningSnack() {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.WARNING,
                            getString(R.string.app_common_generic_error_message),
                            R.drawable.alerts_warning_outline_thick,
                            null)).show();
            int next = stateIndex + 65;
            stateCounter = next % 128;
        }
        return Unit.INSTANCE;
    }
    /**
     * FollowUpSticker opens the sticker sheet with the request key that onViewCreated routes to
     * onRestoreState; StickerFeedbackSubmitted opens the car sticker page with the event's value.
     * Other events do nothing.
     */
    private Unit handleFollowUpEvent(HomeViewModel.HomeEvent event) {
        int base = stateCounter;
        int step = base + 51;
        stateIndex = step % 128;
        if (event instanceof HomeViewModel.HomeEvent.FollowUpSticker) {
            FollowUpStickerBottomSheetDialogFragment.Companion.newInstance("REQUEST_KEY_FOLLOW_UP_STICKER_DIALOG")
                    .show(getParentFragmentManager(), "TAG_FOLLOW_UP_STICKER_DIALOG");
        } else if (!!(event instanceof HomeViewModel.HomeEvent.StickerFeedbackSubmitted)) {
            base += 19;
            stateIndex = base % 128;
            if (base % 2 == 0) {
                WebNavigator.openCarSticker(getActivity(), ((HomeViewModel.HomeEvent.StickerFeedbackSubmitted) event).getValue(), "");
                throw null;
            }
            WebNavigator.openCarSticker(getActivity(), ((HomeViewModel.HomeEvent.StickerFeedbackSubmitted) event).getValue(), "");
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 1;
        stateIndex = next % 128;
        return result;
    }

    /**
     * Reached with key sum 41; the Unit argument is not read.
     */
    private static Object invokeRefreshHomeState(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 89;
        stateCounter = step % 128;
        fragment.refreshHomeState();
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 47;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 10 / 0;
        }
        return result;
    }

    /**
     * Reloads the hall with trigger BY_CODE.
     */
    private Unit onRefreshSignal(Unit unit) {
        int step = stateIndex + 3;
        stateCounter = step % 128;
        refreshOnEvent();
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 93;
        stateCounter = next % 128;
        return result;
    }

    /**
     * Opens the complete-account-setup dialog with its fixed texts.
     */
    private Unit onAccountSetupRequest(Unit unit) {
        int step = stateIndex + 23;
        stateCounter = step % 128;
        showAccountSetupDialog();
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 61;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reached with key sum 57; reloads the view model's data, then the presenter's initial data.
     */
    private static Object invokeReloadPage(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 79;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            fragment.reloadPage();
            throw null;
        }
        fragment.reloadPage();
        return Unit.INSTANCE;
    }

    /**
     * Shows the given snack bar only while an activity is attached.
     */
    private Unit showSnackBar(SnackBarData snackBarData) {
        int step = stateIndex + 123;
        stateCounter = step % 128;
        if (getActivity() != null) {
            new SnackBarManager(getActivity(), snackBarData).show();
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 39 / 0;
        }
        return result;
    }

    /**
     * Reloads the hall with trigger BY_CODE through reloadContent.
     */
    private static Object invokeReloadContent(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 39;
        stateCounter = step % 128;
        Unit result;
        if (step % 2 != 0) {
            fragment.reloadContent();
            result = Unit.INSTANCE;
            int crash = 49 / 0;
        } else {
            fragment.reloadContent();
            result = Unit.INSTANCE;
        }
        int next = stateCounter + 1;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Records an order_click event with the order's 1-based place in the cached list; an order
     * missing from the list reports 0, since indexOf gives -1.
     */
    private Unit onOrderTapped(OrderInfo order) {
        int step = stateIndex + 9;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            trackOrderEvent(order, "order_click");
            int crash = 45 / 0;
        }
        trackOrderEvent(order, "order_click");

        return Unit.INSTANCE;
    }
    /**
     * The keys sum to 42, which refreshes the view model.
     */
    private Unit onUnitDispatch(Unit unit) {
        int step = stateCounter + 29;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
        return Unit.INSTANCE;
    }

    /**
     * Unboxing a null code would throw, so the period flow has to emit non-null values.
     */
    private Unit onUnderReviewCode(Integer code) {
        int step = stateIndex + 125;
        stateCounter = step % 128;
        showUnderReviewDialog(code.intValue());
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 73;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The keys sum to 34: onNoticeChanged turns a click-push action into a fetch of that order.
     */
    private Unit onDispatchEvent(HomeViewModel.DispatchEvent event) {
        int step = stateIndex + 31;
        stateCounter = step % 128;
        dispatch(new Object[]{this, event}, -621462732, 621462766, System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 79;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The keys sum to 43: the three values become the content and the two button texts of the
     * pending-deposit dialog.
     */
    private Unit onDispatchArgs(HomeViewModel.DispatchArgs args) {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        dispatch(new Object[]{this, args.getFirst(), args.getSecond(), args.getThird()}, -1699476467, 1699476510,
                System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 95;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Opens the pending-deposit style dialog with the three argument texts.
     */
    private Unit onDialogArgs(HomeViewModel.DialogArgs args) {
        int step = stateIndex + 11;
        stateCounter = step % 128;
        showArgsDialog(args.getFirst(), args.getSecond(), args.getThird());
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 71;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * adapter is null until attachListTracking runs from initData, so this event must not arrive
     * before then.
     */
    private Unit onAdapterRefresh(Unit unit) {
        int step = stateCounter + 115;
        stateIndex = step % 128;
        adapter.notifyVisibleOrders();
        if (step % 2 == 0) {
            int crash = 38 / 0;
        }
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 45;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 97 / 0;
        }
        return result;
    }
    /**
     * Opens the URL in the grace-period document page; its return goes to onSettingsResult.
     */
    private Unit openDocumentPage(String url) {
        Intent intent = new Intent(mContext, GracePeriodDocWebActivity.class);
        intent.putExtra("url", url);
        intentLauncher.launch(intent);
        Unit result = Unit.INSTANCE;
        int step = stateIndex + 73;
        stateCounter = step % 128;
        return result;
    }
    public void checkLocationSettings() {

        appLogger.debug("HomeMainFragment " + "requestLocationPermissionsAndCheckLocationSettingEnabled getLifecycle().getCurrentState():" + getLifecycle().getCurrentState());
        // The check is launched only once the fragment is at least CREATED; earlier calls only
        // log. The handler and supplier objects wrap this fragment for the denied and ready
        // outcomes.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            eventHandler.launchLocationCheck(
                    this,
                    new HomeMainFragmentEventHandler(this),
                    new HomeMainFragmentSupplier(this)
            );
            int step = stateIndex + 41;
            stateCounter = step % 128;
        }
        int next = stateIndex + 59;
        stateCounter = next % 128;
    }

    /**
     * Reports the denial first, then shows the location dialog only while the fragment is at least
     * STARTED, so a late result after stopping shows nothing.
     */
    private Unit handleLocationDialogResult(LocationDialogResult locationDialogResult) {
        mSensorTrackHandler.sendDescribedEvent(
                new DevEvents.LocationCheckingTriggeredAndDenied("HomeMainFragment", "requestLocationPermissionsAndCheckLocationSettingEnabled()")
        );
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            int step = stateIndex + 21;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                int crash = 26 / 0;
            }
            // dutyStateHelper is shared with showLocationCheck and handleLocationNotReady:
            // whichever path creates it first decides which helper class the others reuse.
            if (dutyStateHelper == null) {
                dutyStateHelper = new PlaceholderModule();
                int next = stateCounter + 13;
                stateIndex = next % 128;
            }
            dutyStateHelper.showDialog(contextProvider.get(), getParentFragmentManager(), locationDialogResult, eventConsumer);
        }
        return null;
    }

    static int dispatchCounterA;
    static int dispatchCounterB;
    /**
     * Set by banner and filter banner clicks; the next onResume reloads the banner once and clears
     * it.
     */
    private boolean isRefreshing;
    /**
     * ButterKnife binds these views from the inflated layout by id.
     */
    @BindView(R.id.on_duty)
    RelativeLayout rlOnduty;
    @BindView(R.id.off_duty)
    OffDutyLayout offDuty;
    @BindView(R.id.view_filter_header)
    FilterAndNoOrderLayout filterAndNoOrderLayout;
    @BindView(R.id.btn_go_to_profile)
    CommonButton btnGoToProfile;
    /**
     * The wallet top-up dialog opened from the order event; isOnboardingDepositShowing and
     * hideOnboardingDeposit read and clear it.
     */
    private TopUpAmountDialogFragment topUpAmountDialog;

    /**
     * Chains the banner adapter in front of the order list adapter; showOffDutyBanner inserts the
     * banner at index 0 and notifyAdapterChanged removes it.
     */
    private ConcatAdapter concatAdapter;
    /**
     * Defaults to 3000 ms until onRefreshIntervalChanged replaces it.
     */
    private long refreshIntervalMs = 3000L;
    private String screenName;
    private String pageSource;
    private String eventSource;
    private String entrySource;
    private int currentIndex;
    private boolean isLoaded;


    /**
     * Reached with key sum 25 from onViewCreated; the listener follows the view lifecycle and
     * routes the notification sync dialog's result to onNotificationSyncResult.
     */
    private static Object registerNotificationSyncListener(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        $this.getParentFragmentManager().setFragmentResultListener("NOTIFICATION_SYNC_DIALOG_REQUEST_KEY", $this.getViewLifecycleOwner(), (s, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 77;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            $this.onNotificationSyncResult(s, bundle);
            if (i4 == 0) {
                throw null;
            }
        });
        int i1 = dispatchCounterA + 33;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void onNotificationSyncResult(String str, Bundle bundle) {
        int i = 2 % 2;
        // PRIMARY marks the sync as handled and opens this app's notification settings.
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            viewModel.setNotificationSyncHandled(true);
            // Opens the system notification settings of this app
            try {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // Before Android O the settings page reads package and uid extras; from O on it
                // reads the package through the provider's app package extra key.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    intent.putExtra("app_package", requireActivity().getPackageName());
                    intent.putExtra("app_uid", requireActivity().getApplicationInfo().uid);
                } else {
                    int i1 = dispatchCounterA + 69;
                    dispatchCounterB = i1 % 128;
                    int i2 = i1 % 2;
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().getPackageName());
                    if (i2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If the device has no such page, the app details settings open instead.
                onNotificationSettingsUnavailable();
            }
        } else if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.CANCEL) {
            int i1 = dispatchCounterA + 115;
            dispatchCounterB = i1 % 128;
            int i2 = i1 % 2;
            HomeViewModel homeViewModel = viewModel;
            if (i2 == 0) {
                homeViewModel.setNotificationSyncHandled(true);
            } else {
                homeViewModel.setNotificationSyncHandled(false);
            }
        }
    }

    /**
     * Static, so it can serve as a click handler without the fragment; it only navigates to the
     * feedback details route.
     */
    private static void openDriverFeedbackDetails(View view) {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 81;
        dispatchCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
            ((Object) null).hashCode();
            throw null;
        }
        ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
        int i2 = dispatchCounterB + 13;
        dispatchCounterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reached with key sum 46, the join-membership dialog's result: PRIMARY opens the membership
     * page with the URL that the view model's dispatcher returns. Other actions do nothing.
     */
    private static Object showJoinMembershipToast(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchCounterA + 61;
        dispatchCounterB = i2 % 128;
        int i3 = i2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            Context context = $this.mContext;
            HomeViewModel homeViewModel = $this.viewModel;
            WebNavigator.openMembership(context, (String) HomeViewModel.dispatch(new Object[]{homeViewModel}, 2090461362, -2090461360, System.identityHashCode(homeViewModel)));
        }
        int i4 = dispatchCounterB + 3;
        dispatchCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 21 / 0;
        }
        return null;
    }

    /**
     * Reached with key sum 45 (dispatchReset); it writes one debug line and returns null, which
     * dispatch hands back as is.
     */
    private static Object logLocationPermissionGranted(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        int i1 = dispatchCounterB + 51;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
        $this.appLogger.debug("HomeMainFragment requestLocationPermissionsAndCheckLocationSettingEnabled all location permission granted");
        int i3 = dispatchCounterA + 41;
        dispatchCounterB = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * The listener class wraps this fragment; showCompleteAccountSetupDialog creates its dialog
     * with this same request key.
     */
    private void registerCompleteAccountSetupListener() {
        int i = 2 % 2;
        getParentFragmentManager().setFragmentResultListener("COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), new HomeMainFragmentResultListener(this));
        int i2 = dispatchCounterA + 37;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only PRIMARY opens onboarding, starting from the home screen route.
     */
    private void onCompleteAccountSetupResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i1 = dispatchCounterA + 109;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i5 = dispatchCounterA + 23;
            dispatchCounterB = i5 % 128;
            int i6 = i5 % 2;
            navigateToOnboarding();
            if (i6 == 0) {
                throw null;
            }
        }
    }

    /**
     * Shared by the account-restricted and cancel-deposit prompts: their texts differ, but both
     * answer under CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY, so either primary button
     * cancels the deposit withdrawal.
     */
    public void showCancelDepositDialog(String str, String str2, String str3, String str4) {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 85;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            CommonDialogFragment commonDialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
            ((Object) null).hashCode();
            throw null;
        }
        CommonDialogFragment commonDialogFragment2 = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
        if (commonDialogFragment2 != null) {
            commonDialogFragment2.dismiss();
            int i3 = dispatchCounterA + 13;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
        }
        // showNow commits at once, so the dialog is in the fragment manager when this method
        // returns.
        CommonDialogFragment newInstance = CommonDialogFragment.Companion.newInstance(new DialogData(str, str2, str3, str4, true, -1), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY");
        newInstance.showNow(getParentFragmentManager(), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY");
    }

    private void registerCancelDepositListener() {
        int i = 2 % 2;
        HomeMainFragment fragment = this;
        // View-lifecycle listener: a result set while no listener exists is kept by the fragment
        // manager until one is registered again.
        getParentFragmentManager().setFragmentResultListener("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), (requestKey, bundle) -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 37;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            fragment.onCancelDepositResult(requestKey, bundle);
            if (i5 != 0) {
                int i6 = 91 / 0;
            }
        });
        int i1 = dispatchCounterB + 33;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    private void onCancelDepositResult(String str, Bundle bundle) {
        int i = 2 % 2;
        // Only PRIMARY cancels the withdrawal; the view model makes the request.
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i2 = dispatchCounterB + 93;
            dispatchCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                viewModel.cancelDepositWithdrawal();
                throw null;
            }
            viewModel.cancelDepositWithdrawal();
        }
        int i3 = dispatchCounterB + 5;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void registerJoinMembershipListener() {
        int i = 2 % 2;
        HomeMainFragment fragment = this;
        // The keys below sum to 46, which routes the join-membership result to
        // showJoinMembershipToast.
        getParentFragmentManager().setFragmentResultListener("JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), (requestKey, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 43;
            dispatchCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                dispatch(new Object[]{fragment, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(fragment));
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{fragment, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(fragment));
            int i4 = dispatchCounterB + 121;
            dispatchCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
        });
        int i1 = dispatchCounterA + 29;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onStart() {
        int i = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStart");
        super.onStart();
        // The profile button opens feedback details; the listener is set again on each start,
        // replacing the previous one.
        btnGoToProfile.setOnClickListener(v -> {
            int i5 = 2 % 2;
            int i6 = dispatchCounterB + 115;
            dispatchCounterA = i6 % 128;
            int i7 = i6 % 2;
            openDriverFeedbackDetails(v);
            if (i7 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i8 = dispatchCounterA + 21;
            dispatchCounterB = i8 % 128;
            int i9 = i8 % 2;
        });
        // The view model hears of the start before its dispatcher call and before the presenter's
        // onViewStart.
        viewModel.onFragmentStart();
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel}, 1613694101, -1613694072, System.identityHashCode(homeViewModel));
        if (mPresenter != null) {
            int i1 = dispatchCounterB + 51;
            dispatchCounterA = i1 % 128;
            int i2 = i1 % 2;
            mPresenter.onViewStart();
            int i3 = dispatchCounterB + 111;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Only refreshes the location blocking page, and only when that page is visible, no penalized
     * page is attached and the on-duty layout is visible. Example: blocking page visible,
     * penalizedPage null, rlOnduty visible leads to a refresh; with a penalized page attached
     * nothing happens.
     */
    private void updateLastVisiblePosition() {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 41;
        int i2 = i1 % 128;
        dispatchCounterA = i2;
        int i3 = i1 % 2;
        LocationBlockingPage locationBlockingPage = this.locationBlockingPage;
        boolean blockingPageVisible = false;
        if (locationBlockingPage != null) {
            i2 += 73;
            dispatchCounterB = i2 % 128;
            boolean visible;
            if (i2 % 2 == 0) {
                int visibility = locationBlockingPage.getVisibility();
                int i5 = 52 / 0;
                visible = visibility == View.VISIBLE;
            } else {
                visible = locationBlockingPage.getVisibility() == View.VISIBLE;
            }
            if (visible) {
                int i5 = dispatchCounterA + 23;
                dispatchCounterB = i5 % 128;
                int i6 = i5 % 2;
                blockingPageVisible = true;
            }
        }
        if (!blockingPageVisible) {
            int i5 = dispatchCounterB + 5;
            dispatchCounterA = i5 % 128;
            int i6 = i5 % 2;
        }
        RelativeLayout rlOnduty = this.rlOnduty;
        boolean onDutyVisible = rlOnduty != null && rlOnduty.getVisibility() == View.VISIBLE;
        if (this.penalizedPage == null && onDutyVisible) {
            int i6 = dispatchCounterA + 111;
            dispatchCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 4 / 0;
            }
            if (!blockingPageVisible) {
                return;
            }
            this.locationBlockingPage.refresh();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        int i = 2 % 2;
        // The keys sum to 59: sets up the views, attaches visible-order tracking and starts the
        // observers of observeViewModel. This has to run before anything that touches the
        // adapters.
        dispatch(new Object[]{this}, -811393338, 811393397, System.identityHashCode(this));
        // The keys sum to 39: installs the duty switch touch handler.
        dispatch(new Object[]{this}, -1937969526, 1937969565, System.identityHashCode(this));
        // Starts the view model from an empty order list before the presenter loads its initial
        // data.
        viewModel.setOrders(new ArrayList());
        refreshPresenter();
        viewModel.initialize();
        setupOrderListScroll();
        HomeMainFragment fragment = this;
        // Removing the filters shows the whole cached list at once, then asks for fresh orders.
        filterAndNoOrderLayout.setOnRemoveFilterListener(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterB + 77;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
            fragment.resetFilters();
            int i5 = dispatchCounterA + 27;
            dispatchCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
        });
        // The off-duty layout's action opens the set-target page.
        offDuty.setListener(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 121;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            fragment.navigateToSetTarget();
            if (i4 == 0) {
                int i5 = 3 / 0;
            }
        });
        // Off-duty and filter banner clicks are wired here and again when setOffDutyBanner or
        // setFilterBanner supplies a new banner.
        offDuty.setOnBannerClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterB + 95;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onOffDutyBannerClick(v);
            int i5 = dispatchCounterA + 39;
            dispatchCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 70 / 0;
            }
        });
        filterAndNoOrderLayout.setOnBannerClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 55;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            fragment.onFilterBannerClick(v);
            int i5 = dispatchCounterA + 41;
            dispatchCounterB = i5 % 128;
            int i6 = i5 % 2;
        });
        offDuty.setSensorTrackHandler(sensorTrackHandler);
        // Ends the MainFragmentCreate timer under the same name initView used.
        firebasePerformanceTrack.endTimer("MainFragmentCreate");
        int i1 = dispatchCounterB + 13;
        dispatchCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The label setOnRemoveFilterListener is what gets logged if null orders are dropped on the
     * way to the list.
     */
    private void resetFilters() {
        int i = 2 % 2;
        int i3 = dispatchCounterB + 119;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
        viewModel.clearFilters();
        displayOrderList("setOnRemoveFilterListener", orderList);
        viewModel.refreshOrders();
        int i5 = dispatchCounterA + 17;
        dispatchCounterB = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Records the click, then opens the set-target page with a request code; onActivityResult
     * notes the return, and set_target_success arrives separately in onSetTargetSuccess.
     */
    private void navigateToSetTarget() {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 49;
        dispatchCounterA = i1 % 128;
        Postcard postcard;
        FragmentActivity activity;
        int requestCode;
        if (i1 % 2 != 0) {
            mPresenter.trackSetTargetClick();
            postcard = ARouter.getInstance().build("/person/SetTargetActivity");
            activity = getActivity();
            requestCode = 31966;
        } else {
            mPresenter.trackSetTargetClick();
            postcard = ARouter.getInstance().build("/person/SetTargetActivity");
            activity = getActivity();
            requestCode = 2023;
        }
        postcard.navigation(activity, requestCode);
    }

    /**
     * Marks the banner as clicked and lets the presenter run the banner's action.
     */
    private void onOffDutyBannerClick(View view) {
        int seed = 2 % 2;
        int next = branchState + 31;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            bannerClicked = false;
        } else {
            bannerClicked = true;
        }
        mPresenter.handleBannerAction();
        int tail = branchState + 55;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * isRefreshing makes the next onResume reload the banner once.
     */
    private void onFilterBannerClick(View view) {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 3;
        dispatchCounterB = i2 % 128;
        IPresenter presenter;
        if (i2 % 2 == 0) {
            this.isRefreshing = true;
            presenter = this.mPresenter;
        } else {
            this.isRefreshing = true;
            presenter = this.mPresenter;
        }
        ((HomePresenter) presenter).onBannerClick();
        int i3 = dispatchCounterB + 115;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Loads the presenter's initial data when a presenter exists.
     */
    private void refreshPresenter() {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 23;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            throw null;
        }
        if (this.mPresenter != null) {
            this.mPresenter.loadInitialData();
            int i3 = dispatchCounterB + 17;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Reached with key sum 10 or 59 after setupViews; registers four more observers, each tied to
     * the view lifecycle.
     */
    private static Object observeViewModel(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        ObserveKt.observe($this.viewModel.getHomeUiState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, homeUiState -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 57;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = $this.renderHomeUiState(homeUiState);
            int i6 = dispatchCounterA + 109;
            dispatchCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        // The message event is observed with the view lifecycle owner, so the subscription is
        // removed when the view is destroyed and made again for the next view.
        $this.viewModel.getMessageEvent().observe($this.getViewLifecycleOwner(), data -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 75;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            Object[] args = new Object[2];
            if (i5 == 0) {
                args[0] = $this;
                args[1] = data;
                // The keys sum to 30: refreshOrdersByCode reloads the hall with trigger BY_CODE;
                // the message's value is not passed on.
                dispatch(args, 566029921, -566029891, System.identityHashCode($this));
                return;
            }
            args[0] = $this;
            args[1] = data;
            dispatch(args, 566029921, -566029891, System.identityHashCode($this));
            ((Object) null).hashCode();
            throw null;
        });
        ObserveKt.observe($this.viewModel.getDutyState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterA + 37;
            dispatchCounterB = i4 % 128;
            int i5 = i4 % 2;
            // The keys sum to 37: a DistrictFilterState shows the tooltip, any other state goes to
            // onDutyStateEvent.
            Unit unit = (Unit) dispatch(new Object[]{$this, state}, 1312344178, -1312344141, System.identityHashCode($this));
            int i6 = dispatchCounterB + 43;
            dispatchCounterA = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return unit;
        });
        ObserveKt.observe($this.viewModel.getFilterState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, filterInfo -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 109;
            dispatchCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                $this.updateFilterBadge(filterInfo);
                ((Object) null).hashCode();
                throw null;
            }
            // The filter state sets the badge through updateFilterBadge.
            Unit unit = $this.updateFilterBadge(filterInfo);
            int i5 = dispatchCounterB + 43;
            dispatchCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 17 / 0;
            }
            return unit;
        });
        int i1 = dispatchCounterB + 1;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }
    static int stateCounterPrev;
    @Inject
    public TimeProvider timeProvider;
    /**
     * Wall-clock and uptime readings for the duty switch debounce, the refresh interval stamp and
     * the account sync interval.
     */
    @Inject
    public TimeProvider currentTimeProvider;
    /**
     * Supplies the help centre URL and the immediate-order threshold.
     */
    @Inject
    public CommonConfigStore commonConfigProvider;
    @Inject
    public OrderBadgesBuilder orderBadgeUtil;

    @BindView(5699)
    ExtendedFloatingActionButton mFabNewOrder;
    @BindView(6052)
    ConstraintLayout mLlOrderFilter;
    @BindView(5710)
    MaterialTextView filterBadgeNumber;
    @BindView(6308)
    XSwipeRefreshLayout slRequestOrderList;
    @BindView(6215)
    RecyclerView rvOrderList;
    private String pageKey;
    private boolean dataLoaded = false;
    private int lastVisiblePosition;


    /**
     * Reached with key sum 23 from the filter visibility flow. The filter shows only when asked
     * for, the driver is not restricted and no penalty is active; true, unrestricted and penalised
     * gives GONE. Without a presenter nothing changes.
     */
    private Unit updateOrderFilterVisibility(Boolean isShowFilter) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 107;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            IPresenter presenter = this.mPresenter;
            int i2 = 30 / 0;
            if (presenter == null) {
                return Unit.INSTANCE;
            }
        } else if (this.mPresenter == null) {
            return Unit.INSTANCE;
        }
        if (isShowFilter &&
                !mPresenter.getDriverRestricted()
        ) {
            int i2 = stateCounterPrev + 123;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                boolean penaltyActive = mPresenter.getPenaltyActive();
                int i3 = 12 / 0;
                if (penaltyActive) {
                    mLlOrderFilter.setVisibility(View.GONE);
                } else {
                    mLlOrderFilter.setVisibility(View.VISIBLE);
                }
            } else if (mPresenter.getPenaltyActive()) {
                mLlOrderFilter.setVisibility(View.GONE);
            } else {
                mLlOrderFilter.setVisibility(View.VISIBLE);
            }
        } else {
            mLlOrderFilter.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    // Reached through the static dispatcher; the arguments are the fragment and the driver data.
    private static Object refreshOrdersByCode(Object[] objArr) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) objArr[0];
        OrderFilter.DriverData driverData = (OrderFilter.DriverData) objArr[1];
        int i = 2 % 2;
        int i2 = stateCounter + 57;
        stateCounterPrev = i2 % 128;
        int i1 = i2 % 2;
        // The keys sum to 17: loadOrderHallBy with BY_CODE; the driver data is not passed on.
        dispatch(new Object[]{homeMainFragment, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(homeMainFragment));
        int i3 = stateCounter + 51;
        stateCounterPrev = i3 % 128;

        int i4 = i3 % 2;
        return null;
    }


    /**
     * Visible(3) shows the badge with text 3, any other visibility hides it; the Visible value
     * must be an Integer for the cast to succeed.
     */
    private Unit updateFilterBadge(Visibility visibility) {
        int i = 2 % 2;
        if (visibility instanceof Visibility.Visible) {
            int i3 = stateCounterPrev + 117;
            stateCounter = i3 % 128;
            int i2 = i3 % 2;

            filterBadgeNumber.setVisibility(View.VISIBLE);
            filterBadgeNumber.setText(((Integer) ((Visibility.Visible) visibility).getValue()).toString());
        } else {
            filterBadgeNumber.setVisibility(View.GONE);
            int i4 = stateCounter + 35;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
        }


        return Unit.INSTANCE;
    }


    /**
     * Sticky subscriber: a push tapped before this fragment registered is delivered by
     * registerSticky in onCreate. After the order code goes to the view model, the sticky event is
     * removed so the next sticky registration does not deliver it again.
     */
    @Subscriber(tag = "event_check_push_order_detail")
    public void clickNewOrderPush(String orderCode) {
        int i = 2 % 2;
        int i4 = stateCounter + 21;
        stateCounterPrev = i4 % 128;
        if (i4 % 2 != 0) {
            HomeViewModel homeViewModel = viewModel;
            HomeViewModel.dispatch(new Object[]{homeViewModel, orderCode}, -2104258494, 2104258530, System.identityHashCode(homeViewModel));
            EventBus.getDefault().removeStickyEvent(orderCode.getClass(), "event_check_push_order_detail");
            int i5 = stateCounter + 59;
            stateCounterPrev = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel, orderCode}, -2104258494, 2104258530, System.identityHashCode(homeViewModel));
        EventBus.getDefault().removeStickyEvent(orderCode.getClass(), "event_check_push_order_detail");
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Called on each onResume. It reads the host activity's launch extras, and both handlers
     * remove the extras they act on so a later resume does not act on them again.
     */
    private void handleActivityIntent() {
        int i = 2 % 2;
        int i2 = stateCounter + 55;
        stateCounterPrev = i2 % 128;
        int i3 = i2 % 2;
        if (getActivity() == null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            handleNewOrderIntent(intent, extras);
            handleGracePeriodIntent(intent, extras);
            int i4 = stateCounterPrev + 67;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 % 2;
            }
        }
    }

    private void handleNewOrderIntent(Intent intent, Bundle bundle) {
        int i = 2 % 2;
        int i1 = TextUtils.indexOf("", "", 0) + 254;
        int i2 = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] keyChars = {};
        int i3 = 9 - TextUtils.indexOf("", '0', 0);
        // Decodes the key of the extra
        Object[] decodedKey = new Object[1];
        unscramble(i1, i2, keyChars, true, i3, decodedKey);
        // The order code sits under a key rebuilt by unscramble; order_new tells whether it is a
        // new order.
        String orderCode = bundle.getString(((String) decodedKey[0]).intern());
        boolean isNewOrder = bundle.getBoolean("order_new");
        // With a code present, both extras are removed before the fetch, so the same intent cannot
        // trigger it twice.
        if (!TextUtils.isEmpty(orderCode)) {
            int i4 = stateCounter + 15;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            int i6 = Color.green(0) + 254;
            float minVolume = AudioTrack.getMinVolume();
            int i7 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
            char[] removeKeyChars = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i8 = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decodedRemoveKey = new Object[1];
            unscramble(i6, i7, removeKeyChars, true, i8, decodedRemoveKey);
            intent.removeExtra(((String) decodedRemoveKey[0]).intern());
            intent.removeExtra("order_new");
            // The second argument is true here, because the code was just checked to be non-empty.
            requestOrderHallData(orderCode, !TextUtils.isEmpty(orderCode), isNewOrder);
            // The keys sum to 17: the hall reloads with trigger BY_CODE after the single-order
            // fetch is requested.
            dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570, System.identityHashCode(this));
        }
        int i4 = stateCounter + 119;
        stateCounterPrev = i4 % 128;
        int i5 = i4 % 2;
    }

    private void handleGracePeriodIntent(Intent intent, Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 85;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // The status flag is removed first, then the banner reloads; a non-empty push URL is
        // removed too and opened in the document web page, whose return reaches onSettingsResult.
        if (bundle.getBoolean("grace_period_status_update")) {
            int i3 = stateCounter + 67;
            stateCounterPrev = i3 % 128;
            if (i3 % 2 == 0) {
                intent.removeExtra("grace_period_status_update");
                IPresenter presenter = this.mPresenter;
                throw null;
            }
            intent.removeExtra("grace_period_status_update");
            if (this.mPresenter != null) {
                this.mPresenter.reloadBanner();
            }
            String url = bundle.getString("grace_period_push_url");
            if (!TextUtils.isEmpty(url)) {
                intent.removeExtra("grace_period_push_url");
                Intent docIntent = new Intent(mContext, GracePeriodDocWebActivity.class);
                docIntent.putExtra("url", url);
                intentLauncher.launch(docIntent);
            }
        }
        int i3 = stateCounter + 79;
        stateCounterPrev = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Takes the raw Map and Set from the visible-order tracker and from applyFilterPair; the view
     * model's dispatcher receives them unchanged.
     */
    private void applyOrderFilters(Map map, Set set) {
        int i = 2 % 2;
        int i2 = stateCounter + 95;
        stateCounterPrev = i2 % 128;
        if (i2 % 2 == 0) {
            HomeViewModel homeViewModel = viewModel;
            HomeViewModel.dispatch(new Object[]{homeViewModel, map, set}, 1457363180, -1457363165, System.identityHashCode(homeViewModel));
            throw null;
        }
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel, map, set}, 1457363180, -1457363165, System.identityHashCode(homeViewModel));
        int i3 = stateCounterPrev + 9;
        stateCounter = i3 % 128;

        int i5 = i3 % 2;
    }


    /**
     * A tap is ignored unless the fragment is at least STARTED. The check then calls
     * showLocationCheck with the denial result, or openOrderDetail once location is ready, with
     * the order and position captured for it.
     */
    private void checkLocationAndOpenOrder(final OrderInfo orderInfo, final int orderPosition) {
        int i1 = 2 % 2;
        int i2 = stateCounterPrev + 59;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            final HomeMainFragment homeMainFragment = this;
            this.eventHandler.launchLocationCheck(this, result -> {
                int i6 = 2 % 2;
                int i7 = stateCounterPrev + 75;
                stateCounter = i7 % 128;
                int i8 = i7 % 2;
                Unit unit = homeMainFragment.showLocationCheck(result);
                int i9 = stateCounterPrev + 105;
                stateCounter = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return unit;
            }, () -> {
                int i7 = 2 % 2;
                int i8 = stateCounterPrev + 23;
                stateCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    homeMainFragment.openOrderDetail(orderInfo, orderPosition);
                    throw null;
                }
                return homeMainFragment.openOrderDetail(orderInfo, orderPosition);
            });
        }
        int i4 = stateCounterPrev + 77;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 91 / 0;
        }
    }

    /**
     * Sends the denial event before the state check, so it is recorded even when no dialog
     * follows; the fragment may have stopped while the check ran, hence the second STARTED test.
     */
    private Unit showLocationCheck(LocationDialogResult result) {
        int i = 2 % 2;
        this.sensorTrackHandler.sendEvent(new DevEvents.LocationCheckingTriggeredAndDenied("orderhall", "checkLocationBeforeClickOrderItemCard()"));
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return Unit.INSTANCE;
        }
        int i1 = stateCounterPrev + 57;
        stateCounter = i1 % 128;
        createHelper:
        {
            if (i1 % 2 != 0) {
                LocationDialogHelper helper = (LocationDialogHelper) dutyStateHelper;
                int i2 = 40 / 0;
                if (helper != null) {
                    break createHelper;
                }
            } else if (dutyStateHelper != null) {
                break createHelper;
            }
            // Created only when no helper exists yet; a PlaceholderModule already made on another
            // path is reused instead.
            dutyStateHelper = new LocationDialogHelper();
            int i2 = stateCounterPrev + 83;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        dutyStateHelper.showDialog(this.contextProvider.get(), getParentFragmentManager(), result, this.eventConsumer);
        return Unit.INSTANCE;
    }

    /**
     * Runs once location is ready; tracking and the detail launch happen in navigateToOrderDetail.
     */
    private Unit openOrderDetail(OrderInfo orderInfo, int orderPosition) {
        int i = 2 % 2;
        appLogger.debug(TAG + " checkLocationBeforeClickOrderItemCard location is ready and go to order detail");
        navigateToOrderDetail(orderInfo, orderPosition);
        int i2 = stateCounterPrev + 67;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 79 / 0;
        }
        return null;
    }

    @Override
    public void setupViews() {
        int i = 2 % 2;
        // With bannerVisible true, isNotHidden reports false from here on.
        bannerVisible = true;

        bannerAdapter = new BannerAdapter(requireActivity());
        // The banner adapter's click sets isRefreshing, so the next resume reloads the banner, and
        // then runs the presenter's banner action.
        bannerAdapter.setClickListener(new BannerLayoutContract.BannerClickListener() {
            @Override
            public void onBannerClick(View view) {
                HomeMainFragment.onBannerActionRefresh(HomeMainFragment.this, true);
                mPresenter.handleBannerAction();
            }
        });

        // Pull-to-refresh calls onRefresh on this fragment.
        slRequestOrderList.setOnRefreshListener(this);
        HomeMainFragment fragment = this;
        // Card clicks go through onOrderItemClick to the location check and then the detail page;
        // the config, time providers and badge builder are handed to the adapter as they are.
        orderListAdapter = new OrderListAdapter(commonConfigProvider, timeProvider, currentTimeProvider, (orderHallOrderItem, num) -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 119;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                fragment.onOrderItemClick(orderHallOrderItem, num);
                throw null;
            }
            Unit unit = fragment.onOrderItemClick(orderHallOrderItem, num);
            int i5 = stateCounterPrev + 21;
            stateCounter = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 44 / 0;
            }
            return unit;
        }, this, orderBadgeUtil);
        // Unregistered again in onDestroy.
        orderListAdapter.registerAdapterDataObserver(adapterDataObserver);
        // The chained adapter starts with only the order list; the banner adapter is inserted
        // ahead of it later.
        RecyclerView.Adapter[] adapterArr = {orderListAdapter};
        concatAdapter = new ConcatAdapter(adapterArr);
        rvOrderList.setAdapter(concatAdapter);
        // A fixed size tells the list its own size does not depend on its items, so item changes
        // need no relayout of the list itself.
        rvOrderList.setHasFixedSize(true);
        mFabNewOrder.setOnClickListener(new HomeMainFragmentClickListener(this));

        // Each list state is turned into adapter items by the view model and submitted to the
        // order adapter.
        ObserveKt.observe(viewModel.orderListState(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = stateCounter + 25;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = fragment.submitOrderList(state);
            int i6 = stateCounterPrev + 17;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        // The keys sum to 23: the flag decides the filter bar's visibility.
        ObserveKt.observe(viewModel.filterVisibility(), getViewLifecycleOwner(), Lifecycle.State.STARTED, isVisible -> {
            int i3 = 2 % 2;
            int i4 = stateCounter + 97;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = (Unit) dispatch(new Object[]{fragment, isVisible}, -267005166, 267005189, System.identityHashCode(fragment));
            int i6 = stateCounterPrev + 87;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        HomeViewModel homeViewModel = viewModel;
        // The keys sum to 6: a UiState renders through renderUiStateImpl, and anything else is
        // taken as the new-order button's Visibility.
        ObserveKt.observe((StateFlow) HomeViewModel.dispatch(new Object[]{homeViewModel}, -391878043, 391878054, System.identityHashCode(homeViewModel)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, visibility -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 21;
            stateCounter = i4 % 128;
            Unit unit;
            if (i4 % 2 != 0) {
                unit = (Unit) dispatch(new Object[]{fragment, visibility}, -243856360, 243856366,
                        System.identityHashCode(fragment));
                int i5 = 60 / 0;
            } else {
                unit = (Unit) dispatch(new Object[]{fragment, visibility}, -243856360, 243856366,
                        System.identityHashCode(fragment));
            }
            int i5 = stateCounter + 1;
            stateCounterPrev = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        // A negative balance to settle opens the settle dialog.
        ObserveKt.observe(viewModel.negativeBalanceState(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 55;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = fragment.handleNegativeBalance(state);
            int i6 = stateCounter + 1;
            stateCounterPrev = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        });
        // A refused order opens the settle dialog or the fleet-wallet dialog, depending on the
        // reason.
        ObserveKt.observe(viewModel.cannotViewDialogs(), getViewLifecycleOwner(), Lifecycle.State.STARTED, this::showCannotViewDialog);
        rvOrderList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The work is posted to the main handler, so it runs after the current layout pass
                // has finished and the attached view has its holder.
                HomeMainFragment.getUiHandler(HomeMainFragment.this).post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a layout manager, which attachListTracking sets, nothing is
                        // tracked.
                        if (HomeMainFragment.getLayoutManager(HomeMainFragment.this) != null) {
                            HomeMainFragment.this.updateLastVisiblePosition();
                            if (HomeMainFragment.getPageCount(HomeMainFragment.this) != HomeMainFragment.this.lastVisiblePosition
                                    && HomeMainFragment.this.rvOrderList != null
                                    && HomeMainFragment.this.rvOrderList.getChildViewHolder(view) instanceof OrderHallViewHolder) {
                                OrderHallViewHolder orderHallViewHolder = (OrderHallViewHolder) HomeMainFragment.this.rvOrderList.getChildViewHolder(view);
                                if (orderHallViewHolder != null && HomeMainFragment.this.mPresenter != null) {
                                    HomePresenter homePresenter = (HomePresenter) HomeMainFragment.dispatch(new Object[]{HomeMainFragment.this},
                                            1932845190, -1932845188, (int) System.currentTimeMillis());
                                    OrderInfo orderInfo = orderHallViewHolder.order;
                                    double latitude = LastKnownLocationUtils.getLastKnownLatLng().getLatitude();
                                    double longitude = LastKnownLocationUtils.getLastKnownLatLng().getLongitude();
                                    homePresenter.trackOrderListItem(orderInfo, String.valueOf(latitude), String.valueOf(longitude));
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        int i1 = stateCounter + 37;
        stateCounterPrev = i1 % 128;

        int i2 = i1 % 2;
    }

    /**
     * A null position would fail on unboxing; the adapter passes the card's position.
     */
    private Unit onOrderItemClick(OrderHallOrderItem orderItem, Integer position) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 125;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        checkLocationAndOpenOrder(orderItem.getOrderInfo(), position.intValue());
        int i3 = stateCounter + 5;
        stateCounterPrev = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Hands the refresh click to the view model's dispatcher.
     */
    private void onRefreshClick(View view) {
        int seed = 2 % 2;
        int next = branchCounter + 111;
        branchState = next % 128;
        int parity = next % 2;
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model}, -306016039, 306016073, System.identityHashCode(model));
        int tail = branchState + 23;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            int crash = 7 / 0;
        }
    }

    /**
     * The view model builds the adapter items from the state's orders before they are submitted.
     */
    private Unit submitOrderList(HomeViewModel.OrderListState state) {
        int i = 2 % 2;
        int i4 = stateCounter + 15;
        stateCounterPrev = i4 % 128;
        int i5 = i4 % 2;
        orderListAdapter.submitList(viewModel.buildItems(state.getOrders()));
        Unit unit = Unit.INSTANCE;

        int i6 = stateCounter + 23;
        stateCounterPrev = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    // Reached through the static dispatcher; the arguments are the fragment and the flag.
    private static Object dispatchRefreshing(Object[] objArr) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) objArr[0];
        Boolean bool = (Boolean) objArr[1];
        int i = 2 % 2;
        int i2 = stateCounter + 105;
        stateCounterPrev = i2 % 128;
        if (i2 % 2 == 0) {
            homeMainFragment.scrollListToTop(bool.booleanValue());
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        // Reached with key sum 20 from handleOnlineState's pair; the flag becomes isLoading while
        // the list scrolls to the top.
        homeMainFragment.scrollListToTop(bool.booleanValue());
        return Unit.INSTANCE;
    }
    static int sCycleCounter;

    /**
     * Static copies of the dialog keys; their values equal the instance fields set in the
     * constructor, and both are used across the file.
     */
    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT = "DOCUMENT_GRACE_PERIOD_FRAGMENT";
    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_TAG = "DOCUMENT_GRACE_PERIOD_DIALOG_TAG";
    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY = "DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY";
    private static final String PROMOTION_DIALOG_TAG = "PROMOTION_DIALOG_TAG";
    private static final String PROMOTION_DIALOG_REQUEST_KEY = "PROMOTION_DIALOG_REQUEST_KEY";
    private static final String UNDER_REVIEW_DIALOG_REQUEST_KEY = "UNDER_REVIEW_DIALOG_REQUEST_KEY";
    private static final String COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG = "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG";
    private static final String COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY = "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY";
    private static final String JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG = "JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG";
    private static final String JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY = "JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY";
    private static final String UNDER_REVIEW_DIALOG_TAG = "UNDER_REVIEW_DIALOG_TAG";
    @BindView(R.id.quotation_layout)
    DriverQuotationLayout driverQuote;
    private OnPauseListener hostListener;
    /**
     * Set by scrollListToTop and the static setters; shouldSkipScrollUpdate and isRefreshingOf
     * read it back.
     */
    boolean isLoading;

    /**
     * Visible shows the new-order button, Hidden hides it, and any other Visibility leaves it as
     * it is.
     */
    private static Object handleFabState(final Object[] params) {
        final HomeMainFragment self = (HomeMainFragment) params[0];
        final Visibility loading = (Visibility) params[1];
        if (!(loading instanceof Visibility.Visible)) {
            if (loading == Visibility.Hidden.INSTANCE) {
                self.mFabNewOrder.hide();
            }
        } else {
            self.mFabNewOrder.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * ShowOrders hides both overlays, ShowQuotation shows only the quotation layout, ShowNoOrder
     * only the filter and no-order layout. An unknown state changes nothing, and the list itself
     * is left alone.
     */
    private Unit updateListLayoutVisibility(final HomeViewModel.ListLayoutState orderCardState) {
        if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowOrders) {
            filterAndNoOrderLayout.setVisibility(View.GONE);
            driverQuote.setVisibility(View.GONE);
        } else if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowQuotation) {
            driverQuote.setVisibility(View.VISIBLE);
            filterAndNoOrderLayout.setVisibility(View.GONE);
        } else if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowNoOrder) {
            filterAndNoOrderLayout.setVisibility(View.VISIBLE);
            driverQuote.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    /**
     * Does nothing before the list is bound, leaving isLoading unchanged too; the scroll is
     * animated, so isLoading stays set while it runs.
     */
    private void scrollListToTop(boolean load) {
        if (rvOrderList != null) {
            isLoading = load;
            rvOrderList.smoothScrollToPosition(0);
        }
    }

    /**
     * Tracking positions are 1-based: the first card, at position 0, is reported as 1.
     */
    private void onOrderItemClicked(OrderInfo order, int position) {
        if (mPresenter != null) {
            mPresenter.trackOrderClick(order, position + 1, "order_list");
        }

        viewModel.onOrderClicked(order);
    }

    /**
     * Any open top-up dialog is dismissed before the view model acts on the order.
     */
    @Override
    public void onOrderActionSelected(OrderInfo order, String eventName) {
        dismissTopUpDialog();
        viewModel.onOrderAction(order, eventName);
    }

    /**
     * Hands the grace-period banner to the view model's dispatcher.
     */
    @Override
    public void onNavigationEvent(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner banner) {
        // Hands the banner action to the view model's dispatcher
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model, banner}, -1299522184, 1299522210, System.identityHashCode(model));
    }

    /**
     * remainingDays is formatted into the content string, so 5 appears as 5 in its placeholder;
     * the dialog has no negative button.
     */
    @Override
    public void showUnderReviewDialog(int remainingDays) {

        CommonDialogFragment.Companion factory = CommonDialogFragment.Companion;
        String title = getString(R.string.home_document_grace_period_dialog_under_review_title);
        String content = String.format(
                getString(R.string.home_document_grace_period_dialog_content_with_detail), String.valueOf(remainingDays));
        String positiveText = getString(R.string.home_document_grace_period_dialog_under_review_positive_button);

        CommonDialogFragment dialogFragment = factory.newInstance(
                new DialogData(title, content, positiveText, null, true, -1),
                UNDER_REVIEW_DIALOG_REQUEST_KEY
        );

        dialogFragment.showNow(getParentFragmentManager(), UNDER_REVIEW_DIALOG_TAG);
    }

    /**
     * Reuses the cancel-deposit dialog, so its primary button cancels the pending withdrawal.
     */
    @Override
    public void showAccountRestrictedDialog() {
        viewModel.onAccountRestrictedShown();
        showCancelDepositDialog(
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_title),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
    }

    /**
     * Its primary button opens onboarding through onCompleteAccountSetupResult.
     */
    public void showAccountSetupDialog() {
        showCompleteAccountSetupDialog(
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_title),
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_positive_button),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
    }

    /**
     * An earlier copy is dismissed first so only one is shown; the result reaches
     * showJoinMembershipToast.
     */
    @Override
    public void showJoinMembershipDialog() {
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        CommonDialogFragment.Companion factory = CommonDialogFragment.Companion;
        String title = getString(R.string.member_only_order_dialog_title);
        String content = getString(R.string.member_only_order_dialog_body);
        String positiveText = getString(R.string.member_only_order_dialog_primary_button);
        String negativeText = getString(R.string.member_only_order_dialog_maybe_later_button);
        int icon = R.drawable.ic_super_hero;

        CommonDialogFragment newDialog = factory.newInstance(
                new DialogData(title, content, positiveText, negativeText, true, icon),
                JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY
        );
        newDialog.showNow(getParentFragmentManager(), JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG);
    }

    /**
     * An earlier copy found by tag is dismissed before the new one is shown under the same tag.
     */
    private void showCompleteAccountSetupDialog(String title, String content, String positiveButtonText, String negativeButtonText) {
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        DialogData data = new DialogData(title, content, positiveButtonText, negativeButtonText, true, -1);
        CommonDialogFragment newDialog = CommonDialogFragment.Companion.newInstance(
                data, COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY
        );
        newDialog.showNow(getParentFragmentManager(), COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG);
    }

    /**
     * Hands the message to the view model.
     */
    @Override
    public void onMessageReceived(String message) {
        viewModel.handleMessage(message);
    }

    /**
     * Its commit button reaches onGracePeriodDialogResult through the listener onCreate registers
     * under DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY.
     */
    private static Object showDocumentGracePeriodSubmitDialog(final Object[] params) {

        final HomeMainFragment thiz = (HomeMainFragment) params[0];
        {
            CommonDialogFragment.Companion factory =
                    CommonDialogFragment.Companion;
            String title = thiz.getString(
                    R.string.home_document_grace_period_dialog_submit_title);
            String content = thiz.getString(
                    R.string.home_document_grace_period_dialog_content);
            String positiveText = thiz.getString(R.string.app_common_commit);
            CommonDialogFragment dialogFragment = factory.newInstance(
                    new DialogData(
                            title,
                            content,
                            positiveText,
                            null,
                            true,
                            -1),
                    DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY);
            dialogFragment.showNow(
                    thiz.getParentFragmentManager(),
                    DOCUMENT_GRACE_PERIOD_DIALOG_TAG);
        }

        return null;
    }

    /**
     * Tied to the fragment's lifecycle rather than the view's, so it stays across view recreation;
     * registering under the same key again replaces it.
     */
    private void registerGracePeriodResultListener() {
        getParentFragmentManager().setFragmentResultListener(DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY, this, (requestKey, fragmentId) -> {
            onGracePeriodDialogResult(requestKey, fragmentId);
        });
    }

    /**
     * Only PRIMARY submits the grace period.
     */
    private void onGracePeriodDialogResult(String requestKey, Bundle result) {
        CommonDialogFragment.Action dialogAction = DialogActionParser.parseAction(result);

        if (dialogAction == CommonDialogFragment.Action.PRIMARY) {
            viewModel.submitGracePeriod();
        }
    }

    /**
     * The listener is set first so the sheet's result is caught. A sheet already under the tag is
     * reused and not shown again while added; otherwise a new one is built with the period.
     */
    private void showGracePeriodDetail(BannerClickResult.GracePeriod period) {
        registerGracePeriodFragmentListener();
        GracePeriodDetailFragment gracePeriodDetailFragment = (GracePeriodDetailFragment) getParentFragmentManager()
                .findFragmentByTag(DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT);
        GracePeriodDetailFragment gracePeriodDetailFragment1 = null;

        if (gracePeriodDetailFragment != null) {
            gracePeriodDetailFragment1 = gracePeriodDetailFragment;
        } else {
            gracePeriodDetailFragment1 = new GracePeriodDetailFragment.Builder()
                    .setPeriod(period)
                    .build();
        }

        if (!gracePeriodDetailFragment1.isAdded()) {
            gracePeriodDetailFragment1.show(getParentFragmentManager(), DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT);
        }
    }

    /**
     * An earlier promotion dialog is dismissed first; the new one answers under
     * PROMOTION_DIALOG_REQUEST_KEY, which onViewCreated listens on.
     */
    private void showPromotionDialog(PromotionDialogData dialogData) {
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(PROMOTION_DIALOG_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        CommonDialogFragment.Companion.newInstance(
                new DialogData(
                        dialogData.getTitle(),
                        dialogData.getContent(),
                        getString(R.string.tier_pricing_order_saver_dialog_button),
                        null,
                        true,
                        R.drawable.feature_stack_orders
                ),
                PROMOTION_DIALOG_REQUEST_KEY
        ).showNow(getParentFragmentManager(), PROMOTION_DIALOG_TAG);
    }

    /**
     * Listens under the sheet's tag used as request key, tied to the view lifecycle; each call
     * replaces the previous listener.
     */
    private void registerGracePeriodFragmentListener() {
        getParentFragmentManager().setFragmentResultListener(DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT, getViewLifecycleOwner(), (requestKey, fragmentId) -> {
            onGracePeriodFragmentResult(requestKey, fragmentId);
        });
    }

    /**
     * Any result refreshes the banner or the orders.
     */
    private void onGracePeriodFragmentResult(String requestKey, Bundle result) {
        if (mPresenter != null) {
            mPresenter.refreshBannerOrOrders();
        }
    }

    /**
     * Once data has loaded and the initial duty step has run, every further call returns at once.
     */
    public void onDataLoaded(boolean isSuccess, boolean isInitialLoad) {
        if (dataLoaded && dynamicPushTapped) {
            return;
        }

        // onFirstDataLoaded runs only on the first call.
        if (!dataLoaded) {
            onFirstDataLoaded();
        }

        dataLoaded = true;

        // Only the first initial load runs the duty step: it sets dynamicPushTapped, after which
        // the check at the top makes later calls return.
        if (isInitialLoad) {
            dynamicPushTapped = true;
            // A tap on a dynamic push forces the refresh once
            boolean shouldRefresh = true;
            // Without a tapped dynamic push, duty follows isSuccess; with one, duty is set on and
            // the flag cleared. Example: flag false and isSuccess false give setDuty(false).
            if (!DataHelper.getBooleanSF(getContext(), "HAS_TAP_DYNAMIC_PUSH")) {
                shouldRefresh = isSuccess;
            } else {
                DataHelper.setBooleanSF(getContext(), "HAS_TAP_DYNAMIC_PUSH", false);
            }

            if (mPresenter != null) {
                mPresenter.setDuty(shouldRefresh);
            }

            viewModel.onListLoaded(isSuccess);
        }
    }

    private void handleStateWhenResumed(DistrictFilterState districtFilterState) {
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Posting waits for the filter bar's pending layout, so the tooltip anchors to a
            // measured icon.
            mLlOrderFilter.post(() -> showPriorityTooltip(districtFilterState));
        }
    }
    @BindView(R.id.rl_mail)
    RelativeLayout mRlMail;

    @BindView(R.id.onduty_switch)
    OnDutySwitch onDutySwitch;

    @BindView(R.id.layout_pick_up_suspended_page)
    ViewGroup pickUpSuspendedPageContainer;

    @BindView(R.id.filter_icon)
    AppCompatImageView filterIcon;
    private long lastDutySwitchTouchTime;
    private String keyDeposit;

    /**
     * Built in the constructor; attachListTracking adds it to the list and onDestroy removes it.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set by onActivityResult for the set-target request; onAppResume and handlePendingAction each
     * consume it once.
     */
    private boolean hasPendingRequest;

    private static int guardFlag;
    static int guardIndex;
    static int guardCounter;

    /**
     * NoFilterTooltip uses the fixed priority text and DistrictFilterTooltip its own hint; other
     * states leave the text empty, so no tooltip appears.
     */
    private void showPriorityTooltip(DistrictFilterState state) {
        int guard = 2 % 2;
        Context activity = getContext();
        String description = "";
        if (state instanceof DistrictFilterState.NoFilterTooltip) {
            description = getString(R.string.orderhall_rh_priority_tooltip);
        } else if (state instanceof DistrictFilterState.DistrictFilterTooltip) {
            DistrictFilterState.DistrictFilterTooltip resolved =
                (DistrictFilterState.DistrictFilterTooltip) state;
            description = resolved.getTooltipsHint();
        } else {
            int index = guardCounter + 15;
            guardIndex = index % 128;
            int parity = index % 2;
        }
        if (activity != null) {
            int index = guardIndex + 125;
            guardCounter = index % 128;
            if (index % 2 != 0) {
                throw null;
            }
            // Only one tooltip exists at a time, and it appears only while the filter bar is
            // visible.
            if (tooltip == null && mLlOrderFilter.getVisibility() == View.VISIBLE) {
                int index2 = guardIndex + 5;
                guardCounter = index2 % 128;
                int parity2 = index2 % 2;
                if (description != null && !description.isEmpty()) {
                    // Shown for 8000 ms under the filter icon; resetTooltipReference, dispatch sum
                    // 48, nulls the reference, and until then no new tooltip can appear.
                    tooltip = new OverlayGeneralTooltip.Builder(activity, this)
                            .setText(description)
                            .setArrowPosition(GeneralTooltipView.ArrowPosition.TOP)
                            .setIcon(R.drawable.content_bulb_outline_thick)
                            .setIconColor(ContextCompat.getColor(requireActivity(), R.color.secondary_700))
                            .setDuration(8000L)
                            .setOnCloseListener(
                                new HomeMainFragmentRefreshAction(this))
                            .setAlignPosition(OverlayGeneralTooltip.AlignPosition.ALIGN_ANCHOR_BOTTOM)
                            .build();
                    tooltip.show(filterIcon);
                    HomeViewModel hVM = viewModel;
                    // Tells the view model that the tooltip for this state was shown.
                    HomeViewModel.dispatch(new Object[]{hVM, state}, -158984646, 158984669, System.identityHashCode(hVM));
                }
            }
        }
    }

    /**
     * Reached with key sum 48 (dispatchNotifyAdapter); drops the reference without dismissing the
     * tooltip.
     */
    private Unit resetTooltipReference() {
        int guard = 2 % 2;
        int index = guardCounter + 65;
        guardIndex = (index % 128);
        int parity = index % 2;
        tooltip = null;
        Unit result = Unit.INSTANCE;
        int index2 = guardIndex + 7;
        guardCounter = (index2 % 128);
        int parity2 = index2 % 2;
        return result;
    }
    /**
     * Called from onPause; dismissing also drops the reference, so the next state can show a new
     * tooltip.
     */
    private void dismissTooltip() {
        int guard = 2 % 2;
        int index = guardIndex + 5;
        guardCounter = index % 128;
        int parity = index % 2;
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
        int index2 = guardCounter + 33;
        guardIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    /**
     * Every touch on the switch goes to onDutySwitchTouch, which consumes it.
     */
    private void setupDutySwitchTouch() {
        int guard = 2 % 2;
        onDutySwitch.setOnTouchListener((v, event) -> {
            int guard3 = 2 % 2;
            int index = guardIndex + 15;
            guardCounter = index % 128;
            int ty = index % 2;
            boolean handled = onDutySwitchTouch(v, event);
            int i = guardIndex + 91;
            guardCounter = i % 128;
            int iy = i % 2;
            return handled;
        });

        int next = guardIndex + 99;
        guardCounter = next % 128;
        int ly = next % 2;
    }

    private boolean onDutySwitchTouch(View view, MotionEvent event) {
        int guard = 2 % 2;
        // Only ACTION_DOWN acts. Returning true for every event keeps the switch from toggling
        // itself, so its checked state changes only through setChecked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Ignore touches that come within a second of the previous one
            boolean isDebounced = currentTimeProvider.getUptimeMillis() - lastDutySwitchTouchTime < 1000L;
            // An ignored touch still moves the timestamp, so repeated taps stay ignored: taps at
            // 10000 and 10600 ms leave the second ignored, and a third at 11300 ms is ignored as
            // well.
            if (isDebounced) {
                lastDutySwitchTouchTime = currentTimeProvider.getUptimeMillis();
                return true;
            }
            lastDutySwitchTouchTime = currentTimeProvider.getUptimeMillis();
            // Going off duty needs no check; going on duty checks location first.
            if (onDutySwitch.isChecked()) {
                mPresenter.setDuty(false);
                mPresenter.trackOffDuty();
            } else {
                int next = guardIndex + 111;
                guardCounter = next % 128;
                int ly = next % 2;
                requestLocationCheckOnDutySwitch();
            }
        }
        int next = guardCounter + 93;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    private void requestLocationCheckOnDutySwitch() {
        int guard = 2 % 2;
        appLogger.debug(TAG + " checkLocationAfterTouchOnDutySwitch activity current state:" + getLifecycle().getCurrentState());
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // A denial goes through key sum 0 to handleLocationNotReady; readiness goes to
            // setOnDutyAfterLocationReady.
            eventHandler.launchLocationCheck(this, (deniedResults) -> {
                int guard3 = 2 % 2;
                int index = guardIndex + 73;
                guardCounter = index % 128;
                int parity = index % 2;
                Object[] args = new Object[2];
                if (parity == 0) {
                    args[0] = this;
                    args[1] = deniedResults;
                    return (Unit) dispatch(args, 2052222664, -2052222664, System.identityHashCode(this));
                }
                args[0] = this;
                args[1] = deniedResults;
                Unit result = (Unit) dispatch(args, 2052222664, -2052222664, System.identityHashCode(this));
                ((Object) null).hashCode();
                throw null;
            }, () -> {
                int guard3 = 2 % 2;
                int index = guardCounter + 91;
                guardIndex = index % 128;
                int ly = index % 2;
                Unit result = setOnDutyAfterLocationReady();
                int index2 = guardIndex + 115;
                guardCounter = index2 % 128;
                if (index2 % 2 != 0) {
                    int i = 11 / 0;
                }
                return result;
            });
        }
        int index3 = guardCounter + 111;
        guardIndex = index3 % 128;
        if (index3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static Object handleLocationNotReady(Object[] args) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) args[0];
        LocationDialogResult deniedResults = (LocationDialogResult) args[1];
        int guard = 2 % 2;
        // Logs the denial with the lifecycle state, then shows the location dialog through the
        // shared helper only while STARTED.
        homeMainFragment.appLogger.debug(homeMainFragment.TAG + " checkLocationAfterTouchOnDutySwitch location is not ready, deniedResults:" + deniedResults + "; activity current state:" + homeMainFragment.getLifecycle().getCurrentState());
        if (homeMainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            int i = guardIndex + 17;
            guardCounter = i % 128;
            if (i % 2 != 0) {
                PlaceholderModule helper = (PlaceholderModule) homeMainFragment.dutyStateHelper;
                throw null;
            }
            if (homeMainFragment.dutyStateHelper == null) {
                homeMainFragment.dutyStateHelper = new PlaceholderModule();
            }
            homeMainFragment.dutyStateHelper.showDialog(homeMainFragment.contextProvider.get(), homeMainFragment.getParentFragmentManager(), deniedResults, homeMainFragment.eventConsumer);
            int r4 = guardCounter + 101;
            guardIndex = r4 % 128;
            int ly2 = r4 % 2;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets duty on and tracks it through the presenter when one exists, then logs.
     */
    private Unit setOnDutyAfterLocationReady() {
        int guard = 2 % 2;
        int p = guardIndex + 71;
        guardCounter = p % 128;
        int ly = p % 2;
        if (mPresenter != null) {
            mPresenter.setDuty(true);
            mPresenter.trackOnDuty();
            int i = guardIndex + 37;
            guardCounter = i % 128;
            int ey = i % 2;
        }
        appLogger.debug(TAG + " checkLocationAfterTouchOnDutySwitch location is ready and switch to on-duty status");
        return null;
    }

    private void setupOrderListScroll() {
        int guard = 2 % 2;

        // Initialize the slide event interceptor
        slideTouchTracker = new SlideTouchTracker();
        slRequestOrderList.setonInterceptTouch(slideTouchTracker);

        // Set a custom scroll callback to control upward interaction conditions
        slRequestOrderList.setOnChildScrollUpCallback((parent, view) -> {
            int guard8 = 2 % 2;
            int index = guardCounter + 115;
            guardIndex = index % 128;
            int ty = index % 2;
            // The swipe layout may wrap its list in a FrameLayout; the first RecyclerView child
            // decides, and direction -1 asks whether it can scroll further up. A refresh starts
            // only when this returns false.
            if (view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    View child = frameLayout.getChildAt(i);
                    // Check whether the child is a target RecyclerView
                    if (child instanceof RecyclerView) {
                        int counter9 = guardIndex + 103;
                        guardCounter = counter9 % 128;
                        int counter10 = counter9 % 2;
                        if (counter10 != 0) {
                            ViewCompat.canScrollVertically(child, -1);
                            throw null;
                        }
                        boolean canScrollUp = ViewCompat.canScrollVertically(child, -1);
                        int counter11 = guardCounter + 29;
                        guardIndex = counter11 % 128;
                        if (counter11 % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return canScrollUp;
                    }
                }
            }
            // Use the default logic to check whether data can be scrolled upwards
            boolean canScrollUp = ViewCompat.canScrollVertically(view, -1);
            return canScrollUp;
        });

        int next = guardIndex + 73;
        guardCounter = next % 128;
        int next1 = next % 2;
    }

    /**
     * Goes on duty only when location services are on; otherwise the switch and the view model are
     * set off duty.
     */
    private void reportWorking() {
        int guard = 2 % 2;
        int index = guardIndex + 57;
        guardCounter = index % 128;
        if ((index % 2) != 0) {
            appLogger.debug("HomeMainFragment reportWorking");
            DeviceInfoHelper.isLocationEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        appLogger.debug("HomeMainFragment reportWorking");
        if (DeviceInfoHelper.isLocationEnabled()) {
            int index2 = guardCounter + 119;
            guardIndex = index2 % 128;
            if (index2 % 2 == 0) {
                setOnDutyAndNotify();
                throw null;
            }
            setOnDutyAndNotify();
        } else {
            setOnDutyState(false);
        }
    }

    /**
     * A set-target return with the noted request code sets hasPendingRequest, which makes
     * onAppResume skip one hall reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int guard = 2 % 2;
        int index = guardIndex + 117;
        guardCounter = index % 128;
        if (index % 2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 2856) {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 2021) {
                return;
            }
        }
        this.hasPendingRequest = true;
        index = guardIndex + 51;
        guardCounter = index % 128;
        if (index % 2 != 0) {
            int y2 = 5 / 4;
        }
    }
    /**
     * Asks the view model whether orders have loaded.
     */
    private boolean isOrderListReady() {
        int guard = 2 % 2;
        int index = guardCounter + 13;
        guardIndex = index % 128;
        if ((index % 2) == 0) {
            viewModel.hasLoadedOrders();
            ((Object) null).hashCode();
            throw null;
        }
        boolean isReady = viewModel.hasLoadedOrders();
        int index2 = guardCounter + 83;
        guardIndex = index2 % 128;
        if (index2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return isReady;
    }
    /**
     * Sets the switch and view model on duty, then the presenter's duty when a presenter exists.
     */
    private void setOnDutyAndNotify() {
        int guard = 2 % 2;
        int index = guardCounter + 107;
        guardIndex = index % 128;
        if ((index % 2) == 0) {
            setOnDutyState(true);
            if (mPresenter != null) {
                int index2 = guardIndex + 91;
                guardCounter = index2 % 128;
                int index3 = index2 % 2;
                mPresenter.setDuty(true);
            }
        } else {
            setOnDutyState(true);
            if (mPresenter != null) {
                int index2 = guardIndex + 91;
                guardCounter = index2 % 128;
                int index3 = index2 % 2;
                mPresenter.setDuty(true);
            }
        }
        int index4 = guardCounter + 13;
        guardIndex = index4 % 128;
        if (index4 % 2 == 0) {
            int i = 61 / 0;
        }
    }

    /**
     * Updates the switch and the view model; a duty session starts only when turning on.
     */
    private void setOnDutyState(boolean onDuty) {
        int guard = 2 % 2;
        int index = guardCounter + 45;
        guardIndex = index % 128;
        int index2 = index % 2;
        onDutySwitch.setChecked(onDuty);
        viewModel.updateDutyState(onDuty);
        if (!onDuty) {
            return;
        }
        int index3 = guardCounter + 125;
        guardIndex = index3 % 128;
        if ((index3 % 2) == 0) {
            viewModel.startDutySession();
            int i = 26 / 0;
        } else {
            viewModel.startDutySession();
        }
    }
    /**
     * Clears the pull indicator at once; this method starts no reload itself.
     */
    @Override
    public void onRefresh() {
        int guard = 2 % 2;
        if (slRequestOrderList != null) {
            slRequestOrderList.setRefreshing(false);
            int index = guardIndex + 25;
            guardCounter = index % 128;
            if ((index % 2) != 0) {
                int i = 2 % 3;
            }
        }
        int index2 = guardCounter + 125;
        guardIndex = index2 % 128;
        if (index2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onOrderListLoaded(List<OrderInfo> orderInfoList) {
        int guard = 2 % 2;
        int index = guardCounter + 77;
        guardIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }

        // Results arriving before the views are bound are dropped.
        if (slRequestOrderList != null) {
            orderList.clear();
            orderList.addAll(orderInfoList);
            viewModel.cacheOrders(orderInfoList);

            slRequestOrderList.setRefreshing(false);
            // Scrolls to the top with isLoading false.
            scrollListToTop(false);

            viewModel.markOrdersLoaded();

            pendingOrders.clear();
            // pendingOrders is rebuilt from the presenter's distance computation over the new
            // list.
            pendingOrders = new ArrayList<>(mPresenter.computePickUpDistances(orderList));
            // Once the view model has orders, the time filter applies; before that, the whole list
            // is shown.
            if (isOrderListReady()) {
                updateOrderFilterList();
                int index3 = guardIndex + 117;
                guardCounter = index3 % 128;
                int index4 = index3 % 2;
            } else {
                displayOrderList("showOrderList", orderList);
            }
        }
    }

    /**
     * Null entries are dropped and logged with the caller's label before the list reaches the
     * presenter and the view model.
     */
    private void displayOrderList(String context, List<OrderInfo> ls) {
        int guard = 2 % 2;
        int index = guardIndex + 45;
        guardCounter = index % 128;
        int index3 = index % 2;

        List<OrderInfo> filtered = ListFilterKt.dropNullsAndLog(ls, context, appLogger);
        updateOrderListView(filtered);

        int index4 = guardIndex + 59;
        guardCounter = index4 % 128;
        int index5 = index4 % 2;
    }

    /**
     * The presenter prefetches against the list view before the view model receives the list.
     */
    private void updateOrderListView(List<OrderInfo> list) {
        int guard = 2 % 2;
        int index = guardIndex + 105;
        guardCounter = index % 128;
        int index3 = index % 2;

        mPresenter.prefetchVisibleOrders(rvOrderList, list);
        viewModel.updateOrderList(list);

        int index2 = guardCounter + 103;
        guardIndex = index2 % 128;
        int index5 = index2 % 2;
    }
    /**
     * Stores the interval together with the time of the change.
     */
    @Override
    public void onRefreshIntervalChanged(long refreshIntervalMs) {
        int guard = 2 % 2;
        int index = guardCounter + 17;
        guardIndex = index % 128;
        if (index % 2 == 0) {
            this.refreshIntervalMs = refreshIntervalMs;
            this.lastClickTime = currentTimeProvider.getCurrentTimeMillis();
            ((Object) null).hashCode();
            throw null;
        }
        this.refreshIntervalMs = refreshIntervalMs;
        this.lastClickTime = currentTimeProvider.getCurrentTimeMillis();
    }

    @Override
    public void onDutyStateChanged() {
        int guard = 2 % 2;
        int index = guardIndex + 15;
        guardCounter = index % 128;

        if (index % 2 != 0) {
            OnDutyPrefs.setOnDuty(false);
            rlOnduty.setVisibility(1);
            pickUpSuspendedPageContainer.setVisibility(63);
            dispatch(new Object[]{this, Boolean.valueOf(true)}, -1080192451, 1080192511, System.identityHashCode(this));
            if (onDutySwitch.isChecked()) {
                updateMailPanelVisibility();
                viewModel.notifyDutyChanged();
                return;
            }
        } else {
            // Marks duty in the shared prefs, shows the on-duty layout and hides the suspended
            // page.
            OnDutyPrefs.setOnDuty(true);
            rlOnduty.setVisibility(View.VISIBLE);
            pickUpSuspendedPageContainer.setVisibility(View.GONE);
            // The keys sum to 60 with false: the switch shows unless a penalty is active, and the
            // filter follows its own rule.
            dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
            // If the switch is already on, only the mail panel and the view model are updated.
            if (onDutySwitch.isChecked()) {
                updateMailPanelVisibility();
                viewModel.notifyDutyChanged();
                return;
            }
        }
        int item = guardCounter + 81;
        guardIndex = item % 128;
        int itemY = item % 2;
        // Otherwise duty is set on, the off-duty layout hidden and the hall loaded with BY_DRIVER.
        setOnDutyState(true);
        offDuty.hide();
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_DRIVER}, 264121587, -264121570, System.identityHashCode(this));
        int temp = guardIndex + 27;
        guardCounter = temp % 128;
        int tempY = temp % 2;
        updateMailPanelVisibility();
        viewModel.notifyDutyChanged();
    }

    private void updateMailPanelVisibility() {
        int guard = 2 % 2;
        int frame = guardCounter + 65;
        guardIndex = frame % 128;
        if (frame % 2 == 0) {
            viewModel.isMailPanelVisible();
            throw null;
        }

        boolean isVisible = viewModel.isMailPanelVisible();
        if (isVisible) {
            float from;
            // Slides in from the current offset if the panel is already moved, else from its full
            // width.
            if (mRlMail.getTranslationX() != 0.0F) {
                int next = guardCounter + 89;
                guardIndex = next % 128;
                int nextY = next % 2;
                from = mRlMail.getTranslationX();
            } else {
                from = mRlMail.getWidth();
            }
            // The animator is built once, so later starts replay the range captured on that first
            // call.
            if (fadeAnimator == null) {
                fadeAnimator = ObjectAnimator.ofFloat(mRlMail, "translationX", from, 0.0F).setDuration(500L);
                // Each frame sets the filter's alpha to the animated fraction, fading it in from 0
                // to 1.
                fadeAnimator.addUpdateListener(animation -> {
                    int ey = 2 % 2;
                    int counter = guardIndex + 107;
                    guardCounter = counter % 128;
                    int session = counter % 2;
                    updateFilterAlpha(animation);
                    int session2 = guardIndex + 3;
                    guardCounter = session2 % 128;
                    if (session2 % 2 != 0) {
                        int i = 19 / 0;
                    }
                });
                // The filter becomes clickable again only when the slide ends.
                fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLlOrderFilter.setClickable(true);
                    }
                });
            }

            // Starts only when the filter is faded out below 0.1 alpha, as
            // showOrderFilterAnimation leaves it.
            if (mLlOrderFilter.getAlpha() < 0.1f) {
                fadeAnimator.start();
                int animTime = guardIndex + 69;
                guardCounter = animTime % 128;
                int animTimeX = animTime % 2;
            }
        }
    }

    private void updateFilterAlpha(ValueAnimator animation) {
        int guard = 2 % 2;
        int frame = guardCounter + 83;
        guardIndex = frame % 128;
        int y = frame % 2;

        // Alpha equals progress: halfway through, the filter is at 0.5.
        float progress = animation.getAnimatedFraction();
        mLlOrderFilter.setAlpha(progress);
        int time = guardIndex + 39;
        guardCounter = time % 128;
        int timeX = time % 2;
    }
    static int branchCounter;
    @BindView(R.id.fl_on_duty)
    FrameLayout flDuty;
    @BindView(R.id.rl_divide_on_duty)
    View vNavigationBg;
    @BindView(R.id.tv_page_title)
    MaterialTextView mTvTitle;
    @BindView(R.id.tv_description)
    MaterialTextView mTvDescription;
    /**
     * Set by off-duty banner clicks.
     */
    private boolean bannerClicked;
    private TopUpAmountDialogFragment topUpDialog;
    private RecyclerView.OnScrollListener recyclerCallback;


    @Override
    public void resetOffDutyState() {
        int seed = 2 % 2;
        int next = branchCounter + 91;
        branchState = next % 128;
        int parity = next % 2;
        OnDutyPrefs.setOnDuty(false);
        offDuty.setVisibility(View.VISIBLE);
        // The keys sum to 60 with false, so the switch shows unless a penalty is active.
        dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
        vNavigationBg.setAlpha(0.0F);
        setPenalizedVisible(false);
        rlOnduty.setVisibility(View.GONE);
        pickUpSuspendedPageContainer.setVisibility(View.GONE);
        if (penalizedPage != null) {
            int step = branchCounter + 51;
            branchState = step % 128;
            int stepParity = step % 2;
            flDuty.removeView(penalizedPage);
            penalizedPage = null;
        }

        offDuty.refreshState();
        showOrderFilterAnimation();
        viewModel.onOffDuty();
    }

    // Invoked through dispatch with the fragment and whether the duty controls are hidden.
    private static Object updateDutyControls(Object[] args) {
        int visible = View.VISIBLE;
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        boolean hideControls = (Boolean) args[1];
        int seed = 2 % 2;
        // Example: hideControls false, no penalty and filter disabled give a VISIBLE switch and a
        // GONE filter. A null presenter counts as no penalty.
        boolean filterEnabled = fragment.viewModel.isOrderFilterEnabled();
        boolean penaltyActive;
        if (fragment.mPresenter != null) {
            int next = branchCounter + 55;
            branchState = next % 128;
            int parity = next % 2;
            penaltyActive = fragment.mPresenter.getPenaltyActive();
        } else {
            penaltyActive = false;
        }
        OnDutySwitch onDutySwitch = fragment.onDutySwitch;
        int switchVisibility;
        if (!hideControls) {
            int next = branchCounter + 123;
            branchState = next % 128;
            if (next % 2 != 0) {
                int crash = 46 / 0;
                if (penaltyActive) {
                    switchVisibility = View.GONE;
                } else {
                    switchVisibility = View.VISIBLE;
                }
            } else if (penaltyActive) {
                switchVisibility = View.GONE;
            } else {
                switchVisibility = View.VISIBLE;
            }
        } else {
            switchVisibility = View.GONE;
        }
        onDutySwitch.setVisibility(switchVisibility);
        // The filter hides when the controls are hidden, a penalty is active or the filter feature
        // is off.
        fragment.mLlOrderFilter.setVisibility(hideControls || penaltyActive || !filterEnabled ? View.GONE : visible);
        return null;
    }


    /**
     * getView() must be non-null, so this can run only while the view exists; the view model's
     * dispatcher is told the new visibility.
     */
    public void setRootViewVisible(boolean z) {
        int seed = 2 % 2;
        int next = branchState + 105;
        int counter = next % 128;
        branchCounter = counter;
        int parity = next % 2;
        if (!z) {
            getView().findViewById(R.id.rl_root_view).setVisibility(View.GONE);
        } else {
            counter += 125;
            branchState = counter % 128;
            int stepParity = counter % 2;
            getView().findViewById(R.id.rl_root_view).setVisibility(View.VISIBLE);
        }
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(z)}, 1025054740, -1025054716,
                System.identityHashCode(model));
        int tail = branchCounter + 61;
        branchState = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }



    @Override
    public void showPickUpSuspended(String title, String message) {
        int seed = 2 % 2;
        int next = branchState + 77;
        branchCounter = next % 128;
        int parity = next % 2;
        // Does nothing before initView has run.
        if (rootView == null) return;
        // setPenalizedVisible(true) removes any penalized page and hides the switch and the
        // filter.
        setPenalizedVisible(true);
        offDuty.setVisibility(View.GONE);
        rlOnduty.setVisibility(View.GONE);
        if (penalizedPage != null) {
            int step = branchState + 109;
            branchCounter = step % 128;
            int stepParity = step % 2;
            flDuty.removeView(penalizedPage);
            penalizedPage = null;
            int after = branchCounter + 119;
            branchState = after % 128;
            int afterParity = after % 2;
        }

        pickUpSuspendedPageContainer.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        mTvDescription.setText(message);
    }

    @Override
    public void showPenalizedPage(Long duration, Boolean navigateToHome) {
        int seed = 2 % 2;
        int next = branchCounter + 37;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Does nothing before initView has run.
        if (rootView == null) return;
        // The keys sum to 60 with false.
        dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
        // The page is created and added to flDuty once; later calls only update its duration.
        if (penalizedPage == null) {
            penalizedPage = new PenalizedPage(mContext);
            flDuty.addView(penalizedPage);
            // Its button tracks the penalty view and opens the help centre.
            penalizedPage.setBtnClickListener(view -> {
                int lambdaSeed = 2 % 2;
                int lambdaNext = branchCounter + 37;
                branchState = lambdaNext % 128;
                int lambdaParity = lambdaNext % 2;
                onBannerClick(view);
                int lambdaAfter = branchState + 115;
                branchCounter = lambdaAfter % 128;
                int lambdaAfterParity = lambdaAfter % 2;
            });
        }
        penalizedPage.setDurationSeconds(duration);
        int tail = branchState + 65;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Tracks the penalty view when a presenter exists, then opens the configured help URL.
     */
    private void openHelpCenter(View view) {
        int seed = 2 % 2;
        if (mPresenter != null) {
            int next = branchCounter + 117;
            branchState = next % 128;
            int parity = next % 2;
            mPresenter.trackPenaltyShown();
        }
        WebNavigator.openWebView(getContext(), commonConfigProvider.getHelpUrl(), "");
        int tail = branchState + 115;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            int crash = 56 / 0;
        }
    }

    // Invoked through dispatch with the fragment and the blocked location state.
    private static Object showLocationBlocking(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        HomeViewModel.LocationState.Blocked state = (HomeViewModel.LocationState.Blocked) args[1];
        int seed = 2 % 2;
        String description = state.getDescription();
        String action = state.getAction();

        LocationBlockingPage.PageContent pageContent = new LocationBlockingPage.PageContent(
                description, action, state.getActionType());

        LocationBlockingPage page = fragment.locationBlockingPage;
        // Created lazily to fill rlOnduty, with an action that reruns the location check; an
        // existing page is only made visible again.
        if (page == null) {
            fragment.locationBlockingPage = new LocationBlockingPage(
                    fragment.mContext,
                    fragment.sensorTrackHandler,
                    view -> fragment.checkLocationSettings());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            fragment.rlOnduty.addView(fragment.locationBlockingPage, params);
            int next = branchState + 97;
            branchCounter = next % 128;
            int parity = next % 2;
        } else {
            page.setVisibility(View.VISIBLE);
        }

        // Content and location state are bound each time, then the page's settings event is sent.
        fragment.locationBlockingPage.bindContent(pageContent);
        fragment.locationBlockingPage.setLocationState(state.getLocationState());
        fragment.updateLocationBlockingPage();
        int tail = branchCounter + 85;
        branchState = tail % 128;
        if (tail % 2 != 0) {
            int crash = 49 / 0;
        }
        return null;
    }

    // Invoked through dispatch with the fragment; hides the page and reloads the orders.
    private static Object hideLocationBlocking(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        int seed = 2 % 2;
        int next = branchCounter + 107;
        branchState = next % 128;
        int parity = next % 2;
        LocationBlockingPage page = fragment.locationBlockingPage;
        // Only a visible page is hidden; hiding it reloads the hall with BY_CODE.
        if (page != null && page.getVisibility() == View.VISIBLE) {
            int step = branchState + 115;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                fragment.locationBlockingPage.setVisibility(15);
                dispatch(new Object[]{fragment, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                        System.identityHashCode(fragment));
            } else {
                fragment.locationBlockingPage.setVisibility(View.GONE);
                dispatch(new Object[]{fragment, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                        System.identityHashCode(fragment));
            }
        }
        return null;
    }

    @Override
    public void setPenalizedVisible(Boolean visible) {
        int seed = 2 % 2;
        int next = branchCounter + 119;
        branchState = next % 128;
        PenalizedPage page;
        if (next % 2 != 0) {
            page = penalizedPage;
            int crash = 71 / 0;
            if (page == null) {
                dispatch(new Object[]{this, Boolean.valueOf(visible.booleanValue())}, -1080192451, 1080192511,
                        System.identityHashCode(this));
                return;
            }
        } else {
            page = penalizedPage;
            if (page == null) {
                dispatch(new Object[]{this, Boolean.valueOf(visible.booleanValue())}, -1080192451, 1080192511,
                        System.identityHashCode(this));
                return;
            }
        }
        flDuty.removeView(page);
        penalizedPage = null;
        int tail = branchCounter + 103;
        branchState = tail % 128;
        int tailParity = tail % 2;
        dispatch(new Object[]{this, Boolean.valueOf(visible.booleanValue())}, -1080192451, 1080192511,
                System.identityHashCode(this));
    }

    /**
     * Acts only when the order filter is enabled. Built once, the animator slides the mail panel
     * from 0 to its width while the filter fades out and stops taking clicks.
     */
    private void showOrderFilterAnimation() {
        int seed = 2 % 2;
        int next = branchCounter + 61;
        branchState = next % 128;
        if (next % 2 != 0) {
            boolean filterEnabled = viewModel.isOrderFilterEnabled();
            int crash = 80 / 0;
            if (!filterEnabled) return;
        } else if (!viewModel.isOrderFilterEnabled()) {
            return;
        }
        if (blinkAnimator == null) {
            int step = branchState + 69;
            branchCounter = step % 128;
            int stepParity = step % 2;
            if (LayoutDirectionUtils.isRtl(requireContext())) {
                float startX = (DensityKt.dpToPx(16, requireContext()) + mLlOrderFilter.getWidth()) * -1;
                appLogger.debug("HomeMainFragment: " + startX);
            } else {
                mLlOrderFilter.getWidth();
                DensityKt.dpToPx(16, requireContext());
                int after = branchState + 125;
                branchCounter = after % 128;
                int afterParity = after % 2;
            }
            // endX is read when the animator is built; a later width change is not picked up.
            float endX = mRlMail.getWidth();
            blinkAnimator = ObjectAnimator.ofFloat(mRlMail, "translationX", 0f, endX).setDuration(500L);
            blinkAnimator.addUpdateListener(animator -> {
                int lambdaSeed = 2 % 2;
                int lambdaNext = branchState + 117;
                branchCounter = lambdaNext % 128;
                if (lambdaNext % 2 == 0) {
                    // The keys sum to 24, the static updateFilterAlpha overload.
                    dispatch(new Object[]{this, animator}, 1759622926, -1759622902, System.identityHashCode(this));
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{this, animator}, 1759622926, -1759622902, System.identityHashCode(this));
                int lambdaAfter = branchState + 99;
                branchCounter = lambdaAfter % 128;
                if (lambdaAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            blinkAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mLlOrderFilter.setClickable(false);
                }
            });
        }
        blinkAnimator.start();
    }

    // Invoked through dispatch on each animation frame; fades the order filter out.
    private static Object updateFilterAlpha(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        ValueAnimator animator = (ValueAnimator) args[1];
        int seed = 2 % 2;
        int next = branchState + 109;
        branchCounter = next % 128;
        int parity = next % 2;
        // Alpha is 1 minus progress: halfway it is 0.5, at the end 0.
        fragment.mLlOrderFilter.setAlpha(1.0F - animator.getAnimatedFraction());
        int tail = branchState + 125;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Returns the inverse of bannerVisible, which setupViews sets to true.
     */
    @Override
    public boolean isNotHidden() {
        int seed = 2 % 2;
        int counter = branchCounter;
        int next = counter + 99;
        branchState = next % 128;
        int parity = next % 2;
        boolean notHidden = !bannerVisible;
        int tail = counter + 101;
        branchState = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
        return notHidden;
    }







    /**
     * Notes the banner type, stamps lastAccountSyncTime, puts the banner adapter at the list's
     * head and adjusts the quotation layout for it.
     */
    @Override
    public void showOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        int next = branchState + 115;
        branchCounter = next % 128;
        int parity = next % 2;
        viewModel.onBannerShown(bannerInfo.getBannerType());
        lastAccountSyncTime = currentTimeProvider.getCurrentTimeMillis();
        concatAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setBannerInfo(bannerInfo);
        driverQuote.adjustLayout(true);
        int tail = branchState + 55;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Removes the banner adapter from the chained list; nothing happens before the chained adapter
     * exists.
     */
    @Override
    public void notifyAdapterChanged() {
        int seed = 2 % 2;
        if (concatAdapter != null) {
            int next = branchState + 15;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                concatAdapter.removeAdapter(bannerAdapter);
                throw null;
            }
            concatAdapter.removeAdapter(bannerAdapter);
        }
        int tail = branchState + 43;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            int crash = 32 / 0;
        }
    }




    /**
     * Updates the off-duty banner and attaches its click handler again.
     */
    @Override
    public void setOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        offDuty.setBannerInfo(bannerInfo);
        offDuty.setOnBannerClickListener(view -> {
            int lambdaSeed = 2 % 2;
            int lambdaNext = branchState + 41;
            branchCounter = lambdaNext % 128;
            int lambdaParity = lambdaNext % 2;
            onOffDutyBannerClick(view);
            if (lambdaParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        int tail = branchCounter + 115;
        branchState = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Shows the filter banner and attaches its click handler again.
     */
    @Override
    public void setFilterBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        filterAndNoOrderLayout.showBanner(bannerInfo);
        filterAndNoOrderLayout.setOnBannerClickListener(view -> {
            int lambdaSeed = 2 % 2;
            int lambdaNext = branchState + 43;
            branchCounter = lambdaNext % 128;
            int lambdaParity = lambdaNext % 2;
            onFilterBannerClick(view);
            if (lambdaParity == 0) {
                throw null;
            }
        });
        int tail = branchState + 117;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Calls startBanner on the off-duty layout.
     */
    @Override
    public void clearOffDutyBanner() {
        int seed = 2 % 2;
        int next = branchState + 83;
        branchCounter = next % 128;
        int parity = next % 2;
        offDuty.startBanner();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void hideFilterBanner() {
        int seed = 2 % 2;
        int next = branchCounter + 25;
        branchState = next % 128;
        int parity = next % 2;
        filterAndNoOrderLayout.hideBanner();
        int tail = branchState + 71;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
    }

    /**
     * SHOW_SUCCESS_IN MAIN_PAGE is the value onReceivePayDepositSuccess compares with to show the
     * success snack bar.
     */
    private void navigateToDeposit(HomeViewModel.DepositPrompt state) {
        int seed = 2 % 2;
        int next = branchState + 123;
        branchCounter = next % 128;
        int parity = next % 2;
        ARouter.getInstance()
                .build("/onboarding/OnboardingDepositActivity")
                .withBoolean("KEY_SHOW_TITLE", state.isShowTitle())
                .withBoolean("KEY_SHOW_SECONDARY_BUTTON", state.isShowSecondaryButton())
                .withSerializable("KEY_SHOW_BACK_BUTTON", state.getShowBackButton())
                .withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT)
                .withString("KEY_FROM_SOURCE", state.getFromSource())
                .withString("SHOW_SUCCESS_IN", "MAIN_PAGE")
                .navigation(getActivity());
        int tail = branchCounter + 117;
        branchState = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Opens onboarding with the home screen as its initialising screen.
     */
    private void navigateToOnboarding() {
        int seed = 2 % 2;
        int next = branchCounter + 21;
        branchState = next % 128;
        if (next % 2 != 0) {
            ARouter.getInstance()
                    .build("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                    .navigation(getActivity());
            throw null;
        }
        ARouter.getInstance()
                .build("/onboarding/OnboardingActivity")
                .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                .navigation(getActivity());
    }

    /**
     * Called from onCreate; both launchers must exist before any detail or document page is
     * opened.
     */
    private void registerLaunchers() {
        int seed = 2 % 2;
        int next = branchCounter + 65;
        branchState = next % 128;
        if (next % 2 != 0) {
            registerOrderDetailLauncher();
            registerSettingsLauncher();
            int crash = 90 / 0;
        } else {
            registerOrderDetailLauncher();
            registerSettingsLauncher();
        }
    }
    @Inject
    public FleetNotificationRepository notificationRepository;
    /**
     * Fetches run on the io scheduler and results are handled on the main thread.
     */
    @IoScheduler
    @Inject
    public Scheduler ioScheduler;
    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;
    private static final String BATTERY_SAVING_DIALOG_TAG = "BATTERY_SAVING_DIALOG_TAG";
    private String KEY_LOCATION;
    private String KEY_OFF_DUTY;
    private String FRAGMENT_KEY;

    private void registerSettingsLauncher() {
        this.intentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onSettingsResult(result));
    }

    /**
     * The custom contract puts the order in the intent and turns the activity result into a
     * HomeOrderDetailResult.
     */
    private void registerOrderDetailLauncher() {
        this.orderAdapter = registerForActivityResult(
                new ActivityResultContract<OrderInfo, Object>() {
                    @Override
                    public Intent createIntent(Context context, OrderInfo input) {
                        return createOrderDetailIntent(context, input);
                    }

                    @Override
                    public Object parseResult(int resultCode, Intent intent) {
                        return parseOrderDetailResult(resultCode, intent);
                    }

                    // The intent carries the order under order_info.
                    public Intent createOrderDetailIntent(Context context, OrderInfo input) {
                        return new Intent(getActivity(), HomeOrderDetailActivity.class)
                                .putExtra("order_info", input);
                    }

                    // Parsing is done by HomeOrderDetailIntentParser, which is given the logger.
                    public HomeOrderDetailResult parseOrderDetailResult(int resultCode, Intent intent) {
                        return HomeOrderDetailIntentParser.parseResult(resultCode, intent, appLogger);
                    }
                },
                result -> handleOrderDetailResult((HomeOrderDetailResult) result));
    }

    /**
     * Anything but RESULT_OK returns at once, skipping the banner reload too. A non-empty
     * snack_bar_msg is shown only when its type is SUCCESS.
     */
    private void onSettingsResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String snackBarMsg = extras.getString("snack_bar_msg");
                if (!TextUtils.isEmpty(snackBarMsg)) {
                    JsParam.CloseWebView.SnackBar.Type snackBarType = (JsParam.CloseWebView.SnackBar.Type) extras.getSerializable("snack_bar_type");
                    if (snackBarType == JsParam.CloseWebView.SnackBar.Type.SUCCESS && getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.SUCCESS, snackBarMsg,
                                R.drawable.status_tick_outline_thick, null)).show();
                    }
                }
            }
        }
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    private void handleOrderDetailResult(HomeOrderDetailResult result) {
        // Set even for a null result, so the next MainActivity resume skips one hall reload.
        hasSettled = true;
        if (result == null) return;
        if (result instanceof HomeOrderDetailResult.SettleBalance) {
            // The keys sum to 35: onTopUpResult refreshes balance and banner.
            dispatchCall(new Object[]{this, ((HomeOrderDetailResult.SettleBalance) result).getTopUpResult()},
                    -1425501221, 1425501256, System.identityHashCode(this));
        } else if (result instanceof HomeOrderDetailResult.CannotTakeOrderFromDelayComm) {
            HomeOrderDetailResult.CannotTakeOrderFromDelayComm delayedCommand = (HomeOrderDetailResult.CannotTakeOrderFromDelayComm) result;
            // Only ERROR and WARNING show a snack bar.
            switch (delayedCommand.getSnackBarType()) {
                case ERROR:
                    if (getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.ERROR, delayedCommand.getMessage(),
                                R.drawable.alerts_caution_outline_thick, null)).show();
                    }
                    break;
                case WARNING:
                    if (getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, delayedCommand.getMessage(),
                                R.drawable.alerts_warning_outline_thick, null)).show();
                    }
                    break;
            }
        } else if (result instanceof HomeOrderDetailResult.PendingDeposit) {
            viewModel.onPendingDeposit();
        } else if (result instanceof HomeOrderDetailResult.SignQuitSuccess) {
            HomeOrderDetailResult.SignQuitSuccess signQuit = (HomeOrderDetailResult.SignQuitSuccess) result;
            // The quit order leaves the list after the view model hears of it.
            viewModel.onSignQuitSuccess(signQuit);
            removeOrder(signQuit.getOrderUuid());
        } else if (result instanceof HomeOrderDetailResult.CannotViewOrder) {
            viewModel.onCannotViewOrder(
                    ((HomeOrderDetailResult.CannotViewOrder) result).getOrderUuid(),
                    ((HomeOrderDetailResult.CannotViewOrder) result).getReason()
            );
        }
    }

    @Override
    public void observeNotificationQueue(OrderInfo orderInfo) {
        // The disposable is kept so onDestroy can clear it.
        Disposable disposable = notificationRepository.fetchNotificationQueueRx()
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(result -> onNotificationQueue(orderInfo, result));
        disposables.add(disposable);
    }

    /**
     * Only an empty or missing queue lets the pushed order go to the presenter's check, through
     * key sum 28.
     */
    private void onNotificationQueue(OrderInfo orderInfo, ApiResult<NotificationQueue> result) throws Exception {
        NotificationQueue queue = result.getDataOrNull();
        if (queue == null || queue.getNotifications().size() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> dispatchCall(new Object[]{this, orderInfo},
                        -466635143, 466635171, System.identityHashCode(this)));
            }
        }
    }

    // Reached through dispatchCall with {fragment, order}.
    private static Object showOrder(Object[] args) {
        // The presenter checks the pushed order only when one exists.
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        OrderInfo orderInfo = (OrderInfo) args[1];
        if (fragment.mPresenter != null)
            fragment.mPresenter.checkOrderPush(orderInfo);
        return null;
    }

    /**
     * Shows the unavailable warning while an activity is attached.
     */
    @Override
    public void showOrderUnavailable() {
        if (getActivity() != null) {
            new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, getString(R.string.home_order_unavailable),
                    R.drawable.alerts_warning_outline_thick, null)).show();
        }
    }

    public void setOffDutyData(HomeViewModel.OffDutyData offDutyData) {
        offDuty.setData(offDutyData);
    }

    public void setQuotationData(StringTriple quotation) {
        driverQuote.setData(quotation);
    }

    /**
     * Ids of -1 and detached fragments are ignored; otherwise the ad is stored, marked pending,
     * and the view model is told through its dispatcher.
     */
    public void onAdResult(AdResult adResult) {
        if (adResult.getId() == -1) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        this.adResult = adResult;
        if (viewModel != null) {
            pendingRefresh = true;
            HomeViewModel.dispatchCall(new Object[]{viewModel}, -773250155, 773250186, System.identityHashCode(viewModel));
        }
    }

    /**
     * Clears the pending ad flag and tells the view model through the same dispatcher key pair as
     * onAdResult.
     */
    public void resetBatteryPrompt() {
        pendingRefresh = false;
        if (viewModel != null) {
            HomeViewModel.dispatchCall(new Object[]{viewModel}, -773250155, 773250186, System.identityHashCode(viewModel));
        }
    }

    /**
     * Skipped before STARTED; an earlier copy is dismissed so only one shows.
     */
    public void showBatterySavingDialog() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        CommonDialogFragment dialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag(BATTERY_SAVING_DIALOG_TAG);

        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        DialogData dialogData = new DialogData(
                getString(R.string.order_hall_dialog_battery_save_mode_message_title),
                getString(R.string.order_hall_dialog_battery_save_mode_message_content),
                getString(R.string.home_go_to_setting),
                null,
                true,
                -1
        );
        CommonDialogFragment.Companion.newInstance(dialogData, "BATTERY_SAVING_DIALOG_REQUEST_KEY")
                .showNow(getParentFragmentManager(), BATTERY_SAVING_DIALOG_TAG);

        if (mPresenter != null) {
            mPresenter.trackOrderHallStatusA();
        }
    }

    /**
     * Shows the pending ad, key sum 5, only when one is stored, marked pending and no battery
     * dialog is visible.
     */
    public void showBatteryDialogIfNeeded() {
        CommonDialogFragment dialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag(BATTERY_SAVING_DIALOG_TAG);
        if (adResult != null && pendingRefresh && (dialogFragment == null || !dialogFragment.isVisible())) {
            dispatchCall(new Object[]{this, adResult}, -1038122476, 1038122481, System.identityHashCode(this));
        }
    }

    /**
     * Clears the pending ad flag, then opens the battery dialog.
     */
    @Override
    public void onBatteryDialogDismissed() {
        pendingRefresh = false;
        showBatterySavingDialog();
    }

    // Reached through dispatchCall with {fragment}.
    private static Object requestIgnoreBatteryOptimization(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        // Listed brands go to the battery optimisation list, others to the app details page; a
        // missing page falls back to app details.
        if (fragment.isBatteryRestrictedBrand()) {
            try {
                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                fragment.activityLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                fragment.openAppSettings();
            }
        }else {
            fragment.openAppSettings();
        }
        return null;
    }

    /**
     * The package URI has the form package:<name>; when no activity handles it, nothing opens.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
            activityLauncher.launch(intent);
        } catch (ActivityNotFoundException ex) {
            // do nothing
        }
    }

    /**
     * The comparison ignores case, so XIAOMI and xiaomi both match.
     */
    private boolean isBatteryRestrictedBrand() {
        return "HUAWEI".equalsIgnoreCase(Build.BRAND)
                || "HONOR".equalsIgnoreCase(Build.BRAND)
                || "vivo".equalsIgnoreCase(Build.BRAND)
                || "samsung".equalsIgnoreCase(Build.BRAND)
                || "Xiaomi".equalsIgnoreCase(Build.BRAND)
                || "Redmi".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Once orders have loaded, the view model may refuse the order; before that it is added
     * unconditionally.
     */
    public void maybeAcceptOrder(OrderInfo orderInfo) {
        if (isOrderListReady()) {
            if (!viewModel.isOrderAllowed(orderInfo)) {
                return;
            }
            addOrderToList(orderInfo);
        } else {
            addOrderToList(orderInfo);
        }
    }

    private void addOrderToList(OrderInfo orderInfo) {
        // The keys sum to 14: records an order_click event for the order.
        dispatchCall(new Object[]{this, orderInfo}, -1870231518, 1870231532, System.identityHashCode(this));
        // Moves the order to the head of the list, replacing any copy with the same uuid.
        updateOrderInfo(orderInfo);
        // The configured threshold is read as seconds, so 600 gives a ten-minute Duration.
        OrderInfo.TimeState timeState = orderInfo.getTimeState(timeProvider.getCurrentClock(ZoneId.systemDefault()),
                Duration.of(commonConfigProvider.getImmediateThreshold(), ChronoUnit.SECONDS));
        if (timeState == OrderInfo.TimeState.IMMEDIATE) {
            recordPickUpOrder(orderInfo);
            // Immediate orders also go to the head of pendingOrders.
            pendingOrders.add(0, orderInfo);
        }
        // cachedTag names the push that led here; it is empty after an app or MainActivity resume.
        viewModel.requestOrders(cachedTag);
    }
    @BindView(5789)
    AppCompatImageView ibMail;
    @Inject
    public DriverAccountService driverAccountRepository;
    private String logTag;

    @Override
    public void onResume() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onResume");
        super.onResume();
        if (mPresenter != null) mPresenter.checkDriverRestriction();
        viewModel.refresh();
        // Indirect call; the id pair selects the target method
        HomeViewModel model = viewModel;
        // Tells the view model whether the fragment is visible.
        HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(isVisible())}, 1025054740, -1025054716,
                System.identityHashCode(model));
        // Launch extras are handled on each resume.
        handleActivityIntent();
        if (isVisible()) {
            viewModel.onVisible();
            viewModel.reloadVisibleData();
            // A banner click or visibility flag set since the last resume reloads the banner once.
            if (isRefreshing || isVisibleToUser) {
                isRefreshing = false;
                isVisibleToUser = false;
                mPresenter.reloadBanner();
            }
        }

        // A received dynamic push puts the driver on duty once, then the flag is cleared.
        if (DataHelper.getBooleanSF(getContext(), "HAS_RECEIVER_DYNAMIC_PUSH")) {
            DataHelper.setBooleanSF(getContext(), "HAS_RECEIVER_DYNAMIC_PUSH", false);
            if (!onDutySwitch.isChecked()) {
                mPresenter.setDuty(true);
            }
        }
    }

    /**
     * Tells the view model the fragment is not visible and dismisses the tooltip.
     */
    @Override
    public void onPause() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onPause");
        super.onPause();
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1025054740, -1025054716,
                System.identityHashCode(model));
        dismissTooltip();
    }

    /**
     * Dismisses the top-up dialog when shown and drops the reference either way.
     */
    private void dismissTopUpDialog() {
        if (topUpDialog != null) {
            if (topUpDialog.isVisible()) {
                topUpDialog.dismiss();
            }
            topUpDialog = null;
        }
    }

    // Hides the request order list when the driver's verify status is not 1.
    private static Object hideRequestListIfUnverified(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        DriverAccountInfoResult info = fragment.driverAccountRepository.getAccountInfo();
        // A null account info leaves the list as it is.
        if (info != null && info.verifyStatus != 1) {
            fragment.slRequestOrderList.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Any penalty push refreshes the view model; the payload is not read.
     */
    @Subscriber(tag = "push_driver_penalty_changed")
    private void receivePenaltyChanged(String unused) {
        viewModel.refresh();
    }

    /**
     * Refreshes for the settled balance, then refreshes balance and banner through key sum 35.
     */
    @Subscriber(tag = "event_orderhall_settle_balance_result")
    private void onSettleBalanceResult(TopUpResult result) {
        viewModel.onSettleBalance();
        dispatch(new Object[]{this, result}, -1425501221, 1425501256, System.identityHashCode(this));
    }

    /**
     * Reloads the banner and closes an open grace-period sheet while resumed.
     */
    @Subscriber(tag = "push_grace_period_status_update")
    private void onGracePeriodStatusUpdate(Object event) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
        GracePeriodDetailFragment gracePeriodFragment = (GracePeriodDetailFragment) getParentFragmentManager().findFragmentByTag("DOCUMENT_GRACE_PERIOD_FRAGMENT");
        if (gracePeriodFragment != null && gracePeriodFragment.isVisible() && isResumed()) {
            gracePeriodFragment.dismiss();
        }
    }

    /**
     * true goes through the view model's dispatcher, false to handleDepositRequest.
     */
    @Subscriber(tag = "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED")
    public void onNotifyNavigateToDepositRequired(boolean status) {
        if (status) {
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, 589300196, -589300179, System.identityHashCode(model));
        } else {
            viewModel.handleDepositRequest();
        }
    }

    /**
     * Finishing a deposit payment rechecks the deposit request.
     */
    @Subscriber(tag = "event_finish_deposit_payment")
    public void onFinishDepositPayment(Object event) {
        viewModel.handleDepositRequest();
    }

    @Subscriber(tag = "account_complete")
    public void onReceiveAccountInfo(DriverAccountInfoResult result) {
        if (mPresenter != null) {
            // A forced-offline account re-enters onDataLoaded only after data has loaded and
            // before the initial duty step has run.
            if (dataLoaded && !dynamicPushTapped && result != null && result.forceOffline()) {
                int step = dispatchCounterA + 115;
                dispatchCounterB = step % 128;
                // The shared counter's parity selects which flags are passed
                if (step % 2 == 0) {
                    onDataLoaded(true, false);
                } else {
                    onDataLoaded(false, true);
                }
            }
        }
        // More than 120000 ms, two minutes, since the last banner stamp triggers an account
        // refresh: a call 150 s later passes, one at 90 s does not.
        if (currentTimeProvider.getCurrentTimeMillis() - lastAccountSyncTime > 120000L) {
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, -1591414440, 1591414441, System.identityHashCode(model));
        }
        // The keys sum to 13: hides the list for an unverified account before the hall refreshes.
        dispatch(new Object[]{this}, 2117161101, -2117161088, System.identityHashCode(this));
        mPresenter.refreshOrderHall();
    }

    /**
     * Swaps the mail icon to the badged bell.
     */
    public void showBellBadge() {
        ibMail.setImageResource(R.drawable.alerts_bell_outline_thick_badge);
        ibMail.invalidate();
    }

    public void showBellPlain() {
        ibMail.setImageResource(R.drawable.alerts_bell_outline_thick);
        ibMail.invalidate();
    }

    /**
     * Sets on duty only when location services are on.
     */
    @Subscriber(tag = "EVENT_SET_WORKING")
    public void onSetWorking(Object event) {
        reportWorking();
    }

    /**
     * Only a driver marked on duty in the prefs is taken off.
     */
    @Subscriber(tag = "push_force_offline")
    public void onSetOffline(Object event) {
        if (mPresenter != null && OnDutyPrefs.isOnDuty()) {
            mPresenter.setDuty(false);
        }
    }

    /**
     * onDataLoaded(true, true) sets duty on only when the initial duty step has not yet run.
     */
    @Subscriber(tag = "push_force_online")
    public void onSetOnline(Object event) {
        if (mPresenter != null) {
            onDataLoaded(true, true);
        }
    }

    /**
     * Drops the picked-up order from the lists and the distance cache.
     */
    @Subscriber(tag = "order_pickup_success")
    public void onPickupSuccess(String orderUuid) {
        removeOrder(orderUuid);
    }

    @Subscriber(tag = "push_order_pickup_by_other_driver")
    public void onPushOrderPickUpByOtherDriver(String orderUuid) {
        removeOrder(orderUuid);
    }

    @Subscriber(tag = "push_order_revoke_by_timeout")
    public void onPushOrderRevokeByTimeout(String orderUuid) {
        removeOrder(orderUuid);
    }

    /**
     * Also cancels the order's reminder.
     */
    @Subscriber(tag = "push_order_revoke_by_user")
    public void onPushOrderRevokeByUser(String orderUuid) {
        removeOrder(orderUuid);
        ReminderScheduler.getInstance().cancelReminder(orderUuid);
    }

    /**
     * Opens the inbox, flagged as opened from a new inbox push.
     */
    @Subscriber(tag = "push_new_inbox")
    public void onPushNewInbox(String action) {
        ARouter.getInstance().build("/home/InboxActivity")
                .withString("inbox_new", "inbox_new").navigation();
    }

    /**
     * The keys sum to 38: acts only while visible and resumed, then redisplays the list and
     * redraws the whole adapter.
     */
    @Subscriber(tag = "event_order_calculate_success")
    public void onCalculateSuccess(String orderUuid) {
        if ((Boolean) dispatch(new Object[]{this}, 1164513974, -1164513936, System.identityHashCode(this))) {
            if (isOrderListReady()) {
                updateOrderFilterList();
            } else {
                displayOrderList("onCalculateSuccess", orderList);
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears cachedTag; a set-target return consumes hasPendingRequest and skips this reload,
     * otherwise the hall reloads with BY_CODE.
     */
    @Subscriber(tag = "event_on_app_resume")
    public void onAppResume(String s) {
        cachedTag = "";
        if (hasPendingRequest) {
            hasPendingRequest = false;
            return;
        }
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    /**
     * Same pattern with hasSettled from the order detail result, reloading with BY_DRIVER.
     */
    @Subscriber(tag = "event_on_MainActivity_resume")
    public void onMainActivityResume(String s) {
        cachedTag = "";
        if (hasSettled) {
            hasSettled = false;
            return;
        }
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_DRIVER}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    @Subscriber(tag = "set_target_success")
    public void onSetTargetSuccess(String str) {
        viewModel.onTargetSet();
    }

    /**
     * from must be non-null. MAIN_PAGE matches navigateToDeposit's SHOW_SUCCESS_IN, so only
     * payments started here show the snack bar, and only while the activity is not finishing.
     */
    @Subscriber(tag = "event_deposit_pay_success")
    public void onReceivePayDepositSuccess(String from) {
        mPresenter.refreshBannerOrOrders();
        if (getActivity() != null && !getActivity().isFinishing() && from.equals("MAIN_PAGE")) {
            dispatch(new Object[]{this}, -817801505, 817801512, System.identityHashCode(this));
        }
    }

    @Subscriber(tag = "event_driverbag_submitted_success")
    public void onDriverBagSubmittedSuccess(String from) {
        if (mPresenter == null)
            return;
        mPresenter.reloadBanner();
    }

    @Subscriber(tag = "event_balance_settled_success")
    public void onBalanceSettledSuccess(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    @Subscriber(tag = "event_ride_hailing_onboarding_change")
    public void onRideHailingOnboardingStatusUpdate(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    /**
     * Only a restricted status rechecks the driver restriction.
     */
    @Subscriber(tag = "event_sbc_account_status_change")
    public void onSBCAccountStatusChange(SBCAccountStatusChangeEvent event) {
        if (mPresenter != null && event.isRestricted()) {
            mPresenter.checkDriverRestriction();
        }
    }

    @Subscriber(tag = "push_ride_hailing_status_update")
    public void onRideHailingStatusUpdate(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    static int sequenceA;

    static int sequenceB;

    private String secondaryRequestKey;

    ActivityResultLauncher<Intent> resultLauncher;

    // Shows the success snack bar after the deposit and membership payment.
    private static Object showDepositPaySuccess(Object[] args) {
        // Reached with key sum 7; shows the success snack bar only while an activity is attached.
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 9;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            fragment.getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            new SnackBarManager(activity, new SnackBarData(CommonSnackBarType.SUCCESS,
                    fragment.getString(R.string.wallet_pay_deposit_and_membership_success),
                    R.drawable.status_tick_outline_thick, null)).show();
            int i3 = sequenceB + 77;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    /**
     * true shows the generic network error and ignores str; false shows str as a warning.
     */
    @Override
    public void showPaymentResult(String str, Boolean bool) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 7;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (bool) {
            int i4 = sequenceB + 11;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                FragmentActivity activity = getActivity();
                int i5 = 37 / 0;
                if (activity == null) {
                    return;
                }
            } else if (getActivity() == null) {
                return;
            }
            new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.ERROR, getString(R.string.app_common_network_error_dialog_description), R.drawable.alerts_caution_outline_thick, null)).show();
        } else if (getActivity() != null) {
            new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, str, R.drawable.alerts_warning_outline_thick, null)).show();
        }
    }

    /**
     * Removes only the first order with the uuid, from both lists; str must be non-null. The
     * dispatcher call after the loop runs whether or not an order matched, and the cached pick-up
     * distance is dropped either way.
     */
    private void removeOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i4 = 0;
        while (i4 < this.orderList.size()) {
            OrderInfo orderInfo = this.orderList.get(i4);
            if (!str.equals(orderInfo.getUuid())) {
                i4++;
                int i5 = sequenceB + 51;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
                continue;
            }
            int i7 = sequenceB + 95;
            sequenceA = i7 % 128;
            int i8 = i7 % 2;
            this.orderList.remove(i4);
            if (this.pendingOrders.contains(orderInfo)) {
                this.pendingOrders.remove(orderInfo);
            }
            HomeViewModel model = this.viewModel;
            HomeViewModel.dispatchCall(new Object[]{model, str}, 1574968689, -1574968647, System.identityHashCode(model));
            break;
        }
        HomeViewModel model = this.viewModel;
        HomeViewModel.dispatchCall(new Object[]{model, str}, 1574968689, -1574968647, System.identityHashCode(model));
        OrderPickUpDistanceHelper.getInstance().removeDistance(str);
    }

    /**
     * Empty codes are ignored; without a last known location the presenter gets 0.0 as latitude.
     */
    private void requestOrderHallData(String str, boolean z, boolean z2) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 107;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (!TextUtils.isEmpty(str)) {
            LatLng currentLatLng = getCurrentLatLng();
            if (currentLatLng == null) {
                int i4 = sequenceB + 91;
                sequenceA = i4 % 128;
                HomePresenter presenter;
                double d2;
                if (i4 % 2 != 0) {
                    presenter = this.mPresenter;
                    d2 = 1.0d;
                } else {
                    presenter = this.mPresenter;
                    d2 = 0.0d;
                }
                presenter.fetchOrder(str, 0.0d, d2, z, z2);
            } else {
                this.mPresenter.fetchOrder(str, currentLatLng.getLatitude(), currentLatLng.getLongitude(), z, z2);
                int i5 = sequenceA + 89;
                sequenceB = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

    /**
     * May be null when no location is known yet.
     */
    public LatLng getCurrentLatLng() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 51;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        LatLng lastKnownLatLng = LastKnownLocationUtils.getLastKnownLatLng();
        int i4 = sequenceA + 123;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastKnownLatLng;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int mainWorkflow = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreate");
        super.onCreate(bundle);
        // Sticky registration delivers retained events, such as a tapped order push, right away.
        EventBus.getDefault().registerSticky(this);
        registerLaunchers();
        HomeMainFragment fragment = this;
        // Tied to the fragment, not the view, so these listeners survive view recreation.
        getParentFragmentManager().setFragmentResultListener("Settle_negative_balance_request_key", this, (str, bundle2) -> {
            int i2 = 2 % 2;
            int i3 = sequenceB + 11;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onNegativeBalanceDialogResult(str, bundle2);
            if (i4 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        getParentFragmentManager().setFragmentResultListener("BATTERY_SAVING_DIALOG_REQUEST_KEY", this, (str, bundle2) -> {
            int i2 = 2 % 2;
            int i3 = sequenceB + 17;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onBatterySavingDialogResult(str, bundle2);
            if (i4 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        registerGracePeriodResultListener();
        int i2 = sequenceA + 25;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only PRIMARY starts settling the balance.
     */
    private void onNegativeBalanceDialogResult(String str, Bundle bundle) {
        int i2 = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = sequenceA + 49;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                this.viewModel.onSettleNegativeBalanceClicked();
                int i4 = 45 / 0;
            } else {
                this.viewModel.onSettleNegativeBalanceClicked();
            }
            int i4 = sequenceB + 21;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    private void onBatterySavingDialogResult(String str, Bundle bundle) {
        int i2 = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = sequenceA + 11;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                IPresenter presenter = this.mPresenter;
                throw null;
            }
            if (this.mPresenter != null) {
                this.mPresenter.onBatterySavingConfirmed();
                int i4 = sequenceA + 13;
                sequenceB = i4 % 128;
                int i5 = i4 % 2;
            }
            // The keys sum to 22: opens battery optimisation or app settings.
            invokeInternal(new Object[]{this}, 637772635, -637772613, System.identityHashCode(this));
        } else {
            // Any other action resumes the startup flow and, if an ad waits, shows it through key
            // sum 5.
            if (this.mPresenter != null) {
                this.mPresenter.resumeStartupFlow();
                this.mPresenter.refreshStartupState();
            }
            if (this.pendingRefresh) {
                AdResult adResult = this.adResult;
                if (adResult != null) {
                    int i3 = sequenceB + 105;
                    sequenceA = i3 % 128;
                    int i4 = i3 % 2;
                    invokeInternal(new Object[]{this, adResult}, -1038122476, 1038122481, System.identityHashCode(this));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        int mainWorkflow = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroy");
        super.onDestroy();
        ObjectAnimator blinkAnimator = this.blinkAnimator;
        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            // Listeners are cleared before cancel, so cancelling fires no end callback into the
            // screen.
            this.blinkAnimator.getListeners().clear();
            this.blinkAnimator.cancel();
            int i2 = sequenceB + 37;
            sequenceA = i2 % 128;
            int i3 = i2 % 2;
        }
        ObjectAnimator objectAnimator = this.fadeAnimator;
        if (objectAnimator != null) {
            int i4 = sequenceB + 69;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            if (objectAnimator.isRunning()) {
                this.fadeAnimator.getListeners().clear();
                this.fadeAnimator.cancel();
            }
        }
        RecyclerView.OnScrollListener listener = this.scrollListener;
        if (listener != null) {
            RecyclerView rvOrderList = this.rvOrderList;
            if (rvOrderList != null) {
                int i6 = sequenceB + 33;
                sequenceA = i6 % 128;
                int i7 = i6 % 2;
                rvOrderList.removeOnScrollListener(listener);
            }
        }
        OrderListAdapter adapter = this.orderListAdapter;
        if (adapter != null) {
            int i8 = sequenceB + 113;
            int i9 = i8 % 128;
            sequenceA = i9;
            int i10 = i8 % 2;
            RecyclerView.AdapterDataObserver observer = this.adapterDataObserver;
            if (observer != null) {
                i9 += 13;
                sequenceB = i9 % 128;
                int i11 = i9 % 2;
                adapter.unregisterAdapterDataObserver(observer);
                int i12 = sequenceA + 105;
                sequenceB = i12 % 128;
                int i13 = i12 % 2;
            }
        }
        // Drops posted commands of this handler; mainHandler is not cleared here.
        this.handler.removeCallbacksAndMessages(null);
        // clear disposes the subscriptions but leaves the container usable.
        this.disposables.clear();
        // The keys sum to 11: dismisses the ad popup.
        invokeInternal(new Object[]{this}, -1475011242, 1475011253, System.identityHashCode(this));
    }

    @Override
    public void onDestroyView() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 45;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView");
            super.onDestroyView();
            int i3 = 37 / 0;
        } else {
            FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView");
            super.onDestroyView();
        }
    }

    /**
     * Skipped while the pull indicator shows and when the fragment is not visible.
     */
    @Override
    public void showLoading() {
        int mainWorkflow = 2 % 2;
        if (this.slRequestOrderList.isRefreshing()) {
            int i2 = sequenceA + 97;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        if (isVisible()) {
            int i3 = sequenceB + 105;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 47;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        hideLoadingDialog();
        int i4 = sequenceB + 99;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Registers its listener before showing, so the answer is caught; the dialog has no title.
     */
    @Override
    public void showCannotTakeOrderForPendingDeposit(String str, String str2, String str3) {
        int mainWorkflow = 2 % 2;
        registerPendingDepositResultListener();
        CommonDialogFragment.Companion.newInstance(new DialogData(null, str, str2, str3, true, -1),
                "CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_TAG");
        int i2 = sequenceA + 35;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void registerPendingDepositResultListener() {
        int mainWorkflow = 2 % 2;
        getParentFragmentManager()
                .setFragmentResultListener("CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(),
                new HomeMainFragmentResultListenerB(this));
        int i2 = sequenceB + 65;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Checks the request key, then only PRIMARY confirms the pending deposit.
     */
    private void onPendingDepositDialogResult(String str, Bundle bundle) {
        int mainWorkflow = 2 % 2;
        if (str.equals("CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY")) {
            int i2 = sequenceA + 99;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                DialogActionParser.parseAction(bundle);
                CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
                ((Object) null).hashCode();
                throw null;
            }
            if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                this.viewModel.onPendingDepositConfirmed();
                int i3 = sequenceA + 35;
                sequenceB = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * The display is tracked first; the listener is cleared and set again before showing.
     */
    @Override
    public void showGracePeriodExpiredDialog() {
        int mainWorkflow = 2 % 2;
        this.viewModel.trackGracePeriodDialogShown();
        registerGracePeriodDialogListeners();
        CommonDialogFragment.Companion companion = CommonDialogFragment.Companion;
        String content = getString(R.string.driver_onboarding_take_order_finish_setup_dialog_content);
        String positive = getString(R.string.driver_onboarding_dialog_positive_button);
        int driver_onboarding_dialog_negative_button = R.string.driver_onboarding_dialog_negative_button;
        companion.newInstance(new DialogData(null, content, positive, getString(driver_onboarding_dialog_negative_button), true, -1),
                "CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_TAG");
        int i2 = sequenceB + 105;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    private void registerGracePeriodDialogListeners() {
        int mainWorkflow = 2 % 2;
        getParentFragmentManager().clearFragmentResultListener("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY");
        getParentFragmentManager()
                .setFragmentResultListener("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(),
                new HomeMainFragmentResultListenerC(this));
        int i2 = sequenceA + 3;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * PRIMARY records the finish-setup click and opens onboarding; SECONDARY or CANCEL records a
     * dismissal; other actions do nothing.
     */
    private void onGracePeriodDialogResult2(String str, Bundle bundle) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 81;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        if (str.equals("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY")) {
            int i4 = sequenceB + 67;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                this.viewModel.onFinishSetupClicked();
                this.viewModel.openOnboarding();
            } else {
                if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.SECONDARY) {
                    int i6 = sequenceB + 123;
                    sequenceA = i6 % 128;
                    if (i6 % 2 != 0) {
                        CommonDialogFragment.Action action = DialogActionParser.parseAction(bundle);
                        CommonDialogFragment.Action cancel = CommonDialogFragment.Action.CANCEL;
                        int i7 = 45 / 0;
                        if (action != cancel) {
                            return;
                        }
                    } else if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.CANCEL) {
                        return;
                    }
                }
                this.viewModel.onGracePeriodDialogDismissed();
                int i8 = sequenceB + 15;
                sequenceA = i8 % 128;
                int i9 = i8 % 2;
            }
        }
    }

    /**
     * Acts only while on duty; cachedTag marks the push for addOrderToList's request.
     */
    @Subscriber(tag = "push_order_new")
    public void onReceiveNewOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 111;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        if (this.onDutySwitch.isChecked()) {
            this.cachedTag = "push_order_new";
            requestOrderHallData(str, false, false);
            int i4 = sequenceA + 43;
            sequenceB = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = sequenceB + 41;
        sequenceA = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * A null order is ignored; otherwise it may join the list through maybeAcceptOrder.
     */
    @Subscriber(tag = "push_order_new_response")
    public void onReceiveNewOrderResponse(OrderInfo orderInfo) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 15;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        handleOrderHallState(orderInfo);
        if (i3 != 0) {
            throw null;
        }
        int i4 = sequenceB + 87;
        sequenceA = i4 % 128;
        int i5 = i4 % 2;
    }

    @Subscriber(tag = "push_order_new_fav")
    public void onReceiveNewFavOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 103;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (!!this.onDutySwitch.isChecked()) {
            int i4 = sequenceB + 67;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                this.cachedTag = "push_order_new_fav";
                requestOrderHallData(str, true, true);
            } else {
                this.cachedTag = "push_order_new_fav";
                requestOrderHallData(str, false, false);
            }
        }
    }

    /**
     * Balance and account status refresh first when a presenter exists; the hall reloads with
     * BY_CODE either way.
     */
    @Subscriber(tag = "event_top_up_success")
    public void onTopUpComplete(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 93;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            int i3 = 55 / 0;
            if (presenter == null) {
                invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                        System.identityHashCode(this));
                return;
            }
        } else if (this.mPresenter == null) {
            invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                    System.identityHashCode(this));
            return;
        }
        this.mPresenter.refreshBalance();
        this.mPresenter.refreshAccountStatus();
        int i4 = sequenceA + 109;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    /**
     * str must be a valid http or https URL, since HttpUrl.parse returns null otherwise; the level
     * is added as vipLevel before the common query parameters.
     */
    @Override
    public void openVipLevelPage(int i2, String str) {
        int mainWorkflow = 2 % 2;
        int i3 = sequenceA + 27;
        sequenceB = i3 % 128;
        if (i3 % 2 == 0) {
            HttpUrl url = UrlDecorator.addCommonQueryParams(HttpUrl.parse(str).newBuilder().addQueryParameter("vipLevel", String.valueOf(i2))
                    .build());
            WebNavigator.openMemberService(getContext(), url.toString());
            throw null;
        }
        HttpUrl url = UrlDecorator.addCommonQueryParams(HttpUrl.parse(str).newBuilder().addQueryParameter("vipLevel", String.valueOf(i2)).build());
        WebNavigator.openMemberService(getContext(), url.toString());
        int i4 = sequenceB + 49;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void openUrl(String url) {
        int i = 2 % 2;
        int i1 = guardSeed + 1;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openGenesysSameDayChat(getContext(), url);
        int i3 = guardCounter + 11;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }
    static int guardSeed;
    private String dialogRequestKey;

    private final Function2<VerificationState, LocationDialogResult, Unit> action;

    @Override
    public void openFeedbackDetails() {
        int i = 2 % 2;
        int i1 = guardCounter + 79;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
        int i3 = guardCounter + 93;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 92 / 0;
        }
    }

    @Override
    public void showWarningSnackBar(String message) {
        int i = 2 % 2;
        int i1 = guardSeed + 85;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_warning_outline_thick, null)).show();
            int i2 = guardCounter + 121;
            guardSeed = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 3 % 3;
            }
        }
    }

    @Override
    public void openMembershipPage(String url) {
        int i = 2 % 2;
        int i1 = guardSeed + 95;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openMembership(getContext(), url);
        int i3 = guardSeed + 9;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
        }
    }

    @Override
    public void openWebLink(String url) {
        int i = 2 % 2;
        int i1 = guardCounter + 35;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openWebView(getContext(), url, "");
        int i3 = guardCounter + 61;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Nothing happens without a presenter.
     */
    @Override
    public void onWorkStatusChanged(boolean online) {
        int i = 2 % 2;
        int i1 = guardCounter + 99;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        if (mPresenter == null) {
            return;
        }
        // Going online reloads driver info, config, hall, orders, wallet, notices and balance,
        // marks the fragment visible and starts the online tasks.
        if (online) {
            int i3 = guardSeed + 121;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            mPresenter.loadDriverInfo();
            mPresenter.loadConfig();
            viewModel.refreshOrderHall();
            mPresenter.loadOrders();
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, -1591414440, 1591414441, System.identityHashCode(model));
            mPresenter.loadWallet();
            viewModel.refreshNotices();
            HomeViewModel model1 = viewModel;
            HomeViewModel.dispatch(new Object[]{model1, Boolean.valueOf(true)}, 1025054740, -1025054716,
                    System.identityHashCode(model1));
            viewModel.refreshBalance();
            HomeViewModel model2 = viewModel;
            HomeViewModel.dispatch(new Object[]{model2}, 1613694101, -1613694072, System.identityHashCode(model2));
            startOnlineTasks();
        } else {
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1025054740, -1025054716,
                    System.identityHashCode(model));
            stopOnlineTasks();
            clearOrderHall();
        }
        // The presenter updates the work status in both cases.
        mPresenter.updateWorkStatus();
    }

    /**
     * Reached with key sum 11 from onDestroy; dismisses the ad popup and drops the reference.
     */
    private static Object dismissPopupImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        int i = 2 % 2;
        int i1 = guardCounter + 65;
        int i2 = i1 % 128;
        guardSeed = i2;
        int i3 = i1 % 2;
        AdvertisementDialogFragment popup = fragment.homePopup;
        if (popup != null) {
            i2 += 61;
            guardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                popup.dismiss();
                fragment.homePopup = null;
                throw null;
            }
            popup.dismiss();
            fragment.homePopup = null;
        }
        int i4 = guardSeed + 55;
        guardCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Its confirm button reaches onNotificationSyncResult through the listener registered in
     * onViewCreated.
     */
    private void showNotificationSyncDialog() {
        int i = 2 % 2;
        CommonDialogFragment.Companion companion = CommonDialogFragment.Companion;
        String title = getString(R.string.notification_permission_dialog_title);
        String content = getString(R.string.notification_permission_dialog_content);
        int notification_permission_dialog_confirm_text = R.string.notification_permission_dialog_confirm_text;
        companion.newInstance(new DialogData(title, content, getString(notification_permission_dialog_confirm_text), null, true,
                R.drawable.notification_permission_sync), "NOTIFICATION_SYNC_DIALOG_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "NOTIFICATION_SYNC_DIALOG");
        int i1 = guardSeed + 25;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reached with key sum 36 or 44 for a HomeEvent, which goes on to handleFollowUpEvent.
     */
    private static Object handleHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleHomeEvent(event);
        int i3 = guardCounter + 109;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Reached with key sum 61 (dispatchDriverStatus); the denial is reported and the location
     * dialog may show.
     */
    private static Object onLocationDialogResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        LocationDialogResult result = (LocationDialogResult) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 57;
        guardSeed = i1 % 128;
        if (i1 % 2 == 0) {
            fragment.onLocationDialogResult(result);
            throw null;
        }
        Unit unit = fragment.onLocationDialogResult(result);
        int i2 = guardSeed + 125;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    /**
     * Sends the view on with key sum 9 to onTrackedClickImpl.
     */
    private static Object dispatchViewClickImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 39;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{fragment, view}, -1536710902, 1536710911, System.identityHashCode(fragment));
        int i3 = guardCounter + 125;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Posts the command to mainHandler, which onDestroy does not clear.
     */
    private static Object handleHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 105;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleHomeCommand(command);
        if (i2 != 0) {
            int i3 = 56 / 0;
        }
        int i3 = guardCounter + 77;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Reached with key sum 52 (applyLayoutManager); stores the layout manager for the attach
     * listener.
     */
    private static Object setLayoutManagerImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        LinearLayoutManager manager = (LinearLayoutManager) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 25;
        int i2 = guardSeed = i1 % 128;
        int i3 = i1 % 2;
        fragment.layoutManager = manager;
        int i4 = i2 + 3;
        guardCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Runs the command on the calling thread.
     */
    private static Object applyHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 79;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.applyHomeCommand(command);
        int i3 = guardCounter + 7;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reached with key sum 47; opens the cancel-deposit dialog.
     */
    private static Object onActionCallbackImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        int i = 2 % 2;
        int i1 = guardSeed + 67;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            fragment.onActionCallback();
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = fragment.onActionCallback();
        int i2 = guardSeed + 123;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * Reached with key sum 40; handles the complete-account-setup result.
     */
    private static Object handleFragmentResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        String requestKey = (String) os[1];
        Bundle bundle = (Bundle) os[2];
        int i = 2 % 2;
        int i1 = guardSeed + 47;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleFragmentResult(requestKey, bundle);
        int i3 = guardCounter + 57;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 67 / 0;
        }
        return null;
    }

    /**
     * Reached with key sum 33; routes the click to onClickView.
     */
    private static Object onViewClickedImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 51;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.onViewClicked(view);
        int i3 = guardSeed + 89;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reached with key sum 6 for a UiState.
     */
    private static Object renderUiStateImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.UiState state = (HomeViewModel.UiState) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 83;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = fragment.renderUiState(state);
        int i3 = guardCounter + 25;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    /**
     * ShowMessage and ShowError each become a snack bar in handleUiEvent.
     */
    private static Object handleUiEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.UiEvent event = (HomeViewModel.UiEvent) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 59;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = fragment.handleUiEvent(event);
        if (i2 != 0) {
            int i3 = 28 / 0;
        }
        int i3 = guardCounter + 71;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * Handles the notification sync dialog's result.
     */
    private static Object handleDialogResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        String requestKey = (String) os[1];
        Bundle bundle = (Bundle) os[2];
        int i = 2 % 2;
        int i1 = guardCounter + 39;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleDialogResult(requestKey, bundle);
        int i3 = guardSeed + 123;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Posts the command to handler, which stopOnlineTasks and onDestroy clear.
     */
    private static Object processHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 45;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.processHomeCommand(command);
        int i3 = guardSeed + 105;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Opens a document page or the education page.
     */
    private static Object handleNavigationEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.NavigationEvent event = (HomeViewModel.NavigationEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 25;
        guardSeed = i1 % 128;
        if (i1 % 2 == 0) {
            fragment.handleNavigationEvent(event);
            ((Object) null).hashCode();
            throw null;
        }
        return fragment.handleNavigationEvent(event);
    }

    /**
     * Reached with key sum 14 or 16; records the order_click event.
     */
    private static Object onOrderInfoUpdatedImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        OrderInfo info = (OrderInfo) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 105;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            fragment.onOrderInfoUpdated(info);
            throw null;
        }
        Unit unit = fragment.onOrderInfoUpdated(info);
        int i2 = guardCounter + 55;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    /**
     * Reached with key sum 9; the click is tracked here and again by ClickTracker in
     * onHelpCenterClick before the help centre opens.
     */
    private static Object onTrackedClickImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 97;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        FragmentLifecycleHooks.trackClick(view);
        fragment.onActionViewClicked(view);
        if (i2 == 0) {
            int i3 = 24 / 0;
        }
        return null;
    }

    /**
     * Reached with key sum 8; passes the pair on with key sum 51 to applyFilterPair.
     */
    private static Object dispatchPairImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Pair pair = (Pair) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 107;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Object[] os1 = new Object[2];
        if (i2 != 0) {
            os1[0] = fragment;
            os1[1] = pair;
            Unit unit = (Unit) dispatch(os1, -1990306187, 1990306238, System.identityHashCode(fragment));
            throw null;
        }
        os1[0] = fragment;
        os1[1] = pair;
        return (Unit) dispatch(os1, -1990306187, 1990306238, System.identityHashCode(fragment));
    }

    /**
     * Passes the event on with key sum 36.
     */
    private static Object dispatchHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 49;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{fragment, event}, 1649414212, -1649414176, System.identityHashCode(fragment));
        int i3 = guardCounter + 19;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Passes the event on with key sum 44.
     */
    private static Object forwardHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 121;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        Object[] os1 = new Object[2];
        if (i2 == 0) {
            os1[0] = fragment;
            os1[1] = event;
            dispatch(os1, -142783371, 142783415, System.identityHashCode(fragment));
            int i3 = 45 / 0;
        } else {
            os1[0] = fragment;
            os1[1] = event;
            dispatch(os1, -142783371, 142783415, System.identityHashCode(fragment));
        }
        return null;
    }

    /**
     * Reached with key sum 1; ends in a view model refresh through key sum 42.
     */
    private static Object handleSignalImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 47;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit1 = fragment.handleSignal(unit);
        int i3 = guardCounter + 121;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 27 / 0;
        }
        return unit1;
    }

    @Override
    public void showMessage(String message) {
        int i = 2 % 2;
        int i1 = guardSeed + 109;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setData(Object data) {
        int i = 2 % 2;
        int i1 = guardCounter + 27;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * super runs first, then the lifecycle hook reports the callback.
     */
    @Override
    public void onViewStateRestored(Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 57;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        super.onViewStateRestored(bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored");
        int i3 = guardCounter + 73;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onStop() {
        int i = 2 % 2;
        int i1 = guardSeed + 107;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onStop();
        FragmentLifecycleHooks.trackLifecycle(this, "onStop");
        int i3 = guardCounter + 115;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 93;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        super.onSaveInstanceState(bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState");
        int i3 = guardSeed + 59;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        int i = 2 % 2;
        int i1 = guardCounter + 65;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        super.onHiddenChanged(hidden);
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged");
        int i3 = guardCounter + 101;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the base class's view after reporting the callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 33;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        View view = super.onCreateView(inflater, group, bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView");
        int i3 = guardSeed + 37;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    private void handleNotice(HomeViewModel.Notice notice) {
        // Key sum 34: onNoticeChanged.
        dispatch(new Object[]{this, notice}, -621462732, 621462766, System.identityHashCode(this));
    }

    private void handleTopUpResult(TopUpResult result) {
        // Key sum 35: onTopUpResult.
        dispatch(new Object[]{this, result}, -1425501221, 1425501256, System.identityHashCode(this));
    }

    private void performDeferredAction() {
        // Key sum 7: the deposit success snack bar.
        dispatch(new Object[]{this}, -817801505, 817801512, System.identityHashCode(this));
    }

    private void processMessage(String first, String second, String third) {
        // Key sum 43: the pending-deposit style dialog.
        dispatch(new Object[]{this, first, second, third}, -1699476467, 1699476510, System.identityHashCode(this));
    }

    private void handleOrderHallItem(HomeViewModel.OrderHallState.Item item) {
        // Key sum 53: openOrderItem.
        dispatch(new Object[]{this, item}, 1842525390, -1842525337, System.identityHashCode(this));
    }

    private void refreshStatus() {
        // Key sum 42: a view model refresh.
        dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
    }

    private void clearPendingState() {
        // Key sum 25: registers the notification sync listener.
        dispatch(new Object[]{this}, -964921314, 964921339, System.identityHashCode(this));
    }

    private static final byte[] encodedBytes = {};
    private OrderCardVisibilityHelper orderCardVisibilityHelper;
    private String orderDialogTag;
    private String filterDialogTag;
    private String noticeDialogTag;
    private String settingsDialogTag;
    private String locationDialogTag;
    private String tooltipDialogTag;
    private String adDialogTag;
    private String pageTag;
    private SettingsStore settingsStore;
    private Function2<DialogEvent, LocationDialogResult, Unit> dialogResultHandler;

    // Each of these forwards to the shared dispatcher with its own routing keys.
    private void applyAdResult(AdResult result) {
        // Key sum 5: showAdResult.
        dispatch(new Object[]{this, result}, -1038122476, 1038122481, System.identityHashCode(this));
    }

    private void loadOrderHall(OrderHallListArgs.TriggerType type) {
        // Key sum 17: loadOrderHallBy.
        dispatch(new Object[]{this, type}, 264121587, -264121570, System.identityHashCode(this));
    }

    private void setUpViews() {
        // Key sum 10: views, list tracking and UI-state observers.
        dispatch(new Object[]{this}, -401988503, 401988513, System.identityHashCode(this));
    }

    private void setUpObservers() {
        // Key sum 13: hides the list for an unverified account.
        dispatch(new Object[]{this}, 2117161101, -2117161088, System.identityHashCode(this));
    }

    private void setUpListeners() {
        // Key sum 22: battery optimisation or app settings.
        dispatch(new Object[]{this}, 637772635, -637772613, System.identityHashCode(this));
    }

    private void openOrder(OrderInfo info) {
        // Key sum 28: showOrder.
        dispatch(new Object[]{this, info}, -466635143, 466635171, System.identityHashCode(this));
    }

    private Unit onUiState(UiState state) {
        // Key sum 6: renders a UiState.
        return (Unit) dispatch(new Object[]{this, state}, -243856360, 243856366, System.identityHashCode(this));
    }

    private Unit handleLoadingState(Boolean value) {
        // Key sum 23: the filter bar's visibility.
        return (Unit) dispatch(new Object[]{this, value}, -267005166, 267005189, System.identityHashCode(this));
    }

    private void onDialogResult(String requestKey, Bundle bundle) {
        // Key sum 46: the join-membership result.
        dispatch(new Object[]{this, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(this));
    }

    private Unit onRetry() {
        // Key sum 21: refreshPresenter.
        return (Unit) dispatch(new Object[]{this}, -147758350, 147758371, System.identityHashCode(this));
    }

    private Unit onRefreshEvent(Unit unit) {
        // Key sum 41: refreshes the view model and banner.
        return (Unit) dispatch(new Object[]{this, unit}, -638738449, 638738490, System.identityHashCode(this));
    }

    private Unit onScrollTopEvent(Unit unit) {
        // Key sum 31: onScrollToTop.
        return (Unit) dispatch(new Object[]{this, unit}, -431052216, 431052247, System.identityHashCode(this));
    }

    private Unit onReloadEvent(Unit unit) {
        // Key sum 57: invokeReloadPage.
        return (Unit) dispatch(new Object[]{this, unit}, -823935692, 823935749, System.identityHashCode(this));
    }

    private void onFilterResult(String requestKey, Bundle bundle) {
        // Key sum 62: the sticker sheet result in onRestoreState.
        dispatch(new Object[]{this, requestKey, bundle}, 2029698348, -2029698286, System.identityHashCode(this));
    }

    private void onOrderEvent(OneOffEmptyEvent oneOffEvent) {
        // Key sum 36: onOneOffChanged for a non-HomeEvent.
        dispatch(new Object[]{this, oneOffEvent}, 1649414212, -1649414176, System.identityHashCode(this));
    }

    private void onOrderUpdate(OneOffEmptyEvent oneOffEvent) {
        dispatch(new Object[]{this, oneOffEvent}, -142783371, 142783415, System.identityHashCode(this));
    }

    private void onOrderError(OneOffEmptyEvent oneOffEvent) {
        // Key sum 15: onLocationEventChanged.
        dispatch(new Object[]{this, oneOffEvent}, 321012290, -321012275, System.identityHashCode(this));
    }

    private Unit onDismiss() {
        // Key sum 55: dismissTooltip.
        return (Unit) dispatch(new Object[]{this}, -1374914242, 1374914297, System.identityHashCode(this));
    }

    private Unit onPairResult(Pair event) {
        // Key sum 51: applyFilterPair.
        return (Unit) dispatch(new Object[]{this, event}, -1990306187, 1990306238, System.identityHashCode(this));
    }

    private void onTooltipEvent(OneOffEmptyEvent oneOffEvent) {
        // Key sum 19: onPenaltyEventChanged.
        dispatch(new Object[]{this, oneOffEvent}, 2096814966, -2096814947, System.identityHashCode(this));
    }

    private void onLocationEvent(OneOffEmptyEvent oneOffEvent) {
        // Key sum 58: onPromotionEventChanged.
        dispatch(new Object[]{this, oneOffEvent}, -1371845068, 1371845126, System.identityHashCode(this));
    }

    private Unit onConfirm() {
        // Key sum 47: the cancel-deposit dialog.
        return (Unit) dispatch(new Object[]{this}, -1180844532, 1180844579, System.identityHashCode(this));
    }

    private Unit handleOnlineState(Boolean value) {
        // Key sum 20: dispatchRefreshing.
        return (Unit) dispatch(new Object[]{this, value}, -665912368, 665912388, System.identityHashCode(this));
    }

    private void onAlphaAnimationUpdate(ValueAnimator animator) {
        // Key sum 24: fades the filter out.
        dispatch(new Object[]{this, animator}, 1759622926, -1759622902, System.identityHashCode(this));
    }

    private Unit onDistrictFilterState(DistrictFilterState state) {
        // Key sum 37: tooltip or duty state, by type.
        return (Unit) dispatch(new Object[]{this, state}, 1312344178, -1312344141, System.identityHashCode(this));
    }

    private void applyDriverData(OrderFilter.DriverData data) {
        // Key sum 30: refreshOrdersByCode.
        dispatch(new Object[]{this, data}, 566029921, -566029891, System.identityHashCode(this));
    }

    private Unit onDialogSelection(LocationDialogResult result) {
        // Key sum 0: handleLocationNotReady.
        return (Unit) dispatch(new Object[]{this, result}, 2052222664, -2052222664, System.identityHashCode(this));
    }

    private boolean isPageVisible() {
        // Key sum 38: visible and resumed, as a Boolean.
        return (Boolean) dispatch(new Object[]{this}, 1164513974, -1164513936, System.identityHashCode(this));
    }

    private void reloadOrders() {
        dispatch(new Object[]{this}, -811393338, 811393397, System.identityHashCode(this));
    }

    private void finishRefresh() {
        dispatch(new Object[]{this}, -1937969526, 1937969565, System.identityHashCode(this));
    }

    private void setRefreshing(boolean refreshing) {
        // Key sum 60: updateDutyControls.
        dispatch(new Object[]{this, Boolean.valueOf(refreshing)}, -1080192451, 1080192511, System.identityHashCode(this));
    }

    private void updatePageState() {
        // Key sum 11: dismisses the ad popup.
        dispatch(new Object[]{this}, -1475011242, 1475011253, System.identityHashCode(this));
    }

    private void handleMessage(String message) {
        // Key sum 50: openDocumentPage.
        dispatch(new Object[]{this, message}, -1094338310, 1094338360, System.identityHashCode(this));
    }

    /**
     * Records the click, then opens the help centre.
     */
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

    /**
     * Records the click, then hands the refresh to the view model.
     */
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
        // Key sum 9: onTrackedClickImpl.
        dispatch(new Object[]{this, view}, -1536710902, 1536710911, System.identityHashCode(this));
    }

    /**
     * Records the click, then opens the feedback details route.
     */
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
        // Key sum 14: records the order_click event.
        dispatch(new Object[]{this, info}, -1870231518, 1870231532, System.identityHashCode(this));
    }

    static IPresenter getPresenterOf(HomeMainFragment fragment) {
        // Key sum 2: presenterOf.
        return (IPresenter) dispatch(new Object[]{fragment}, 1932845190, -1932845188, (int) System.currentTimeMillis());
    }

    /**
     * Key sum 5: showAdResult for the given fragment.
     */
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

    /**
     * Key sum 52: stores the layout manager.
     */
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

    /**
     * Returns the handler that stopOnlineTasks and onDestroy clear.
     */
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

    /**
     * Returns the fragment's isLoading flag.
     */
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

    /**
     * Returns the fragment's lastVisiblePosition.
     */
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

    public static void handleStatus(HomeMainFragment fragment, Event event) {
        // Key sum 49: onFollowUpEventChanged.
        dispatch(new Object[]{fragment, event}, 1463693936, -1463693887, (int) System.currentTimeMillis());
    }

    public static void onViewAttached(HomeMainFragment fragment, View view) {
        // Key sum 56: handleRefreshClick.
        dispatch(new Object[]{fragment, view}, -1622855745, 1622855801, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderEvent(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        // Key sum 63: observeCancelDeposit.
        dispatch(new Object[]{fragment, oneOffEvent}, -898002081, 898002144, (int) System.currentTimeMillis());
    }

    public static Unit onUnitResult(HomeMainFragment fragment, Unit unit) {
        // Key sum 1: handleSignalImpl.
        return (Unit) dispatch(new Object[]{fragment, unit}, 280486180, -280486179, (int) System.currentTimeMillis());
    }

    public static void dispatchSetResult(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        // Key sum 40: the complete-account-setup result.
        dispatch(new Object[]{fragment, requestKey, bundle}, 678224717, -678224677, (int) System.currentTimeMillis());
    }

    public static Unit dispatchPairResult(HomeMainFragment fragment, Pair event) {
        // Key sum 8: dispatchPairImpl.
        return (Unit) dispatch(new Object[]{fragment, event}, 946680784, -946680776, (int) System.currentTimeMillis());
    }

    public static Unit dispatchDriverStatus(HomeMainFragment fragment, LocationDialogResult result) {
        // Key sum 61: the location dialog result.
        return (Unit) dispatch(new Object[]{fragment, result}, -372178020, 372178081, (int) System.currentTimeMillis());
    }

    public static Unit dispatchViewState(HomeMainFragment fragment, HomeViewModel.ViewState viewState) {
        // Key sum 18: renderHomeUiState.
        return (Unit) dispatch(new Object[]{fragment, viewState}, -97257007, 97257025, (int) System.currentTimeMillis());
    }

    public static Unit dispatchNotifyAdapter(HomeMainFragment fragment) {
        // Key sum 48: resetTooltipReference.
        return (Unit) dispatch(new Object[]{fragment}, -127687492, 127687540, (int) System.currentTimeMillis());
    }

    public static void dispatchFragmentResult(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        // Key sum 64: onPendingDepositDialogResult.
        dispatch(new Object[]{fragment, requestKey, bundle}, 1770359233, -1770359169, (int) System.currentTimeMillis());
    }

    public static Unit dispatchStatusEvent(HomeMainFragment fragment, HomeViewModel.StateChange event) {
        // Key sum 29: onStatusEventChanged.
        return (Unit) dispatch(new Object[]{fragment, event}, -776444491, 776444520, (int) System.currentTimeMillis());
    }

    public static Unit dispatchHallState(HomeMainFragment fragment, HomeViewModel.OrderHallState state) {
        // Key sum 32: onDutyStateEvent.
        return (Unit) dispatch(new Object[]{fragment, state}, -760439445, 760439477, (int) System.currentTimeMillis());
    }

    public static Unit dispatchOrderInfo(HomeMainFragment fragment, OrderInfo event) {
        // Key sum 16: records the order_click event.
        return (Unit) dispatch(new Object[]{fragment, event}, 1816929767, -1816929751, (int) System.currentTimeMillis());
    }

    public static void dispatchStatus(HomeMainFragment fragment, Event event) {
        // Key sum 26: onBannerEventChanged.
        dispatch(new Object[]{fragment, event}, 1617299712, -1617299686, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderUpdate(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        // Key sum 4: onOneOffChanged.
        dispatch(new Object[]{fragment, oneOffEvent}, 280167278, -280167274, (int) System.currentTimeMillis());
    }

    public static void dispatchDriverEvent(HomeMainFragment fragment, Event event) {
        // Key sum 54: onInboxEventChanged.
        dispatch(new Object[]{fragment, event}, -287629644, 287629698, (int) System.currentTimeMillis());
    }

    public static Unit dispatchReset(HomeMainFragment fragment) {
        // Key sum 45: logLocationPermissionGranted.
        return (Unit) dispatch(new Object[]{fragment}, -1627063263, 1627063308, (int) System.currentTimeMillis());
    }

    public static void dispatchViewAction(HomeMainFragment fragment, View view) {
        // Key sum 33: onViewClickedImpl.
        dispatch(new Object[]{fragment, view}, 1038004531, -1038004498, (int) System.currentTimeMillis());
    }

    public static void dispatchFragmentResultListener(HomeMainFragment fragment, String requestKey, Bundle bundle) {
        // Key sum 27: onGracePeriodDialogResult2.
        dispatch(new Object[]{fragment, requestKey, bundle}, 202723314, -202723287, (int) System.currentTimeMillis());
    }

    public static void dispatchOrderError(HomeMainFragment fragment, OneOffEmptyEvent oneOffEvent) {
        // Key sum 3: the one-off warning snack bar.
        dispatch(new Object[]{fragment, oneOffEvent}, 1984412952, -1984412949, (int) System.currentTimeMillis());
    }

    // ---- the members the observers, the router and the presenter reach under these names ----

    private Unit bindOrderObserver(Event<HomeViewModel.HomePage> event) {
        HomeViewModel.HomePage page = event.consume();
        // A page matching none of the three cases leaves the screen unchanged.
        if (page instanceof HomeViewModel.HomePage.Onboarding) {
            navigateToOnboarding();
        } else if (page instanceof HomeViewModel.HomePage.WalletTopUp) {
            // The amount dialog, as the wallet tab opens it.
            topUpAmountDialog = TopUpAmountDialogFragment.Companion.newInstance(new TopUpScenario.WalletTopUp(
                    getString(com.garterio.app_common.R.string.wallet_top_up_title), ((HomeViewModel.HomePage.WalletTopUp) page).getRule()));
            // Shown in the child fragment manager, so the dialog belongs to this fragment.
            topUpAmountDialog.showNow(getChildFragmentManager(), "topUpAmountDialogFragment");
        } else if (page instanceof HomeViewModel.HomePage.BannerAction && mPresenter != null) {
            mPresenter.openActionBanner();
        }
        return Unit.INSTANCE;
    }

    private void bindSecondRefresh(Unit unit) {
        onAdapterRefresh(unit);
    }

    private void bindStopRefresh(OneOffEmptyEvent event) {
        event.consumeIfNotConsumed(() -> {
            showBatteryDialogIfNeeded();
            return Unit.INSTANCE;
        });
    }

    private void bindSummaryRefresh(OneOffEmptyEvent event) {
        event.consumeIfNotConsumed(() -> {
            showBatterySavingDialog();
            return Unit.INSTANCE;
        });
    }

    private void bindLoadingObserver(Event event) {
        updateLastVisiblePosition();
    }

    private void bindOnboardingNavigation(Event<HomeViewModel.DepositPrompt> event) {
        HomeViewModel.DepositPrompt prompt = event.consume();
        if (prompt != null) {
            navigateToDeposit(prompt);
        }
    }

    private void bindNegativeBalanceObserver(Event<Boolean> event) {
        Boolean pending = event.consume();
        // Only TRUE opens the dialog; FALSE and null do nothing.
        if (Boolean.TRUE.equals(pending)) {
            showCannotTakeOrderForPendingDeposit(getString(R.string.order_hall_take_order_account_restricted_content),
                    getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                    getString(R.string.order_hall_take_order_restricted_negative_button));
        }
    }

    private void switchDriverStatus(Boolean online) {
        onWorkStatusChanged(Boolean.TRUE.equals(online));
    }

    private void bindAdObserver(AdResult result) {
        onAdResult(result);
    }

    private void bindBackgroundTask(Unit unit) {
        startLbsController(unit);
    }

    private Unit onStateChanged(HomeViewModel.StateChange change) {
        onWorkStatusChanged(change.isOnDuty());
        return Unit.INSTANCE;
    }

    private Unit handlePenaltyChanged(GeneralNotification.CancellationPenaltyChanged change) {
        if (mPresenter != null) {
            mPresenter.onPenaltyChanged(change);
        }
        return Unit.INSTANCE;
    }

    private Unit onRefreshRequested(Unit unit) {
        return refreshOnEvent();
    }

    private Unit onMessage(HomeViewModel.UiEvent event) {
        return handleUiEvent(event);
    }

    private Unit handleUiEvent(HomeViewModel.UiEvent event) {
        // Other event types show nothing.
        if (event instanceof HomeViewModel.UiEvent.ShowMessage) {
            showWarningSnackBar(((HomeViewModel.UiEvent.ShowMessage) event).getMessage());
        } else if (event instanceof HomeViewModel.UiEvent.ShowError) {
            showPaymentResult("", true);
        }
        return Unit.INSTANCE;
    }

    private Unit onQuotationUpdated(Object quotation) {
        return showQuotation((StringTriple) quotation);
    }

    private Unit onAmountUpdated(SnackBarData data) {
        return showSnackBar(data);
    }

    private Unit onTipMessage(Object message) {
        showWarningSnackBar((String) message);
        return Unit.INSTANCE;
    }

    private Unit onPeriodChanged(Integer remainingDays) {
        return onUnderReviewCode(remainingDays);
    }

    private Unit onSummaryUpdated(HomeViewModel.DialogArgs args) {
        return onDialogArgs(args);
    }

    private void showArgsDialog(String content, String positive, String negative) {
        showCannotTakeOrderForPendingDeposit(content, positive, negative);
    }

    private Unit onOrderHallState(HomeViewModel.OrderHallState state) {
        List<OrderInfo> orders = new ArrayList<>();
        // Each item contributes its order, in item order.
        for (HomeViewModel.OrderHallState.Item item : state.getItems()) {
            orders.add(item.getOrder());
        }
        onOrderListLoaded(orders);
        return Unit.INSTANCE;
    }

    private void onPromotionDialogResult(String requestKey, Bundle bundle) {
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570, System.identityHashCode(this));
        }
    }

    private void onSettingsEvent(Event<Unit> event) {
        if (event.consume() != null) {
            showNotificationSyncDialog();
        }
    }

    private Unit onDialogState(HomeViewModel.ListLayoutState state) {
        return updateListLayoutVisibility(state);
    }

    private Unit onScrollToTop(Unit unit) {
        scrollListToTop(false);
        return Unit.INSTANCE;
    }

    private Unit onRetryRequested(Unit unit) {
        return onRefreshSignal(unit);
    }

    private Unit onVerificationState(Unit unit) {
        return onAccountSetupRequest(unit);
    }

    private Unit onBadgeCount(Visibility<Integer> count) {
        return updateFilterBadge(count);
    }

    private Unit onStatusUpdated(HomeViewModel.OffDutyData data) {
        setOffDutyData(data);
        return Unit.INSTANCE;
    }

    private Unit onReloadRequested(Unit unit) {
        reloadContent();
        return Unit.INSTANCE;
    }

    private Unit onToastMessage(String message) {
        showPaymentResult(message, false);
        return Unit.INSTANCE;
    }

    /** The settle dialog; its button reaches onNegativeBalanceDialogResult under settleNegativeBalanceRequestKey. */
    private Unit handleNegativeBalance(WalletBalanceState.NegativeWalletBalanceToBeSettled state) {
        // A missing message falls back to the generic error text; the settle button reaches
        // onNegativeBalanceDialogResult.
        String message = state.getMsg() != null ? state.getMsg() : getString(R.string.app_common_generic_error_message);
        CommonDialogFragment.Companion.newInstance(new DialogData(getString(R.string.personal_text_wallet_settle_balance), message,
                getString(R.string.orderhall_negative_balance_driver_dialog_button), null, true, -1), settleNegativeBalanceRequestKey)
                .showNow(getParentFragmentManager(), settleNegativeBalanceTag);
        return Unit.INSTANCE;
    }

    /** A refused order's dialog with the reason's texts: a balance to settle as the settle dialog (its button settles), else the fleet wallet's. */
    private Unit showCannotViewDialog(CanViewOrderOutput.CannotView reason) {
        // The settle reason shares the negative-balance dialog's key and tag, so its button
        // settles the balance too.
        if (reason instanceof CanViewOrderOutput.CannotView.SettleBalanceRequired) {
            CanViewOrderOutput.CannotView.SettleBalanceRequired settle = (CanViewOrderOutput.CannotView.SettleBalanceRequired) reason;
            CommonDialogFragment.Companion.newInstance(new DialogData(settle.getTitle(), settle.getContent(), settle.getButtonLabel(), null, true, -1),
                    settleNegativeBalanceRequestKey).showNow(getParentFragmentManager(), settleNegativeBalanceTag);
        } else if (reason instanceof CanViewOrderOutput.CannotView.InsufficientFleetWalletBalance) {
            CanViewOrderOutput.CannotView.InsufficientFleetWalletBalance fleet = (CanViewOrderOutput.CannotView.InsufficientFleetWalletBalance) reason;
            CommonDialogFragment.Companion.newInstance(new DialogData(fleet.getTitle(), fleet.getContent(), fleet.getButtonLabel(), null, true, -1),
                    insufficientFleetWalletBalanceRequestKey).showNow(getParentFragmentManager(), insufficientFleetWalletBalanceTag);
        }
        return Unit.INSTANCE;
    }

    private Unit refreshOnEvent() {
        // Key sum 17 with BY_CODE.
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570, System.identityHashCode(this));
        return Unit.INSTANCE;
    }

    /**
     * Refreshes the view model, then reloads the banner when a presenter exists.
     */
    private void refreshHomeState() {
        viewModel.refresh();
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    private void reloadPage() {
        viewModel.loadData();
        refreshPresenter();
    }

    private void reloadContent() {
        refreshOnEvent();
    }

    private Unit handleSignal(Unit unit) {
        return onUnitDispatch(unit);
    }

    private Unit onActionCallback() {
        return requestCancelDeposit();
    }

    private void handleFragmentResult(String requestKey, Bundle bundle) {
        onCompleteAccountSetupResult(requestKey, bundle);
    }

    private void handleDialogResult(String requestKey, Bundle bundle) {
        onNotificationSyncResult(requestKey, bundle);
    }

    private void onViewClicked(View view) {
        onClickView(view);
    }

    private void onActionViewClicked(View view) {
        onHelpCenterClick(view);
    }

    /** The mail icon opens the inbox; the filter bar opens the order filter. */
    public void onClickView(View view) {
        // Other view ids do nothing.
        if (view.getId() == R.id.rl_home_mail) {
            if (mPresenter != null) {
                mPresenter.trackMailBox();
            }
            ARouter.getInstance().build("/home/InboxActivity").navigation();
        } else if (view.getId() == R.id.order_filter_layout) {
            ARouter.getInstance().build("/home/OrderFilterActivity").navigation(getActivity());
        }
    }

    private Unit renderUiState(HomeViewModel.UiState state) {
        // On-duty states rerun onDutyStateChanged before the list layout switches.
        if (state.isOnDuty()) {
            onDutyStateChanged();
        }
        return updateListLayoutVisibility(state.getListLayout());
    }

    private Unit renderHomeUiState(HomeViewModel.ViewState state) {
        // The loading dialog follows the loading flag, and the list shows only with content.
        if (state.isLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
        rvOrderList.setVisibility(state.getShowContent() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    private void handleHomeEvent(HomeEvent event) {
        handleFollowUpEvent(event);
    }

    private Unit onLocationDialogResult(LocationDialogResult result) {
        return handleLocationDialogResult(result);
    }

    private Unit onOrderInfoUpdated(OrderInfo info) {
        return onOrderTapped(info);
    }

    private void trackOrderEvent(OrderInfo order, String eventName) {
        if (mPresenter != null) {
            // A missing order reports 0, since indexOf gives -1.
            mPresenter.trackOrderClick(order, orderList.indexOf(order) + 1, eventName);
        }
    }

    private Unit onLocationEventChanged(Object event) {
        // Non-Event inputs and values that are not LocationEvents are ignored.
        if (event instanceof Event) {
            Object value = ((Event) event).consume();
            if (value instanceof HomeViewModel.LocationEvent) {
                handleLocationEvent((HomeViewModel.LocationEvent) value);
            }
        }
        return Unit.INSTANCE;
    }

    private void loadOrderHallBy(OrderHallListArgs.TriggerType type) {
        // Sends the uuids of the orders already listed with the current position; nothing happens
        // without a presenter.
        if (mPresenter != null) {
            List<String> uuids = new ArrayList<>();
            for (OrderInfo order : orderList) {
                uuids.add(order.getUuid());
            }
            // The hall asks for no auto-accepted orders (is_auto_accept 0): nothing in the hall turns it on.
            mPresenter.loadOrderHall(getCurrentLatLng(), type, uuids, Boolean.FALSE);
        }
    }

    private Unit onPenaltyEventChanged(Object event) {
        // Only an Event carrying TRUE opens the dialog.
        if (event instanceof Event && Boolean.TRUE.equals(((Event) event).consume())) {
            showAccountRestrictedDialog();
        }
        return Unit.INSTANCE;
    }

    private Unit onBannerEventChanged(Event event) {
        // GracePeriod opens its sheet, a String opens that document URL, and anything else is
        // ignored.
        Object value = event.consume();
        if (value instanceof BannerClickResult.GracePeriod) {
            handleGracePeriodClick((BannerClickResult.GracePeriod) value);
        } else if (value instanceof String) {
            openGracePeriodDoc((String) value);
        }
        return Unit.INSTANCE;
    }

    private Unit onStatusEventChanged(Object event) {
        if (event instanceof HomeViewModel.StateChange) {
            return onStateChanged((HomeViewModel.StateChange) event);
        }
        return Unit.INSTANCE;
    }

    private Unit onDutyStateEvent(Object state) {
        // The switch mirrors the state's duty flag when bound.
        if (state instanceof HomeViewModel.State && onDutySwitch != null) {
            onDutySwitch.setChecked(((HomeViewModel.State) state).isOnDuty());
        }
        // The duty the account gave is the hall's loaded data: the first one runs the duty step.
        if (state instanceof HomeViewModel.State && ((HomeViewModel.State) state).isInitStatus()) {
            onDataLoaded(((HomeViewModel.State) state).isOnDuty(), true);
        }
        return Unit.INSTANCE;
    }

    private Unit onNoticeChanged(Object notice) {
        // Notice shows the suspended page; a click-push DispatchEvent fetches that order as a
        // tapped push, with the new-order flag false.
        if (notice instanceof HomeViewModel.Notice) {
            HomeViewModel.Notice value = (HomeViewModel.Notice) notice;
            showPickUpSuspended(value.getTitle(), value.getMessage());
        } else if (notice instanceof HomeViewModel.DispatchEvent) {
            HomeViewModel.PushAction action = ((HomeViewModel.DispatchEvent) notice).getAction();
            if (action instanceof HomeViewModel.PushAction.ClickPushAction) {
                requestOrderHallData(((HomeViewModel.PushAction.ClickPushAction) action).getUuid(), true, false);
            }
        }
        return Unit.INSTANCE;
    }

    private Unit onNoticeCollected(HomeViewModel.Notice notice) {
        return onNoticeChanged(notice);
    }

    private void onTopUpResult(TopUpResult result) {
        if (mPresenter != null) {
            mPresenter.refreshBalance();
            mPresenter.reloadBanner();
        }
    }

    private Unit onOneOffChanged(Object event) {
        if (event instanceof OneOffEmptyEvent) {
            ((OneOffEmptyEvent) event).consumeIfNotConsumed(this::refreshOnEvent);
        }
        return Unit.INSTANCE;
    }

    private Unit onFilterStateChanged(DistrictFilterState state) {
        handleStateWhenResumed(state);
        return Unit.INSTANCE;
    }

    private Unit onFollowUpEventChanged(Event event) {
        Object value = event.consume();
        if (value instanceof HomeEvent) {
            handleFollowUpEvent((HomeEvent) value);
        }
        return Unit.INSTANCE;
    }

    private Unit onInboxEventChanged(Event event) {
        Object unread = event.consume();
        // TRUE shows the badged bell, FALSE the plain one, and null changes nothing.
        if (Boolean.TRUE.equals(unread)) {
            showBellBadge();
        } else if (Boolean.FALSE.equals(unread)) {
            showBellPlain();
        }
        return Unit.INSTANCE;
    }

    private Unit onPromotionEventChanged(Object event) {
        if (event instanceof Event) {
            Object data = ((Event) event).consume();
            if (data instanceof PromotionDialogData) {
                onPromotionData((PromotionDialogData) data);
            }
        }
        return Unit.INSTANCE;
    }

    private Unit applyFilterPair(Pair pair) {
        // first must be a Map and second a Set.
        applyOrderFilters((Map) pair.getFirst(), (Set) pair.getSecond());
        return Unit.INSTANCE;
    }

    private void openOrderItem(HomeViewModel.OrderHallState.Item item) {
        // The position is the order's index in the cached list, -1 if absent.
        navigateToOrderDetail(item.getOrder(), orderList.indexOf(item.getOrder()));
    }

    /** Shows the pushed ad once the battery prompt is out of the way. */
    private void showAdResult(AdResult result) {
        this.adResult = result;
        // Clearing pendingRefresh first stops showBatteryDialogIfNeeded from showing the same ad
        // again.
        this.pendingRefresh = false;
        if (getActivity() == null || result == null) {
            return;
        }
        // A native page gives true, an H5 page false, and any other action type leaves null for
        // the builder.
        Boolean isNativePage = null;
        if (result.getActionType() == AdResult.ActionType.ACTION_NATIVE_PAGE) {
            isNativePage = true;
        } else if (result.getActionType() == AdResult.ActionType.ACTION_H5_PAGE) {
            isNativePage = false;
        }
        homePopup = new AdvertisementDialogFragment.AdvertisementFragmentBuilder()
                .setId(result.getId())
                .setImageUrl(result.getImageUrl())
                .setTitle(result.getTitle())
                .setNativePage(isNativePage)
                .setSubtitle(result.getSubtitle())
                .build();
        homePopup.show(getParentFragmentManager(), "TAG_ADVERTISEMENT_DIALOG");
    }

    static void showAdResult(HomeMainFragment fragment, AdResult result) {
        fragment.showAdResult(result);
    }

    static AdResult pendingAdResult(HomeMainFragment fragment) {
        return fragment.adResult;
    }

    private void navigateToOrderDetail(OrderInfo orderInfo, int position) {
        // Tracking and the view model run before the detail launch; the result comes back to
        // handleOrderDetailResult.
        onOrderItemClicked(orderInfo, position);
        orderAdapter.launch(orderInfo);
    }

    private void handleOrderHallState(OrderInfo orderInfo) {
        if (orderInfo != null) {
            maybeAcceptOrder(orderInfo);
        }
    }

    private void updateOrderInfo(OrderInfo orderInfo) {
        // A refreshed order replaces its older copy at the head, then the time filter runs again.
        removeOrderFromList(orderInfo.getUuid());
        orderList.add(0, orderInfo);
        updateOrderFilterList();
    }

    private void removeOrderFromList(String uuid) {
        // Stops at the first match; a null uuid removes nothing.
        for (int i = 0; i < orderList.size(); i++) {
            if (uuid != null && uuid.equals(orderList.get(i).getUuid())) {
                orderList.remove(i);
                return;
            }
        }
    }

    /** An immediate order gets its pick-up distance recorded before it is shown. */
    private void recordPickUpOrder(OrderInfo orderInfo) {
        if (mPresenter != null) {
            mPresenter.computePickUpDistances(java.util.Collections.singletonList(orderInfo));
        }
    }

    private void updateOrderFilterList() {
        // Null orders pass here and are dropped later in displayOrderList.
        List<OrderInfo> filtered = new ArrayList<>();
        for (OrderInfo orderInfo : orderList) {
            if (orderInfo == null || viewModel.matchesTimeFilter(orderInfo)) {
                filtered.add(orderInfo);
            }
        }
        displayOrderList("updateOrderFilterList", filtered);
    }

    private void startOnlineTasks() {
        // Creates the tracker once, then loads the hall with BY_DRIVER.
        if (orderHallTimer == null) {
            orderHallTimer = new SlideTouchTracker();
        }
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_DRIVER}, 264121587, -264121570, System.identityHashCode(this));
    }

    private void stopOnlineTasks() {
        // Drops commands posted through processHomeCommand.
        handler.removeCallbacksAndMessages(null);
    }

    private void clearOrderHall() {
        // Empties both lists and hands the view model an empty list.
        orderList.clear();
        pendingOrders.clear();
        viewModel.setOrders(new ArrayList<>());
    }

    private void onFirstDataLoaded() {
        if (mPresenter != null) {
            mPresenter.trackOrderListLoaded();
        }
    }

    private void onNotificationSettingsUnavailable() {
        // Falls back to the app details page; if that is missing too, only a debug line is
        // written.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            appLogger.debug("HomeMainFragment no settings page for notifications");
        }
    }

    private void onBannerClick(View view) {
        if (mPresenter != null) {
            mPresenter.trackPenaltyShown();
        }
        openHelpCenter(view);
    }

    private void updateLocationBlockingPage() {
        if (locationBlockingPage != null) {
            locationBlockingPage.sendSettingsEvent();
        }
    }

    private void handlePendingAction() {
        // Consumes the same flag as onAppResume; whichever runs first gets it.
        if (hasPendingRequest) {
            hasPendingRequest = false;
            refreshOnEvent();
        }
    }

    /** The visible-order tracker reports what is on screen to the view model; the list's scroll feeds it. */
    private void attachListTracking() {
        adapter = new OrderCardVisibilityHelper(rvOrderList, appLogger);
        // The tracker's listener passes the order map and the visible ids to applyOrderFilters.
        adapter.setListener((orders, visibleOrderIds) -> applyOrderFilters(orders, visibleOrderIds));
        // The cast assumes the list uses a LinearLayoutManager.
        layoutManager = (LinearLayoutManager) rvOrderList.getLayoutManager();
        rvOrderList.addOnScrollListener(scrollListener);
    }

    static OrderCardVisibilityHelper getOrderListTracker(HomeMainFragment fragment) {
        return fragment.adapter;
    }

    static LinearLayoutManager getOrderLayoutManager(HomeMainFragment fragment) {
        return fragment.layoutManager;
    }

    static Handler getUiHandler(HomeMainFragment fragment) {
        return fragment.mainHandler;
    }

    static boolean shouldSkipScrollUpdate(HomeMainFragment fragment) {
        return fragment.isLoading;
    }

    static void setListScrolling(HomeMainFragment fragment, boolean scrolling) {
        fragment.isLoading = scrolling;
    }

    static void onBannerActionRefresh(HomeMainFragment fragment, boolean refresh) {
        fragment.isRefreshing = refresh;
    }

    public void setOffDutyData(HomeViewModel.OFF_DUTY_STATE state) {
        // OFF shows the off-duty layout; every other state hides it.
        if (state == HomeViewModel.OFF_DUTY_STATE.OFF) {
            offDuty.show();
        } else {
            offDuty.hide();
        }
    }

    private void handleHomeCommand(HomeCommand command) {
        // mainHandler is not cleared by stopOnlineTasks or onDestroy, unlike handler in
        // processHomeCommand.
        mainHandler.post(command);
    }

    private void applyHomeCommand(HomeCommand command) {
        command.run();
    }

    private void processHomeCommand(HomeCommand command) {
        handler.post(command);
    }

    // ---- the presenter's calls with no earlier counterpart in this screen ----

    @Override
    public void showOrderListError() {
        // Reuses the generic warning snack bar.
        showWarningSnack();
    }

    @Override
    public boolean isOnboardingDepositShowing() {
        // True only while the top-up dialog exists and is visible.
        return topUpAmountDialog != null && topUpAmountDialog.isVisible();
    }

    @Override
    public void hideOnboardingDeposit() {
        if (topUpAmountDialog != null) {
            topUpAmountDialog.dismiss();
            topUpAmountDialog = null;
        }
    }

    /**
     * Passes 0 as the remaining days.
     */
    @Override
    public void showOnboardingUnderReviewDialog() {
        showUnderReviewDialog(0);
    }

    @Override
    public void showDocumentGracePeriodDialog(String url) {
        showDocumentGracePeriodSubmitDialog(new Object[]{this});
    }

    @Override
    public void showPickedUpOrder(OrderInfo orderInfo) {
        // The order a tapped push fetched: the presenter checks it before the hall opens it.
        showOrder(new Object[]{this, orderInfo});
    }

    @Override
    public void openLocationInsight(String url) {
        WebNavigator.openWebView(getContext(), url, "");
    }

    /**
     * Same path as the battery dialog's primary button: listed brands get the optimisation list.
     */
    @Override
    public void openBatterySaveModeSettings() {
        requestIgnoreBatteryOptimization(new Object[]{this});
    }

    @Override
    public void openStickerCheck(String url) {
        WebNavigator.openStickerPage(getContext(), url, "");
    }

    @Override
    public void onNoticeBannerClicked() {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    /**
     * The view model is asked for the grace-period bottom sheet.
     */
    @Override
    public void showGracePeriodDetail(BannerInteractor.BannerState.DisplayBanner.GracePeriodBanner banner) {
        viewModel.showGracePeriodBottomSheet(BannerResult.BannerType.GRACE_PERIOD);
    }

    @Override
    public void openRideHailingPage(String url) {
        WebNavigator.openRideHailingOnboarding(getContext(), url);
    }

    @Override
    public void openVirtualTraining(String url) {
        WebNavigator.openRideHailingVirtualTraining(getContext(), url);
    }

    /**
     * The fragment's call router: {@code args[0]} is the fragment, the rest are the member's
     * arguments, and {@code key1 + key2} selects the member (the third key is the caller's
     * identity and takes no part in the choice).
     */
    public static Object dispatch(Object[] args, int key1, int key2, int identity) {
        HomeMainFragment f = (HomeMainFragment) args[0];
        // a is the member's first argument, or null when only the fragment is passed.
        Object a = args.length > 1 ? args[1] : null;
        // Example: -964921314 and 964921339 sum to 25, registerNotificationSyncListener. Every
        // pair used in this class sums to a small number.
        switch (key1 + key2) {
            case 0: return handleLocationNotReady(args);
            case 1: return handleSignalImpl(args);
            case 2: return presenterOf(args);
            case 3: return observeLoadBannerWarning(args);
            case 4: return f.onOneOffChanged(a);
            case 5: f.showAdResult((AdResult) a); return null;
            // Sum 6 serves both the UI state and the FAB visibility flow, telling them apart by
            // type.
            case 6: return a instanceof HomeViewModel.UiState ? renderUiStateImpl(args) : handleFabState(args);
            case 7: return showDepositPaySuccess(args);
            case 8: return dispatchPairImpl(args);
            case 9: return onTrackedClickImpl(args);
            // Sums 10 and 59 both set up the views, attach list tracking and start the UI-state
            // observers.
            case 10: case 59: f.setupViews(); f.attachListTracking(); return observeViewModel(args);
            case 11: return dismissPopupImpl(args);
            case 13: return hideRequestListIfUnverified(args);
            case 14: case 16: return onOrderInfoUpdatedImpl(args);
            case 15: return f.onLocationEventChanged(a);
            case 17: f.loadOrderHallBy((OrderHallListArgs.TriggerType) a); return null;
            case 18: return f.renderHomeUiState((HomeViewModel.ViewState) a);
            case 19: return f.onPenaltyEventChanged(a);
            case 20: return dispatchRefreshing(args);
            case 21: f.refreshPresenter(); return Unit.INSTANCE;
            case 22: return requestIgnoreBatteryOptimization(args);
            case 23: return f.updateOrderFilterVisibility((Boolean) a);
            case 24: return updateFilterAlpha(args);
            case 25: return registerNotificationSyncListener(args);
            case 26: return f.onBannerEventChanged((Event) a);
            case 27: f.onGracePeriodDialogResult2((String) a, (Bundle) args[2]); return null;
            case 28: return showOrder(args);
            case 29: return f.onStatusEventChanged(a);
            case 30: return refreshOrdersByCode(args);
            case 31: return f.onScrollToTop((Unit) a);
            case 32: return f.onDutyStateEvent(a);
            case 33: return onViewClickedImpl(args);
            case 34: return f.onNoticeChanged(a);
            case 35: f.onTopUpResult((TopUpResult) a); return null;
            // Sums 36 and 44 pass a HomeEvent to handleHomeEventImpl and anything else to
            // onOneOffChanged.
            case 36: case 44: return a instanceof HomeEvent ? handleHomeEventImpl(args) : f.onOneOffChanged(a);
            case 37: return a instanceof DistrictFilterState ? f.onFilterStateChanged((DistrictFilterState) a) : f.onDutyStateEvent(a);
            // Answers whether the fragment is both visible and resumed, as a boxed Boolean.
            case 38: return f.isVisible() && f.isResumed();
            case 39: f.setupDutySwitchTouch(); return null;
            case 40: return handleFragmentResultImpl(args);
            case 41: return invokeRefreshHomeState(args);
            case 42: f.viewModel.refresh(); return null;
            case 43: f.showArgsDialog((String) a, (String) args[2], (String) args[3]); return null;
            case 45: logLocationPermissionGranted(args); return Unit.INSTANCE;
            case 46: return showJoinMembershipToast(args);
            case 47: return onActionCallbackImpl(args);
            case 48: return f.resetTooltipReference();
            case 49: return f.onFollowUpEventChanged((Event) a);
            case 50: return f.openDocumentPage((String) a);
            case 51: return f.applyFilterPair((Pair) a);
            case 52: return setLayoutManagerImpl(args);
            case 53: f.openOrderItem((HomeViewModel.OrderHallState.Item) a); return null;
            case 54: return f.onInboxEventChanged((Event) a);
            case 55: f.dismissTooltip(); return Unit.INSTANCE;
            case 56: f.handleRefreshClick((View) a); return null;
            case 57: return invokeReloadPage(args);
            case 58: return f.onPromotionEventChanged(a);
            case 60: return updateDutyControls(args);
            case 61: return onLocationDialogResultImpl(args);
            case 62: f.onRestoreState((String) a, (Bundle) args[2]); return null;
            case 63: f.observeCancelDeposit((OneOffEmptyEvent) a); return null;
            case 64: f.onPendingDepositDialogResult((String) a, (Bundle) args[2]); return null;
            // A sum with no case, 12 for example, throws with that sum in the message.
            default: throw new IllegalArgumentException("no member " + (key1 + key2));
        }
    }

    /**
     * Another name for dispatch with the same arguments and result.
     */
    static Object invokeInternal(Object[] args, int key1, int key2, int identity) {
        return dispatch(args, key1, key2, identity);
    }

    /**
     * Another name for dispatch with the same arguments and result.
     */
    static Object dispatchCall(Object[] args, int key1, int key2, int identity) {
        return dispatch(args, key1, key2, identity);
    }

    private static String decodeString(byte b, short s, short s2) {
        // Builds a string of 1 - 3b bytes: the first byte comes from s, each later one subtracts
        // the next source byte read from a start index set by s2, and each byte becomes a char
        // with a zero high byte.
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

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
     * none; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
