// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The Places service is not rebuilt (every request fails), so no answer of it is ever made:
// one component of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponent {
    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
