package app.driver

import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

// The in-screen push displayers under the names the screen components give them. Each is the first
// commit's dialog handler of that push type; the factories hand out the handlers' own factories. The
// component's NotificationResources are the ResourceResolver that NotificationResourcesFactory builds.

/** Shows the bundle-order-cancel dialog (BundleOrderCancelDialogHandler). */
class BundleOrderCancelDisplayer @Inject constructor(resources: ResourceResolver) :
    NotificationDisplayer by BundleOrderCancelDialogHandler(resources)

/** Shows the auto-complete dialog (OrderAutoCompleteDialogHandler). */
class AutoCompleteDisplayer @Inject constructor(resources: ResourceResolver) :
    NotificationDisplayer by OrderAutoCompleteDialogHandler(resources)

/** Shows the account-error dialog (AviraErrorDialogHandler). */
class AviraErrorDisplayer @Inject constructor(resources: ResourceResolver) :
    NotificationDisplayer by AviraErrorDialogHandler(resources)

object BundleOrderCancelDisplayerFactory {
    @JvmStatic
    fun create(resources: Provider<NotificationResources>): Factory<BundleOrderCancelDisplayer> =
        Factory { BundleOrderCancelDisplayer(resources.get() as ResourceResolver) }
}

object AutoCompleteDisplayerFactory {
    @JvmStatic
    fun create(resources: Provider<NotificationResources>): Factory<AutoCompleteDisplayer> =
        Factory { AutoCompleteDisplayer(resources.get() as ResourceResolver) }
}

object AviraErrorDisplayerFactory {
    @JvmStatic
    fun create(resources: Provider<NotificationResources>): Factory<AviraErrorDisplayer> =
        Factory { AviraErrorDisplayer(resources.get() as ResourceResolver) }
}

object SbcAccountStatusChangedDisplayerFactory {
    @JvmStatic
    fun create(): SbcStatusChangeDialogHandlerFactory = SbcStatusChangeDialogHandlerFactory.getInstance()
}

object OrderCancelDisplayerFactory {
    @JvmStatic
    fun create(): OrderCancelDialogHandlerFactory = OrderCancelDialogHandlerFactory.getInstance()
}

object AssignOrderDisplayerFactory {
    @JvmStatic
    fun create(): AssignOrderDialogHandlerFactory = AssignOrderDialogHandlerFactory.getInstance()
}

object OrderEditByCsDisplayerFactory {
    @JvmStatic
    fun create(): OrderEditByCsDialogHandlerFactory = OrderEditByCsDialogHandlerFactory.getInstance()
}

object PairedOrderCancelDisplayerFactory {
    @JvmStatic
    fun create(): PairedOrderCancelDialogHandlerFactory = PairedOrderCancelDialogHandlerFactory.getInstance()
}

object VehicleChangeApprovedDisplayerFactory {
    @JvmStatic
    fun create(): VehicleChangeApprovedDialogHandlerFactory = VehicleChangeApprovedDialogHandlerFactory.getInstance()
}

object VehicleChangeRejectedDisplayerFactory {
    @JvmStatic
    fun create(): VehicleChangeRejectedDialogHandlerFactory = VehicleChangeRejectedDialogHandlerFactory.getInstance()
}

object DriverFleetDisplayerFactory {
    @JvmStatic
    fun create(): FleetAssignDialogHandlerFactory = FleetAssignDialogHandlerFactory.getInstance()
}
