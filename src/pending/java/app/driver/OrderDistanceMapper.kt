package app.driver

import com.garterio.global.driver.remote.dapi.distance.OrderDistanceRawResponse

fun toOrderDistance(response: OrderDistanceRawResponse) = DistanceResult(
    id = response.data.id,
    distance = response.data.distance,
    duration = response.data.duration,
    sourceType = response.data.sourceType,
    polyline =  response.data.polyline
)
