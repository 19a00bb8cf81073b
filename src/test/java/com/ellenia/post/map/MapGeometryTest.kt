package com.ellenia.post.map

import app.driver.DirectionsConverter
import app.driver.PolylineDecoder
import com.ellenia.post.map.common.model.NaviPoi
import com.ellenia.post.route.delegate.mode.GoogleDirectionBean
import com.google.gson.Gson
import com.ellenia.post.map.common.model.CoordinateType
import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.map.common.util.CoordinateConverter
import com.ellenia.post.map.common.util.DeliveryMapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The map SDK's route search answers, polylines and coordinate systems (routes and markers rest on them). */
class MapGeometryTest {

    @Test
    fun encodedRoutePolylineDecodesToTheSdksPoints() {
        val points = PolylineDecoder.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(3, points.size)
        assertEquals(38.5, points[0].latitude, 1e-5)
        assertEquals(-120.2, points[0].longitude, 1e-5)
        assertEquals(40.7, points[1].latitude, 1e-5)
        assertEquals(-126.453, points[2].longitude, 1e-5)
        assertTrue(PolylineDecoder.decode("").isEmpty())
    }

    @Test
    fun chinaPointsShiftBetweenSystemsAndComeBackForeignOnesAreLeftOut() {
        val wgs = LatLng(39.908, 116.397)
        val gcj = CoordinateConverter.convert(CoordinateType.WGS84, CoordinateType.GCJ02, wgs)
        assertNotEquals(wgs.latitude, gcj.latitude, 1e-4)
        val back = CoordinateConverter.convert(CoordinateType.GCJ02, CoordinateType.WGS84, gcj)
        assertEquals(wgs.latitude, back.latitude, 1e-4)
        assertEquals(wgs.longitude, back.longitude, 1e-4)

        assertTrue(CoordinateConverter.inForeign(LatLng(-23.55, -46.63)))
        assertTrue(CoordinateConverter.inForeign(null))
        assertFalse(CoordinateConverter.inForeign(wgs))
        assertSame(wgs, CoordinateConverter.convert(CoordinateType.WGS84, CoordinateType.WGS84, wgs))
        assertEquals(31.123457, CoordinateConverter.retain6(31.1234567), 0.0)
    }

    @Test
    fun directionsAnswerBecomesARouteOfSegmentsAsTheRouteSearchParsesIt() {
        val body = """
            {"status":"OK","routes":[{"overview_polyline":{"points":"_p~iF~ps|U_ulLnnqC"},
              "legs":[{"steps":[{"distance":{"value":1200,"text":"1.2 km"},"duration":{"value":180},
                "start_location":{"lat":38.5,"lng":-120.2},"end_location":{"lat":40.7,"lng":-120.95},
                "polyline":{"points":"_p~iF~ps|U_ulLnnqC"}}]}]}]}
        """.trimIndent()
        val bean = Gson().fromJson(body, GoogleDirectionBean::class.java)

        val route = DirectionsConverter.convertDirections(bean).naviRoutes.single()
        val step = route.segmentList.single()
        assertEquals(2, route.polyline.size)
        assertEquals(1200, step.distance)
        assertEquals(180, step.duration)
        assertEquals(40.7, step.endLocation.latitude, 1e-9)
        assertEquals(2, step.polyline.size)
        assertTrue(DirectionsConverter.convertRoutes(emptyList()) == null)
        assertEquals("38.5,-120.2", DirectionsConverter.joinPois(NaviPoi("a", LatLng(38.5, -120.2))))
        assertEquals("Depot,Gate", DirectionsConverter.joinPois(NaviPoi("Depot", null as LatLng?), NaviPoi("Gate", null as LatLng?)))
    }

    @Test
    fun anOpenReadOnlyFenceIsCheckedWithoutChangingIt() {
        val fence = listOf(LatLng(0.0, 0.0), LatLng(0.0, 2.0), LatLng(2.0, 2.0), LatLng(2.0, 0.0))
        assertTrue(DeliveryMapUtils.pointInPolygon(LatLng(1.0, 1.0), fence))
        assertEquals(4, fence.size)
    }

    @Test
    fun fenceBoundsAndDistanceTextFollowTheirRules() {
        val square = mutableListOf(LatLng(0.0, 0.0), LatLng(0.0, 2.0), LatLng(2.0, 2.0), LatLng(2.0, 0.0))
        assertTrue(DeliveryMapUtils.pointInPolygon(LatLng(1.0, 1.0), square))
        assertFalse(DeliveryMapUtils.pointInPolygon(LatLng(3.0, 1.0), square))
        assertTrue(DeliveryMapUtils.pointInPolygon(LatLng(0.0, 1.0), square))
        assertFalse(DeliveryMapUtils.pointInPolygon(LatLng(1.0, 1.0), mutableListOf(LatLng(0.0, 0.0), LatLng(2.0, 2.0))))

        val bounds = DeliveryMapUtils.getLatLngBounds(listOf(LatLng(-23.5, -46.7), LatLng(-23.6, -46.5), LatLng(-23.4, -46.6)))
        assertEquals(-23.6, bounds.southwest.latitude, 0.0)
        assertEquals(-46.7, bounds.southwest.longitude, 0.0)
        assertEquals(-23.4, bounds.northeast.latitude, 0.0)
        assertEquals(-46.5, bounds.northeast.longitude, 0.0)
        assertTrue(DeliveryMapUtils.getLatLngBounds(emptyList()) == null)

        assertEquals("0m", DeliveryMapUtils.getDistanceString(LatLng(1.0, 1.0), LatLng(1.0, 1.0)))
        assertEquals("＞100km", DeliveryMapUtils.getDistanceString(LatLng(0.0, 0.0), LatLng(0.0, 2.0)))
        assertFalse(DeliveryMapUtils.latLngIsValid(0.0, 0.0))
        assertFalse(DeliveryMapUtils.latLngIsValid(91.0, 10.0))
    }
}
