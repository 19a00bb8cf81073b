package com.garterio.driver.module_home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.driver.module_home.layout.DriverQuotationLayout;
import com.garterio.driver.module_home.layout.FilterAndNoOrderLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.LocationBlockingPage;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OnboardingItem;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.lib_common.base.BaseFragement;
import com.google.android.material.textview.MaterialTextView;
import io.reactivex.disposables.CompositeDisposable;
import app.driver.AppLogger;
import app.driver.BannerAdapter;
import app.driver.BooleanCallback;
import shared.CommonConfigProvider;
import shared.ConfirmDropOffDialog;
import app.driver.DensityKt;
import app.driver.EventSink;
import app.driver.HomeContract;
import shared.HomeLocationPageCallback;
import shared.Injected;
import app.driver.LayoutDirectionUtils;
import app.driver.OnDutyPrefs;
import app.driver.OrderHallItemClickListener;
import shared.ResultLauncher;
import shared.Router;
import shared.ScreenOptions;
import app.driver.TimeProvider;
import app.driver.WebNavigator;

/**
 * Home screen fragment. It switches between the off-duty, on-duty, penalized, pick-up-suspended
 * and location-blocking states inside the same view tree.
 */
@ScreenOptions(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.HomeView, SwipeRefreshLayout.OOOO, BooleanCallback, OrderHallItemClickListener {
    // Counters that drive the obfuscated branch selection.
    static int branchState;
    static int branchCounter;

    @Injected
    public AppLogger appLogger;
    @Injected
    public CommonConfigProvider commonConfigProvider;
    @Injected
    public TimeProvider currentTimeProvider;
    @Injected
    public EventSink sensorTrackHandler;
    @BindView(R.id.home_off_duty_layout)
    OffDutyLayout offDuty;
    @BindView(R.id.fl_on_duty)
    FrameLayout flDuty;
    @BindView(R.id.rl_on_duty)
    RelativeLayout rlOnduty;
    @BindView(R.id.rl_divide_on_duty)
    View vNavigationBg;
    @BindView(R.id.filter_and_no_order_layout)
    FilterAndNoOrderLayout filterAndNoOrderLayout;
    @BindView(R.id.driver_quotation)
    DriverQuotationLayout driverQuote;
    @BindView(R.id.pick_up_suspended_page_container)
    ViewGroup pickUpSuspendedPageContainer;
    @BindView(R.id.tv_page_title)
    MaterialTextView mTvTitle;
    @BindView(R.id.tv_description)
    MaterialTextView mTvDescription;
    @BindView(R.id.home_on_duty_switch)
    OnDutySwitch onDutySwitch;
    @BindView(R.id.cl_order_filter)
    ConstraintLayout mLlOrderFilter;
    @BindView(R.id.rl_mail)
    RelativeLayout mRlMail;
    private int retryCount;
    boolean pendingRefresh;
    private long lastAccountSyncTime;
    ResultLauncher<Intent> activityLauncher;
    private View rootView;
    private OverlayGeneralTooltip tooltip;
    private ConcatAdapter concatAdapter;
    private BannerAdapter bannerAdapter;
    private PenalizedPage penalizedPage;
    private final CompositeDisposable disposables;
    private boolean bannerClicked;
    HomeViewModel viewModel;
    private String cachedTag;
    private final String keyOffDuty;
    private final String keyDeposit;
    private final String driverKey;
    private final String keyLocation;
    private final String graceTag;
    private final String batteryDialogTag;
    private final String documentGracePeriodDialogTag;
    private final String documentGracePeriodRequestKey;
    private final String fragmentKeyLabel;
    private boolean bannerVisible = false;
    private ObjectAnimator blinkAnimator;
    private ConfirmDropOffDialog confirmDropOffDialog;
    private LocationBlockingPage locationBlockingPage;
    private ObjectAnimator fadeAnimator;
    private TopUpAmountDialogFragment topUpDialog;
    private RecyclerView.OOO0 recyclerCallback;

    public interface ActionListener {
        void onAction();
    }


    @Override
    public void resetOffDutyState() {
        int seed = 2 % 2;
        int next = branchCounter + 91;
        branchState = next % 128;
        int parity = next % 2;
        OnDutyPrefs.setOnDuty(false);
        offDuty.setVisibility(View.VISIBLE);
        dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
        // The navigation background is hidden by alpha rather than visibility, so it keeps its
        // layout space.
        vNavigationBg.setAlpha(0.0F);
        setPenalizedVisible(false);
        rlOnduty.setVisibility(View.GONE);
        pickUpSuspendedPageContainer.setVisibility(View.GONE);
        // The penalized page is removed and nulled, so the next showPenalizedPage builds a fresh
        // one instead of reusing a detached view.
        if (penalizedPage != null) {
            int step = branchCounter + 51;
            branchState = step % 128;
            int stepParity = step % 2;
            flDuty.removeView(penalizedPage);
            penalizedPage = null;
        }

        // The off-duty layout refreshes only after it has been made visible again above.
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
        // A control is shown only when nothing hides it. The switch is GONE if hideControls or a
        // penalty is active. The filter is also GONE when the view model has the order filter
        // disabled.
        boolean filterEnabled = fragment.viewModel.isOrderFilterEnabled();
        boolean penaltyActive;
        // With no presenter attached, the penalty is treated as inactive, so the controls stay
        // visible unless hideControls is set.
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
        fragment.mLlOrderFilter.setVisibility(hideControls || penaltyActive || !filterEnabled ? View.GONE : visible);
        return null;
    }


    /**
     * Uses getView(), so this must only run while the fragment's view exists. The view model
     * receives the same flag after the root view is toggled.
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
        // Before the view is created there is nothing to update, so the call is dropped rather
        // than queued.
        if (rootView == null) return;
        // Hides the duty controls and drops any penalized page before the suspended page is shown.
        // This keeps two blocking pages from stacking in flDuty.
        setPenalizedVisible(true);
        offDuty.setVisibility(View.GONE);
        rlOnduty.setVisibility(View.GONE);
        // Removing the page here means a later showPenalizedPage creates a new instance.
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
        // Without a created view the call is ignored, and the duration passed in is lost.
        if (rootView == null) return;
        dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
        // The page is built once and reused. Later calls only update its duration, so the click
        // listener is attached a single time.
        if (penalizedPage == null) {
            penalizedPage = new PenalizedPage(mContext);
            flDuty.addView(penalizedPage);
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
        // The duration is applied on every call, whether or not the page already existed.
        penalizedPage.setDurationSeconds(duration);
        int tail = branchState + 65;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    private void openHelpCenter(View view) {
        int seed = 2 % 2;
        if (mPresenter != null) {
            int next = branchCounter + 117;
            branchState = next % 128;
            int parity = next % 2;
            mPresenter.trackPenaltyShown();
        }
        // The help page opens with an empty title string.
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

        // The blocking page is created lazily on first use and added to rlOnduty at full size.
        // Later calls only make it visible again.
        LocationBlockingPage page = fragment.locationBlockingPage;
        if (page == null) {
            fragment.locationBlockingPage = new LocationBlockingPage(
                    fragment.mContext,
                    fragment.sensorTrackHandler,
                    new HomeLocationPageCallback(fragment));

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

        // Content and location state are bound after both branches, so a reused page shows the
        // latest blocked state.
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

    private void onRefreshClick(View view) {
        int seed = 2 % 2;
        int next = branchCounter + 111;
        branchState = next % 128;
        int parity = next % 2;
        HomeViewModel model = viewModel;
        // The refresh action is forwarded to the view model; the fragment itself reloads nothing
        // here.
        HomeViewModel.dispatch(new Object[]{model}, -306016039, 306016073, System.identityHashCode(model));
        int tail = branchState + 23;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            int crash = 7 / 0;
        }
    }

    // Invoked through dispatch with the fragment; hides the page and reloads the orders.
    private static Object hideLocationBlocking(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        int seed = 2 % 2;
        int next = branchCounter + 107;
        branchState = next % 128;
        int parity = next % 2;
        LocationBlockingPage page = fragment.locationBlockingPage;
        // Orders are reloaded with trigger type BY_CODE only when a visible page is being hidden.
        // A missing or already hidden page causes no reload.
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
     * Does nothing when the order filter is disabled in the view model.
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
        // The animator is built once and restarted on later calls, so its end position is the mail
        // layout's width at first use.
        if (blinkAnimator == null) {
            int step = branchState + 69;
            branchCounter = step % 128;
            int stepParity = step % 2;
            if (LayoutDirectionUtils.isRtl(requireContext())) {
                // In right-to-left layouts the start offset is the filter width plus 16dp,
                // negated. For example, a 200px filter at density 2 gives (32 + 200) * -1 = -232.
                // It is only logged.
                float startX = (DensityKt.dpToPx(16, requireContext()) + mLlOrderFilter.getWidth()) * -1;
                appLogger.debug("HomeMainFragment: " + startX);
            } else {
                mLlOrderFilter.getWidth();
                DensityKt.dpToPx(16, requireContext());
                int after = branchState + 125;
                branchCounter = after % 128;
                int afterParity = after % 2;
            }
            float endX = mRlMail.getWidth();
            // Slides the mail layout right by its own width over 500 ms.
            blinkAnimator = ObjectAnimator.ofFloat(mRlMail, "translationX", 0f, endX).setDuration(500L);
            // Each frame fades the order filter as the slide progresses.
            blinkAnimator.addUpdateListener(animator -> {
                int lambdaSeed = 2 % 2;
                int lambdaNext = branchState + 117;
                branchCounter = lambdaNext % 128;
                if (lambdaNext % 2 == 0) {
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
            // The filter stops taking clicks as soon as the slide starts.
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
        // Alpha runs opposite to the animation fraction. A fraction of 0.25 gives alpha 0.75, and
        // the end of the animation gives 0.
        fragment.mLlOrderFilter.setAlpha(1.0F - animator.getAnimatedFraction());
        int tail = branchState + 125;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public boolean isNotHidden() {
        int seed = 2 % 2;
        int counter = branchCounter;
        int next = counter + 99;
        branchState = next % 128;
        int parity = next % 2;
        // The result is the inverse of bannerVisible.
        boolean notHidden = !bannerVisible;
        int tail = counter + 101;
        branchState = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
        return notHidden;
    }







    @Override
    public void showOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        int next = branchState + 115;
        branchCounter = next % 128;
        int parity = next % 2;
        // The view model is told which banner type was shown, and the time of showing is recorded,
        // before the banner enters the list.
        viewModel.onBannerShown(bannerInfo.getBannerType());
        lastAccountSyncTime = currentTimeProvider.getCurrentTimeMillis();
        // Inserting at index 0 puts the banner adapter ahead of every other adapter in the
        // concatenated list.
        concatAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setBannerInfo(bannerInfo);
        // The quotation layout is adjusted after the banner has been added to the list.
        driverQuote.adjustLayout(true);
        int tail = branchState + 55;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void notifyAdapterChanged() {
        int seed = 2 % 2;
        // Skipped when the concat adapter has not been set up yet.
        if (concatAdapter != null) {
            int next = branchState + 15;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                concatAdapter.OOO0(bannerAdapter);
                throw null;
            }
            concatAdapter.OOO0(bannerAdapter);
        }
        int tail = branchState + 43;
        branchCounter = tail % 128;
        if (tail % 2 == 0) {
            int crash = 32 / 0;
        }
    }




    @Override
    public void setOffDutyBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        offDuty.setBannerInfo(bannerInfo);
        // Each call replaces the click listener, so only the latest banner's listener is active.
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

    private void onOffDutyBannerClick(View view) {
        int seed = 2 % 2;
        int next = branchState + 31;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            bannerClicked = false;
        } else {
            bannerClicked = true;
        }
        // bannerClicked is set before the presenter handles the action.
        mPresenter.handleBannerAction();
        int tail = branchState + 55;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void setFilterBanner(BannerLayoutContract.BannerInfo bannerInfo) {
        int seed = 2 % 2;
        filterAndNoOrderLayout.showBanner(bannerInfo);
        // As with the off-duty banner, each call replaces the previous click listener.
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

    private void onFilterBannerClick(View view) {
        int seed = 2 % 2;
        int next = branchState + 125;
        branchCounter = next % 128;
        int parity = next % 2;
        // Unlike the off-duty banner, this path always sets bannerClicked to true before the
        // presenter handles the action.
        bannerClicked = true;
        mPresenter.handleBannerAction();
        int tail = branchCounter + 13;
        branchState = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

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

    private void navigateToDeposit(HomeViewModel.DepositPrompt state) {
        int seed = 2 % 2;
        int next = branchState + 123;
        branchCounter = next % 128;
        int parity = next % 2;
        // Opens the deposit step of onboarding with the display flags taken from the prompt state.
        // SHOW_SUCCESS_IN is fixed to MAIN_PAGE.
        Router.getInstance()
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

    private void navigateToOnboarding() {
        int seed = 2 % 2;
        int next = branchCounter + 21;
        branchState = next % 128;
        if (next % 2 != 0) {
            Router.getInstance()
                    .build("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                    .navigation(getActivity());
            throw null;
        }
        // Passes the home route as INITIALIZING_SCREEN for the onboarding screen.
        Router.getInstance()
                .build("/onboarding/OnboardingActivity")
                .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                .navigation(getActivity());
    }

    /**
     * Registers the order-detail launcher first, then the settings launcher.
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


}
