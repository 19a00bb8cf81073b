/*
 * Exposes a map view's DeliveryMap and Android View, and receives the host's lifecycle and
 * saved-state calls.
 */
package app.driver;

import android.os.Bundle;
import android.view.View;

import com.ellenia.post.map.DeliveryMap;

public interface MapViewDelegate {
    DeliveryMap getMap();

    void onSaveInstanceState(Bundle savedInstanceState);

    void onResume();

    void onStop();

    void onPause();

    void onDestroy();

    void onStart();

    View getView();
}
