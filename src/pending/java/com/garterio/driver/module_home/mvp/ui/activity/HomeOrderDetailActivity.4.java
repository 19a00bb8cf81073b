package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import com.components.slidebutton.CommonSlideButton;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.app_common.customview.BadgeFlexboxLayout;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpScenario;
import com.garterio.common_android.view.BadgeView;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.driver.module_home.mvp.ui.behavior.TitleCollapseToAppBarCenterBehavior;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import com.garterio.global.driver.common.enums.SnackBarType;
import com.garterio.global.driver.domain.price.PriceType;
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;
import kotlin.Unit;

import app.driver.ColorResolver;
import app.driver.DrawableLoader;
import app.driver.EventSink;
import javax.inject.Inject;
import app.driver.Logger5;
import app.driver.ObserveKt;
import app.driver.PriceFormatter2;
import shared.ScreenConfig;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TimerTracker;
import app.driver.TopUpSheetEvent;
import app.driver.Visibility;

@ScreenConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener
{
    private static int dispatchSlot;

    private static int dispatchCursor;

    private static long dispatchToken;

    @Inject
    public TimerTracker firebasePerformanceTrack;
    @BindView(5403)
    AppBarLayout appbarBg;
    @BindView(6447)
    Toolbar toolbar;
    @BindView(5910)
    FrameLayout llBackground;
    @BindView(6432)
    TextView title;
    @BindView(6434)
    TextView titleWithDistance;
    @BindView(5645)
    TextView distanceDisplay;
    @BindView(6038)
    NestedScrollView nsvDetailViewGroup;
    @BindView(6353)
    CustomStaticInfoView staticInfoView;
    @BindView(6154)
    ConstraintLayout recommendedLabel;
    @BindView(6155)
    BadgeView recommendedBadge;
    HomeOrderDetailViewModel viewModel;
    boolean canNavigate;
    protected CompositeDisposable disposables;
    @Inject
    public Logger5 appLogger;
    @Inject
    public EventSink sensorTrackHandler;
    @Inject
    public PriceFormatter2 priceTransformer;
    private final String eventName;
    private final String keyBeta;
    private final String driverIdKey;
    private final String outstandingOrderNewDialogTag;
    private final Rect visibleRect;
    private boolean bottomReached;
    private Timer refreshTimer;
    private Handler handler;

    // Hands the appeal result back to the caller (or shows a warning) and closes the screen.
    private static Object handleAppealStatic(Object[] args)
    {
        // args[0] must be the activity and args[1] an AppealResult; a wrong type fails with a
        // ClassCastException.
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
        // RESULT_OK (-1). ShowWarning shows a warning snackbar instead. Any other result sets
        // nothing, and every path closes the screen.
        if (event instanceof HomeOrderDetailViewModel.AppealResult.CannotViewAppeal) {
            Intent intent = new Intent();
            HomeOrderDetailViewModel.AppealResult.CannotViewAppeal cannot = (HomeOrderDetailViewModel.AppealResult.CannotViewAppeal) event;
            String message = cannot.getMessage();
            HomeOrderDetailResult.CannotViewOrder result = new HomeOrderDetailResult.CannotViewOrder(message, cannot.getReason());
            int seed = -16724169 - Color.rgb(0, 0, 0);
            char[] data = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65', '\ucc30', '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a', '\u1508', '\ue5c2', '\ub48a', '\u7b50', '\u4a61', '\u192f'};
            Object[] objArr = new Object[1];
            // The extra key is decoded at runtime.
            decodeString(seed, data, objArr);
            intent.putExtra(((String) objArr[0]).intern(), result);
            // -1 is Activity.RESULT_OK, so the caller reads the extra only on this path.
            instance.setResult(-1, intent);
        } else {
            if (event instanceof HomeOrderDetailViewModel.AppealResult.ShowWarning) {
                int r6 = r2 + 93;
                int r7 = r6 % 128;
                dispatchSlot = r7;
                int r8 = r6 % 2;
                dispatch(new Object[]{instance, ((HomeOrderDetailViewModel.AppealResult.ShowWarning) event).getMessage(), SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(instance));
            }
        }
        // finish() runs after setResult so the caller receives the result that was just set.
        instance.finish();
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        int r1 = 2 % 2;
        super.onWindowFocusChanged(hasFocus);
        // The timer starts on every focus gain, not only the first one.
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
        // The container is created lazily, and clearDisposables sets it back to null. Adding after
        // a clear therefore starts a fresh container instead of using a cleared one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
            int r4 = dispatchSlot + 111;
            dispatchCursor = r4 % 128;
            int r5 = r4 % 2;
        }
        disposables.add(disposable);
    }

    private void clearDisposables()
    {
        int r0 = 2 % 2;
        int r1 = dispatchCursor;
        int r2 = r1 + 25;
        dispatchSlot = r2 % 128;
        int r3 = r2 % 2;
        // Clearing disposes every subscription held so far. A second call finds null and does
        // nothing.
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

    private void bindDetailData(HomeOrderDetailViewModel.DetailState detailState, List<PickUpStaticInfoUI> staticInfos)
    {
        int r2 = 2 % 2;
        // Title and background are bound before the static info rows, so the header size is set
        // when the rows are laid out.
        bindTitleAndBackground(detailState);
        staticInfoView.setOrderTakingData(staticInfos);
        HomeOrderDetailActivity activity = this;
        // Tooltip events are only delivered while the screen is at least STARTED.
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
        // This is posted so the scroll view has been measured first; before layout, its height and
        // the last row's bottom are still 0.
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
     * The view model receives the inverse of "bottom reached": true while more content lies below
     * the visible area.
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
        // Nothing is measured or reported unless the screen is at least STARTED.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.nsvDetailViewGroup.getHitRect(this.visibleRect);
            int lastViewBottom = this.staticInfoView.getLastViewBottom();
            // This is the bottom edge of the visible window in content coordinates. For example, a
            // height of 800 and scrollY of 400 give 1200, so a last row ending at 1100 counts as
            // reached.
            int scrollY = this.nsvDetailViewGroup.getHeight() + this.nsvDetailViewGroup.getScrollY();
            boolean newState = true;
            if (lastViewBottom <= scrollY) {
                // bottomReached is only ever set to true here and is never cleared, so it stays
                // true once the bottom has been seen.
                this.bottomReached = true;
                newState = false;
            }
            this.viewModel.setBottomReached(newState);
            int r4 = dispatchSlot + 5;
            dispatchCursor = r4 % 128;
            int r5 = r4 % 2;
        }
    }

    private void bindTitleAndBackground(HomeOrderDetailViewModel.DetailState detailState)
    {
        int r0 = 2 % 2;
        ViewGroup.LayoutParams layoutParams = llBackground.getLayoutParams();
        Drawable backArrow = DrawableLoader.loadDrawable(this, R.drawable.arrows_directionleft_outline_thick);
        // If the drawable cannot be loaded, the toolbar keeps its existing navigation icon.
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
        // The app bar and the toolbar get the same resolved colour, so the collapsed toolbar
        // matches the expanded header.
        int bgColor = ColorResolver.resolveColor(getResources(), detailState.getBackgroundColor(), null);
        appbarBg.setBackgroundColor(bgColor);
        int bgColor2 = ColorResolver.resolveColor(getResources(), detailState.getBackgroundColor(), null);
        toolbar.setBackgroundColor(bgColor2);
        BadgeFlexboxLayout badgesView = (BadgeFlexboxLayout) findViewById(R.id.badgesFlexBox);
        // The badge row is optional in the layout. When it is absent, the badge data is ignored.
        if (badgesView != null) {
            int r4 = dispatchCursor + 17;
            dispatchSlot = r4 % 128;
            int r5 = r4 % 2;
            // 8 is View.GONE and 0 is View.VISIBLE. An empty badge list hides the row instead of
            // leaving an empty gap.
            if (detailState.getBadges().isEmpty()) {
                badgesView.setVisibility(8);
            } else {
                badgesView.setVisibility(0);
                badgesView.setUIData(detailState.getBadges());
            }
        }
        // With distance shown, the title moves to titleWithDistance and the plain title is hidden.
        // Only one of the two titles is visible at a time, and both visible views get the same
        // collapse height.
        if (detailState.getDistanceVisibility() instanceof Visibility.Visible) {
            title.setVisibility(8);
            titleWithDistance.setVisibility(0);
            titleWithDistance.setText(detailState.getTitle());
            updateTitleBehavior(titleWithDistance, detailState.getHeight());
            distanceDisplay.setVisibility(0);
            updateTitleBehavior(distanceDisplay, detailState.getHeight());
        } else {
            title.setText(detailState.getTitle());
            title.setVisibility(0);
            updateTitleBehavior(title, detailState.getHeight());
            titleWithDistance.setVisibility(8);
            distanceDisplay.setVisibility(8);
        }
        if (detailState.getRecommendedVisibility() instanceof Visibility.Visible) {
            int r1 = dispatchSlot;
            int r2 = r1 + 51;
            dispatchCursor = r2 % 128;
            int r3 = r2 % 2;
            recommendedLabel.setVisibility(0);
            Visibility visibility = detailState.getRecommendedVisibility();
            // The recommended label's value is treated as its badge text. A value that is not a
            // String fails the cast.
            String text = (String) ((Visibility.Visible)visibility).getValue();
            recommendedBadge.setBadgeText(text);
        } else {
            recommendedLabel.setVisibility(8);
        }
        // The background takes the same height that is passed to the title behaviours as their
        // scroll target, so the titles finish collapsing when the header does.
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
                    // A view without a TitleCollapseToAppBarCenterBehavior is left unchanged.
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
     * network is unboxed, so passing null throws a NullPointerException.
     */
    private void showSnackBar(String message, Boolean network)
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
            // For network errors the fixed network error text is shown as an ERROR and the message
            // argument is ignored.
            CommonSnackBarType type = CommonSnackBarType.ERROR;
            int resId = R.string.app_common_network_error_dialog_description;
            SnackBarManager snackBarManager = new SnackBarManager(this, new SnackBarData(type, getString(resId), R.drawable.alerts_caution_outline_thick,  null));
            snackBarManager.show();
            int r6 = dispatchCursor + 55;
            dispatchSlot = r6 % 128;
            int r7 = r6 % 2;
            return;
        }
        // All other cases show the given message as a WARNING.
        SnackBarManager snackBarManager = new SnackBarManager(this, new SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_caution_outline_thick,  null));
        snackBarManager.show();
    }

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
        // The sheet is only shown while STARTED, so no fragment transaction is attempted after the
        // state may have been saved. In that case the tracking event is skipped as well.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            EventSink tracker = this.sensorTrackHandler;
            String uuid = getOrderInfo().getUuid();
            // The tracking event and the dialog both use the raw amount and the same order uuid,
            // under the "order_details" source.
            String amountText = String.valueOf(event.getAmount());
            TopUpSheetEvent.CodTopUpSheetView view = new TopUpSheetEvent.CodTopUpSheetView(uuid, amountText, "order_details");
            tracker.sendEvent(view);
            TopUpAmountDialogFragment.Companion companion = TopUpAmountDialogFragment.Companion;
            String currency = event.getCurrency();
            String formatPrice = formatPrice(event.getFormat(), event.getAmount());
            TopUpScenario.TrackingData trackingData = new TopUpScenario.TrackingData("order_details", getOrderInfo().getUuid());
            BigDecimal amount = event.getAmount();
            BigDecimal maxAmount = event.getMaxAmount();
            // The rule carries both the amount and the maximum, so the dialog can bound what the
            // driver enters.
            TopUpScenario.Rule rule = new TopUpScenario.Rule(amount, maxAmount, event.getRuleDescription());
            TopUpScenario.CodTopUp codTopUp = new TopUpScenario.CodTopUp(currency, formatPrice, trackingData, rule);
            companion.newInstance(codTopUp).show(getSupportFragmentManager(), "topUpAmountDialogFragment");
        }
        int r4 = dispatchCursor + 19;
        dispatchSlot = r4 % 128;
        int r5 = r4 % 2;
    }

    private String formatPrice(String format, BigDecimal amount)
    {
        int r2 = 2 % 2;
        int r0 = dispatchSlot;
        int r1 = r0 + 65;
        dispatchCursor = r1 % 128;
        int r3 = r1 % 2;
        // format must contain exactly one %s-style slot for the symbol-formatted price. HALF_EVEN
        // rounds ties to the even neighbour, so at zero decimals 2.5 becomes 2 and 3.5 becomes 4.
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

    private void handleDialogState(HomeOrderDetailViewModel.ExpireEvent dialog)
    {
        try {
            int r1 = 2 % 2;
            appLogger.info("HomeOrderDetailActivity", "showDialog dialog:" + dialog);
            // Each ExpireEvent subtype maps to exactly one dialog or snackbar. Unknown subtypes
            // are logged and otherwise ignored.
            if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.Reset) {
                int r4 = dispatchCursor + 47;
                dispatchSlot = r4 % 128;
                int r5 = r4 % 2;
                showUpgradeDialog();
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.PayDeposit) {
                showPayDepositDialog();
            } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.OutstandingOrder) {
                String msg2;
                // A null message falls back to the generic home_many_order_deal text.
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
                // A promotion error without data shows nothing.
                if(promotionData != null) {
                    // A missing promotion title falls back to the same generic text used for
                    // outstanding orders.
                    String msg3 = promotionData.getPromotion().getTitle() != null ? promotionData.getPromotion().getTitle() : getString(R.string.home_many_order_deal);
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
                    dispatch(new Object[]{this}, 60996302, -60996290, System.identityHashCode(this));
                } else if(dialog instanceof HomeOrderDetailViewModel.ExpireEvent.TaxBlock) {
                    int r = dispatchSlot + 115;
                    dispatchCursor = r % 128;
                    int r2 = r % 2;
                    HomeOrderDetailViewModel.ExpireEvent.TaxBlock taxBlock = (HomeOrderDetailViewModel.ExpireEvent.TaxBlock) dialog;
                    boolean blocked = taxBlock.getBlocked();
                    // canNavigate copies the blocked flag before the tax dialog is shown, so the
                    // dialog's handlers can read it.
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
                // A blocking balance status is reported with the network error snackbar, and a
                // non-blocking one with the server error snackbar.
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
            // Checked exceptions, such as those from the reflective context lookup, are rethrown
            // unchecked instead of being swallowed.
            throw rethrowUndeclared(throwable);
        }
    }

}
