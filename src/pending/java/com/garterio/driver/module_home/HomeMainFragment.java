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
import app.EventSubscriber;
import app.FeatureFlag;
import app.driver.GpsFailedDialogEventsKt;
import app.driver.HomeComponents;
import app.driver.HomeContract;
import app.HomePopup;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationDialogResult;
import app.driver.OrderHallItemClickListener;
import app.ReflectionCache;
import app.driver.TimerTracker;
import app.driver.VerificationState;
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.mvp.IPresenter;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@FeatureFlag(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, EventSubscriber, OrderHallItemClickListener {
    private static int decodeMirror;
    private static int decodeCounter;
    static int flowCounter;
    static int flowMirror;
    private static int decodeKey;

    @Inject
    public TimerTracker firebasePerformanceTrack;
    @Inject public EventSink sensorTrackHandler;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    HomeViewModel viewModel;
    private View rootView;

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
    private RecyclerView.O00 listHelper;
    boolean pendingRefresh;
    private HomePopup homePopup;
    private RecyclerView.OOO0 listCallback;
    boolean showAdOnReturn;
    private final CompositeDisposable disposables;
    private boolean dialogShown;
    private boolean bannerShown;
    private boolean locationChecked;
    private boolean resumedOnce;

    private final LocationCheckResultLauncher eventHandler;
    private final Function2<VerificationState, LocationDialogResult, Unit> dialogEventTracker;
    ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Rebuilds a string from shifted characters, optionally rotating and reversing it,
     * and stores the result in {@code result[0]}.
     */
    private static void unscramble(int offset, int rotation, char[] chars, boolean reverse, int length, Object[] result) {
        try {
            int i = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];

            cursor.position = 0;
            int i1 = decodeCounter + 37;
            decodeMirror = i1 % 128;

            if (i1 % 2 != 0) {
                int i2 = 4 % 2;
            }

            Throwable failure;

            outer:
            while (true) {
                // The string is finished only when the cursor reaches length, so a length of zero
                // skips the per-character loop and yields an empty string, after any rotation or
                // reversal.
                if (cursor.position >= length) {
                    // Rotating left by shift: for length 5, rotation 2 and "abcde", the last two
                    // slots get "ab" and the first three get "cde", giving "cdeab". A rotation
                    // larger than length makes these arraycopy calls throw.
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        // The rotation reads from a copy because both arraycopy calls write into
                        // decoded and would otherwise read characters they had already
                        // overwritten.
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.position = 0;

                        while (cursor.position < length) {
                            int i2 = decodeMirror + 87;
                            decodeCounter = i2 % 128;

                            if (i2 % 2 == 0) {
                                reversed[cursor.position] = decoded[length >> cursor.position];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // Resolved methods are cached under a fixed int key, so the
                                    // class lookup and getMethod run only on the first miss. Every
                                    // later call with the same key reuses that Method.
                                    Object method = ReflectionCache.cache.get(-1817233185);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.findClass((char) (35622 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 53 - AndroidCharacter.getMirror('0'), 134 - ImageFormat.getBitsPerPixel(0));
                                        method = type.getMethod(decodeString((byte) 0, (byte) 1, (byte) 0), Object.class, Object.class);
                                        ReflectionCache.cache.put(-1817233185, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break outer;
                                }
                            } else {
                                // Mirrors the index, so for length 4 position 0 takes decoded[3]
                                // and position 3 takes decoded[0].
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

                        // The reversed buffer replaces decoded only after every slot is filled, so
                        // the rotation result is never read half-reversed.
                        decoded = reversed;
                    }

                    result[0] = new String(decoded);
                    return;
                }

                cursor.current = chars[cursor.position];
                // The offset is added before the keyed transform, so both steps must stay in this
                // order to reproduce the same output.
                decoded[cursor.position] = (char) (offset + cursor.current);

                int index = cursor.position;
                char c = decoded[index];
                int key = HomeMainFragment.decodeKey;
                char charValue;

                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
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
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }

            // Reflection wraps the real exception in an InvocationTargetException, so the cause is
            // thrown when present and the wrapper only as a fallback.
            Throwable cause = failure.getCause();

            if (cause != null) {
                throw cause;
            }

            throw failure;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow, so callers see no checked
            // exception from this method.
            throw rethrow(thrown);
        }
    }

    /**
     * The dialog tags and request keys are fixed strings. A dialog must be shown and its result
     * listened for with the same value, or the two will not match.
     */
    public HomeMainFragment() {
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
        // A value of -1 marks that no list position has been recorded yet.
        this.lastIndex = -1;
        this.pendingIndex = -1;
        this.listHelper = null;
        this.pendingRefresh = false;
        this.homePopup = null;
        this.listCallback = null;
        this.showAdOnReturn = false;
        // A single CompositeDisposable holds this fragment's subscriptions so they can be cleared
        // together.
        this.disposables = new CompositeDisposable();
        this.dialogShown = false;
        this.bannerShown = false;
        this.locationChecked = false;
        this.resumedOnce = false;
        // The location check launcher is created in the constructor and receives this fragment.
        this.eventHandler = new LocationCheckResultLauncher(this);
        final HomeMainFragment fragment = this;
        // The callback forwards each verification state and dialog result to trackEvent and
        // returns its Unit.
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
        // registerForActivityResult must be called before the fragment is created, which is why
        // the launcher is registered in the constructor rather than in a lifecycle callback.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The presenter may not be attached yet when a result arrives, so the banner
                // reload is skipped in that case.
                if (HomeMainFragment.this.mPresenter != null) {
                    ((HomePresenter) HomeMainFragment.this.mPresenter).reloadBanner();
                }

                // A pending ad is shown only if showAdOnReturn was set and an ad result is
                // actually waiting. The result is fetched again here rather than held in a local
                // variable.
                if (HomeMainFragment.this.showAdOnReturn && HomeMainFragment.pendingAdResult(HomeMainFragment.this) != null) {
                    HomeMainFragment fragment = HomeMainFragment.this;
                    HomeMainFragment.showAdResult(fragment, HomeMainFragment.pendingAdResult(fragment));
                }
            }
        });
    }

    /**
     * Takes the fragment as args[0] and returns its presenter as an untyped Object.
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
     * Maps the verification state to a GPS dialog event: Done reports the dialog as viewed, Idle
     * reports a CTA click, and Pending reports a dismissal. Any other state reports nothing. The
     * method always returns Unit.INSTANCE.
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

    public interface ActionListener {
        void onAction();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        int i = 2 % 2;
        HomeComponents.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        // Scoping the provider to this fragment makes the same HomeViewModel instance survive
        // configuration changes for as long as the fragment lives.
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

        // Stops the "MainFragmentCreate" timer as soon as view creation begins, so the measured
        // span ends here rather than after inflation.
        this.firebasePerformanceTrack.cancelTimer("MainFragmentCreate");
        // Inflating with a null parent means the layout params in the root element are not applied
        // against container. The view is also not attached here, since the caller adds the
        // returned view itself.
        this.rootView = inflater.inflate(R.layout.home_fragment_home, null);

        int i4 = flowCounter + 41;
        flowMirror = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 3 / 0;
        }
        return this.rootView;
    }
}
