/*
 * Builds a new SetGoalViewModel from injected dependencies. create returns it as ViewModel to
 * satisfy the generic factory interface, while createViewModel returns the concrete type for
 * callers that need it.
 */
package app.driver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garterio.driver.module_personal_center.goal.SetGoalViewModel
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * Each dependency is passed straight through to SetGoalViewModel, in the same order.
 */
class SetGoalViewModelFactory @Inject constructor(
    private val goalRepository: DriverLogger,
    private val userStore: DailyGoalRepository,
    private val eventBus: EventBus,
    private val eventDispatcher: EventSink,
    private val resources: Triple3Holder,
    private val settings: PriceTransformer,
    private val goalUseCase: PriceFormatter,
) : ViewModelFactory<ViewModel> {
    override fun create(savedStateHandle: SavedStateHandle): ViewModel {
        return createViewModel(savedStateHandle)
    }

    fun createViewModel(savedStateHandle: SavedStateHandle): SetGoalViewModel {
        // Named arguments bind each field to the view model's parameter, and the names differ:
        // userStore goes to goalDataSource, resources to coroutineContextProvider, settings to
        // priceFormatter and goalUseCase to currencyProvider.
        return SetGoalViewModel(
            goalRepository = goalRepository,
            goalDataSource = userStore,
            eventBus = eventBus,
            eventTracker = eventDispatcher,
            coroutineContextProvider = resources,
            priceFormatter = settings,
            currencyProvider = goalUseCase
        )
    }

}
