package com.garterio.driver.splash;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;
import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DriverDuty;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.onboarding.DriverOnboarding;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.mvp.IPresenter;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.MmpDeepLinkInfo;

import app.driver.ActivityMainBinding;
import app.driver.AppLogger;
import app.CacheStrategy;
import app.driver.CaptureListener;
import app.driver.DeviceInfoHelper;
import app.ImageRequestBuilder;
import app.ImageRequestListener;
import app.ImageTarget;
import app.Injected;
import app.driver.LocationDialogResult;
import app.driver.MainActivityContract;
import app.driver.OnPauseListener;
import app.Router;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.VerificationState;
import app.driver.WebNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract, OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {

    public static boolean sLaunchFlag;
    // Counters of the obfuscated control flow; their parity picks the branches that run.
    private static int flowCounter;
    private static int flowIndex;
    private ActivityMainBinding binding;
    MainActivityViewModel viewModel;
    CommonTooltip mainTooltip;
    private CommonTooltip hintTooltip2;
    private CommonTooltip tooltip;
    @Injected
    public AppLogger appLogger;
    private Intent pendingIntent;
    private boolean isInitialized;
    private int retryCount;
    private final Handler mainHandler;
    private String missionRef;
    private final Function2<VerificationState, LocationDialogResult, Unit> dialogResultHandler;
    private final String eventTag;
    private final String clickTag;

    @Subscriber(tag = "event_switch_home_tab")
    public void switchTab(int homeIndex) {
        int seed = 2 % 2;
        int step = flowIndex + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        binding.mainTab.selectTab(getTabTag(homeIndex));
        int tail = flowIndex + 7;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Subscriber(tag = "push_sbc_account_status_change")
    public void onSBCAccountStatusChange(String message) {
        try {
            int seed = 2 % 2;
            int step = flowIndex + 9;
            flowCounter = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{this, Boolean.valueOf(true)}, 459546047, -459546018,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
            int tail = flowCounter + 105;
            flowIndex = tail % 128;
            if (tail % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int seed = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        appLogger.debug("MainActivity onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (resultCode == Activity.RESULT_OK) {
            int counter = flowCounter;
            int next = counter + 41;
            flowIndex = next % 128;
            if (next % 2 == 0 ? requestCode != 0 : requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode != 3) {
                        int step = counter + 45;
                        flowIndex = step % 128;
                        if (step % 2 == 0 ? requestCode != 27831 : requestCode != 2023) {
                            counter += 117;
                            flowIndex = counter % 128;
                            int parity = counter % 2;
                        } else {
                            new SnackBarManager(this,
                                    new SnackBarData(CommonSnackBarType.SUCCESS, getString(com.garterio.driver.main.R.string.personal_set_goal_save_success), -1, null))
                                    .show();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            String action = extras.getString("RESULT_KEY_ACTION");
                            if (!TextUtils.isEmpty(action)) {
                                if (action.equals("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR")) {
                                    int step = flowCounter + 51;
                                    flowIndex = step % 128;
                                    int parity = step % 2;
                                    String errorMessage = extras.getString("ORDER_ERROR_MESSAGE");
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        new SnackBarManager(this,
                                                new SnackBarData(CommonSnackBarType.WARNING, errorMessage, -1, null))
                                                .show();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Router.getInstance()
                            .navigate("/main/MainActivity")
                            .withInt("main_index", 0)
                            .navigation();
                    EventBus.getDefault().post(new Object(), "EVENT_SET_WORKING");
                    int step = flowCounter + 67;
                    flowIndex = step % 128;
                    int parity = step % 2;
                }
            } else {
                viewModel.setDriverDuty(DriverDuty.ON);
                EventBus.getDefault().post("", "push_force_online");
                if (data != null && !data.getBooleanExtra("KEY_ONBOARDING_DEPOSIT_ITEM", false)) {
                    viewModel.checkDepositStatus();
                }
                if (data != null && data.getBooleanExtra("KEY_ONBOARDING_SKIP", false)) {
                    int step = flowIndex + 73;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        boolean shown = viewModel.isProfileTooltipShown();
                        int crash = 68 / 0;
                        if (!shown) {
                            showProfileTooltip();
                        }
                    } else if (!viewModel.isProfileTooltipShown()) {
                        showProfileTooltip();
                    }
                }
                if (data != null && data.getBooleanExtra("KEY_ONBOARDING_SHOW_DEPOSIT_TRANSFERED", false)) {
                    viewModel.showDepositTransferred();
                }
            }
        }
        int tail = flowCounter + 123;
        flowIndex = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
    }

    private void handleIntentExtras() {
        try {
            int seed = 2 % 2;
            final HtmlUriUtils htmlUriUtils = (HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                    (int) System.currentTimeMillis());
            boolean isPush = htmlUriUtils.handleIntent(getIntent());
            final Bundle extras = getIntent().getExtras();
            boolean hasData = false;
            if (getIntent().getData() != null) {
                int step = flowIndex + 19;
                flowCounter = step % 128;
                int parity = step % 2;
                hasData = true;
            }
            boolean hasExtra = false;
            if (extras != null) {
                int step = flowCounter + 105;
                flowIndex = step % 128;
                int parity = step % 2;
                if (!extras.containsKey("data")) {
                    int keyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.delete_first_popup_title).substring(14, 15)
                            .length() + 110;
                    int keyLength = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char[] keyChars = {};
                    int keyShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(13) - 108;
                    Object[] decoded = new Object[1];
                    decodeString(keyOffset, keyLength, keyChars, false, keyShift, decoded);
                    hasExtra = extras.containsKey(((String) decoded[0]).intern()) || extras.containsKey("main_index");
                } else {
                    hasExtra = true;
                }
            }
            if (!isPush) {
                int step = flowIndex + 125;
                flowCounter = step % 128;
                int parity = step % 2;
                if (!hasData && !hasExtra) {
                    observeNotificationCount(true);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void updateAgreementState(boolean isUpdate, boolean isPushReceives) {
        int seed = 2 % 2;
        int step = flowCounter + 103;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            ((Object) null).hashCode();
            throw null;
        }
        if (this.mPresenter != null) {
            int next = flowIndex + 75;
            flowCounter = next % 128;
            int parity = next % 2;
            this.mPresenter.fetchAccountInfo(isUpdate, isPushReceives);
        }
        int tail = flowCounter + 97;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void showDriverAccountInfo(DriverAccountInfo driverAccountInfo) {
        int seed = 2 % 2;
        int step = flowIndex + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        if (viewModel != null) {
            viewModel.updateDriverInfo(driverAccountInfo.phoneNo, DeviceInfoHelper.getVersionCode(this));
            int next = flowCounter + 53;
            flowIndex = next % 128;
            int nextParity = next % 2;
        }
        ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                .processPending();
        int tail = flowIndex + 43;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
    }


    public void hideTopTooltip() {
        int seed = 2 % 2;
        if (tooltip != null) {
            int step = flowIndex + 69;
            flowCounter = step % 128;
            int parity = step % 2;
            tooltip.hide();
            int next = flowIndex + 19;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
    }


    public void hideBottomTooltip() {
        int seed = 2 % 2;
        if (mainTooltip != null) {
            mainTooltip.hide();
            int step = flowCounter + 59;
            flowIndex = step % 128;
            int parity = step % 2;
        }
        int tail = flowCounter + 3;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    @Subscriber
    public void onReceiveMmpDeeplinkInfo(MmpDeepLinkInfo mmpDeepLinkInfo) {
        int seed = 2 % 2;
        int step = flowCounter + 79;
        flowIndex = step % 128;
        int parity = step % 2;
        if (isUserLoggedIn()) {
            if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpDeepLinkPathInfo) {
                appLogger.debug("MainActivity onReceiveMmpDeeplinkInfo MmpDeepLinkPathInfo: " + mmpDeepLinkInfo.toString());
                viewModel.handleDeepLinkInfo(mmpDeepLinkInfo);
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpDeepLinkPathInfo.class);
                int next = flowIndex + 69;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    int filler = 2 % 4;
                }
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpOnBoarding) {
                binding.mainTab.selectTab(MainActivityViewModel.MainTabs.HOME.getTag());
                Router.getInstance()
                    .navigate("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this, 1);
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpOnBoarding.class);
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpWebSiteRedirect) {
                int next = flowIndex + 55;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    ((MmpDeepLinkInfo.MmpWebSiteRedirect) mmpDeepLinkInfo).getJumpMainIndex();
                    throw null;
                }
                MmpDeepLinkInfo.MmpWebSiteRedirect mmpWebSiteRedirect = (MmpDeepLinkInfo.MmpWebSiteRedirect) mmpDeepLinkInfo;
                Integer jumpMainIndex = mmpWebSiteRedirect.getJumpMainIndex();
                if (jumpMainIndex != null) {
                    final String targetTab = getTabTag(jumpMainIndex.intValue());
                    if (!targetTab.isEmpty()) {
                        int check = flowCounter + 25;
                        flowIndex = check % 128;
                        if (check % 2 == 0) {
                            boolean empty = binding.mainTab.getSelectedTabTag().isEmpty();
                            int crash = 80 / 0;
                            if (!empty) {
                                binding.mainTab.selectTab(targetTab);
                            } else {
                                retryCount = jumpMainIndex;
                            }
                        } else if (!binding.mainTab.getSelectedTabTag().isEmpty()) {
                            binding.mainTab.selectTab(targetTab);
                        } else {
                            retryCount = jumpMainIndex;
                        }
                    }
                } else if (mmpWebSiteRedirect.isRedirectToWeb()) {
                    int check = flowCounter + 7;
                    flowIndex = check % 128;
                    if (check % 2 == 0) {
                        WebNavigator.openWebView(GlobalUtils.getContext(), mmpWebSiteRedirect.getAction(), "");
                        ((Object) null).hashCode();
                        throw null;
                    }
                    WebNavigator.openWebView(GlobalUtils.getContext(), mmpWebSiteRedirect.getAction(), "");
                } else if (mmpWebSiteRedirect.isRedirectToHelpCenter()) {
                    int check = flowIndex + 115;
                    flowCounter = check % 128;
                    if (check % 2 != 0) {
                        ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                                (int) System.currentTimeMillis())).openCustomerService();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                            (int) System.currentTimeMillis())).openCustomerService();
                }
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpWebSiteRedirect.class);
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpReferralInfo) {
                MmpDeepLinkInfo.MmpReferralInfo referralInfo = (MmpDeepLinkInfo.MmpReferralInfo) mmpDeepLinkInfo;
                appLogger.debug("MainActivity MmpReferralInfo: " + referralInfo);
                WebNavigator.openReferralProgram(
                    this,
                    new DriverOnboarding.ReferralInfo(
                        referralInfo.getCode(),
                        false,
                        referralInfo.getAction(),
                        referralInfo.getIc(),
                        referralInfo.getRc()
                    )
                );
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpReferralInfo.class);
            }
        }
    }

    @Subscriber(tag = "event_branch_parse_deeplink_info")
    public void onReceiveMmpReferralInfo(MmpDeepLinkInfo mmpDeepLinkInfo) {
        int seed = 2 % 2;
        appLogger.debug("MainActivity onReceiveMmpReferralInfo: " + mmpDeepLinkInfo.toString());
        viewModel.handleDeepLinkInfo(mmpDeepLinkInfo);
        int step = flowCounter + 29;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 41 / 0;
        }
    }

    @Subscriber(tag = "event_ad_reqeuest_successfully")
    public void onReceiveAdResponse(Pair<AdResult, String> pair) {
        int seed = 2 % 2;
        AdResult result = pair.getFirst();
        String url = result.getSubtitle();
        ((ImageRequestBuilder) Glide.with(this)
                .load(url)
                .cacheStrategy(CacheStrategy.DATA))
                .listener(new ImageRequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource source, boolean isFirstResource) {
                        return onDrawableReady((Drawable) resource, model, target, source, isFirstResource);
                    }

                    public boolean onDrawableReady(Drawable drawable, Object model, ImageTarget<Drawable> target, DataSource source, boolean isFirstResource) {
                        MainActivity.this.viewModel.showAdvertisement(result, (String) pair.getSecond());
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                        return true;
                    }
                })
                .start();
        int step = flowIndex + 57;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showAdvertisementDialog(AdResult result) {
        int seed = 2 % 2;
        AdvertisementDialogFragment advertisementDialogFragment = (AdvertisementDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_ADVERTISEMENT_DIALOG");
        if (advertisementDialogFragment == null || !advertisementDialogFragment.isAdded()) {
            int adId = result.getId();
            String adTitle = result.getTitle();
            String adSubtitle = result.getSubtitle();
            AdResult.ActionType actionType = result.getActionType();
            Boolean isNativePage = null;
            if (actionType == AdResult.ActionType.ACTION_NATIVE_PAGE) {
                int step = flowIndex + 83;
                flowCounter = step % 128;
                int parity = step % 2;
                isNativePage = true;
            } else if (actionType == AdResult.ActionType.ACTION_H5_PAGE) {
                int step = flowIndex + 95;
                flowCounter = step % 128;
                int parity = step % 2;
                isNativePage = false;
            }
            String tabTag = binding.mainTab.getSelectedTabTag();
            AdvertisementDialogFragment.AdvertisementFragmentBuilder builder = new AdvertisementDialogFragment.AdvertisementFragmentBuilder()
                    .setId(adId)
                    .setImageUrl(result.getImageUrl())
                    .setTitle(adTitle);
            MainActivityViewModel model = viewModel;
            builder.setPageName((String) MainActivityViewModel.dispatch(new Object[]{model, tabTag}, 2065896667, -2065896659,
                            System.identityHashCode(model)))
                    .setNativePage(isNativePage)
                    .setSubtitle(adSubtitle)
                    .build()
                    .show(getSupportFragmentManager(), "TAG_ADVERTISEMENT_DIALOG");
            viewModel.trackAdShown(adId, adTitle, tabTag);
        }
    }

    @Subscriber(tag = "event_go_to_mission_page")
    public void goToMissionPage(String ref) {
        int seed = 2 % 2;
        int step = flowCounter + 35;
        flowIndex = step % 128;
        int parity = step % 2;
        missionRef = ref;
        binding.mainTab.selectTab(MainActivityViewModel.MainTabs.MISSION.getTag());
        int tail = flowCounter + 111;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    @Subscriber(tag = "event_go_to_feedback_detail")
    public void goToFeedbackDetailPage(String ref) {
        int seed = 2 % 2;
        int step = flowCounter + 53;
        flowIndex = step % 128;
        int parity = step % 2;
        Router.getInstance()
                .navigate("/person/DriverProfileFeedBackDetailsActivity")
                .navigation();
        int tail = flowIndex + 99;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            int crash = 34 / 0;
        }
    }

    @Subscriber(tag = "event_finish_maiactivity")
    public void finishMainActivity(String event) {
        int seed = 2 % 2;
        int step = flowCounter + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        finish();
        int tail = flowIndex + 55;
        flowCounter = tail % 128;
        int tailParity = tail % 2;
    }

    private static Object findStartedTopActivity(Object[] args) {
        MainActivity mainActivity = (MainActivity) args[0];
        int seed = 2 % 2;
        int step = flowCounter + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        Activity topActivity = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager()
                .getTopActivity();
        if (topActivity != null && topActivity instanceof FragmentActivity && !topActivity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            if (fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                int next = flowCounter + 75;
                flowIndex = next % 128;
                int nextParity = next % 2;
                return fragmentActivity;
            }
        }
        return null;
    }

}
