/*
 * Shows one order's details to a driver before pick-up and lets the driver take it with a slide
 * button, returning outcomes to the caller through setResult extras. onCreate injects dependencies
 * with Dagger, gets HomeOrderDetailViewModel through SavedStateProviderFactory, binds views with
 * ButterKnife and registers fragment-result listeners for its dialogs. It then subscribes to the
 * view model's flows, LiveData and Rx streams, which drive the header, footer, dialogs, snackbars
 * and navigation. Many handlers go through the static dispatch method, whose switch key is the sum
 * of its first two int arguments, and most methods also advance shared static counters modulo 128.
 * A finished slide reaches onActive, which runs a location check and then startTakeOrder, while
 * EventBus subscribers close the screen when a push reports the same non-PK order as gone.
 */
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
import app.driver.CommonConfigStore;
import app.driver.CountdownTimerBuilder;
import app.driver.DaggerHomeOrderDetailComponent;
import app.driver.DecodeState3;
import app.driver.DialogActionParser;
import app.driver.GpsFailedDialogEventsKt;
import app.driver.EventTracker;
import app.driver.LocationCheckUtil;
import app.driver.DriverLogger;
import app.driver.OneOffEmptyEvent;
import app.driver.ReflectionCache;
import app.driver.SavedStateProviderFactory;
import app.driver.FragmentTracking;
import app.driver.TimeProvider;
import app.driver.VerificationState;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Inject;
import app.driver.Event;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListView;
import androidx.lifecycle.Lifecycle;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.activity.TopUpWebViewActivity;
import com.garterio.app_common.maskAddress.BottomMaskingDialog;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.global.driver.common.enums.SnackBarType;
import app.driver.HomeOrderDetailResultFunction;
import app.driver.HomeOrderDetailViewModelFunction;
import app.driver.HomeOrderRefreshAction;
import app.driver.HomeOrderResultHandler;
import app.driver.HomeOrderStateCallback;
import app.driver.HomeOrderTopUpHandler;
import androidx.lifecycle.FlowLiveDataConversions;
import app.driver.LocationDialogResult;
import app.driver.ObserveKt;
import app.driver.PickUpFooterMapper;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.StringPair;
import com.components.dialog.DialogData;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.driver.module_home.R;
import app.driver.LocationCheckResultLauncher;
import app.driver.SignQuitResponseMapper;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.Visibility;
import java.util.Locale;
import kotlin.Pair;
import android.graphics.drawable.Drawable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import com.garterio.app_common.customview.BadgeFlexboxLayout;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpScenario;
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI;
import com.garterio.driver.module_home.mvp.ui.behavior.TitleCollapseToAppBarCenterBehavior;
import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import com.garterio.global.driver.domain.price.PriceType;
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData;
import io.reactivex.disposables.Disposable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import androidx.core.content.res.ResourcesCompat;
import app.driver.EventSink;
import app.driver.PriceTransformer;
import app.driver.TimerTracker;
import app.driver.TopUpSheetEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import app.driver.OrderRecommendationBottomSheetBinding;
import app.driver.HomeOrderTouchListener;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ViewPropertyAnimator;
import com.garterio.app_common.entity.LeftButtonType;
import com.garterio.app_common.tracking.SensorsDataAction;
import com.garterio.global.driver.common.entity.OnboardingItem;
import app.driver.PayDepositResultListener;
import app.driver.AppLogger;
import app.driver.HomeOrderDetailActivityCallback;
import app.driver.WebNavigator;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import app.driver.AnalyticsEvent2;
import app.driver.OrderDetailAnalyticsEvent;
import app.driver.AnalyticsTracker;
import app.driver.DeviceInfoHelper;
import app.driver.EventDescriptor;
import app.driver.HomeOrderEventHandler;
import app.driver.LocationDialogHelper;
import app.driver.LastKnownLocationUtils;
import app.driver.OrderEventDataFiller;
import app.driver.OrderFlowReporter;
import app.driver.PushNotificationTypes;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import app.driver.FragmentLifecycleHooks;

/**
 * The activity is its own slide-button listener: onTouchDown hides the tooltips and onActive
 * starts the take-order flow. The FragmentTracking annotation turns tracking off for this screen.
 */
