/*
 * Arranges child views in wrapped rows. onMeasure measures each visible child and fills Line
 * objects left to right until the next child would pass the inner width, then starts a new row,
 * and it stops once maxLines rows are closed. The measured height is the sum of row heights, the
 * gaps between rows and the vertical padding. onLayout walks the same lines list and asks each
 * Line to place its views at a running top offset. The lines list, currentLine and
 * currentLineWidth carry state from measuring to layout, so a layout pass depends on a measure
 * having run first.
 */
package com.garterio.app_common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.driver.DensityKt;

public class FlowLayout extends ViewGroup {
    /**
     * While true, an onLayout call whose changed flag is false does nothing. The first call with
     * changed set clears it, and from then on every layout pass places children.
     */
    boolean needsLayout = true;
    /**
     * Running width of the row being filled, including one horizontalSpacing after each child
     * already in it; onMeasure compares it against the inner width.
     */
    private int currentLineWidth = 0;
    /**
     * Rows built by onMeasure and read by onLayout; cleared at the start of every measure.
     */
    private final List<Line> lines = new ArrayList<>();
    private Line currentLine = null;

    private int verticalSpacing;
    private int horizontalSpacing;

    /**
     * Upper bound on rows. Once lines reaches this size, measuring stops, and any later children
     * are in no row and are not laid out by this class.
     */
    private int maxLines = Integer.MAX_VALUE;
    private boolean stretchChildren = false;
    /**
     * When non-zero, every child is measured at exactly this width instead of being limited by the
     * row width.
     */
    private int averageChildWidth;

