package app.driver

import android.util.Base64
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the location report encodes a value before it is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportBuilderTest {

    @Test
    fun reportValueIsGzippedBase64AndUrlEncoded() {
        val json = """{"lat":1.5,"lng":103.8,"loc_list":[{"speed":"12"}]}"""

        val encoded = ReportBuilder.encodeValue(json)

        val gzipped = Base64.decode(URLDecoder.decode(encoded, "UTF-8"), Base64.NO_WRAP)
        val decoded = GZIPInputStream(ByteArrayInputStream(gzipped)).readBytes().toString(Charsets.UTF_8)
        assertEquals(json, decoded)
    }

    @Test
    fun emptyValueIsSentAsZero() {
        assertEquals("0", ReportBuilder.encodeValue(""))
    }
}
