/*
 * Drives the driver's main screen. It loads the driver account through an injected use case,
 * registers the account with SecurityLib and posts it on EventBus, then saves customer-service
 * settings and web links into shared preferences and a stored URL bean. Results arrive on Rx
 * subscriptions passed to addDispose. Several handlers are reached only through the static
 * dispatch method, which picks a target from the sum of its first two int arguments. Preference
 * keys are built at run time by decryptString, whose helper methods are found by reflection and
 * cached in ReflectionCache. The static counter pairs flowSeed/flowStep and
 * decryptSeed/decryptStep are shared by every instance and rewritten on most calls.
 */
package com.garterio.driver.main.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.app_common.entity.SBCAccountStatusChangeEvent;
import com.garterio.global.driver.common.entity.exception.ApiException;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BasePresenter;
import com.garterio.lib_common.mvp.IView;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.RxLifecycleUtils;
import com.garterio.lib_common.utils.RxUtil;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;

import kotlin.Unit;

import app.driver.WalletAnalyticsEvent;
import app.driver.AnalyticsTracker;
import app.driver.ApiResult;
import app.driver.AppUrlConfig;
import app.driver.CipherState;
import app.driver.ConfigStore;
import app.driver.ContinuationBridge;
import app.driver.CsSettings;
import app.driver.CsSettingsService;
import app.driver.DeliveryRequest;
import app.driver.DriverAccountInfoUseCase;
import app.driver.DriverAppEvent;
import app.driver.ErrorMessages;
import app.driver.EventSink;
import javax.inject.Inject;
import app.driver.LocationSettingsController;
import app.driver.DriverLogger;
import app.driver.DriverLoginInfo;
import app.driver.MainActivityContract;
import app.driver.MainActivityPresenterConsumer;
import app.driver.MainActivityPresenterErrorConsumer;
import app.driver.MissionEvent;
import app.driver.MissionStatus;
import app.driver.OrderHistoryEvent;
import app.driver.PendingOrderProvider;
import app.driver.ReflectionCache;
import app.driver.CommonConfigStore;
import oblavex.SecurityLib;
import app.driver.MainMenuEvent;
import app.driver.VehicleChangeReviewSource;
import app.driver.WebLink;
import app.driver.WebLinkRepository;
import app.driver.WebLinkRequest;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MainActivityPresenter extends BasePresenter<MainActivityContract.MainActivityModelContract, MainActivityContract.MainActivityViewContract> {
    // Source bytes for the reflective method names built by buildMethodName.
    private static final byte[] methodNameBytes = {};
    private static final int NAME_SEED;
    // Counters for the opaque checks inside decryptString.
    private static int decryptSeed;
    private static int decryptStep;
    // Counters for the opaque branch checks spread through the class.
    private static int flowSeed;
    /**
     * Each counter is only ever assigned a value of the form (other counter + positive constant) %
     * 128. Starting from 0 and 1, both stay in 0..127. They are static, so every presenter
     * instance and every thread running these methods shares them.
     */
    private static int flowStep;
    /**
     * Table read by decryptString. Each entry first goes through a reflectively found decoder, and
     * a pair is then looked up as row * width + column in the decoded copy.
     */
    private static char[] cipherTable;
    /**
     * Passed through the same reflective decoder to give the row width of the cipher table. Every
     * row and column position in decryptString is turned into an index with this width.
     */
    private static char cipherWidthKey;
    @Inject
    public AnalyticsTracker argus;
    @Inject
    public ILoginRepository loginRepository;
    @Inject
    public LocationSettingsController logoutHandler;
    @Inject
    public DriverLogger appLogger;
    @Inject
    public DeliveryRequest driverInfoProvider;
    @Inject
    public VehicleChangeReviewSource missionStatusRepository;
    @Inject
    public WebLinkRepository webLinkRepository;
    @Inject
    public EventSink sensorTrackHandler;
    /**
     * Scheduler that the settings, web-link and notification requests subscribe on. Their results
     * are observed on androidScheduler, so view and preference updates run on the main thread.
     */
    @IoScheduler
    @Inject
    public Scheduler ioScheduler;
    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;
    @Inject
    public CsSettingsService csSettingsRepository;
    @Inject
    public PendingOrderProvider driverPenaltyRepository;
    @Inject
    public CommonConfigStore commonConfigProvider;
    @Inject
    public DriverAccountInfoUseCase retrieveDriverAccountInfoUseCase;

    static {
        NAME_SEED = 152;
        decryptSeed = 0;
        decryptStep = 1;
        flowSeed = 0;
        flowStep = 1;
        cipherTable = new char[]{};
        cipherWidthKey = '\u99da';
    }

    // Routes to one of the static handlers chosen by the encoded selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector reduces to first + second. The two masked OR terms add up bit by bit to
        // first + ~second. With ~x = -x - 1 the weighted terms then cancel, so third never affects
        // the choice, and int wrap-around does not break the identity.
        int notFirst = ~first;
        int notThird = ~third;
        int selector = first * -665 + second * 334 + notFirst * -333 + (~(notFirst | notThird) | ~(second | third)) * 333
                + (~(notFirst | third) | ~(second | notThird)) * 333;
        // Worked sums from this class: -1278801599 + 1278801599 = 0 goes to
        // postAccountStatusChange, and 88594330 - 88594329 = 1 goes to showMissionStatus.
        // 1073673538 - 1073673536 = 2 goes to invokeAccountInfoHandler. Any other sum also lands
        // in postAccountStatusChange, and each target casts the args slots to the types it
        // expects.
        return selector != 1 ? selector != 2 ? postAccountStatusChange(args) : invokeAccountInfoHandler(args)
                : showMissionStatus(args);
    }

    @Inject
    public MainActivityPresenter(MainActivityContract.MainActivityModelContract model, MainActivityContract.MainActivityViewContract rootView) {
        super(model, rootView);
    }

    /**
     * Success goes to MainActivityPresenterConsumer carrying both flags. handleAccountInfoResult
     * accepts those same values plus the result and routes them through dispatch to
     * onAccountInfoLoaded. A failed stream goes to onFetchAccountInfoError, which only logs it.
     */
    public void fetchAccountInfo(boolean fromOblaVex, boolean showErrorDialog) {
        int opaque = 2 % 2;
        MainActivityPresenter presenter = this;
        addDispose(retrieveDriverAccountInfoUseCase.loadAccountInfoAsync(new DriverAccountInfoUseCase.AccountInfoInput(false)).compose(RxUtil.singleRetry2())
                .compose(RxUtil.applySingleSchedulers(mRootView)).subscribe(new MainActivityPresenterConsumer(this, fromOblaVex, showErrorDialog), e -> {
            int opaqueInner = 2 % 2;
            int step = flowStep + 31;
            flowSeed = step % 128;
            int stepParity = step % 2;
            presenter.onFetchAccountInfoError(e);
            int followUp = flowStep + 123;
            flowSeed = followUp % 128;
            if (followUp % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }));
        int next = flowSeed + 65;
        flowStep = next % 128;
        int parity = next % 2;
    }

    /**
     * A loaded account is applied only when fromOblaVex is true; a successful result with a false
     * flag does nothing. The error branch runs whatever the flags are.
     */
    private void onAccountInfoLoaded(boolean fromOblaVex, boolean showErrorDialog, ApiResult result) throws Exception {
        int opaque = 2 % 2;
        // Null data is what sends control to the error branch, which reads getExceptionOrNull
        // instead.
        DriverAccountInfoUseCase.Output output = (DriverAccountInfoUseCase.Output) result.getDataOrNull();
        if (output != null) {
            DriverAccountInfoResult info = output.getDriverAccountInfoResult();
            if (fromOblaVex) {
                argus.logScreenView("", "OblaVexManager setUserAccount:" + info.driverFid);
                // The current user's order id is passed to the account hook. With no logged-in
                // user an empty string is used, so the hook still receives three values.
                DriverLoginInfo loginResult = loginRepository.getCurrentUser();
                String orderId;
                if (loginResult != null) {
                    orderId = loginResult.getOrderId();
                    int next = flowStep + 65;
                    flowSeed = next % 128;
                    int parity = next % 2;
                } else {
                    orderId = "";
                }
                // SecurityLib gets fid, phone and order id first. Only then is the whole result
                // posted on EventBus under the account_complete tag.
                SecurityLib.setUserAccount(info.driverFid, info.phoneNo, orderId);
                EventBus.getDefault().post(info, "account_complete");
                // Despite its name, showErrorDialog decides whether the view shows the account
                // info built by DriverAccountInfo.getInstance. Both branches below make the same
                // view call.
                if (showErrorDialog) {
                    int next = flowSeed + 71;
                    flowStep = next % 128;
                    if (next % 2 == 0) {
                        mRootView.showDriverAccountInfo(DriverAccountInfo.getInstance(info));
                        int trap = 98 / 0;
                    } else {
                        mRootView.showDriverAccountInfo(DriverAccountInfo.getInstance(info));
                    }
                }
                // Follow-up work starts only after a successful, flagged load, in this order:
                // settings, then web links, then the account status event with selector sum 0.
                saveAccountSettings();
                fetchWebLink();
                dispatch(new Object[]{this, info}, -1278801599, 1278801599, System.identityHashCode(this));
            }
        } else {
            Exception error = result.getExceptionOrNull();
            // Only ApiException failures are handled. Any other exception, or a null one, ends the
            // method without any visible effect.
            if (error instanceof ApiException) {
                int next = flowSeed + 93;
                flowStep = next % 128;
                int errorCode;
                if (next % 2 == 0) {
                    errorCode = ((ApiException) error).getErrorCode();
                    // Code 20001 posts event_token_invalid under the same tag and returns before
                    // the message lookup, so neither the snackbar nor the disable call runs for
                    // it.
                    if (errorCode == 20001) {
                        EventBus.getDefault().post("event_token_invalid", "event_token_invalid");
                        return;
                    }
                } else {
                    errorCode = ((ApiException) error).getErrorCode();
                    if (errorCode == 20001) {
                        EventBus.getDefault().post("event_token_invalid", "event_token_invalid");
                        return;
                    }
                }
                // For other codes the message comes from ErrorMessages, keyed by get_account_info
                // and the code. A null or empty message (TextUtils.isEmpty covers both) leaves the
                // screen unchanged.
                String message = ErrorMessages.getErrorMessage("get_account_info", errorCode);
                if (!TextUtils.isEmpty(message)) {
                    // mRootView.getActivity() is cast to FragmentActivity, so the view must be
                    // hosted by one. After the snackbar, logoutHandler.disable runs with a default
                    // continuation whose failures go to MainActivityPresenterErrorConsumer.
                    ErrorMessages.showSnackBar((FragmentActivity) mRootView.getActivity(), message);
                    logoutHandler.disable(ContinuationBridge.Companion.createDefaultContinuation(new MainActivityPresenterErrorConsumer()));
                }
            }
        }
    }

    /**
     * Logs the throwable as a warning and advances the shared counters. Nothing is shown to the
     * user and no new request is started.
     */
    private void onFetchAccountInfoError(Throwable error) throws Exception {
        int opaque = 2 % 2;
        int next = flowSeed + 63;
        flowStep = next % 128;
        int parity = next % 2;
        appLogger.warn(error);
        int followUp = flowStep + 21;
        flowSeed = followUp % 128;
        int followUpParity = followUp % 2;
    }

    /**
     * Requests with AccountInfoInput(true) and binds the subscription to the view's destroy event.
     * Unlike fetchAccountInfo, no view schedulers are applied here, so callbacks run on whatever
     * thread the upstream delivers on.
     */
    public void refreshDriverInfo(boolean needRen) {
        int opaque = 2 % 2;
        MainActivityPresenter presenter = this;
        addDispose(retrieveDriverAccountInfoUseCase.loadAccountInfoAsync(new DriverAccountInfoUseCase.AccountInfoInput(true)).compose(RxUtil.singleRetry2())
                .compose(RxLifecycleUtils.bindToLifecycleDestory(mRootView)).subscribe(result -> {
            int opaqueInner = 2 % 2;
            int step = flowStep + 89;
            flowSeed = step % 128;
            int stepParity = step % 2;
            // The lambda receives only the result, so needRen is captured from the enclosing call
            // and reaches onAccountInfoRefreshed unchanged.
            presenter.onAccountInfoRefreshed(needRen, result);
            if (stepParity != 0) {
                throw null;
            }
            int followUp = flowSeed + 95;
            flowStep = followUp % 128;
            int followUpParity = followUp % 2;
        }, e -> {
            int opaqueInner = 2 % 2;
            int step = flowSeed + 15;
            flowStep = step % 128;
            int stepParity = step % 2;
            presenter.onAccountInfoRefreshError(e);
            int followUp = flowSeed + 43;
            flowStep = followUp % 128;
            int followUpParity = followUp % 2;
        }));
        int next = flowStep + 113;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Mirrors onAccountInfoLoaded under the needRen flag, but never shows account info, saves
     * settings or fetches web links. It still registers the account with SecurityLib, posts
     * account_complete and sends the status change with selector sum 0.
     */
    private void onAccountInfoRefreshed(boolean needRen, ApiResult result) throws Exception {
        int opaque = 2 % 2;
        DriverAccountInfoUseCase.Output output = (DriverAccountInfoUseCase.Output) result.getDataOrNull();
        if (output != null) {
            DriverAccountInfoResult info = output.getDriverAccountInfoResult();
            if (needRen) {
                argus.logScreenView("", "OblaVexManager setUserAccount:" + info.driverFid);
                DriverLoginInfo loginResult = loginRepository.getCurrentUser();
                String orderId;
                if (loginResult != null) {
                    int next = flowSeed + 57;
                    flowStep = next % 128;
                    if (next % 2 == 0) {
                        loginResult.getOrderId();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    orderId = loginResult.getOrderId();
                } else {
                    orderId = "";
                }
                SecurityLib.setUserAccount(info.driverFid, info.phoneNo, orderId);
                EventBus.getDefault().post(info, "account_complete");
                dispatch(new Object[]{this, info}, -1278801599, 1278801599, System.identityHashCode(this));
                int next = flowStep + 25;
                flowSeed = next % 128;
                int parity = next % 2;
            }
        } else {
            Exception error = result.getExceptionOrNull();
            // Only error code 20001 gets a reaction here, the event_token_invalid post. Other API
            // codes and non-API errors reach the user in no way, unlike the initial load, which
            // can show a snackbar.
            if (error instanceof ApiException) {
                int next = flowStep + 115;
                flowSeed = next % 128;
                int parity = next % 2;
                if (((ApiException) error).getErrorCode() == 20001) {
                    int followUp = flowStep + 93;
                    flowSeed = followUp % 128;
                    if (followUp % 2 != 0) {
                        EventBus.getDefault().post("event_token_invalid", "event_token_invalid");
                        ((Object) null).hashCode();
                        throw null;
                    }
                    EventBus.getDefault().post("event_token_invalid", "event_token_invalid");
                }
            }
        }
    }

    // Decodes an obfuscated string into result[0] with a pairwise table cipher.
    private static void decryptString(char[] encoded, int length, byte shift, Object[] result) {
        // Any throwable from the steps below, including causes unwrapped from reflective calls, is
        // rethrown unchecked through rethrow. Callers need no throws clause but still see the
        // original exception type.
        try {
            int opaque = 2 % 2;
            // CipherState carries the pair index, both characters and both positions. The
            // reflective helpers receive this same instance in several argument slots.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table entry is replaced by the char that a reflectively found static
                // int-taking method returns. That method is looked up once and kept in
                // ReflectionCache.cache under its int key, so later calls skip the class load.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int next = decryptSeed + 41;
                        decryptStep = next % 128;
                        int parity = next % 2;
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.cache.get(-38681277);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 27911);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classKey, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49);
                                byte nameOffset = (byte) 0;
                                byte nameSeed = (byte) nameOffset;
                                // buildMethodName is called with all-zero arguments here, so it
                                // returns a one-character name without reading methodNameBytes.
                                method = decoderClass.getMethod(buildMethodName(nameOffset, nameSeed, (byte) nameSeed), int.class);
                                ReflectionCache.cache.put(-38681277, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure is remembered and the labelled block is left. The code
                            // after the block then throws its cause if present, or the failure
                            // itself.
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The width key goes through the same cached decoder. Its result is the row length
                // used for every row/column-to-index conversion below.
                char widthKey = cipherWidthKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = ReflectionCache.cache.get(-38681277);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("", 0, 0) + 27911),
                                View.MeasureSpec.getSize(0) + 5, 50 - TextUtils.getOffsetAfter("", 0));
                        byte nameOffset = (byte) 0;
                        byte nameSeed = (byte) nameOffset;
                        method = decoderClass.getMethod(buildMethodName(nameOffset, nameSeed, (byte) nameSeed), int.class);
                        ReflectionCache.cache.put(-38681277, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause, when present, is thrown instead of the wrapper.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                char[] output = new char[length];
                int pairEnd;
                // An odd length leaves the last character without a partner, so it is only shifted
                // down by shift. For example, length 5 sets pairEnd to 4: pairs 0-1 and 2-3 go
                // through the table and index 4 is just shifted. The encoded array must hold at
                // least length chars.
                if (length % 2 != 0) {
                    int next = decryptStep + 43;
                    decryptSeed = next % 128;
                    int parity = next % 2;
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // With a length of 0 or 1, pairEnd ends up 0 and no pair is processed.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        // Two identical characters are not looked up in the table; each is simply
                        // shifted down by shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (char) (state.firstChar - shift);
                            output[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            // The first helper receives state and width, and its int result is
                            // compared with state.secondColumn to choose the branch. This method
                            // never assigns the row and column fields read afterwards, so they
                            // hold whatever the helpers store in state.
                            int columnCheck;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1043470969);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char classKey = (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 20283);
                                    int keyLength = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classKey, keyLength,
                                            225 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1043470969, method);
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // On a match, a second helper supplies the first output index
                            // directly. The second index is still computed as secondRow * width +
                            // secondColumn.
                            if (columnCheck == state.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(2097219812);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                                : scrollFriction == 0.0F ? 0 : -1) + 21339),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 25))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2097219812, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[shiftedIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one place left with wrap-around.
                                // Adding width - 1 before % width keeps the result non-negative;
                                // for width 5 and column 0, (0 + 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the pair takes the opposite corners of its rectangle:
                                // rows stay and columns swap. For width 5, rows 1 and 2 and
                                // columns 3 and 0, the indices are 1*5+0 = 5 and 2*5+3 = 13.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR mask applies to every output char, including the lone and doubled ones
                // that were only shifted. It must run after all pairs are filled.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                String decoded = new String(output);
                int next = decryptSeed + 117;
                decryptStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                // The string goes back through result[0]. Callers pass a one-element array and
                // cast that slot to String before interning it.
                result[0] = decoded;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs the refresh failure as a warning. Like the initial load's error path, it shows nothing
     * to the user.
     */
    private void onAccountInfoRefreshError(Throwable error) throws Exception {
        int opaque = 2 % 2;
        int next = flowStep + 17;
        flowSeed = next % 128;
        int parity = next % 2;
        appLogger.warn(error);
        int followUp = flowStep + 81;
        flowSeed = followUp % 128;
        if (followUp % 2 != 0) {
            throw null;
        }
    }

    /**
     * Loads customer-service settings on ioScheduler and writes three preference entries on
     * androidScheduler. A result without data returns before any write, so previously stored
     * values stay as they were.
     */
    private void saveAccountSettings() {
        int opaque = 2 % 2;
        addDispose(csSettingsRepository.loadCsSettings().subscribeOn(ioScheduler).observeOn(androidScheduler).subscribe(result -> {
            int opaqueInner = 2 % 2;
            int step = flowSeed + 119;
            flowStep = step % 128;
            CsSettings settings;
            if (step % 2 == 0) {
                settings = result.getDataOrNull();
                int trap = 41 / 0;
                if (settings == null) {
                    return;
                }
            } else {
                settings = result.getDataOrNull();
                if (settings == null) {
                    return;
                }
            }
            // Each of the three keys comes from decryptString with its own encoded array, length
            // and shift, and is interned before being used as a preference key.
            Context context = GlobalUtils.getContext();
            char[] stringKey = {};
            int stringKeyLength = 16 - TextUtils.indexOf("", '0', 0, 0);
            byte stringKeyShift = (byte) (Color.blue(0) + 88);
            Object[] stringKeyResult = new Object[1];
            decryptString(stringKey, stringKeyLength, stringKeyShift, stringKeyResult);
            DataHelper.setStringSF(context, ((String) stringKeyResult[0]).intern(), settings.getPhone());
            Context flagContext = GlobalUtils.getContext();
            boolean enabled;
            // Only csStatus 1 stores true; any other value, such as 0 or 2, stores false.
            if (settings.getCsStatus() == 1) {
                int statusStep = flowSeed + 43;
                flowStep = statusStep % 128;
                int statusParity = statusStep % 2;
                enabled = true;
            } else {
                enabled = false;
            }
            char[] flagKey = {};
            int flagKeyLength = 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte flagKeyShift = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 123);
            Object[] flagKeyResult = new Object[1];
            decryptString(flagKey, flagKeyLength, flagKeyShift, flagKeyResult);
            DataHelper.setBooleanSF(flagContext, ((String) flagKeyResult[0]).intern(), enabled);
            Context listContext = GlobalUtils.getContext();
            char[] listKey = {};
            int listKeyLength = 18 - Color.blue(0);
            byte listKeyShift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 93);
            Object[] listKeyResult = new Object[1];
            decryptString(listKey, listKeyLength, listKeyShift, listKeyResult);
            // The business hours list is stored under the third decoded key, after the phone and
            // the status flag.
            DataHelper.setStringListSF(listContext, ((String) listKeyResult[0]).intern(), settings.getBusinessHours());
        }));
        int next = flowSeed + 65;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Builds a WebLinkRequest from the region URL plus the provider's contact name and id, both
     * null when driverInfoProvider is missing. The single's result goes to handleWebLink on the
     * main thread.
     */
    private void fetchWebLink() {
        int opaque = 2 % 2;
        int next = flowSeed + 3;
        int seed = next % 128;
        flowStep = seed;
        int parity = next % 2;
        String contactName = null;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        DeliveryRequest driverInfoProvider = this.driverInfoProvider;
        String driverId;
        if (driverInfoProvider != null) {
            seed += 55;
            flowSeed = seed % 128;
            int seedParity = seed % 2;
            contactName = driverInfoProvider.getContactName();
            driverId = this.driverInfoProvider.getId();
        } else {
            driverId = null;
        }
        MainActivityPresenter presenter = this;
        // Only a success consumer is given here. A failed lookup reaches handleWebLink as an
        // ApiResult without data, which takes its logging branch.
        addDispose(webLinkRepository.fetchWebLinksSingle(new WebLinkRequest(AppUrlConfig.getInstance().getRegionUrl(), contactName, driverId)).subscribeOn(ioScheduler)
                .observeOn(androidScheduler).subscribe(result -> {
            int opaqueInner = 2 % 2;
            int step = flowStep + 113;
            flowSeed = step % 128;
            int stepParity = step % 2;
            presenter.handleWebLink(result);
            if (stepParity != 0) {
                int trap = 18 / 0;
            }
            int followUp = flowStep + 27;
            flowSeed = followUp % 128;
            if (followUp % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }));
    }

    /**
     * Copies each non-empty link from the WebLink into the stored StateRegisterUrlBean, so an
     * empty field keeps the previously saved value. The bean is saved once at the end. Without
     * data the method only logs the message from takeError2.
     */
    private void handleWebLink(ApiResult result) throws Exception {
        int opaque = 2 % 2;
        WebLink webLink = (WebLink) result.getDataOrNull();
        if (webLink != null) {
            int next = flowStep + 43;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                ConfigStore.getStateRegisterUrlBean();
                TextUtils.isEmpty(webLink.getLinkPrivacyPolicyDriver());
                ((Object) null).hashCode();
                throw null;
            }
            // The bean is read from ConfigStore and changed in place. It is written back only
            // after every setter below has run.
            StateRegisterUrlBean bean = ConfigStore.getStateRegisterUrlBean();
            if (!TextUtils.isEmpty(webLink.getLinkPrivacyPolicyDriver())) {
                bean.setPersonDriverPrivacy(webLink.getLinkPrivacyPolicyDriver());
                int step = flowSeed + 105;
                flowStep = step % 128;
                int stepParity = step % 2;
            }
            if (!TextUtils.isEmpty(webLink.getLinkTermsAndConditionsDriver())) {
                bean.setPersonPunish(webLink.getLinkTermsAndConditionsDriver());
            }
            if (!TextUtils.isEmpty(webLink.getLinkAboutUsDriver())) {
                bean.setAboutUs(webLink.getLinkAboutUsDriver());
            }
            // Each pricing list replaces the stored one only when non-empty. getPricingTable must
            // return a non-null table, because its lists are read without a check.
            if (!webLink.getPricingTable().getDriverPrice().isEmpty()) {
                bean.setDriverPrice(webLink.getPricingTable().getDriverPrice());
            }
            if (!webLink.getPricingTable().getDriverPriceRH().isEmpty()) {
                int step = flowSeed + 125;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    bean.setDriverPriceRH(webLink.getPricingTable().getDriverPriceRH());
                    int trap = 71 / 0;
                } else {
                    bean.setDriverPriceRH(webLink.getPricingTable().getDriverPriceRH());
                }
            }
            // The FAQ and onboarding FAQ links are written to preferences under decoded keys with
            // no emptiness check. An empty link therefore overwrites the stored one, unlike the
            // bean fields above.
            Context context = GlobalUtils.getContext();
            char[] faqKey = {};
            int faqKeyLength = 12 - KeyEvent.normalizeMetaState(0);
            byte faqKeyShift = (byte) (View.combineMeasuredStates(0, 0) + 84);
            Object[] faqKeyResult = new Object[1];
            decryptString(faqKey, faqKeyLength, faqKeyShift, faqKeyResult);
            DataHelper.setStringSF(context, ((String) faqKeyResult[0]).intern(), webLink.getLinkFaqDriver());
            Context onboardingContext = GlobalUtils.getContext();
            char[] onboardingKey = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int onboardingKeyLength = 24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte onboardingKeyShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12);
            Object[] onboardingKeyResult = new Object[1];
            decryptString(onboardingKey, onboardingKeyLength, onboardingKeyShift, onboardingKeyResult);
            DataHelper.setStringSF(onboardingContext, ((String) onboardingKeyResult[0]).intern(), webLink.getLinkOnboardingFaqDriver());
            ConfigStore.saveStateRegisterUrlBean(bean);
        } else {
            // String.format inserts the error message; a null message becomes the text null in the
            // log line.
            appLogger.wtf(String.format("get webLink failed: %s", result.takeError2().getMessage()));
        }
    }

    /**
     * Reached through dispatch with args {presenter, info}. It posts restricted = true for any
     * accountStatus other than 1 under the event_sbc_account_status_change tag; 1 posts false,
     * while 0 or 2 post true. It always returns null.
     */
    private static Object postAccountStatusChange(Object[] args) {
        boolean restricted = false;
        MainActivityPresenter presenter = (MainActivityPresenter) args[0];
        DriverAccountInfoResult info = (DriverAccountInfoResult) args[1];
        int opaque = 2 % 2;
        int next = flowStep + 53;
        flowSeed = next % 128;
        int parity = next % 2;
        if (info.accountStatus != 1) {
            int step = flowSeed + 103;
            flowStep = step % 128;
            int stepParity = step % 2;
            restricted = true;
        } else {
            int step = flowSeed + 115;
            flowStep = step % 128;
            if (step % 2 == 0) {
                int filler = 3 % 4;
            }
        }
        EventBus.getDefault().post(new SBCAccountStatusChangeEvent(restricted), "event_sbc_account_status_change");
        return null;
    }

    /**
     * Requests notifications on ioScheduler. On the main thread it routes the result through
     * dispatch with sum 1 to showMissionStatus.
     */
    public void fetchMissionStatus() {
        int opaque = 2 % 2;
        MainActivityPresenter presenter = this;
        addDispose(missionStatusRepository.fetchNotifications().subscribeOn(ioScheduler).observeOn(androidScheduler)
                .subscribe(result -> {
            int opaqueInner = 2 % 2;
            int step = flowSeed + 13;
            flowStep = step % 128;
            int stepParity = step % 2;
            dispatch(new Object[]{presenter, result}, 88594330, -88594329, System.identityHashCode(presenter));
            int followUp = flowSeed + 87;
            flowStep = followUp % 128;
            int followUpParity = followUp % 2;
        }));
        int next = flowStep + 89;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Opens the update dialog only when a view is still attached and the result carries
     * MissionStatus data. Otherwise it does nothing and returns null.
     */
    private static Object showMissionStatus(Object[] args) {
        MainActivityPresenter presenter = (MainActivityPresenter) args[0];
        ApiResult result = (ApiResult) args[1];
        int opaque = 2 % 2;
        int next = flowSeed + 19;
        flowStep = next % 128;
        if (next % 2 == 0) {
            IView rootView = presenter.mRootView;
            ((Object) null).hashCode();
            throw null;
        }
        if (presenter.mRootView != null) {
            MissionStatus status = (MissionStatus) result.getDataOrNull();
            if (status != null) {
                presenter.mRootView.showUpdateDialog(status);
                int step = flowStep + 25;
                flowSeed = step % 128;
                int stepParity = step % 2;
            }
        }
        return null;
    }

    /**
     * Each track method sends one new event object to sensorTrackHandler. Only the event type and,
     * where present, its fixed label differ.
     */
    public void trackRecordClick() {
        int opaque = 2 % 2;
        sensorTrackHandler.sendEvent(new OrderHistoryEvent.RecordIconTapped());
        int next = flowSeed + 23;
        flowStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void trackOrderListClick() {
        int opaque = 2 % 2;
        sensorTrackHandler.sendEvent(new DriverAppEvent.PickupTapped("order_list"));
        int next = flowStep + 39;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    public void trackWalletClick() {
        int opaque = 2 % 2;
        sensorTrackHandler.sendEvent(new WalletAnalyticsEvent.WalletTapped("wallet"));
        int next = flowStep + 63;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    public void trackProfileClick() {
        int opaque = 2 % 2;
        sensorTrackHandler.sendEvent(new MainMenuEvent.ProfileTapped("profile"));
        int next = flowSeed + 105;
        flowStep = next % 128;
        int parity = next % 2;
    }

    public void trackMissionClick(boolean checked, String settingName) {
        int opaque = 2 % 2;
        // The checked state is boxed as a Boolean and sent together with the caller's setting
        // name.
        sensorTrackHandler.sendEvent(new MissionEvent.MissionTapped(Boolean.valueOf(checked), settingName));
        int next = flowStep + 121;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Reached through dispatch with sum 2. It unpacks {presenter, fromOblaVex, showErrorDialog,
     * result} in that order, so both Boolean slots must be non-null. Anything onAccountInfoLoaded
     * throws is rethrown unchecked.
     */
    private static Object invokeAccountInfoHandler(Object[] args) {
        try {
            MainActivityPresenter presenter = (MainActivityPresenter) args[0];
            boolean fromOblaVex = (Boolean) args[1];
            boolean showErrorDialog = (Boolean) args[2];
            ApiResult result = (ApiResult) args[3];
            int opaque = 2 % 2;
            int next = flowStep + 43;
            flowSeed = next % 128;
            int parity = next % 2;
            presenter.onAccountInfoLoaded(fromOblaVex, showErrorDialog, result);
            int followUp = flowStep + 99;
            flowSeed = followUp % 128;
            int followUpParity = followUp % 2;
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Routes a result exactly as the lambda in fetchMissionStatus does: selector sum 1 reaches
     * showMissionStatus.
     */
    private void onMissionStatusResult(ApiResult result) throws Exception {
        dispatch(new Object[]{this, result}, 88594330, -88594329, System.identityHashCode(this));
    }

    /**
     * Matches a (Unit, Throwable) callback shape but reads neither argument; it only advances the
     * shared counters.
     */
    public static void onLogoutResult(Unit unit, Throwable error) {
        int opaque = 2 % 2;
        int next = flowSeed + 51;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int trap = 54 / 0;
        }
    }

    /**
     * Sends the account status change for info through dispatch with sum 0. onAccountInfoLoaded
     * and onAccountInfoRefreshed make the same call inline.
     */
    private void notifyAccountStatusChange(DriverAccountInfoResult info) {
        dispatch(new Object[]{this, info}, -1278801599, 1278801599, System.identityHashCode(this));
    }

    /**
     * Packs the flags and result for invokeAccountInfoHandler. The third argument is the truncated
     * current time, which the selector ignores, so 1073673538 - 1073673536 = 2 always picks the
     * account-info handler.
     */
    public static void handleAccountInfoResult(MainActivityPresenter presenter, boolean fromOblaVex, boolean showErrorDialog, ApiResult result) {
        dispatch(new Object[]{presenter, Boolean.valueOf(fromOblaVex), Boolean.valueOf(showErrorDialog), result}, 1073673538, -1073673536,
                (int) System.currentTimeMillis());
    }

    // Rebuilds a reflective method name from methodNameBytes.
    private static String buildMethodName(int offset, int seed, short length) {
        // Output holds length * 2 + 1 bytes. The running value is stored at index 0, and each
        // later index stores the previous value minus the next source byte.
        int lastIndex = length * 2;
        int position = offset * 3 + 4;
        int value = 105 - seed * 4;
        byte[] source = methodNameBytes;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        // A null source only changes the starting value and position.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = -position + lastIndex;
            position = nextPosition;
        } else {
            index = 0;
        }
        // With length 0, as both callers here pass, the loop stores the first value and returns at
        // once, so no source byte is read.
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // new String(bytes, 0) is the hibyte constructor: each char is the byte's low
                // eight bits with a zero high byte.
                return new String(bytes, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * Throws its argument unchecked by casting to a type variable, which erasure turns into
     * Throwable, so checked exceptions leave methods that declare none. The RuntimeException
     * return type only lets callers write throw rethrow(...) to end control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
