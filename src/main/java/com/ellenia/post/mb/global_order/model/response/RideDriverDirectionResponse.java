package com.ellenia.post.mb.global_order.model.response;

/**
 * The answer of the ride driver's route request (RouteApi.getDriverShipmentTrack). No caller reads
 * its fields, so it declares none.
 */
public class RideDriverDirectionResponse {
}
