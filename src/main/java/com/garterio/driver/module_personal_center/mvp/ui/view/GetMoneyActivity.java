/*
 * Runs the cash-out screen, where a driver enters an amount and withdraws it from the wallet.
 * onCreate injects dependencies, sets a default minimum and binds views, then initData loads the
 * balance and stored bank config from the intent and wires the views, the view model observers and
 * the dialog result listeners. Typed text goes through a text watcher to the view model, whose
 * estimate stream sets withdrawAmount and refreshes the commit button through updateCommitState.
 * Commit asks the view model for a withdraw, and each result state is routed back through
 * handleViewState to a dialog, a snackbar or finish. Many callbacks reach their handlers through
 * dispatchCall, which picks a case from the sum of its first two integer arguments.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garterio.app_common.entity.LeftButtonType;
import com.garterio.app_common.entity.LoadingState;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel;
import com.garterio.global.driver.common.entity.OnboardingItem;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.launch.CommonConfigData;
import com.garterio.global.driver.domain.price.PriceType;
import com.garterio.global.driver.domain.wallet.WalletBalanceResult;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.dialog.GeneralDialogFragment;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.utils.PriceValueTextWatcher;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

import app.driver.WalletAnalyticsEvent;
import app.driver.Amount;
import app.driver.CashoutInputState;
import app.driver.CheckPasswordDialog;
import app.driver.ClickTracker;
import app.driver.DecimalSignKt;
import app.driver.DecodeState;
import app.driver.DeviceInfoHelper;
import app.driver.DigitsFilterKt;
import app.driver.DriverAccountService;
import app.driver.ErrorMessages;
import app.driver.Event;
import app.driver.GetMoneyClickListener;
import app.driver.GetMoneyComponentFactory;
import app.driver.GetMoneyEditorListener;
import app.driver.GetMoneyEventHandler;
import app.driver.GetMoneyLoadingObserver;
import app.driver.GetMoneyResultListener;
import app.driver.GetMoneyTouchListener;
import app.driver.DriverLogger;
import app.driver.ObserveKt;
import app.driver.PriceFormatter;
import app.driver.PriceTransformer;
import app.driver.ReflectionCache;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.CommonConfigStore;
import app.driver.FragmentTracking;
import app.driver.TransitionHelper;
import app.driver.WebNavigator;
import com.lantatra.sdk.utils.KeyboardUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Keeps the screen's state in plain fields that several callbacks read and write. walletBalance,
 * availableAmount and minimumAmount must be set before the bottom text and the commit button are
 * refreshed, because the comparisons there read them directly.
 */
@FragmentTracking(
        enabled = false
)
public class GetMoneyActivity extends BaseMvvmActivity implements View.OnClickListener {
    /**
     * Tag used both to show the pay-deposit dialog and to register its fragment result listener.
     * Both sides must use the same string, or the dialog's result never reaches
     * onPayDepositResult.
     */
    private final String payDepositTag;
    /**
     * Tag shared by showBankInfoErrorDialog and registerBankInfoListener. The result listener only
     * fires for results published under exactly this tag.
     */
    private final String bankInfoErrorTag;
    /**
     * Supplies the currency symbol, code, decimal places, decimal and group separators, and the
     * input pattern that the amount field and the bottom texts use.
     */
    @Inject
    public PriceFormatter currencyConfigHelper;
    /**
     * Its isNewBankFlowEnabled flag decides which bank account page ensureDepositPaid opens.
     */
    @Inject
    public CommonConfigStore commonConfigProvider;
    /**
     * Read once in initViews to find out whether the account is pending cancellation. A null
     * account info leaves the bottom note as inflated.
     */
    @Inject
    public DriverAccountService driverAccountRepository;
    /**
     * ButterKnife fills the bound views in onCreate. They are unusable before ButterKnife.bind
     * runs and after onDestroy unbinds them, so no callback may touch them outside that window.
     */
    @BindView(5728)
    EditText et_money;
    @BindView(5507)
    CommonButton btn_commit;
    @BindView(6514)
    TextView btn_right;
    @BindView(5827)
    ImageButton btn_back;
    @BindView(6598)
    TextView tv_title;
    @BindView(6614)
    TextView tv_bottomText;
    @BindView(6293)
    RelativeLayout mRlNoAccount;
    @BindView(6666)
    TextView mTvNoAccountName;
    @BindView(6294)
    RelativeLayout mRlPublicAccount;
    @BindView(6665)
    TextView mTvAccount;
    @BindView(6664)
    TextView mTvBankInfo;
    @BindView(6674)
    TextView mTvMark;
    @BindView(5842)
    ImageView mIvExplain;
    @BindView(5537)
    TextView cashoutTaxHint;
    @BindView(5719)
    TextView estimatedReceivedAmount;
    @BindView(5720)
    TextView estimatedWithholding;
    @BindView(5538)
    LinearLayout cashoutTaxNoticeLayout;
    /**
     * Owns withdraw requests, amount validation and the estimate, input, tip, loading and withdraw
     * result streams that initData observes.
     */
    @Inject
    public GetMoneyViewModel viewModel;
    /**
     * Converts between stored amounts and BigDecimal (toDecimal, toMinorUnits) and formats or
     * parses amounts for display with an explicit RoundingMode.
     */
    @Inject
    public PriceTransformer priceTransformer;
    @Inject
    public DriverLogger appLogger;
    /**
     * Shows one of three texts: the cancellation note, the minimum-amount note set in initViews,
     * or the receive-time notice with an icon set by showTaxNotice.
     */
    @BindView(6713)
    TextView tv_show_bottom;
    private Unbinder unbinder;
    /**
     * Set from the intent extra in loadWalletBalance, or replaced by case 10 of dispatchCall when
     * the view model publishes a balance. checkAccountType returns early while it is null.
     */
    private WalletBalanceResult walletBalance;
    /**
     * Starts as toDecimal(10000L) in onCreate. loadWalletBalance overwrites it with the stored
     * bank config's cash-out minimum when that config is present.
     */
    BigDecimal minimumAmount;
    /**
     * Parsed from stored JSON in loadWalletBalance. Only its cash-out limit minimum is read in
     * this class.
     */
    private CommonConfigData.BankAccountConfig bankAccountConfig;
    /**
     * Created by initTextWatcher and added to the amount field in initViews, so initTextWatcher
     * must run before addTextChangedListener.
     */
    private PriceValueTextWatcher amountTextWatcher;
    /**
     * Balance the driver may cash out, as a BigDecimal. It stays null until loadWalletBalance sets
     * it from the intent extra's available amount.
     */
    private BigDecimal availableAmount;
    /**
     * Last amount accepted by the estimate stream. It is null when the stream reports a text pair,
     * and updateCommitState then disables commit.
     */
    private BigDecimal withdrawAmount;
    /**
     * True when the account status name equals the prepare-cancel string. The field is then
     * prefilled with the whole balance and locked, and the minimum check in updateCommitState is
     * skipped.
     */
    private boolean accountCancelled;

