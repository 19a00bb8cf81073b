/*
 * Packages one marker move so it can run later as a Runnable: the constructor fixes the animator,
 * the tracking point, the start and end coordinates and the animation flag, and run passes them
 * unchanged to ShipmentTrackAnimator.moveMarker.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingPointBean;

public final class TrackingPointDrawTask implements Runnable {
    public final boolean animated;
    public final LatLng endLatLng;
    public final ShipmentTrackingPointBean point;
    public final ShipmentTrackAnimator owner;
    public final LatLng startLatLng;

    public TrackingPointDrawTask(ShipmentTrackAnimator shipmentTrackAnimator, ShipmentTrackingPointBean pointBean, LatLng startLatLng, LatLng endLatLng, boolean animated) {
        this.owner = shipmentTrackAnimator;
        this.point = pointBean;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.animated = animated;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShipmentTrackAnimator.moveMarker(this.owner, this.point, this.startLatLng, this.endLatLng, this.animated);
    }
}
