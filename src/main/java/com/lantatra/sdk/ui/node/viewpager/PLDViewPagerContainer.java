/*
 * Shows a carousel model as a PLDDirectionViewPager with a row of indicator dots laid over it, and
 * reports settled page changes back to the script side. Each setModel keeps the previous model and
 * calls refreshLayout. That builds the pager and dot row once, reloads the adapter only when the
 * page items differ, moves to the model's page index and resizes the dots. As the pager's own page
 * listener, the container recolours the dots on selection and sends one onPageFinished action when
 * scrolling next becomes idle.
 */
package com.lantatra.sdk.ui.node.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import java.util.List;

import app.driver.CarouselComponent;
import app.driver.CarouselPageItem;
import app.driver.ColorUtils;
import app.driver.ErrorReporter;
import app.driver.PagerItemAdapter;
import app.driver.PldLog;
import app.driver.DisplayUtils;
import app.driver.ViewPagerNodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class PLDViewPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private PLDDirectionViewPager viewPager;

    /**
     * The model from before the latest setModel call. It is null on the first call, which makes
     * refreshLayout load the adapter data.
     */
    private CarouselComponent previousModel;
    private CarouselComponent model;
    private ViewPagerNodeView actionBridge;
    private LinearLayout indicatorContainer;
    private PagerItemAdapter pagerAdapter;
    /**
     * Set on each selection and used only to log the delay until scrolling becomes idle.
     */
    private long lastPageSelectTime;

    public PLDViewPagerContainer(@NonNull Context context) {
        super(context);
    }

    public PLDViewPagerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PLDViewPagerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModel(CarouselComponent newModel, ViewPagerNodeView bridge) {
        PldLog.info("PLDViewPagerContainer","set model, current class hash code = "+hashCode());
        previousModel = model;
        model = newModel;
        actionBridge = bridge;
        refreshLayout();
    }

    private void refreshLayout() {
        /**
         * 如果viewPager是新改变的, 就不允许做切换动画.
         */
        boolean pageChangedAnimation = true;
        // The pager, adapter and dot row are created only on the first refresh. The adapter keeps
        // the bridge given then, while later bridges are stored in actionBridge for
        // notifyPageFinished. The first jump to the model's page index is therefore made without
        // animation.
        if(viewPager == null){
            pageChangedAnimation = false;
            PldLog.info("PLDViewPagerContainer","pldDirectionViewPager == null");
            removeAllViews();
            viewPager = new PLDDirectionViewPager(this.getContext());
            pagerAdapter = new PagerItemAdapter(model.getPageViews(), model.isCircularScrollEnable(), actionBridge);
            viewPager.setAdapter(pagerAdapter);
            indicatorContainer = new LinearLayout(this.getContext());
            viewPager.addOnPageChangeListener(this);
            addView(viewPager);
            addView(indicatorContainer);
        }
        // On every refresh, the model's width and height are truncated to int and used as the
        // pager's layout size.
        viewPager.setLayoutParams(new LayoutParams((int) model.getWidth(), (int) model.getHeight()));

        // On the first refresh previousModel is null, so setData runs even though the adapter was
        // just built from the same pages.
        if(previousModel == null || !sameItems(model.getPageViews(),previousModel.getPageViews())){
            PldLog.info("PLDViewPagerContainer","viewpager datasource is different, set datasource ");
            pagerAdapter.setData(model.isCircularScrollEnable(),model.getPageViews());
        }

        if (viewPager.getCurrentItem() != model.getPageIndex()) {
            PldLog.info("PLDViewPagerContainer","page idx different, set current item: "+model.getPageIndex());
            viewPager.setCurrentItem(model.getPageIndex(), pageChangedAnimation);
        }

        int dotSize = DisplayUtils.dp2px((float) model.getDotsSize());

        // For example, with 3 pages, 6 dp dots, 4 dp spacing and dp2px doubling values, the row is
        // 12*3 + 8*2 = 52 px wide and 12 px high.
        int indicatorWidth = dotSize * model.getPageViews().size()
                + DisplayUtils.dp2px((float) model.getDotsSpacing()) * (model.getPageViews().size() - 1);
        LayoutParams indicatorLayoutParams = new LayoutParams(indicatorWidth, DisplayUtils.dp2px((float) model.getDotsSize()));
        indicatorLayoutParams.topMargin = DisplayUtils.dp2px((float) model.getPageControlY());
        indicatorLayoutParams.leftMargin = DisplayUtils.dp2px((float) model.getPageControlX());

        indicatorContainer.setLayoutParams(indicatorLayoutParams);

        // The dot row is sized and placed even when page control is hidden; the dots are rebuilt
        // only when it is shown.
        if (model.isShowPageControl()) {
            buildIndicators(model , model.getPageViews().size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private Integer pendingPageIndex = null;
    @Override
    public void onPageSelected(int position) {
        PldLog.info("PLDViewPagerContainer","onPageSelected");
        // With circular scrolling the position can exceed the dot count, so it is taken modulo the
        // number of dots: with 3 dots, position 4 selects dot 1. postInvalidate then redraws each
        // dot with its new paint colour.
        if (model.isShowPageControl()) {
            for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                if (indicatorContainer.getChildCount() > i && indicatorContainer.getChildAt(i) instanceof PLDIndicatorDotLayout) {
                    ((PLDIndicatorDotLayout) indicatorContainer.getChildAt(i)).getPaint().setColor(
                            ColorUtils.parseColor(i == (position % indicatorContainer.getChildCount()) ?
                                    model.getDotColorSelected() : model.getDotColorNormal()));
                    indicatorContainer.getChildAt(i).postInvalidate();
                }
            }
        }
        lastPageSelectTime = System.currentTimeMillis();
        // The position is kept until scrolling becomes idle, so the script is told only once the
        // page has settled.
        pendingPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the idle state acts: it sends the pending index once and clears it, so later idle
        // states send nothing. The other states are only logged.
        if(state == ViewPager.SCROLL_STATE_IDLE){
            PldLog.info("PLDViewPagerContainer", "state: idle, " + state);
            if(pendingPageIndex != null){
                PldLog.info("PLDViewPagerContainer","time of onPageSelected to Scroll-idle: "+(System.currentTimeMillis() - lastPageSelectTime));
                notifyPageFinished(pendingPageIndex);
                pendingPageIndex = null;
            }
        }else if(state == ViewPager.SCROLL_STATE_SETTLING){
            PldLog.info("PLDViewPagerContainer", "state: settling " + state);
        }else if(state == ViewPager.SCROLL_STATE_DRAGGING){
            PldLog.info("PLDViewPagerContainer", "state: dragging, " + state);
        }else{
            PldLog.info("PLDViewPagerContainer", "unknown state: " + state);
        }
    }

    /**
     * With one page or none, nothing is rebuilt and any earlier dots stay in place. Each dot is a
     * square of the dot size with a radius of half that size. Every dot but the last gets a right
     * margin of the spacing. A dot is coloured as selected when its position equals the current
     * item modulo the count.
     */
    private void buildIndicators(CarouselComponent modelView ,int itemCount) {
        if (itemCount > 1) {
            indicatorContainer.removeAllViews();
            for(int i=0;i<itemCount;i++){
                PLDIndicatorDotLayout indicatorView = new PLDIndicatorDotLayout(this.getContext(), DisplayUtils.dp2px((float) modelView.getDotsSize()) / 2);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dp2px((float) modelView.getDotsSize()), DisplayUtils.dp2px((float) modelView.getDotsSize()));
                if (i < itemCount - 1) {
                    lp.rightMargin = DisplayUtils.dp2px((float) modelView.getDotsSpacing());
                }
                indicatorView.getPaint().setColor( Color.parseColor(i == (viewPager.getCurrentItem() % itemCount) ? modelView.getDotColorSelected() : modelView.getDotColorNormal()));
                indicatorView.setLayoutParams(lp);
                indicatorContainer.addView(indicatorView);
            }
        }
    }

    private void notifyPageFinished(int index) {
        PldLog.info("PLDViewPagerContainer",  "pageChangeAction :" + index);
        JSONObject jsonObject;
        // The index is reduced modulo the page count, so with 3 pages, index 5 is reported as 2.
        // The message {"id": reuse id, "action": "onPageFinished", "param": {"pageIndex": 2}} goes
        // to "dispatchActionByNative", and a JSON failure is reported instead of thrown.
        int pagerSize = this.model.getPageViews().size();
        try {
            jsonObject = new JSONObject();
            jsonObject.put("id", actionBridge.getReuseId());
            jsonObject.put("action", "onPageFinished");
            jsonObject.put("param", new JSONObject().put("pageIndex", index % pagerSize));
            actionBridge.getHost().invokeJs("dispatchActionByNative", jsonObject);
        } catch (JSONException e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * Two lists count as equal when they are the same list, or when they have the same size and,
     * position by position, both items are null or they match on every field listed below. Actions
     * are compared through their toString text, colours as strings and numbers with ==, and fields
     * not listed do not count.
     */
    private boolean sameItems(List<CarouselPageItem> items1 , List<CarouselPageItem> items2) {
        if (items1 == items2)  return true;
        if (items1.size() != items2.size()) return false;
        for (int i = 0, i2 = items2.size(); i < i2; i++) {
            CarouselPageItem new1 = items1.get(i);
            CarouselPageItem new2 = items2.get(i);
            {
                if (new1 == null && new2 != null) {
                    return false;
                }
                if (new1 != null && new2 == null) {
                    return false;
                }
                if (new1 == null) {
                    continue;
                }
            }
            // 比较两个对象里面的每个属性是否相等
            if (new1.isHidden() != new2.isHidden() ||
                    new1.getAlpha() != new2.getAlpha() ||
                    !Objects.equals(new1.getBorderColor(), new2.getBorderColor()) ||
                    new1.getBorderWidth() != new2.getBorderWidth() ||
                    new1.getCornerRadius() != new2.getCornerRadius() ||
                    new1.isCornerTopLeft() != new2.isCornerTopLeft() ||
                    new1.isCornerTopRight() != new2.isCornerTopRight() ||
                    new1.isCornerBottomLeft() != new2.isCornerBottomLeft() ||
                    new1.isCornerBottomRight() != new2.isCornerBottomRight() ||
                    new1.getType() !=  new2.getType() ||
                    new1.getOriginX() !=  new2.getOriginX() ||
                    new1.getOriginY() !=  new2.getOriginY() ||
                    new1.getWidth() !=  new2.getWidth() ||
                    new1.getHeight() !=  new2.getHeight() ||
                    !Objects.equals(new1.getActions().toString(), new2.getActions().toString()) ||
                    new1.getShadowOpacity() !=  new2.getShadowOpacity() ||
                    !Objects.equals(new1.getShadowColor(), new2.getShadowColor()) ||
                    new1.getShadowRadius() !=  new2.getShadowRadius() ||
                    new1.getShadowOffsetX() !=  new2.getShadowOffsetX() ||
                    new1.getShadowOffsetY() !=  new2.getShadowOffsetY() ||
                    new1.getOrientation() !=  new2.getOrientation() ||
                    !Objects.equals(new1.getStartColor(), new2.getStartColor()) ||
                    !Objects.equals(new1.getEndColor(), new2.getEndColor()) ||
                    !TextUtils.equals(new1.getBackgroundColor(), new2.getBackgroundColor())) {
                return false;
            }
        }
        return true;
    }
}
