/*
 * Declares a single reset callback, which NoOpListener implements with an empty body.
 */
package app.driver

interface ResetListener { fun onReset() }
