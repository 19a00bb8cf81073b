package com.ellenia.post.route.delegate.mode;

import java.util.List;

/**
 * Body of the Google Directions web API answer, as Gson reads it: status "OK" or an error status,
 * and the routes.
 */
public class GoogleDirectionBean {

    private String status;
    private List<RoutesItem> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesItem> getRoutes() {
        return routes;
    }
}
