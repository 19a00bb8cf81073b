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

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

/** The same displayer under the name about ten other screen components give it. */
object SbcAccountStatusDisplayerFactory {
    @JvmStatic
    fun create(): SbcStatusChangeDialogHandlerFactory = SbcStatusChangeDialogHandlerFactory.getInstance()

    @JvmStatic
    fun getInstance() = create()
}

object OrderCancelDisplayerFactory {
    @JvmStatic
    fun create(): OrderCancelDialogHandlerFactory = OrderCancelDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object AssignOrderDisplayerFactory {
    @JvmStatic
    fun create(): AssignOrderDialogHandlerFactory = AssignOrderDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object OrderEditByCsDisplayerFactory {
    @JvmStatic
    fun create(): OrderEditByCsDialogHandlerFactory = OrderEditByCsDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object PairedOrderCancelDisplayerFactory {
    @JvmStatic
    fun create(): PairedOrderCancelDialogHandlerFactory = PairedOrderCancelDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object VehicleChangeApprovedDisplayerFactory {
    @JvmStatic
    fun create(): VehicleChangeApprovedDialogHandlerFactory = VehicleChangeApprovedDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object VehicleChangeRejectedDisplayerFactory {
    @JvmStatic
    fun create(): VehicleChangeRejectedDialogHandlerFactory = VehicleChangeRejectedDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object DriverFleetDisplayerFactory {
    @JvmStatic
    fun create(): FleetAssignDialogHandlerFactory = FleetAssignDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}
