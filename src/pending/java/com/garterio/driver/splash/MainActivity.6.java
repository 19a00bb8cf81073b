package com.garterio.driver.splash;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.driver.main.viewmodel.MainActivityViewModel.MainTabs;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeWebContentListener;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.utils.AppSecureUtil;
import com.garterio.webkit.view.GlobalWebView;
import java.util.List;
import javax.inject.Inject;
import app.driver.ActivityMainBinding;
import app.driver.BooleanCallback;
import app.driver.CaptureListener;
import app.driver.FragmentRouter;
import app.driver.InAppMessageUtils;
import app.driver.Logger;
import app.driver.MainActivityContract;
import app.driver.OnDutyPrefs;
import app.driver.OnPauseListener;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.WalletHolder;
import org.simple.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View, OnPauseListener,
        CaptureListener, DeliveryPlusChangeMainTabListener {

    public static boolean sLaunchFlag = false;
    private static int branchState;
    private static int branchStateMirror;
    MainActivityViewModel viewModel;
    private final String eventTag;
    private final String clickTag;

    @Inject
    public Logger appLogger;

    private AudioManager audioManager;
    private ActivityMainBinding binding;
    private String missionRef;
    private boolean hasPendingLoad;
    private boolean isFromDeepLink;
    private boolean tokenInvalidShown;
    private int retryCount;

    CommonTooltip mainTooltip;
    private CommonTooltip tooltip;
    private Intent pendingIntent;

    private GlobalWebView webView;
    private DeliveryMode deliveryMode;
    private final Handler mainHandler;
    private ActivityResultLauncher<Intent> intentLauncher;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass is only called with a non-null bundle; a null bundle leaves no state
        // saved.
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    private void showTokenInvalidMessage() {
        // The flag is set before showing, so repeated token errors show a single snackbar while
        // this activity lives.
        if (!tokenInvalidShown) {
            tokenInvalidShown = true;
            SnackBarData snackBarData =
                    new SnackBarData(CommonSnackBarType.WARNING,
                            getString(com.garterio.driver.main.R.string.app_common_token_invliad), -1, null);
            SnackBarManager snackBarManager = new SnackBarManager(this, snackBarData);
            snackBarManager.show();
            viewModel.setTokenInvalidShown(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and the change is applied 500 ms later on the media
        // stream, not on the stream the system would pick.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mainHandler.postDelayed(this::increaseVolume, 500);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mainHandler.postDelayed((this::decreaseVolume), 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void decreaseVolume() {
        adjustVolume(-1);
    }

    private void increaseVolume() {
        adjustVolume(1);
    }

    /**
     * direction is 1 to raise and -1 to lower by one step; the audio manager is looked up once and
     * reused.
     */
    private void adjustVolume(int direction) {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // A failing volume change is logged and ignored so a key press never crashes the activity.
        try {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            appLogger.warn(e, "cannot adjust volume");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Intents that arrive before launch finishes are kept in pendingIntent instead of being
        // handled, so deep links are not processed early.
        appLogger.debug("onNewIntent() called with: intent = [" + intent + "] viewModel.isLaunchFinished():" + viewModel.isLaunchFinished());
        super.onNewIntent(intent);
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model, intent}, 904104302, -904104291, System.identityHashCode(model));
        if (viewModel.isLaunchFinished()) {
            handleDeepLink(intent);
            // setIntent runs before the later steps, so getIntent() returns this new intent from
            // here on.
            setIntent(intent);
            ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                    .setActivity(this);
            ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                    .handleIntent(intent);
            handleLaunchIntent(intent);

            // Callers can set SKIP_CHECK_DRIVER_ONBOARDING to avoid the onboarding check for this
            // intent.
            if (!intent.getBooleanExtra("SKIP_CHECK_DRIVER_ONBOARDING", false)) {
                boolean isOnboardingDone = viewModel.isOnboardingDone(intent);
                if (!isOnboardingDone) {
                    MainActivityViewModel onboardingModel = viewModel;
                    MainActivityViewModel.dispatch(new Object[]{onboardingModel}, 1969954605, -1969954604,
                            System.identityHashCode(onboardingModel));
                }
            }

            String successMessage  = intent.getStringExtra("SHOW_DEPOSIT_WITHDRAWAL_STATUS_ON_SNACKBAR");
            if(!TextUtils.isEmpty(successMessage)){
                showSuccessSnackBar(successMessage);
            }
        } else {
            pendingIntent = intent;
        }
        // Reads getIntent(), which is only updated above once launch has finished; before that
        // this checks the earlier intent.
        if (getIntent().getBooleanExtra("facial_recognition", false)) {
            new Handler().postDelayed(() -> {
                showFacialRecognitionPassed();
            }, 500);
        }
    }

    private void showFacialRecognitionPassed() {
        SnackBarData snackBarData = new SnackBarData(CommonSnackBarType.SUCCESS,
                getString(com.garterio.driver.main.R.string.facial_recognition_passed),
                -1, null);
        SnackBarManager snackBarManager = new SnackBarManager(MainActivity.this, snackBarData);
        snackBarManager.show();
        // The extra is removed after the message is shown so it appears once per intent.
        getIntent().removeExtra("facial_recognition");
    }

    /**
     * Shows taskFragment and hides every other fragment in the manager, in the caller's
     * transaction; adds it to fl_main under tag only if the manager does not hold it yet.
     */
    private void showFragment(FragmentTransaction fragmentTransaction, Fragment taskFragment, String tag) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean shown = false;
        for (Fragment fragment : fragments) {
            if (fragment.equals(taskFragment)) {
                fragmentTransaction.show(fragment);
                shown = true;
            } else {
                fragmentTransaction.hide(fragment);
            }
        }

        if (!shown) {
            fragmentTransaction.add(com.garterio.driver.main.R.id.fl_main, taskFragment, tag);
        }
    }

    /**
     * Every BooleanCallback fragment learns whether it is now the selected one: true for
     * taskFragment, false for all others.
     */
    private void notifyFragmentSelected(Fragment taskFragment) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!fragment.equals(taskFragment)) {
                if (fragment instanceof BooleanCallback) {
                    ((BooleanCallback) fragment).onResult(false);
                }
            } else {
                if (fragment instanceof BooleanCallback) {
                    ((BooleanCallback) fragment).onResult(true);
                }
            }
        }
    }

    /**
     * Tells a web content fragment which plus page to show; fragments that do not implement the
     * listener, and tabs other than the three plus pages, are ignored.
     */
    private static Object notifyPlusPageChanged(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Fragment fragment = (Fragment) args[1];
        MainTabs mainTab = (MainTabs) args[2];
        if (fragment instanceof DeliveryPlusChangeWebContentListener) {
            switch (mainTab) {
                case PLUS_HOME:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.HOME);
                    break;
                case PLUS_PICKUP:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.PICKUP);
                    break;
                case PLUS_DROPOFF:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.DROPOFF);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    private void selectTab(MainTabs mainTab) {
        try {
            String tag = resolveTabTag(mainTab);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
            // A tag can still resolve to a fragment whose view is no longer attached to a window;
            // it is removed in this same transaction and treated as absent, so a fresh fragment is
            // created below.
            if (targetFragment != null && targetFragment.getView() != null && !targetFragment.getView().isAttachedToWindow()) {
                transaction.remove(targetFragment);
                targetFragment = null;
            }
            boolean needCommitImmediately = false;
            // A newly created fragment must be added and committed even on the shared plus service
            // tag, which is why needCommitImmediately bypasses the previous-tab check further
            // down.
            if (targetFragment == null) {
                targetFragment = (Fragment) dispatch(new Object[]{this, mainTab}, 161546306, -161546285,
                        System.identityHashCode(this));
                if (targetFragment != null) {
                    needCommitImmediately = true;
                } else {
                    appLogger.warn(new IllegalArgumentException("No fragment for tab " + mainTab.getTag()));
                    return;
                }
            }

            if (deliveryMode == DeliveryMode.PLUS) {
                // switch on the tab's ordinal
                switch (mainTab.ordinal()) {
                    case 5:
                        MainActivityViewModel model = viewModel;
                        MainActivityViewModel.dispatch(new Object[]{model}, -118112428, 118112449,
                                System.identityHashCode(model));
                        break;
                    case 6:
                        viewModel.onPickupTabSelected();
                        break;
                    case 7:
                        viewModel.onDropoffTabSelected();
                        break;
                    case 2:
                        viewModel.onWalletTabSelected();
                        break;
                    case 8:
                        viewModel.onSettingsTabSelected();
                        break;
                    default:
                        break;
                }
                // The three plus service tabs share one fragment under one tag, so switching
                // between them does not re-show it; only the page sent to it changes.
                if (!needCommitImmediately && tag.equals("PLUS_SERVICE_TAG")) {
                    // only when the previous tab was not one of the plus service tabs
                    if (!binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_HOME.getTag())
                            && !binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_PICKUP.getTag())
                            && !binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_DROPOFF.getTag())
                    ) {
                        showFragment(transaction, targetFragment, tag);
                        commitFragment(transaction);
                    }
                } else {
                    showFragment(transaction, targetFragment, tag);
                    commitFragment(transaction);
                }
                dispatch(new Object[]{this, targetFragment, mainTab}, 1262066148, -1262066147,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.record_48).substring(8, 9).length() + 1372148253);
            } else {
                // In the other delivery modes the fragment is shown before the per-tab actions
                // run, but nothing takes effect until commitFragment after the switch.
                showFragment(transaction, targetFragment, tag);
                // HOME is marked as a secure page and every other tab clears the mark, so the flag
                // follows the selected tab rather than building up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mainTab == MainTabs.HOME) {
                        AppSecureUtil.securePage(this);
                    } else {
                        AppSecureUtil.clearSecurePage(this);
                    }
                }
                // ---- per-tab extra actions ----
                switch (mainTab) {
                    case HOME:
                        if (mPresenter != null) {
                            mPresenter.trackOrderListClick();
                        }
                        break;
                    case RECORD:
                        if (mPresenter != null) {
                            mPresenter.trackRecordClick();
                        }
                        break;
                    case WALLET:
                        if (WalletHolder.getInstance() != null
                            && WalletHolder.getInstance().isEnabled()) {
                            WalletHolder.getInstance().refresh();
                        }
                        EventBus.getDefault().post("", "event_refresh_wallet");
                        if (mPresenter != null) {
                            mPresenter.trackWalletClick();
                        }
                        break;
                    case PROFILE:
                        if (mPresenter != null) {
                            mPresenter.trackProfileClick();
                        }
                        break;
                    case MISSION:
                        // Stays empty when the previous tab is none of the four listed, and the
                        // empty value is still passed to tracking.
                        String prevEntry = "";
                        if (binding.mainTab.getPreviousTabTag().equals(MainTabs.HOME.getTag())) {
                            prevEntry = "order_hall";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.RECORD.getTag())) {
                            prevEntry = "order_record";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.WALLET.getTag())) {
                            prevEntry = "wallet";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.PROFILE.getTag())) {
                            prevEntry = "profile";
                        }

                        if ("natural".equals(missionRef) && mPresenter != null) {
                            mPresenter.trackMissionClick(hasPendingLoad || isFromDeepLink, prevEntry);
                        }

                        // Copied into the launch intent so later readers of getIntent() see the
                        // current mission ref, even when tracking was skipped.
                        getIntent().putExtra("extra_mission_ref", missionRef);

                        dismissTooltips();
                        break;
                    default: break;
                }


                commitFragment(transaction);

                hideBottomTooltip();
                hideTopTooltip();

                // On duty, HOME skips the pending in-app message check but still notifies
                // fragments of the selection before returning.
                if (mainTab == MainTabs.HOME && OnDutyPrefs.isOnDuty()) {
                    notifyFragmentSelected(targetFragment);
                    return;
                }
                if (!TextUtils.isEmpty(InAppMessageUtils.getPendingMessage(this))) {
                    onEventInAppMsg(InAppMessageUtils.getPendingMessage(this));
                }
            }
            notifyFragmentSelected(targetFragment);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Plus home, pickup and dropoff collapse to one tag so they share a single fragment; every
     * other tab uses its own tag.
     */
    private String resolveTabTag(MainTabs mainTab) {
        switch (mainTab) {
            case PLUS_HOME:
            case PLUS_PICKUP:
            case PLUS_DROPOFF:
                return "PLUS_SERVICE_TAG";
            default:
                return mainTab.getTag();
        }

    }

    /**
     * Returns null for any tab not listed here; selectTab then logs a warning and leaves the tab
     * unchanged.
     */
    private static Object createTabFragment(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        MainTabs mainTab = (MainTabs) args[1];
        switch (mainTab) {
            case HOME:
                return FragmentRouter.homeFragment();
            case RECORD:
                return FragmentRouter.recordFragment();
            case MISSION:
                return FragmentRouter.taskFragment();
            case PROFILE:
                return FragmentRouter.driverProfileFragment();
            case WALLET:
                // The wallet fragment is always built with true here.
                return FragmentRouter.myWalletFragment(true);
            case PLUS_HOME:
            case PLUS_PICKUP:
            case PLUS_DROPOFF:
                // All three plus service tabs get the same web view fragment;
                // notifyPlusPageChanged picks the page afterwards.
                return FragmentRouter.webviewFragment();

            case PLUS_SETTINGS:
                return FragmentRouter.settingFragment();
            default:
                return null;
        }
    }

}
