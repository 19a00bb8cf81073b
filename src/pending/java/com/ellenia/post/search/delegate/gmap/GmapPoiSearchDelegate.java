/*
 * Serves place lookups through the Google Places SDK: finding the current place and fetching one
 * place by id. The constructor initializes the SDK with the Google API key if it is not yet
 * initialized, then creates a client. Both async methods turn the stored query's PlaceField list
 * into Places field types and send the request. They convert the response with
 * SearchResultConverter, attach the query, and report to the single stored listener. Synchronous
 * lookups and search bounds are not provided: snapshot builds throw MapException, and other builds
 * log a warning and return null. setQuery must come before either async method, or that method
 * only logs an error.
 */
package com.ellenia.post.search.delegate.gmap;

import android.content.Context;

import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.search.PoiSearch;
import com.ellenia.post.search.Query;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.PlaceField;
import com.ellenia.post.search.model.PoiItem;
import com.ellenia.post.search.model.PoiResult;
import com.ellenia.post.search.model.SearchBound;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import app.driver.AppVersionUtils;
import app.driver.MapSdkLogger;
import app.driver.EmptyCheckUtils;
import app.driver.PoiSearchDelegate;
import app.driver.SearchResultConverter;

public class GmapPoiSearchDelegate implements PoiSearchDelegate {
    private final String tag = "GmapPoiSearchDelegate";
    private PoiSearch.OnPoiSearchListener listener;
    private PlacesClient placesClient;
    private Query query;

    public GmapPoiSearchDelegate(Context context) {
        // Places initialization is process-wide. A later delegate reuses the existing
        // initialization, and its key is not checked again.
        if (!Places.isInitialized()) {
            String key = DeliveryMapUtils.getGoogleApiKey();
            if (EmptyCheckUtils.isEmpty(key)) {
                MapSdkLogger.error(tag, "API_KEY is null");
                // Returning here leaves placesClient null. The async methods then report
                // UNKNOWN_ERROR to the listener instead of sending a request.
                return;
            }
            Places.initialize(context.getApplicationContext(), key);
        }
        placesClient = Places.createClient(context);

    }

    @Override
    public PoiItem getPoiById(String id) {
        // Snapshot builds throw. Other builds log a warning and return null, as getPoiResult,
        // getBound and setBound also do.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.warn(tag, "map not support this feature: searchPoiById");
        return null;
    }

    @Override
    public Query getQuery() {
        return query;
    }

    @Override
    public void setQuery(Query query) {
         this.query = query;
    }

    @Override
    public void findCurrentPlaceAsync() {
        if (EmptyCheckUtils.isNotNull(query)
                && EmptyCheckUtils.isNotEmpty(query.getPlaceFields())) {
            List<Place.Field> placeTypes = new ArrayList<>();
            for (PlaceField f : query.getPlaceFields()) {
                // Relies on PlaceField and Place.Field sharing one constant order: PlaceField
                // ordinal 3 becomes Place.Field ordinal 3. A PlaceField ordinal beyond
                // Place.Field's range throws ArrayIndexOutOfBoundsException.
                placeTypes.add(Place.Field.values()[f.ordinal()]);
            }
            if (placesClient == null) {
                if (EmptyCheckUtils.isNotNull(listener)) {
                    listener.onPoiSearched(null, SearchErrCode.UNKNOWN_ERROR);
                }
                return;
            }
            FindCurrentPlaceRequest currentPlaceRequest =
                    FindCurrentPlaceRequest.newInstance(placeTypes);
            Task<FindCurrentPlaceResponse> currentPlaceTask =
                    placesClient.findCurrentPlace(currentPlaceRequest);
            currentPlaceTask.addOnSuccessListener(new OnSuccessListener<FindCurrentPlaceResponse>() {
                @Override
                public void onSuccess(FindCurrentPlaceResponse findCurrentPlaceResponse) {
                    SearchErrCode errCode = SearchErrCode.UNKNOWN_ERROR;
                    PoiResult poiResult;
                    if (EmptyCheckUtils.isNotEmpty(findCurrentPlaceResponse.getPlaceLikelihoods())) {
                        // One slot per likelihood, in order. A null likelihood leaves its slot
                        // null.
                        Place[] poiItems = new Place[findCurrentPlaceResponse.getPlaceLikelihoods().size()];
                        for (int i = 0; i < findCurrentPlaceResponse.getPlaceLikelihoods().size(); i++) {
                            if (EmptyCheckUtils.isNotNull(findCurrentPlaceResponse.getPlaceLikelihoods().get(i))) {
                                poiItems[i] = findCurrentPlaceResponse.getPlaceLikelihoods().get(i).getPlace();
                            }
                        }
                        poiResult = SearchResultConverter.toPoiResult(poiItems);
                    } else {
                        // An empty likelihood list yields a null result and UNKNOWN_ERROR rather
                        // than an empty result.
                        poiResult = null;
                    }
                    if (EmptyCheckUtils.isNotNull(poiResult)) {
                        // Reads the query field at callback time, so a setQuery call made while
                        // the request was running attaches the newer query.
                        poiResult.query(query);
                        errCode = SearchErrCode.NO_ERROR;
                    }
                    if (EmptyCheckUtils.isNotNull(listener)) {
                        listener.onPoiSearched(poiResult, errCode);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    SearchErrCode errCode = SearchErrCode.UNKNOWN_ERROR;
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        // An ApiException's status code is translated by the converter. Any other
                        // exception is reported as UNKNOWN_ERROR with a null result.
                        errCode = SearchResultConverter.toSearchErrCode(apiException.getStatusCode());
                    }
                    if (EmptyCheckUtils.isNotNull(listener)) {
                        listener.onPoiSearched(null, errCode);
                    }
                }
            });
        } else {
            // With no query or no place fields, nothing is sent and the listener is not called.
            MapSdkLogger.error("Google find current place placeTypes may be null.");
        }

    }

