/*
 * Declares the drive route search backend: register a route search listener or callback, then
 * request a drive route.
 */
package app.driver;

import com.ellenia.post.route.DeliveryRouteSearch;
import com.ellenia.post.route.DriveRouteQuery;

public interface RouteSearchDelegate {
    void setRouteSearchListener(DeliveryRouteSearch.OnRouteSearchListener listener);

    void setRouteSearchCallback(DeliveryRouteSearch.OnRouteSearchListener listener);

    void searchDriveRoute(DriveRouteQuery query);
}
