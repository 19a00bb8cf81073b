package com.ellenia.post.mb.global_order.model.response;

/**
 * The answer of the ride user's last-location request (RouteApi.getUserLastLocation). No caller
 * reads its fields, so it declares none.
 */
public class RideUserLocationBean {
}
