package com.garterio.driver.module_home.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.components.dialog.CommonDialogFragment;
import com.components.slidebutton.CommonSlideButton;
import com.components.tooltip.CommonTooltip;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.view.BadgeView;
import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.utils.AppSecureUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.AddressHelper;
import app.AmountConverter;
import app.ArgusTracker;
import app.driver.CountdownTimerBuilder;
import app.driver.DaggerHomeOrderDetailComponent;
import app.driver.DecodeState3;
import app.driver.DialogActionParser;
import app.DialogEventRouter;
import app.DialogSelection;
import app.DriverEvent;
import app.EventTracker;
import app.FlowErrorStore;
import app.driver.LocationCheckUtil;
import app.LocationChecker;
import app.Logger3;
import app.driver.OneOffEmptyEvent;
import app.PerformanceTracker;
import app.ReflectionCache;
import app.driver.SavedStateProviderFactory;
import app.ScreenConfig;
import app.driver.TimeProvider;
import app.TopUpPayload;
import app.driver.VerificationState;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Inject;

@ScreenConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {
  private static final byte[] methodNameTable = {};
  private static final int methodNameOffset;
  private static int decodeRound;
  private static int decodeParity;
  private static int flowCounter;
  private static int flowParity;
  private static long decodeKey;

  static {
    methodNameOffset = 94;
    decodeRound = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    decodeKey = 5000594006932830002L;
  }

  @Inject
  public AmountConverter priceTransformer;
  @Inject
  public TimeProvider timeProvider;
  @Inject
  public ArgusTracker iArgus;
  HomeOrderDetailViewModel viewModel;
  @Inject
  public HomeOrderDetailViewModel.Factory viewModelFactory;
  @Inject
  public AddressHelper commonConfigProvider;
  @BindView(5472)
  ViewGroup bottomViewGroup;
  @BindView(5645)
  TextView distanceDisplay;
  @BindView(5403)
  AppBarLayout appbarBg;
  @BindView(5944)
  Toolbar maskToolbar;
  @BindView(6432)
  TextView title;
  @BindView(6434)
  TextView titleWithDistance;
  @BindView(6447)
  Toolbar toolbar;
  @BindView(6353)
  CustomStaticInfoView staticInfoView;
  @BindView(6311)
  CommonSlideButton slideBtn;
  @BindView(6581)
  View viewMask;
  @BindView(6580)
  View bottomBackground;
  @BindView(6154)
  ConstraintLayout recommendedLabel;
  @BindView(6155)
  BadgeView recommendedBadge;
  @BindView(6543)
  MaterialTextView pkProgressTimerText;
  @BindView(6147)
  ProgressBar pkProgressTimerBar;
  @BindView(6095)
  Group pkViewGroup;
  @BindView(6540)
  MaterialTextView pkStatusSubTitle;
  @BindView(6541)
  MaterialTextView pkStatusTitle;
  @BindView(6092)
  CommonTooltip pkTooltip;
  @BindView(5502)
  CommonButton btnPkQuit;
  @BindView(6038)
  NestedScrollView nsvDetailViewGroup;
  @BindView(5910)
  FrameLayout llBackground;
  @Inject
  public Logger3 appLogger;
  @Inject
  public EventTracker sensorTrackHandler;

  @Inject
  public PerformanceTracker firebasePerformanceTrack;

  @Inject
  public TimeProvider currentTimeProvider;

  @Inject
  public OrderFlowMonitor orderFlowMonitor;

  @Inject
  public FlowErrorStore orderPerfectRateMonitor;

  boolean canNavigate;
  private Unbinder unbinder;
  protected CompositeDisposable disposables;
  private final String keyAlpha = "OUTSTANDING_ORDER_DIALOG_REQUEST_KEY";
  private final String keyBeta = "OUTSTANDING_ORDER_DIALOG_TAG";
  private final String outstandingOrderNewDialogTag = "OUTSTANDING_ORDER_NEW_DIALOG_TAG";
  private final String labelSecondary = "OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY";
  private final String keyGamma = "ORDER_CONFLICT_DIALOG_TAG";
  private final String labelQuaternary = "ORDER_CONFLICT_DIALOG_REQUEST_KEY";
  private boolean hasShownDialog = false;
  private final StringBuilder messageBuilder = new StringBuilder();
  private boolean bottomReached = false;
  private BottomSheetDialog bottomSheetDialog = null;
  private Timer refreshTimer;
  private TimerTask refreshTimerTask;
  private final String keyDelta = "SHOW_2UPGRADE_DIALOG_REQUEST_KEY";
  private final String orderIdTag = "SHOW_2UPGRADE_DIALOG_REQUEST_KEY_TAG";
  private final String driverIdKey = "NEGATIVE_BALANCE_FOR_TAKING_ORDER_TAG";
  private final String eventName = "NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY";
  private CountdownTimerBuilder pollingHelper;
  private final Rect visibleRect = new Rect();
  private boolean hasNavigatedToPickup = false;
  private Handler handler;

  private final LocationChecker eventTracker = new LocationChecker(this);

  private final Function2<VerificationState, DialogSelection, Unit> dialogResultHandler =
      (state, selection) -> trackSensorEvent(state, selection);

  private Unit trackSensorEvent(VerificationState state, DialogSelection selection) {
    if (state instanceof VerificationState.Done) {
      DialogEventRouter.reportGpsDialogViewed(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    } else if (state instanceof VerificationState.Idle) {
      DialogEventRouter.reportGpsDialogCtaClicked(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    } else if (state instanceof VerificationState.Pending) {
      DialogEventRouter.reportGpsDialogDismissed(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    }
    return Unit.INSTANCE;
  }

  // Keeps the scroll content clear of the bottom panel by padding it with the panel's height
  private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      if (nsvDetailViewGroup != null)
        nsvDetailViewGroup.setPadding(0, 0, 0, bottom - top);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerHomeOrderDetailComponent.builder()
        .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
        .activityModule(new ActivityModule(this))
        .build()
        .inject(this);

    viewModel = new ViewModelProvider(this,
        new SavedStateProviderFactory(viewModelFactory, this, getIntent().getExtras()))
        .get(HomeOrderDetailViewModel.class);

    AppSecureUtil.banAccessNodeInfo(this);
    AppSecureUtil.securePage(this);
    setContentView(com.garterio.driver.module_home.R.layout.home_activity_order_detail);
    unbinder = ButterKnife.bind(this);

    bottomViewGroup.addOnLayoutChangeListener(layoutChangeListener);

    LocationCheckUtil.showLocationDialogs(
        getApplicationContext(),
        getSupportFragmentManager(),
        this,
        dialogResultHandler
    );

    registerCancelDepositResultListener();
    registerAccountSetupResultListener();

    setUpObservers();
    initListeners();

    getSupportFragmentManager().setFragmentResultListener(
        "TAX_STATUS_ORDER_BLOCKING",
        this,
        this::onTaxStatusResult
    );
    handler = new Handler(getMainLooper());
  }

  private void onTaxStatusResult(String requestKey, Bundle bundle) {
    if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY && canNavigate) {
      finish();
    }
  }

  private static void decodeString(int seed, char[] encodedChars, Object[] resultSlot)
  {
    try {
      DecodeState3 state = new DecodeState3();
      state.seed = seed;
      int length = encodedChars.length;
      long[] decodedValues = new long[length];
      state.index = 0;
      try {
        while (state.index < encodedChars.length) {
          int position = state.index;
          char encodedChar = encodedChars[state.index];
          Object[] transformArgs = new Object[3];
          transformArgs[2] = state;
          transformArgs[1] = state;
          transformArgs[0] = (int) encodedChar;
          Object transform = ReflectionCache.methodCache.get(-1257539990);
          if (transform == null) {
            char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int classGroup = 5 - KeyEvent.normalizeMetaState(0);
            float minVolume = AudioTrack.getMinVolume();
            Class clazz = (Class) ReflectionCache.loadClass(classKey, classGroup, 160 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte nameSeed = (byte) 0;
            byte nameOffset = (byte) nameSeed;
            transform = clazz.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(-1257539990, transform);
          }
          long value = (Long) ((Method) transform).invoke(null, transformArgs);
          decodedValues[position] = value ^ (decodeKey ^ 0xe481c42d411d33a0L);
          Object[] advanceArgs = {state, state};
          Object advance = ReflectionCache.methodCache.get(359500501);
          if (advance == null) {
            char classKey = (char) (35621 - TextUtils.indexOf("", '0'));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class clazz = (Class) ReflectionCache.loadClass(classKey,
                6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 134);
            byte nameSeed = (byte) 1;
            byte nameOffset = (byte) (nameSeed - 1);
            advance = clazz.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), Object.class, Object.class);
            ReflectionCache.methodCache.put(359500501, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < encodedChars.length) {
          decoded[state.index] = (char) (int) decodedValues[state.index];
          Object[] advanceArgs = {state, state};
          Object advance = ReflectionCache.methodCache.get(359500501);
          if (advance == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class clazz = (Class) ReflectionCache.loadClass((char) (35623
                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                5 - Color.red(0), TextUtils.lastIndexOf("", '0', 0, 0) + 136);
            byte nameSeed = (byte) 1;
            byte nameOffset = (byte) (nameSeed - 1);
            advance = clazz.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), Object.class, Object.class);
            ReflectionCache.methodCache.put(359500501, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        resultSlot[0] = new String(decoded);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static Object dispatch(Object[] args,int methodSignatureHash,int variantSeed,int callSiteHash){
        int invertedCallSite=~callSiteHash;
        int signatureKey=methodSignatureHash*217+variantSeed*-215+~(methodSignatureHash|callSiteHash)*216+(~variantSeed|methodSignatureHash|invertedCallSite)*-216+(~(methodSignatureHash|invertedCallSite)|variantSeed)*216;
        Object result = null;
        switch(signatureKey){
      case 1:result=dispatchTouchEvent2(args);break;
      case 2:result=dispatchActionEvent(args);break;
      case 3:result=dispatchPageEvent(args);break;
      case 4:result=showOutstandingOrderNewDialog(args);break;
      case 5:result=listenOrderConflictDialogResult(args);break;
      case 6:result=dispatchDialogResult(args);break;
      case 7:result=handleDialogAction(args);break;
      case 8:result=listenUpgradeDialogResult(args);break;
      case 9:result=navigateToOnboardingDeposit(args);break;
      case 10:result=showMaskingDialog(args);break;
      case 11:result=listenOutstandingOrderNewDialogResult(args);break;
      case 12:result=showCompleteAccountSetupDialog(args);break;
      case  13: {
    final HomeOrderDetailActivity activityRef = (HomeOrderDetailActivity)args[0];
    final com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel.ExpireEvent eventData = (com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel.ExpireEvent)args[1];
      {
    activityRef.runOnUiThread(() -> {activityRef.handleDialogState(eventData);});
  }

    break;
      }
      case 14:
      result=dispatchScreenEvent(args);break;
    case  15: {final HomeOrderDetailActivity hostActivity = (HomeOrderDetailActivity)args[0];
    final OneOffEmptyEvent pendingEvent = (OneOffEmptyEvent)args[1];{
      pendingEvent.consumeIfNotConsumed(() -> {
      return hostActivity.finishWithGenericError();});}break;}
      case 16:
      result=showGenericErrorSnackBar(args);break;
      case  17: {
    final HomeOrderDetailActivity owner = (HomeOrderDetailActivity)args[0];{
      result = (kotlin.Unit)dispatch(new Object[]{owner}, 1481035095, -1481035079, System.identityHashCode(owner));

  }
    break;
  }
      case 18:
      result=trackAndGoBack(args);break;
      case 19:
      result=returnCannotTakeOrderResult(args);break;
      case 20:
      result=dispatchCancelResult(args);break;
      case 21: {
    final HomeOrderDetailActivity safeHost = (HomeOrderDetailActivity)args[0];
    final DriverEvent driverEvent = (DriverEvent)args[1];
      {
    driverEvent.handleIfUnconsumed((Function1<TopUpPayload, Unit>) payload -> {return safeHost.openTopUpWebView(payload);});}
    break;
      }
      case 22:
      result=onFlagToggled(args);break;
      case 23:
      result=onDialogResult(args);break;
      case 24:
      result=dispatchPackageCheck(args);break;
      case 25:
      result=dispatchAppealResult(args);break;
      case 26:
      result=dispatchQuitPkEvent(args);break;
      case 27:
      result=dispatchTopUpResult(args);break;
      case 28:
      result=dispatchQuitPkResult(args);break;
      case 29:
      result=recordTouchTrace(args);break;
      case 30:
      result=handleResultAction(args);break;
      case 31:
      result=updateFooterViews(args);break;
      default :
      result=dispatchStatusResult(args);break;
        }
        return result;
    }
}
