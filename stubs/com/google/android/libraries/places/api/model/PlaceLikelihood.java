// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The Places service is not rebuilt (every request fails), so no answer of it is ever made:
// a place that the device may be at.
package com.google.android.libraries.places.api.model;

public abstract class PlaceLikelihood {
    public abstract Place getPlace();
}
