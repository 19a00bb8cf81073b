package com.ellenia.post.search.enums;

/**
 * The scene a reverse-geocoding query (RegeocodeQuery) is asked for; SosAddressResolver asks for
 * the address of an emergency call.
 */
public enum RGCScene {
    EMERGENCY_CALL
}
