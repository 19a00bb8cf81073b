package app.driver

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Paladin carousel read from its JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselComponentTest {

    @Test
    fun dotsWithoutASizeOrSpacingGetTheDefaults() {
        val carousel = CarouselComponent().apply { fromJson(JSONObject("""{"type":100,"showPageControl":true}""")) }

        assertEquals(10.0, carousel.dotsSize, 0.0)
        assertEquals(4.0, carousel.dotsSpacing, 0.0)
    }
}
