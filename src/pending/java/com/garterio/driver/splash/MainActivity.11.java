package com.garterio.driver.splash;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.login.LoginState;
import com.garterio.webkit.view.GlobalWebView;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.driver.ActivityFlagConsumer;
import app.driver.ActivityMainBinding;
import app.driver.ApiResult;
import app.driver.CaptureListener;
import app.driver.DeepLinkHandler;
import app.driver.DeepLinkHandlerFactory;
import app.driver.DriverEvent;
import app.driver.FleetNotificationRepository;
import javax.inject.Inject;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationDialogResult;
import app.driver.LoginStateProvider;
import app.driver.MainActivityContract;
import app.driver.NotificationSoundManager;
import app.driver.OnPauseListener;
import app.driver.OnStopListener;
import app.driver.ReminderScheduler;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TooltipPositioner;
import app.driver.VerificationState;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract,
		OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener  {

	// ==================== Constants ====================

	public static boolean sLaunchFlag;

	/**
	 * Ends a capture by releasing the plus-service fragment, found by its tag. If the fragment is
	 * missing or does not implement OnStopListener, nothing happens.
	 */
	@Override
	public void onCaptureEnd() {
		int r1 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		int i2 = i % 2;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PLUS_SERVICE);
		if (fragment instanceof OnStopListener) {
			((OnStopListener) fragment).release();
			int i3 = decodeStateB + 105;
			callCounter2 = i3 % 128;
			int i4 = i3 % 2;
		}
	}

	/**
	 * Tag used to look up the plus-service fragment in the fragment manager.
	 */
	private static final String FRAGMENT_TAG_PLUS_SERVICE = "PLUS_SERVICE_TAG";

	// ==================== View & ViewModel ====================
	private ActivityMainBinding binding;
	MainActivityViewModel viewModel;

	// ==================== Utilities & Managers ====================

	@AndroidMainThreadScheduler
	@Inject
	public Scheduler androidScheduler;

	@IoScheduler
	@Inject
	public Scheduler ioScheduler;

	@Inject
	public FleetNotificationRepository notificationRepository;

	@Inject
	public DeepLinkHandlerFactory firebaseDeepLinkHandlerFactory;

	@Inject
	public NotificationSoundManager notificationSoundManager;


	@Inject
	public LoginStateProvider loginSession;

	private final int requestCode;
	private final String clickTag;
	private final String eventTag;

	// ==================== State ====================
	private DeliveryMode deliveryMode;

	private boolean hasPendingLoad;
	private boolean hasPendingAction;

	private int retryCount;
	private boolean isResumed;

	private static int decodeStateB;

	// ==================== Reactive Streams =====================

	private final CompositeDisposable disposables;

	// ==================== Strategies & Helpers ====================

	private final LocationCheckResultLauncher activityLauncher;
	private final Function2<VerificationState, LocationDialogResult, Unit> eventHandler;

	// ==================== UI Components (Views) ====================

	private DeepLinkHandler deepLinkHandler;
	private Animation fadeAnimation;
	private GlobalWebView webView;
	private CommonTooltip tooltip;
	private CommonTooltip hintTooltip;
	private CommonTooltip hintTooltip2;

	CommonTooltip mainTooltip;

	private void showTooltipOnView(String message, View targetView) {
		try {
			int r1 = 2 % 2;
			int i = decodeStateB + 113;
			callCounter2 = i % 128;
			started: {
				// Both branches do the same lifecycle check: the tooltip is only built and shown
				// while the activity is at least STARTED.
				if (i % 2 != 0) {
					boolean atLeast = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
					int i2 = 50 / 0;
					if (!atLeast) {
						break started;
					}
				} else if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
					break started;
				}

				mainTooltip = (CommonTooltip) dispatchCall(new Object[]{this, message},
						1801877071, -1801877041, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.abc_menu_sym_shortcut_label).substring(0, 4).codePointAt(3) - 846726413);

				// The tooltip is placed relative to the binding root and the target view, with 16
				// as the offset passed to the positioner.
				new TooltipPositioner(this, mainTooltip)
						.show(binding.root, targetView, 16, false);

				mainTooltip.show();
			}
			int i3 = decodeStateB + 13;
			callCounter2 = i3 % 128;
			if (i3 % 2 != 0) {
				int i4 = 21 / 0;
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Unpacks the activity and the message for the wallet tooltip.
	 */
	private static Object showWalletTooltip(Object[] objArr) {
		CommonTooltip commonTooltip;
		MainActivity mainActivity = (MainActivity) objArr[0];
		String str = (String) objArr[1];
		int r1 = 2 % 2;
		int i = decodeStateB;
		int i2 = i + 27;
		callCounter2 = i2 % 128;
		if (i2 % 2 != 0) {
			commonTooltip = mainActivity.mainTooltip;
			((Object) null).hashCode();
			throw null;
		}

		commonTooltip = mainActivity.mainTooltip;
		// With no wallet tooltip yet, one is built later on the wallet tab; an existing one is
		// just shown again.
		if (commonTooltip == null) {
			i += 53;
			callCounter2 = i % 128;
			if (i % 2 != 0) {
				View walletTabView = mainActivity.binding.mainTab.findTabView(MainActivityViewModel.MainTabs.WALLET.getTag());
				int i3 = 59 / 0;
				if (walletTabView != null) {
					// Posting to the tab view defers the tooltip until the view has been through
					// layout, so it can be placed against the tab's measured bounds.
					walletTabView.post(() -> {
						int i4 = 2 % 2;
						int i5 = decodeStateB + 13;
						callCounter2 = i5 % 128;
						int i6 = i5 % 2;
						mainActivity.showTooltipOnView(str, walletTabView);
						if (i6 != 0) {
							throw null;
						}
						int i7 = decodeStateB + 75;
						callCounter2 = i7 % 128;
						if (i7 % 2 != 0) {
							int i8 = 22 / 0;
						}
					});
				}
			} else {
				View walletTabView2 = mainActivity.binding.mainTab.findTabView(MainActivityViewModel.MainTabs.WALLET.getTag());
				// When the wallet tab is not in the bar, no tooltip is shown and nothing is
				// retried.
				if (walletTabView2 != null) {
					walletTabView2.post(() -> {
						int i4 = 2 % 2;
						int i5 = decodeStateB + 13;
						callCounter2 = i5 % 128;
						int i6 = i5 % 2;
						mainActivity.showTooltipOnView(str, walletTabView2);
						if (i6 != 0) {
							throw null;
						}
						int i7 = decodeStateB + 75;
						callCounter2 = i7 % 128;
						if (i7 % 2 != 0) {
							int i8 = 22 / 0;
						}
					});
				}
			}
		} else {
			commonTooltip.show();
		}
		int i9 = decodeStateB + 7;
		callCounter2 = i9 % 128;
		if (i9 % 2 != 0) {
			int i10 = 94 / 0;
		}
		return null;
	}

	/**
	 * Switches the bottom bar to the wallet tab.
	 */
	@Override
	public void onPause2() {
		int r1 = 2 % 2;
		int i = callCounter2 + 95;
		decodeStateB = i % 128;
		int i2 = i % 2;
		binding.mainTab.selectTab(MainActivityViewModel.MainTabs.WALLET.getTag());
		int i3 = decodeStateB + 87;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Marks capture as active in the view model; onCaptureEnd does not clear this flag.
	 */
	@Override
	public void onCaptureStart() {
		int r1 = 2 % 2;
		int i = decodeStateB + 15;
		callCounter2 = i % 128;
		int i2 = i % 2;
		viewModel.updateCaptureState(true);
	}

	/**
	 * Stops the reminders, the notification sound, the location updates and then the remaining
	 * resources, in that order.
	 */
	private void stopBackgroundServices() {
		int r0 = 2 % 2;
		int i = callCounter2 + 11;
		decodeStateB = i % 128;
		int i2 = i % 2;
		ReminderScheduler.getInstance().cancelAll();
		notificationSoundManager.release();
		LBSController.Companion.getInstance(getActivity()).stop();
		cleanUp();
		int i3 = callCounter2 + 117;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	@Override // DeliveryPlusChangeMainTabListener
	public void onTabChanged(DeliveryPlusChangeMainTabListener.DeliveryPlusTab tab) {
		int r1 = 2 % 2;
		// The listener may be called off the main thread, so the tab switch is posted to the UI
		// thread before it touches the binding.
		runOnUiThread(() -> {
			int r0 = 2 % 2;
			int i = decodeStateB + 65;
			callCounter2 = i % 128;
			int i2 = i % 2;
			selectPlusTab(tab);
			int i3 = callCounter2 + 89;
			decodeStateB = i3 % 128;
			int i4 = i3 % 2;
		});
		int i = decodeStateB + 17;
		callCounter2 = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Maps the plus-mode tab to its main-bar tag by ordinal: 0 is home, 1 pickup, 2 dropoff and 3
	 * settings. Any other ordinal selects nothing.
	 */
	private void selectPlusTab(DeliveryPlusChangeMainTabListener.DeliveryPlusTab tab) {
		int r0 = 2 % 2;
		int ordinal = tab.ordinal();
		if (ordinal == 0) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
			return;
		}
		int i = callCounter2 + 51;
		int i2 = i % 128;
		decodeStateB = i2;
		if (ordinal == 1) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_PICKUP.getTag());
			return;
		}
		if (ordinal == 2) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_DROPOFF.getTag());
			return;
		}
		i2 += 21;
		callCounter2 = i2 % 128;
		int i3 = i2 % 2;
		if (ordinal == 3) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_SETTINGS.getTag());
			int i4 = callCounter2 + 11;
			decodeStateB = i4 % 128;
			int i5 = i4 % 2;
		}
	}

	/**
	 * Fired through the event bus when the home onboarding tooltip must be hidden; the event
	 * string is not read.
	 */
	@Subscriber(tag = "event_home_onboarding_tooltip_hide")
	public void dismissOnboardingTooltip(String key) {
		int r3 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		int i2 = i % 2;
		hideTopTooltip();
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * Shows an info snackbar when a payment is cancelled; the event payload is not read.
	 */
	@Subscriber(tag = "event_payment_cancelled")
	public void paymentCancelled(String event) {
		int r2 = 2 % 2;
		SnackBarData snackBarData = new SnackBarData(
				CommonSnackBarType.INFORM,
				getString(com.garterio.driver.main.R.string.wallet_payment_cancelled),
				-1,
				null
		);
		new SnackBarManager(this, snackBarData).show();
		int i = decodeStateB + 97;
		callCounter2 = i % 128;
		int i2 = i % 2;
	}


	private void handleDeepLink(Intent intent) {
		int r1 = 2 % 2;
		if (DeepLinkHandler.Companion.isDeepLinkIntent(intent, this)) {
			int i = decodeStateB + 13;
			callCounter2 = i % 128;
			int i2 = i % 2;
			// The deep-link handler is created on the first deep-link intent and reused for every
			// later one, so non-deep-link intents never build it.
			if (deepLinkHandler == null) {
				deepLinkHandler = firebaseDeepLinkHandlerFactory.create(this);
			}
			deepLinkHandler.handleDeepLink(intent);
		}
		int i3 = callCounter2 + 79;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 69 / 0;
		}
	}

	private void showProfileTooltip() {
		int r1 = 2 % 2;
		int i = callCounter2 + 57;
		int i2 = i % 128;
		decodeStateB = i2;
		CommonTooltip commonTooltip;
		if (i % 2 == 0) {
			commonTooltip = tooltip;
			int i3 = 54 / 0;
		} else {
			commonTooltip = tooltip;
		}
		// An existing profile tooltip is shown again instead of being rebuilt, so its close
		// listener and content stay the same.
		if (commonTooltip != null) {
			i2 += 65;
			callCounter2 = i2 % 128;
			if (i2 % 2 != 0) {
				commonTooltip.show();
				int i4 = 1 / 0;
			} else {
				commonTooltip.show();
			}
			int i5 = callCounter2 + 25;
			decodeStateB = i5 % 128;
			int i6 = i5 % 2;
			return;
		}
		// With no profile tooltip yet, it is built after the profile tab view is laid out; if the
		// tab is absent, nothing is shown.
		View profileTabView = binding.mainTab.findTabView(MainActivityViewModel.MainTabs.PROFILE.getTag());
		if (profileTabView != null) {
			profileTabView.post(() -> {
				int r0 = 2 % 2;
				int i7 = decodeStateB + 73;
				callCounter2 = i7 % 128;
				if (i7 % 2 != 0) {
					dispatchCall(new Object[]{MainActivity.this, profileTabView}, -1347802436, 1347802453, System.identityHashCode(MainActivity.this));
					int i8 = 51 / 0;
				} else {
					dispatchCall(new Object[]{MainActivity.this, profileTabView}, -1347802436, 1347802453, System.identityHashCode(MainActivity.this));
				}
				int i9 = decodeStateB + 117;
				callCounter2 = i9 % 128;
				if (i9 % 2 != 0) {
					int i10 = 58 / 0;
				}
			});
		}
	}

	/**
	 * Unpacks the activity and the anchor view, then builds and shows the onboarding tooltip.
	 */
	private static Object showTooltipIfStarted(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		View view = (View) objArr[1];
		int r2 = 2 % 2;
		int i = callCounter2 + 75;
		decodeStateB = i % 128;
		int i2 = i % 2;
		// The lifecycle is checked when the posted task runs, because the activity may have
		// stopped between posting and running.
		if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			// The new tooltip is stored in the field so a later call to showProfileTooltip reuses
			// it.
			mainActivity.tooltip = mainActivity.createOnboardingTooltip();
			new TooltipPositioner(mainActivity, mainActivity.tooltip)
					.show(mainActivity.binding.root, view, 16, false);
			mainActivity.tooltip.show();
		}
		int i3 = callCounter2 + 105;
		decodeStateB = i3 % 128;
		int i4 = i3 % 2;
		return null;
	}

	private CommonTooltip createOnboardingTooltip() {
		int r0 = 2 % 2;
		CommonTooltip tooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);


		// Closing the onboarding tooltip notifies the view model through onTooltipClosed.
		tooltip.setOnCloseListener(() -> {
			int r02 = 2 % 2;
			int i = decodeStateB + 75;
			callCounter2 = i % 128;
			if (i % 2 != 0) {
				onTooltipClosed();
				((Object) null).hashCode();
				throw null;
			}
			return onTooltipClosed();
		});
		// The title is left empty; only the icon and the body text are set.
		tooltip.setContent(
				com.garterio.driver.main.R.drawable.content_bulb_fill_thick,
				"",
				getString(com.garterio.driver.main.R.string.driver_onboarding_complete_tooltip)
		);
		// The onboarding tooltip hides itself after 3000 ms, which is 3 seconds.
		tooltip.setAutoDismissDuration(3000L);
		int i = callCounter2 + 37;
		decodeStateB = i % 128;
		int i2 = i % 2;
		return tooltip;
	}

	private Unit onTooltipClosed() {
		int r1 = 2 % 2;
		int i = decodeStateB + 39;
		callCounter2 = i % 128;
		int i2 = i % 2;
		viewModel.onOnboardingTooltipClosed();
		Unit unit = Unit.INSTANCE;
		int i3 = decodeStateB + 125;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 18 / 0;
		}
		return unit;
	}

	/**
	 * Each hint tooltip is hidden only if it exists. The fields are kept, so the same instances
	 * can be shown again.
	 */
	private void dismissTooltips() {
		int r0 = 2 % 2;
		int i = decodeStateB + 29;
		callCounter2 = i % 128;
		int i2 = i % 2;
		CommonTooltip commonTooltip = this.hintTooltip2;
		if (commonTooltip != null) {
			commonTooltip.hide();
		}
		CommonTooltip commonTooltip2 = this.hintTooltip;
		if (commonTooltip2 != null) {
			int i3 = decodeStateB + 69;
			callCounter2 = i3 % 128;
			int i4 = i3 % 2;
			commonTooltip2.hide();
			if (i4 != 0) {
				int i5 = 40 / 0;
			}
		}
	}

	/**
	 * Maps a bottom-bar position to its tab tag: 0 is home, 1 record, 2 mission, 3 wallet and 4
	 * profile.
	 */
	private String getTabTag(int i) {
		int r1 = 2 % 2;
		int i2 = callCounter2 + 63;
		int i3 = i2 % 128;
		decodeStateB = i3;
		int i4 = i2 % 2;
		if (i == 0) {
			return MainActivityViewModel.MainTabs.HOME.getTag();
		}
		if (i == 1) {
			return MainActivityViewModel.MainTabs.RECORD.getTag();
		}
		if (i == 2) {
			return MainActivityViewModel.MainTabs.MISSION.getTag();
		}
		if (i == 3) {
			return MainActivityViewModel.MainTabs.WALLET.getTag();
		}
		if (i == 4) {
			return MainActivityViewModel.MainTabs.PROFILE.getTag();
		}
		i3 += 123;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			int i5 = 61 / 0;
		}
		// Any position outside 0 to 4 gives an empty tag.
		return "";
	}

	/**
	 * True only when the login state is LOGGED_IN; a null or any other state counts as logged out.
	 */
	private boolean isUserLoggedIn() {
		int r1 = 2 % 2;
		int i = callCounter2 + 111;
		decodeStateB = i % 128;
		int i2 = i % 2;
		if (loginSession.getLoginState().getValue() == LoginState.LOGGED_IN) {
			int i3 = callCounter2 + 77;
			decodeStateB = i3 % 128;
			if (i3 % 2 != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the notification queue on the IO scheduler and delivers the result on the main thread.
	 * The flag is passed through to the result handler.
	 */
	private void observeNotificationCount(final boolean z) {
		int r0 = 2 % 2;
		Disposable subscribe = notificationRepository.fetchNotificationQueueRx()
				.subscribeOn(ioScheduler)
				.observeOn(androidScheduler)
				.subscribe(new ActivityFlagConsumer(this, z));
		// The subscription is kept in the composite so it can be disposed with the others.
		disposables.add(subscribe);
		int i = callCounter2 + 31;
		decodeStateB = i % 128;
		int i2 = i % 2;
	}

	private void handleNotificationResult(boolean z, ApiResult apiResult) throws Exception {
		int r9 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		if (i % 2 != 0) {
			NotificationQueue queue = (NotificationQueue) apiResult.getDataOrNull();
			throw null;
		}
		NotificationQueue queue = (NotificationQueue) apiResult.getDataOrNull();
		// A null payload and an empty notification list are treated the same: both forward the
		// flag to the view model, and a non-empty queue forwards nothing.
		if (queue == null || queue.getNotifications().isEmpty()) {
			// The view model may not be set yet when the result arrives, so the forward is skipped
			// rather than dereferencing null.
			if (viewModel != null) {
				MainActivityViewModel.dispatchCall(new Object[]{viewModel, Boolean.valueOf(z)}, 1898294731, -1898294714, System.identityHashCode(viewModel));
				int i2 = decodeStateB + 21;
				callCounter2 = i2 % 128;
				int i3 = i2 % 2;
			}
		}
	}

	/**
	 * Unpacks the activity and the ad result, then returns what the instance handler returns.
	 */
	private static Object handleAdResult(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		AdResult adResult = (AdResult) objArr[1];
		int r3 = 2 % 2;
		int i = callCounter2 + 97;
		decodeStateB = i % 128;
		int i2 = i % 2;
		Unit unitHandleAdResult = mainActivity.handleAdResult(adResult);
		int i3 = callCounter2 + 111;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return unitHandleAdResult;
	}

	/**
	 * Unpacks the activity and the driver event, then forwards the event to observeMessages.
	 */
	private static Object handleDriverEvent(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		DriverEvent driverEvent = (DriverEvent) objArr[1];
		int r2 = 2 % 2;
		int i = decodeStateB + 21;
		callCounter2 = i % 128;
		int i2 = i % 2;
		mainActivity.observeMessages(driverEvent);
		int i3 = callCounter2 + 105;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	/**
	 * Unpacks the activity, the flag and the API result, then forwards them to
	 * handleNotificationResult. Exceptions are rethrown unchanged.
	 */
	private static Object handleNotificationQueue(Object[] objArr) {
		try {
			MainActivity mainActivity = (MainActivity) objArr[0];
			boolean booleanValue = ((Boolean) objArr[1]).booleanValue();
			ApiResult apiResult = (ApiResult) objArr[2];
			int r5 = 2 % 2;
			int i = decodeStateB + 53;
			callCounter2 = i % 128;
			int i2 = i % 2;
			mainActivity.handleNotificationResult(booleanValue, apiResult);
			int i3 = decodeStateB + 13;
			callCounter2 = i3 % 128;
			if (i3 % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Runs the post-init tasks once home reports it is ready.
	 */
	private static Object handleHomeReady(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		int r1 = 2 % 2;
		int i = decodeStateB + 79;
		callCounter2 = i % 128;
		int i2 = i % 2;
		Unit unitRunPostInitTasks = mainActivity.runPostInitTasks();
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
		return unitRunPostInitTasks;
	}

	/**
	 * Unpacks the view action and returns the result of handleViewAction.
	 */
	private static Object handleStateUpdate(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		MainActivityViewModel.ViewEvent.Action action = (MainActivityViewModel.ViewEvent.Action) objArr[1];
		int r3 = 2 % 2;
		int i = callCounter2 + 73;
		decodeStateB = i % 128;
		if (i % 2 == 0) {
			mainActivity.handleViewAction(action);
			throw null;
		}
		return mainActivity.handleViewAction(action);
	}

	/**
	 * Unpacks the key and the bundle, then forwards both to onPrivacyPolicyAcknowledged.
	 */
	private static Object handleSavedState(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		String str = (String) objArr[1];
		Bundle bundle = (Bundle) objArr[2];
		int r3 = 2 % 2;
		int i = decodeStateB + 69;
		callCounter2 = i % 128;
		int i2 = i % 2;
		mainActivity.onPrivacyPolicyAcknowledged(str, bundle);
		if (i2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	// Branch counters shared across the class; only their parity is read.
	private static int callCounter2 = 0;
}
