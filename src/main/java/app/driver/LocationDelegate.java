/*
 * Defines what a location backend offers: setting and reading a client option, starting and
 * stopping updates, registering listeners, querying providers, reading the last known location,
 * and destroying itself.
 */
package app.driver;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;

public interface LocationDelegate {
    boolean isStarted();

    void stop();

    void start();

    DeliveryLocationClientOption getClientOption();

    void destroy();

    void registerLocationListener(IDeliveryLocationListener listener);

    boolean isProviderEnabled(String provider);

    DeliveryLocation getLastKnownLocation(String provider);

    void setClientOption(DeliveryLocationClientOption option);
}
