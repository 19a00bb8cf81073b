/*
 * Backs a web task detail screen. It asks an injected checker whether a rating prompt is due and
 * posts the answer as a one-shot Event through LiveData. It also forwards each opened URL to an
 * event sink as a DevWebViewOpened event.
 */
package com.garterio.driver.module_task.mvp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AdEligibilityChecker
import app.driver.DevWebViewOpened
import app.driver.Event
import app.driver.EventSink
import app.driver.CoroutineContextProvider as Triple3Holder
import javax.inject.Inject
import kotlinx.coroutines.launch

open class WebTaskDetailViewModel @Inject constructor(
    private val ratingRepository: AdEligibilityChecker,
    private val dispatcherProvider: Triple3Holder,
    private val eventDispatcher: EventSink
) : ViewModel() {
    private val promptMutable = MutableLiveData<Event<Boolean>>()
    val prompt: LiveData<Event<Boolean>> = promptMutable

    /** prompt under the name WebTaskDetailActivity reads. */
    val mutablePrompt: LiveData<Event<Boolean>> get() = prompt

    // Emits a one-shot event when the rating prompt is due.
    fun checkAppStoreRatingPrompt() {
        // This is launched on the main dispatcher because LiveData.value may only be set on the
        // main thread; a false result posts nothing.
        viewModelScope.launch(dispatcherProvider.main) {
            if (ratingRepository()) promptMutable.value = Event(true)
        }
    }

    fun openUrl(url: String) {
        eventDispatcher.sendDescribedEvent(
            DevWebViewOpened(url)
        )
    }
}
