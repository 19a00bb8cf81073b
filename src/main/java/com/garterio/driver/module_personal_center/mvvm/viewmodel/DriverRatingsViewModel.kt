/*
 * Loads the driver's service evaluation once and exposes a paged stream of reviews.
 * fetchDriverRatings sends true to loading, runs the repository call on the IO context, and sends
 * either the result to ratings or a signal to error before sending false to loading. Every channel
 * is conflated, so a value sent before anyone collects is kept but replaced by any newer one.
 * receiveAsFlow hands each value to only one collector.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.driver.BasePagingArgs
import app.driver.CoroutineContextProvider
import app.driver.PageLoader
import app.driver.ServiceEvaluation
import app.driver.ServiceEvaluationRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DriverRatingsViewModel @Inject constructor(
    private val repository: ServiceEvaluationRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) : ViewModel() {

    private companion object

    private val disposables = CompositeDisposable()

    /**
     * Only the latest evaluation waits here, and a second observer of ratings will not get a value
     * the first has already taken.
     */
    private val _ratings = Channel<ServiceEvaluation>(Channel.CONFLATED)
    val ratings: Flow<ServiceEvaluation> = _ratings.receiveAsFlow()

    private val _error = Channel<Unit>(Channel.CONFLATED)
    val error: Flow<Unit> = _error.receiveAsFlow()

    private val _refresh = Channel<Unit>(Channel.CONFLATED)
    val refresh: Flow<Unit> = _refresh.receiveAsFlow()

    private val _loaded = Channel<Unit>(Channel.CONFLATED)
    val loaded: Flow<Unit> = _loaded.receiveAsFlow()

    private val _loading = Channel<Boolean>(Channel.CONFLATED)
    val loading: Flow<Boolean> = _loading.receiveAsFlow()

    fun fetchDriverRatings() {
        // This is sent before the launch so the loading state shows at once. trySend on a
        // conflated channel does not suspend.
        _loading.trySend(true)
        viewModelScope.launch(coroutineContextProvider.ioContext) {
            repository.fetchServiceEvaluation(
                BasePagingArgs(1, 20)
            ).onSuccess {
                _ratings.trySend(it)
            }.onFailure { error ->
                _error.trySend(Unit)
            }
            // This runs after either branch of the Result, so a success or a failure both end the
            // loading state.
            _loading.trySend(false)
        }
    }

    /**
     * The factory makes a new PageLoader each time the pager needs a fresh source. cachedIn keeps
     * loaded pages in viewModelScope, so a collector that returns gets them without a reload.
     */
    val reviews: Flow<PagingData<String>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            PageLoader(20, repository)
        }
    ).flow
        .cachedIn(viewModelScope)

    /**
     * Clears whatever was added to the composite. viewModelScope cancels itself, which also stops
     * an in-flight fetch.
     */
    public override fun onCleared() {
        disposables.clear()
    }

}
