/*
 * An Android FrameLayout that hosts the driver's map view and passes the host's lifecycle calls to
 * it. Nothing is created in the constructors. onCreate must run first: it asks MapDelegateFactory
 * for a MapViewDelegate, adds that delegate's view as a child, and may add a version label. Before
 * that, or when the factory returns null, each lifecycle method does nothing and getMap returns
 * null. getMap caches the DeliveryMap it gets from the delegate until onDestroy clears the map and
 * drops it.
 */
package com.ellenia.post.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.MapType;

import app.driver.AppVersionUtils;
import app.driver.MapDelegateFactory;
import app.driver.MapViewDelegate;

public class DeliveryMapView extends FrameLayout {

    /**
     * Public, static and non-final, so assigning it changes the value seen through every reference
     * to this class.
     */
    @Deprecated
    public static CoordinateType BUSINESS_COORDINATE = CoordinateType.GCJ02;
    private MapViewDelegate mapDelegate;

    private DeliveryMap map;

    public DeliveryMapView(Context context) {
        this(context, null);
    }

    public DeliveryMapView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns early unless AppVersionUtils reports a snapshot build, so release builds add no
     * label.
     */
    private void addVersionLabel() {
        if (!AppVersionUtils.isSnapshotVersion()) {
            return;
        }
        TextView videoInfoView = new TextView(getContext());
        videoInfoView.setText(" delivery-mapsdk");
        videoInfoView.setTextSize(12);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Places the label against the left edge, centred vertically in the frame.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        addView(videoInfoView, layoutParams);
    }

    /**
     * Lazy: the first call after onCreate fetches the map from the delegate and later calls return
     * the same cached instance. It stays null while no delegate exists.
     */
    public final DeliveryMap getMap() {
        if (map != null) {
            return map;
        }
        if (mapDelegate != null) {
            map = mapDelegate.getMap();
        }
        return map;
    }

    /**
     * Uses false for useTextureView.
     */
    public final void onCreate(Bundle savedInstanceState, MapType mapType) {
        this.onCreate(savedInstanceState, mapType, false);
    }

    /**
     * Destroys the delegate first, then clears and drops the cached map, so a later getMap would
     * ask the delegate again.
     */
    public final void onDestroy() {
        if (mapDelegate != null) {
            mapDelegate.onDestroy();
        }
        if (map != null) {
            map.clear();
            map = null;
        }
    }

    public final void onPause() {
        if (mapDelegate != null) {
            mapDelegate.onPause();
        }
    }

    public final void onResume() {
        if (mapDelegate != null) {
            mapDelegate.onResume();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (mapDelegate != null) {
            mapDelegate.onSaveInstanceState(outState);
        }
    }

    public final void onStart() {
        if (mapDelegate != null) {
            mapDelegate.onStart();
        }
    }

    public final void onStop() {
        if (mapDelegate != null) {
            mapDelegate.onStop();
        }
    }

    /**
     * Each call asks the factory for a new delegate and adds its view. If the factory returns
     * null, no map view is added, but the version label step still runs.
     */
    public final void onCreate(Bundle savedInstanceState, MapType mapType, boolean useTextureView) {
        mapDelegate = MapDelegateFactory.createMapDelegate(getContext(), savedInstanceState, mapType, useTextureView);
        if (mapDelegate != null) {
            addView(mapDelegate.getView());
        }
        addVersionLabel();
    }
}
