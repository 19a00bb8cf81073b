/*
 * Declares an interface with no members, so it adds no behaviour.
 */
package app.driver

interface DriverApiMarker
