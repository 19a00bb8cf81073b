/*
 * Performs forward and reverse geocoding against the Google Geocoding web service and hands
 * results to registered listeners on the main thread. Each async method checks its input, then
 * builds an HTTP GET with the API key and query parameters. In the response callback it parses the
 * JSON with Gson, maps the service status to a SearchErrCode and attaches the original query to a
 * successful result. The result and code then travel as a Message to the main-looper handler, with
 * the code's ordinal in arg1 and the result in obj. For reverse geocoding, the handler turns arg1
 * back into the enum and calls each registered listener.
 */
package com.ellenia.post.search.delegate.gmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.search.GeocodeQuery;
import com.ellenia.post.search.GeocodeSearch;
import com.ellenia.post.search.RegeocodeQuery;
import com.ellenia.post.search.delegate.gmap.model.GoogleGeoResponse;
import com.ellenia.post.search.delegate.gmap.model.GoogleRGeoResponse;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.GeoAddress;
import com.ellenia.post.search.model.GeocodeResult;
import com.ellenia.post.search.model.RegeocodeAddress;
import com.ellenia.post.search.model.RegeocodeResult;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.driver.BaseDelegateManager;
import app.driver.ApiClient;
import app.driver.ErrorCallback;
import app.driver.MapSdkLogger;
import app.driver.EmptyCheckUtils;
import app.driver.GeocodeDelegate;
import app.driver.SearchResultConverter;

