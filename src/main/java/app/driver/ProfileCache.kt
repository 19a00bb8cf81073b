package app.driver

import app.driver.NamedEvent as BooleanEvent
import javax.inject.Inject

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records every call in memory instead of sending it, so callers can inspect what was tracked
 * later.
 */
class ProfileCache @Inject constructor() : SensorTrackerBackend {
    /**
     * Copy-on-write lists let readers iterate while writers append; each append copies the list.
     */
    private val events: MutableList<EventSource> = CopyOnWriteArrayList()
    private val properties: MutableList<UserProperty> = CopyOnWriteArrayList()
    /**
     * Observers are held weakly so caching them does not keep them alive; the referent may be null
     * when read.
     */
    private val observers: MutableList<Pair<WeakReference<Any>, Boolean>> = CopyOnWriteArrayList()
    private var userId: String? = null
    /**
     * Null means neither setScreen nor flush has run yet; true only after flush.
     */
    private var userIdRemoved: Boolean? = null
    private var enabledState: Boolean? = null

    /**
     * Returns the live list, not a snapshot, so later appends show up in it.
     */
    fun getEvents(): List<EventSource> = events
    fun getProperties(): List<UserProperty> = properties
    fun getObservers(): List<Pair<WeakReference<Any>, Boolean>> = observers
    fun getUserId(): String? = userId
    fun getUserIdRemoved(): Boolean? = userIdRemoved
    fun getEnabledState(): Boolean? = enabledState

    override suspend fun sendEvent(event: EventSource) {
        // Appends without deduplication; the same event sent twice is stored twice.
        events += event
    }

    override fun setUserProperty(name: String, value: String) {
        // Every call adds a new entry, so repeated names keep all values in call order.
        properties += CacheStringProfile(name, value)
    }

    override fun setBoolean(key: String, flag: Boolean) {
        properties += CacheBooleanProfile(key, flag)
    }

    override fun setUserProperties(props: Map<String, Any>) {
        properties += CacheMapProfile(props)
    }

    override fun setNumber(key: String, value: Number) {
        properties += CacheNumberProfile(key, value)
    }

    override fun setSet(key: String, value: Set<String>) {
        properties += CacheSetProfile(key, value)
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled
    }

    override fun setFlag(ref: Any, flag: Boolean) {
        observers += WeakReference(ref) to flag
    }

    /**
     * Despite the name, this stores a user id and clears the removed flag.
     */
    override fun setScreen(uid: String) {
        userId = uid
        userIdRemoved = false
    }

    /**
     * Clears the user id and marks it removed; cached events and properties are kept.
     */
    override fun flush() {
        userId = null
        userIdRemoved = true
    }

    /**
     * Represents a profile property with a string value.
     * @property profileName The name of the profile property.
     * @property data The string value of the profile property.
     */
    data class CacheStringProfile(
        private val profileName: String,
        override val data: String
    ) : TextEvent(profileName)

    /**
     * Represents a profile property with a numeric value.
     * @property profileName The name of the profile property.
     * @property data The numeric value of the profile property.
     */
    data class CacheNumberProfile(
        private val profileName: String,
        override val value: Number
    ) : NumericEvent(profileName)

    /**
     * Represents a profile property with a boolean value.
     * @property profileName The name of the profile property.
     * @property data The boolean value of the profile property.
     */
    data class CacheBooleanProfile(
        private val profileName: String,
        override val isPersistent: Boolean
    ) : BooleanEvent(profileName)

    /**
     * Represents a profile property with a set of string values.
     * @property profileName The name of the profile property.
     * @property data The set of string values.
     */
    data class CacheSetProfile(
        private val profileName: String,
        override val tags: Set<String>
    ) : TaggedEvent(profileName)

    /**
     * Represents a profile property with a map of key-value pairs.
     * @property data The map of user properties.
     */
    data class CacheMapProfile(
        override val data: Map<String, Any>
    ) : MapEvent()
}
