package app.driver;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.search.GeocodeQuery;
import com.ellenia.post.search.GeocodeSearch;
import com.ellenia.post.search.RegeocodeQuery;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.GeoAddress;
import com.ellenia.post.search.model.RegeocodeAddress;
import com.ellenia.post.search.model.RegeocodeResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The geocoder GeocodeDelegateFactory builds for MAP_TYPE_H (and any type but Google's). The first
 * commit names it without holding it; this one asks the platform's android.location.Geocoder, the
 * geocoding service the device itself offers. Results reach the listeners on the main thread, as
 * the Google delegate's do.
 */
public class GeocodeSearchImpl implements GeocodeDelegate {
    private final CopyOnWriteArrayList<GeocodeSearch.OnGeocodeSearchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Future<?> pending;

    private Geocoder geocoder() {
        return new Geocoder(AppContextHolder.getApplication());
    }

    @Override
    public void cancelSearch() {
        Future<?> task = pending;
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public RegeocodeAddress getRegeocodeAddress(RegeocodeQuery query) {
        if (query == null || query.getLocation() == null || !Geocoder.isPresent()) {
            return null;
        }
        LatLng location = query.getLocation();
        try {
            List<Address> found = geocoder().getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address address = found.get(0);
            return new RegeocodeAddress()
                    .formattedAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null)
                    .abbrAddress(address.getFeatureName())
                    .latlng(location);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public List<GeoAddress> getFromLocation(GeocodeQuery query) {
        List<GeoAddress> result = new ArrayList<>();
        if (query == null || query.getLocationName() == null || !Geocoder.isPresent()) {
            return result;
        }
        try {
            List<Address> found = geocoder().getFromLocationName(query.getLocationName(), 5);
            if (found != null) {
                for (Address address : found) {
                    result.add(new GeoAddress()
                            .address(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null)
                            .country(address.getCountryName())
                            .city(address.getLocality())
                            .district(address.getSubLocality())
                            .street(address.getThoroughfare())
                            .streetNumber(address.getSubThoroughfare())
                            .postcode(address.getPostalCode())
                            .latlng(address.hasLatitude() && address.hasLongitude()
                                    ? new LatLng(address.getLatitude(), address.getLongitude()) : null));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // An unreachable service or a bad name gives the empty list.
        }
        return result;
    }

    @Override
    public void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners hear only reverse lookups (the Google delegate's handler drops forward results too),
     * so this lookup's answer reaches no one.
     */
    @Override
    public void getFromLocationAsync(final GeocodeQuery query) {
        pending = executor.submit(() -> getFromLocation(query));
    }

    @Override
    public void getRegeocodeAsync(final RegeocodeQuery query) {
        pending = executor.submit(() -> {
            RegeocodeAddress address = getRegeocodeAddress(query);
            final RegeocodeResult result = address == null ? null : new RegeocodeResult(address).regeocodeQuery(query);
            final SearchErrCode code = result == null ? SearchErrCode.ERROR_SERVER : SearchErrCode.NO_ERROR;
            handler.post(() -> {
                for (GeocodeSearch.OnGeocodeSearchListener l : listeners) {
                    l.onRegeocodeSearched(result, code);
                }
            });
        });
    }
}
