package com.ellenia.post.search.model;

import java.util.List;

/**
 * 输入提示: one suggested place of a suggestion search. The setters chain.
 */
public class SuggestionInfo {

    private String poiID;
    private String name;
    private String address;
    private String secondaryAddress;
    private List<PlaceType> placeTypes;
    private Integer distanceMeters;

    public SuggestionInfo poiID(String poiID) {
        this.poiID = poiID;
        return this;
    }

    public SuggestionInfo name(String name) {
        this.name = name;
        return this;
    }

    public SuggestionInfo address(String address) {
        this.address = address;
        return this;
    }

    public void setSecondaryAddress(String secondaryAddress) {
        this.secondaryAddress = secondaryAddress;
    }

    public void setPlaceTypes(List<PlaceType> placeTypes) {
        this.placeTypes = placeTypes;
    }

    public void setDistanceMeters(Integer distanceMeters) {
        this.distanceMeters = distanceMeters;
    }
}
