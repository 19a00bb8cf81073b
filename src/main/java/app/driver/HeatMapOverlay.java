/*
 * Controls a heat map drawn as a Google tile overlay. Changing options replaces the overlay
 * instead of editing it: setOptions removes the current overlay, then adds one built from the
 * options and keeps it for the next remove.
 */
package app.driver;

import com.ellenia.post.map.model.HeatMapOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

public class HeatMapOverlay implements HeatMapDelegate {

    private TileOverlay tileOverlay;

    private GoogleMap googleMap;

    public HeatMapOverlay(TileOverlay tileOverlay, GoogleMap googleMap) {
        this.tileOverlay = tileOverlay;
        this.googleMap = googleMap;
    }

    @Override
    public void setOptions(HeatMapOptions opts) {
        // With no map or no options nothing changes, and the old overlay stays on the map.
        if(googleMap!=null && opts!=null){
            remove();
            TileOverlayOptions googleOptions = GoogleMapConverter.toGoogleTileOverlayOptions(opts);
            tileOverlay = googleMap.addTileOverlay(googleOptions);
        }
    }

    @Override
    public void remove() {
        if(tileOverlay==null){
            return;
        }
        tileOverlay.remove();
    }
}
