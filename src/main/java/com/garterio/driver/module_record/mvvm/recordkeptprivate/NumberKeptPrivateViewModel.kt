/*
 * Holds one LiveData of Event wrappers; sendCallEvent sets a new Event on each call, which the
 * dialog observes to run its call action.
 */
package com.garterio.driver.module_record.mvvm.recordkeptprivate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.driver.Event
import javax.inject.Inject

class NumberKeptPrivateViewModel : ViewModel {

    private val mutableEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val event: LiveData<Event<Unit>> = mutableEvent

    @Inject constructor() : super() {

    }

    fun sendCallEvent() {
        // setValue must run on the main thread.
        mutableEvent.setValue(Event(Unit))
    }
}
