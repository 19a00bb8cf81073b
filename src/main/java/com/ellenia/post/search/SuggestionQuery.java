/*
 * Holds the parameters of one place-suggestion request as a mutable builder. Each setter stores
 * one value and returns the same instance, so calls can be chained, and the getters pass the
 * values to whatever runs the search. Only the keyword is given at construction. Every other field
 * stays null, false or unset until its setter is called, and no setter validates its input.
 */
package com.ellenia.post.search;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.search.enums.TypeFilter;
import com.ellenia.post.search.model.RectangularBounds;

import java.util.Arrays;
import java.util.List;

import app.driver.EmptyCheckUtils;

public class SuggestionQuery {
    private String city = null;
    private String keyword = null;
    private LatLng location = null;
    /**
     * Boxed, but only ever assigned from a primitive boolean, so isCityLimit can unbox it without
     * meeting null.
     */
    private Boolean cityLimit = false;
    private boolean needSessionToken;
    private TypeFilter typeFilter;
    private List<String> countries;
    private RectangularBounds locationBias;
    private RectangularBounds locationRestriction;

    public SuggestionQuery(String keyword) {
        this.keyword = keyword;
    }

    public SuggestionQuery city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionQuery cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public String getCity() {
        return city;
    }

    public List<String> getCounrties() {
        return countries;
    }

    public String getKeyword() {
        return keyword;
    }

    public LatLng getLocation() {
        return location;
    }

    public RectangularBounds getLocationBias() {
        return locationBias;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    public boolean isCityLimit() {
        return cityLimit;
    }

    public boolean isNeedSessionToken() {
        return needSessionToken;
    }

    public SuggestionQuery keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionQuery location(LatLng location) {
        this.location = location;
        return this;
    }

    /**
     * Stores the list exactly as passed and, unlike the varargs overload, never touches city.
     */
    public SuggestionQuery setCounrties(List<String> countries) {
        this.countries = countries;
        return this;
    }

    /**
     * A null array leaves both city and countries unchanged. With one entry, countries keeps its
     * old value. With two or more, e.g. ("FR", "DE"), the entries become a fixed-size list backed
     * by the array through Arrays.asList, and the existing city is kept.
     */
    public SuggestionQuery setCounrties(String ... countries) {
        if (EmptyCheckUtils.isNotNull(countries)) {
            // a single entry is stored as the city
            if (countries.length == 1) {
                this.city = countries[0];
            } else {
                this.countries = Arrays.asList(countries);
            }
        }
        return this;
    }

    public SuggestionQuery setLocationBias(RectangularBounds locationBias) {
        this.locationBias = locationBias;
        return this;
    }

    public SuggestionQuery setLocationRestriction(RectangularBounds locationRestriction) {
        this.locationRestriction = locationRestriction;
        return this;
    }

    public SuggestionQuery setNeedSessionToken(boolean needSessionToken) {
        this.needSessionToken = needSessionToken;
        return this;
    }

    public SuggestionQuery setTypeFilter(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
        return this;
    }
}
