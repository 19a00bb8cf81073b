/*
 * Creates a new GeocodeSearch instance on every call to provideGeocodeSearch.
 */
package com.garterio.driver.module_record.mvvm.ridehailingemergency

import com.ellenia.post.search.GeocodeSearch

class SosModule {
    fun provideGeocodeSearch(): GeocodeSearch {
        return GeocodeSearch()
    }
}
