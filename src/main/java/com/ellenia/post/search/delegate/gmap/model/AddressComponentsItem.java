package com.ellenia.post.search.delegate.gmap.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One address component of a Google Geocoding result: its long and short names and its types
 * (such as "country", "political", "route").
 */
public class AddressComponentsItem {

    @SerializedName("long_name")
    private String longName;

    @SerializedName("short_name")
    private String shortName;

    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
