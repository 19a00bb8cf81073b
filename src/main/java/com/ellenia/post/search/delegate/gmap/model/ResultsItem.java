package com.ellenia.post.search.delegate.gmap.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One result of the Google Geocoding web API answer, as Gson reads it: the formatted address, the
 * place id and types, the address components, the location and the plus code.
 */
public class ResultsItem {

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("place_id")
    private String placeId;

    private List<String> types;

    @SerializedName("address_components")
    private List<AddressComponentsItem> addressComponents;

    private Geometry geometry;

    @SerializedName("plus_code")
    private PlusCode plusCode;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<AddressComponentsItem> getAddressComponents() {
        return addressComponents;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public PlusCode getPlusCode() {
        return plusCode;
    }

    /** Where the result lies. */
    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /** The Open Location Code of the result: the global code and the compound (local) code. */
    public static class PlusCode {
        @SerializedName("global_code")
        private String globalCode;

        @SerializedName("compound_code")
        private String compoundCode;

        public String getGlobalCode() {
            return globalCode;
        }

        public String getCompoundCode() {
            return compoundCode;
        }
    }
}
