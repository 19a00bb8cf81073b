/*
 * Declares what the app can do with a map marker: position, icon, title and snippet, info window,
 * stacking, visibility, tag and animation. It uses the app's own LatLng, MarkerOptions and
 * BitmapDescriptor types rather than Google's, so callers depend only on this interface.
 */
package app.driver;

import android.graphics.Point;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.animation.Animation;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.MarkerOptions;

public interface MarkerDelegate {


    boolean isFlat();

    boolean isInfoWindowShown();

    void startAnimation(Animation animation);

    float getAlpha();

    void setIcon(BitmapDescriptor icon);

    String getSnippet();

    void setInfoWindowAdapter(DeliveryMap.InfoWindowAdapter adapter);

    void setPosition(LatLng point);

    void setDraggable(boolean draggable);

    float getRotation();

    void updateOptions(MarkerOptions options);

    void removeMarker();

    void setSnippet(String snippet);

    void setFlat(boolean flat);

    void setRotation(float rottion);

    void setAnchor(float x,float y);

    void setTag(Object obj);

    void setVisible(boolean isShow);

    void setInfoWindowAnchor(float ancholerU,float anchorV);

    Object getTag();

    void showInfoWindow();

    LatLng getPosition();

    void setTitle(String title);

    void setInfoWindowVisible(boolean isShow);

    void setAlpha(float alpha);

    void moveTo(LatLng latLng);

    void setZIndex(float zIndex);

    void hideInfoWindow();

    void toFront();

    String getTitle();

    float getZIndexValue();

    boolean isClickable();

    boolean isOnTop();

    boolean isVisibleMarker();

    MarkerOptions getOptions();

    void refresh();

    void setClickable(boolean clickable);

    void recycle();

    boolean isDisplayed();

    String getId();

    /**
     * Takes a screen position as integer pixel coordinates in an android.graphics.Point, unlike
     * setPosition and moveTo, which take geographic LatLng values.
     */
    void setPixelPosition(Point pixelPosition);

    BitmapDescriptor getIcon();
}
