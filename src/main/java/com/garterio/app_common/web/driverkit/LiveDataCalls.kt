package com.garterio.app_common.web.driverkit

import androidx.lifecycle.MutableLiveData

// DriverKitWebBrowserViewModel calls MutableLiveData's value setters under two renamed names.
// OOOO is used only from handleWebExAction, which the page's JS bridge calls off the main thread:
// it posts. OOoO is used from the back and toolbar handlers on the main thread: it sets.

internal fun <T> MutableLiveData<T>.OOOO(value: T) = postValue(value)

internal fun <T> MutableLiveData<T>.OOoO(value: T) {
    this.value = value
}
