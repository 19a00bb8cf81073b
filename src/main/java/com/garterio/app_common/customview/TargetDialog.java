/*
 * Shows today's goal in a dialog: two round progress bars with text for order and income progress,
 * a status line and image, and tips. The view is built in the constructor. onCreate injects
 * dependencies, sizes the window and subscribes to the daily goal stream. Results are observed on
 * the main scheduler and passed through a main-looper Handler to bindGoal. A failed result that
 * carries an ApiException becomes a message for the error listener. The buttons and the set-goal
 * text dismiss first and then call their listener, and dismiss disposes the subscription.
 */
package com.garterio.app_common.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.garterio.global.driver.common.entity.exception.ApiException;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.utils.GlobalUtils;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.driver.ApiResult;
import app.driver.FragmentTracking;
import app.driver.DailyGoalData;
import app.driver.DailyGoalDisplay;
import app.driver.DailyGoalRepository;
import app.driver.ErrorMessages;
import app.driver.FragmentLifecycleHooks;
import javax.inject.Inject;
import app.driver.PriceTextFormatter;
import app.driver.PriceTransformer;
import app.driver.StatsMapper;
import app.driver.TargetDialogComponentFactory;

@FragmentTracking(enabled = true)
public class TargetDialog extends Dialog implements View.OnClickListener {
    /**
     * Each listener is optional and is checked for null before use.
     */
    private OkListener okListener;

    private CancelListener cancelListener;

    private SetGoalListener setGoalListener;

    private ErrorListener errorListener;

    private LinearLayout contentLayout;
    private View contentView;

    /**
     * Kept for inflation, strings, colours and finding the app component.
     */
    private Context context;
    /**
     * Created in onCreate, then cleared and set to null in dismiss.
     */
    private CompositeDisposable disposables;

    /**
     * The injected fields are filled in onCreate, so they are null before the dialog is created.
     */
    @Inject public PriceTransformer priceTransformer;

    @Inject public DailyGoalRepository dailyGoalRepository;

    @IoScheduler @Inject
    public Scheduler ioScheduler;

    @AndroidMainThreadScheduler @Inject public Scheduler androidScheduler;

    private TextView danText;

    private TextView goalText;

    private TextView tipsText;

    private TextView incomeText;

    private ImageView topImage;

    private RoundProgressBar danProgress;

    private RoundProgressBar incomeProgress;