    @Override
    public PoiResult getPoiResult() {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.warn(tag, "map not support this feature: searchPoi");
        return null;
    }

    @Override
    public SearchBound getBound() {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.warn(tag, "map not support this feature: getBound");

        return null;
    }

    @Override
    public void setBound(SearchBound bound) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.warn(tag, "map not support this feature: setBound");
    }

    @Override
    public void setPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        // Only one listener is kept; setting another replaces it. The callbacks use whichever
        // listener is set when the response arrives.
        this.listener = listener;
    }

    @Override
    public void searchPoiByIdAsync(String id) {
        if (EmptyCheckUtils.isNotNull(query)
                && EmptyCheckUtils.isNotEmpty(query.getPlaceFields())
                && EmptyCheckUtils.isNotEmpty(id)) {
            List<Place.Field> placeTypes = new ArrayList<>();
            for (PlaceField f : query.getPlaceFields()) {
                placeTypes.add(Place.Field.values()[f.ordinal()]);
            }
            if (placesClient == null) {
                if (EmptyCheckUtils.isNotNull(listener)) {
                    listener.onPoiSearched(null, SearchErrCode.UNKNOWN_ERROR);
                }
                return;
            }
            FetchPlaceRequest.Builder placeRequest = FetchPlaceRequest.builder(id, placeTypes);
            if (query.isNeedSessionToken()) {
                // A new session token is created for each fetch when the query asks for one, so
                // two fetches never share a token.
                placeRequest.setSessionToken(AutocompleteSessionToken.newInstance());
            }
            Task<FetchPlaceResponse> placeResponseTask = placesClient.fetchPlace(placeRequest.build());
            placeResponseTask.addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                @Override
                public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                    SearchErrCode errCode = SearchErrCode.UNKNOWN_ERROR;
                    // A non-null converted place gives NO_ERROR with the query attached. A null
                    // conversion is reported as UNKNOWN_ERROR.
                    PoiResult poiResult = SearchResultConverter.toPoiResult(fetchPlaceResponse.getPlace());
                    if (EmptyCheckUtils.isNotNull(poiResult)) {
                        poiResult.query(query);
                        errCode = SearchErrCode.NO_ERROR;
                    }
                    if (EmptyCheckUtils.isNotNull(listener)) {
                        listener.onPoiSearched(poiResult, errCode);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    SearchErrCode errCode = SearchErrCode.UNKNOWN_ERROR;
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        errCode = SearchResultConverter.toSearchErrCode(apiException.getStatusCode());
                    }
                    if (EmptyCheckUtils.isNotNull(listener)) {
                        listener.onPoiSearched(null, errCode);
                    }
                }
            });
        } else {
            MapSdkLogger.error("Google fetch place poi_id or placeTypes may be null.");
        }
    }
}
