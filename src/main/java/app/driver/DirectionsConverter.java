/*
 * Converts a Google Directions response bean into the SDK's route model, and builds coordinate or
 * name strings from points. convertDirections hands the routes to convertRoutes. For each route,
 * convertRoutes flattens the steps of all its legs, in order, into one RouteSegment list through
 * convertStep, and decodes the route's overview polyline into SDK LatLng points. Null elements are
 * skipped at each level, and fields missing from a step are left unset on its segment.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.NaviPoi;
import com.ellenia.post.route.delegate.mode.GoogleDirectionBean;
import com.ellenia.post.route.delegate.mode.LegsItem;
import com.ellenia.post.route.delegate.mode.RoutesItem;
import com.ellenia.post.route.delegate.mode.StepsItem;
import com.ellenia.post.route.model.NaviRoute;
import com.ellenia.post.route.model.RouteResult;
import com.ellenia.post.route.model.RouteSegment;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class DirectionsConverter {

    //0.convert navigation result data
    public static RouteResult convertDirections(final GoogleDirectionBean bean) {
        // A null bean gives null, while a bean without routes gives a RouteResult with an empty
        // route list.
        if (EmptyCheckUtils.isEmpty(bean)) {
            return null;
        }

        final List<NaviRoute> naviRoutes = new ArrayList<>();
        // convertRoutes returns null on an empty list, so it is only called when there are routes,
        // which keeps addAll from receiving null.
        if (EmptyCheckUtils.isNotEmpty(bean.getRoutes())) {
            naviRoutes.addAll(convertRoutes(bean.getRoutes()));
        }

        return new RouteResult(naviRoutes);
    }

    //1.convert routes
    public static List<NaviRoute> convertRoutes(final List<RoutesItem> toRoutes) {
        if (EmptyCheckUtils.isEmpty(toRoutes)) {
            return null;
        }

        final List<NaviRoute> fmRoutes = new ArrayList<>();

        for (RoutesItem toRouteItem : toRoutes) {
            final NaviRoute fmRoute = new NaviRoute();

            //2.1 convert steps
            final List<RouteSegment> stepList = new ArrayList<>();

            // Example: legs with 3 and 2 steps yield one list of 5 segments, the first leg's steps
            // first; leg boundaries are not kept.
            if (EmptyCheckUtils.isNotEmpty(toRouteItem.getLegs())) {
                for (final LegsItem toLegItem : toRouteItem.getLegs()) {
                    if (EmptyCheckUtils.isNotNull(toLegItem)) {
                        for (final StepsItem toStepItem : toLegItem.getSteps()) {
                            if (EmptyCheckUtils.isNotNull(toStepItem)) {
                                stepList.add(convertStep(toStepItem));
                            }
                        }
                    }
                }
            }

            //2.2 convert overview polyline LatLngs
            final List<LatLng> fmLatLngs = new ArrayList<LatLng>();
            // PolyUtil.decode reads the Google encoded-polyline string into Google LatLng points,
            // which are then copied into the SDK's own LatLng type.
            if (EmptyCheckUtils.isNotNull(toRouteItem.getOverviewPolyline()) && EmptyCheckUtils.isNotBlank(toRouteItem.getOverviewPolyline().getPoints())) {
                final List<com.google.android.gms.maps.model.LatLng> toLatLngs =
                        PolyUtil.decode(toRouteItem.getOverviewPolyline().getPoints());

                for (final com.google.android.gms.maps.model.LatLng toLatLng : toLatLngs) {
                    if (EmptyCheckUtils.isNotNull(toLatLng)) {
                        fmLatLngs.add(new LatLng(toLatLng.latitude, toLatLng.longitude));
                    }
                }
            }

            fmRoute.segmentList(stepList);
            fmRoute.setPolyline(fmLatLngs);

            fmRoutes.add(fmRoute);
        }

        return fmRoutes;
    }

    //2.convert steps
    public static RouteSegment convertStep(final StepsItem toStepItem) {
        if (EmptyCheckUtils.isEmpty(toStepItem)) {
            return null;
        }

        final RouteSegment routeSegment = new RouteSegment();
        // Distance and duration take the numeric value of each field; when a field is absent the
        // segment keeps whatever default RouteSegment gives it.
        if (EmptyCheckUtils.isNotNull(toStepItem.getDistance())) {
            routeSegment.setDistance(toStepItem.getDistance().getValue());
        }

        if (EmptyCheckUtils.isNotNull(toStepItem.getDuration())) {
            routeSegment.setDuration(toStepItem.getDuration().getValue());
        }

        if (EmptyCheckUtils.isNotNull(toStepItem.getStartLocation())) {
            routeSegment.setStartLocation(new LatLng(toStepItem.getStartLocation().getLat(), toStepItem.getStartLocation().getLng()));
        }

        if (EmptyCheckUtils.isNotNull(toStepItem.getEndLocation())) {
            routeSegment.setEndLocation(new LatLng(toStepItem.getEndLocation().getLat(), toStepItem.getEndLocation().getLng()));
        }

        // The polyline list is always set, and it is empty when the step has no encoded points.
        final List<LatLng> fmPolyline = new ArrayList<>();
        if (EmptyCheckUtils.isNotNull(toStepItem.getPolyline()) &&
                EmptyCheckUtils.isNotBlank(toStepItem.getPolyline().getPoints())) {

            final List<com.google.android.gms.maps.model.LatLng> toLatLngs = PolyUtil.decode(toStepItem.getPolyline().getPoints());
            for (final com.google.android.gms.maps.model.LatLng toLatLng : toLatLngs) {
                if (EmptyCheckUtils.isNotNull(toLatLng)) {
                    fmPolyline.add(new LatLng(toLatLng.latitude, toLatLng.longitude));
                }
            }
        }

        routeSegment.setPolyline(fmPolyline);
        return routeSegment;
    }

    public static String formatLatLng(final LatLng latLng) {
        if (EmptyCheckUtils.isEmpty(latLng)) {
            return "";
        }

        // Example: latitude 31.2 and longitude 121.5 give "31.2,121.5".
        return latLng.getLatitude() + "," + latLng.getLongitude();
    }

    public static String joinPois(final NaviPoi... pois) {
        if (EmptyCheckUtils.isEmpty(pois)) {
            return "";
        }
        if (EmptyCheckUtils.isEmpty(pois[0])) {
            return "";
        }

        final StringBuffer stringBuffer = new StringBuffer();
        //首先判断组装的点中是否包含地址
        boolean isAllPoi = EmptyCheckUtils.isNotNull(pois[0].getLatLng());
        // The first point alone picks the mode: if it has a LatLng, every point is written as
        // "lat,lng", otherwise every point is written by name.
        for (NaviPoi point : pois) {
            if (isAllPoi) {
                stringBuffer.append(formatLatLng(point.getLatLng()));
                stringBuffer.append(",");
            } else {
                stringBuffer.append(point.getName());
                stringBuffer.append(",");
            }
        }

        // Each point adds a trailing comma, and this drops the last one; names "A" and "B" build
        // "A,B," and return "A,B", while a lone empty name leaves just "," and returns "".
        if (stringBuffer.length() > 1) {
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return "";
    }
}
