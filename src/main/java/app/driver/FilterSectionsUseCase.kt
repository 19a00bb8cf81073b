package app.driver

import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FilterSectionsUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val fetchFilterSections: FilterSectionsRepository,
) {

    /**
     * Executes the use case to fetch the filter sections.
     *
     * @return A [Result] with a list of [Section]s, where each section contains a province and its districts.
     */
    suspend fun execute(): Result<List<Section<ProvinceData, DistrictData>>> {
        // Runs the fetch on the IO context so callers on the main thread are not blocked.
        return withContext(coroutineContextProvider.ioContext()) {
            // The repository's Result is returned unchanged, so failures come back as values
            // rather than exceptions.
            fetchFilterSections.fetchSections()
        }
    }
}
