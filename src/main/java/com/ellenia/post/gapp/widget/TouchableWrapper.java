/*
 * Intercepts every touch event headed for its child views and reports a simplified gesture state
 * to one registered TouchInteraction before normal dispatch. The listener's GestureDetector sees
 * each event first. The wrapper then updates its finger count and state, calls
 * onTouchStateChanged, and on a lift after the filter time also calls onTouchReleased. While more
 * than one finger is down and a ScaleGestureDetector is supplied, events go to that detector
 * instead of the children. With no listener set, the view behaves as a plain FrameLayout.
 */
package com.ellenia.post.gapp.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import app.driver.StyleIdValidator;

public class TouchableWrapper extends FrameLayout {
   /**
    * Milliseconds that must pass between ACTION_DOWN and ACTION_UP before onTouchReleased fires.
    * With 200, a tap lifted after 150 ms gets no release callback, while one lifted after 300 ms
    * does.
    */
   private long scrollFilterTime = 200L;
   private int fingers = 0;
   private int mState = 0;// 手势状态：1 按下，2 移动，3 抬起，4 移动后抬起
   /**
    * SystemClock.uptimeMillis() taken at the latest ACTION_DOWN; the release filter measures from
    * this point.
    */
   private long lastTouched = 0L;
   private TouchInteraction touchAdvantageInteraction;

   public interface TouchInteraction {
      void onTouchStateChanged(int state, MotionEvent event, int fingers);
      GestureDetector getGestureDetector();
      ScaleGestureDetector getScaleGestureDetector();
      void onTouchReleased();
   }

   /**
    * Abstract because it leaves onTouchReleased unimplemented, so each subclass must supply it.
    * Its null detectors make dispatch skip both the gesture step and the scale step.
    */
   public abstract static class TouchInteractionAdapter implements TouchInteraction {
      @Override
      public void onTouchStateChanged(int state, MotionEvent event, int fingers) {

      }

      @Override
      public GestureDetector getGestureDetector() {
         return null;
      }

      @Override
      public ScaleGestureDetector getScaleGestureDetector() {
         return null;
      }
   }

   public void setScrollFilterTime(long scrollFilterTime) {
      this.scrollFilterTime = scrollFilterTime;
   }

   /**
    * 添加触摸监听API
    */
   public void setTouchAdvantageInteraction(TouchInteraction touchInteraction) {
      // The new listener is told the current state at once with a null event, so
      // onTouchStateChanged must accept a null MotionEvent.
      if (StyleIdValidator.isNotNull(touchInteraction)) {
         this.touchAdvantageInteraction = touchInteraction;
         touchAdvantageInteraction.onTouchStateChanged(mState, null, fingers);
      }
   }

   public TouchableWrapper(Context context) {
      super(context);
   }

   public TouchableWrapper(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      if (StyleIdValidator.isNull(touchAdvantageInteraction)) {
         return super.dispatchTouchEvent(event);
      }
      if (null != touchAdvantageInteraction.getGestureDetector()) {
         touchAdvantageInteraction.getGestureDetector().onTouchEvent(event);
      }

      switch (event.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN://一个手指按下
            mState = 1;
            fingers = 1;
            touchAdvantageInteraction.onTouchStateChanged(mState, event, fingers);
            lastTouched = SystemClock.uptimeMillis();
            break;
         case MotionEvent.ACTION_MOVE://移动
            mState = 2;
            touchAdvantageInteraction.onTouchStateChanged(mState, event, fingers);
            break;
         case MotionEvent.ACTION_UP://手指离开
            fingers = 0;
            // A lift that follows any ACTION_MOVE since the down reports 4; a lift with no move in
            // between reports 3.
            mState = mState == 2 ? 4 : 3;
            touchAdvantageInteraction.onTouchStateChanged(mState, event, fingers);
            if (SystemClock.uptimeMillis() - lastTouched > scrollFilterTime)
               touchAdvantageInteraction.onTouchReleased();
            break;
         case MotionEvent.ACTION_POINTER_UP://多个手指离开
            // The post-decrement compares the count from before this lift. With two fingers down,
            // 2 > 1 holds and fingers becomes 1, yet the scale detector still gets this pointer-up
            // and its result is returned at once.
            if (fingers-- > 1 && null != touchAdvantageInteraction.getScaleGestureDetector())
               return touchAdvantageInteraction.getScaleGestureDetector().onTouchEvent(event);
            break;
         case MotionEvent.ACTION_POINTER_DOWN://多个手指按下
            fingers++;
            break;
      }

      // Each event here goes either wholly to the scale detector, whose result is returned, or to
      // the children, never to both.
      if (fingers > 1 && null != touchAdvantageInteraction.getScaleGestureDetector()) {
         return touchAdvantageInteraction.getScaleGestureDetector().onTouchEvent(event);
      } else {
         return super.dispatchTouchEvent(event);
      }
   }

}
