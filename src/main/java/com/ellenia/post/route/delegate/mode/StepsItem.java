package com.ellenia.post.route.delegate.mode;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a Directions leg: its length (metres) and time (seconds), its end points and its
 * encoded polyline, as Gson reads them.
 */
public class StepsItem {

    private Value distance;
    private Value duration;

    @SerializedName("start_location")
    private Location startLocation;

    @SerializedName("end_location")
    private Location endLocation;

    private Polyline polyline;

    public Value getDistance() {
        return distance;
    }

    public Value getDuration() {
        return duration;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    /** A distance or duration: the number in metres or seconds. */
    public static class Value {
        private int value;

        public int getValue() {
            return value;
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

    /** A polyline in Google's encoded polyline format. */
    public static class Polyline {
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
