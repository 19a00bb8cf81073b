/*
 * Gson model of a route-directions JSON response: a status string, the geocoded waypoints, and a
 * list of routes. Each route holds its bounds, an overview polyline and legs, and each leg holds
 * its steps. Every nested JSON object gets its own static class, so the same location and distance
 * shapes repeat under different names; for example, EndLocationBean at leg level and
 * EndLocationBeanX at step level cannot be assigned to each other. Nothing here validates or
 * transforms the data: absent keys leave references null and numbers 0.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionEntity {

    @SerializedName("geocoded_waypoints")
    public List<GeocodedWaypointsBean> geocodedWaypoints;
    /**
     * Null if the key is absent and possibly empty, so check both before reading routes.get(0).
     */
    @SerializedName("routes")
    public List<RoutesBean>            routes;
    /**
     * Kept as the raw string from the response; no set of constants is defined here to compare it
     * against.
     */
    @SerializedName("status")
    public String                      status;

    public static class GeocodedWaypointsBean {

        @SerializedName("geocoder_status")
        public String       geocoderStatus;
        @SerializedName("place_id")
        public String       placeId;
        @SerializedName("types")
        public List<String> types;
    }

    public static class RoutesBean {

        @SerializedName("bounds")
        public BoundsBean               bounds;
        @SerializedName("copyrights")
        public String                   copyrights;
        @SerializedName("legs")
        public List<LegsBean>           legs;
        @SerializedName("overview_polyline")
        public OverviewPolylineBean     overviewPolyline;
        @SerializedName("summary")
        public String                   summary;
        /**
         * With a wildcard element type, Gson fills these lists with its generic forms (maps,
         * lists, strings, doubles) instead of typed beans, so reading them needs casts.
         */
        @SerializedName("warnings")
        public List<?>   warnings;
        @SerializedName("waypoint_order")
        public List<?>   waypointOrder;

        /**
         * Corner pair of the rectangle given for the route; the two corners use separate classes
         * whose lat/lng fields are identical.
         */
        public static class BoundsBean {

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

        /**
         * One leg of a route; distance and duration each carry a display text and a numeric value,
         * and steps lists the sub-segments in JSON order.
         */
        public static class LegsBean {

            @SerializedName("distance")
            public DistanceBean         distance;
            @SerializedName("duration")
            public DurationBean         duration;
            @SerializedName("end_address")
            public String               endAddress;
            @SerializedName("end_location")
            public EndLocationBean      endLocation;
            @SerializedName("start_address")
            public String               startAddress;
            @SerializedName("start_location")
            public StartLocationBean    startLocation;
            @SerializedName("steps")
            public List<StepsBean>      steps;
            @SerializedName("traffic_speed_entry")
            public List<?> trafficSpeedEntry;
            @SerializedName("via_waypoint")
            public List<?>  viaWaypoint;

            public static class DistanceBean {

                @SerializedName("text")
                public String text;
                /**
                 * An int, so a missing value reads as 0 rather than null and cannot be told apart
                 * from a real zero.
                 */
                @SerializedName("value")
                public int    value;
            }

            public static class DurationBean {

                @SerializedName("text")
                public String text;
                @SerializedName("value")
                public int    value;
            }

            public static class EndLocationBean {

                @SerializedName("lat")
                public double lat;
                @SerializedName("lng")
                public double lng;
            }

            public static class StartLocationBean {

                @SerializedName("lat")
                public double lat;
                @SerializedName("lng")
                public double lng;
            }

            /**
             * One step of a leg. Its distance, duration and locations use the X-suffixed classes,
             * whose fields match the leg-level ones, so copying between levels has to go field by
             * field.
             */
            public static class StepsBean {

                @SerializedName("distance")
                public DistanceBeanX    distance;
                @SerializedName("duration")
                public DurationBeanX    duration;
                @SerializedName("end_location")
                public EndLocationBeanX endLocation;
                @SerializedName("html_instructions")
                public String           htmlInstructions;
                @SerializedName("maneuver")
                public String           maneuver;
                @SerializedName("polyline")
                public PolylineBean     polyline;
                @SerializedName("start_location")
                public StartLocationBeanX startLocation;
                @SerializedName("travel_mode")
                public String             travelMode;

                public static class DistanceBeanX {

                    @SerializedName("text")
                    public String text;
                    @SerializedName("value")
                    public int    value;
                }

                public static class DurationBeanX {

                    @SerializedName("text")
                    public String text;
                    @SerializedName("value")
                    public int    value;
                }

                public static class EndLocationBeanX {

                    @SerializedName("lat")
                    public double lat;
                    @SerializedName("lng")
                    public double lng;
                }

                /**
                 * Holds the points string exactly as received; nothing in this model turns it into
                 * coordinates.
                 */
                public static class PolylineBean {

                    @SerializedName("points")
                    public String points;
                }

                public static class StartLocationBeanX {

                    @SerializedName("lat")
                    public double lat;
                    @SerializedName("lng")
                    public double lng;
                }
            }
        }

        /**
         * Route-wide polyline, separate from the per-step PolylineBean even though both hold only
         * a points string.
         */
        public static class OverviewPolylineBean {

            @SerializedName("points")
            public String points;
        }
    }
}
