// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve: a token that groups the requests of one search session. The Places service is not
// rebuilt (every request fails), so a token is only a new object.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
