/*
 * isPreloadDisabled returns false for any application it is given.
 */
package app.driver

import android.app.Application

class InitGate {
    fun isPreloadDisabled(application: Application) = false
}