    /**
     * Tables and integer keys used only by decode and buildName. The keys are passed to reflective
     * calls and XORed with a long constant before they index the tables.
     */
    private static short[] cipherShorts;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    private static byte[] cipherBytes;

    static {
        nameSeed = 217;
        indexKey = -567582109;
        lengthKey = -1488688539;
        charKey = 1527262679;
        cipherBytes = new byte[]{};
    }

    /**
     * A new instance has no amounts and an active account. availableAmount stays null until
     * loadWalletBalance runs from initData, and withdrawAmount stays null until the estimate
     * stream first reports.
     */
    public GetMoneyActivity() {
        this.payDepositTag = "TAG_SHOW_PAY_DEPOSIT";
        this.bankInfoErrorTag = "TAG_SHOW_BANK_INFO_ERROR";
        this.availableAmount = null;
        this.withdrawAmount = null;
        this.accountCancelled = false;
    }

    /**
     * Routes callbacks to their handlers. Each case unpacks args by position, with args[0] always
     * the activity, so a wrong order or type fails with ClassCastException. For example, 9190186 +
     * -9190177 = 9 selects fillAccountText, and 1953809421 + -1953809421 = 0 falls through to the
     * default, handleRootClick. Since salt never changes the case, callers can pass a time, a hash
     * code or actionId there.
     */
    public static Object dispatchCall(Object[] args, int first, int second, int salt) {
        int notFirst = ~first;
        int notSalt = ~salt;
        int notSecond = ~second;
        int eitherNot = notFirst | notSecond;
        Object result = null;
        // The selector always evaluates to first + second.
        switch (first * 868 + second * 868 + (~(notFirst | notSalt) | ~(notSecond | notSalt)) * -867
                + (~eitherNot | ~(notFirst | salt) | ~(notSecond | salt)) * -1734
                + (~(first | notSecond | salt) | (~(second | notFirst | salt) | ~(notSalt | eitherNot))) * 867) {
            case 1:
                result = handlePayDepositResultEvent(args);
                break;
            case 2:
                result = handleViewStateEvent(args);
                break;
            case 3: {
                // Case 3, reached from onRootClick with -1830505566 + 1830505569 = 3. It reformats
                // the typed amount, then passes the activity and amount field to
                // DeviceInfoHelper.dispatch, the same call made before leaving the screen and on
                // commit.
                GetMoneyActivity activity = (GetMoneyActivity) args[0];
                activity.formatAmountInput();
                DeviceInfoHelper.dispatch(new Object[]{activity, activity.et_money}, 674673983, -674673983,
                        (int) System.currentTimeMillis());
                break;
            }
            case 4: {
                GetMoneyActivity activity = (GetMoneyActivity) args[0];
                // Case 4, reached from dispatchLoadingState with 187934852 + -187934848 = 4. It
                // shows or hides the loading dialog.
                LoadingState state = (LoadingState) args[1];
                activity.onLoadingState(state);
                break;
            }
            case 5: {
                GetMoneyActivity activity = (GetMoneyActivity) args[0];
                TextView view = (TextView) args[1];
                // Case 5 receives actionId boxed as a Number and unboxes it with intValue. Its
                // Boolean result comes back to dispatchEditorAction.
                int actionId = ((Number) args[2]).intValue();
                KeyEvent event = (KeyEvent) args[3];
                result = activity.onEditorAction(view, actionId, event);
                break;
            }
            case 6:
                // Case 6 is reached from case 8, onAmountTouchEvent, which forwards its view and
                // event here.
                result = onMoneyTouch(args);
                break;
            case 7:
                result = loadWalletBalance(args);
                break;
            case 8:
                result = onAmountTouchEvent(args);
                break;
            case 9:
                result = fillAccountText(args);
                break;
            case 10: {
                GetMoneyActivity activity = (GetMoneyActivity) args[0];
                WalletBalanceResult balance = (WalletBalanceResult) args[1];
                // Case 10 receives each balance from the view model's wallet balance stream.
                // walletBalance must be stored before checkAccountType and refreshEstimate read
                // it. fetchCashOutInfo and the limit warning then run against the new account.
                activity.appLogger.debug("Changed in wallet " + balance.getAccountNameTxt() + "*****");
                activity.walletBalance = balance;
                activity.checkAccountType();
                activity.refreshEstimate();
                activity.viewModel.fetchCashOutInfo();
                activity.showLimitWarningIfNeeded();
                break;
            }
            default:
                // Every selector without its own case ends here, including 0 from
                // dispatchRootClick.
                result = handleRootClick(args);
                break;
        }
        return result;
    }

