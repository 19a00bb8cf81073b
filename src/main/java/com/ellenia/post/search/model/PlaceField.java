package com.ellenia.post.search.model;

/**
 * The place details that a POI search asks for: the ones that SearchResultConverter reads. The Places
 * delegate converts them by ordinal, so Places' Place.Field lists the same constants in this order.
 */
public enum PlaceField {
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
