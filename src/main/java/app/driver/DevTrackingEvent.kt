package app.driver

/**
 * A developer diagnostics event (camera, memory, web view, Paladin): sent like any [EventDescriptor].
 */
interface DevTrackingEvent : EventDescriptor