    /**
     * Rebuilds a string into result[0] from the static tables. It first gets a length from a
     * cached reflective (int, int) method called with lengthSeed and lengthKey. A result of -1
     * switches to reading the length from cipherBytes, or from cipherShorts when there is no byte
     * table. The three reflective methods are stored in ReflectionCache.methodCache under fixed
     * integer keys and reused when present.
     */
    private static void decode(int lengthSeed, byte xorKey, int offset, int charSeed, short shift, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = lengthKey;
            Throwable error;
            // Any reflective failure stores its throwable and breaks out of this block. That skips
            // the write to result[0] and goes to the rethrow below.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSalt;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methodCache.get(-825910431);
                    // The class and method are looked up only on a cache miss. The loadClass
                    // arguments are computed from platform calls on constant inputs.
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 39965),
                                4 - ExpandableListView.getPackedPositionChild(0L), 125 - View.MeasureSpec.getSize(0));
                        byte nameCount = (byte) 0;
                        byte nameOffset = (byte) nameCount;
                        method = type.getMethod(buildName(nameCount, nameOffset, (byte) (nameOffset - 1)), int.class, int.class);
                        ReflectionCache.methodCache.put(-825910431, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                int fromBytes;
                // fromBytes is 1 only when the length lookup returned -1. It is also added to the
                // starting index, which moves the first read by one entry.
                if (length == -1) {
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        // Each table byte is passed through a second cached reflective method that
                        // takes one int and returns a Byte. The converted copy is only tested for
                        // null, and the length entry is read from cipherBytes itself.
                        for (int i = 0; i < count; i++) {
                            byte value;
                            try {
                                Object[] args = {(int) bytes[i]};
                                Object method = ReflectionCache.methodCache.get(534378399);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (AndroidCharacter.getMirror('0') - 48),
                                            (android.os.Process.myTid() >> 22) + 5,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 160);
                                    byte nameCount = (byte) 0;
                                    byte nameOffset = (byte) (nameCount + 1);
                                    method = type.getMethod(buildName(nameCount, nameOffset, (byte) -nameOffset), int.class);
                                    ReflectionCache.methodCache.put(534378399, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedBytes[i] = value;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] source = cipherBytes;
                        int indexSalt = indexKey;
                        int sourceIndex;
                        // The position of the length entry comes from the same (int, int) method
                        // as the length, called this time with offset and indexKey.
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSalt;
                            args[0] = offset;
                            Object method = ReflectionCache.methodCache.get(-825910431);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 39966),
                                        5 - Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 125);
                                byte nameCount = (byte) 0;
                                byte nameOffset = (byte) nameCount;
                                method = type.getMethod(buildName(nameCount, nameOffset, (byte) (nameOffset - 1)), int.class, int.class);
                                ReflectionCache.methodCache.put(-825910431, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        // The byte is sign-extended, XORed with the long constant and narrowed
                        // back to a byte, so only its low eight bits remain. lengthKey, XORed the
                        // same way and narrowed to int, is then added.
                        length = (byte) ((byte) (int) (source[sourceIndex] ^ 0xf83cb7e9a7446a30L)
                                + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    } else {
                        // Without a byte table, the length is taken from cipherShorts at offset
                        // plus the converted indexKey, narrowed to a short the same way.
                        length = (short) ((short) (int) (cipherShorts[offset + (int) (indexKey ^ 0xf83cb7e9a7446a30L)]
                                ^ 0xf83cb7e9a7446a30L) + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    }
                }
                // A length of zero or below skips character building, and result[0] receives the
                // builder's contents as they are.
                if (length > 0) {
                    // Reading starts at the far end of the run and moves backward, because
                    // state.index is decremented once per character in the loop below.
                    state.index = offset + length - 2 + (int) (indexKey ^ 0xf83cb7e9a7446a30L) + fromBytes;
                    int charSalt = charKey;
                    Object appended;
                    try {
                        // A third reflective method receives the state, charSeed, charKey and the
                        // builder, and returns a StringBuilder that then receives state.current.
                        // That supplies the first character and sets previous for the loop.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSalt;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-599722445);
                        if (method == null) {
                            char classSeed = (char) (8380 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            int classLength = KeyEvent.normalizeMetaState(0) + 5;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classSeed, classLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-599722445, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This XOR-only copy of cipherBytes decides only whether the loop reads bytes
                    // or shorts. Its contents are not used.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int i = 0; i < count; i++) {
                            decodedBytes[i] = (byte) (int) (bytes[i] ^ 0xf83cb7e9a7446a30L);
                        }
                        bytes = decodedBytes;
                    }
                    boolean useBytes = bytes != null;
                    state.position = 1;
                    // Characters 1 to length - 1 are added here, so the finished string holds
                    // length characters counting the first. Each one is a running sum. For
                    // example, with previous 97, value + shift = 1 and xorKey 0, the next char is
                    // 98.
                    while (state.position < length) {
                        if (useBytes) {
                            byte value = (byte) (int) (cipherBytes[state.index--] ^ 0xf83cb7e9a7446a30L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (cipherShorts[state.index--] ^ 0xf83cb7e9a7446a30L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a failure in InvocationTargetException. Throwing the cause
            // passes the original exception on, and a throwable without a cause is thrown as it
            // is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only accountType 1 updates the account rows. Any other type, or a balance not yet known,
     * leaves the layout as inflated.
     */
    private void checkAccountType() {
        WalletBalanceResult walletBalanceResult = this.walletBalance;
        if (walletBalanceResult == null) {
            return;
        }
        if (walletBalanceResult.getAccountType() == 1) {
            updateAccountView();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.viewModel.trackEvent(new WalletAnalyticsEvent.CashoutViewed("cashout"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * If both the account name and the number are empty, the add-account row appears; its click
     * opens a bank page through ensureDepositPaid and hides the keyboard. If either one is
     * present, the account row is shown and filled through case 9.
     */
    private void updateAccountView() {
        if (TextUtils.isEmpty(this.walletBalance.getAccountNameTxt()) && TextUtils.isEmpty(this.walletBalance.getAccountNoTxt())) {
            this.mRlNoAccount.setVisibility(View.VISIBLE);
            this.mRlNoAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackViewClick(view);
                    GetMoneyActivity.this.ensureDepositPaid();
                    DeviceInfoHelper.hideKeyboard(GetMoneyActivity.this);
                }
            });
            this.mIvExplain.setVisibility(View.VISIBLE);
            this.mIvExplain.setImageResource(R.drawable.content_info_fill_thick);
        } else {
            this.mRlNoAccount.setVisibility(View.GONE);
            this.mIvExplain.setVisibility(View.GONE);
            this.mRlPublicAccount.setVisibility(View.VISIBLE);
            dispatchCall(new Object[]{this}, 9190186, -9190177, System.identityHashCode(this));
        }
    }

    /**
     * Case 9 copies the account name and number texts into the account row. walletBalance must be
     * non-null when it runs.
     */
    private static Object fillAccountText(Object[] args) {
        GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
        getMoneyActivity.mTvAccount.setText(getMoneyActivity.walletBalance.getAccountNameTxt());
        getMoneyActivity.mTvBankInfo.setText(getMoneyActivity.walletBalance.getAccountNoTxt());
        return null;
    }

    /**
     * Case 7, reached from initData with -965162749 + 965162756 = 7. Without the
     * wallet_balance_entity extra it returns at once, leaving walletBalance, availableAmount and
     * the default minimum unchanged.
     */
    private static Object loadWalletBalance(Object[] args) {
        try {
            GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
            if (getMoneyActivity.getIntent().getSerializableExtra("wallet_balance_entity") == null) {
                return null;
            }
            // lengthSeed and offset are both derived from the app's targetSdkVersion, so the
            // decoded text depends on it.
            int lengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 99;
            // substring(4, 5) has length 1 whenever the resource string has at least five chars,
            // which makes xorKey 0. A shorter string throws StringIndexOutOfBoundsException, and
            // the outer catch passes it on.
            byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.app_common_check_claim_rules)
                    .substring(4, 5).length() - 1);
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2037319798;
            // For any long-press timeout below 65536 ms, the shift by 16 yields 0, so charSeed is
            // the constant alone.
            int charSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 62109828;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The signum of the process CPU time minus one: 0 when CPU time is positive, -1 when
            // it is zero, and -2 when it is negative.
            short shift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            Object[] decoded = new Object[1];
            decode(lengthSeed, xorKey, offset, charSeed, shift, decoded);
            // The decoded text, interned, is the key passed to DataHelper.getStringSF. An empty
            // stored value skips the config step and keeps the current minimum.
            String stringSF = DataHelper.getStringSF(getMoneyActivity, ((String) decoded[0]).intern());
            if (!TextUtils.isEmpty(stringSF)) {
                // Gson turns the stored JSON into the bank account config. Its cash-out limit
                // minimum, converted with toDecimal, replaces the default minimum set in onCreate.
                CommonConfigData.BankAccountConfig config = getMoneyActivity.bankAccountConfig = new Gson()
                        .fromJson(stringSF, CommonConfigData.BankAccountConfig.class);
                getMoneyActivity.minimumAmount = getMoneyActivity.priceTransformer.toDecimal(config.getCashoutLimit().getMinAmount());
            }
            WalletBalanceResult walletBalanceResult = (WalletBalanceResult) getMoneyActivity.getIntent().getSerializableExtra("wallet_balance_entity");
            getMoneyActivity.walletBalance = walletBalanceResult;
            // The extra is read a second time here. A null result sets the available amount to
            // zero so that later compareTo calls have a value.
            if (walletBalanceResult != null) {
                getMoneyActivity.availableAmount = getMoneyActivity.priceTransformer.toDecimal(walletBalanceResult.getPriceAvailableFen());
            } else {
                getMoneyActivity.availableAmount = BigDecimal.ZERO;
            }
            // Runs only after both amounts are set, because showAvailableRange compares
            // availableAmount with minimumAmount.
            getMoneyActivity.showAvailableRange();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wires all input handling. The text watcher must exist before it is added. accountCancelled
     * must be decided from the account status before the keyboard decision and
     * applyCancelledAccountState read it.
     */
    private void initViews() {
        this.mTvMark.setText(this.currencyConfigHelper.getCurrencySymbol());
        this.btn_back.setOnClickListener(this);
        this.btn_right.setOnClickListener(this);
        this.btn_commit.setButtonOnClickListener(view -> onCommitButtonClick(view));
        initTextWatcher();
        this.et_money.addTextChangedListener(this.amountTextWatcher);
        // Typing is limited to digits plus the currency's decimal separator, with as many decimal
        // places as the COMMISSION price type allows.
        this.et_money.setKeyListener(DigitsFilterKt.toKeyListener(DigitsFilterKt.digitsMode(this.currencyConfigHelper.getDecimalPlaces(PriceType.COMMISSION), this.currencyConfigHelper.getDecimalSeparator())));
        this.et_money.setOnFocusChangeListener((view, hasFocus) -> onAmountFocusChanged(view, hasFocus));
        // A bottom IME inset of 0 means the keyboard is closed. The amount is then reformatted,
        // the same as on the done action, so text left by a dismissed keyboard is normalised too.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                if (windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom == 0) {
                    GetMoneyActivity.this.formatAmountInput();
                }
                return windowInsetsCompat;
            }
        });
        // The root view's click listener and the editor listener each take the activity. The
        // static dispatch methods at the end of the class take matching argument lists.
        findViewById(R.id.rootview).setOnClickListener(new GetMoneyClickListener(this));
        this.et_money.setOnEditorActionListener(new GetMoneyEditorListener(this));
        DriverAccountInfoResult accountInfo = this.driverAccountRepository.getAccountInfo();
        if (accountInfo != null) {
            // The match compares the status name with the localized prepare-cancel string, so it
            // depends on the text the current resources return.
            if (accountInfo.accountStatusName.equals(getResources().getString(R.string.personal_prepare_cancel_account))) {
                this.accountCancelled = true;
                this.tv_show_bottom.setText(getString(R.string.personal_text_getmoney_show_bottom_2));
            } else {
                // For an active account, the note names the minimum rounded HALF_EVEN. Newlines
                // are removed before HTML parsing and any compound drawable is cleared.
                String string = getString(R.string.personal_text_get_money_show_bottom_3, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN));
                this.tv_show_bottom.setCompoundDrawables(null, null, null, null);
                Spanned spanned = HtmlCompat.fromHtml(string.replace("\n", ""), 0);
                this.tv_show_bottom.setText(spanned);
            }
        }
        // The keyboard opens only for an active account. A cancelled account's field is not
        // focusable, so opening the keyboard there would be pointless.
        if (!this.accountCancelled) {
            KeyboardUtils.showKeyboard(this, this.et_money);
        }
        applyCancelledAccountState();
    }

    /**
     * Calls DeviceInfoHelper.dispatch as the back and records clicks do, then asks the view model
     * to request a withdraw. The outcome returns through the withdraw result stream and
     * handleViewState, not here.
     */
    private void onCommitClick(View view) {
        DeviceInfoHelper.dispatch(new Object[]{this, this.et_money}, 674673983, -674673983, (int) System.currentTimeMillis());
        this.viewModel.requestWithdraw();
        this.viewModel.trackEvent(new WalletAnalyticsEvent.CashoutConfirmTapped("cashout"));
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            this.viewModel.trackEvent(new WalletAnalyticsEvent.CashoutAmountTapped("cashout"));
        }
    }

    /**
     * Done reformats the amount. Returning false lets the IME still perform its default handling
     * for every action.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            formatAmountInput();
        }
        return false;
    }

    /**
     * The input pattern comes from formatPrice(PriceType.COMMISSION) and the watcher receives the
     * group separator. Each change reports the text and a validity flag to the view model.
     */
    private void initTextWatcher() {
        Pattern compile = Pattern.compile(this.currencyConfigHelper.formatPrice(PriceType.COMMISSION));
        PriceFormatter priceFormatter = this.currencyConfigHelper;
        this.amountTextWatcher = new PriceValueTextWatcher(compile, priceFormatter.getGroupSeparator(),
                (text, valid) -> onAmountTextChanged(text, valid));
    }

    private void onAmountTextChanged(String str, boolean valid) {
        this.viewModel.onAmountChanged(valid, str);
    }

    /**
     * For a cancelled account, the field is locked and prefilled with the whole balance rounded
     * DOWN, touches show a warning instead of editing, and commit is allowed only for a positive
     * balance.
     */
    private void applyCancelledAccountState() {
        if (this.accountCancelled) {
            this.et_money.setFocusable(false);
            this.et_money.setText(this.priceTransformer.formatPrice(this.availableAmount, PriceType.COMMISSION, RoundingMode.DOWN));
            showAvailableRange();
            this.et_money.setOnTouchListener(new GetMoneyTouchListener(this));
            this.btn_commit.setAvailability(this.availableAmount != null && DecimalSignKt.isPositive(this.availableAmount));
        }
    }

    /**
     * Returns true for every event, so the locked field never handles touches itself. Only
     * ACTION_DOWN shows the snackbar, so each tap shows it once. args[1], the view, is not read.
     */
    private static Object onMoneyTouch(Object[] args) {
        GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
        MotionEvent motionEvent = (MotionEvent) args[2];
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(getMoneyActivity.getString(R.string.personal_predelete_get_money)).build().show(getMoneyActivity.getSupportFragmentManager());
        }
        return true;
    }

    /**
     * Picks between the two bank account pages from the new-bank-flow flag. It is reached from the
     * add-account row and from the bank info dialog's positive button.
     */
    void ensureDepositPaid() {
        if (!this.commonConfigProvider.isNewBankFlowEnabled()) {
            WebNavigator.openBankAccountPage();
            return;
        }
        WebNavigator.openNewBankAccountPage();
    }

    /**
     * Handles only the back and records header buttons; any other id does nothing. Both call
     * DeviceInfoHelper.dispatch before leaving the screen, and both use the same slide-right
     * transition.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        int id = view.getId();
        if (id == R.id.iconLeftBtn) {
            DeviceInfoHelper.dispatch(new Object[]{this, this.et_money}, 674673983, -674673983, (int) System.currentTimeMillis());
            finish();
            TransitionHelper.overrideTransition(this, true, R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (id == R.id.textRightBtn) {
            DeviceInfoHelper.dispatch(new Object[]{this, this.et_money}, 674673983, -674673983, (int) System.currentTimeMillis());
            startActivity(new Intent(this, MoneyLineRecordActivity.class));
            TransitionHelper.overrideTransition(this, true, R.anim.slide_right_in, R.anim.slide_right_out);
            this.viewModel.trackEvent(new WalletAnalyticsEvent.CashoutRecordsTapped("cashout"));
        }
    }

    /**
     * Clears the amount, then returns RESULT_OK with the received message under the success key
     * and finishes.
     */
    public void onWithdrawSuccess() {
        hideLoading();
        this.et_money.setText("");
        Intent intent = new Intent();
        intent.putExtra("success", getString(R.string.cash_out_result_received));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shown for ShowWithdrawLimitReached. Its button choice comes back through the fragment result
     * registered under payDepositTag.
     */
    public void showPayDepositDialog() {
        new GeneralDialogFragment.Builder().setMessage(getString(R.string.personal_text_pay_deposit_dialog_wallet)).setPositiveButton(getString(R.string.personal_confirm_pay_deposit)).setNegativeButton(getString(R.string.app_common_cancel)).build().show(getSupportFragmentManager(), this.payDepositTag);
    }

    /**
     * Registered with this activity as lifecycle owner, so results arrive only while the activity
     * is at least started, and the listener is removed when it is destroyed.
     */
    private void registerPayDepositListener() {
        getSupportFragmentManager().setFragmentResultListener(this.payDepositTag, this, new GetMoneyResultListener(this));
    }

    /**
     * Only the POSITIVE action proceeds. It notifies the view model and opens the onboarding
     * deposit screen with cashout as the source and CASHOUT under SHOW_SUCCESS_IN, the value
     * onReceivePayDepositSuccess checks for.
     */
    private void onPayDepositResult(String str, Bundle bundle) {
        if (bundle.getParcelable("action") == GeneralDialogFragment.Action.POSITIVE) {
            this.viewModel.onPayDepositConfirmed();
            ARouter.getInstance().build("/onboarding/OnboardingDepositActivity").withBoolean("KEY_SHOW_TITLE", true).withBoolean("KEY_SHOW_SECONDARY_BUTTON", false).withParcelable("KEY_SHOW_BACK_BUTTON", LeftButtonType.BACK).withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT).withString("KEY_FROM_SOURCE", "cashout").withString("SHOW_SUCCESS_IN", "CASHOUT").navigation();
        }
    }

    private void registerBankInfoListener() {
        getSupportFragmentManager().setFragmentResultListener(this.bankInfoErrorTag, this, (str, bundle) -> onBankInfoResult(str, bundle));
    }

    /**
     * A POSITIVE choice in the bank info dialog opens a bank account page. Any other action leaves
     * the screen unchanged.
     */
    private void onBankInfoResult(String str, Bundle bundle) {
        if (bundle.getParcelable("action") == GeneralDialogFragment.Action.POSITIVE) {
            ensureDepositPaid();
        }
    }

    /**
     * Shown for ShowWithdrawFrozen. Its result is handled by onBankInfoResult.
     */
    public void showBankInfoErrorDialog() {
        new GeneralDialogFragment.Builder().setMessage(getString(R.string.personal_text_need_input_bank_info)).setPositiveButton(getString(R.string.personal_text_need_input_bank_info_ok)).setNegativeButton(getString(R.string.app_common_wait)).build().show(getSupportFragmentManager(), this.bankInfoErrorTag);
    }

    public void showReplaceBankCardSnack() {
        new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(getString(R.string.personal_replace_bank_card)).build().show(getSupportFragmentManager());
    }

    /**
     * Shown for ShowSbcSetupNeeded. Confirming dismisses the dialog and sends the withdraw, and
     * any error text from the dialog appears as a warning snackbar.
     */
    private void showWithdrawConfirm() {
        CheckPasswordDialog checkPasswordDialog = new CheckPasswordDialog(this, R.style.personal_question_dialog);
        checkPasswordDialog.setOnConfirmListener(() -> doWithdraw(checkPasswordDialog));
        checkPasswordDialog.setOnErrorListener(str -> showSnackMessage(str));
        checkPasswordDialog.show();
    }

    /**
     * Nothing is sent without walletBalance, because its account type is required. withdrawAmount
     * is converted to minor units, and any exception from the conversion or the call is logged
     * with the amount instead of being thrown.
     */
    private void doWithdraw(CheckPasswordDialog checkPasswordDialog) {
        checkPasswordDialog.dismiss();
        DeviceInfoHelper.hideKeyboard(this);
        WalletBalanceResult walletBalanceResult = this.walletBalance;
        if (walletBalanceResult != null) {
            try {
                this.viewModel.withdraw(walletBalanceResult.getAccountType(), this.priceTransformer.toMinorUnits(this.withdrawAmount));
            } catch (Exception e) {
                this.appLogger.warn(e, String.format("Fail to withdraw with value %s", this.withdrawAmount));
            }
        }
    }

    private void showSnackMessage(String str) {
        new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(str).build().show(getSupportFragmentManager());
    }

    /**
     * Sends the current text to the view model. The result returns through the estimate stream to
     * handleEstimateEvent, which sets withdrawAmount.
     */
    private void refreshEstimate() {
        this.viewModel.updateEstimate(this.et_money.getText().toString());
    }

    /**
     * Checks run in order and the first match wins: no amount, above available, below minimum on
     * an active account, zero or less on a cancelled account, missing account name or number,
     * otherwise commit is enabled. For example, available 50, minimum 10 and amount 60 match the
     * second check, so the missing-account check is never reached.
     */
    private void updateCommitState() {
        if (this.withdrawAmount == null) {
            this.btn_commit.setAvailability(false);
            showAvailableRange();
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.personal_wallet_top_right));
        } else if (this.withdrawAmount.compareTo(this.availableAmount) > 0) {
            this.tv_bottomText.setText(getString(R.string.personal_text_getmoney_bottom2));
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.valencia_400));
            this.btn_commit.setAvailability(false);
        } else if (this.withdrawAmount.compareTo(this.minimumAmount) < 0 && !this.accountCancelled) {
            this.tv_bottomText.setText(getResources().getString(R.string.personal_text_getmoney_bottom3, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN)));
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.valencia_400));
            this.btn_commit.setAvailability(false);
        } else if (this.withdrawAmount.compareTo(BigDecimal.ZERO) <= 0 && this.accountCancelled) {
            this.tv_bottomText.setText(getString(R.string.personal_text_getmoney_bottom5) + this.currencyConfigHelper.getCurrencyCode());
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.valencia_400));
            this.btn_commit.setAvailability(false);
        } else if (TextUtils.isEmpty(this.walletBalance.getAccountNameTxt()) || TextUtils.isEmpty(this.walletBalance.getAccountNoTxt())) {
            this.tv_bottomText.setText(getString(R.string.personal_text_getmoney_bottom4));
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.valencia_400));
            this.btn_commit.setAvailability(false);
        } else {
            this.btn_commit.setAvailability(true);
            showAvailableRange();
            this.tv_bottomText.setTextColor(getResources().getColor(R.color.personal_wallet_top_right));
        }
    }

    /**
     * compareTo ignores scale, so 10 and 10.00 count as equal and only the minimum is shown.
     * Otherwise the text gives the range from minimum to available, both rounded HALF_EVEN.
     */
    private void showAvailableRange() {
        if (this.availableAmount.compareTo(this.minimumAmount) == 0) {
            this.tv_bottomText.setText(getString(R.string.cash_out_meet_lowest_amount, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN)));
        } else {
            this.tv_bottomText.setText(getString(R.string.cash_out_available_range_text, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN), this.priceTransformer.formatDisplayWithSymbol(this.availableAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN)));
        }
    }

    public void showLoading() {
        super.showLoadingDialog();
    }

    public void hideLoading() {
        super.hideLoadingDialog();
    }

    /**
     * Injection must come first because the default minimum uses priceTransformer. Views are bound
     * before initData touches any of them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GetMoneyComponentFactory.builder().setAppComponent(GlobalUtils.obtainAppComponentFromContext(this)).setActivityModule(new ActivityModule(this)).build().inject(this);
        this.minimumAmount = this.priceTransformer.toDecimal(10000L);
        setContentView(R.layout.personal_activity_get_money);
        this.unbinder = ButterKnife.bind(this);
        initData();
    }

    /**
     * Case 7 loads the balance and stored config before initViews, so the bottom texts and the
     * cancelled-account prefill have amounts to show. The salt is built from a resource substring
     * and needs a string of at least 17 chars.
     */
    private void initData() {
        try {
            dispatchCall(new Object[]{this}, -965162749, 965162756,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.sticker_detection_new_guide_label)
                    .substring(16, 17).length() - 985136563);
            initViews();
            checkAccountType();
            // If either account field is present, cash-out info is fetched at once. If neither is,
            // the balance is fetched again and each published balance goes through case 10
            // (-371473901 + 371473911 = 10).
            if (!TextUtils.isEmpty(this.walletBalance.getAccountNameTxt()) || !TextUtils.isEmpty(this.walletBalance.getAccountNoTxt())) {
                this.viewModel.fetchCashOutInfo();
                showLimitWarningIfNeeded();
            } else {
                this.appLogger.debug("***** OnResume mWalletBalance is Empty****");
                this.viewModel.retrieveWalletBalance();
                this.viewModel.getWalletBalance().observe(this, walletBalanceResult -> {
                    try {
                        dispatchCall(new Object[]{this, walletBalanceResult}, -371473901, 371473911,
                                ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 1690024940);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            }
            // The loading and withdraw result streams are LiveData tied to this activity. The tip,
            // input and estimate streams are collected only while the activity is at least
            // STARTED.
            this.viewModel.getLoadingState().observe(this, new GetMoneyLoadingObserver(this));
            this.viewModel.getWithdrawResult().observe(this, event -> observeDialogEvents(event));
            ObserveKt.observe(this.viewModel.getTipFlow(), this, Lifecycle.State.STARTED,
                    tip -> showCashoutTax(tip));
            ObserveKt.observe(this.viewModel.getInputFlow(), this, Lifecycle.State.STARTED,
                    inputState -> handleInputState(inputState));
            ObserveKt.observe(this.viewModel.getEstimateFlow(), this, Lifecycle.State.STARTED,
                    amount -> handleEstimateEvent(amount));
            // Both listeners are registered during creation, so results from dialogs that outlive
            // a configuration change find a listener again.
            registerPayDepositListener();
            registerBankInfoListener();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * LOADING shows the dialog, and IDLE or ERROR hide it. Any other state leaves the dialog as it
     * is.
     */
    private void onLoadingState(LoadingState loadingState) {
        switch (loadingState) {
            case LOADING:
                showLoading();
                break;
            case IDLE:
            case ERROR:
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Each withdraw result event goes to GetMoneyEventHandler through handleIfUnconsumed.
     */
    private void observeDialogEvents(Event event) {
        event.handleIfUnconsumed(new GetMoneyEventHandler(this));
    }

    /**
     * Maps each cash-out state to one reaction. A state that matches no branch does nothing, and
     * the Unit return suits Kotlin callers.
     */
    private Unit handleViewState(GetMoneyViewModel.CashOutUiState cashOutUiState) {
        if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowSbcSetupNeeded) {
            showWithdrawConfirm();
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowWithdrawSuccess) {
            onWithdrawSuccess();
            // The post is made after finish has been requested. Subscribers of that tag receive
            // the string commitWithDraw.
            EventBus.getDefault().post("commitWithDraw", "event_withdraw_success ");
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowWithdrawRejected) {
            showReplaceBankCardSnack();
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowWithdrawLimitReached) {
            showPayDepositDialog();
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowWithdrawFrozen) {
            showBankInfoErrorDialog();
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.Failed) {
            // The error code is looked up under withdraw. An empty message shows nothing.
            String errorMessage = ErrorMessages.getErrorMessage("withdraw", ((GetMoneyViewModel.CashOutUiState.Failed) cashOutUiState).getErrorCode());
            if (!TextUtils.isEmpty(errorMessage)) {
                ErrorMessages.showSnackBar(this, errorMessage);
            }
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.FailedWithErrorMsg) {
            ErrorMessages.showSnackBar(this, ((GetMoneyViewModel.CashOutUiState.FailedWithErrorMsg) cashOutUiState).getErrorMsg());
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.FailedWithUnknownError) {
            // An unknown error is only logged; the user sees no message.
            this.appLogger.warn(((GetMoneyViewModel.CashOutUiState.FailedWithUnknownError) cashOutUiState).getException());
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowWarningSnackbar) {
            // The warning text is not shown here. It is returned in the result intent under
            // message, and the screen finishes.
            String warningMessage = ((GetMoneyViewModel.CashOutUiState.ShowWarningSnackbar) cashOutUiState).getMessage();
            Intent intent = new Intent();
            intent.putExtra("message", warningMessage);
            setResult(RESULT_OK, intent);
            finish();
        } else if (cashOutUiState instanceof GetMoneyViewModel.CashOutUiState.ShowGeneralWarningSnackbar) {
            String warningMessage2 = ((GetMoneyViewModel.CashOutUiState.ShowGeneralWarningSnackbar) cashOutUiState).getMessage();
            // An empty message falls back to the generic error text, so a warning always has a
            // description.
            if (TextUtils.isEmpty(warningMessage2)) {
                warningMessage2 = getString(R.string.app_common_generic_error_message);
            }
            new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(warningMessage2).build().show(getSupportFragmentManager());
        }
        return Unit.INSTANCE;
    }

    /**
     * A null tip hides the tax notice. Any other tip, even an empty one, shows it through
     * showTaxNotice.
     */
    private Unit showCashoutTax(String str) {
        if (str == null) {
            this.cashoutTaxNoticeLayout.setVisibility(View.GONE);
        } else {
            showTaxNotice(str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Subtitle and Message2 replace the field text and put the cursor at the end. Replacing the
     * text runs the text watcher again, so the view model receives the new value.
     */
    private Unit handleInputState(CashoutInputState inputState) {
        if (inputState instanceof CashoutInputState.Subtitle) {
            String subtitle = ((CashoutInputState.Subtitle) inputState).getSubtitle();
            this.et_money.setText(subtitle);
            this.et_money.setSelection(subtitle.length());
        } else if (inputState instanceof CashoutInputState.EstimateTitle) {
            String title = ((CashoutInputState.EstimateTitle) inputState).getTitle();
            this.estimatedReceivedAmount.setText(title);
            this.estimatedWithholding.setText(String.format(getString(R.string.cash_out_estimated_withholdings), "-" + title));
        } else if (inputState instanceof CashoutInputState.Failure.Idle) {
            refreshEstimate();
        } else if (inputState instanceof CashoutInputState.Failure.Message2) {
            String text = ((CashoutInputState.Failure.Message2) inputState).getText();
            this.et_money.setText(text);
            this.et_money.setSelection(text.length());
        } else if (inputState instanceof CashoutInputState.Total) {
            CashoutInputState.Total total = (CashoutInputState.Total) inputState;
            BigDecimal amount = total.getAmount();
            BigDecimal limit = total.getLimit();
            String label = total.getLabel();
            this.estimatedReceivedAmount.setText(label + limit);
            // The BigDecimal values are appended using their toString form, after the label. The
            // withholding text always gets a leading minus sign.
            this.estimatedWithholding.setText(String.format(getString(R.string.cash_out_estimated_withholdings), "-" + label + amount));
        }
        return Unit.INSTANCE;
    }

    /**
     * A decimal estimate becomes the withdraw amount. A text pair clears it and shows both texts.
     * Either way updateCommitState recomputes the button and bottom text.
     */
    private Unit handleEstimateEvent(Amount estimate) {
        if (estimate instanceof Amount.DecimalValue) {
            this.withdrawAmount = ((Amount.DecimalValue) estimate).getValue();
            updateCommitState();
        } else if (estimate instanceof Amount.TextPair) {
            Amount.TextPair textPair = (Amount.TextPair) estimate;
            String first = textPair.getFirst();
            String second = textPair.getSecond();
            this.withdrawAmount = null;
            this.estimatedReceivedAmount.setText(first);
            this.estimatedWithholding.setText(second);
            updateCommitState();
        }
        return Unit.INSTANCE;
    }

    /**
     * The icon is tinted and sized to 16 dp square, which setCompoundDrawables requires because it
     * uses the drawable's bounds. The estimate texts are reset to the bare currency symbol.
     */
    private void showTaxNotice(String str) {
        this.tv_show_bottom.setText(getString(R.string.cash_out_receive_time_notice));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.content_info_fill_thick);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(this, R.color.nobel_400));
            int dpToPx = DeviceInfoHelper.dpToPx(this, 16.0f);
            drawable.setBounds(0, 0, dpToPx, dpToPx);
            this.tv_show_bottom.setCompoundDrawables(drawable, null, null, null);
        }
        this.cashoutTaxNoticeLayout.setVisibility(View.VISIBLE);
        String currencySymbol = this.currencyConfigHelper.getCurrencySymbol();
        this.estimatedReceivedAmount.setText(currencySymbol);
        this.estimatedWithholding.setText(String.format(getString(R.string.cash_out_estimated_withholdings), "-" + currencySymbol));
        this.cashoutTaxHint.setText(str);
    }

    /**
     * Below the minimum, the field is disabled and an insufficient-balance text is shown. Equal to
     * it, a hint is shown. Above it, the bottom text is left as it was.
     */
    private void showLimitWarningIfNeeded() {
        int compareTo = this.availableAmount.compareTo(this.minimumAmount);
        if (compareTo < 0) {
            showInsufficientBalance();
        } else if (compareTo == 0) {
            showMinimumAmountHint();
        }
    }

    private void showInsufficientBalance() {
        this.mTvMark.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft_400));
        this.et_money.setEnabled(false);
        this.tv_bottomText.setText(getString(R.string.cash_out_insufficient_balance, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN)));
    }

    private void showMinimumAmountHint() {
        this.tv_bottomText.setText(getString(R.string.cash_out_meet_lowest_amount, this.priceTransformer.formatDisplayWithSymbol(this.minimumAmount, PriceType.COMMISSION, RoundingMode.HALF_EVEN)));
    }

    /**
     * Empty text is left alone. Otherwise the text is parsed rounding DOWN and written back in
     * canonical form with the cursor at the end. For example, with two decimal places, 12.349
     * would become 12.34. The setText call runs the text watcher again.
     */
    private void formatAmountInput() {
        String obj = this.et_money.getText().toString();
        if (obj.isEmpty()) {
            return;
        }
        this.et_money.setText(this.priceTransformer.formatPrice(this.priceTransformer.parseDisplay(obj, PriceType.COMMISSION, RoundingMode.DOWN), PriceType.COMMISSION, RoundingMode.DOWN));
        this.et_money.setSelection(this.et_money.getText().length());
    }

    /**
     * Called by the event bus for the event_deposit_pay_success tag while registered between
     * onStart and onDestroy. Only the CASHOUT value shows the success snackbar, and not while
     * finishing.
     */
    @Subscriber(tag = "event_deposit_pay_success")
    public void onReceivePayDepositSuccess(String str) {
        if (!isFinishing() && str.equals("CASHOUT")) {
            new CommonSnackBarDialogFragment.Builder().setSuccess().setDescription(getString(R.string.wallet_pay_deposit_and_membership_success)).build().show(getSupportFragmentManager());
        }
    }

    /**
     * While both account fields are empty, each resume fetches the balance again, and case 10 then
     * updates the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(this.walletBalance.getAccountNameTxt()) && TextUtils.isEmpty(this.walletBalance.getAccountNoTxt())) {
            this.viewModel.retrieveWalletBalance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceInfoHelper.hideKeyboard(this);
    }

    /**
     * Views are unbound unless the unbinder is Unbinder.EMPTY, then the activity leaves the event
     * bus before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (this.unbinder != null && this.unbinder != Unbinder.EMPTY) {
            this.unbinder.unbind();
        }
        this.unbinder = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Case 8, reached from dispatchAmountTouch with -1268393800 + 1268393808 = 8. It forwards to
     * case 6 with -782025151 + 782025157 = 6, and a resource string shorter than 11 chars makes
     * the salt throw.
     */
    private static Object onAmountTouchEvent(Object[] args) {
        try {
            GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
            View view = (View) args[1];
            MotionEvent motionEvent = (MotionEvent) args[2];
            boolean handled = (Boolean) dispatchCall(new Object[]{getMoneyActivity, view, motionEvent}, -782025151, 782025157,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.appeal_form_character_hint)
                    .substring(10, 11).length() - 1944493468);
            return handled;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Case 2 hands the state to handleViewState and returns its Unit.
     */
    private static Object handleViewStateEvent(Object[] args) {
        GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
        GetMoneyViewModel.CashOutUiState cashOutUiState = (GetMoneyViewModel.CashOutUiState) args[1];
        return getMoneyActivity.handleViewState(cashOutUiState);
    }

    /**
     * Case 1 unpacks the tag and bundle in the order dispatchPayDepositResult packs them.
     */
    private static Object handlePayDepositResultEvent(Object[] args) {
        GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
        String str = (String) args[1];
        Bundle bundle = (Bundle) args[2];
        getMoneyActivity.onPayDepositResult(str, bundle);
        return null;
    }

    /**
     * Default case: the view sits at args[1], as dispatchRootClick places it.
     */
    private static Object handleRootClick(Object[] args) {
        GetMoneyActivity getMoneyActivity = (GetMoneyActivity) args[0];
        View view = (View) args[1];
        getMoneyActivity.onRootClick(view);
        return null;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    private void showAccountText() {
        dispatchCall(new Object[]{this}, 9190186, -9190177, System.identityHashCode(this));
    }

    private boolean handleAmountTouch(View view, MotionEvent motionEvent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Boolean) dispatchCall(new Object[]{this, view, motionEvent}, -782025151, 782025157,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.appeal_form_character_hint)
                .substring(10, 11).length() - 1944493468);
    }

    private void formatAndHideKeyboard(View view) {
        dispatchCall(new Object[]{this, view}, -1830505566, 1830505569, System.identityHashCode(this));
    }

    private void onWalletBalanceChanged(WalletBalanceResult walletBalanceResult) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatchCall(new Object[]{this, walletBalanceResult}, -371473901, 371473911,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1690024940);
    }

    private void loadWalletBalanceFromIntent() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatchCall(new Object[]{this}, -965162749, 965162756,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.sticker_detection_new_guide_label)
                .substring(16, 17).length() - 985136563);
    }

    private void onRootClick(View view) {
        ClickTracker.trackLambdaClick(view);
        dispatchCall(new Object[]{this, view}, -1830505566, 1830505569, System.identityHashCode(this));
    }

    private void onCommitButtonClick(View view) {
        ClickTracker.trackLambdaClick(view);
        onCommitClick(view);
    }

    /**
     * 952961982 + -952961980 = 2 selects handleViewStateEvent, and its Unit is returned.
     */
    public static Unit dispatchViewState(GetMoneyActivity getMoneyActivity, GetMoneyViewModel.CashOutUiState cashOutUiState) {
        return (Unit) dispatchCall(new Object[]{getMoneyActivity, cashOutUiState}, 952961982, -952961980, (int) System.currentTimeMillis());
    }

    /**
     * 1947056406 + -1947056405 = 1 selects handlePayDepositResultEvent.
     */
    public static void dispatchPayDepositResult(GetMoneyActivity getMoneyActivity, String str, Bundle bundle) {
        dispatchCall(new Object[]{getMoneyActivity, str, bundle}, 1947056406, -1947056405, (int) System.currentTimeMillis());
    }

    /**
     * 1953809421 + -1953809421 = 0 reaches the default case, handleRootClick.
     */
    public static void dispatchRootClick(GetMoneyActivity getMoneyActivity, View view) {
        dispatchCall(new Object[]{getMoneyActivity, view}, 1953809421, -1953809421, (int) System.currentTimeMillis());
    }

    /**
     * -1633748804 + 1633748809 = 5 selects the editor action case. actionId is boxed for args and
     * also passed as salt, which does not affect the choice.
     */
    public static boolean dispatchEditorAction(GetMoneyActivity getMoneyActivity, TextView textView, int actionId, KeyEvent keyEvent) {
        return (Boolean) dispatchCall(new Object[]{getMoneyActivity, textView, Integer.valueOf(actionId), keyEvent}, -1633748804, 1633748809, actionId);
    }

    /**
     * -1268393800 + 1268393808 = 8 selects onAmountTouchEvent, which forwards to case 6.
     */
    public static boolean dispatchAmountTouch(GetMoneyActivity getMoneyActivity, View view, MotionEvent motionEvent) {
        return (Boolean) dispatchCall(new Object[]{getMoneyActivity, view, motionEvent}, -1268393800, 1268393808,
                (int) System.currentTimeMillis());
    }

    /**
     * 187934852 + -187934848 = 4 selects the loading state case.
     */
    public static void dispatchLoadingState(GetMoneyActivity getMoneyActivity, LoadingState loadingState) {
        dispatchCall(new Object[]{getMoneyActivity, loadingState}, 187934852, -187934848, (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from nameBytes.
    private static String buildName(int count, int offset, int start) {
        int index = start + 4;
        int value = offset * 3 + 118;
        int last = count * 3;
        byte[] source = nameBytes;
        byte[] chars = new byte[last + 1];
        int position;
        if (source == null) {
            value = last + -index;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes the running value as a byte, then subtracts the next table entry, so
        // the name is built as a chain of differences that stops once position reaches last.
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) makes each byte a char with high byte 0, so the name has
                // count * 3 + 1 chars.
                return new String(chars, 0);
            }
            position++;
            value += -source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
