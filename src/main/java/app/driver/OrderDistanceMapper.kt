/*
 * Copies the data section of an OrderDistanceRawResponse into a DistanceResult, renaming id to
 * origin, sourceType to mode and polyline to label.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.distance.OrderDistanceRawResponse

fun toOrderDistance(response: OrderDistanceRawResponse) = DistanceResult(
    origin = response.data.id,
    distance = response.data.distance,
    duration = response.data.duration,
    mode = response.data.sourceType,
    label =  response.data.polyline
)

/**
 * JvmName is needed because both functions would otherwise compile to the same static method
 * taking one OrderDistanceRawResponse.
 */
@JvmName("toOrderDistanceOf")
fun OrderDistanceRawResponse.toOrderDistance() = toOrderDistance(this)
