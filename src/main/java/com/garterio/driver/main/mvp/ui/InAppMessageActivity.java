/*
 * Shows a queue of in-app message tasks one at a time, either as a top bar that slides in (weak
 * type) or as a full tip whose button waits for a countdown (strong type). Tasks come from the
 * intent extras as one serialized task and a JSON list. showTask makes a task current and removes
 * it from the list, so the list holds only tasks still to show. Clicks and timer expiry report
 * status through the view model, then show the next task or close the screen. The countdown timers
 * sit in a map keyed by role, and onDestroy cancels them along with the slide-out animator.
 */
package com.garterio.driver.main.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.main.R;
import com.garterio.driver.main.R2;
import com.garterio.driver.main.viewmodel.InAppMessageViewModel;
import com.garterio.global.driver.domain.task.InAppMessageTask;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.ResUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.driver.FragmentTracking;
import app.driver.ClickTracker;
import app.driver.CountdownTimerBuilder;
import app.driver.InAppMessageComponent;
import app.driver.InAppMessagePrefs;
import javax.inject.Inject;
import app.driver.DriverLogger;

@FragmentTracking(enabled = false)
public class InAppMessageActivity extends BaseMvvmActivity {

    @Inject
    public InAppMessageViewModel viewModel;
    @Inject
    public DriverLogger appLogger;
    @BindView(R2.id.tv_in_app_msg_top_title)
    TextView mTvTopTitle;
    @BindView(R2.id.tv_in_app_msg_top_content)
    TextView mTvTopContent;
    @BindView(R2.id.img_in_app_msg_top_collapse)
    ImageView mImgTopCollapse;
    @BindView(R2.id.tv_in_app_msg_later)
    TextView mTvTopCheckLater;
    @BindView(R2.id.tv_in_app_msg_detail)
    TextView mTvTopCheckDetail;
    @BindView(R2.id.rl_in_app_msg_top_button)
    RelativeLayout mRlButtonRoot;
    @BindView(R2.id.ll_in_app_msg_top)
    RelativeLayout mLlRootTop;
    @BindView(R2.id.tv_in_app_msg_title)
    TextView mTvStrongTipTitle;
    @BindView(R2.id.tv_in_app_msg_content)
    TextView mTvStrongTipContent;
    @BindView(R2.id.btn_in_app_msg_commit)
    Button mBtnStrongTipCommit;
    @BindView(R2.id.fl_in_app_msg_strong_tip)
    FrameLayout mFlStrongTip;

