package com.ellenia.post.map

import android.app.Application
import app.driver.GoogleMapConverter
import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.map.model.PolygonOptions
import com.ellenia.post.map.model.PolylineOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the map's polyline and polygon options become Google's: colour fallback, the dotted pattern, empty outlines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleMapConverterTest {

    @Test
    fun unsetColourFallsBackToRedAndSolidLineHasNoPattern() {
        val google = GoogleMapConverter.toGooglePolylineOptions(
            PolylineOptions().addAll(listOf(LatLng(1.0, 2.0), LatLng(1.5, 2.5))).width(4f)
        )

        assertEquals(0xFFFF0000.toInt(), google.color)
        assertEquals(2, google.points.size)
        assertEquals(4f, google.width)
        assertNull(google.pattern)
    }

    @Test
    fun dottedLineKeepsOneDashAndOneGap() {
        val google = GoogleMapConverter.toGooglePolylineOptions(
            PolylineOptions().color(0xFF00FF00.toInt()).setDottedLine(true).dash(6f).gap(3f)
        )

        assertEquals(0xFF00FF00.toInt(), google.color)
        assertEquals(listOf(Dash(6f), Gap(3f)), google.pattern)
    }

    @Test
    fun aPolygonWithNoPointsConvertsToAnEmptyOutline() {
        val google = GoogleMapConverter.toGooglePolygonOptions(PolygonOptions().fillColor(0x3300FF00))

        assertTrue(google.points.isEmpty())
        assertEquals(0x3300FF00, google.fillColor)
    }
}
