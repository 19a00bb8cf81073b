/*
 * Builds an ETA and distance bubble for a marker on a delivery map and slides it to a side of the
 * marker. updateBubble inflates the layout on first use, formats the values, sets which views are
 * visible, attaches the view through the marker's info-window adapter and then calls
 * animateAnchor. animateAnchor works out a target anchor from the marker's screen position and
 * animates from currentAnchor to that target over 500 ms. The marker, the show flags and nonzero
 * width and height ratios must be set before the bubble appears or moves. reset drops the inflated
 * view, so the next update rebuilds it.
 */
package app.driver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.ellenia.post.gapp.R;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.mb.global_order.model.MarkerBubblePosition;

import java.text.DecimalFormat;

public class EtaInfoWindow {
    private DeliveryMapView mapView;
    private Activity activity;
    private ValueAnimator animator;
    private Marker marker;
    private DeliveryMap map;

    /**
     * Starting point of every anchor animation. It changes only in onAnimationEnd, so while an
     * animation runs it still holds the previous target.
     */
    private MarkerBubblePosition currentAnchor = new MarkerBubblePosition();
    /**
     * Together with widthRatio, this divides the bubble's pixel size into anchor units. While
     * either is zero, animateAnchor does nothing.
     */
    private float heightRatio;
    private float widthRatio;
    private boolean infoWindowShown;
    private boolean showEta;
    private int topMargin;
    private TextView etaText;
    private TextView distanceText;
    private DecimalFormat distanceFormat = new DecimalFormat("##0.0");
    private View bubbleView;
    private boolean showDistance;
    private TextView pointText;

    public EtaInfoWindow(Activity activity, DeliveryMapView mapView, DeliveryMap map) {
        this.activity = activity;
        this.mapView = mapView;
        this.map = map;
    }

