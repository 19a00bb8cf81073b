/*
 * Puts a Google Maps MapView behind the MapViewDelegate interface. The constructor creates the
 * view, passes the saved bundle to its onCreate and asks for the map asynchronously. The other
 * lifecycle calls go straight to the view. When onMapReady fires, the GoogleMap is bound into a
 * GoogleMapDelegate, and getMap wraps that same helper.
 */
package com.ellenia.post.map.delegate.gmap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ellenia.post.map.DeliveryMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.driver.GoogleMapDelegate;
import app.driver.MapViewDelegate;

public class GmapViewDelegate implements MapViewDelegate, OnMapReadyCallback {

    private final String tag = "GmapViewDelegate";
    private MapView mapView;
    private GoogleMapDelegate mapHelper;

    public GmapViewDelegate(final Context context, Bundle bundle) {
        mapView = new MapView(context);
        mapView.onCreate(bundle);
        mapView.getMapAsync(this);
        // The helper is created before the map arrives, so getMap can hand out a DeliveryMap
        // before onMapReady has bound a GoogleMap into it.
        mapHelper = new GoogleMapDelegate(mapView.getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The helper releases the map before the view itself is destroyed.
        mapHelper.releaseMap();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onStart() {
        mapView.onStart();
    }

    @Override
    public DeliveryMap getMap() {
        // Each call builds a new DeliveryMap, but all of them share the one helper and so the one
        // bound map.
        return new DeliveryMap(mapHelper);
    }

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapHelper.bindGoogleMap(googleMap);
    }

    @Override
    public void onStop() {
        mapView.onStop();
    }
}