    /**
     * This constructor does not call init, so both spacings stay 0 until a setter changes them.
     */
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor applies the 8 dp default spacing.
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        verticalSpacing = horizontalSpacing = DensityKt.dpToPx(8, context);
    }


    public int getAverageChildWidth() {
        return averageChildWidth;
    }

    public void setHorizontalSpacing(int spacing) {
        // Equal values return early, so no relayout is requested.
        if (this.horizontalSpacing == spacing) return;
        this.horizontalSpacing = spacing;
        refresh();
    }

    public void setVerticalSpacing(int spacing) {
        if (this.verticalSpacing == spacing) return;
        this.verticalSpacing = spacing;
        refresh();
    }


    /**
     * The values 0 and 1 behave alike: the first row that closes is kept and measuring stops.
     */
    public void setMaxLines(int lineLimit) {
        if (maxLines == lineLimit) return;
        maxLines = lineLimit;
        refresh();
    }

    /**
     * Requesting layout triggers a new onMeasure, which rebuilds the rows with the new settings.
     */
    private void refresh() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width available to a row: the spec size minus left and right padding.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingRight() - this.getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childWidthMeasureSpec;
        int childHeightMeasureSpec;
        // Rows from the previous pass are discarded, so every measure starts from an empty first
        // row.
        resetLines();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and join no row.
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (averageChildWidth != 0) {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(averageChildWidth, MeasureSpec.EXACTLY);
            } else {
                // An EXACTLY parent width becomes AT_MOST for the child, so a child may be
                // narrower than the row rather than forced to full width; other modes pass
                // through.
                int widthSpecMode = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode;
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthSpecMode);
            }

            // Height gets the same EXACTLY-to-AT_MOST change, with vertical padding removed from
            // the size.
            int heightSpecMode = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode;
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize - paddingTop - paddingBottom, heightSpecMode);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            if (currentLine == null) {
                currentLine = new Line();
            }

            // The child's width is added before the fit test, so the test asks whether the row
            // still fits with this child included.
            this.currentLineWidth += childWidth;

            // Example with inner width 300 and spacing 8. Two children of 100 take the running
            // width to 100, 108, 208 and then 216. A third child of 100 makes 316, which fails
            // this test, so it starts a new row at 108.
            if (currentLineWidth <= widthSize) {
                currentLine.addChild(child);
                this.currentLineWidth += horizontalSpacing;
                // If the trailing gap alone reaches the width, the row is closed at once. If the
                // row limit is hit, measuring stops.
                if (currentLineWidth >= widthSize) {
                    if (!addLineAndStartNext()) break;
                }
            } else {
                // A child wider than the row on its own gets a row by itself, and that row is
                // closed immediately.
                if (currentLine.getChildCount2() == 0) {//Lines with only one piece of content
                    currentLine.addChild(child);
                    if (!addLineAndStartNext()) break;
                } else {
                    // Otherwise the full row is closed first, and the child then opens the new row
                    // with its width plus one gap. If the limit stops this, the child is left out.
                    if (!addLineAndStartNext()) break;
                    currentLine.addChild(child);
                    this.currentLineWidth += (childWidth + horizontalSpacing);
                }

            }
        }

        // The last, partly filled row has not been added yet. The contains check avoids adding it
        // twice after addLineAndStartNext returned false, which leaves currentLine already in
        // lines.
        if (currentLine != null && currentLine.getChildCount2() > 0) {
            if (!lines.contains(currentLine)) {
                lines.add(currentLine);
            }
        }
        // Width is always the full spec size, padding included. Only the height comes from the
        // content.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = 0;

        int linesNumber = lines.size();
        for (int i = 0; i < linesNumber; i++) {
            Line line = lines.get(i);
            selfHeight += line.lineHeight;
        }
        // With one row this adds nothing; with 3 rows it adds 2 × verticalSpacing. If every child
        // is GONE and no rows exist, this adds nothing.
        if (linesNumber > 0) {
            selfHeight += (verticalSpacing * (linesNumber - 1));
        }

        selfHeight += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY height and caps the content height at an AT_MOST size.
        setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // b is the framework's changed flag. The four bound values are unused, because positions
        // come from the padding and the lines list.
        if (needsLayout && !b) return;
        needsLayout = false;

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineCount = lines.size();
        int currentLineTop = top;
        for (int j = 0; j < lineCount; j++) {
            Line line = lines.get(j);
            line.layoutChildren(left, currentLineTop);
            // Each row starts below the previous row's tallest child plus one vertical gap.
            currentLineTop += line.lineHeight + verticalSpacing;
        }
    }


    private void resetLines() {
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    /**
     * Closes the current row and returns false once lines holds maxLines rows. In that case
     * currentLine still refers to the row just added, which the final check in onMeasure relies
     * on.
     */
    private boolean addLineAndStartNext() {
        lines.add(currentLine);
        if (lines.size() < maxLines) {
            currentLine = new Line();
            currentLineWidth = 0;
        } else {
            return false;
        }
        return true;
    }


    /**
     * One row: its views in order, the sum of their measured widths with gaps excluded, and the
     * height of its tallest view.
     */
    class Line {

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> views = new ArrayList<>();

        public void addChild(View view) {
            views.add(view);
            lineWidth += view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            // Keeps the larger height, so lineHeight is the tallest view added so far.
            this.lineHeight = lineHeight >= childHeight ? lineHeight : childHeight;
        }


        public int getChildCount2() {
            return views.size();
        }


        /**
         * Places this row's views left to right from the given origin, centring each one
         * vertically in the row height.
         */
        public void layoutChildren(int left, int top) {
            int totalSpacingWidth = 0;
            int childSpaceNum = getChildCount2();
            // Space left after the views and the gaps between them. Example: inner width 300, two
            // views of 100 and spacing 8 leave 300 - 200 - 8 = 92.
            int remainingWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lineWidth - (horizontalSpacing * (childSpaceNum - 1));
            // An overflowing row is placed only if it holds one view, which keeps its measured
            // size and is left-aligned.
            if (remainingWidth < 0) {
                if (childSpaceNum == 1) {
                    View lastChild = views.get(0);
                    lastChild.layout(
                            left,
                            top,
                            left + lastChild.getMeasuredWidth(),
                            top + lastChild.getMeasuredHeight()
                    );
                }
                return;
            }
            // Share of the leftover per view: 92 / 2 gives 46.
            totalSpacingWidth = (int) (remainingWidth / childSpaceNum + 0.5);
            // For an even number of views, the share is replaced by half the full measured width
            // minus the first view and half of the second. With width 300 and two views of 100,
            // this gives 150 - 100 - 50 = 0.
            if (views.size() % 2 == 0) {
                totalSpacingWidth = getMeasuredWidth() / 2 - views.get(0).getMeasuredWidth() - (views.get(1).getMeasuredWidth() / 2);
            }
            for (int i = 0, j = childSpaceNum; i < j; i++) {
                View lastChild = views.get(i);
                int cw = lastChild.getMeasuredWidth();
                int ch = lastChild.getMeasuredHeight();
                // A 40 px view in a 60 px row gets (60 - 40) / 2 = 10 px from the row top.
                int cTop = (int) (((lineHeight - ch) / (double) 2) + 0.5);
                if (cTop < 0) {
                    cTop = 0;
                }
                // Only when stretchChildren is true and the row has at least two views: each view
                // is widened by the share and its layout params width is updated. It is measured
                // again at that exact size when the share is positive.
                if (stretchChildren && views.size() >= 2) {
                    cw = cw + totalSpacingWidth;
                    lastChild.getLayoutParams().width = cw;
                    if (totalSpacingWidth > 0) {
                        lastChild.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
                    }
                }
                lastChild.layout(
                        left,
                        top + cTop,
                        left + cw,
                        top + cTop + ch
                );
                // The next view starts after this one's final width plus one gap.
                left += cw + horizontalSpacing;
            }
        }

    }
}