public class GmapGeocodeSearchDelegate implements GeocodeDelegate {
    private final String tag = "GmapGeocodeSearchDelegate";
    /**
     * Message what codes that tell the handler which request a result came from. Being constant
     * final ints, they can serve as switch labels.
     */
    private final int geocodeWhat = 1001;
    private final int regeocodeWhat = 1002;
    /**
     * Copy-on-write, so the handler can iterate on the main thread while listeners are added or
     * removed from another thread without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<GeocodeSearch.OnGeocodeSearchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posted
     * the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!EmptyCheckUtils.isNotNull(msg)) {
                return;
            }
            switch (msg.what) {
                case geocodeWhat:


                    break;
                case regeocodeWhat:
                    RegeocodeResult regeocodeResult = (RegeocodeResult) msg.obj;
                    // Recovers the code from the ordinal packed in getRegeocodeAsync. This works
                    // because both sides index the same SearchErrCode constants.
                    SearchErrCode codeId = SearchErrCode.values()[msg.arg1];
                    // Each registered listener receives the same result object and code.
                    for (GeocodeSearch.OnGeocodeSearchListener l : listeners) {
                        if (l == null) {
                            continue;
                        }
                        l.onRegeocodeSearched(regeocodeResult, codeId);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public List<GeoAddress> getFromLocation(GeocodeQuery geocodeQuery) {
        return null;
    }

    @Override
    public void removeGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        // Null listeners and duplicates are ignored, so a listener registered twice is still
        // notified once per result.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public RegeocodeAddress getRegeocodeAddress(RegeocodeQuery regeocodeQuery) {
        return null;
    }

    @Override
    public void getFromLocationAsync(final GeocodeQuery geocodeQuery) {
        if (EmptyCheckUtils.isNull(geocodeQuery)) {
            return;
        }
        if (EmptyCheckUtils.isEmpty(geocodeQuery.getLocationName())
                && EmptyCheckUtils.isEmpty(geocodeQuery.getPoiId())) {
            // At least one of location name or poi id must be non-empty. A null query instead
            // returns silently above, and no listener is called.
            throw new NullPointerException("Google Play Service GEO Coding location name or poi_id may be null");
        }
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        // Falls back to channel 9 when no base delegate is registered.
        final int source = baseDelegate != null ? baseDelegate.getAppSource() : 9;

        String url = "https://maps.googleapis.com/maps/api/geocode/json";
        final String key = DeliveryMapUtils.getGoogleApiKey();
        // Without a key the request is not sent and no listener is told, so callers get no result
        // at all.
        if (EmptyCheckUtils.isEmpty(key)) {
            MapSdkLogger.error(tag, "API_KEY is null");
            return;
        }
        ApiClient.Builder builder = new ApiClient.Builder()
                .setUrl(url)
                .setChannel(source)
                .addParam("key", key);
        // The address takes precedence: when both a location name and a poi id are set, only the
        // name is sent.
        if (EmptyCheckUtils.isNotEmpty(geocodeQuery.getLocationName())) {
            builder.addParam("address", geocodeQuery.getLocationName());
        } else if (EmptyCheckUtils.isNotEmpty(geocodeQuery.getPoiId())) {
            builder.addParam("place_id", geocodeQuery.getPoiId());
        }
        if (EmptyCheckUtils.isNotEmpty(geocodeQuery.getCity())) {
            // The query's city is sent as the region parameter.
            builder.addParam("region", geocodeQuery.getCity());
        }
        builder.build2()
                .getWithCallback(new ErrorCallback() {
                    @Override
                    public void onError(int errCode, String response) {
                        SearchErrCode codeId = SearchErrCode.UNKNOWN_ERROR;
                        GeocodeResult geocodeResult = null;
                        if (errCode == 0) {
                            Gson gson = new Gson();
                            // Gson returns null for a null body, which is reported as ERROR_JSON
                            // below.
                            GoogleGeoResponse geoResponse = gson.fromJson(response, GoogleGeoResponse.class);
                            if (geoResponse != null) {
                                // Maps the service status, e.g. "ZERO_RESULTS" gives ERROR_SERVER
                                // and "NOT_FOUND" gives ERROR_PARAMER. An unlisted status keeps
                                // UNKNOWN_ERROR.
                                switch (geoResponse.getStatus()) {
                                    case "OK":
                                        geocodeResult = SearchResultConverter.toGeocodeResult(geoResponse);
                                        break;
                                    case "REQUEST_DENIED":
                                    case "ZERO_RESULTS":
                                    case "OVER_QUERY_LIMIT": {
                                        codeId = SearchErrCode.ERROR_SERVER;
                                        break;
                                    }
                                    case "INVALID_REQUEST":
                                    case "NOT_FOUND":
                                    case "MAX_WAYPOINTS_EXCEEDED":
                                    case "MAX_ROUTE_LENGTH_EXCEEDED": {
                                        codeId = SearchErrCode.ERROR_PARAMER;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else {
                                codeId = SearchErrCode.ERROR_JSON;
                            }
                        }
                        // A non-null converted result overrides whatever code was chosen. Success
                        // therefore depends on the converter returning a result, not only on
                        // status "OK": "OK" with a null conversion stays UNKNOWN_ERROR.
                        if (EmptyCheckUtils.isNotNull(geocodeResult)) {
                            geocodeResult.geocodeQuery(geocodeQuery);
                            codeId = SearchErrCode.NO_ERROR;
                        }

                        // Packs the code's ordinal into arg1 and the possibly null result into obj
                        // for the main-thread handler.
                        handler.obtainMessage(geocodeWhat, codeId.ordinal(), 0, geocodeResult).sendToTarget();
                    }
                });
    }


    @Override
    public void getRegeocodeAsync(final RegeocodeQuery regeocodeQuery) {
        if (EmptyCheckUtils.isNull(regeocodeQuery)) {
            return;
        }
        if (EmptyCheckUtils.isNull(regeocodeQuery.getLocation())) {
            // A location is required. Only its coordinates are sent, and nothing else from the
            // query goes into the request.
            throw new NullPointerException("Google Play Service RGEO Coding location name or poi_id may be null");
        }
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        final int source = baseDelegate != null ? baseDelegate.getAppSource() : 9;

        String url = "https://maps.googleapis.com/maps/api/geocode/json";
        final String key = DeliveryMapUtils.getGoogleApiKey();
        if (EmptyCheckUtils.isEmpty(key)) {
            MapSdkLogger.error(tag, "API_KEY is null");
            return;
        }
        ApiClient.Builder builder = new ApiClient.Builder()
                .setUrl(url)
                .setChannel(source)
                .addParam("latlng", regeocodeQuery.getLocation().getLatitude() + "," +
                        regeocodeQuery.getLocation().getLongitude())
                .addParam("key", key);
        builder.build2()
                .getWithCallback(new ErrorCallback() {
                    @Override
                    public void onError(int errCode, String response) {
                        SearchErrCode codeId = SearchErrCode.UNKNOWN_ERROR;
                        RegeocodeResult regeocodeResult = null;
                        if (errCode == 0) {
                            Gson gson = new Gson();
                            GoogleRGeoResponse regeoResponse = gson.fromJson(response, GoogleRGeoResponse.class);
                            if (regeoResponse != null) {
                                switch (regeoResponse.getStatus()) {
                                    case "OK":
                                        regeocodeResult = SearchResultConverter.toRegeocodeResult(regeoResponse);
                                        break;
                                    case "REQUEST_DENIED":
                                    case "ZERO_RESULTS":
                                    case "OVER_QUERY_LIMIT": {
                                        codeId = SearchErrCode.ERROR_SERVER;
                                        break;
                                    }
                                    case "INVALID_REQUEST":
                                    case "NOT_FOUND":
                                    case "MAX_WAYPOINTS_EXCEEDED":
                                    case "MAX_ROUTE_LENGTH_EXCEEDED": {
                                        codeId = SearchErrCode.ERROR_PARAMER;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else {
                                codeId = SearchErrCode.ERROR_JSON;
                            }
                        }
                        // As in forward geocoding, only a non-null converted result turns the code
                        // into NO_ERROR, and it then carries its query.
                        if (EmptyCheckUtils.isNotNull(regeocodeResult)) {
                            regeocodeResult.regeocodeQuery(regeocodeQuery);
                            codeId = SearchErrCode.NO_ERROR;
                        }

                        // Delivered through the handler so listeners run on the main thread.
                        handler.obtainMessage(regeocodeWhat, codeId.ordinal(), 0, regeocodeResult).sendToTarget();
                    }
                });
    }

    @Override
    public void cancelSearch() {
        // Drops only messages still waiting in the handler queue. A request already in flight
        // still posts its result when it completes, and that later result is delivered.
        handler.removeCallbacksAndMessages(null);
    }
}
