/*
 * Shows images loaded by URL in a ViewPager, with dot indicators and optional wrap-around and
 * auto-advance. In cycle mode setData builds n+2 pages, with a copy of the last image in front and
 * a copy of the first at the end. onPageSelected maps landing on either copy to the matching real
 * page, and onPageScrollStateChanged jumps there without animation once scrolling is idle.
 * Auto-advance runs through a Handler: autoScrollTask sends either an advance or a reschedule
 * message, and the handler moves one page forward unless the user is dragging, then posts the task
 * again after wheelDelay.
 */
package com.garterio.driver.module_personal_center.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import java.util.ArrayList;
import java.util.List;

import app.driver.FragmentLifecycleHooks;
import app.driver.TimeProviderAccess;

public class CycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Pages in adapter order; in cycle mode these include the two wrap-around copies.
     */
    private List<View> views = new ArrayList<>();

    private LinearLayout indicatorLayout;
    /**
     * One dot per real image, never per copy.
     */
    private ImageView[] indicatorViews;

    private int selectedIndicatorRes;
    private int unselectedIndicatorRes;
    private ItemListener listener;

    /**
     * True from the start of a drag until the pager settles; blocks auto-advance.
     */
    private boolean isDragging = false;
    private boolean isCycle = true;
    private boolean isWheel = true;

    private ImagePagerAdapter adapter;
    private List<String> imageUrls;
    private ViewPager viewPager;
    private int wheelDelay = 5000;
    /**
     * Adapter position after wrap-around copies are remapped; in cycle mode this is the 1-based
     * image index.
     */
    private int currentPosition = 0;
    /**
     * Time of the last auto step or settled scroll, used to skip an auto step that follows too
     * soon.
     */
    private long lastScrollTime = 0;

    /**
     * 滚动
     **/
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The chain stops once isWheel is false, because nothing is sent and nothing reposts
            // the task.
            if (context != null && isWheel) {
                long now = TimeProviderAccess.getCurrentTimeProvider().getCurrentTimeMillis();
                // Example: wheelDelay 5000 and a swipe settled 3000 ms earlier gives 3000 > 4500,
                // false, so the page stays and the task is only rescheduled.
                if (now - lastScrollTime > wheelDelay - 500) {
                    // 开始滚动
                    handler.sendEmptyMessage(nextMessageWhat);
                } else {
                    handler.sendEmptyMessage(prevMessageWhat);
                }
            }
        }
    };

    private int nextMessageWhat = 100;
    private int prevMessageWhat = 101;
    private Handler handler;

    private Context context;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CycleViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setIndicators(int selectedIndicatorRes, int unselectedIndicatorRes) {
        this.selectedIndicatorRes = selectedIndicatorRes;
        this.unselectedIndicatorRes = unselectedIndicatorRes;
    }

    public void setData(List<String> urlList, ItemListener itemListener) {
        setData(urlList, itemListener, 0);
    }

    public void setNoScroll() {
        // Consuming every touch blocks swipes, but auto-advance still moves pages through
        // setCurrentItem.
        viewPager.setOnTouchListener((v, event) -> true);
    }

    /**
     * 刷新数据
     */
    public void setData(List<String> urlList, ItemListener itemListener, int curIndex) {
        // A null or empty list only hides the view; the previous pages and adapter stay as they
        // were.
        if (urlList == null || urlList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        views.clear();

        imageUrls = urlList;
        // With one image, the indicator drawables keep any earlier values, 0 if never set, so the
        // lone dot has no background.
        if (imageUrls.size() > 1) {
            setIndicators(R.mipmap.personal_ic_banner_point_selected, R.mipmap.personal_ic_banner_point_unselected);
        }

        if (isCycle) {
            // Example: [A, B, C] becomes pages [C, A, B, C, A], five in all.
            views.add(createPageView(context, imageUrls.get(imageUrls.size() - 1)));
            for (int i = 0; i < imageUrls.size(); i++) {
                views.add(createPageView(context, imageUrls.get(i)));
            }
            views.add(createPageView(context, imageUrls.get(0)));
        } else {
            for (int i = 0; i < imageUrls.size(); i++) {
                views.add(createPageView(context, imageUrls.get(i)));
            }
        }

        if (views == null || views.size() == 0) {
            this.setVisibility(GONE);
            return;
        }

        this.listener = itemListener;

        int size = views.size();
        indicatorViews = new ImageView[size];
        if (isCycle) {
            // The copies get no dots, so the five pages above give three dots.
            indicatorViews = new ImageView[size - 2];
        }
        indicatorLayout.removeAllViews();
        for (int i = 0; i < indicatorViews.length; i++) {
            indicatorViews[i] = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp.
            lp.setMargins(10, 0, 10, 0);
            indicatorViews[i].setLayoutParams(lp);
            indicatorLayout.addView(indicatorViews[i]);
        }

        //Setting Adapter
        adapter = new ImagePagerAdapter();
        // The first dot is marked before the pager fires any selection.
        updateIndicators(0);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        if (curIndex < 0 || curIndex >= views.size()) {
            curIndex = 0;
        }
        // curIndex is a 0-based image index; cycle mode shifts it past the leading copy, so index
        // 0 opens page 1, image A.
        curIndex = isCycle ? curIndex + 1 : curIndex;
        viewPager.setCurrentItem(curIndex);

        // Starting auto-scroll keeps the cycle mode the pages were built with.
        boolean cycle = isCycle;
        setWheel(true);
        isCycle = cycle;
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.personal_custom_view_cycle_viewpager, this, true);
        viewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.cycle_indicator);
        // Created without a Looper argument, the handler runs messages on the thread that built
        // the view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == nextMessageWhat && views.size() > 0) {
                    if (!isDragging) {
                        //Scrolling
                        int curIdx = currentPosition;
                        int cnt = views.size();
                        // In cycle mode currentPosition never rests on the last page, so this just
                        // moves one page on; an advance onto the trailing copy is then remapped by
                        // onPageSelected.
                        curIdx = (curIdx + 1 + cnt) % cnt;
                        viewPager.setCurrentItem(curIdx, true);
                    }
                    // Stamped even when a drag blocked the advance, which postpones the next step.
                    lastScrollTime = TimeProviderAccess.getCurrentTimeProvider().getCurrentTimeMillis();
                    //Auto Scrolling
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, wheelDelay);
                } else if (msg.what == prevMessageWhat && views.size() > 0) {
                    //Auto Scrolling
                    handler.removeCallbacks(autoScrollTask);
                    // The reschedule message leaves the page alone and only restarts the wait.
                    handler.postDelayed(autoScrollTask, wheelDelay);
                }
            }
        };


    }


    private View createPageView(Context context, String imageUrl) {
        RelativeLayout layout = new RelativeLayout(context);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(lp);
        // Glide loads asynchronously, so the page shows empty until the image arrives.
        Glide.with(context).load(imageUrl).into(imageView);

        ImageView bgView = new ImageView(context);
        bgView.setLayoutParams(lp);
        // Added after the image, so this coloured layer is drawn on top of it.
        bgView.setBackgroundResource(R.color.personal_cycle_image_bg);


        layout.addView(imageView);
        layout.addView(bgView);

        return layout;
    }


    class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the container but stays in views, so it can be added again later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            return createItemView(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed on a data refresh, so all pages are
            // rebuilt.
            return POSITION_NONE;
        }

        public View createItemView(ViewGroup container, final int position) {
            View itemView = views.get(position);

            if (listener != null) {
                itemView.setOnClickListener(view -> {
                    FragmentLifecycleHooks.trackView(view);
                    // The index comes from currentPosition at click time, not from this page's
                    // position; in cycle mode position 2 reports image 1.
                    listener.onItemClick(isCycle ? currentPosition - 1 : currentPosition);
                });
            }
            container.addView(itemView);

            return itemView;
        }

    }

    public static void setText(TextView textView, String text) {
        if (text == null || textView == null) {
            return;
        }
        textView.setText(text);
    }

    public static void setText(TextView textView, int text) {
        if (textView == null) {
            return;
        }
        // Concatenation turns the number into text, so TextView does not treat it as a resource
        // id.
        CycleViewPager.setText(textView, "" + text);
    }

    private void updateIndicators(int curPosition) {
        // Any exception, such as a negative index, is logged as a warning instead of reaching the
        // caller.
        try {
            for (int i = 0; i < indicatorViews.length; i++) {
                indicatorViews[i].setBackgroundResource(unselectedIndicatorRes);
            }
            // A position past the last dot leaves every dot unselected.
            if (indicatorViews.length > curPosition) {
                indicatorViews[curPosition].setBackgroundResource(selectedIndicatorRes);
            }
        } catch (Exception e) {
            AppLoggerGlobalKt.getAppLogger().warn((Throwable) null, "Indicators position is wrong");
        }
    }



    public interface ItemListener {
        void onItemClick(int position);

        void onItemSelected(int position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Example with five pages: position 0 maps to 3, real index 2 (C); position 4 maps to 1, real
     * index 0 (A); position 2 gives real index 1.
     */
    @Override
    public void onPageSelected(int position) {
        int count = views.size();
        int indicatorPosition = count - 1;
        currentPosition = position;
        int realPosition = position;
        if (isCycle) {
            if (position == 0) {
                currentPosition = count - 2;
            } else if (position == indicatorPosition) {
                currentPosition = 1;
            }
            realPosition = currentPosition - 1;
        }
        updateIndicators(realPosition);

        if (imageUrls != null && realPosition < imageUrls.size()) {
            // 循环模式下首尾两个占位页不回调
            if (!isCycle || (position - realPosition) == 1) {
                // This calls the listener passed to setData, which must be non-null by the time a
                // real page is selected.
                listener.onItemSelected(realPosition);
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // A drag sets the flag and returns; the settling and idle states fall through to clear it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isDragging = true;
            return;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastScrollTime = TimeProviderAccess.getCurrentTimeProvider().getCurrentTimeMillis();
            // The jump without animation moves a wrap-around copy to its real page; stamping the
            // time first makes the next auto step wait.
            viewPager.setCurrentItem(currentPosition, false);
        }
        isDragging = false;

    }

    public void setCycle(boolean isCycle) {
        // The flag only affects the next setData, and setWheel resets it to true.
        this.isCycle = isCycle;
    }

    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        // Any call, even setWheel(false), puts the view in cycle mode.
        this.isCycle = true;
        if (isWheel) {
            // Posts without removing a pending task; run itself checks isWheel.
            handler.postDelayed(autoScrollTask, wheelDelay);
        }
    }

    public void setDelay(int time) {
        // The new delay applies from the next scheduling onward.
        this.wheelDelay = time;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts auto-advance with a full delay.
        if (isWheel && views.size() > 0) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, wheelDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the task and both message kinds means nothing scrolls while the view is
        // detached.
        handler.removeCallbacks(autoScrollTask);
        handler.removeMessages(nextMessageWhat);
        handler.removeMessages(prevMessageWhat);
        super.onDetachedFromWindow();
    }
}
