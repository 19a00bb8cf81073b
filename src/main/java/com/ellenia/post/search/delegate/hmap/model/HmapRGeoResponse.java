package com.ellenia.post.search.delegate.hmap.model;

/**
 * The map service's own reverse-geocoding answer (HmapRegeocodeConverter turns it into a
 * RegeocodeResult): the city, the point, the full and short address, the source channel and the
 * place id.
 */
public class HmapRGeoResponse {

    private long cityId;
    private Location location;
    private String formattedAddress;
    private String abbrAddress;
    private String channel;
    private String placeId;

    public long getCityId() {
        return cityId;
    }

    public Location getLocation() {
        return location;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getAbbrAddress() {
        return abbrAddress;
    }

    public String getChannel() {
        return channel;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The answer's point. */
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
}