    /**
     * The task on screen. Every handler reads its id, type, texts and click URL from here.
     */
    private InAppMessageTask currentTask;
    /**
     * Tasks still waiting to be shown. Null or empty means the current task is the last one.
     */
    private List<InAppMessageTask> taskList;
    /**
     * 1 selects the top bar and 2 the strong tip. It stays 0 when no task was loaded, and
     * dismissOrFinish then simply finishes.
     */
    private int messageType;
    private Unbinder unbinder;
    /**
     * Non-null only while a slide-out is running. This is what stops a second slide-out from
     * starting on top of it.
     */
    private ObjectAnimator topAnimator;
    /**
     * Set when a slide-out ends while the activity is below STARTED. onStart then shows the next
     * task.
     */
    private boolean nextTaskPending;
    /**
     * At most one timer per key, because each start method cancels its own key before putting a
     * new timer.
     */
    private final Map<String, CountdownTimerBuilder> timers = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before initData and updateViewsByMessageType, which use appLogger
        // and check viewModel.
        InAppMessageComponent.builder()
                .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_main_activity_in_app_message);

        // Binding has to follow setContentView so the views exist, and must come before
        // updateViewsByMessageType touches them.
        unbinder = ButterKnife.bind(this);
        initData();
        updateViewsByMessageType();
    }

    /**
     * Without extras, messageType is still 0, so dismissOrFinish finishes the activity.
     */
    private void initData() {
        Bundle intent = getIntent().getExtras();
        if (intent == null) {
            dismissOrFinish();
            return;
        }

        currentTask = (InAppMessageTask) intent.getSerializable(EXTRA_IN_APP_MSG_PUSH_OBJECT);
        String taskListStr = intent.getString(EXTRA_IN_APP_MSG_GET_OBJECT);
        try {
            // Gson returns null for a null string, and a parse failure is only logged. In both
            // cases taskList stays null and is treated as an empty queue.
            taskList = new Gson().fromJson(taskListStr, new TypeToken<List<InAppMessageTask>>() {
            }.getType());
        } catch (Exception e) {
            appLogger.warn(e, "parse taskList failed");
        }

        // With no pushed task, the head of the list becomes current and is removed from the list.
        if (currentTask == null && taskList != null && taskList.size() > 0) {
            InAppMessageTask first = taskList.get(0);
            showTask(first);
        }

        // A pushed task only sets messageType when both its id and its type are non-zero. The list
        // path already set it in showTask.
        if (currentTask != null && currentTask.getTaskId() != 0 && currentTask.getMessageType() != 0) {
            messageType = currentTask.getMessageType();
        }
    }

    /**
     * Runs after each task switch. A missing task, a zero task id or a missing view model ends the
     * screen, and any type other than 1 or 2 does the same.
     */
    private void updateViewsByMessageType() {
        if (currentTask == null || currentTask.getTaskId() == 0 || viewModel == null) {
            dismissOrFinish();
            return;
        }

        if (messageType == MESSAGE_TYPE_WEAK) {
            mFlStrongTip.setVisibility(View.GONE);
            mLlRootTop.setVisibility(View.VISIBLE);

            slideInTopBar();
            bindTopView();
        } else if (messageType == MESSAGE_TYPE_STRONG) {
            mLlRootTop.setVisibility(View.GONE);
            mFlStrongTip.setVisibility(View.VISIBLE);

            bindStrongTip();
        } else {
            dismissOrFinish();
        }
    }

    private void slideInTopBar() {
        // The bar starts 500 px above its place and slides down to 0 over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlRootTop, "translationY", -500, 0);
        animator.setDuration(1000);
        animator.start();
    }

    private void slideOutTopBar() {
        // The listener is added after start(), but onAnimationEnd only fires when the animation
        // ends, so it still runs.
        if (topAnimator == null) {
            topAnimator = ObjectAnimator.ofFloat(mLlRootTop, "translationY", 0, -500);
            topAnimator.setDuration(1000);
            topAnimator.start();
            topAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing topAnimator lets the next task's bar slide out again later.
                    cancelTopAnimator();
                    if (taskList == null || taskList.size() == 0) {
                        finish();
                    } else {
                        // The next task is shown only while the activity is at least started.
                        // Otherwise it is shown when the activity starts again.
                        if (getLifecycle()
                                .getCurrentState()
                                .isAtLeast(Lifecycle.State.STARTED)) {
                            showTask(taskList.get(0));
                            updateViewsByMessageType();
                        } else {
                            nextTaskPending = true;
                        }
                    }
                }
            });
        }
    }

    private void cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator = null;
        }
    }

    private void bindTopView() {
        mTvTopTitle.setText(currentTask.getTitle());
        if (!TextUtils.isEmpty(currentTask.getContent())) {
            mTvTopContent.setText(currentTask.getContent());
        }

        setupTopButtons();
        // The auto-dismiss timer starts only after the buttons are wired.
        startWeakTipTimer();
    }

    private void bindStrongTip() {
        mTvStrongTipTitle.setText(currentTask.getTitle());
        if (!TextUtils.isEmpty(currentTask.getContent())) {
            mTvStrongTipContent.setText(currentTask.getContent());
        }

        // The button stays disabled until a countdown finish listener enables it. With a negative
        // display time no timer starts, so the button stays disabled.
        mBtnStrongTipCommit.setEnabled(false);

        bindStrongButton();
    }

    /**
     * Without a click URL, only the collapse icon shows and the detail status is updated at once.
     * With a URL, the later and detail buttons show instead.
     */
    private void setupTopButtons() {
        if (TextUtils.isEmpty(currentTask.getClickUrl())) {
            mImgTopCollapse.setVisibility(View.VISIBLE);
            mRlButtonRoot.setVisibility(View.GONE);

            viewModel.updateTaskDetailStatus(currentTask.getTaskId());

            mImgTopCollapse.setOnClickListener(v -> {
                ClickTracker.onViewClicked(v);
                onTopCollapseClick(v);
            });
        } else {
            mRlButtonRoot.setVisibility(View.VISIBLE);
            mImgTopCollapse.setVisibility(View.GONE);

            mTvTopCheckLater.setOnClickListener(v -> {
                ClickTracker.onViewClicked(v);
                onTopLaterClick(v);
            });
            mTvTopCheckDetail.setOnClickListener(v -> {
                ClickTracker.onViewClicked(v);
                onTopDetailClick(v);
            });
        }
    }

    private void onTopCollapseClick(View v) {
        cancelTimer(WEAK_TIP);
        // The status event is posted after showNextOrFinish. The next task only replaces
        // currentTask when the slide-out ends, so the event still describes this task.
        showNextOrFinish();
        viewModel.postStatusEvent(currentTask.getTaskId(),
                currentTask.getMessageType(),
                currentTask.getContent(),
                currentTask.getTitle(),
                currentTask.getBusinessTraceId(),
                false,
                currentTask.getProtocol());
    }

    private void onTopLaterClick(View v) {
        cancelTimer(WEAK_TIP);
        viewModel.updateTaskDetailStatus(currentTask.getTaskId());
        showNextOrFinish();
        viewModel.postStatusEvent(currentTask.getTaskId(),
                currentTask.getMessageType(),
                currentTask.getContent(),
                currentTask.getTitle(),
                currentTask.getBusinessTraceId(),
                false,
                currentTask.getProtocol());
    }

    /**
     * Does nothing except stop the timer when the click URL is empty.
     */
    private void onTopDetailClick(View v) {
        cancelTimer(WEAK_TIP);
        if (!TextUtils.isEmpty(currentTask.getClickUrl())) {
            viewModel.updateTaskDetailStatus(currentTask.getTaskId());
            viewModel.postTaskEvent(currentTask.getClickUrl(),
                    currentTask.getTaskId(),
                    currentTask.getMessageType(),
                    currentTask.getContent(),
                    currentTask.getTitle(),
                    currentTask.getBusinessTraceId(),
                    currentTask.getProtocol());
            openClickUrl(currentTask.getClickUrl());
            showNextOrFinish();
        }
    }

    /**
     * Tips with a click URL count down on the detail button. Tips without one count down on the
     * acknowledge button. Each uses its own timer key.
     */
    private void bindStrongButton() {
        if (TextUtils.isEmpty(currentTask.getClickUrl())) {
            mBtnStrongTipCommit.setOnClickListener(v -> {
                ClickTracker.onViewClicked(v);
                onStrongAckClick(v);
            });
            startStrongAckTimer();
        } else {
            mBtnStrongTipCommit.setOnClickListener(v -> {
                ClickTracker.onViewClicked(v);
                onStrongDetailClick(v);
            });
            startStrongDetailTimer();
        }
    }

    private void onStrongAckClick(View v) {
        viewModel.postStatusEvent(currentTask.getTaskId(),
                currentTask.getMessageType(),
                currentTask.getContent(),
                currentTask.getTitle(),
                currentTask.getBusinessTraceId(),
                false,
                currentTask.getProtocol());
        advanceOrDismissStrongTip();
    }

    private void onStrongDetailClick(View v) {
        // The remaining queue is saved as JSON before the screen opens the URL and finishes, so
        // those tasks are kept even though this activity ends.
        InAppMessagePrefs.saveMessages(this, (new Gson()).toJson(taskList));
        openClickUrl(currentTask.getClickUrl());
        viewModel.updateTaskDetailStatus(currentTask.getTaskId());
        viewModel.postTaskEvent(currentTask.getClickUrl(),
                currentTask.getTaskId(),
                currentTask.getMessageType(),
                currentTask.getContent(),
                currentTask.getTitle(),
                currentTask.getBusinessTraceId(),
                currentTask.getProtocol());

        dismissOrFinish();
    }

    /**
     * Unlike the weak path, there is no slide-out: the next strong or weak task is drawn straight
     * away.
     */
    private void advanceOrDismissStrongTip() {
        viewModel.updateTaskDetailStatus(currentTask.getTaskId());

        if (taskList == null || taskList.size() == 0) {
            dismissOrFinish();
        } else {
            showTask(taskList.get(0));
            updateViewsByMessageType();
        }
    }

    /**
     * A non-empty queue goes through slideOutTopBar, whose end handler shows the head task.
     */
    private void showNextOrFinish() {
        if (taskList == null || taskList.size() == 0) {
            dismissOrFinish();
        } else {
            slideOutTopBar();
        }
    }

    /**
     * The only path that posts the status event with true, used when the weak tip's timer runs out
     * rather than on a click.
     */
    private void updateWeakTipOrFinish() {
        appLogger.debug(
                "setWeakTipClickListener  updateWeakMeaasgeUiOrFinish");
        viewModel.postStatusEvent(currentTask.getTaskId(),
                currentTask.getMessageType(),
                currentTask.getContent(),
                currentTask.getTitle(),
                currentTask.getBusinessTraceId(),
                true,
                currentTask.getProtocol());
        showNextOrFinish();
    }

    /**
     * A negative display time means no auto-dismiss. Otherwise the timer runs one extra second: a
     * display time of 5 gives 5 × 1000 + 1000 = 6000 ms.
     */
    private void startWeakTipTimer() {
        if (currentTask.getDisplayTime() >= 0) {
            cancelTimer(WEAK_TIP);

            CountdownTimerBuilder timer =
                    new CountdownTimerBuilder()
                            .setMillisInFuture(
                                    currentTask.getDisplayTime() * 1000L + 1000L)
                            .setOnFinishListener(this::updateWeakTipOrFinish);
            timers.put(WEAK_TIP, timer);
            timer.start();
        }
    }

    private void startStrongDetailTimer() {
        if (currentTask.getDisplayTime() >= 0) {
            cancelTimer(HAS_DETAIL);
            CountdownTimerBuilder timer =
                    new CountdownTimerBuilder()
                            .setMillisInFuture(
                                    toDelayMillis(currentTask.getDisplayTime()))
                            .setCountDownInterval(1000L)
                            .setOnTickListener(this::updateDetailCountdown)
                            .setOnFinishListener(this::resetDetailButton);
            timers.put(HAS_DETAIL, timer);
            timer.start();
        }
    }

    /**
     * The first key carries a single serialized task. The second carries a JSON string of a task
     * list.
     */
    private static final String EXTRA_IN_APP_MSG_PUSH_OBJECT = "extra_in_app_msg_push_object";
    private static final String EXTRA_IN_APP_MSG_GET_OBJECT = "extra_in_app_msg_get_object";
    private static final int MESSAGE_TYPE_WEAK = 1;
    private static final int MESSAGE_TYPE_STRONG = 2;
    /**
     * Keys into the timers map: one each for the strong tip with a detail URL, the strong tip
     * without one, and the weak top bar.
     */
    private static final String HAS_DETAIL = "has_detail";
    private static final String NO_DETAIL = "no_detail";
    private static final String WEAK_TIP = "weak_tip";

    /**
     * The null check covers the field after unbind clears it. Ticks at or below 1000 ms left are
     * skipped. Integer division truncates, so a tick with 4200 ms left shows 4.
     */
    private void updateDetailCountdown(long millis) {
        if (mBtnStrongTipCommit != null && millis > 1000L) {
            String secondStr =
                    String.format(
                            Locale.US,
                            ResUtil.getString(R.string.app_common_count_down_second_value),
                            millis / 1000L);
            mBtnStrongTipCommit.setText(
                    String.format(
                            ResUtil.getString(R.string.module_main_check_detail_second_value),
                            secondStr));
        }
    }

    /**
     * Converts seconds to milliseconds plus 200 ms, so 5 gives 5 × 1000 + 200 = 5200.
     */
    private long toDelayMillis(long j) {
        return (j * 1000L) + 200L;
    }

    /**
     * Runs when the detail countdown ends. It puts back the plain label and lets the user press
     * the button.
     */
    private void resetDetailButton() {
        if (mBtnStrongTipCommit != null) {
            mBtnStrongTipCommit.setText(
                    ResUtil.getString(R.string.module_main_check_detail));
            mBtnStrongTipCommit.setEnabled(true);
        }
    }

    private void startStrongAckTimer() {
        if (currentTask.getDisplayTime() >= 0) {
            cancelTimer(NO_DETAIL);

            CountdownTimerBuilder timer =
                    new CountdownTimerBuilder()
                            .setMillisInFuture(
                                    toDelayMillis(currentTask.getDisplayTime()))
                            .setCountDownInterval(1000L)
                            .setOnTickListener(this::updateAckCountdown)
                            .setOnFinishListener(this::resetAckButton);
            timers.put(NO_DETAIL, timer);
            timer.start();
        }
    }

    /**
     * Follows the same 1000 ms rule and truncation as the detail countdown, but appends the
     * seconds to the acknowledge label instead of formatting them into it.
     */
    private void updateAckCountdown(long millis) {
        if (mBtnStrongTipCommit != null && millis > 1000L) {
            String secondStr =
                    String.format(
                            Locale.US,
                            ResUtil.getString(R.string.app_common_count_down_second_value),
                            millis / 1000L);
            mBtnStrongTipCommit.setText(
                    ResUtil.getString(R.string.module_main_i_acknowledge_this)
                            + " "
                            + secondStr);
        }
    }

    private void resetAckButton() {
        if (mBtnStrongTipCommit != null) {
            mBtnStrongTipCommit.setText(
                    ResUtil.getString(R.string.module_main_i_acknowledge_this));
            mBtnStrongTipCommit.setEnabled(true);
        }
    }

    /**
     * Removes through the iterator so the map can change during the loop. An unknown key does
     * nothing, and a matching timer is cancelled before it is dropped.
     */
    private void cancelTimer(String str) {
        Iterator<Map.Entry<String, CountdownTimerBuilder>> it =
                timers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CountdownTimerBuilder> entry = it.next();
            if (str.equals(entry.getKey())) {
                entry.getValue().cancel();
                it.remove();
            }
        }
    }

    /**
     * The parsed URI is handed to an HtmlUriUtils instance to handle.
     */
    private void openClickUrl(String str) {
        Uri uri = Uri.parse(str);
        ((HtmlUriUtils) HtmlUriUtils.getInstance(new Object[0], -2094339448, 2094339448,
                (int) System.currentTimeMillis())).handleUri(uri);
    }

    /**
     * Weak tips leave through the slide-out, whose end handler finishes or shows the next task.
     * Every other type finishes at once.
     */
    private void dismissOrFinish() {
        if (messageType == MESSAGE_TYPE_WEAK) {
            slideOutTopBar();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the message cannot be dismissed with it.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The animator and every timer are stopped before super.onDestroy and unbind, so no
        // callback runs against views that are about to be nulled.
        cancelTopAnimator();
        Iterator<Map.Entry<String, CountdownTimerBuilder>> it =
                timers.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().cancel();
            it.remove();
        }
        timers.clear();
        super.onDestroy();
        // The shared empty unbinder is skipped. The field is nulled either way so unbind cannot
        // run twice.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override public void attachBaseContext(Context context) { super.attachBaseContext(context); }
    @Override public void onPause() { super.onPause(); }
    @Override public void onResume() { super.onResume(); }
    /**
     * Resumes a hand-off deferred by slideOutTopBar. The queue is checked again because it may
     * have emptied in the meantime.
     */
    @Override public void onStart() {
        super.onStart();
        if (nextTaskPending) {
            nextTaskPending = false;
            if (taskList != null && taskList.size() > 0) {
                showTask(taskList.get(0));
                updateViewsByMessageType();
            }
        }
    }

    /**
     * A null task is ignored. Removing the task from taskList is what moves the queue forward, so
     * each call shortens it by one.
     */
    public void showTask(InAppMessageTask task) {
        if (task != null) {
            currentTask = task;
            messageType = task.getMessageType();
            taskList.remove(task);
        }
    }

    /**
     * Back is ignored while tasks remain in the queue.
     */
    @Override
    public void onBackPressed() {
        if (taskList != null && taskList.size() != 0) {
            return;
        }
        super.onBackPressed();
    }
}
