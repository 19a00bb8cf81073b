/*
 * Builds an OrderListViewModel from injected dependencies plus the SavedStateHandle given at
 * creation time. The injected types are imported under aliases, so orderRepository is an
 * OrderApiService and driverSession is a TimeProvider.
 */
package app.driver

import androidx.lifecycle.SavedStateHandle

import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListViewModel

import javax.inject.Inject
import app.driver.OrderApiService as OrderRepository
import app.driver.TimeProvider as DriverSession

import org.simple.eventbus.EventBus

class OrderListViewModelFactory @Inject constructor(
    private val orderRepository: OrderRepository,
    private val appSettings: AppSettings,
    private val eventBus: EventBus,
    private val tracker: EventTracker,
    private val driverSession: DriverSession
) : ViewModelFactory<OrderListViewModel> {
    override fun create(handle: SavedStateHandle): OrderListViewModel {
        // Arguments are passed by position, and the handle goes third, so this order must match
        // the view model's constructor.
        return OrderListViewModel(
            orderRepository,
            appSettings,
            handle,
            eventBus,
            tracker,
            driverSession
        )
    }
}
