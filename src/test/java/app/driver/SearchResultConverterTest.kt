package app.driver

import com.ellenia.post.search.delegate.gmap.model.ResultsItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A Google geocoding result as the app's address: which component fills which field. */
class SearchResultConverterTest {

    private val gson = Gson()

    private fun convert(json: String): JsonObject =
        gson.toJsonTree(SearchResultConverter.toGeoAddress(gson.fromJson(json, ResultsItem::class.java))).asJsonObject

    @Test
    fun componentsFillCountryCityDistrictStreetAndTheGlobalPlusCodeWins() {
        val address = convert(
            """{"formatted_address":"1 Main Rd","plus_code":{"global_code":"7P28","compound_code":"QV Town"},
            "address_components":[
              {"long_name":"Thailand","types":["country","political"]},
              {"long_name":"Bangkok","types":["administrative_area_level_1","political"]},
              {"long_name":"Pathum Wan","types":["sublocality_level_1","sublocality","political"]},
              {"long_name":"Main Rd","types":["route"]},
              {"long_name":"1","types":["street_number"]},
              {"long_name":"10330","types":["postal_code"]}],
            "geometry":{"location":{"lat":13.7,"lng":100.5}}}"""
        )

        assertEquals("1 Main Rd", address["address"].asString)
        assertEquals("7P28", address["adCode"].asString)
        assertEquals("Thailand", address["country"].asString)
        assertEquals("Bangkok", address["city"].asString)
        assertEquals("Pathum Wan", address["district"].asString)
        assertEquals("Main Rd", address["street"].asString)
        assertEquals("1", address["streetNumber"].asString)
        assertEquals("10330", address["postcode"].asString)
    }

    @Test
    fun compoundCodeOnlyWithoutGlobalCodeAndNoCoordinatesWithoutLocation() {
        val address = convert("""{"plus_code":{"compound_code":"QV Town"},"geometry":{}}""")

        assertEquals("QV Town", address["adCode"].asString)
        assertFalse(address.has("latlng"))
    }
}
