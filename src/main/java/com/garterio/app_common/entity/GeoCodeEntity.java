/*
 * Mirrors the JSON of a geocoding reply so that Gson can fill it: a status string, an optional
 * top-level plus code, and a list of results, each with address parts, a formatted address, a
 * place id, types and a geometry holding a point and a viewport box. @SerializedName ties each
 * snake_case JSON key to a Java field, so a field can be renamed freely but changing an annotation
 * value stops that key from being read.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoCodeEntity {

    @SerializedName("plus_code")
    public PlusCodeBean plusCode;
    @SerializedName("results")
    public List<ResultsBean> results;
    @SerializedName("status")
    public String status;

    public static class PlusCodeBean {
        @SerializedName("compound_code")
        public String compoundCode;
        @SerializedName("global_code")
        public String globalCode;
    }

    /**
     * One candidate match; the results list may be empty, and Gson leaves a list field null when
     * its key is absent, so callers have to check for both before indexing.
     */
    public static class ResultsBean {
        @SerializedName("address_components")
        public List<AddressComponentsBean> addressComponents;
        @SerializedName("formatted_address")
        public String formattedAddress;
        @SerializedName("geometry")
        public GeometryBean geometry;
        @SerializedName("place_id")
        public String placeId;
        @SerializedName("plus_code")
        public PlusCodeBeanX plusCode;
        @SerializedName("types")
        public List<String> types;

        public static class AddressComponentsBean {
            @SerializedName("long_name")
            public String longName;
            @SerializedName("short_name")
            public String shortName;
            @SerializedName("types")
            public List<String> types;
        }

        public static class GeometryBean {
            @SerializedName("location")
            public LocationBean location;
            @SerializedName("location_type")
            public String locationType;
            @SerializedName("viewport")
            public ViewportBean viewport;

            /**
             * lat and lng are primitive doubles, so a location object that lacks one of them reads
             * 0.0 for it rather than null, which looks like a real coordinate.
             */
            public static class LocationBean {
                @SerializedName("lat")
                public double lat;
                @SerializedName("lng")
                public double lng;
            }

            public static class ViewportBean {
                @SerializedName("northeast")
                public NortheastBean northeast;
                @SerializedName("southwest")
                public SouthwestBean southwest;

                public static class NortheastBean {
                    @SerializedName("lat")
                    public double lat;
                    @SerializedName("lng")
                    public double lng;
                }

                public static class SouthwestBean {
                    @SerializedName("lat")
                    public double lat;
                    @SerializedName("lng")
                    public double lng;
                }
            }
        }

        /**
         * Same shape as PlusCodeBean but a separate type, so a value of one cannot be assigned to
         * a field of the other.
         */
        public static class PlusCodeBeanX {
            @SerializedName("compound_code")
            public String compoundCode;
            @SerializedName("global_code")
            public String globalCode;
        }
    }
}
