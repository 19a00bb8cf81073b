/*
 * Renders the driver's off-duty home panel: a daily goal card with order and income progress
 * rings, a tappable earning-target prompt, an optional image banner and a carousel banner handled
 * by bannerOffDuty. Construction inflates the layout and binds its views. After that, setData
 * fills the card from a HomeViewModel state and remembers that state so refreshState can apply it
 * again. show slides the goal and quotation blocks up into place, and hide slides the whole panel
 * down while fading it; each one cancels the other's running animators first, and those cancel
 * handlers put the views back at their resting positions. Banner exposures and clicks are reported
 * through sensorTrackHandler when one has been set.
 */
package com.garterio.driver.module_home.layout;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.garterio.app_common.customview.RoundProgressBar;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.app_common.web.WebViewActivity;
import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.lib_common.utils.ResUtil;

import java.lang.ref.WeakReference;

import app.driver.AdvertiseEvent;
import app.driver.CornerRadiusTransform;
import app.driver.DailyGoalDisplay;
import app.driver.DensityKt;
import app.driver.EventSink;
import app.driver.TypeToggle;
import app.driver.FragmentLifecycleHooks;
import app.driver.PriceTextFormatter;
import com.bumptech.glide.request.RequestOptions;

@TypeToggle(enabled = false)
public class OffDutyLayout extends LinearLayout {
    @BindView(5921)
    LinearLayout llPrompt;
    @BindView(6554)
    TextView tvShowGoalText;
    @BindView(6079)
    RoundProgressBar pbOrder;
    @BindView(6534)
    TextView tvOrder;
    @BindView(6078)
    RoundProgressBar pbIncome;
    @BindView(6524)
    TextView tvIncome;
    @BindView(5918)
    LinearLayout llGoal;
    @BindView(5874)
    ImageView ivSigFlag;
    @BindView(6564)
    TextView tvTips;
    @BindView(6563)
    TextView tvTarget;
    @BindView(6199)
    RelativeLayout rlQuotation;
    @BindView(5813)
    AppCompatImageView mImgBanner;
    @BindView(5439)
    BannerLayoutContract bannerOffDuty;

    /**
     * Animation lengths in milliseconds for the goal and quotation slide-ins.
     */
    private final int goalDuration = 200;
    private final int quotationDuration = 300;
    // offsets in dp, converted to pixels when the animations start
    private final int exitOffset = 166;
    private final int goalOffset = 133;
    private final int quotationOffset = 166;

    /**
     * Called when tvTarget is tapped; it may stay null, and the tap is then ignored.
     */
    private HomeMainFragment.ActionListener listener;

    /**
     * Resting Y positions captured at the start of show; the slide-in cancel handlers move the
     * views back to them.
     */
    private float goalY = -1f;
    private float quotationY = -1f;
    /**
     * Each animator field is non-null only while its animation runs. The end and cancel handlers
     * reset it to null, and the null checks stop a repeated show or hide from stacking a second
     * animation.
     */
    private ViewPropertyAnimator fadeAnimator;
    private ViewPropertyAnimator quotationAnimator;
    private ViewPropertyAnimator goalAnimator;
    /**
     * Used by the fade callbacks to reach this view for resetting its position, visibility and
     * alpha.
     */
    private WeakReference<View> animatedViewRef;
    private Unbinder unbinder;
    private Context context;

    private EventSink sensorTrackHandler;

