package app.driver

/**
 * Read-only trip fields plus a few mutable ones (status, paymentMethod, routeId) and setters that
 * callers may change during the trip.
 */
interface DriverTripInfo : AppConfigProvider {
    val isCashOrder: Boolean
    val isScheduled: Boolean
    val orderUuid: String
    val pickupAddress: String
    val dropoffAddress: String
    val customerName: String
    val customerPhone: String
    var status: Int
    val currency: String
    val vehicleType: String
    val remark: String
    val tripId: String
    fun setAutoAssign(autoAssign: Boolean)
    val cityName: String
    val serviceType: String
    var paymentMethod: String
    var routeId: String
    fun setTags(tags: List<String>)
    fun setVisible(visible: Boolean)
    val priority: Int
    val duration: Int
    val driverNote: String
    val vehicleModel: String
    val plateNumber: String
    val locale: String
    val isFavorite: Boolean
    val isUrgent: Boolean
    val note: String
    val isVerified: Boolean
}

/** note, remark and duration for the Kotlin callers that read them as calls (CsChatUrlHelper). */
fun DriverTripInfo.getNote(): String = note

fun DriverTripInfo.getRemark(): String = remark

fun DriverTripInfo.getDuration(): Int = duration

/** The app values CommonParamsInterceptor reads as calls, by WebUrlDecorator's use of the same members (version name, version code, device id, app id, time zone, channel). */
fun DriverTripInfo.getAppVersion(): String = dropoffAddress

fun DriverTripInfo.getRevision(): Int = duration

fun DriverTripInfo.getCurrency(): String = currency

fun DriverTripInfo.getLocale(): String = locale

fun DriverTripInfo.getRouteId(): String = routeId

fun DriverTripInfo.getPickupAddress(): String = pickupAddress

fun DriverTripInfo.getCustomerName(): String = customerName

/** language and country id as RideHailingApprovedHandler reads them, by SensorCommonPropertiesProviderImpl's use of the same members. */
fun DriverTripInfo.getLanguage(): String = note

fun DriverTripInfo.getCountry(): String = remark
