package app.driver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Observable state a view model exposes to its view (read-only side). */
typealias ObservableData<T> = LiveData<T>

/** The view model's writable side of [ObservableData]. */
typealias MutableObservableData<T> = MutableLiveData<T>