    public OffDutyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public OffDutyLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public OffDutyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.home_off_duty, this);
        unbinder = ButterKnife.bind(this);

        int screenWidth = DensityKt.getScreenWidth(context);
        // The banner is sized to the 1077:252 ratio across the screen width minus the standard
        // margin on both sides. With a 1080 px screen and a 16 px margin, maxWidth is 1048, so the
        // height is (int)(1048 / 1077 * 252) = 245.
        float maxWidth = (screenWidth) - ((ResUtil.getDimen(R.dimen.margin_standard_XS) * 2));

        // 1077v * 252v
        int height = (int) (maxWidth / 1077 * 252);
        ViewGroup.LayoutParams params = mImgBanner.getLayoutParams();
        params.height = height;
        mImgBanner.setLayoutParams(params);

        String here = context.getString(R.string.here_text);
        String setYourEarningTarget = context.getString(R.string.set_your_earning_target_text, here);
        SpannableStringBuilder ssb = new SpannableStringBuilder(setYourEarningTarget);
        // The span colours the last here.length() characters of the formatted text. It marks the
        // inserted word only when the format string places it at the very end.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global_primary_500)), setYourEarningTarget.length() - here.length(), setYourEarningTarget.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTarget.setText(ssb);
    }

    public void setListener(HomeMainFragment.ActionListener listener) {
        this.listener = listener;
    }

    public void setSensorTrackHandler(EventSink sensorTrackHandler) {
        this.sensorTrackHandler = sensorTrackHandler;
    }

    /** The off-duty data's layout state, when it carries one. */
    public void setData(HomeViewModel.OffDutyData data) {
        // A null state is ignored, so the panel keeps whatever it showed last.
        if (data.getState() != null) {
            setData(data.getState());
        }
    }

    /** Shows the last state again (after the driver went off duty). */
    public void refreshState() {
        // Does nothing until setData has received a state at least once.
        if (lastState != null) {
            setData(lastState);
        }
    }

    private HomeViewModel.OffDutyState lastState;

    /**
     * The state is stored before rendering so that refreshState can reapply it. getDailyGoal and
     * both of its progress entries are dereferenced without checks, so they must be non-null.
     */
    public void setData(HomeViewModel.OffDutyState state) {
        lastState = state;
        DailyGoalDisplay dailyGoal = state.getDailyGoal();
        //为彩色单价设置彩色文本
        PriceTextFormatter.setColoredPrice(tvOrder, dailyGoal.getOrderProgress().getText(), dailyGoal.getOrderProgress().getColor());
        PriceTextFormatter.setColoredPriceSized(tvIncome, dailyGoal.getIncomeProgress().getText(), dailyGoal.getIncomeProgress().getColor(), R.dimen.daily_income_text_size);

        if(dailyGoal.getAchieved()) {
            tvShowGoalText.setText(context.getString(R.string.home_text_had_conplete_goal));
        } else {
            tvShowGoalText.setText(context.getString(R.string.home_text_no_conplete_goal));
        }

        pbOrder.setProgress(dailyGoal.getOrderProgress().getProgress());
        pbIncome.setProgress(dailyGoal.getIncomeProgress().getProgress());
        // An empty hint leaves the previous tips text in place instead of clearing it.
        if (!TextUtils.isEmpty(dailyGoal.getHints())) {
            tvTips.setText(dailyGoal.getHints());
        }

        // Any banner that is not an ImageBanner, including null, hides the image view.
        if (state.getBanner() instanceof HomeViewModel.OffDutyState.Banner.ImageBanner) {
            loadBanner(((HomeViewModel.OffDutyState.Banner.ImageBanner)state.getBanner()));
        } else {
            mImgBanner.setVisibility(GONE);
        }
    }

    /**
     * Each call records an exposure event and replaces the click listener, so repeated setData
     * calls report repeated exposures.
     */
    private void loadBanner(final HomeViewModel.OffDutyState.Banner.ImageBanner imageBanner) {
        if (TextUtils.isEmpty(imageBanner.getImageUrl())) {
            mImgBanner.setVisibility(GONE);
            return;
        }
        mImgBanner.setVisibility(View.VISIBLE);

        // The radius in pixels is rounded to an int for the corner transform.
        float imgRadius = context.getResources().getDimensionPixelSize(R.dimen.home_off_duty_banner_radius);
        Glide.with(context).load(imageBanner.getImageUrl()).apply(RequestOptions.bitmapTransform(new CornerRadiusTransform(Math.round(imgRadius)))).into(mImgBanner);

        trackBannerEvent(imageBanner, "expo");

        mImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClicked(imageBanner, v);
            }
        });
    }

    /**
     * Returns before tracking when linkUrl is empty, so a banner without a link sends no click
     * event. An action type other than 1 or 2 records the click but opens nothing.
     */
    private void handleBannerClick(HomeViewModel.OffDutyState.Banner.ImageBanner bannerInfo, View v) {
        if (TextUtils.isEmpty(bannerInfo.getLinkUrl())) {
            return;
        }
        String linkUrl = bannerInfo.getLinkUrl();
        trackBannerEvent(bannerInfo, "click");
        // 1: handled as an app uri, 2: opened in the in-app web view
        if (bannerInfo.getActionType() == 1) {
            ((HtmlUriUtils) HtmlUriUtils.getDeepLinkHandler(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis())).handleUri(Uri.parse(linkUrl));
        }
        if (bannerInfo.getActionType() == 2) {
            WebViewActivity.launchWithShareConfig(context, bannerInfo.getLinkUrl(), bannerInfo.getTitle(), false, false, "", "", "", "", false);
        }
    }

    private void trackBannerEvent(HomeViewModel.OffDutyState.Banner.ImageBanner bannerInfo, String actionName) {
        // Does nothing when no handler has been set.
        if (sensorTrackHandler != null) {
            // The id is turned into a string by concatenation. The position name is fixed, and the
            // extra JSON and url fields are always sent as null.
            String resourceId = bannerInfo.getId() + "";
            String resourceName = bannerInfo.getTitle();
            String resourcePosition = "order_hall_banner";
            String resourceExtraJson = null;
            String resourceUrl = null;
            sensorTrackHandler.sendDescribedEvent(new AdvertiseEvent.AdvertiseResourcePosition(resourceId, resourceName, actionName, resourcePosition, resourceExtraJson, resourceUrl));
        }
    }

    @OnClick(6563)
    public void onClickView(View view) {
        if (listener != null) {
            listener.onAction();
        }
    }

    public void show() {
        // Cancelling the fade runs its cancel handler. That handler puts the panel back at Y 0
        // with full alpha and shows the prompt before the slide-in starts.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        setVisibility(View.VISIBLE);

        if (goalAnimator == null) {
            goalY = llGoal.getY();
            // A Y of 0 is treated as "not laid out yet". Returning here also skips the quotation
            // animation below, so nothing slides in on this call.
            if (goalY == 0) {
                return;
            }
            float goalOffsetPx = DensityKt.dpToPx(goalOffset, context);
            // Moves the block down by the offset and then animates the translation back up by the
            // same amount, so the block ends at goalY.
            llGoal.setY(goalY + goalOffsetPx);
            goalAnimator = llGoal.animate().translationYBy(-goalOffsetPx).setDuration(goalDuration).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    goalAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Restores goalY so that an interrupted slide does not leave the block
                    // displaced.
                    goalAnimator = null;
                    llGoal.setY(goalY);
                }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }

        if (quotationAnimator == null) {
            quotationY = rlQuotation.getY();
            if (quotationY == 0) {
                return;
            }
            float quotationOffsetPx = DensityKt.dpToPx(quotationOffset, context);
            rlQuotation.setY(quotationY + quotationOffsetPx);
            quotationAnimator = rlQuotation.animate().translationYBy(-quotationOffsetPx).setDuration(quotationDuration).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    quotationAnimator = null;
                    // llPrompt appears only once the quotation block has settled or its animation
                    // was cut short; hide makes it invisible again.
                    llPrompt.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    quotationAnimator = null;
                    llPrompt.setVisibility(View.VISIBLE);
                    rlQuotation.setY(quotationY);
                }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }
    }

    public void hide() {
        // Cancelling the slide-ins first lets their cancel handlers restore the blocks to their
        // resting Y before the panel moves.
        if (goalAnimator != null) {
            goalAnimator.cancel();
        }
        if (quotationAnimator != null) {
            quotationAnimator.cancel();
        }

        if (fadeAnimator == null) {
            if (animatedViewRef == null) {
                animatedViewRef = new WeakReference<>(this);
            }

            // The panel drops by exitOffset dp and fades to transparent over 200 ms.
            fadeAnimator = animate()
                    .translationYBy(DensityKt.dpToPx(exitOffset, context))
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            llPrompt.setVisibility(INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            fadeAnimator = null;
                            View view = animatedViewRef.get();
                            if (view != null) {
                                // Resetting Y and alpha after hiding means the next show starts
                                // from an opaque panel at its normal position.
                                view.setY(0f);
                                view.setVisibility(View.INVISIBLE);
                                view.setAlpha(1f);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            // A cancel, for example from show, undoes the move and the fade
                            // without hiding the panel, and makes the prompt visible again.
                            fadeAnimator = null;
                            View view = animatedViewRef.get();
                            if (view != null) {
                                view.setY(0f);
                                view.setAlpha(1f);
                            }
                            llPrompt.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) { }
                    });
        }
    }

    /**
     * These banner methods pass straight through to bannerOffDuty.
     */
    public void setOnBannerClickListener(BannerLayoutContract.BannerClickListener listener) {
        bannerOffDuty.setOnBannerClickListener(listener);
    }

    public void setBannerInfo(BannerLayoutContract.BannerInfo bannerInfo) {
        bannerOffDuty.showBanner(bannerInfo);
    }

    public void startBanner() {
        bannerOffDuty.hideBanner();
    }

    /**
     * Reports the click to FragmentLifecycleHooks before acting on the banner link.
     */
    private void onBannerClicked(HomeViewModel.OffDutyState.Banner.ImageBanner imageBanner, View v) {
        FragmentLifecycleHooks.onViewClick(v);
        handleBannerClick(imageBanner, v);
    }

}