@FragmentTracking(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {
  private static final byte[] methodNameTable = {};
  private static final int methodNameOffset;
  private static int decodeRound;
  private static int decodeParity;
  private static int flowCounter;
  private static int flowParity;
  private static long decodeKey;

  static {
    // decodeKey is read by decodeString, which XORs it with a fixed constant and folds the result
    // into every decoded character. It is assigned once here and never changed afterwards.
    methodNameOffset = 94;
    decodeRound = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    decodeKey = 5000594006932830002L;
    // The other check counters' pairs start the same way (0 and 1); the merged pieces had lost the 1s.
    dispatchCursor = 1;
    dispatchIndex = 1;
    guardNext = 1;
  }

  @Inject
  public PriceTransformer priceTransformer;
  @Inject
  public TimeProvider timeProvider;
  /**
   * Read only in onDestroy. If reporting the pick-up order rate throws, the error is recorded here
   * through setScreenName together with the stack trace.
   */
  @Inject
  public AnalyticsTracker iArgus;
  /**
   * Assigned in onCreate through ViewModelProvider, so it is kept in this activity's
   * ViewModelStore and survives configuration changes. Nearly every handler calls it, and
   * getOrderInfo reads its orderInfo field directly.
   */
  HomeOrderDetailViewModel viewModel;
  @Inject
  public HomeOrderDetailViewModel.Factory viewModelFactory;
  @Inject
  public CommonConfigStore commonConfigProvider;
  /**
   * ButterKnife fills these fields in onCreate, after setContentView, and unbinder.unbind in
   * onDestroy releases them. View access is valid only between those two points.
   */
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
  /**
   * updateFooterViews sets its text and visibility. resetSlideButton animates it back after a
   * slide that does not go on to take the order.
   */
  @BindView(6311)
  CommonSlideButton slideBtn;
  /**
   * Shown while the UI state is anything other than Loaded, and hidden by handleUiState once
   * loaded data is bound.
   */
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
  /**
   * updateFooterViews shows and hides this group together with bottomBackground, according to the
   * footer's PK visibility.
   */
  @BindView(6095)
  Group pkViewGroup;
  @BindView(6540)
  MaterialTextView pkStatusSubTitle;
  @BindView(6541)
  MaterialTextView pkStatusTitle;
  @BindView(6092)
  CommonTooltip pkTooltip;
  /**
   * Enabled by updateFooterViews when quitting is allowed and disabled by onQuitButtonClick before
   * quitPk runs. Both go through dispatch key 14.
   */
  @BindView(5502)
  CommonButton btnPkQuit;
  /**
   * layoutChangeListener keeps its bottom padding equal to the bottom panel's height. Its scroll
   * position decides when the detail counts as read to the bottom.
   */
  @BindView(6038)
  NestedScrollView nsvDetailViewGroup;
  /**
   * bindTitleAndBackground sets its height to DetailState.getHeight(), the same number it gives
   * the title behaviors as their target scroll height.
   */
  @BindView(5910)
  FrameLayout llBackground;
  @Inject
  public DriverLogger appLogger;
  /**
   * Receives the screen's analytics: GPS dialog events, top-up sheet views, back taps and the
   * slide-to-take events.
   */
  @Inject
  public EventTracker sensorTrackHandler;

  /**
   * startTimer is called on it with the same key every time the window gains focus.
   */
  @Inject
  public TimerTracker firebasePerformanceTrack;

  /**
   * submitPickupLocation uses it for the current time and the uptime it sends with the distance
   * update.
   */
  @Inject
  public TimeProvider currentTimeProvider;

  @Inject
  public OrderFlowMonitor orderFlowMonitor;

  /**
   * Used once, in onDestroy, to report the view model's pick-up order list.
   */
  @Inject
  public OrderFlowReporter orderPerfectRateMonitor;

  /**
   * Copied from TaxBlock.getBlocked when a tax event arrives. While it is true, the tax dialog's
   * primary button closes the screen.
   */
  boolean canNavigate;
  private Unbinder unbinder;
  protected CompositeDisposable disposables;
  /**
   * These fields hold the same request keys and tags that the dialog methods below pass as inline
   * string literals. Changing a field alone does not change any dialog or listener.
   */
  private final String keyAlpha = "OUTSTANDING_ORDER_DIALOG_REQUEST_KEY";
  private final String keyBeta = "OUTSTANDING_ORDER_DIALOG_TAG";
  private final String outstandingOrderNewDialogTag = "OUTSTANDING_ORDER_NEW_DIALOG_TAG";
  private final String labelSecondary = "OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY";
  private final String keyGamma = "ORDER_CONFLICT_DIALOG_TAG";
  private final String labelQuaternary = "ORDER_CONFLICT_DIALOG_REQUEST_KEY";
  /**
   * updateNavigationIcon sets it to true when it removes the toolbar icon and to false otherwise.
   */
  private boolean hasShownDialog = false;
  /**
   * A reused buffer. recordTouchTrace clears it and refills it with x, y and size on every
   * ACTION_DOWN.
   */
  private final StringBuilder messageBuilder = new StringBuilder();
  /**
   * Becomes true once the detail's last view is fully visible, set by either
   * updateBottomReachedState or onDetailScrollChanged. Nothing sets it back, so the scroll
   * callback stops reporting after the first time.
   */
  private boolean bottomReached = false;
  /**
   * Built on the first tap on the recommended label and reused for every later tap.
   */
  private BottomSheetDialog bottomSheetDialog = null;
  /**
   * Cancelled and cleared in submitPickupLocation and in onDestroy. The null checks there let
   * either path run after the other without a second cancel.
   */
  private Timer refreshTimer;
  private TimerTask refreshTimerTask;
  private final String keyDelta = "SHOW_2UPGRADE_DIALOG_REQUEST_KEY";
  private final String orderIdTag = "SHOW_2UPGRADE_DIALOG_REQUEST_KEY_TAG";
  private final String driverIdKey = "NEGATIVE_BALANCE_FOR_TAKING_ORDER_TAG";
  private final String eventName = "NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY";
  /**
   * Cancelled and cleared in onDestroy when it is set.
   */
  private CountdownTimerBuilder pollingHelper;
  /**
   * A scratch rectangle that updateBottomReachedState fills through getHitRect. Keeping it as a
   * field lets every call reuse one Rect.
   */
  private final Rect visibleRect = new Rect();
  /**
   * Guards navigateToPickupSuccess so the routing screen opens at most once. It also makes
   * onReceivePushOrderPickupByOtherDriver ignore pushes from then on.
   */
  private boolean hasNavigatedToPickup = false;
  /**
   * A main-looper handler created as the last step of onCreate. onDestroy removes all its
   * callbacks and messages and then drops it.
   */
  private Handler handler;

  /**
   * Built with this activity during field initialisation, before onCreate runs. onActive uses it
   * to start the location check that comes before taking an order.
   */
  private final LocationCheckResultLauncher eventTracker = new LocationCheckResultLauncher(this);

  /**
   * Shared by LocationCheckUtil.showLocationDialogs in onCreate and by LocationDialogHelper in
   * showStateDialog, so GPS dialogs from both places report through trackSensorEvent.
   */
  private final Function2<VerificationState, LocationDialogResult, Unit> dialogResultHandler =
      (state, selection) -> trackSensorEvent(state, selection);

  /**
   * Maps each verification state to one GPS-dialog report, tagged with this screen's name and the
   * current order: Done sends viewed, Idle sends CTA clicked and Pending sends dismissed. Any
   * other state sends nothing. Unit is returned in every case so the method fits Function2.
   */
  private Unit trackSensorEvent(VerificationState state, LocationDialogResult selection) {
    if (state instanceof VerificationState.Done) {
      GpsFailedDialogEventsKt.reportGpsDialogViewed(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    } else if (state instanceof VerificationState.Idle) {
      GpsFailedDialogEventsKt.reportGpsDialogCtaClicked(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    } else if (state instanceof VerificationState.Pending) {
      GpsFailedDialogEventsKt.reportGpsDialogDismissed(sensorTrackHandler, "HomeOrderDetailActivity", selection, getOrderInfo());
    }
    return Unit.INSTANCE;
  }

  // Keeps the scroll content clear of the bottom panel by padding it with the panel's height
  private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Only the bottom padding changes. For a panel laid out from top 1620 to bottom 1800, the
      // scroll content gets 180 px of padding, so its last row can scroll clear of the panel. The
      // null check covers a layout pass after the views are unbound.
      if (nsvDetailViewGroup != null)
        nsvDetailViewGroup.setPadding(0, 0, 0, bottom - top);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Dagger injection must finish before the ViewModelProvider call below, because the factory
    // handed to it is an injected field.
    super.onCreate(savedInstanceState);
    DaggerHomeOrderDetailComponent.builder()
        .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
        .activityModule(new ActivityModule(this))
        .build()
        .inject(this);

    // The provider gets SavedStateProviderFactory with the injected factory, this activity and the
    // intent extras. If a view model is already stored for this activity, the provider returns
    // that one instead of building another.
    viewModel = new ViewModelProvider(this,
        new SavedStateProviderFactory(viewModelFactory, this, getIntent().getExtras()))
        .get(HomeOrderDetailViewModel.class);

    // Both security calls run before setContentView and before ButterKnife binds any view.
    AppSecureUtil.banAccessNodeInfo(this);
    AppSecureUtil.securePage(this);
    setContentView(com.garterio.driver.module_home.R.layout.home_activity_order_detail);
    // Binding has to follow setContentView, because ButterKnife looks the views up in the inflated
    // layout. Every later step in onCreate relies on bound views.
    unbinder = ButterKnife.bind(this);

    // From here on, every layout change of the bottom panel resets the scroll view's bottom
    // padding through layoutChangeListener.
    bottomViewGroup.addOnLayoutChangeListener(layoutChangeListener);

    // dialogResultHandler is passed here, so any GPS dialog shown at this point reports its events
    // through trackSensorEvent.
    LocationCheckUtil.showLocationDialogs(
        getApplicationContext(),
        getSupportFragmentManager(),
        this,
        dialogResultHandler
    );

    // These listeners are registered in onCreate, so they are in place again after the activity is
    // recreated, before a dialog with these request keys can deliver its result.
    registerCancelDepositResultListener();
    registerAccountSetupResultListener();

    // Observers are attached before initListeners. Both steps need the bound views and the view
    // model.
    setUpObservers();
    initListeners();

    // showTaxStatusBlockingDialog uses this same request key, so the tax dialog's button result
    // arrives in onTaxStatusResult.
    getSupportFragmentManager().setFragmentResultListener(
        "TAX_STATUS_ORDER_BLOCKING",
        this,
        this::onTaxStatusResult
    );
    // The handler is created last, after all observers and listeners are set up.
    handler = new Handler(getMainLooper());
  }

  /**
   * Closes the screen only when the primary button was pressed and the last TaxBlock event was
   * blocked. Any other action, or a state that was not blocked, keeps the screen open.
   */
  private void onTaxStatusResult(String requestKey, Bundle bundle) {
    if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY && canNavigate) {
      finish();
    }
  }

  /**
   * Turns an encoded char array into a String in two passes. The first pass sends each char, with
   * a DecodeState3 carrying the seed, through a reflectively loaded transform and XORs the result
   * with decodeKey and a fixed constant. The second pass narrows each long to a char. The result
   * is put in resultSlot[0]. Both reflective methods are looked up once and then kept in
   * ReflectionCache.methodCache under fixed int keys.
   */
  private static void decodeString(int seed, char[] encodedChars, Object[] resultSlot)
  {
    try {
      DecodeState3 state = new DecodeState3();
      state.key = seed;
      int length = encodedChars.length;
      long[] decodedValues = new long[length];
      state.index = 0;
      // Reflection wraps failures in InvocationTargetException. The catch below rethrows the cause
      // when there is one, so callers see the original exception rather than the wrapper.
      try {
        while (state.index < encodedChars.length) {
          int position = state.index;
          char encodedChar = encodedChars[state.index];
          Object[] transformArgs = new Object[3];
          transformArgs[2] = state;
          transformArgs[1] = state;
          transformArgs[0] = (int) encodedChar;
          // The transform method is looked up only on a cache miss. Later characters and later
          // calls to decodeString reuse the cached Method.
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
          // The transform returns a boxed Long. It is XORed with decodeKey and the constant, then
          // stored at this character's position.
          long value = (Long) ((Method) transform).invoke(null, transformArgs);
          decodedValues[position] = value ^ (decodeKey ^ 0xe481c42d411d33a0L);
          // The advance method gets the shared state twice. Only this call moves state.index
          // forward, since the loop body never changes the index directly, so the loop ends only
          // through it.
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
        // Second pass: each stored long keeps only its low 16 bits as a char. The index is reset
        // first and again moves forward only through the cached advance method.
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
        // Written only after both passes finish, so if an exception is thrown resultSlot[0] stays
        // unset.
        resultSlot[0] = new String(decoded);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable undeclared) {
      // rethrow lets checked exceptions leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * The switch key reduces to methodSignatureHash + variantSeed. Checked bit by bit over all eight
   * combinations of one bit from each input, the five weighted terms add up to m + v, and
   * callSiteHash cancels out. So dispatch(args, -74656514, 74656528, x) runs case 14 whatever x
   * is. Callers pass their own activity first in args. Every sum used in this class lies between 0
   * and 31, and any sum without its own case, 0 included, goes to dispatchStatusResult.
   */
  public static Object dispatch(Object[] args,int methodSignatureHash,int variantSeed,int callSiteHash){
        int invertedCallSite=~callSiteHash;
        // Example: 1375123163 and -1375123144 give 19, which selects returnCannotTakeOrderResult.
        // Int addition wraps on overflow, and because the identity holds bit by bit, the wrapped
        // sum still equals the switch key.
        int signatureKey=methodSignatureHash*217+variantSeed*-215+~(methodSignatureHash|callSiteHash)*216+(~variantSeed|methodSignatureHash|invertedCallSite)*-216+(~(methodSignatureHash|invertedCallSite)|variantSeed)*216;
        Object result = null;
        switch(signatureKey){
      case 1:result=dispatchTouchEvent(args);break;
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
      // Key 13 posts handleDialogState to the UI thread and leaves result null. args[1] must be an
      // ExpireEvent for the cast to succeed.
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
    // Key 15 hands finishWithGenericError to the event's consumeIfNotConsumed and leaves result
    // null.
    case  15: {final HomeOrderDetailActivity hostActivity = (HomeOrderDetailActivity)args[0];
    final OneOffEmptyEvent pendingEvent = (OneOffEmptyEvent)args[1];{
      pendingEvent.consumeIfNotConsumed(() -> {
      return hostActivity.finishWithGenericError();});}break;}
      case 16:
      result=showGenericErrorSnackBar(args);break;
      // Key 17 dispatches again with 1481035095 + -1481035079 = 16, so it ends in
      // showGenericErrorSnackBar and returns that method's Unit.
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
      // Key 21 passes openTopUpWebView to the event's handleIfUnconsumed as the StringPair
      // handler. The result stays null.
      case 21: {
    final HomeOrderDetailActivity safeHost = (HomeOrderDetailActivity)args[0];
    final Event driverEvent = (Event)args[1];
      {
    driverEvent.handleIfUnconsumed((Function1<StringPair, Unit>) payload -> {return safeHost.openTopUpWebView(payload);});}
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
      result=onQuitPkEvent(args);break;
      case 27:
      result=dispatchTopUpResult(args);break;
      case 28:
      result=onQuitPkResult(args);break;
      case 29:
      result=recordTouchTrace(args);break;
      case 30:
      result=handleAppealStatic(args);break;
      case 31:
      result=updateFooterViews(args);break;
      // Every key without its own case, including 0 from handleOrderStatusResult, is treated as a
      // DispatchStatusResult call.
      default :
      result=dispatchStatusResult(args);break;
        }
        return result;
    }

    /**
     * dispatchSlot and dispatchCursor are static, so every instance of the activity shares them.
     * Handlers add a constant to one of them and store the sum modulo 128 in the other. Their
     * values therefore depend on the order of earlier calls, not on the order shown.
     */
    private static int dispatchSlot;
    private static int dispatchCursor;
    private static long dispatchSeed;
    private String pageNameKey;
    private String sourceKey;
    private String trackingTag;
    private StringBuilder logBuilder;
    private String logTag;
    private String dialogTag;
    private boolean layoutChanged;
    boolean isPageActive;

    /**
     * Connects every view-model stream to its handler. Flows go through ObserveKt.observe with
     * this activity and a minimum lifecycle state, LiveData through observe(this), and Rx
     * subscriptions through addDisposable, so clearDisposables ends them in onDestroy. The lambdas
     * call back through the captured homeOrderDetailActivity, and several route through dispatch
     * keys instead of calling a method directly.
     */
    private void setUpObservers() {
        int i = 2 % 2;
        HomeOrderDetailActivity homeOrderDetailActivity = this;
        // The UI state is the only flow here observed with Lifecycle.State.CREATED. Every other
        // ObserveKt.observe call in this method uses STARTED.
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
        // Distance text is written straight into distanceDisplay. bindTitleAndBackground decides
        // whether that view is visible.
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
        // Result and function values are handled by separate callback objects, each constructed
        // with this activity.
        ObserveKt.observe(viewModel.getResultFlow(), this, Lifecycle.State.STARTED, new HomeOrderDetailResultFunction(this));
        ObserveKt.observe(viewModel.getFunctionFlow(), this, Lifecycle.State.STARTED, new HomeOrderDetailViewModelFunction(this));
        // Navigation-icon flags go to updateNavigationIcon. The branch taken by the counter check
        // makes no difference to which method receives the flag.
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
                // The keys add up to 10, so an appeal-submitted emission shows the bottom masking
                // dialog through showMaskingDialog and returns its Unit.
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
                // The sum is 21, so each driver event reaches case 21, which opens the top-up web
                // view with the event's StringPair.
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
            // Refresh events are handled by giving HomeOrderTopUpHandler to the event's
            // handleIfUnconsumed.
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
            // The sum is 15, so order events reach case 15, which closes the screen through
            // finishWithGenericError with a generic error result.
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
            // One-off events go to handleRefreshEvent, which gives HomeOrderRefreshAction to
            // consumeIfNotConsumed.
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
                // The sum 28 selects onQuitPkResult, so an error event shows the
                // deposit-withdrawal-canceled success snackbar through showCanceledSnackBar.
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
            // Toast events carry a Pair of message and network flag. showMessage uses the flag to
            // pick which snackbar is shown.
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
            // Detail events lead to the top-up amount dialog through handleDetailState and then
            // showTopUpDialog.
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
            // Error-flow values are ExpireEvents. showOrderDetailError sends them through key 13
            // to handleDialogState on the UI thread.
            return homeOrderDetailActivity.showOrderDetailError(error);
        });
        ObserveKt.observe(viewModel.getDetailStateFlow(), this, Lifecycle.State.STARTED, detailState -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 59;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            // A Completed update finishes the screen with a sign-quit result, and a ShowMessage
            // update is passed on through key 13.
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
            // Every price-detail emission opens the price detail route, with the emitted OrderInfo
            // stored under order_info.
            ARouter.getInstance().build("/home/PriceDetailActivity").withSerializable("order_info", orderInfo).navigation();
            Unit unit = Unit.INSTANCE;
            int i5 = dispatchCursor + 125;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
            return unit;
        });
        ObserveKt.observe(viewModel.getResultHandlerFlow(), this, Lifecycle.State.STARTED, new HomeOrderResultHandler(this));
        // Rx subscriptions are gathered in disposables, which clearDisposables disposes in
        // onDestroy. Unlike the LiveData and flow observers here, they are not tied to this
        // activity's lifecycle.
        addDisposable(viewModel.getStateObservable().subscribe(errorEvent -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 39;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            // Error events are moved to the UI thread before showStateMessage touches any view.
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
            // Refresh-state values go through key 22 to onFlagToggled, where true animates the
            // slide button back.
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
            // Loading-observable values go through key 26 to onQuitPkEvent, where true logs and
            // finishes the screen and false does nothing.
            homeOrderDetailActivity.updateLoadingFlag(flag);
            if (i4 != 0) {
                throw null;
            }
        }));
        // asLiveData turns the loading flow into LiveData observed with this activity, so the
        // loading dialog is toggled only while this activity is active.
        FlowLiveDataConversions.asLiveData(viewModel.getLoadingFlow()).observe(this, flag -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 57;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.toggleLoadingDialog(flag);
            int i5 = dispatchCursor + 31;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        FlowLiveDataConversions.asLiveData(viewModel.getButtonStateFlow()).observe(this, buttonState -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 21;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            // Both the Reset and Message button states end in navigateToPickupSuccess; Reset
            // passes an empty message.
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
        // true collapses the pick-up address in staticInfoView and false expands it.
        ObserveKt.observe(viewModel.getStaticInfoFlow(), this, Lifecycle.State.STARTED, visible -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 1;
            dispatchSlot = i3 % 128;
            if (!(!(i3 % 2 == 0))) return homeOrderDetailActivity.setStaticInfoVisible(visible);
            homeOrderDetailActivity.setStaticInfoVisible(visible);
            throw null;
        });
        // Opens the drive route screen with the order, the address index and the road restriction
        // info.
        ObserveKt.observe(viewModel.getRouteFlow(), this, Lifecycle.State.STARTED, route -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 105;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            Postcard postcard = ARouter.getInstance().build("/home/DriveRouteSDKActivity")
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

    /**
     * Every state other than Loaded shows the mask over the content. Loaded hides the mask and
     * binds the detail and its item list through bindDetailData, which rebuilds the header and
     * registers another tooltip observer on each call.
     */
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

    /**
     * Sets the distance text only. bindTitleAndBackground decides whether distanceDisplay is
     * visible.
     */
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

    /**
     * The keys add up to 31, so the footer state reaches updateFooterViews. Reflection failures
     * while the last argument is built are rethrown undeclared.
     */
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

    /**
     * Forwards an appeal result: the keys add up to 30, which is handleAppealStatic. That method
     * sets the result or shows the warning, then finishes.
     */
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

    /**
     * false removes the toolbar's navigation icon and sets hasShownDialog. true only clears the
     * flag and does not put an icon back; bindTitleAndBackground is what sets the back arrow.
     */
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

    /**
     * Case 10: shows BottomMaskingDialog with the fixed tag BOTTOM_MASKING_DIALOG through this
     * activity's fragment manager. The Unit argument carries no data.
     */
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

    /**
     * Both arms of the conditional pass FromSource.PICKUP, so the web view always starts with the
     * pickup source and with the StringPair from the driver event.
     */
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

    private void handleTopUpEvent(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed(new HomeOrderTopUpHandler(this));
        int i1 = dispatchCursor + 79;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Wraps the top-up result in HomeOrderDetailResult.SettleBalance, returns it with RESULT_OK
     * and closes the screen. It is reached through case 27, from dispatchTopUpResult.
     */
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
        // setResult has to run before finish, so that the caller receives this intent.
        setResult(RESULT_OK, intent);
        finish();
        Unit unit = Unit.INSTANCE;
        int i2 = dispatchCursor + 33;
        dispatchSlot = i2 % 128;
        if (!(i2 % 2 != 0)) return unit;
        throw null;
    }

    /**
     * The keys add up to 19, so returnCannotTakeOrderResult runs with the generic error text and
     * WARNING and stores a CannotTakeOrderFromDelayComm result with RESULT_OK. The finish call
     * that follows returns that result to the caller.
     */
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

    /**
     * Case 16: shows a warning snackbar with the generic error text and warning icon. It is
     * reached from key 17, which handleInitEvent and observeState use.
     */
    private static Object showGenericErrorSnackBar(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        int i = 2 % 2;
        CommonSnackBarType type = CommonSnackBarType.WARNING;
        int messageRes = R.string.app_common_generic_error_message;
        new SnackBarManager(activity, new SnackBarData(type, activity.getString(messageRes), R.drawable.alerts_warning_outline_thick, null)).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 125;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 47 / 0;
        }
        return unit;
    }

    /**
     * Case 28: the success snackbar runs only through the event's consumeIfNotConsumed. The method
     * returns null rather than Unit.
     */
    private static Object onQuitPkResult(Object[] args) {
        final HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        OneOffEmptyEvent event = (OneOffEmptyEvent) args[1];
        int i = 2 % 2;
        event.consumeIfNotConsumed(() -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 29;
            dispatchSlot = i4 % 128;
            if (i4 % 2 != 0) {
                activity.showCanceledSnackBar();
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = activity.showCanceledSnackBar();
            int i5 = dispatchCursor + 111;
            dispatchSlot = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 38 / 0;
            }
            return unit;
        });
        int i1 = dispatchCursor + 69;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 51 / 0;
        }
        return null;
    }

    /**
     * Shows a SUCCESS snackbar with the deposit-withdrawal-canceled text and the tick icon.
     */
    private Unit showCanceledSnackBar() {
        int i = 2 % 2;
        CommonSnackBarType type = CommonSnackBarType.SUCCESS;
        int messageRes = R.string.order_hall_deposit_withdrawal_canceled;
        new SnackBarManager(this, new SnackBarData(type, getString(messageRes), R.drawable.status_tick_outline_thick, null)).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 87;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        return unit;
    }

    /**
     * Unwraps the toast event through handleIfUnconsumed and sends the Pair to showPairMessage.
     */
    private void observeToastEvents(Event event) {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        event.handleIfUnconsumed((Function1<Pair, Unit>) pair -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 93;
            dispatchSlot = i4 % 128;
            if (i4 % 2 != 0) {
                activity.showPairMessage(pair);
                ((Object) null).hashCode();
                throw null;
            }
            return activity.showPairMessage(pair);
        });
        int i1 = dispatchSlot + 33;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Casts the pair's first value to String and its second to Boolean. A pair holding other types
     * fails with ClassCastException before anything is shown.
     */
    private Unit showPairMessage(Pair pair) {
        int i = 2 % 2;
        int i1 = dispatchCursor + 41;
        dispatchSlot = i1 % 128;
        Unit unit;
        if (i1 % 2 != 0) {
            showMessage((String) pair.getFirst(), (Boolean) pair.getSecond());
            unit = Unit.INSTANCE;
            int i2 = 22 / 0;
        } else {
            showMessage((String) pair.getFirst(), (Boolean) pair.getSecond());
            unit = Unit.INSTANCE;
        }
        int i3 = dispatchCursor + 103;
        dispatchSlot = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private void observeDetailEvents(Event event) {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        event.handleIfUnconsumed((Function1<HomeOrderDetailViewModel.ToastEvent, Unit>) toastEvent -> {
            int i3 = 2 % 2;
            int i4 = dispatchSlot + 91;
            dispatchCursor = i4 % 128;
            if (i4 % 2 == 0) {
                activity.handleDetailState(toastEvent);
                throw null;
            }
            return activity.handleDetailState(toastEvent);
        });
        int i1 = dispatchCursor + 113;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Opens the top-up amount dialog for the event, then returns null to the handleIfUnconsumed
     * callback.
     */
    private Unit handleDetailState(HomeOrderDetailViewModel.ToastEvent toastEvent) {
        int i = 2 % 2;
        int i1 = dispatchCursor + 101;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
        showTopUpDialog(toastEvent);
        if (i2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The keys add up to 13, so the expire event is posted to the UI thread and handled by
     * handleDialogState.
     */
    private Unit showOrderDetailError(HomeOrderDetailViewModel.ExpireEvent expireEvent) {
        try {
            int i = 2 % 2;
            int i1 = dispatchCursor + 1;
            dispatchSlot = i1 % 128;
            int i2 = i1 % 2;
            dispatch(new Object[]{this, expireEvent}, 1901915851, -1901915838, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.app_common_10).substring(4, 5).length() + 1748126269);
            Unit unit = Unit.INSTANCE;
            int i3 = dispatchSlot + 23;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A Completed update returns a sign-quit success built from the order id and price, then
     * closes the screen. A ShowMessage update goes to dispatch key 13. Any other update does
     * nothing.
     */
    private Unit handleNavigationEvent(HomeOrderDetailViewModel.OrderInfoUpdate update) {
        try {
            int i = 2 % 2;
            int i1 = dispatchCursor + 37;
            dispatchSlot = i1 % 128;
            if (i1 % 2 != 0) {
                boolean isCompleted = update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.Completed;
                ((Object) null).hashCode();
                throw null;
            }
            if (update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.Completed) {
                HomeOrderDetailViewModel.OrderInfoUpdate.Completed completed = (HomeOrderDetailViewModel.OrderInfoUpdate.Completed) update;
                Intent intent = new Intent();
                // This seed is the length of a one-char substring plus 53046, so it is 53047
                // whenever the string has at least 55 chars. Together with the same 24-char table,
                // these are the inputs that handleAppealStatic and returnCannotTakeOrderResult
                // pass when they build their extra key.
                int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.fleet_wallet_notice_banner_content).substring(54, 55).length() + 53046;
                char[] encoded = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65',
                        '\ucc30', '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a',
                        '\u1508', '\ue5c2', '\ub48a', '\u7b50', '\u4a61', '\u192f'};
                Object[] decoded = new Object[1];
                decodeString(key, encoded, decoded);
                intent.putExtra(((String) decoded[0]).intern(), SignQuitResponseMapper.toSignQuitSuccess(completed.getId(), completed.getPrice()));
                // The extra carries the completed order's id and price, and finish() right after
                // hands it to the caller, so the result must be set before closing.
                setResult(RESULT_OK, intent);
                finish();
            } else if (update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.ShowMessage) {
                // The sum is 13 again, the same route that showOrderDetailError takes.
                dispatch(new Object[]{this, ((HomeOrderDetailViewModel.OrderInfoUpdate.ShowMessage) update).getMessage()}, 1901915851, -1901915838, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.app_common_10).substring(4, 5).length() + 1748126269);
                int i2 = dispatchCursor + 85;
                dispatchSlot = i2 % 128;
                int i3 = i2 % 2;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a dialog from the result's dialog fields with no negative button, shows it at once
     * under the result's tag, then listens on its request key. setFragmentResultListener replaces
     * any earlier listener for the same key, so a repeated result still leaves only one listener.
     */
    private Unit showDialogEvent(HomeOrderDetailViewModel.OrderStatusResult result) {
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String title = result.getDialog().getTitle();
        String message = result.getDialog().getMessage();
        String positiveText = result.getDialog().getPositiveText();
        boolean cancelable = result.getDialog().isCancelable();
        factory.newInstance(new DialogData(title, message, positiveText, null, cancelable, result.getDialog().getIcon()), result.getRequestKey())
                .showNow(getSupportFragmentManager(), result.getTag());
        final HomeOrderDetailActivity activity = this;
        getSupportFragmentManager().setFragmentResultListener(result.getRequestKey(), this, (requestKey, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 95;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            // The sum is 23, so onDialogResult tells the view model that the dialog with this tag
            // was dismissed.
            dispatch(new Object[]{activity, result, requestKey, bundle}, -1036640760, 1036640783, System.identityHashCode(activity));
            int i5 = dispatchSlot + 73;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchCursor + 43;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Case 23: whatever action the bundle carries, the view model only receives the tag through
     * onDialogDismissed. The method returns null.
     */
    private static Object onDialogResult(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        HomeOrderDetailViewModel.OrderStatusResult result = (HomeOrderDetailViewModel.OrderStatusResult) args[1];
        String requestKey = (String) args[2];
        Bundle bundle = (Bundle) args[3];
        int i = 2 % 2;
        int i1 = dispatchSlot + 29;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            activity.viewModel.onDialogDismissed(result.getTag());
            int i2 = 61 / 0;
        } else {
            activity.viewModel.onDialogDismissed(result.getTag());
        }
        int i3 = dispatchSlot + 123;
        dispatchCursor = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 1 / 0;
        }
        return null;
    }

    /**
     * Shows prebuilt snackbar data unchanged. Case 2 reaches it through dispatchActionEvent.
     */
    private Unit showSnackBar(SnackBarData snackBarData) {
        int i = 2 % 2;
        new SnackBarManager(this, snackBarData).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 113;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Moves handling to runOnUiThread, so the view work runs on the main thread whichever thread
     * the Rx subscription delivers on.
     */
    private void observeStateOnUiThread(HomeOrderDetailViewModel.ErrorEvent errorEvent) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 81;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            activity.showStateMessage(errorEvent);
            int i5 = dispatchSlot + 125;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 87 / 0;
            }
        });
        int i1 = dispatchSlot + 17;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Maps the error kind to text: supplement car info, order unavailable, network error, generic
     * error, or the custom message. Any other kind yields an empty string.
     */
    private void showStateMessage(HomeOrderDetailViewModel.ErrorEvent errorEvent) {
        int i = 2 % 2;
        int i1 = dispatchSlot + 45;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        String string;
        if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.SupplementCarInfo) {
            int i3 = dispatchCursor + 107;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            string = getString(R.string.home_supplement_car_info);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.OrderUnavailable) {
            string = getString(R.string.home_order_unavailable);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.NetworkError) {
            int i3 = dispatchSlot + 31;
            dispatchCursor = i3 % 128;
            if (i3 % 2 == 0) {
                string = getString(R.string.app_common_network_error_dialog_description);
                int i4 = 67 / 0;
            } else {
                string = getString(R.string.app_common_network_error_dialog_description);
            }
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.GenericError) {
            string = getString(R.string.app_common_generic_error_message);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.CustomMessage) {
            string = ((HomeOrderDetailViewModel.ErrorEvent.ErrorKind.CustomMessage) errorEvent.getKind()).getMessage();
        } else {
            string = "";
        }
        // When isDialog is set, the text goes through key 19 to returnCannotTakeOrderResult, which
        // replaces an empty text with the generic message and sets RESULT_OK without finishing.
        // Otherwise showSnackBar2 shows it, and that method skips an empty text entirely.
        if (errorEvent.isDialog()) {
            dispatch(new Object[]{this, string, errorEvent.getType()}, 1375123163, -1375123144, System.identityHashCode(this));
            int i3 = dispatchCursor + 23;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
        } else {
            showErrorSnackBar(string, errorEvent.getType());
            int i3 = dispatchSlot + 55;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void updateRefreshState(Boolean flag) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        runOnUiThread(() -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 101;
                dispatchSlot = i3 % 128;
                if (i3 % 2 != 0) {
                    dispatch(new Object[]{activity, flag}, 1492574348, -1492574326, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{activity, flag}, 1492574348, -1492574326, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
                int i4 = dispatchCursor + 3;
                dispatchSlot = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 76 / 0;
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        int i1 = dispatchCursor + 105;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 22: true animates the slide button back, and false leaves it alone. Returns null.
     */
    private static Object onFlagToggled(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        Boolean flag = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = dispatchSlot + 101;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            flag.booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        if (flag) {
            int i2 = dispatchSlot + 77;
            dispatchCursor = i2 % 128;
            int i3 = i2 % 2;
            activity.resetSlideButton();
        }
        int i4 = dispatchSlot + 109;
        dispatchCursor = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    private void updateLoadingFlag(Boolean flag) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        runOnUiThread(() -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 35;
                dispatchSlot = i3 % 128;
                int i4 = i3 % 2;
                dispatch(new Object[]{activity, flag}, -1837578320, 1837578346, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(21) + 1097724779);
                int i5 = dispatchCursor + 121;
                dispatchSlot = i5 % 128;
                int i6 = i5 % 2;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        int i1 = dispatchSlot + 1;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case 26: true logs and finishes without setting a result, and false does nothing. Returns
     * null.
     */
    private static Object onQuitPkEvent(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        Boolean flag = (Boolean) args[1];
        int i = 2 % 2;
        if (flag) {
            int i1 = dispatchSlot + 99;
            dispatchCursor = i1 % 128;
            int i2 = i1 % 2;
            activity.appLogger.debug("Called signQuitPkEvent()");
            activity.finish();
            int i3 = dispatchSlot + 5;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    /**
     * true shows the loading dialog and false hides it, using the base activity's methods.
     */
    private void toggleLoadingDialog(Boolean show) {
        int i = 2 % 2;
        int i1 = dispatchSlot + 109;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        if (show) {
            int i3 = dispatchSlot + 49;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
        int i5 = dispatchSlot + 53;
        dispatchCursor = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reset and Message both navigate to pick-up success; any other button state does nothing.
     */
    private void handleActionEvent(HomeOrderDetailViewModel.ButtonStateEvent event) {
        int i = 2 % 2;
        if (event instanceof HomeOrderDetailViewModel.ButtonStateEvent.Reset) {
            navigateToPickupSuccess("");
        } else if (event instanceof HomeOrderDetailViewModel.ButtonStateEvent.Message) {
            int i1 = dispatchCursor + 83;
            dispatchSlot = i1 % 128;
            int i2 = i1 % 2;
            navigateToPickupSuccess(((HomeOrderDetailViewModel.ButtonStateEvent.Message) event).getMessage());
        }
        int i3 = dispatchSlot + 53;
        dispatchCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The parameter means collapse: true collapses the pick-up address and false expands it.
     */
    private Unit setStaticInfoVisible(Boolean collapse) {
        int i = 2 % 2;
        int i1;
        if (collapse) {
            int i2 = dispatchCursor + 43;
            dispatchSlot = i2 % 128;
            int i3 = i2 % 2;
            staticInfoView.collapsePickUpAddress();
            i1 = dispatchCursor + 19;
            dispatchSlot = i1 % 128;
        } else {
            staticInfoView.expandPickUpAddress();
            i1 = dispatchSlot + 47;
            dispatchCursor = i1 % 128;
        }
        int i4 = i1 % 2;
        return Unit.INSTANCE;
    }

    /**
     * Case 31: applies a FooterState to the footer in two independent parts, the PK queue panel
     * and the slide button. Each part changes only on Visible or Hidden, so any other Visibility
     * leaves that part as it was. The state is logged first.
     */
    private static Object updateFooterViews(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        PickUpFooterMapper.FooterState state = (PickUpFooterMapper.FooterState) args[1];
        int i = 2 % 2;
        activity.appLogger.info("HomeOrderDetailActivity", "initFooter: " + state);
        if (state.getPkViewGroupVisibility() instanceof Visibility.Visible) {
            int i1 = dispatchSlot + 53;
            dispatchCursor = i1 % 128;
            int i2 = i1 % 2;
            // The group and the bottom background are always shown or hidden together.
            activity.pkViewGroup.setVisibility(View.VISIBLE);
            activity.bottomBackground.setVisibility(View.VISIBLE);
            PickUpFooterMapper.QueuingInfo value = (PickUpFooterMapper.QueuingInfo) ((Visibility.Visible) state.getPkViewGroupVisibility()).getValue();
            // The countdown is formatted with Locale.US, so its digits stay ASCII whatever the
            // device locale is.
            activity.pkProgressTimerText.setText(String.format(Locale.US, activity.getString(R.string.home_pk_time_text_format), Integer.valueOf(value.getCountdown())));
            activity.pkProgressTimerBar.setProgress(value.getProgress());
            activity.pkStatusTitle.setText(value.getHeaderText());
            activity.pkStatusSubTitle.setText(value.getDescriptionText());
            if (!value.getCanQuitPk()) {
                activity.btnPkQuit.setVisibility(View.GONE);
            } else {
                int i3 = dispatchCursor + 83;
                dispatchSlot = i3 % 128;
                int i4 = i3 % 2;
                // onQuitPkShown is reported on every footer update that allows quitting, not only
                // on the first one.
                activity.viewModel.onQuitPkShown();
                activity.btnPkQuit.setVisibility(View.VISIBLE);
                // The sum is 14, so dispatchScreenEvent enables the quit button after it is made
                // visible, undoing the disable done by onQuitButtonClick.
                dispatch(new Object[]{activity, activity.btnPkQuit, Boolean.valueOf(value.getCanQuitPk())}, -74656514, 74656528, System.identityHashCode(activity));
            }
        } else if (state.getPkViewGroupVisibility() instanceof Visibility.Hidden) {
            activity.pkViewGroup.setVisibility(View.GONE);
            activity.bottomBackground.setVisibility(View.GONE);
        }
        if (state.getSideButtonVisibility() instanceof Visibility.Visible) {
            activity.slideBtn.setVisibility(View.VISIBLE);
            // The slide button's label is the Visible value, cast to String.
            activity.slideBtn.setText((String) ((Visibility.Visible) state.getSideButtonVisibility()).getValue());
        } else if (state.getSideButtonVisibility() instanceof Visibility.Hidden) {
            int i5 = dispatchSlot + 23;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                activity.slideBtn.setVisibility(99);
            } else {
                activity.slideBtn.setVisibility(View.GONE);
            }
        }
        return null;
    }

    private static long dispatchToken;

    // Hands the appeal result back to the caller (or shows a warning) and closes the screen.
    private static Object handleAppealStatic(Object[] args)
    {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        HomeOrderDetailViewModel.AppealResult event = (HomeOrderDetailViewModel.AppealResult) args[1];
        int r0 = 2 % 2;
        int r1 = dispatchSlot + 23;
        int r2 = r1 % 128;
        dispatchCursor = r2;
        int r3 = r1 % 2;
        if (r3 == 0) {
            boolean cannot = event instanceof HomeOrderDetailViewModel.AppealResult.CannotViewAppeal;
            ((Object) null).hashCode();
            throw null;
        }
        // A CannotViewAppeal result goes back to the caller as a CannotViewOrder extra with
        // RESULT_OK. ShowWarning shows a warning snackbar instead. Any other result sets
        // nothing, and every path closes the screen.
        if (event instanceof HomeOrderDetailViewModel.AppealResult.CannotViewAppeal) {
            Intent intent = new Intent();
            HomeOrderDetailViewModel.AppealResult.CannotViewAppeal cannot = (HomeOrderDetailViewModel.AppealResult.CannotViewAppeal) event;
            String message = cannot.getMessage();
            HomeOrderDetailResult.CannotViewOrder result = new HomeOrderDetailResult.CannotViewOrder(message, cannot.getReason());
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the seed is -16724169 +
            // 16777216 = 53047, the same seed that returnCannotTakeOrderResult computes.
            int seed = -16724169 - Color.rgb(0, 0, 0);
            char[] data = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65', '\ucc30', '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a', '\u1508', '\ue5c2', '\ub48a', '\u7b50', '\u4a61', '\u192f'};
            Object[] objArr = new Object[1];
            // The extra key is decoded at runtime.
            decodeString(seed, data, objArr);
            intent.putExtra(((String) objArr[0]).intern(), result);
            // The caller reads the extra only on this path.
            instance.setResult(RESULT_OK, intent);
        } else {
            if (event instanceof HomeOrderDetailViewModel.AppealResult.ShowWarning) {
                int r6 = r2 + 93;
                int r7 = r6 % 128;
                dispatchSlot = r7;
                int r8 = r6 % 2;
                // The sum is 19, so returnCannotTakeOrderResult stores the warning text as a
                // CannotTakeOrderFromDelayComm result with RESULT_OK. The finish below returns it
                // to the caller.
                dispatch(new Object[]{instance, ((HomeOrderDetailViewModel.AppealResult.ShowWarning) event).getMessage(), SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(instance));
            }
        }
        instance.finish();
        return null;
    }

    /**
     * Starts the named performance timer every time focus is gained, so coming back from a dialog
     * or another app starts it again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        int r1 = 2 % 2;
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int r0 = dispatchSlot;
            int r2 = r0 + 81;
            dispatchCursor = r2 % 128;
            int r3 = r2 % 2;
            firebasePerformanceTrack.startTimer("key_app_start_performance");
        }
        int r02 = dispatchSlot;
        int r04 = r02 + 45;
        dispatchCursor = r04 % 128;
        int r05 = r04 % 2;
        if (r05 == 0) {
            throw null;
        }
    }

    /**
     * Creates the CompositeDisposable on first use, and again on the first use after
     * clearDisposables has cleared the field.
     */
    private void addDisposable(Disposable disposable)
    {
        int r0 = 2 % 2;
        int r1 = dispatchSlot;
        int r2 = r1 + 55;
        dispatchCursor = r2 % 128;
        int r3 = r2 % 2;
        if (r3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
            int r4 = dispatchSlot + 111;
            dispatchCursor = r4 % 128;
            int r5 = r4 % 2;
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes every collected subscription. Nulling the field makes a later addDisposable
     * start a new container.
     */
    private void clearDisposables()
    {
        int r0 = 2 % 2;
        int r1 = dispatchCursor;
        int r2 = r1 + 25;
        dispatchSlot = r2 % 128;
        int r3 = r2 % 2;
        CompositeDisposable disposable = disposables;
        if (disposable != null) {
            disposable.clear();
            disposables = null;
        }
        int r4 = dispatchSlot + 119;
        dispatchCursor = r4 % 128;
        int r5 = r4 % 2;
        if (r5 == 0) {
            int cond = 49 / 0;
        }
    }

    /**
     * Binds one loaded detail: header and background first, then the static info rows, then a
     * tooltip observer. Last, it posts the bottom-reached check. Every Loaded state calls it
     * again, so each call adds one more tooltip observer.
     */
    private void bindDetailData(HomeOrderDetailViewModel.DetailState detailState, List<PickUpStaticInfoUI> staticInfos)
    {
        int r2 = 2 % 2;
        bindTitleAndBackground(detailState);
        staticInfoView.setOrderTakingData(staticInfos);
        HomeOrderDetailActivity activity = this;
        ObserveKt.observe(viewModel.tooltipEvents(), this, Lifecycle.State.STARTED, type -> {
            int t0 = 2 % 2;
            int t1 = dispatchSlot + 59;
            dispatchCursor = t1 % 128;
            int t2 = t1 % 2;
            Unit unit = activity.showTooltipFor(type);
            if (t2 == 0) {
                int t3 = 25 / 0;
            }
            int t4 = dispatchSlot + 3;
            dispatchCursor = t4 % 128;
            if (t4 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        // Posted to the scroll view, so the bottom check runs after this bind returns and the new
        // rows have had a chance to lay out.
        this.nsvDetailViewGroup.post(() -> {
            int p0 = 2 % 2;
            int p1 = dispatchCursor + 17;
            dispatchSlot = p1 % 128;
            int p2 = p1 % 2;
            activity.updateBottomReachedState();
            int p3 = dispatchSlot + 79;
            dispatchCursor = p3 % 128;
            int p4 = p3 % 2;
        });
        int r0_2 = dispatchSlot + 67;
        dispatchCursor = r0_2 % 128;
        int r1_2 = r0_2 % 2;
        if (r1_2 == 0) {
            int cond2 = 73 / 0;
        }
    }

    /**
     * HIGH_PRICE shows the price tooltip and reloads the detail, PK shows the PK tooltip, and any
     * other type does nothing.
     */
    private Unit showTooltipFor(ShowTooltipsHelper.TooltipType event)
    {
        int r1 = 2 % 2;
        int r0 = dispatchCursor;
        int r2 = r0 + 3;
        dispatchSlot = r2 % 128;
        int r3 = r2 % 2;
        if (r3 != 0) {
            ShowTooltipsHelper.TooltipType tooltipType = ShowTooltipsHelper.TooltipType.HIGH_PRICE;
            throw null;
        }
        if (event == ShowTooltipsHelper.TooltipType.HIGH_PRICE) {
            setupStaticInfoView();
        } else if (event == ShowTooltipsHelper.TooltipType.PK) {
            showPkTooltip();
        }
        Unit unit = Unit.INSTANCE;
        int r4 = dispatchCursor + 53;
        dispatchSlot = r4 % 128;
        int r5 = r4 % 2;
        return unit;
    }

    /**
     * Runs only when the activity is at least STARTED. It compares where the last detail view ends
     * with the bottom of the visible scroll area and reports the result to the view model.
     */
    private void updateBottomReachedState()
    {
        int r0 = 2 % 2;
        int r1 = dispatchCursor;
        int r2 = r1 + 77;
        dispatchSlot = r2 % 128;
        int r3 = r2 % 2;
        if (r3 != 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            ((Object) null).hashCode();
            throw null;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.nsvDetailViewGroup.getHitRect(this.visibleRect);
            int lastViewBottom = this.staticInfoView.getLastViewBottom();
            // The visible bottom is the height plus scrollY. With a 1200 px viewport at scrollY 0,
            // a last view ending at 1100 fits: bottomReached becomes true and the view model gets
            // false. A last view ending at 1500 leaves bottomReached as it was and sends true.
            int scrollY = this.nsvDetailViewGroup.getHeight() + this.nsvDetailViewGroup.getScrollY();
            boolean newState = true;
            if (lastViewBottom <= scrollY) {
                this.bottomReached = true;
                newState = false;
            }
            this.viewModel.setBottomReached(newState);
            int r4 = dispatchSlot + 5;
            dispatchCursor = r4 % 128;
            int r5 = r4 % 2;
        }
    }

    /**
     * Sets up the header from the detail state: a white back arrow, background colours, badges,
     * the title with or without distance, the recommended label and the background height.
     */
    private void bindTitleAndBackground(HomeOrderDetailViewModel.DetailState detailState)
    {
        int r0 = 2 % 2;
        ViewGroup.LayoutParams layoutParams = llBackground.getLayoutParams();
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.arrows_directionleft_outline_thick);
        if (backArrow != null) {
            int white = ContextCompat.getColor(this, R.color.white);
            backArrow.setTint(white);
            toolbar.setNavigationIcon(backArrow);
            int r1 = dispatchCursor;
            int r2 = r1 + 11;
            dispatchSlot = r2 % 128;
            int r3 = r2 % 2;
            if (r3 != 0) {
                int r6 = 3 % 2;
            }
        }
        // The app bar and the toolbar get the same colour, resolved from the state's colour
        // resource.
        int bgColor = ResourcesCompat.getColor(getResources(), detailState.getBackgroundColor(), null);
        appbarBg.setBackgroundColor(bgColor);
        int bgColor2 = ResourcesCompat.getColor(getResources(), detailState.getBackgroundColor(), null);
        toolbar.setBackgroundColor(bgColor2);
        BadgeFlexboxLayout badgesView = (BadgeFlexboxLayout) findViewById(R.id.badgesFlexBox);
        if (badgesView != null) {
            int r4 = dispatchCursor + 17;
            dispatchSlot = r4 % 128;
            int r5 = r4 % 2;
            // An empty badge list hides the row instead of leaving an empty gap.
            if (detailState.getBadges().isEmpty()) {
                badgesView.setVisibility(View.GONE);
            } else {
                badgesView.setVisibility(View.VISIBLE);
                badgesView.setUIData(detailState.getBadges());
            }
        }
        // With distance visible, titleWithDistance and distanceDisplay replace title and each gets
        // a collapse behavior. Otherwise only title is shown and given the behavior.
        if (detailState.getDistanceVisibility() instanceof Visibility.Visible) {
            title.setVisibility(View.GONE);
            titleWithDistance.setVisibility(View.VISIBLE);
            titleWithDistance.setText(detailState.getTitle());
            updateTitleBehavior(titleWithDistance, detailState.getHeight());
            distanceDisplay.setVisibility(View.VISIBLE);
            updateTitleBehavior(distanceDisplay, detailState.getHeight());
        } else {
            title.setText(detailState.getTitle());
            title.setVisibility(View.VISIBLE);
            updateTitleBehavior(title, detailState.getHeight());
            titleWithDistance.setVisibility(View.GONE);
            distanceDisplay.setVisibility(View.GONE);
        }
        if (detailState.getRecommendedVisibility() instanceof Visibility.Visible) {
            int r1 = dispatchSlot;
            int r2 = r1 + 51;
            dispatchCursor = r2 % 128;
            int r3 = r2 % 2;
            recommendedLabel.setVisibility(View.VISIBLE);
            Visibility visibility = detailState.getRecommendedVisibility();
            String text = (String) ((Visibility.Visible)visibility).getValue();
            recommendedBadge.setBadgeText(text);
        } else {
            recommendedLabel.setVisibility(View.GONE);
        }
        // The header background height and every behavior's target scroll height come from the
        // same getHeight() value, for example 600 px for both.
        layoutParams.height = detailState.getHeight();
        llBackground.setLayoutParams(layoutParams);
        int r02 = dispatchCursor + 109;
        dispatchSlot = r02 % 128;
        int r03 = r02 % 2;
        if (r03 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the scroll height to the view's TitleCollapseToAppBarCenterBehavior. If the layout
     * params are not CoordinatorLayout params, or the behavior is another type, the cast throws
     * and the exception is logged instead of crashing the bind. A null behavior is skipped.
     */
    private void updateTitleBehavior(TextView title, int height)
    {
        int r3 = 2 % 2;
        int r0 = dispatchSlot;
        int r1 = r0 + 81;
        dispatchCursor = r1 % 128;
        int r2 = r1 % 2;
        updated: {
            try {
                if (r2 != 0) {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) title.getLayoutParams();
                    TitleCollapseToAppBarCenterBehavior behavior = (TitleCollapseToAppBarCenterBehavior) layoutParams.getBehavior();
                    if (behavior != null) {
                        behavior.setTargetScrollHeight(height);
                        layoutParams.setBehavior(behavior);
                    }
                    break updated;
                }
                TitleCollapseToAppBarCenterBehavior behavior = (TitleCollapseToAppBarCenterBehavior)((CoordinatorLayout.LayoutParams)title.getLayoutParams()).getBehavior();
            }
            catch (Exception e) {
                String message = e.getMessage();
                appLogger.error("HomeOrderDetailActivity", "updateTitleBehaviour: " + message);
                break updated;
            }
            throw null;
        }
        int r04 = dispatchCursor + 71;
        dispatchSlot = r04 % 128;
        int r05 = r04 % 2;
    }

    /**
     * When the network flag is true, shows an ERROR snackbar with the network error text and
     * ignores the message. When it is false, shows the message itself as a WARNING.
     */
    private void showMessage(String message, Boolean network)
    {
        int r0 = 2 % 2;
        int r1 = dispatchCursor;
        int r2 = r1 + 105;
        dispatchSlot = r2 % 128;
        int r3 = r2 % 2;
        networkError: {
            if (r3 != 0) {
                boolean isNetworkError = network;
                int cond = 20 / 0;
                if (!isNetworkError) {
                    break networkError;
                }
            } else if (!network) {
                break networkError;
            }
            CommonSnackBarType type = CommonSnackBarType.ERROR;
            int resId = R.string.app_common_network_error_dialog_description;
            SnackBarManager snackBarManager = new SnackBarManager(this, new SnackBarData(type, getString(resId), R.drawable.alerts_caution_outline_thick,  null));
            snackBarManager.show();
            int r6 = dispatchCursor + 55;
            dispatchSlot = r6 % 128;
            int r7 = r6 % 2;
            return;
        }
        SnackBarManager snackBarManager = new SnackBarManager(this, new SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_caution_outline_thick,  null));
        snackBarManager.show();
    }

    /**
     * Does nothing below STARTED. Otherwise it sends a top-up sheet view event and opens
     * TopUpAmountDialogFragment with the currency, the formatted price, tracking data and a rule
     * built from the amount, the maximum and the rule text.
     */
    private void showTopUpDialog(HomeOrderDetailViewModel.ToastEvent event)
    {
        int r1 = 2 % 2;
        int r0 = dispatchSlot;
        int r2 = r0 + 59;
        dispatchCursor = r2 % 128;
        int r3 = r2 % 2;
        if (r3 == 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            EventSink tracker = this.sensorTrackHandler;
            String uuid = getOrderInfo().getUuid();
            String amountText = String.valueOf(event.getAmount());
            TopUpSheetEvent.CodTopUpSheetView view = new TopUpSheetEvent.CodTopUpSheetView(uuid, amountText, "order_details");
            tracker.sendEvent(view);
            TopUpAmountDialogFragment.Companion companion = TopUpAmountDialogFragment.Companion;
            String currency = event.getCurrency();
            String formatPrice = formatPrice(event.getFormat(), event.getAmount());
            TopUpScenario.TrackingData trackingData = new TopUpScenario.TrackingData("order_details", getOrderInfo().getUuid());
            BigDecimal amount = event.getAmount();
            BigDecimal maxAmount = event.getMaxAmount();
            TopUpScenario.Rule rule = new TopUpScenario.Rule(amount, maxAmount, event.getRuleDescription());
            TopUpScenario.CodTopUp codTopUp = new TopUpScenario.CodTopUp(currency, formatPrice, trackingData, rule);
            companion.newInstance(codTopUp).show(getSupportFragmentManager(), "topUpAmountDialogFragment");
        }
        int r4 = dispatchCursor + 19;
        dispatchSlot = r4 % 128;
        int r5 = r4 % 2;
    }

    /**
     * The amount is formatted with its currency symbol using HALF_EVEN rounding, then put into the
     * event's format string. At two decimals HALF_EVEN turns 2.345 into 2.34 and 2.355 into 2.36.
     */
    private String formatPrice(String format, BigDecimal amount)
    {
        int r2 = 2 % 2;
        int r0 = dispatchSlot;
        int r1 = r0 + 65;
        dispatchCursor = r1 % 128;
        int r3 = r1 % 2;
        String display = String.format(format, priceTransformer.formatDisplayWithSymbol(amount, PriceType.NORMAL, RoundingMode.HALF_EVEN));
        int r4 = dispatchCursor + 73;
        dispatchSlot = r4 % 128;
        int r5 = r4 % 2;
        if (r5 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return display;
    }

    /**
     * Logs every ExpireEvent, then shows the matching dialog or snackbar. An event of any other
     * type is only logged. It is reached through dispatch key 13 on the UI thread.
     */
    private void handleDialogState(HomeOrderDetailViewModel.ExpireEvent dialog)
    {
        try {
            int r1 = 2 % 2;
            appLogger.info("HomeOrderDetailActivity", "showDialog dialog:" + dialog);
            if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.Reset) {
                int r4 = dispatchCursor + 47;
                dispatchSlot = r4 % 128;
                int r5 = r4 % 2;
                showUpgradeDialog();
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.PayDeposit) {
                showPayDepositDialog();
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.OutstandingOrder) {
                String msg2;
                // A null message falls back to the home_many_order_deal text.
                if(((HomeOrderDetailViewModel.ExpireEvent.OutstandingOrder) dialog).getMessage() != null) {
                    int r3 = dispatchCursor + 29;
                    dispatchSlot = r3 % 128;
                    int r31 = r3 % 2;
                    msg2 = ((HomeOrderDetailViewModel.ExpireEvent.OutstandingOrder) dialog).getMessage();
                    int r32 = dispatchSlot + 119;
                    dispatchCursor = r32 % 128;
                    if ((r32 % 2) == 0) {
                        int cond4 = 4 % 4;
                    }
                } else {
                    msg2 = getString(R.string.home_many_order_deal);
                }
                showOutstandingOrderDialog(msg2);
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.PromotionError) {
                OrderPromotionErrorData promotionData = ((HomeOrderDetailViewModel.ExpireEvent.PromotionError) dialog).getPromotionData();
                if(promotionData != null) {
                    String msg3 = promotionData.getPromotion().getTitle() != null ? promotionData.getPromotion().getTitle() : getString(R.string.home_many_order_deal);
                    // The sum is 4, so showOutstandingOrderNewDialog receives the promotion title
                    // (or the fallback) as its message and the description as its dialog title. A
                    // null promotionData shows nothing.
                    dispatch(new Object[]{this, msg3, promotionData.getPromotion().getDescription()}, 1220391004, -1220391000,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.login_go_to_setting_allow_persmission).substring(23, 24).length() - 1301082942);
                }
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.PromotionWarning) {
                OrderPromotionErrorData promotionData = ((HomeOrderDetailViewModel.ExpireEvent.PromotionWarning) dialog).getPromotionData();
                if(promotionData != null) {
                    String msg;
                    if(promotionData.getPromotion().getTitle() != null) {
                        int r34 = dispatchSlot + 31;
                        dispatchCursor = r34 % 128;
                        int r35 = r34 % 2;
                        msg = promotionData.getPromotion().getTitle();
                    } else {
                        msg = getString(R.string.home_many_order_deal);
                        int r33 = dispatchCursor + 9;
                        dispatchSlot = r33 % 128;
                        int r34 = r33 % 2;
                    }
                    // PromotionWarning is handled exactly like PromotionError, with the same
                    // fallback and the same key 4.
                    dispatch(new Object[]{this, msg, promotionData.getPromotion().getDescription()}, 1220391004, -1220391000,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.login_go_to_setting_allow_persmission).substring(23, 24).length() - 1301082942);
                }
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.OrderConflict) {
                showOrderConflictDialog();
            } else if(!(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.BalanceCheck)) {
                if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.NegativeBalanceWarning) {
                    showNegativeBalanceDialog(((HomeOrderDetailViewModel.ExpireEvent.NegativeBalanceWarning) dialog).getMessage());
                } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.CancelDeposit) {
                    showCancelDepositWithdrawalDialog();
                } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.NetworkError) {
                    // The sum is 12, so showCompleteAccountSetupDialog runs and a NetworkError
                    // event opens the account-setup dialog.
                    dispatch(new Object[]{this}, 60996302, -60996290, System.identityHashCode(this));
                } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.TaxBlock) {
                    int r = dispatchSlot + 115;
                    dispatchCursor = r % 128;
                    int r2 = r % 2;
                    HomeOrderDetailViewModel.ExpireEvent.TaxBlock taxBlock = (HomeOrderDetailViewModel.ExpireEvent.TaxBlock) dialog;
                    boolean blocked = taxBlock.getBlocked();
                    // Set before the dialog is shown, so when its button is pressed
                    // onTaxStatusResult sees this event's value.
                    canNavigate = blocked;
                    showTaxStatusBlockingDialog(taxBlock.getStatus());
                    if (r2 == 0) {
                        throw null;
                    }
                }
            } else {
                int r13 = dispatchSlot + 119;
                dispatchCursor = r13 % 128;
                int r13_8 = r13 % 2;
                if(((HomeOrderDetailViewModel.ExpireEvent.BalanceCheck)dialog).getStatus().isBlocking()) {
                    int r14 = dispatchCursor + 113;
                    dispatchSlot = r14 % 128;
                    int r15 = r14 % 2;
                    if (r15 != 0) {
                        showNetworkErrorSnackBar();
                        throw null;
                    }
                    showNetworkErrorSnackBar();
                } else {
                    showServerErrorSnackBar();
                }
            }
        } catch(Throwable throwable) {
            throw rethrowUndeclared(throwable);
        }
    }
    private static int branchState;
    private static int branchCounter;
    private static long decodeSeed;
    private String stepKey;
    private String taskTypeKey;
    private String stepLabel;
    private String extraLabel;

    /**
     * Uses show rather than showNow, so the fragment transaction is committed later rather than at
     * once. Its request key matches the listener registered in onCreate.
     */
    private void showTaxStatusBlockingDialog(HomeOrderDetailViewModel.TaxStatusBlocking state) {
        CommonDialogFragment.Companion.newInstance(new DialogData(state.getTitle(), state.getContent(), state.getPositiveButton(), null, true, -1),
                "TAX_STATUS_ORDER_BLOCKING").show(getSupportFragmentManager(), "TAX_STATUS_ORDER_BLOCKING");
    }

    /**
     * Dismisses any dialog already showing under the same tag first, so at most one is on screen.
     * Its request key matches registerCancelDepositResultListener, where the primary button
     * cancels the withdrawal.
     */
    private void showCancelDepositWithdrawalDialog() {
        CommonDialogFragment existingDialog = (CommonDialogFragment)
                getSupportFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        CommonDialogFragment.Companion.newInstance(new DialogData(
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_title),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_content),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button), true, -1),
                "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getSupportFragmentManager(), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
    }

    /**
     * Case 12: the same replace-then-show pattern as the cancel-deposit dialog. The primary button
     * leads to onboarding through onAccountSetupResult. Returns null.
     */
    private static Object showCompleteAccountSetupDialog(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        CommonDialogFragment existingDialog = (CommonDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG");
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        CommonDialogFragment.Companion.newInstance(new DialogData(
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_title),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_content),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_positive_button),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button), true, -1),
                "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(activity.getSupportFragmentManager(), "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG");
        return null;
    }

    private void registerAccountSetupResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY",
                this,
                this::onAccountSetupResult
        );
    }

    /**
     * Only the primary button opens onboarding; any other action is ignored.
     */
    private void onAccountSetupResult(String requestKey, Bundle data) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(data);
        if (action == CommonDialogFragment.Action.PRIMARY) {
            navigateToOnboarding();
        }
    }

    /**
     * Opens onboarding and passes the order detail route as INITIALIZING_SCREEN, started from this
     * activity.
     */
    private void navigateToOnboarding() {
        ARouter.getInstance()
                .build("/onboarding/OnboardingActivity")
                .withString("INITIALIZING_SCREEN", "/home/OrderDetailActivity")
                .navigation(this);
    }

    private void registerCancelDepositResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY",
                this,
                this::onCancelDepositResult
        );
    }

    /**
     * Only the primary button asks the view model to cancel the deposit withdrawal.
     */
    private void onCancelDepositResult(String requestKey, Bundle data) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(data);
        if (action == CommonDialogFragment.Action.PRIMARY) {
            viewModel.cancelDepositWithdrawal();
        }
    }

    /**
     * An empty message shows nothing. The first SnackBarType constant gives a WARNING snackbar,
     * the second an ERROR snackbar, and any later constant shows nothing.
     */
    private void showSnackBar2(String errorMessage, SnackBarType snackBarType) {
        if (errorMessage.isEmpty()) {
            return;
        }
        switch (snackBarType.ordinal()) {
            case 0:
                new SnackBarManager(
                        this,
                        new SnackBarData(
                                CommonSnackBarType.WARNING,
                                errorMessage,
                                R.drawable.alerts_warning_outline_thick,
                                null
                        )
                )
                        .show();
                break;
            case 1:
                new SnackBarManager(
                        this,
                        new SnackBarData(
                                CommonSnackBarType.ERROR,
                                errorMessage,
                                R.drawable.alerts_caution_outline_thick,
                                null
                        )
                )
                        .show();
                break;
        }
    }

    /**
     * Case 19: replaces a null or empty message with the generic error text and stores it, with
     * the snackbar type, as CannotTakeOrderFromDelayComm under the decoded extra key with
     * RESULT_OK.
     */
    private static Object returnCannotTakeOrderResult(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        String message = (String) args[1];
        SnackBarType snackBarType = (SnackBarType) args[2];
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.app_common_generic_error_message);
        }
        Intent intent = new Intent();
        // TextUtils.lastIndexOf on an empty string returns -1, so the seed is 53046 + 1 = 53047.
        int seed = 53046 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] encodedKey = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65', '\ucc30',
                '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a', '\u1508', '\ue5c2',
                '\ub48a', '\u7b50', '\u4a61', '\u192f'};
        Object[] decoded = new Object[1];
        decodeString(seed, encodedKey, decoded);
        intent.putExtra(
                ((String) decoded[0]).intern(),
                new HomeOrderDetailResult.CannotTakeOrderFromDelayComm(message, snackBarType)
        );
        // Sets the result but does not finish. Callers that finish afterwards, such as the push
        // handlers and finishWithGenericError, are what return it to the caller.
        activity.setResult(RESULT_OK, intent);
        return null;
    }


    /**
     * Shows an ERROR snackbar with the network error text.
     */
    private void showNetworkErrorSnackBar() {
        new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.ERROR,
                        getString(R.string.app_common_network_error_dialog_description),
                        R.drawable.alerts_caution_outline_thick,
                        null
                )
        )
                .show();
    }

    /**
     * Shows a WARNING snackbar with the server error text.
     */
    private void showServerErrorSnackBar() {
        new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.WARNING,
                        getString(R.string.app_common_server_error_dialog_description),
                        R.drawable.alerts_warning_outline_thick,
                        null
                )
        )
                .show();
    }

    /**
     * Wires every user input: both slide-button callbacks, the toolbar touch and the navigation
     * clicks, the quit button, the recommended label, the dialog result listeners and the scroll
     * listener. Reflection failures while the dispatch arguments are built are rethrown
     * undeclared.
     */
    private void initListeners() {
        try {
            slideBtn.setOnActiveListener(this);
            slideBtn.setOnTouchDownListener(this);
            toolbar.setOnTouchListener(new HomeOrderTouchListener(this));
            toolbar.setNavigationOnClickListener(this::handleToolbarNavigationClick);
            maskToolbar.setNavigationOnClickListener(this::handleMaskToolbarNavigationClick);
            btnPkQuit.setButtonOnClickListener(this::handleQuitButtonClick);
            recommendedLabel.setOnClickListener(this::handleRecommendedLabelClick);
            listenNegativeBalanceDialogResult();
            listenOutstandingOrderDialogResult();
            // Further setup goes through the shared dispatcher; its last key is computed at runtime.
            dispatch(new Object[]{this}, 1759397577, -1759397566,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.record_order_expire_time).substring(5, 6)
                    .codePointAt(0) - 336370137);
            // The call above adds up to 11 and registers the outstanding-order-new result
            // listener. This call adds up to 5 and registers the order-conflict result listener.
            dispatch(new Object[]{this}, 817708201, -817708196, System.identityHashCode(this));
            // Scroll changes feed onDetailScrollChanged, which reports the first time the detail
            // has been scrolled to the bottom.
            nsvDetailViewGroup.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onDetailScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Case 29: on ACTION_DOWN only, the buffer is rewritten as x,y,size, for example
     * 120.5,48.0,0.03. It always returns false, so the touch is never consumed.
     */
    private static Object recordTouchTrace(Object[] args) {
        Boolean handled = false;
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        View view = (View) args[1];
        MotionEvent event = (MotionEvent) args[2];
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            StringBuilder messageBuilder = activity.messageBuilder;
            messageBuilder.delete(0, messageBuilder.length());
            messageBuilder
                    .append(event.getX())
                    .append(",")
                    .append(event.getY())
                    .append(",")
                    .append(event.getSize());
        }
        return handled;
    }

    /**
     * The sum is 18, so a toolbar navigation click takes the same tracked back path as the system
     * back button.
     */
    private void onToolbarNavigationClick(View view) {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The mask toolbar's navigation click uses key 18 too, so it is tracked and handled like back.
     */
    private void onMaskToolbarNavigationClick(View view) {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The button is disabled through key 14 before quitPk runs, so a second tap cannot ask to quit
     * again until a footer update enables it. The quit is then tracked.
     */
    private void onQuitButtonClick(View view) {
        dispatch(new Object[]{this, btnPkQuit, Boolean.valueOf(false)}, -74656514, 74656528, System.identityHashCode(this));
        viewModel.quitPk();
        viewModel.trackPkQuit();
    }

    /**
     * The sheet and its layout are built once and reused. show is skipped while it is already
     * showing, so repeated taps never stack sheets.
     */
    private void showBottomSheet(View view) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetStyle_Transparent);
            OrderRecommendationBottomSheetBinding binding = OrderRecommendationBottomSheetBinding.inflate(LayoutInflater.from(this));
            bottomSheetDialog.setContentView(binding.getRoot());
        }

        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Returns early below STARTED and after bottomReached is set. So onDetailScrolledToBottom
     * fires at most once, and never if updateBottomReachedState found the content fully visible
     * first.
     */
    private void onDetailScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || bottomReached) {
            return;
        }
        // (1) 如果detailViewGroup的底部坐标 <= scrollView的滚动高度+view的可见高度

        if (staticInfoView.getLastViewBottom() <= nsvDetailViewGroup.getHeight() + nsvDetailViewGroup.getScrollY()) {
            viewModel.onDetailScrolledToBottom();
            bottomReached = true;
        }
    }
    protected CompositeDisposable compositeDisposable;
    private String newDialogRequestKey;

    private String newDialogTag;

    private String dialogRequestKey;
    boolean isReady;


    /**
     * Fades the view to alpha 1 or 0 over 300 ms. On a fade-in the view is made visible as the
     * animation starts; on a fade-out it becomes GONE when the animation ends. Returns null.
     */
    private static Object animateViewAlpha(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        View view = (View) objArr[1];
        Boolean bool = (Boolean) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchCursor + 81;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        ViewPropertyAnimator animate = view.animate();
        float f;
        if (bool) {
            int i4 = dispatchSlot + 113;
            int i5 = dispatchCursor = i4 % 128;
            int i6 = i4 % 2;
            int i7 = i5 + 51;
            dispatchSlot = i7 % 128;
            int i8 = i7 % 2;
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        animate.alpha(f).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Make the view visible before it fades in
                if (bool) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hide the view once it has faded out
                if (!bool) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        return null;
    }

    /**
     * Receives the top-up result posted under the settle-balance tag and hands it to the view
     * model.
     */
    @Subscriber(tag = "event_pickup_settle_balance_result")
    private void onSettleBalanceResult(TopUpResult topUpResult) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 29;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        this.viewModel.onSettleBalanceResult(topUpResult);
        int i4 = dispatchSlot + 125;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
    }


    /**
     * Runs at most once per instance because of hasNavigatedToPickup. It opens the record routing
     * screen for this order, announces the pick-up success on EventBus and closes this screen.
     * Reflection failures are rethrown undeclared.
     */
    private void navigateToPickupSuccess(String str) {
        try {
            int i = 2 % 2;
            int cursor = HomeOrderDetailActivity.dispatchCursor;
            int i2 = cursor + 59;
            dispatchSlot = i2 % 128;
            int i3 = i2 % 2;
            if (!this.hasNavigatedToPickup) {
                cursor += 47;
                dispatchSlot = cursor % 128;
                int i4 = cursor % 2;
                hasNavigatedToPickup = true;
                Postcard postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity");
                // The seed is a one-char substring's length plus 19948, so it is 19949 whenever
                // the string has at least 11 chars.
                int keyH = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.module_main_screenshot_success).substring(10, 11).length() + 19948;
                char[] rawChar = new char[]{'\u84fd', '\uc90d', '\u1f2c', '\u6d30', '\ub354', '\u016c', '\u5769', '\ua59c', '\ueb93', '\u39a3'};
                Object[] obj = new Object[1];
                decodeString(keyH, rawChar, obj);
                // Besides the order uuid, the route receives order_pickup true, the success
                // message, a launched-from-dialog flag and this class's simple name as the launch
                // source.
                postcard.withString(((String) obj[0]).intern(), getOrderInfo().getUuid()).withBoolean("order_pickup", true).withString("pick_up_success_message", str).withBoolean("order_detail_launch_from_dialog", true).withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", getClass().getSimpleName()).navigation();
                // The order uuid is posted with the order_pickup_success tag before this screen
                // finishes.
                EventBus.getDefault().post(getOrderInfo().getUuid(), "order_pickup_success");
                finish();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Case 8: listens on the upgrade dialog's request key and forwards each result to
     * onUpgradeDialogResult. Returns null.
     */
    private static Object listenUpgradeDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("SHOW_2UPGRADE_DIALOG_REQUEST_KEY", homeOrderDetailActivity, (str, bundle) -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 73;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
            homeOrderDetailActivity.onUpgradeDialogResult(str, bundle);
            if (i5 != 0) {
                int i6 = 59 / 0;
            }
        });
        int i2 = dispatchCursor + 1;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }



    /**
     * Only the primary button opens the member service page with id 3; any other action does
     * nothing.
     */
    private void onUpgradeDialogResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 35;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = dispatchSlot + 83;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            WebNavigator.openMemberServiceById(this, 3);
        }
    }



    private static Object finishActivityFromDialog(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchSlot + 65;
        dispatchCursor = i2 % 128;
        int i3 = i2 % 2;
        homeOrderDetailActivity.finish();
        if (i3 == 0) {
            throw null;
        }
        int i4 = dispatchSlot + 81;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        return null;
    }



    /**
     * Case 5: a HomeOrderDetailActivityCallback built with this activity handles the
     * order-conflict dialog's results.
     */
    private static Object listenOrderConflictDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("ORDER_CONFLICT_DIALOG_REQUEST_KEY", homeOrderDetailActivity, new HomeOrderDetailActivityCallback(homeOrderDetailActivity));
        int i2 = dispatchCursor + 61;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }



    /**
     * Listens on the outstanding-order dialog's request key; every result it receives closes the
     * screen.
     */
    private void listenOutstandingOrderDialogResult() {
        int i = 2 % 2;
        HomeOrderDetailActivity homeOrderDetailActivity = this;
        getSupportFragmentManager().setFragmentResultListener("OUTSTANDING_ORDER_DIALOG_REQUEST_KEY", this, (str, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 5;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.onOutstandingOrderDialogResult(str, bundle);
            if (i4 != 0) {
                throw null;
            }
            int i5 = dispatchCursor + 9;
            dispatchSlot = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        });
        int i5 = dispatchCursor + 17;
        dispatchSlot = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 86 / 0;
        }
    }


    /**
     * Every action, including dismissal, closes the screen without setting a result.
     */
    private void onOutstandingOrderDialogResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 109;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        finish();
        int i4 = dispatchCursor + 99;
        dispatchSlot = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
    }


    /**
     * Case 11: listens on the outstanding-order-new dialog's request key. Returns null.
     */
    private static Object listenOutstandingOrderNewDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY", homeOrderDetailActivity, (str, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 117;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.onOutstandingOrderNewDialogResult(str, bundle);
            int i5 = dispatchCursor + 109;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        int i3 = dispatchCursor + 77;
        dispatchSlot = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        return null;
    }

    /**
     * Tells the view model the dialog is closed before finishing, for any action.
     */
    private void onOutstandingOrderNewDialogResult(String s, Bundle bundle){
        int i = 2 % 2;
        int i3 = dispatchCursor + 89;
        dispatchSlot = i3 % 128;
        int i4 = i3 % 2;
        viewModel.onOutstandingOrderNewDialogClosed();
        finish();
        int i2 = dispatchCursor + 87;
        dispatchSlot = i2 % 128;
        int i5 = i2 % 2;
    }

    /**
     * The key 8 call registers the upgrade result listener before the dialog is shown, so its
     * result has somewhere to go. The dialog has no title, uses the order-max text as both message
     * and primary label, and has a wait button.
     */
    private void showUpgradeDialog() {
        try {
            int i = 2 % 2;
            dispatch(new Object[]{this}, 303865558, -303865550, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.facial_recognition_subtitle_education).substring(2, 3).length() - 1178134651);
            CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
            String string = getString(com.garterio.driver.module_home.R.string.home_order_max);
            String string2 = getString(com.garterio.driver.module_home.R.string.home_order_max);
            int app_common_wait = com.garterio.driver.module_home.R.string.app_common_wait;
            factory.newInstance(new DialogData(null, string, string2, getString(app_common_wait), true, -1), "SHOW_2UPGRADE_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "SHOW_2UPGRADE_DIALOG_REQUEST_KEY_TAG");
            int i5 = dispatchSlot + 123;
            dispatchCursor = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Registers a fresh PayDepositResultListener on the request key before showing the dialog.
     * Each call replaces the previous listener for that key.
     */
    private void showPayDepositDialog() {
        int i = 2 % 2;
        getSupportFragmentManager().setFragmentResultListener("SHOW_PAY_DEPOSIT_DIALOG_REQUEST_KEY", this, new PayDepositResultListener());
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.home_text_pay_deposit_dialog);
        String string2 = getString(com.garterio.driver.module_home.R.string.home_confirm_pay_deposit);
        int app_common_cancel = com.garterio.driver.module_home.R.string.app_common_cancel;
        factory.newInstance(new DialogData(null, string, string2, getString(app_common_cancel), true, -1), "SHOW_PAY_DEPOSIT_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "SHOW_PAY_DEPOSIT_DIALOG_TAG");
        int i2 = dispatchSlot + 77;
        dispatchCursor = i2 % 128;
        int i5 = i2 % 2;

    }

    /**
     * Case 9: args hold the request key and the result bundle, not an activity. The primary button
     * opens deposit onboarding with PICKUP as the screen for the success message.
     */
    private static Object navigateToOnboardingDeposit(Object[] objArr) {
        String str = (String) objArr[0];
        Bundle bundle = (Bundle) objArr[1];
        int i = 2 % 2;
        int i2 = dispatchCursor + 63;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            ARouter.getInstance().build("/onboarding/OnboardingDepositActivity").withBoolean("KEY_SHOW_TITLE", true).withBoolean("KEY_SHOW_SECONDARY_BUTTON", false).withSerializable("KEY_SHOW_BACK_BUTTON", LeftButtonType.BACK).withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT).withString("SHOW_SUCCESS_IN", "PICKUP").withString("KEY_FROM_SOURCE", SensorsDataAction.OnboardingDepositFromSource.TAKE_ORDER.getFromSource()).navigation();
            int i4 = dispatchSlot + 7;
            dispatchCursor = i4 % 128;
            int i5 = i4 % 2;
        }
        return null;
    }

    /**
     * A null message becomes the generic error text. The dialog's result goes to the listener from
     * listenNegativeBalanceDialogResult.
     */
    private void showNegativeBalanceDialog(String str) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 117;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        if (str == null) {
            str = getString(com.garterio.driver.module_home.R.string.app_common_generic_error_message);
            int i4 = dispatchCursor + 95;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
        }
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.personal_text_wallet_settle_balance);
        String str2 = str;
        int orderhall_negative_balance_driver_dialog_button = com.garterio.driver.module_home.R.string.orderhall_negative_balance_driver_dialog_button;
        factory.newInstance(new DialogData(string, str2, getString(orderhall_negative_balance_driver_dialog_button), null, true, -1), "NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY").showNow(getSupportFragmentManager(), "NEGATIVE_BALANCE_FOR_TAKING_ORDER_TAG");
    }

    /**
     * Listens on the negative-balance dialog's request key and passes each result through key 7 to
     * handleDialogAction.
     */
    private void listenNegativeBalanceDialogResult() {
        int i = 2 % 2;
        final HomeOrderDetailActivity homeOrderDetailActivity = this;
        getSupportFragmentManager().setFragmentResultListener("NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY", this, (str, bundle) -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchSlot + 57;
                dispatchCursor = i3 % 128;
                if (i3 % 2 == 0) {
                    dispatch(new Object[]{homeOrderDetailActivity, str, bundle}, -645297582, 645297589, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.webkit_activity_not_found).substring(11, 12).codePointAt(0) + 2079914448);
                    Object obj = null;
                    obj.hashCode();

                    throw null;
                }
                // The sum is 7, so handleDialogAction decides between the primary action and
                // closing the screen.
                dispatch(new Object[]{homeOrderDetailActivity, str, bundle}, -645297582, 645297589, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.webkit_activity_not_found).substring(11, 12).codePointAt(0) + 2079914448);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        });
        int i4 = dispatchSlot + 71;
        dispatchCursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Case 7: PRIMARY calls the view model's onPrimaryAction, SECONDARY or CANCEL closes the
     * screen, and any other action is ignored. Returns null.
     */
    private static Object handleDialogAction(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            homeOrderDetailActivity.viewModel.onPrimaryAction();
            int i4 = dispatchCursor + 81;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
        } else {
            if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.SECONDARY) {
                int i6 = dispatchCursor + 111;
                dispatchSlot = i6 % 128;
                int i7 = i6 % 2;
                if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.CANCEL) {
                    return null;
                }
            }
            homeOrderDetailActivity.finish();
        }
        return null;
    }


    /**
     * Shows the message with a single acknowledge button. listenOutstandingOrderDialogResult
     * closes the screen on any result.
     */
    private void showOutstandingOrderDialog(final String str) {
        final HomeOrderDetailActivity homeOrderDetailActivity = this;
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String str2 = str;
        int app_common_i_konw = com.garterio.driver.module_home.R.string.app_common_i_konw;
        factory.newInstance(new DialogData(null, str2, homeOrderDetailActivity.getString(app_common_i_konw), null, true, -1), "OUTSTANDING_ORDER_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "OUTSTANDING_ORDER_DIALOG_TAG");
        int i4 = dispatchSlot + 73;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }


    /**
     * Case 4: shows the outstanding-order-new dialog only when the message holds both markers
     * obtained from decodeString. It logs the marker positions, removes both markers, and applies
     * a bold span between them. A null or empty title becomes "".
     */
    private static Object showOutstandingOrderNewDialog(Object[] objArr) {
        try {
            HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
            String str = (String) objArr[1];
            String str2 = (String) objArr[2];
            int i = 2 % 2;
            int i2 = dispatchCursor + 113;
            dispatchSlot = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();

                throw null;
            }
            if (str2 != null && !str2.isEmpty()) {
                int i6 = dispatchCursor + 117;
                dispatchSlot = i6 % 128;
                int i7 = i6 % 2;
            } else {
                str2 = "";
            }
            // A null message shows no dialog, and so does a message that lacks either marker.
            if (str != null) {
                int key1 = 54401 - View.combineMeasuredStates(0, 0);
                char[] encoded1 = {'\u84ae', '\u5071', '\u2dae'};
                Object[] decoded1 = new Object[1];
                decodeString(key1, encoded1, decoded1);
                if (str.contains(((String) decoded1[0]).intern())) {
                    int key2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 64046;
                    char[] encoded2 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                    Object[] decoded2 = new Object[1];
                    decodeString(key2, encoded2, decoded2);
                    if (str.contains(((String) decoded2[0]).intern())) {
                        int key3 = (byte) KeyEvent.getModifierMetaStateMask() + 54402;
                        char[] encoded3 = {'\u84ae', '\u5071', '\u2dae'};
                        Object[] decoded3 = new Object[1];
                        decodeString(key3, encoded3, decoded3);
                        int indexOf = str.indexOf(((String) decoded3[0]).intern());
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int key4 = 64082 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char[] encoded4 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                        Object[] decoded4 = new Object[1];
                        decodeString(key4, encoded4, decoded4);
                        int lastIndex = str.indexOf(((String) decoded4[0]).intern());
                        homeOrderDetailActivity.appLogger.log("HomeOrderDetailActivity", "showOutstandingOrderDialogNew msg:" + str + "; firstIndex:" + indexOf + "; lastIndex:" + lastIndex);
                        int key5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.record_order_detail_location_too_far_from_midstop_geofence_title).substring(17, 18).codePointAt(0) + 54369;
                        char[] encoded5 = {'\u84ae', '\u5071', '\u2dae'};
                        Object[] decoded5 = new Object[1];
                        decodeString(key5, encoded5, decoded5);
                        String replace = str.replace(((String) decoded5[0]).intern(), "");
                        int key6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 64046;
                        char[] encoded6 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                        Object[] decoded6 = new Object[1];
                        decodeString(key6, encoded6, decoded6);
                        CharSequence sequence = replace.replace(((String) decoded6[0]).intern(), "");
                        SpannableString spannableString = new SpannableString(sequence);
                        // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                        // The end is capped at the cleaned text's length, so with indexOf 4,
                        // lastIndex 15 and a 12-char result the range is 4 to 12. setSpan throws
                        // if the end falls before the start.
                        spannableString.setSpan(new StyleSpan(1), indexOf, Math.min(lastIndex - 2, sequence.length()), 33);
                        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
                        String spannableString2 = spannableString.toString();
                        int tier_pricing_order_saver_dialog_button = com.garterio.driver.module_home.R.string.tier_pricing_order_saver_dialog_button;
                        factory.newInstance(new DialogData(str2, spannableString2, homeOrderDetailActivity.getString(tier_pricing_order_saver_dialog_button), null, true, -1), "OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY").showNow(homeOrderDetailActivity.getSupportFragmentManager(), "OUTSTANDING_ORDER_NEW_DIALOG_TAG");
                        int i10 = dispatchCursor + 3;
                        dispatchSlot = i10 % 128;
                        int i11 = i10 % 2;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Shows the order-conflict text with an acknowledge button. Its request key is the one
     * listenOrderConflictDialogResult listens on.
     */
    private void showOrderConflictDialog() {
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.home_order_conflict);
        int app_common_i_konw = com.garterio.driver.module_home.R.string.app_common_i_konw;
        factory.newInstance(new DialogData(null, string, getString(app_common_i_konw), null, true, -1), "ORDER_CONFLICT_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "ORDER_CONFLICT_DIALOG_TAG");
        int i2 = dispatchCursor + 121;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
    }
    private static final String SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY =
            "SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY";
    private static final String SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG =
            "SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG";

    /**
     * A second counter pair, handled the same way as dispatchSlot and dispatchCursor, by the
     * methods from resetSlideButton onward.
     */
    private static int guardCounter;
    private static int guardNext;
    private boolean backPressDisabled;

    /**
     * Animates the slide button back only when it is bound and the activity is not finishing, so
     * no animation starts on a screen that is closing.
     */
    private void resetSlideButton() {
        int i = 2 % 2;
        int i1 = guardCounter + 73;
        int i2 = i1 % 128;
        guardNext = i2;
        int i3 = i1 % 2;
        if (slideBtn != null) {
            i2 += 27;
            guardCounter = i2 % 128;
            int i4 = i2 % 2;
            if (!isFinishing()) {
                slideBtn.animateBackFast();
                int i5 = guardNext + 81;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

    /**
     * Shows the price tooltip, whose callback refreshes the data, then asks the view model to load
     * the order detail.
     */
    private void setupStaticInfoView() {
        int i = 2 % 2;
        staticInfoView.showPriceTooltip(() -> {
            int i2 = 2 % 2;
            int i3 = guardNext + 87;
            guardCounter = i3 % 128;
            if (i3 % 2 != 0) {
                refreshOrderDetail();
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = refreshOrderDetail();
            int i4 = guardNext + 23;
            guardCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        });
        viewModel.loadOrderDetail();
        int i1 = guardNext + 39;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Refreshes the view model's data and returns null to the tooltip callback.
     */
    private Unit refreshOrderDetail() {
        int i = 2 % 2;
        int i1 = guardNext + 101;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        viewModel.refreshData();
        if (i2 != 0) {
            int i3 = 21 / 0;
        }
        return null;
    }

    /**
     * Hides both tooltips. The PK tooltip is checked for null first, so a call after unbind skips
     * it.
     */
    private void dismissTooltips() {
        int i = 2 % 2;
        int i1 = guardNext + 101;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        staticInfoView.hideTooltip();
        CommonTooltip pkTooltip = this.pkTooltip;
        if (pkTooltip != null) {
            pkTooltip.hide();
            int i3 = guardCounter + 13;
            guardNext = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = guardCounter + 79;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Shows the PK tooltip and tells the view model it has been shown.
     */
    private void showPkTooltip() {
        int i = 2 % 2;
        int i1 = guardCounter + 5;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        pkTooltip.show();
        viewModel.markPkTooltipShown();
        int i3 = guardNext + 61;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The sum is 18, so system back goes through trackAndGoBack, just like the toolbar navigation
     * clicks. Reflection failures are rethrown undeclared.
     */
    @Override
    public void onBackPressed() {
        try {
            int i = 2 % 2;
            int i1 = guardNext + 23;
            guardCounter = i1 % 128;
            if (i1 % 2 != 0) {
                dispatch(new Object[]{this}, -2002317206, 2002317224,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
                int i2 = 7 / 0;
            } else {
                dispatch(new Object[]{this}, -2002317206, 2002317224,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Case 18: returns without doing anything while backPressDisabled is set. Otherwise it sends a
     * back-tapped event filled with the order data, then runs the normal back handling.
     */
    private static Object trackAndGoBack(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        int i = 2 % 2;
        int i1 = guardNext + 71;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean disabled = activity.backPressDisabled;
            int i2 = 81 / 0;
            if (disabled) {
                return null;
            }
        } else if (activity.backPressDisabled) {
            return null;
        }
        EventDescriptor descriptor = OrderEventDataFiller.fillOrderEventData(
                new OrderDetailAnalyticsEvent.OrderBackButtonTapped("order_details"), activity.getOrderInfo());
        activity.sensorTrackHandler.sendDescribedEvent(descriptor);
        // A static method cannot call super, so super$onBackPressed runs the superclass's back
        // handling for this instance.
        activity.super$onBackPressed();
        int i2 = guardCounter + 55;
        guardNext = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Uses the last known location: NORMAL orders send it through submitLatLng, PK orders through
     * submitPickupLocation, and any other type sends nothing.
     */
    private void handleLocationByType() {
        int i = 2 % 2;
        int i1 = guardCounter + 13;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        LatLng location = LastKnownLocationUtils.getLastKnownLatLng();
        int i3;
        int i4;
        switch (getPickUpType()) {
            case NORMAL:
                submitLatLng(location);
                return;
            case PK:
                submitPickupLocation(location);
                i3 = guardCounter + 65;
                i4 = i3 % 128;
                break;
            default:
                i3 = guardCounter + 97;
                i4 = i3 % 128;
                break;
        }
        guardNext = i4;
        int i5 = i3 % 2;
    }

    /**
     * A null location shows a warning snackbar and sends nothing. Otherwise the refresh timer and
     * task are cancelled, and the location goes to the view model with the cached distance and the
     * elapsed time for this order's uuid.
     */
    private void submitPickupLocation(LatLng location) {
        int i = 2 % 2;
        int i1 = guardNext + 83;
        int i2 = i1 % 128;
        guardCounter = i2;
        int i3 = i1 % 2;
        if (location != null) {
            Timer timer = refreshTimer;
            if (timer != null) {
                i2 += 21;
                guardNext = i2 % 128;
                if (i2 % 2 == 0) {
                    timer.cancel();
                    refreshTimer = null;
                    ((Object) null).hashCode();
                    throw null;
                }
                timer.cancel();
                refreshTimer = null;
            }
            TimerTask task = refreshTimerTask;
            if (task != null) {
                task.cancel();
                refreshTimerTask = null;
                int i4 = guardNext + 125;
                guardCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 3 % 5;
                }
            }
            OrderPickUpDistanceHelper.DistanceRecord distanceRecord =
                    OrderPickUpDistanceHelper.getInstance().getDistanceCache().get(getOrderInfo().getUuid());
            // Without a cached record, the distance sent is 0.
            int distance = distanceRecord != null ? distanceRecord.distance : 0;
            long elapsedTime;
            if (distanceRecord != null) {
                int i5 = guardCounter + 35;
                guardNext = i5 % 128;
                // With a record stamped at 1,000,000 ms and a current time of 1,000,500 ms, the
                // subtraction gives an elapsed time of 500 ms.
                elapsedTime = i5 % 2 == 0
                        ? currentTimeProvider.getCurrentTimeMillis() * distanceRecord.timestamp
                        : currentTimeProvider.getCurrentTimeMillis() - distanceRecord.timestamp;
                int i6 = guardCounter + 97;
                guardNext = i6 % 128;
                int i7 = i6 % 2;
            } else {
                // Without a record, the current uptime in milliseconds is sent in place of an
                // elapsed time.
                elapsedTime = currentTimeProvider.getUptimeMillis();
            }
            viewModel.updateDistance(location, distance, elapsedTime);
        } else {
            new SnackBarManager(this, new SnackBarData(
                    CommonSnackBarType.WARNING,
                    getString(R.string.home_can_not_get_location),
                    R.drawable.alerts_warning_outline_thick,
                    null
            )).show();
        }
    }

    /**
     * With a non-null location the view model always receives its real latitude and longitude. The
     * latitude is set in the branches and the longitude after them.
     */
    private void submitLatLng(LatLng location) {
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        double latitude = 0.0;
        double longitude;
        double value;
        if (i2 == 0) {
            longitude = 1.0;
            if (location != null) {
                latitude = 1.0;
                value = location.getLatitude();
                longitude = latitude;
                latitude = value;
            }
        } else if (location == null) {
            longitude = 0.0;
        } else {
            value = location.getLatitude();
            longitude = latitude;
            latitude = value;
        }
        if (location != null) {
            int i3 = guardNext + 53;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            longitude = location.getLongitude();
        }
        viewModel.updateLocation(latitude, longitude);
    }

    /**
     * Reacts only to this screen's order, and only if it is not a PK order. The sum 19 stores an
     * order-unavailable CannotTakeOrderFromDelayComm result, and finish returns it.
     */
    @Subscriber(tag = "push_order_cancel_by_ap")
    public void onReceivePushOrderCancelByAp(String orderUuid) {
        int i = 2 % 2;
        if (getOrderInfo().getUuid().equals(orderUuid)) {
            int i1 = guardCounter + 13;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            if (getPickUpType() != OrderInfo.PickUpType.PK) {
                int i3 = guardNext + 83;
                guardCounter = i3 % 128;
                int i4 = i3 % 2;
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
            }
        }
        int i1 = guardCounter + 107;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Same handling as the cancel push: for this order and a non-PK pick-up, the sum 19 stores the
     * order-unavailable result and the screen closes.
     */
    @Subscriber(tag = "push_order_revoke_by_user")
    public void onReceivePushOrderRevokeByUser(String orderUuid) {
        int i = 2 % 2;
        int i1 = guardNext + 51;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean equals = getOrderInfo().getUuid().equals(orderUuid);
            int i2 = 98 / 0;
            if (!equals) {
                return;
            }
        } else if (!getOrderInfo().getUuid().equals(orderUuid)) {
            return;
        }
        int i2 = guardNext + 3;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        if (getPickUpType() != OrderInfo.PickUpType.PK) {
            int i4 = guardCounter + 33;
            guardNext = i4 % 128;
            if (i4 % 2 == 0) {
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
        }
    }

    /**
     * Same handling as the other revoke push: pushes for other orders, and PK pick-ups, are
     * ignored.
     */
    @Subscriber(tag = "push_order_revoke_by_timeout")
    public void onReceivePushOrderRevokeByTimeout(String orderUuid) {
        int i = 2 % 2;
        int i1 = guardNext + 53;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean equals = getOrderInfo().getUuid().equals(orderUuid);
            int i2 = 68 / 0;
            if (!equals) {
                return;
            }
        } else if (!getOrderInfo().getUuid().equals(orderUuid)) {
            return;
        }
        if (getPickUpType() != OrderInfo.PickUpType.PK) {
            dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
            int i2 = guardCounter + 119;
            guardNext = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 3 % 5;
            }
        }
    }

    /**
     * Ignored once this screen has navigated to pick-up itself. Otherwise it behaves like the
     * other pushes: same order, non-PK, store the order-unavailable result and close.
     */
    @Subscriber(tag = "push_order_pickup_by_other_driver")
    public void onReceivePushOrderPickupByOtherDriver(String orderUuid) {
        int i = 2 % 2;
        if (!hasNavigatedToPickup) {
            int i1 = guardCounter + 45;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            if (getOrderInfo().getUuid().equals(orderUuid) && getPickUpType() != OrderInfo.PickUpType.PK) {
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
            }
        }
        int i1 = guardCounter + 63;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Skipped while finishing. A success snackbar appears only for PICKUP, the same value
     * navigateToOnboardingDeposit passes as SHOW_SUCCESS_IN.
     */
    @Subscriber(tag = "event_deposit_pay_success")
    public void onReceivePayDepositSuccess(String eventType) {
        int i = 2 % 2;
        int i1 = guardCounter + 27;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            boolean finishing = isFinishing();
            int i2 = 47 / 0;
            if (finishing) {
                return;
            }
        } else if (isFinishing()) {
            return;
        }
        if (eventType.equals("PICKUP")) {
            new SnackBarManager(this, new SnackBarData(
                    CommonSnackBarType.SUCCESS,
                    getString(R.string.wallet_pay_deposit_and_membership_success),
                    R.drawable.status_tick_outline_thick,
                    null
            )).show();
            int i2 = guardCounter + 125;
            guardNext = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Releases everything this screen holds: views, Rx subscriptions, timers, handler messages and
     * the polling helper. Last, it reports the pick-up order rate.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        View bottomBackground = this.bottomBackground;
        if (bottomBackground != null) {
            int i1 = guardCounter + 121;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            bottomBackground.removeOnLayoutChangeListener(layoutChangeListener);
        }
        // Runs before unbind, because staticInfoView is a bound field and is null after unbinding.
        staticInfoView.refreshDeliveryItemCard();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            this.unbinder.unbind();
        }
        this.unbinder = null;
        clearDisposables();
        super.onDestroy();
        Timer timer = refreshTimer;
        if (timer != null) {
            timer.cancel();
            refreshTimer = null;
        }
        TimerTask task = refreshTimerTask;
        if (task != null) {
            int i1 = guardCounter + 39;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            task.cancel();
            refreshTimerTask = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountdownTimerBuilder pollingHelper = this.pollingHelper;
        if (pollingHelper != null) {
            pollingHelper.cancel();
            this.pollingHelper = null;
        }
        try {
            // A failure in the rate report is caught and recorded with its stack trace, so it
            // cannot break destruction.
            orderPerfectRateMonitor.reportPerfectPickUpOrderRate(viewModel.getPickUpOrderList());
        } catch (Exception e) {
            iArgus.setScreenName("PickupError", "orderPickProcessErrorCount " + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Starts from a copy of the shared notification types, so removing the two order-edit types
     * does not change the source set.
     */
    @Override
    public Set<PushNotificationType> getNotificationSupportList() {
        int i = 2 % 2;
        Set<PushNotificationType> types = new HashSet<>(PushNotificationTypes.getNotificationTypes());
        types.removeAll(Set.of(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
                PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER));
        int i1 = guardNext + 107;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 70 / 0;
        }
        return types;
    }

    /**
     * Any touch on the slide button hides both tooltips before the slide goes on.
     */
    @Override
    public void onTouchDown() {
        int i = 2 % 2;
        int i1 = guardCounter + 9;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        dismissTooltips();
        if (i2 == 0) {
            int i3 = 26 / 0;
        }
    }

    /**
     * Called when the slide completes. Below STARTED nothing happens. Otherwise the location check
     * starts, and its callback runs checkLocationAndTakeOrder.
     */
    @Override
    public void onActive() {
        int i = 2 % 2;
        int i1 = guardCounter + 61;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            eventTracker.launchLocationCheck(this, new HomeOrderEventHandler(this), () -> {
                int i5 = 2 % 2;
                int i6 = guardNext + 27;
                guardCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    checkLocationAndTakeOrder();
                    ((Object) null).hashCode();
                    throw null;
                }
                return checkLocationAndTakeOrder();
            });
            int i3 = guardCounter + 23;
            guardNext = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = guardCounter + 27;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Animates the slide button back first, then shows the location dialog for the result when the
     * activity is at least CREATED, with GPS events reported through dialogResultHandler. Returns
     * null.
     */
    private Unit showStateDialog(LocationDialogResult locationDialogResult) {
        int i = 2 % 2;
        int i1 = guardCounter + 101;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        resetSlideButton();
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            new LocationDialogHelper().showDialog(getApplicationContext(), getSupportFragmentManager(),
                    locationDialogResult, dialogResultHandler);
        }
        int i3 = guardCounter + 107;
        guardNext = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Starts taking the order, then logs that the location was ready. Returns null to the
     * location-check callback.
     */
    private Unit checkLocationAndTakeOrder() {
        int i = 2 % 2;
        int i1 = guardCounter + 81;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            startTakeOrder();
            appLogger.debug("HomeOrderDetailActivity checkLocationStatus location is ready and take order");
            throw null;
        }
        startTakeOrder();
        appLogger.debug("HomeOrderDetailActivity checkLocationStatus location is ready and take order");
        return null;
    }

    /**
     * Sends two slide analytics events with the order uuid and the location string. On a device
     * with ADB enabled it shows a warning dialog and resets the slide button instead of going on;
     * otherwise it submits the location for the pick-up type.
     */
    private void startTakeOrder() {
        int i = 2 % 2;
        sensorTrackHandler.sendDescribedEvent(new AnalyticsEvent2.SlideOrder(
                getOrderInfo().getUuid(),
                viewModel.getLocationString()
        ));

        OrderDetailAnalyticsEvent.SlideTakeOrder slideEvent = new OrderDetailAnalyticsEvent.SlideTakeOrder(
                "order_details",
                viewModel.getLocationString(),
                getPickUpType().getValue(),
                getOrderInfo().isHighPrice()
        );
        OrderEventDataFiller.fillOrderEventData(slideEvent, getOrderInfo());
        sensorTrackHandler.sendDescribedEvent(slideEvent);

        // This branch returns without submitting any location, so taking the order stops at the
        // dialog.
        if (DeviceInfoHelper.isAdbEnabled(this)) {
            CommonDialogFragment.Companion.newInstance(
                    new DialogData(null,
                            getString(R.string.home_pickup_dialog_msg),
                            getString(R.string.app_common_i_konw),
                            getString(R.string.app_common_cancel), true, -1),
                    SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY
            ).showNow(getSupportFragmentManager(), SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG);

            if (slideBtn != null) {
                int i1 = guardCounter + 123;
                guardNext = i1 % 128;
                if (i1 % 2 == 0) {
                    isFinishing();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!isFinishing()) {
                    resetSlideButton();
                    int i2 = guardNext + 49;
                    guardCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            return;
        }
        handleLocationByType();
    }

    /**
     * Reads the view model's orderInfo field directly. Every analytics, push and navigation path
     * here takes the order uuid from it.
     */
    private OrderInfo getOrderInfo() {
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            OrderInfo orderInfo = viewModel.orderInfo;
            ((Object) null).hashCode();
            throw null;
        }
        OrderInfo orderInfo = viewModel.orderInfo;
        int i2 = guardNext + 7;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return orderInfo;
    }

    /**
     * PkState gives PK, NormalState gives NORMAL, and anything else, including a null state, gives
     * UNKNOWN.
     */
    private OrderInfo.PickUpType getPickUpType() {
        int i = 2 % 2;
        HomeOrderDetailViewModel.PageState state = viewModel.getPageStateFlow().getValue();
        if (!(state instanceof HomeOrderDetailViewModel.PageState.PkState)) {
            if (state instanceof HomeOrderDetailViewModel.PageState.NormalState) {
                int i1 = guardCounter + 65;
                guardNext = i1 % 128;
                int i2 = i1 % 2;
                OrderInfo.PickUpType type = OrderInfo.PickUpType.NORMAL;
                int i3 = guardNext + 47;
                guardCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 5 / 0;
                }
                return type;
            }
            return OrderInfo.PickUpType.UNKNOWN;
        }
        int i1 = guardNext + 65;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            OrderInfo.PickUpType type = OrderInfo.PickUpType.PK;
            ((Object) null).hashCode();
            throw null;
        }
        return OrderInfo.PickUpType.PK;
    }

    private static final byte[] encodedBytes = {};
    // Rolling counters that drive the branch parity checks below.
    private static int dispatchCounter;
    private static int dispatchIndex;
    private String trackKey;
    private String extraKey;
    private String orderKey;

    /**
     * Case 27: closes the screen with a SettleBalance result through finishWithSettleBalance.
     */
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

    /**
     * Case 25: goes on through checkTargetSdkVersion with the appeal result, which is key 30,
     * handleAppealStatic.
     */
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

    /**
     * Case 24: dispatches again with a sum of 20, so it ends in dispatchCancelResult, which
     * finishes. Reflection failures are rethrown undeclared.
     */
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

    /**
     * Case 6: applies the footer state directly through updateFooterViews.
     */
    private static Object dispatchDialogResult(Object[] args) {
        HomeOrderDetailActivity instance = (HomeOrderDetailActivity) args[0];
        PickUpFooterMapper.FooterState dialogResult = (PickUpFooterMapper.FooterState) args[1];
        int base = 2 % 2;
        int step = dispatchIndex + 119;
        dispatchCounter = step % 128;
        int parity = step % 2;
        Unit unit = (Unit) updateFooterViews(new Object[]{instance, dialogResult});
        int next = dispatchCounter + 39;
        dispatchIndex = next % 128;
        int nextParity = next % 2;
        return unit;
    }

    /**
     * Case 3: resets the slide button and shows the location dialog through showStateDialog.
     */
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

    /**
     * Case 2: shows the given snackbar data through showSnackBar.
     */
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

    /**
     * Case 1: dispatches again with a sum of 29, recordTouchTrace, and returns its Boolean, which
     * is always false.
     */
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

    /**
     * The default case: shows the status result's dialog through showDialogEvent and returns its
     * Unit.
     */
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

    /**
     * Adds nothing to super.attachBaseContext apart from advancing the third counter pair;
     * onPause, onResume and onStart below do the same around their super calls.
     */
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

    /**
     * Forwards to showSnackBar2, so an empty text shows nothing.
     */
    private void showErrorSnackBar(String str, SnackBarType type) {
        showSnackBar2(str, type);
    }

    /**
     * The sum is 4, so showOutstandingOrderNewDialog shows message as the dialog title and title
     * as its body, if both markers are present.
     */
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

    /**
     * The sum is 13, so the event is posted to the UI thread for handleDialogState.
     */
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

    /**
     * The sum is 8, so this registers the upgrade dialog's result listener.
     */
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

    /**
     * The sum is 11, so this registers the outstanding-order-new result listener.
     */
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

    /**
     * The sum is 5, so this registers the order-conflict result listener.
     */
    private void refreshOrderDetail2() {
        dispatch(new Object[]{this}, 817708201, -817708196, System.identityHashCode(this));
    }

    /**
     * The sum is 21, so the event's StringPair opens the top-up web view.
     */
    private void handleOrderState(Event state) {
        try {
            dispatch(new Object[]{this, state}, 737209802, -737209781,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 1425931488);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 10, so this shows the bottom masking dialog and returns Unit.
     */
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

    /**
     * The sum is 26, so true logs and finishes the screen.
     */
    private void handlePackageCheck(Boolean aBoolean) {
        try {
            dispatch(new Object[]{this, aBoolean}, -1837578320, 1837578346,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) + 1097724779);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 22, so true animates the slide button back.
     */
    private void checkTargetSdk(Boolean driver) {
        try {
            dispatch(new Object[]{this, driver}, 1492574348, -1492574326,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 23, so onDialogResult reports a dialog dismissal to the view model.
     */
    private void openOrderScreen(HomeOrderDetailViewModel.DispatchStatusResult status, String activeOrderScreen,
                                 Bundle bundle) {
        dispatch(new Object[]{this, status, activeOrderScreen, bundle}, -1036640760, 1036640783,
                System.identityHashCode(this));
    }

    /**
     * The sum is 28, so the deposit-withdrawal-canceled snackbar is shown through the event's
     * consume call.
     */
    private void handleOrderEvent(OneOffEmptyEvent orderUpdateEvent) {
        try {
            dispatch(new Object[]{this, orderUpdateEvent}, -1263462524, 1263462552,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1095549454);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 17, which dispatches 16 in turn, so the generic error snackbar appears.
     */
    private Unit observeState() {
        return (Unit) dispatch(new Object[]{this}, 1481035095, -1481035079, System.identityHashCode(this));
    }

    /**
     * The sum is 15, so the event closes the screen through finishWithGenericError.
     */
    private void onOrderEventUpdate(OneOffEmptyEvent orderUpdateEvent) {
        dispatch(new Object[]{this, orderUpdateEvent}, -718535157, 718535172, System.identityHashCode(this));
    }

    /**
     * The sum is 20, so the screen finishes; screen and options are not read.
     */
    private void navigateWithBundle(String screen, Bundle options) {
        try {
            dispatch(new Object[]{this, screen, options}, 635599913, -635599893,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 32670843);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 7, so the bundle's dialog action goes through handleDialogAction.
     */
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

    /**
     * The sum is 29, so the touch is recorded on ACTION_DOWN and false is returned.
     */
    private boolean onSlideTouch(View view, MotionEvent motionEvent) {
        return (Boolean) dispatch(new Object[]{this, view, motionEvent}, -1317256297, 1317256326,
                System.identityHashCode(this));
    }

    /**
     * The sum is 31, so the footer state is applied through updateFooterViews.
     */
    private void showGraceDialog(PickUpFooterMapper.FooterState dialogResult) {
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

    /**
     * The sum is 30, so the appeal result goes through handleAppealStatic, which finishes the
     * screen.
     */
    private void handleAppealResult(HomeOrderDetailViewModel.DispatchAppealResult appealResult) {
        try {
            dispatch(new Object[]{this, appealResult}, -549101436, 549101466,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1001981344);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 18, so this runs the tracked back path.
     */
    private void checkTargetSdkVersion() {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The sum is 12, so this shows the complete-account-setup dialog.
     */
    private void refreshDataAndUi() {
        dispatch(new Object[]{this}, 60996302, -60996290, System.identityHashCode(this));
    }

    /**
     * Untracks the clicked view, then opens the recommendation bottom sheet.
     */
    private void handleRecommendedLabelClick(View view) {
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

    /**
     * Untracks the clicked view, then disables the quit button and asks the view model to quit.
     */
    private void handleQuitButtonClick(View view) {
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

    /**
     * Untracks the clicked view, then takes the tracked back path.
     */
    private void handleToolbarNavigationClick(View view) {
        int base = 2 % 2;
        int step = dispatchCounter + 69;
        dispatchIndex = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        onToolbarNavigationClick(view);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Same as the toolbar handler, for the mask toolbar.
     */
    private void handleMaskToolbarNavigationClick(View view) {
        int base = 2 % 2;
        int step = dispatchCounter + 109;
        dispatchIndex = step % 128;
        int parity = step % 2;
        FragmentLifecycleHooks.untrackView(view);
        onMaskToolbarNavigationClick(view);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The sum is 14, so the view's enabled state is set to the given value.
     */
    private void updateViewEnabled(View view, Boolean enabled) {
        dispatch(new Object[]{this, view, enabled}, -74656514, 74656528, System.identityHashCode(this));
    }

    /**
     * The sum is 1, which leads to key 29, so the touch is recorded and false is returned. The
     * current time passed last has no effect on the case.
     */
    public static boolean onTouchStatic(HomeOrderDetailActivity activity, View view, MotionEvent motionEvent) {
        return (Boolean) dispatch(new Object[]{activity, view, motionEvent}, -178498908, 178498909,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 0, which hits the default case, so the status result's dialog is shown.
     */
    public static Unit handleOrderStatusResult(HomeOrderDetailActivity homeOrderDetailActivity,
                                               HomeOrderDetailViewModel.DispatchStatusResult statusResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, statusResult}, 1308912887, -1308912887,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 24, which leads to key 20, so the screen is closed.
     */
    public static void openStaticScreen(HomeOrderDetailActivity homeOrderDetailActivity, String screen,
                                        Bundle bundle) {
        dispatch(new Object[]{homeOrderDetailActivity, screen, bundle}, -1496631513, 1496631537,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 2, so the snackbar data is shown. This is not related to the private
     * handleActionEvent for button states.
     */
    public static Unit handleActionEvent(HomeOrderDetailActivity homeOrderDetailActivity, SnackBarData snackBarData) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, snackBarData}, 1370428128, -1370428126,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 25, which leads to key 30, so the appeal result is handled and the screen closes.
     */
    public static Unit handleAppealStatic(HomeOrderDetailActivity homeOrderDetailActivity,
                                          HomeOrderDetailViewModel.DispatchAppealResult appealResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, appealResult}, 1371092643, -1371092618,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 3, so the slide button is reset and the location dialog shown.
     */
    public static Unit handlePageEvent(HomeOrderDetailActivity homeOrderDetailActivity,
                                       LocationDialogResult locationDialogResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, locationDialogResult}, 676598282, -676598279,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 6, so the footer state is applied.
     */
    public static Unit handleDialogResult(HomeOrderDetailActivity homeOrderDetailActivity,
                                          PickUpFooterMapper.FooterState dialogResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, dialogResult}, -759889222, 759889228,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 27, so the screen closes with a SettleBalance result.
     */
    public static Unit handleTopUpResult(HomeOrderDetailActivity homeOrderDetailActivity, TopUpResult topUpResult) {
        return (Unit) dispatch(new Object[]{homeOrderDetailActivity, topUpResult}, 495795768, -495795741,
                (int) System.currentTimeMillis());
    }

    /**
     * The sum is 17, which leads to 16, so the generic error snackbar appears.
     */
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
        // Each output byte is the running key, which then grows by the next table byte. The loop
        // stops after writing index length, giving length + 1 bytes. new String(bytes, 0) maps
        // each byte to the char with the same low 8 bits.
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

    // Key 14: the quit button (and any view the screen passes) is enabled or disabled as asked.
    private static Object dispatchScreenEvent(Object[] args) {
        View view = (View) args[1];
        Boolean enabled = (Boolean) args[2];
        view.setEnabled(enabled);
        return null;
    }

    // Key 20: the order-conflict dialog's result (HomeOrderDetailActivityCallback through key 24). The
    // dialog has one acknowledge button; any result closes the screen, as the outstanding-order one does.
    private static Object dispatchCancelResult(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        activity.finish();
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged and no throws
        // clause is required. The RuntimeException return type lets callers write throw
        // rethrow(e), although the method never returns.
        throw (T) thrown;
    }

    // The same rethrow under the two other names this file's handlers call it by.
    private static RuntimeException rethrow$(Throwable thrown) {
        return rethrow(thrown);
    }

    private static RuntimeException rethrowUndeclared(Throwable thrown) {
        return rethrow(thrown);
    }

    // SHAPE ONLY: the reflective member-name helper the string hiding calls. Nothing is decoded: the
    // three bytes are passed through unchanged, so the lookup fails at run time (as BaseApplication's does).
    private static String decodeMethodName(byte first, byte second, byte third) {
        return new String(new byte[]{first, second, third}, 0);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
