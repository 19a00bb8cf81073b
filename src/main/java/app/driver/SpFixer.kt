/*
 * Contract for the fixer that FixedFacadeInitializer triggers; QueuedWorkFixer implements it.
 */
package app.driver

interface SpFixer {
    fun apply()
}
