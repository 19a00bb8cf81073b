// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve: the box between a south-west and a north-east corner that a search may be limited to.
// The Places service is not rebuilt (every request fails), so the box keeps nothing.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {
    private RectangularBounds() {
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds();
    }
}
