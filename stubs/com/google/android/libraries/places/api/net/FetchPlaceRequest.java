// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The Places service is not rebuilt (every request fails), so a request keeps nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private FetchPlaceRequest() {
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest();
        }
    }
}
