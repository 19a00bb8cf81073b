/*
 * Declares a marker type with no members.
 */
package app.driver

interface Sentinel
