package com.ellenia.post.search.model;

/**
 * Kinds of place and of address component. The lower-cased names are the type strings that geocoding
 * answers carry; Places' Place.Type is converted by ordinal, so it lists the same constants in this
 * order.
 */
public enum PlaceType {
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