    /**
     * formatEta divides etaNum by 60, so it is read as seconds. eDistance uses a 1000 threshold
     * with metre and kilometre units. A value of zero or below hides its part of the bubble.
     */
    public void updateBubble(int eDistance, int etaNum) {
        if (!showEta && !showDistance) {
            return;
        }

        if (activity == null || activity.getResources() == null) {
            return;
        }

        // Inflates again whenever any cached view is missing, such as after reset.
        if (bubbleView == null || etaText == null || distanceText == null || pointText == null) {
            bubbleView = View.inflate(activity, R.layout.mb_global_order_ride_eta_eda_pop, null);
            etaText = bubbleView.findViewById(R.id.tv_eta);
            distanceText = bubbleView.findViewById(R.id.tv_eda);
            pointText = bubbleView.findViewById(R.id.tv_point);
        }

        // Hides everything first, so only the branches below that pass turn views back on.
        bubbleView.setVisibility(View.GONE);
        etaText.setVisibility(View.GONE);
        distanceText.setVisibility(View.GONE);

        // The pointText separator appears only when both values are shown.
        if (showDistance && showEta && eDistance > 0 && etaNum > 0) {
            bubbleView.setVisibility(View.VISIBLE);
            etaText.setVisibility(View.VISIBLE);
            distanceText.setVisibility(View.VISIBLE);
            pointText.setVisibility(View.VISIBLE);

            etaText.setText(formatEta(etaNum));
            distanceText.setText(formatDistance(eDistance));
        }
        else {
            pointText.setVisibility(View.GONE);
            if (showEta && etaNum > 0) {
                bubbleView.setVisibility(View.VISIBLE);
                etaText.setVisibility(View.VISIBLE);
                etaText.setText(formatEta(etaNum));
                distanceText.setVisibility(View.GONE);
            }
            // Reaching the else branch means the two inner conditions cannot both hold, so at most
            // one of these blocks runs.
            if (showDistance && eDistance > 0) {
                bubbleView.setVisibility(View.VISIBLE);
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(formatDistance(eDistance));
                etaText.setVisibility(View.GONE);
            }
        }

        // The bubble is still GONE here when no enabled value was positive. In that case the
        // window is hidden rather than shown empty.
        if (bubbleView.getVisibility() == View.GONE) {
            if (marker != null) {
                infoWindowShown = false;
                marker.hideInfoWindow();
            }
            return;
        }

        if (marker != null) {
            infoWindowShown = true;
            // The adapter ignores the marker it receives and always returns the shared bubbleView.
            marker.setInfoWindowAdapter(marker -> getInfoWindowView(marker));
            marker.showInfoWindow();
        }

        animateAnchor();
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void animateAnchor() {
        if (!showEta && !showDistance) {
            return;
        }

        if (bubbleView == null || marker == null) {
            return;
        }
        if (map == null || mapView == null || map.getProjection() == null || heightRatio == 0 || widthRatio == 0) {
            return;
        }

        Point point = map.getProjection().toScreenLocation(marker.getPosition());
        if (point == null) {
            return;
        }

        MarkerBubblePosition position = new MarkerBubblePosition();
        // These sizes are 0 until the view has been laid out, which gives zero offsets.
        float infoWidth = bubbleView.getWidth();
        float infoHeight = bubbleView.getHeight();

        float offsetWidth = infoWidth / widthRatio;
        float offsetHeight = infoHeight / heightRatio;

        // The anchor sides mirror each other. For a 200 px bubble with widthRatio 100, offsetWidth
        // is 2. A marker in the left half of the map gets x = 1 + 1 - 0.3 = 1.7, and one in the
        // right half gets 0.3 - 1 = -0.7.
        if (point.x < mapView.getWidth() / 2) {
            position.setX(offsetWidth / 2 + 1 - 0.3f);
        }
        else {
            position.setX(0.3f - offsetWidth / 2);
        }

        // Example: point.y 300, heightRatio 50 and infoHeight 120 give 130. With topMargin 150, Y
        // becomes offsetHeight + 0.7. Otherwise Y is the fixed 0.2.
        if (point.y - heightRatio - infoHeight < topMargin) {
            position.setY(offsetHeight + 1 - 0.3f);
        }
        else {
            position.setY(0.2f);
        }

        // Cancels first so that two animators never write the anchor at the same time.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // Runs from 0 to 100, and moveAnchor reads the value as a percentage of the way to the
        // target.
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> moveAnchor(position, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // ValueAnimator.cancel also calls onAnimationEnd, so a cancelled animation still
                // records its target as currentAnchor.
                currentAnchor = position;
            }
        });
        animator.start();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setShowEta(boolean showEta) {
        this.showEta = showEta;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    private View getInfoWindowView(Marker marker) {
        return bubbleView;
    }

    /**
     * The abs and sign branches add up to current + (target - current) * value / 100 on each axis.
     * For example, current x 0.2, target 1.7 and value 50 give 0.95. An axis whose target equals
     * its current value stays where it is.
     */
    private void moveAnchor(MarkerBubblePosition anchor, ValueAnimator animation) {
        float animatedFraction = (float) animation.getAnimatedValue();

        float moveX = anchor.getX();
        float moveY = anchor.getY();

        if (anchor.getX() != currentAnchor.getX()) {
            float diffX = Math.abs(anchor.getX() - currentAnchor.getX()) * animatedFraction / 100f;
            if (anchor.getX() > currentAnchor.getX()) {
                moveX = currentAnchor.getX() + diffX;
            }
            else {
                moveX = currentAnchor.getX() - diffX;
            }
        }

        if (anchor.getY() != currentAnchor.getY()) {
            float diffY = Math.abs(anchor.getY() - currentAnchor.getY()) * animatedFraction / 100f;
            if (anchor.getY() > currentAnchor.getY()) {
                moveY = currentAnchor.getY() + diffY;
            }
            else {
                moveY = currentAnchor.getY() - diffY;
            }
        }

        if (marker != null) {
            marker.setInfoWindowAnchor(moveX, moveY);
        }
    }

    private String formatEta(long etaNum) {
        StringBuilder etaBuilder = new StringBuilder();
        // Rounds up to whole minutes. 61 s becomes 2 min. 3600 s becomes 60 min, which shows as 1
        // hour with no minutes part. 3661 s becomes 62 min, which shows as 1 hour 2 min.
        int minute = (int) Math.ceil(etaNum / 60.0);
        if (minute < 60) {
            etaBuilder.append(minute);
            etaBuilder.append(" ");
            etaBuilder.append(activity.getResources().getString(R.string.global_user_eta_min));
        }
        else {
            long hour = minute / 60;
            minute = minute % 60;
            etaBuilder.append(hour);
            etaBuilder.append(" ");
            etaBuilder.append(activity.getResources().getString(R.string.global_user_eta_hour));
            if (minute != 0) {
                etaBuilder.append(" ");
                etaBuilder.append(minute);
                etaBuilder.append(" ");
                etaBuilder.append(activity.getResources().getString(R.string.global_user_eta_min));
            }
        }
        return etaBuilder.toString();
    }

    private String formatDistance(int eDistance) {
        float distance;
        int unit;
        StringBuilder distanceBuilder = new StringBuilder();
        // Values below 1000 are rounded to the nearest 10 m, with a minimum of 10. A value of 3
        // gives 0.3, which rounds to 0 and is raised to 10 m. A value of 996 gives 99.6, which
        // rounds to 100 and becomes 1000, so it is shown as 1 km.
        if (eDistance < 1000) {
            distance = (float) eDistance / 10.0f;
            // 四舍五入
            distance = Math.round(distance);
            distance = distance * 10;
            if (distance == 0) {
                distance = 10;
            }
            if (distance == 1000) {
                distanceBuilder.append(1);
                unit = R.string.global_user_eda_km;
            }
            else {
                distanceBuilder.append((int) distance);
                unit = R.string.global_user_eda_m;
            }
        }
        else {
            // Values of 1000 and above are rounded to tenths of a kilometre. 1250 gives 12.5,
            // which rounds to 13 and shows as 1.3. 1960 gives 19.6, which rounds to 20 and shows
            // as 2 without a decimal.
            distance = (float) eDistance / 100.0f;
            // 四舍五入
            distance = Math.round(distance);
            if (distance % 10 == 0) {
                distanceBuilder.append((int) (distance / 10));
            }
            else {
                distanceBuilder.append(distanceFormat.format(distance * 0.1f));
            }
            unit = R.string.global_user_eda_km;
        }
        // Unlike formatEta, no space is put between the number and the unit.
        distanceBuilder.append(activity.getResources().getString(unit));
        return distanceBuilder.toString();
    }

    /**
     * Neither hides the marker's info window nor resets currentAnchor. It only stops the motion
     * and forces the next updateBubble to inflate the layout again.
     */
    public void reset() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        bubbleView = null;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }
}
