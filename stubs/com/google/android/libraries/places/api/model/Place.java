// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The Places service is not rebuilt (every request fails), so no answer of it is ever made:
// a place is only the getters that the callers read. Field and Type list what the project's PlaceField
// and PlaceType list, in the same order (the callers convert by ordinal).
package com.google.android.libraries.places.api.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class Place {
    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        BUSINESS_STATUS,
        ID,
        LAT_LNG,
        NAME,
        PHONE_NUMBER,
        TYPES,
        WEBSITE_URI
    }

    public enum Type {
        ADMINISTRATIVE_AREA_LEVEL_1,
        COUNTRY,
        LOCALITY,
        POLITICAL,
        POSTAL_CODE,
        ROUTE,
        STREET_NUMBER,
        SUBLOCALITY,
        SUBLOCALITY_LEVEL_1
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public abstract String getPhoneNumber();

    public abstract List<Type> getTypes();

    public abstract String getBusinessStatus();

    public abstract Uri getWebsiteUri();

    public abstract AddressComponents getAddressComponents();
}
