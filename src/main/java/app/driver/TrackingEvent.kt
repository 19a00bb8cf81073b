package app.driver

/**
 * The analytics event that sendDescribedEvent takes, under the name its implementations use.
 */
typealias TrackingEvent = EventDescriptor
