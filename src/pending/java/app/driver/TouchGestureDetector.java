/*
 * Turns raw MotionEvents into drag, fling and pinch-scale callbacks on a GestureCallback.
 * onTouchEvent feeds every event first to a ScaleGestureDetector, which reports finite scale
 * factors with their focus point. It then passes the event to handleTouchEvent, which follows one
 * active pointer. On down it starts a VelocityTracker. It reports move deltas once the pointer has
 * travelled past the touch slop. On up it reports a fling when the larger velocity component
 * reaches the system minimum. The active pointer id, its index and the last position carry over
 * from event to event.
 */
package app.driver;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureDetector {
    private final ScaleGestureDetector scaleDetector;
    private VelocityTracker velocityTracker;
    private boolean dragging;

    private float lastX;
    private float lastY;
    private final float touchSlop;
    private final float minFlingVelocity;

    private GestureCallback listener;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int activePointerIndex = 0;
    /**
     * Falls back to the first pointer's coordinate when the cached index is invalid for this
     * event, since getX(int) throws for an out-of-range index.
     */
    private float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        }catch (Exception ex) {
            return ev.getX();
        }
    }

    private float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        }catch (Exception ex) {
            return ev.getY();
        }
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    TouchGestureDetector(Context context, GestureCallback listener) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        // Both thresholds come from ViewConfiguration scaled to the display, so they are in
        // pixels.
        touchSlop = config.getScaledTouchSlop();
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.OnScaleGestureListener() {

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        final float scaleFactor = detector.getScaleFactor();
                        // Non-finite factors are dropped. Returning false leaves the detector's
                        // previous span in place, so the ratio keeps accumulating from there.
                        if (Float.isNaN(scaleFactor) ||
                                Float.isInfinite(scaleFactor))
                            return false;
                        TouchGestureDetector.this.listener.onScale(scaleFactor,
                                detector.getFocusX(), detector.getFocusY());
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        // NO-OP
                    }
                });
    }

    /**
     * process the touch event
     */
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Drag handling does not check isScaling, so a single move can report both a scale and
            // a drag.
            scaleDetector.onTouchEvent(event);
            return handleTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return true;
        }
    }

    private boolean handleTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getPointerX(ev);
                lastY = getPointerY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getPointerX(ev);
                final float y = getPointerY(ev);

                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!dragging) {
                    // Dragging starts once the distance from the down point reaches touchSlop. For
                    // example, with a slop of 8, a move of dx 6 and dy 6 is about 8.49 and starts
                    // the drag. Until then lastX and lastY stay at the down point, so the first
                    // onDrag delta includes the whole slop distance.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Samples are added only while dragging, so movement inside the slop does not
                    // count toward a fling.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionHelper.getActionPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking switches to the other of the first
                    // two pointers. lastX and lastY are reset to it so the next delta does not
                    // jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (dragging && (null != velocityTracker)) {
                    lastX = getPointerX(ev);
                    lastY = getPointerY(ev);

                    velocityTracker.addMovement(ev);
                    // Velocity is computed in pixels per second, the same unit as the scaled
                    // minimum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float vX = velocityTracker.getXVelocity(),
                            vY = velocityTracker.getYVelocity();

                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >=
                            minFlingVelocity)) {
                        // Both velocities are negated, so the callback receives the direction
                        // opposite to the finger's motion.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        // Recomputed after every event so that getPointerX/Y read the active pointer's current
        // index. After up or cancel it falls back to pointer id 0, and an invalid result is
        // covered by the getX fallback.
        activePointerIndex = ev.findPointerIndex(
                activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