    private ImageView bgImage;
    /**
     * Bound to the main looper. A message with what 0 carries a DailyGoalData for bindGoal; any
     * other code is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 0){
                DailyGoalData goal = (DailyGoalData) msg.obj;
                bindGoal(goal);
            }
        }
    };

    public TargetDialog(Context context) {
        this(context, R.style.app_common_custom_dialog);
    }

    public TargetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The views are built here, before onCreate, so the views and click handlers exist as soon
        // as the dialog is constructed.
        initViews();
    }


    private void initViews() {
        // With a null parent, the root's XML layout params are not applied; the window size is set
        // in onCreate instead.
        contentView =
                LayoutInflater.from(context).inflate(R.layout.app_common_dialog_target, (ViewGroup) null);
        contentLayout = contentView.findViewById(R.id.ll_content);
        CommonButton cancel = contentView.findViewById(R.id.btn_cancel);
        CommonButton ok = contentView.findViewById(R.id.btn_ok);
        // Both buttons go through tracking wrappers before their click handlers.
        cancel.setButtonOnClickListener(this::onCancelButtonClick);
        ok.setButtonOnClickListener(this::onOkButtonClick);
        danText = contentView.findViewById(R.id.tv_dan);
        incomeText = contentView.findViewById(R.id.tv_income);

        TextView goalText1 = contentView.findViewById(R.id.tv_set);

        goalText = contentView.findViewById(R.id.tv_show_goal_text);
        danProgress = contentView.findViewById(R.id.pb_dan);
        incomeProgress = contentView.findViewById(R.id.pb_income);

        goalText1.setOnClickListener(this);
        topImage = contentView.findViewById(R.id.iv_top);
        bgImage = contentView.findViewById(R.id.iv_bg);

        tipsText = contentView.findViewById(R.id.tv_tips);

        // The link word is inserted into the sentence and then coloured. The span covers the last
        // here.length() characters, so the word must end the formatted sentence.
        String here = context.getString(R.string.here_text);
        String content = context.getString(R.string.set_your_earning_target_text,here);

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global_primary_500)), content.length() - here.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        goalText1.setText(builder);

    }

    /**
     * The dialog is dismissed before the listener runs, so the listener sees it already closed.
     */
    private void onCancelClick(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    private void onOkClick(View v) {
        dismiss();
        if (okListener != null) {
            okListener.onOk();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before subscribeGoal, which uses the repository and both schedulers.
        TargetDialogComponentFactory.builder().appComponent(GlobalUtils.obtainAppComponentFromContext(context)).build().inject(this);

        // A fresh container on each create, because dismiss sets it to null.
        disposables = new CompositeDisposable();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Wrap-content width and full height for the dialog window.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        subscribeGoal();
    }

    @Override
    public void onClick(View v) {
        // Only the set-goal text is registered with this listener, so other ids do nothing beyond
        // tracking.
        FragmentLifecycleHooks.trackView(v);
        int vId = v.getId();
        if (vId == R.id.tv_set) {
            dismiss();
            if (setGoalListener != null) {
                setGoalListener.onSetGoal();
            }
        }
    }

    /**
     * Dismisses the dialog when a touch starts outside the content area.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is still passed on after dismissing.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(contentLayout, ev)) {
                dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void dismiss(){
        // Clearing disposes the goal subscription, so no results arrive after dismissal. Setting
        // it to null makes later dismiss calls skip this step.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        super.dismiss();
    }

    /**
     * Returns whether the touch lies outside the given view.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // A missing view counts as outside.
        if (view == null) {
            return true;
        }
        int[] location = new int[]{0, 0};
        view.getLocationInWindow(location);
        // The bounds come from the view's window location and measured size. The strict
        // comparisons count a touch exactly on an edge as outside.
        int left = location[0], top = location[1], bottom = top + view.getMeasuredHeight(), right = left + view.getMeasuredWidth();
        if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }


    private void subscribeGoal() {
        // Loading runs on the io scheduler and results are delivered on the main one.
        Disposable disposable = dailyGoalRepository.observeDailyGoal()
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(this::onGoalResult);
        // Stored so that dismiss can dispose the subscription.
        disposables.add(disposable);
    }

    private void onGoalResult(@NonNull ApiResult apiResult) throws Exception {
        // A present value is treated as a DailyGoalData.
        DailyGoalData goalData = (DailyGoalData)apiResult.getDataOrNull();
        if(goalData != null){
            // Posting through the handler runs bindGoal on a later turn of the main loop instead
            // of inside this callback.
            Message message = new Message();
            message.what = 0;
            message.obj = goalData;
            if(handler != null){
                handler.sendMessage(message);
            }
        } else {
            // Only an ApiException with a non-empty mapped message reaches the error listener;
            // other failures show nothing.
            Exception ex = apiResult.getExceptionOrNull();
            if(ex instanceof ApiException){
                // The message is looked up by the fixed key "get_daily_goal" and the server error
                // code.
                String msg = ErrorMessages.getErrorMessage("get_daily_goal",((ApiException) ex).getErrorCode());
                if(!TextUtils.isEmpty(msg)){
                    if(errorListener != null){
                        errorListener.onError(msg);
                    }
                }
            }
        }
    }

    private void bindGoal(DailyGoalData goalData) {
        if (goalData == null) {
            return;
        }
        // StatsMapper turns the raw goal into current values, targets, progress, the achieved flag
        // and hints.
        DailyGoalDisplay stats = new StatsMapper(priceTransformer).buildStats(goalData);
        PriceTextFormatter.setColoredPrice(
                danText,
                stats.getOrderProgress().getCurrent(),
                stats.getOrderProgress().getTarget()
        );
        PriceTextFormatter.setColoredPriceSized(
                incomeText,
                stats.getIncomeProgress().getCurrent(),
                stats.getIncomeProgress().getTarget(),
                R.dimen.sp_14
        );

        // RoundProgressBar clamps these values to its max and redraws.
        danProgress.setProgress(stats.getOrderProgress().getProgress());
        incomeProgress.setProgress(stats.getIncomeProgress().getProgress());

        // The achieved flag switches the status text, shows or hides the background image, and
        // picks the top image.
        if (stats.getAchieved()) {
            goalText.setText(context.getString(R.string.app_common_text_had_conplete_goal));
            bgImage.setVisibility(View.VISIBLE);
            topImage.setImageResource(R.mipmap.app_common_ic_target_finished);
        } else {
            goalText.setText(context.getString(R.string.app_common_text_no_conplete_goal));
            bgImage.setVisibility(View.GONE);
            topImage.setImageResource(R.mipmap.app_common_ic_target_unfinished);
        }
        tipsText.setText(stats.getHints());
    }

    public void setOkListener(OkListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    public void setSetGoalListener(SetGoalListener setGoalListener){
        this.setGoalListener = setGoalListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The lifecycle hooks are told about start and stop under the names "onStart" and
        // "onStop".
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStart");
    }

    /**
     * Callbacks the host sets; each is optional.
     */
    public interface OkListener {

        void onOk();
    }

    public interface CancelListener {

        void onCancel();
    }

    public interface SetGoalListener {
        void onSetGoal();
    }

    public interface ErrorListener {
        void onError(String errorMsg);
    }
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /** The OK button's listener as the launcher sets it: OK leaves the app there. */
    public interface OnExitListener {
        void onExit();
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        // Wraps the exit listener as the OK listener, replacing any set earlier. A null argument
        // throws NullPointerException here, because a bound method reference checks its receiver.
        setOkListener(onExitListener::onExit);
    }

    /** The error listener under the launcher's name: it warns with the message. */
    public void setOnWarningListener(ErrorListener warningListener) {
        // Replaces any error listener set earlier.
        setErrorListener(warningListener);
    }

    /** The set-goal listener under the launcher's name. */
    public void setOnSetTargetListener(SetGoalListener setTargetListener) {
        // Replaces any set-goal listener set earlier.
        setSetGoalListener(setTargetListener);
    }

    private void onOkButtonClick(View v) {
        // The click is tracked first; the dialog then dismisses and calls the OK listener.
        FragmentLifecycleHooks.trackButtonClick(v);
        onOkClick(v);
    }

    private void onCancelButtonClick(View v) {
        // The click is tracked first; the dialog then dismisses and calls the cancel listener.
        FragmentLifecycleHooks.trackButtonClick(v);
        onCancelClick(v);
    }

}
