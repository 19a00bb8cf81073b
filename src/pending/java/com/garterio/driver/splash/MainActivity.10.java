package com.garterio.driver.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.common_android.push.data.InAppMessageWithProtocol;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.task.InAppMessageTask;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantatra.sdk.core.context.PLDJSBundle;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import app.driver.ActivityResultLauncher;
import app.driver.SnackBarManager;
import app.driver.SnackBarData;
import app.driver.TooltipPositioner;
import app.driver.Router;
import app.driver.OnDutyPrefs;
import app.driver.InAppMessagePrefs;
import app.driver.DeepLinkHandler;
import app.driver.PlaceholderModule;
import app.driver.ActivityMainBinding;
import app.driver.MainActivityContract;
import app.driver.CaptureListener;
import app.driver.OnPauseListener;
import app.driver.MissionStatus;
import app.driver.AppForegroundKt;
import app.driver.ContentHolder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract, OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {
    public static boolean isActive;
    private static int callCounter2;
    private static int decodeStateB;
    private ActivityResultLauncher<Intent> activityLauncher2;
    private AudioManager audioManager;
    private ActivityMainBinding binding;
    CommonTooltip mainTooltip;
    private ContentHolder contentHolder;
    MainActivityViewModel viewModel;
    private PlaceholderModule dataProvider;
    private DeepLinkHandler deepLinkHandler;
    private boolean isAppLaunchPending;
    private boolean isFromDeepLink;
    private CommonTooltip hintTooltip;
    private CommonTooltip hintTooltip2;
    private final String clickTag;
    private final String eventTag;
    private final CompositeDisposable disposables;
    private String missionRef;
    private boolean isAppLaunching;
    private int retryCount;
    private boolean isInitialized;

    @Subscriber(tag = "push_in_app_message")
    public void onReceiverInAppMsg(InAppMessageWithProtocol messageWithProtocol) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 45) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            canShowInAppMessage();
            ((Object) null).hashCode();
            throw null;
        }
        if (canShowInAppMessage()) {
            InAppMessageTask pushBean = new InAppMessageTask(messageWithProtocol.getMessageId(), messageWithProtocol.getMessageType(), messageWithProtocol.getContent(), messageWithProtocol.getTitle(), messageWithProtocol.getUri(), messageWithProtocol.getSeconds(), messageWithProtocol.getMessageAttribute(), messageWithProtocol.getBusinessTraceId(), messageWithProtocol.getProtocol());
            navigateToInAppMessage(pushBean);
            int i3 = ((decodeStateB + 59) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        } else {
            // Only the deferred path checks for a null message, and a null message is not saved.
            if (messageWithProtocol != null) {
                String saveInAppMessage = InAppMessagePrefs.getSavedMessages(this);
                InAppMessageTask pushBean2 = new InAppMessageTask(messageWithProtocol.getMessageId(), messageWithProtocol.getMessageType(), messageWithProtocol.getContent(), messageWithProtocol.getTitle(), messageWithProtocol.getUri(), messageWithProtocol.getSeconds(), messageWithProtocol.getMessageAttribute(), messageWithProtocol.getBusinessTraceId(), messageWithProtocol.getProtocol());
                // An empty or absent saved string starts a new list. Otherwise the stored JSON is
                // read back as a list of InAppMessageTask.
                List<InAppMessageTask> pushBeanList = TextUtils.isEmpty(saveInAppMessage) ? new ArrayList() : (List) new Gson().fromJson(saveInAppMessage, new TypeToken<List<InAppMessageTask>>() {
                }.getType());
                // A message with attribute 1 replaces every saved message that also has attribute
                // 1, and any saved message with the same task id. So at most one attribute-1
                // message is kept.
                if (messageWithProtocol.getMessageAttribute() == 1) {
                    ListIterator<InAppMessageTask> iterator = pushBeanList.listIterator();
                    while (iterator.hasNext()) {
                        InAppMessageTask next = iterator.next();
                        // An entry is kept only when it has a different attribute and a different
                        // task id. Matching on either one removes it.
                        if (next.getMessageAttribute() != 1 && next.getTaskId() != pushBean2.getTaskId()) {
                            continue;
                        }
                        iterator.remove();
                        int i5 = ((decodeStateB + 23) - 1) + 1;
                        callCounter2 = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                // A message with attribute 2 replaces only saved entries that have the same task
                // id. Other attribute-2 messages stay queued.
                if (messageWithProtocol.getMessageAttribute() == 2) {
                    ListIterator<InAppMessageTask> iterator2 = pushBeanList.listIterator();
                    while (!!iterator2.hasNext()) {
                        if (iterator2.next().getTaskId() == pushBean2.getTaskId()) {
                            iterator2.remove();
                        }
                    }
                }
                // The new message always goes at the end, after duplicates are removed. The saved
                // list therefore keeps arrival order with one entry per replaced key.
                pushBeanList.add(pushBean2);
                InAppMessagePrefs.saveMessages(this, new Gson().toJson(pushBeanList));
            }
        }
    }

    /**
     * Opens the given saved-message JSON only when showing is allowed right now. Otherwise the
     * call does nothing, and the saved list is left untouched.
     */
    public void onEventInAppMsg(String str) {
        int i = 2 % 2;
        if (canShowInAppMessage()) {
            int i2 = ((decodeStateB + 11) - 1) + 1;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            openInAppMessage(str);
            if (i3 != 0) {
                int i4 = 90 / 0;
            }
        }
        int i5 = ((decodeStateB + 9) - 1) + 1;
        callCounter2 = i5 % 128;
        int i6 = i5 % 2;
    }

    // Whether an in-app message may be opened on top of the current page right away.
    private boolean canShowInAppMessage() {
        try {
            int i = 2 % 2;
            Activity currentActivity2 = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager()
                    .getCurrentActivity();
            boolean z = false;
            String str;
            Intent intent2;
            if (currentActivity2 != null) {
                int i2 = ((decodeStateB + 17) - 1) + 1;
                callCounter2 = i2 % 128;
                if (i2 % 2 != 0) {
                    str = currentActivity2.getClass().getName();
                    intent2 = currentActivity2.getIntent();
                    int i3 = 76 / 0;
                } else {
                    str = currentActivity2.getClass().getName();
                    intent2 = currentActivity2.getIntent();
                }
            } else {
                str = null;
                intent2 = null;
            }
            if (currentActivity2 != null
                    && !"com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity".equals(str)
                    && !"com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity".equals(str)
                    && !"com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity".equals(str)
                    && !"com.garterio.driver.main.mvp.ui.InAppMessageActivity".equals(str)
                    && !(Boolean) dispatchCall(new Object[]{this, str, intent2}, 561728641, -561728615,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.app_common_network_error_dialog_title).substring(10, 11)
                    .codePointAt(0) - 896558480) && AppForegroundKt.isAppInForeground(this)) {
                // If this activity is below STARTED, another page is covering it, so the message
                // may open without looking at the tab or duty state.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return true;
                }
                int i4 = ((callCounter2 + 123) - 1) + 1;
                decodeStateB = i4 % 128;
                int i5 = i4 % 2;
                // While this activity is visible, the message is held back only on the HOME tab
                // during duty. Any other tab, or being off duty, lets it open.
                if (!binding.mainTab.getSelectedTabTag().equals(MainActivityViewModel.MainTabs.HOME.getTag()) || !OnDutyPrefs.isOnDuty()) {
                    return true;
                }
            }
            int i6 = ((decodeStateB + 57) - 1) + 1;
            callCounter2 = i6 % 128;
            int i7 = i6 % 2;
            return z;
        } catch (Throwable th) {
            // Any reflection or lookup failure is rethrown, not turned into a false result.
            throw rethrow$(th);
        }
    }

    // True for the facial recognition page and for the Paladin confirmation and education pages.
    private static Object isFacialRecognitionPage(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        boolean z = true;
        String str = (String) objArr[1];
        Intent intent = (Intent) objArr[2];
        int i = 2 % 2;
        int i1 = ((decodeStateB + 79) - 1) + 1;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0 ? !"com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity".equals(str)
                : !"com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity".equals(str)) {
            // A missing intent, or a "PaladinPage" extra that is not a PLDJSBundle, gives false.
            if (intent != null) {
                int i2 = ((decodeStateB + 41) - 1) + 1;
                callCounter2 = i2 % 128;
                int i3 = i2 % 2;
                Serializable serializableExtra = intent.getSerializableExtra("PaladinPage");
                if (serializableExtra instanceof PLDJSBundle) {
                    int i4 = ((callCounter2 + 25) - 1) + 1;
                    decodeStateB = i4 % 128;
                    matched: {
                        PLDJSBundle bundle;
                        if (i4 % 2 == 0) {
                            bundle = (PLDJSBundle) serializableExtra;
                            boolean equals = "Confirmation-bundle.js".equals(bundle.getJsName());
                            int i5 = 44 / 0;
                            if (equals) {
                                break matched;
                            }
                        } else {
                            bundle = (PLDJSBundle) serializableExtra;
                            if (!!"Confirmation-bundle.js".equals(bundle.getJsName())) {
                                break matched;
                            }
                        }
                        // Education-bundle.js counts as a match just like Confirmation-bundle.js.
                        // Any other bundle name gives false.
                        if ("Education-bundle.js".equals(bundle.getJsName())) {
                            int i5 = ((callCounter2 + 17) - 1) + 1;
                            decodeStateB = i5 % 128;
                            if (i5 % 2 == 0) {
                                throw null;
                            }
                        } else {
                            z = false;
                        }
                    }
                    int i5 = ((callCounter2 + 53) - 1) + 1;
                    decodeStateB = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 87 / 0;
                        return z;
                    }
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the stored push message before routing, so the same push is not shown again after
     * InAppMessageActivity opens.
     */
    private void navigateToInAppMessage(InAppMessageTask inAppMessageTask) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 69) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            InAppMessagePrefs.setPushMessage(this, "");
            Router.getInstance().build("/main/InAppMessageActivity").withSerializable("extra_in_app_msg_push_object", inAppMessageTask).navigation();
            int i3 = 9 / 0;
        } else {
            InAppMessagePrefs.setPushMessage(this, "");
            Router.getInstance().build("/main/InAppMessageActivity").withSerializable("extra_in_app_msg_push_object", inAppMessageTask).navigation();
        }
        int i4 = ((decodeStateB + 81) - 1) + 1;
        callCounter2 = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Asks the presenter for mission status only once per activity instance. The flag is set even
     * when there is no presenter, so the call is not retried later.
     */
    private void initPresenterOnce() {
        int i = 2 % 2;
        int i1 = ((decodeStateB + 121) - 1) + 1;
        int i2 = i1 % 128;
        callCounter2 = i2;
        int i3 = i1 % 2;
        if (!isAppLaunching) {
            i2 += 75;
            decodeStateB = i2 % 128;
            int i4 = i2 % 2;
            if (mPresenter != null) {
                mPresenter.fetchMissionStatus();
            }
            isAppLaunching = true;
        }
    }

    @Override
    public void showUpdateDialog(MissionStatus missionStatus) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 27) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        // Either pending task or pending reward posts the "clickTask" event, which is sent once
        // even when both are pending.
        if (missionStatus.isUntakeTask() || missionStatus.isUntakeReward()) {
            EventBus.getDefault().post("", "clickTask");
            int i4 = ((callCounter2 + 27) - 1) + 1;
            decodeStateB = i4 % 128;
            int i5 = i4 % 2;
        }
        // The reward tooltip takes priority. When both are pending, only the reward tooltip is
        // shown.
        if (missionStatus.isUntakeReward()) {
            int i6 = ((callCounter2 + 117) - 1) + 1;
            decodeStateB = i6 % 128;
            int i7 = i6 % 2;
            showRewardTooltip();
            return;
        }
        if (missionStatus.isUntakeTask()) {
            int i8 = ((callCounter2 + 81) - 1) + 1;
            decodeStateB = i8 % 128;
            int i9 = i8 % 2;
            showMissionTooltip();
        }
    }

    /**
     * Replaces the whole saved list with the given one, serialised as JSON.
     */
    public void saveInAppMessages(List<InAppMessageTask> list) {
        int i = 2 % 2;
        InAppMessagePrefs.saveMessages(this, new Gson().toJson(list));
        int i2 = ((decodeStateB + 89) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 8 / 0;
        }
    }

    /**
     * Routes with the raw JSON and then clears the saved list. The whole queue is treated as
     * handled once the page is opened.
     */
    public void openInAppMessage(String messageJson) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 97) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            Router.getInstance().build("/main/InAppMessageActivity").withString("extra_in_app_msg_get_object", messageJson).navigation();
            InAppMessagePrefs.saveMessages(this, null);
            throw null;
        }
        Router.getInstance().build("/main/InAppMessageActivity").withString("extra_in_app_msg_get_object", messageJson).navigation();
        InAppMessagePrefs.saveMessages(this, null);
        int i3 = ((callCounter2 + 15) - 1) + 1;
        decodeStateB = i3 % 128;
        int i4 = i3 % 2;
    }

    private void showMissionTooltip() {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 51) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reuses the tooltip already built instead of positioning a second one over the mission
        // tab.
        CommonTooltip commonTooltip = this.hintTooltip;
        if (commonTooltip != null) {
            commonTooltip.show();
            this.isFromDeepLink = true;
            return;
        }
        // The mission tab may not exist in this tab bar; nothing is shown in that case.
        final View taskTabView = binding.mainTab.getTabView(MainActivityViewModel.MainTabs.MISSION.getTag());
        if (taskTabView != null) {
            // Posting waits until the tab view has been laid out, so the tooltip can be positioned
            // against its real bounds.
            taskTabView.post(() -> {
                int i3 = 2 % 2;
                int i4 = ((callCounter2 + 55) - 1) + 1;
                decodeStateB = i4 % 128;
                int i5 = i4 % 2;
                MainActivity.this.showMissionTooltipOn(taskTabView);
                int i6 = ((decodeStateB + 93) - 1) + 1;
                callCounter2 = i6 % 128;
                int i7 = i6 % 2;
            });
            int i3 = ((decodeStateB + 79) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = ((decodeStateB + 35) - 1) + 1;
        callCounter2 = i5 % 128;
        int i6 = i5 % 2;
    }

    private void showMissionTooltipOn(View view) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 123) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        // The post may run after the activity has stopped. The tooltip is only built and shown
        // while it is at least STARTED, so a later call can still create it.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.hintTooltip = createMissionTooltip();
            // Anchors the tooltip to the tab view inside the root layout with an offset of 16 and
            // the flag false.
            new TooltipPositioner(this, this.hintTooltip).show(binding.root, view, 16, false);
            this.hintTooltip.show();
            this.isFromDeepLink = true;
        }
        int i3 = ((decodeStateB + 29) - 1) + 1;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
    }

    private CommonTooltip createMissionTooltip() {
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_missions_outline_thick, "", getString(com.garterio.driver.main.R.string.module_main_have_new_task));
        int i2 = ((decodeStateB + 17) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        return commonTooltip;
    }

    public void showRewardTooltip() {
        int i = 2 % 2;
        // Reward tooltip counterpart of showMissionTooltip; an existing tooltip is shown again
        // rather than rebuilt.
        CommonTooltip commonTooltip = this.hintTooltip2;
        if (commonTooltip != null) {
            commonTooltip.show();
            this.isAppLaunchPending = true;
            int i2 = ((decodeStateB + 19) - 1) + 1;
            callCounter2 = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        final View taskTabView = binding.mainTab.getTabView(MainActivityViewModel.MainTabs.MISSION.getTag());
        if (taskTabView != null) {
            taskTabView.post(() -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = ((decodeStateB + 105) - 1) + 1;
                    callCounter2 = i4 % 128;
                    int i5 = i4 % 2;
                    dispatchCall(new Object[]{MainActivity.this, taskTabView}, -814962580, 814962580,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.login_login_error_msg).substring(42, 43)
                            .codePointAt(0) + 188670807);
                    int i6 = ((decodeStateB + 97) - 1) + 1;
                    callCounter2 = i6 % 128;
                    if (i6 % 2 != 0) {
                        throw null;
                    }
                } catch (Throwable th) {
                    throw rethrow$(th);
                }
            });
            int i3 = ((decodeStateB + 35) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Expects objArr to hold this activity and the mission tab view. Builds, positions and shows
     * the reward tooltip only while the activity is at least STARTED.
     */
    private static Object showRewardTooltipOn(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i2 = ((callCounter2 + 75) - 1) + 1;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mainActivity.hintTooltip2 = mainActivity.createRewardTooltip();
            new TooltipPositioner(mainActivity, mainActivity.hintTooltip2).show(mainActivity.binding.root, view, 16, false);
            mainActivity.hintTooltip2.show();
            mainActivity.isAppLaunchPending = true;
        }
        int i3 = ((decodeStateB + 59) - 1) + 1;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private CommonTooltip createRewardTooltip() {
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_missions_outline_thick, "", getString(com.garterio.driver.main.R.string.module_main_can_get_reward));
        int i2 = ((decodeStateB + 27) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            return commonTooltip;
        }
        throw null;
    }

    /**
     * Does nothing unless the extras contain "main_index".
     */
    public void handleLaunchIntent(Intent intent) {
        int i = 2 % 2;
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("main_index")) {
            return;
        }
        int i2 = extras.getInt("main_index");
        // The mission reference is stored only when the extra is present; an earlier value is
        // otherwise kept.
        if (extras.getString("extra_mission_ref") != null) {
            int i3 = ((decodeStateB + 87) - 1) + 1;
            callCounter2 = i3 % 128;
            if (i3 % 2 != 0) {
                this.missionRef = extras.getString("extra_mission_ref");
                int i4 = 59 / 0;
            } else {
                this.missionRef = extras.getString("extra_mission_ref");
            }
            int i5 = ((decodeStateB + 49) - 1) + 1;
            callCounter2 = i5 % 128;
            int i6 = i5 % 2;
        }
        // A non-zero retryCount takes precedence over "main_index". It is used once and reset to
        // 0, so the next intent falls back to "main_index".
        int i7 = this.retryCount;
        if (i7 != 0) {
            binding.mainTab.selectTab(getTabTag(i7));
            this.retryCount = 0;
        } else {
            binding.mainTab.selectTab(getTabTag(i2));
        }
    }

    @Subscriber(tag = "event_show_main_tab")
    public void showTab(String strObj) {
        int i = 2 % 2;
        int i2 = ((callCounter2 + 45) - 1) + 1;
        decodeStateB = i2 % 128;
        FrameLayout tabContainer;
        int visibility;
        if (i2 % 2 == 0) {
            tabContainer = binding.mainTabContainer;
            visibility = 1;
        } else {
            tabContainer = binding.mainTabContainer;
            visibility = 0;
        }
        tabContainer.setVisibility(visibility);
        int i3 = ((callCounter2 + 101) - 1) + 1;
        decodeStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Subscriber(tag = "event_hide_main_tab")
    public void hideTab(String strObj) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 95) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        binding.mainTabContainer.setVisibility(i3 != 0 ? 32 : 8);
    }

    public void showSuccessSnackBar(String str) {
        int i = 2 % 2;
        new SnackBarManager(this, new SnackBarData(CommonSnackBarType.SUCCESS, str, -1, null)).show();
        int i2 = ((callCounter2 + 79) - 1) + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Expects objArr to hold the activity and the tooltip text. Builds a bulb tooltip with an
     * empty title but does not show or position it. The caller does that with the returned
     * CommonTooltip.
     */
    private static Object showBulbTooltip(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(mainActivity, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_bulb_fill_thick, "", str);
        int i2 = ((callCounter2 + 117) - 1) + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        return commonTooltip;
    }
}
