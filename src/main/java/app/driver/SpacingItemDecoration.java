/*
 * RecyclerView decoration that reserves a gap below each item and paints a horizontal bar in that
 * gap. getItemOffsets adds topOffset plus dividerHeight of bottom space to every item. onDraw
 * paints one bar of dividerHeight starting topOffset below each visible child except the last,
 * inset from the parent's padding by leftInset and rightInset.
 */
package app.driver;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.view.ViewHelper;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;        // lineColor
    /**
     * Extra horizontal insets, added on top of the RecyclerView's own padding.
     */
    private int leftInset;
    private int dividerHeight;
    private int topOffset;
    private int rightInset;
    /**
     * Filled from the first child drawn and then reused for every later child and frame.
     */
    private RecyclerView.LayoutParams cachedLayoutParams;

    public SpacingItemDecoration(int inPaddingLeft, int inPaddingRight, int inPaddingTop, int inLineHeight, int inLineColor) {
        leftInset = inPaddingLeft;
        rightInset = inPaddingRight;
        topOffset = inPaddingTop;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(inLineColor);
        dividerHeight = inLineHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final int left = parent.getPaddingLeft() + leftInset;
        final int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // No bar is painted under the last visible child. With zero or one child, nothing is
            // drawn.
            if (i == childCount - 1) {
                return;
            }
            final View child = parent.getChildAt(i);
            if (cachedLayoutParams == null){
                cachedLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            }
            // Tracks the child's vertical translation so the bar follows animated items. Example:
            // bottom 200, margin 0, translationY 4.6 rounded to 5, topOffset 10 gives top 215;
            // with dividerHeight 2, bottom is 217.
            int top = child.getBottom() + cachedLayoutParams.bottomMargin + Math.round(ViewHelper.getTranslationY(child)) + topOffset;
            int bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item also gets this space even though no bar is painted under it.
        outRect.set(0, 0, 0, topOffset + dividerHeight);
    }
}
