package app.driver

import com.garterio.global.driver.remote.dapi.filter.DistrictLocationRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The district filter's sections: provinces with their districts, fetched once until cleared. */
class DistrictLocationRepositoryImplTest {

    private var calls = 0

    private val unusedCalls = Proxy.newProxyInstance(
        DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)
    ) { _, _, _ -> null } as DriverBackendApi

    private val api = object : DriverBackendApi by unusedCalls {
        override suspend fun getFilterAreas(): DistrictLocationRawResponse {
            calls++
            return DistrictLocationRawResponse(
                data = listOf(
                    DistrictLocationRawResponse.DataRaw(
                        id = "p1",
                        provinceName = "North",
                        children = listOf(DistrictLocationRawResponse.ChildrenRaw(areaName = "Harbour", districtIds = "11")),
                    )
                )
            )
        }
    }

    private val repository = DistrictLocationRepositoryImpl(DistrictLocationServiceImpl(api))

    @Test
    fun sectionsComeFromOneCallAndASelectionStaysOnTheCopy() = runBlocking {
        val first = repository.fetchSections().getOrThrow()
        assertEquals("North", first.single().header.provinceName)
        val district = first.single().list.single()
        assertEquals(listOf("11"), district.districtIds)
        assertEquals("Harbour", district.districtName)
        district.selected = true

        val second = repository.fetchSections().getOrThrow()
        assertFalse(second.single().list.single().selected)
        assertEquals(1, calls)

        repository.clearCache()
        repository.fetchSections().getOrThrow()
        assertEquals(2, calls)
    }
}
